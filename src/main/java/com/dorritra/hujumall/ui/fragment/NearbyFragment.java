/*
 * Hosts a pager of category tabs under a header that shows the current location text and a
 * background ad image. initOperation pads the toolbar below the status bar and binds an initially
 * empty PagerAdapter. It then starts two independent requests: getAds for the header image and
 * getCategory for the tabs. getCategory refills the title and fragment lists that the adapter
 * shares by reference, notifies the adapter and rebinds the SlidingTabLayout, so setTabData must
 * run first. A failed category load shows LoadingHelper's error state, whose retry calls
 * getCategory again, and a tagged event refreshes the address text.
 */
package com.dorritra.hujumall.ui.fragment;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.AdsMaterial;
import com.dorritra.hujumall.data.been.AdsPosition;
import com.dorritra.hujumall.data.been.Adstmp1;
import com.dorritra.hujumall.data.been.Advertise;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CategoryBean;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.activity.AllStoreLocationActivity;
import com.dorritra.hujumall.ui.activity.ExpStoreSearchActivity;
import com.dorritra.hujumall.utils.LocationUtil;
import com.dorritra.hujumall.widget.loadingview.LoadingHelper;
import com.dorritra.hujumall.widget.loadingview.callback.OnRetryClickListener;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class NearbyFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.common_tablayout)
    SlidingTabLayout commonTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.btn_search)
    ImageView btnSearch;
    @BindView(R.id.nearby_bg_img)
    ImageView nearbyBgImg;

    /**
     * Tab titles, kept index-aligned with fragmentList; the PagerAdapter holds both lists by
     * reference.
     */
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Pages of the pager. getCategory clears and refills this same instance, so the adapter sees
     * the new contents after notifyDataSetChanged.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private PagerAdapter mTablayoutPagerAdapter;
    private List<CategoryBean> categoryDatas = new ArrayList<>();
    /**
     * Code passed to getAds in initOperation to select the header image.
     */
    private String imgs = "10164";
    private LoadingHelper mLoadingHelper;

    public static NearbyFragment newInstance() {
        return new NearbyFragment();
    }

    @Override
    protected void initOperation() {
        // Wraps the pager, so the error state and its retry button cover the tab content area.
        mLoadingHelper = LoadingHelper.with(vpContent);
        mLoadingHelper.setOnRetryClickListener(new OnRetryClickListener() {
            @Override
            public void onRetry(@NonNull View view) {
                getCategory();
            }
        });
        setStatusBar();
        setTabData();
        getAds(imgs);
        getCategory();
    }

    public void setTabData() {
        // Falls back to a fixed placeholder text when LocationUtil has no first POI.
        if (TextUtils.isEmpty(LocationUtil.getFirstPoi())) {
            address.setText("暂无定位");
        } else {
            address.setText(LocationUtil.getFirstPoi());
        }
        // Created with the still-empty lists; pages appear only after getCategory fills them.
        mTablayoutPagerAdapter = new PagerAdapter(getChildFragmentManager(), fragmentList, mTitle);
        vpContent.setAdapter(mTablayoutPagerAdapter);
        vpContent.setCurrentItem(0);
        // getCategory raises this again to the category count once that count is known.
        vpContent.setOffscreenPageLimit(6);
        // Keeps the tab strip in step when the user swipes between pages.
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                commonTablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_nearby;
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Handles events posted with the tag refresh_location. The string payload is ignored and the
     * text is re-read from LocationUtil; unlike setTabData, it writes that value even when it is
     * empty.
     */
    @Subscriber(tag = "refresh_location")
    public void resetUi(String str) {
        address.setText(LocationUtil.getFirstPoi());
    }

    /**
     * From KitKat on, pads the toolbar top by the system status_bar_height dimension so its
     * content sits below the status bar; on earlier versions the padding is left unchanged.
     */
    public void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = -1;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            toolbar.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    @OnClick({R.id.all_store, R.id.btn_search, R.id.address_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_store:
                // Opens the store location screen with an empty list.
                AllStoreLocationActivity.startAllStoreLocationActivity(mContext, new ArrayList<>());
                break;
            case R.id.btn_search:
                ExpStoreSearchActivity.startExpStoreSearchActivity(mContext);
                break;
            case R.id.address_layout:
                // A tap on the address only reacts when no POI is available, by showing a message;
                // when a location exists it does nothing.
                if (TextUtils.isEmpty(LocationUtil.getFirstPoi())) {
                    showMsg("用户禁止定位相关功能！");
                }
                break;
        }
    }


    /**
     * Pager backed by the fragment's own lists, so its count and titles follow whatever
     * getCategory last wrote. FragmentStatePagerAdapter can destroy off-screen pages and restore
     * their saved state, while the fragment instances stay referenced in mFragments.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        List<String> mTitles;
        private List<BaseFragment> mFragments;

        public PagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList, List<String> titles) {
            super(fm);
            mFragments = fragmentList;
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
            // Falls back to the superclass title only when there is no title list; otherwise it
            // assumes titles and fragments have the same length.
            return mTitles == null || mTitles.size() == 0 ? super.getPageTitle(position) : mTitles.get(position);
        }
    }

    /**
     * Loads categories and rebuilds the tabs: one FurnitureFragment per category, built from that
     * category's sons, followed by one extra "全部" page with an empty list. For example, three
     * categories give four titles and four pages. The progress dialog shows on subscribe and is
     * dismissed in doFinally, which covers success, error and disposal on DESTROY_VIEW.
     */
    public void getCategory() {
        HttpHelper.instance().mApi.getCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    }
                })
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<List<CategoryBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<CategoryBean>> goodsCategoryBaseResponse) throws Exception {
                        // Clears any error state left by an earlier failure before the response is
                        // handled, including a non-success response.
                        mLoadingHelper.restore();
                        if (goodsCategoryBaseResponse.isSuccess()) {
                            categoryDatas = goodsCategoryBaseResponse.getData();
                            // Both lists are cleared together so titles and pages stay
                            // index-aligned after a reload.
                            mTitle.clear();
                            fragmentList.clear();
                            for (int i = 0; i < categoryDatas.size(); i++) {
                                mTitle.add(categoryDatas.get(i).getCate_name());
                                FurnitureFragment furnitureFragment = FurnitureFragment.newInstance(categoryDatas.get(i).getSons());
                                fragmentList.add(furnitureFragment);
                            }
                            mTitle.add("全部");
                            FurnitureFragment quanbuFragment = FurnitureFragment.newInstance(new ArrayList<>());
                            fragmentList.add(quanbuFragment);
                            mTablayoutPagerAdapter.notifyDataSetChanged();
                            // With n categories there are n+1 pages, so a limit of n keeps every
                            // page created from any position.
                            vpContent.setOffscreenPageLimit(categoryDatas.size());
                            // The array argument is sized to the category count, one less than
                            // mTitle holds. toArray then allocates a new array of the right size,
                            // so the final "全部" title is passed as well.
                            commonTablayout.setViewPager(vpContent, mTitle.toArray(new String[categoryDatas.size()]));
                        } else {
                            showMsg(goodsCategoryBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Switches the pager area to the error view, whose retry calls
                        // getCategory.
                        mLoadingHelper.showError();
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    /**
     * Fetches the ad position for code and passes it to showImg. There is no dialog or loading
     * state here, so a failure only shows a message.
     */
    public void getAds(String code) {
        HttpHelper.instance().mApi.getAvdertisingSingle(code)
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
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Adstmp1>>() {
                    @Override
                    public void accept(BaseResponse<Adstmp1> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                              showImg(listBaseResponse.getData().getPosition());
                        } else {
                            showMsg(listBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    /**
     * Loads the file key of the first material of the first advertising entry into the background
     * image. With no advertising entries the image is left as it is. With no materials the load
     * starts with an empty url. Glide shows changad_default if the load fails.
     */
    private void showImg(AdsPosition position) {
        if (position.getAdvertisingList()!=null && !position.getAdvertisingList().isEmpty()){
            String url="";
            if (position.getAdvertisingList().get(0).getMaterialList().size()>0){
                url=position.getAdvertisingList().get(0).getMaterialList().get(0).getFile_key();
            }
            Glide.with(mContext)
                    .load(url)
                    .error(R.mipmap.changad_default)
                    .into(nearbyBgImg);
        }
    }
}
