/*
 * Shows the coupon center: it loads the list of first-level coupon categories, then builds one
 * pager page per category with tabs above it, plus a drop-down grid of the same categories.
 * initOperation starts the request behind a loading view, and updateUi, on success, stores the
 * list, sets the pager adapter and keeps `current` on the selected page's category. The popup
 * reads `current` each time it opens to highlight that tag. Its item clicks move the pager, which
 * then updates `current` through the page listener.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.Category1st;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.fragment.GetCouponFragment;
import com.dorritra.hujumall.widget.loadingview.LoadingHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class GetCouponActivity extends BaseActivity {
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_container)
    LinearLayout tabContainer;
    private LoadingHelper loadingHelper;
    /**
     * Category list from the last successful load; it stays null until then, and the popup is
     * built from it.
     */
    private List<Category1st> data;
    private PopupWindow popupWindow;
    private TagItemAdapter tagItemAdapter;
    /**
     * Category of the page now shown. It is set to the first item on each load and on every page
     * selection, and read when the popup opens to mark the matching tag.
     */
    private Category1st current;

    public static void start(Context context) {
        Intent starter = new Intent(context, GetCouponActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initOperation() {
        centerTextview.setText("领券中心");
        // The loading view covers `container` until either updateUi restores it or the error
        // callback replaces it with the message.
        loadingHelper = LoadingHelper.with(container);
        loadingHelper.showLoading();
        // The request runs on the IO scheduler and delivers on the main thread. It is disposed at
        // DESTROY, so neither callback touches the views of a destroyed activity.
        HttpHelper.instance()
                .mApi
                .getCouponCategoryList()
                .map(res -> {
                    // A response flagged as unsuccessful becomes an error carrying the server
                    // message, so it reaches the error callback and the loading view shows that
                    // text instead of building pages.
                    if (!res.isSuccess()) throw new Exception(res.getMsg());
                    return res.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(this)
                        .disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(this::updateUi, (throwable) -> {
                    throwable.printStackTrace();
                    loadingHelper.showError(throwable.getMessage());
                });
    }

    private void updateUi(List<Category1st> data) {
        loadingHelper.restore();
        this.data = data;
        // The pager opens on position 0, so the first category starts as current; this needs a
        // non-empty list.
        current = data.get(0);
        // The tag adapter exists only once the popup has been opened, and handing it the new list
        // keeps the popup's cells in line with the pages.
        if (tagItemAdapter != null) tagItemAdapter.setNewData(data);
        viewPager.setAdapter(new Adapter(getSupportFragmentManager(), data));
        // Tab labels come from Adapter.getPageTitle, so tab order matches page order and list
        // order.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Kept in step with swipes, tab taps and onItemClick alike, since all of them end
                // in a page selection.
                current = data.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_get_coupon;
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Opens the category drop-down with the list from the last load.
     */
    @OnClick(2131297070)
    public void onViewClicked2() {
        showTagPopupWindow(data);
    }

    /**
     * The popup and its adapter are built only on the first call, from the list passed then, and
     * updateUi hands the adapter each newly loaded list; later calls reuse them and only refresh the
     * highlighted tag.
     */
    private void showTagPopupWindow(List<Category1st> stList) {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            View parent = LayoutInflater.from(this).inflate(R.layout.layout_dorpdown_popup, null);
            RecyclerView recyclerView = parent.findViewById(R.id.recycler);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            recyclerView.setLayoutParams(param);
            // Four columns; the item decoration below relies on this same count.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                // Ten dp converted to pixels once, when the decoration is created, and reused for
                // every item.
                int dp10 = UIUtil.dip2px(getApplicationContext(), 10D);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.right = dp10;
                    outRect.top = dp10 / 2;
                    outRect.bottom = dp10 / 2;
                    // Positions 0, 4, 8 and so on begin a row, so only they get a left inset.
                    // Every cell gets a right inset of dp10 and half of it above and below; for
                    // example, with dp10 = 30 px, each cell has 15 px on top and on the bottom.
                    if (parent.getChildAdapterPosition(view) % 4 == 0) {
                        outRect.left = dp10;
                    }
                }
            });
            popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
            tagItemAdapter = new TagItemAdapter(stList);
            tagItemAdapter.setOnItemClickListener(this::onItemClick);
            recyclerView.setAdapter(tagItemAdapter);
            parent.findViewById(R.id.right).setOnClickListener(v -> popupWindow.dismiss());
            popupWindow.setContentView(parent);
            // Touches outside the popup close it. Because the popup is not focusable, the activity
            // keeps key events.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(false);
        }
        // Refreshed on every open because the page may have changed while the popup was closed.
        // convert matches by reference, so current must be an object from the adapter's own list.
        tagItemAdapter.setCurrent(current);
        tagItemAdapter.notifyDataSetChanged();
        // Drops the popup from the tab row, moved up by 45dp.
        PopupWindowCompat.showAsDropDown(popupWindow, tabContainer, 0, -UIUtil.dip2px(this, 45), Gravity.TOP);
    }

    /**
     * Only closes the popup and moves the pager; `current` then follows through the page listener.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (popupWindow != null) popupWindow.dismiss();
        viewPager.setCurrentItem(position);
    }

    /**
     * One text cell per category. The cell for the category held in `current` is drawn in the
     * selected state.
     */
    static class TagItemAdapter extends BaseQuickAdapter<Category1st, BaseViewHolder> {
        private Category1st current;

        TagItemAdapter(@Nullable List<Category1st> data) {
            super(R.layout.item_tag_text, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Category1st item) {
            TextView view = helper.getView(R.id.text);
            view.setText(item.getName());
            // This is an identity comparison, which works because both the cells and `current`
            // come from the same loaded list.
            view.setSelected(current == item);
        }

        public void setCurrent(Category1st current) {
            this.current = current;
        }
    }

    /**
     * Gives each category its own GetCouponFragment, keyed by the category id. Fragments are
     * cached by position, so a repeated getItem for a position returns the same instance instead
     * of building a new one.
     */
    static class Adapter extends FragmentStatePagerAdapter {
        private final List<Category1st> data;
        private SparseArray<Fragment> fragmentSparseArray;

        Adapter(FragmentManager fm, List<Category1st> data) {
            super(fm);
            this.data = data;
            fragmentSparseArray = new SparseArray<>();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = fragmentSparseArray.get(position);
            if (fragment == null) {
                fragment = GetCouponFragment.newInstance(data.get(position).getId());
                fragmentSparseArray.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // One page per category, so the count tracks the loaded list.
            return data.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return data.get(position).getName();
        }
    }
}
