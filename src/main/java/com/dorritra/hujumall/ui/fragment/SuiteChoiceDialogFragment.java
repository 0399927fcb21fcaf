/*
 * Shows a bottom dialog for choosing among suite offers, with one ViewPager page for each
 * ActivityBean passed to newInstance. onViewCreated builds a SuiteChoiceItemFragment for each
 * bean, gives the tabs titles numbered from 1, links the ViewPager to the SlidingTabLayout and
 * tracks the visible page in currentFragment. A selection reported by a page updates the total
 * price, and swiping away from a page resets it. The btn_put_car button hands the current page's
 * selected SKUs and its ActivityBean to the SuiteResultListener, if one is set.
 */
package com.dorritra.hujumall.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.ActivityBean;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SuiteChoiceDialogFragment extends DialogFragment {

    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.total_price)
    TextView mTotalPrice;

    Unbinder unbinder;
    /**
     * Latest SKU list reported by any page's itemSelect callback; it is used only to compute the
     * total that is shown.
     */
    private List<CommoditySku> resultlist;
    private ActivityBean resultAct;
    private String title;
    @BindView(R.id.dlg_title)
    TextView mDlgTitle;

    private List<ActivityBean> mOptions1Items;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Page whose selection is shown and submitted; it is cast to SuiteChoiceItemFragment wherever
     * it is used.
     */
    private BaseFragment currentFragment;

    private PagerAdapter mTablayoutPagerAdapter;
    private List<String> mTitle = new ArrayList<>();
    private SuiteResultListener mSuiteResultListener;


    /**
     * The list is cast to Serializable, so data must be a serializable List such as an ArrayList,
     * or the cast throws.
     */
    public static SuiteChoiceDialogFragment newInstance(String title, List<ActivityBean> data) {
        SuiteChoiceDialogFragment fragment = new SuiteChoiceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putSerializable("data", (Serializable) data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before onCreateDialog, which builds the Dialog with this style.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉Dialog的标题，需要在setContentView()之前
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        Window win = getDialog().getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // The height is 70% of the display height in pixels, e.g. 1920 × 0.7 = 1344. The width
        // spans the screen, and the gravity pins the window to the bottom.
        int height = (int) (wm.getDefaultDisplay().getHeight() * 0.7);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = height;

        win.setAttributes(lp);
        View view = inflater.inflate(R.layout.dialog_suite_choices, container);
        // unbinder is released in onDestroyView, so the bound views are not kept after the
        // dialog's view is gone.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mOptions1Items = (List<ActivityBean>) getArguments().getSerializable("data");
        title = getArguments().getString("title");
        mDlgTitle.setText(title);

        // Page i gets index i and bean i, and its title number is i + 1. Its listener overwrites
        // resultlist and the shown total whenever that page reports a selection.
        for (int i = 0; i < mOptions1Items.size(); i++) {
            mTitle.add("套装优惠" + (i + 1));
            SuiteChoiceItemFragment suiteChoiceItemFragment = SuiteChoiceItemFragment.newInstance(i, mOptions1Items.get(i));
            suiteChoiceItemFragment.setOnItemSelectedlistener(new SuiteChoiceItemFragment.onItemSelectedlistener() {
                @Override
                public void itemSelect(int index, List<CommoditySku> dataList) {
                    resultlist = dataList;
                    mTotalPrice.setText("¥" +getTotalPrice(resultlist));
                }
            });
            fragmentList.add(suiteChoiceItemFragment);
        }

        mTablayoutPagerAdapter = new PagerAdapter(getChildFragmentManager(), fragmentList, mTitle);
        mVpContent.setAdapter(mTablayoutPagerAdapter);
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab strip in step with a page change made by swiping.
                tablayout.setCurrentTab(i);
                //滑动切换时清空前一个Fragemnt的选择状态
                ( (SuiteChoiceItemFragment) currentFragment).tabReset();
                currentFragment = fragmentList.get(i);
                // The total comes from the newly shown page, because resultlist may still hold the
                // selection of the page that was left.
                mTotalPrice.setText("¥" + ( (SuiteChoiceItemFragment) currentFragment).getTotalPrice());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Setting the offscreen limit to the page count keeps every page alive, so each page keeps
        // its selection until tabReset clears it.
        mVpContent.setOffscreenPageLimit(fragmentList.size());
        tablayout.setViewPager(mVpContent);
        mVpContent.setCurrentItem(0);
        // currentFragment must be set before any page change, because onPageSelected casts it
        // right away.
        currentFragment = fragmentList.get(0);
        // The first total is the first bean's suite sum price, shown before any page has reported
        // a selection.
        mTotalPrice.setText("¥" + mOptions1Items.get(0).getEmboitement_sumprice());
    }

    public void setSuiteResultListener(SuiteResultListener suiteResultListener) {
        mSuiteResultListener = suiteResultListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.close, R.id.btn_put_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                // Cancels rather than only dismisses, so any cancel listener on the Dialog runs
                // too.
                getDialog().cancel();
                break;
            case R.id.btn_put_car:
                // With no listener set, the button does nothing and the dialog stays open.
                if (mSuiteResultListener != null) {
                    mSuiteResultListener.onResultSelecte(((SuiteChoiceItemFragment) currentFragment).getelectedSku(), ((SuiteChoiceItemFragment) currentFragment).getActivityBeen());
                }
                break;
            default:
                break;
        }
    }

    public interface SuiteResultListener {
        void onResultSelecte(List<CommoditySku> selectedSku, ActivityBean activityBean);
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {

        private List<BaseFragment> mFragments;
        List<String> mTitles;

        public PagerAdapter(FragmentManager fm, List<BaseFragment> mFragments, List<String> list) {
            super(fm);
            this.mFragments = mFragments;
            this.mTitles = list;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Falls back to the superclass title when no titles were given.
            return mTitles!=null && mTitles.size() > 0 ? mTitles.get(position) : super.getPageTitle(position);
        }

        /**
         * POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged
         * and rebuild it.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }
    /**
     * For each SKU, subtracts getPlum_onsalea from its selling price and sums the results in
     * BigDecimal. For example, SKUs priced 100 and 50 with 20 and 5 give 80 + 45 = 125.0, and an
     * empty list gives 0.0.
     */
    public double getTotalPrice(List<CommoditySku> list) {
        BigDecimal total = new BigDecimal(0.0);
        for (int i = 0; i < list.size(); i++) {
            BigDecimal a = new BigDecimal(list.get(i).getSku_selling_price());
            BigDecimal b = new BigDecimal(list.get(i).getPlum_onsalea());
            total = total.add(a.subtract(b));
        }
        return total.doubleValue();
    }
}
