/*
 * Shows group-buy products as category tabs. The category list is loaded from the server, and each
 * category gets its own product fragment page after a leading "all" page. initOperation sets the
 * title, attaches a LoadingHelper to the pager whose retry refetches categories, creates the
 * adapter through setTabData and then calls getCategory. setTabData must run first, because its
 * adapter wraps the same mTitle and fragmentList objects that getCategory later clears and refills
 * before calling notifyDataSetChanged. The SlidingTabLayout is bound to the pager only after a
 * successful fetch.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CategoryBean;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.fragment.PindanProductFragment;
import com.dorritra.hujumall.widget.loadingview.LoadingHelper;
import com.dorritra.hujumall.widget.loadingview.callback.OnRetryClickListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PindanActivity extends BaseActivity {


    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.common_tablayout)
    SlidingTabLayout mCommonTablayout;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.btn_delete)
    ImageView mBtnDelete;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.search_layout)
    RelativeLayout mSearchLayout;
    @BindView(R.id.search_divider)
    View mSearchDivider;
    /**
     * Tab titles, kept index-aligned with fragmentList and shared by reference with the adapter.
     */
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private PagerAdapter mTablayoutPagerAdapter;
    /**
     * One fragment page per tab; the list is changed in place so the adapter sees new content
     * without being recreated.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private List<CategoryBean> categoryDatas = new ArrayList<>();
    private LoadingHelper mLoadingHelper;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("拼单");
        // Wraps the pager so that an error view with a retry action can be shown over it.
        mLoadingHelper = LoadingHelper.with(mVpContent);
        mLoadingHelper.setOnRetryClickListener(new OnRetryClickListener() {
            @Override
            public void onRetry(@NonNull View view) {
                // A retry repeats the whole fetch, and a success then rebuilds all tabs from
                // scratch.
                getCategory();
            }
        });
        setTabData();
        getCategory();
    }

    public void setTabData() {
        // The adapter starts with empty lists, and pages appear only once getCategory fills them.
        mTablayoutPagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragmentList, mTitle);
        mVpContent.setAdapter(mTablayoutPagerAdapter);
        mVpContent.setCurrentItem(0);
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip's highlight in step when the user swipes between pages.
                mCommonTablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_pindan;
    }

    //获取商品分类
    public void getCategory() {
        // The request runs on an IO thread and its result is handled on the main thread. The
        // subscription is disposed on DESTROY, so no callback touches views after the activity is
        // destroyed.
        HttpHelper.instance().mApi.getGoodsCateList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxLifecycle.bind(PindanActivity.this).<BaseResponse<List<CategoryBean>>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<List<CategoryBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<CategoryBean>> cartResponse) throws Exception {
                        //重置状态
                        mLoadingHelper.restore();

                        // On success the lists are rebuilt: index 0 is always the "all" page, made
                        // with an empty category id, and category i from the response lands at
                        // index i + 1. For example, two categories give three tabs: all, first,
                        // second. On a non-success response the old tabs stay and only the server
                        // message is shown.
                        if (cartResponse.isSuccess()) {
                            categoryDatas = cartResponse.getData();
                            mTitle.clear();
                            fragmentList.clear();
                            mTitle.add("全部");
                            PindanProductFragment allFragment = PindanProductFragment.newInstance("");
                            fragmentList.add(allFragment);

                            for (int i = 0; i < categoryDatas.size(); i++) {
                                mTitle.add(categoryDatas.get(i).getCate_name());
                                PindanProductFragment categoryFragment = PindanProductFragment.newInstance(categoryDatas.get(i).getCate_id());
                                fragmentList.add(categoryFragment);
                            }
                            // Must follow the list changes. Because getItemPosition returns
                            // POSITION_NONE, the old fragments are replaced rather than reused.
                            mTablayoutPagerAdapter.notifyDataSetChanged();
                            //ViewPager最大预加载数，最大预加载所有Fragment页面
                            mVpContent.setOffscreenPageLimit(categoryDatas.size());
                            // toArray returns a new array sized to mTitle when the passed array is
                            // shorter, so every title, including "all", reaches the tab layout.
                            mCommonTablayout.setViewPager(mVpContent, mTitle.toArray(new String[categoryDatas.size()]));
                        } else {
                            showMsg(cartResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parsing error shows the LoadingHelper error view, whose
                        // retry calls getCategory again.
                        throwable.printStackTrace();
                        mLoadingHelper.showError();
                    }
                });

    }

    /**
     * Fragment pager over the shared lists. FragmentStatePagerAdapter saves the state of fragments
     * that leave the offscreen range and destroys them rather than keeping them.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {

        private List<BaseFragment> mFragments;
        List<String> mTitles;

        public PagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
            super(fm);
            mFragments = fragments;
            mTitles = titles;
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
            // Falls back to the default title when no titles are supplied; otherwise mTitles must
            // be at least as long as mFragments.
            return (mTitles == null || mTitles.size() == 0) ? super.getPageTitle(position) : mTitles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Forces every page to be rebuilt after notifyDataSetChanged, because the fragment
            // list is refilled with new instances.
            return POSITION_NONE;
        }
    }

    public static void startPindanActivity(Context context) {
        Intent intent = new Intent(context, PindanActivity.class);
        context.startActivity(intent);
    }


    /**
     * Shared click handler for the bound ids, dispatched on the clicked view's id.
     */
    @OnClick({R.id.left_imageview, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            default:
                break;
        }
    }
}
