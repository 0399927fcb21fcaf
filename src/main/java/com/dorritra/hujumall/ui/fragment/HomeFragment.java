/*
 * Builds the shop's home screen. initOperation sets up the refresh layout, the banner and three
 * RecyclerViews, then requests ad slots, navigation icons, flash-sale goods, news headlines and
 * the first page of recommended products. Each request runs on the io scheduler, delivers on the
 * main thread and is disposed when the fragment's view is destroyed. Pull-to-refresh repeats every
 * request except the news, and load-more fetches the next product page. Ad data is kept in
 * mAdsPositionList so that clicks can route through jumpPro using the same slot index that showImg
 * used to fill each image. A MyCount timer counts down to the flash sale's start or end and
 * refetches when it expires, and navigation icons route through navJump by the alias parsed from
 * their JSON parameter.
 */
package com.dorritra.hujumall.ui.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.AdsMaterial;
import com.dorritra.hujumall.data.been.AdsPosition;
import com.dorritra.hujumall.data.been.Adstmp;
import com.dorritra.hujumall.data.been.Advertise;
import com.dorritra.hujumall.data.been.AreaBean;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.CommoditySku_S;
import com.dorritra.hujumall.data.been.LocationBeen;
import com.dorritra.hujumall.data.been.NavigationBarBeen;
import com.dorritra.hujumall.data.been.NavigationType;
import com.dorritra.hujumall.data.been.NewsBean;
import com.dorritra.hujumall.data.been.ProductBean;
import com.dorritra.hujumall.data.been.SecKillBeen;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.activity.ActWebviewActivity;
import com.dorritra.hujumall.ui.activity.BargainListActivity;
import com.dorritra.hujumall.ui.activity.CaptureActivity;
import com.dorritra.hujumall.ui.activity.ExperienceStoreActivity;
import com.dorritra.hujumall.ui.activity.ExpressNewsActivity;
import com.dorritra.hujumall.ui.activity.FCodeActivity;
import com.dorritra.hujumall.ui.activity.FirstChannelActivity;
import com.dorritra.hujumall.ui.activity.GetCouponActivity;
import com.dorritra.hujumall.ui.activity.LoginActivity;
import com.dorritra.hujumall.ui.activity.MainActivity;
import com.dorritra.hujumall.ui.activity.ManageAddressActivity;
import com.dorritra.hujumall.ui.activity.MessageCenterActivity;
import com.dorritra.hujumall.ui.activity.MyBargainActivity;
import com.dorritra.hujumall.ui.activity.MyConcernActivity;
import com.dorritra.hujumall.ui.activity.MyCoupon2Activity;
import com.dorritra.hujumall.ui.activity.MyEvaluationActivity;
import com.dorritra.hujumall.ui.activity.MyExtensionActivity;
import com.dorritra.hujumall.ui.activity.MyIntegralActivity;
import com.dorritra.hujumall.ui.activity.MyLuckdrawActivity;
import com.dorritra.hujumall.ui.activity.MyPindanActivity;
import com.dorritra.hujumall.ui.activity.MyRedBags2Activity;
import com.dorritra.hujumall.ui.activity.MyTreasureHuntActivity;
import com.dorritra.hujumall.ui.activity.OrderListActivity;
import com.dorritra.hujumall.ui.activity.PindanActivity;
import com.dorritra.hujumall.ui.activity.ProductDetailActivity;
import com.dorritra.hujumall.ui.activity.RegisterActivity;
import com.dorritra.hujumall.ui.activity.SearchActivity;
import com.dorritra.hujumall.ui.activity.SecKillActivity;
import com.dorritra.hujumall.ui.activity.SecKillActivity2;
import com.dorritra.hujumall.ui.activity.SignInActivity;
import com.dorritra.hujumall.ui.activity.StoreListActivity;
import com.dorritra.hujumall.ui.activity.ZixunNewsActivity;
import com.dorritra.hujumall.ui.adapter.HomeDelicateAdapter;
import com.dorritra.hujumall.ui.adapter.HomeModuleAdapter;
import com.dorritra.hujumall.ui.adapter.HomeSeckillAdapter;
import com.dorritra.hujumall.ui.adapter.NavGridViewAdpter;
import com.dorritra.hujumall.utils.GlideImageLoader;
import com.dorritra.hujumall.utils.LocationUtil;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.dorritra.hujumall.widget.GridDivider;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * @description 首页
 */
public class HomeFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Tapping this icon opens CaptureActivity instead of a message screen; see the R.id.message
     * case in onViewClicked.
     */
    @BindView(R.id.message)
    ImageView mMessage;
    @BindView(R.id.nav_viewpager)
    ViewPager mNavViewpager;
    @BindView(R.id.points_layout)
    LinearLayout mPointsLayout;
    @BindView(R.id.nav_module_layout)
    FrameLayout mNavModuleLayout;
    @BindView(R.id.navigation)
    LinearLayout mNavigation;
    /**
     * Horizontal list of the first flash sale's goods. A tap on any item opens SecKillActivity2,
     * whatever its position.
     */
    @BindView(R.id.rlv_seckill)
    RecyclerView rlvSeckill;
    @BindView(R.id.rlv_delicate)
    RecyclerView rlvDelicate;
    /**
     * Five-column grid of navigation icons, filled by getNavigation and routed by navJump.
     */
    @BindView(R.id.rlv_module)
    RecyclerView rlvModule;
    /**
     * The four images take ad slots 2 to 5 in showImg, and onViewClicked passes the same indices
     * to jumpPro.
     */
    @BindView(R.id.delicate_one)
    ImageView mDelicateOne;
    @BindView(R.id.delicate_two)
    ImageView mDelicateTwo;
    @BindView(R.id.delicate_three)
    ImageView mDelicateThree;
    @BindView(R.id.delicate_four)
    ImageView mDelicateFour;
    @BindView(R.id.scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.toolbar)
    View toolbar;
    /**
     * MyCount.onTick writes these three fields once a second, each padded to at least two digits.
     */
    @BindView(R.id.countdown_hour)
    TextView mCountdownHour;
    @BindView(R.id.countdown_minute)
    TextView mCountdownMinute;
    @BindView(R.id.countdown_second)
    TextView mCountdownSecond;
    /**
     * Ad slot 1, the single page advertisement.
     */
    @BindView(R.id.advertisement)
    ImageView advertisement;
    /**
     * Ad slot 0. Its images and links come from the whole advertising list of that position, not
     * only the first ad.
     */
    @BindView(R.id.home_banner)
    Banner homeBanner;
    /**
     * Ad slots 7 to 10, loaded in showImg and clicked through jumpPro with the same numbers.
     */
    @BindView(R.id.offer_one)
    ImageView mOfferOne;
    @BindView(R.id.offer_two)
    ImageView mOfferTwo;
    @BindView(R.id.offer_three)
    ImageView mOfferThree;
    @BindView(R.id.offer_four)
    ImageView mOfferFour;
    /**
     * Ad slots 11 to 16, in the same order as their field names.
     */
    @BindView(R.id.category_one)
    ImageView mCategoryOne;
    @BindView(R.id.category_two)
    ImageView mCategoryTwo;
    @BindView(R.id.category_three)
    ImageView mCategoryThree;
    @BindView(R.id.category_four)
    ImageView mCategoryFour;
    @BindView(R.id.category_five)
    ImageView mCategoryFive;
    @BindView(R.id.category_six)
    ImageView mCategorySix;
    /**
     * Shows whether the countdown is running toward the sale's end or toward its start;
     * setSeckillData sets it.
     */
    @BindView(R.id.begin_state)
    TextView beginState;
    @BindView(R.id.search_edit)
    TextView mSearchEdit;
    /**
     * Ad slot 6. Whether this slot has a usable file key decides whether mSpecialOfferLayout is
     * shown at all. It has no click handler.
     */
    @BindView(R.id.offer_title)
    ImageView mOfferTitle;

    /**
     * Pages for mNavViewpager, one GridView per mPageSize navigation items, built in
     * setNavigationData.
     */
    private List<View> viewList;

    /**
     * The only live countdown. setSeckillData cancels it before starting a new one, and
     * onDestroyView cancels it and sets it to null.
     */
    private MyCount countDownTime;

    /**
     * One indicator dot per navigation page. The dot of the selected page uses radio_s and the
     * others use radio.
     */
    private ImageView[] ivPoints;
    private int totalPage; //总的页数
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.city)
    TextView city;
    /**
     * This fragment is both refresh and load-more listener. finishRefresh is called from the
     * finally step of both getNavigation and getRecommendProduct.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Wraps the slot 6 title and the slot 7 to 10 images, and is hidden as a whole when slot 6 has
     * no file key.
     */
    @BindView(R.id.special_offer_layout)
    LinearLayout mSpecialOfferLayout;
    @BindView(R.id.line)
    View line;

    @BindView(R.id.search_content_layout)
    RelativeLayout searchContentLayout;
    /**
     * The flash-sale block. It is hidden when the sale list is empty or the first sale has ended.
     */
    @BindView(R.id.kill_layout)
    LinearLayout killLayout;

    /**
     * Factory with no arguments and no bundle; all state is built in initOperation.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * images and bannerHrefs are parallel lists. Entry i of each comes from the same ad, so a
     * banner position indexes both.
     */
    private List<String> images = new ArrayList<>();
    private List<String> bannerHrefs = new ArrayList<>();
    /**
     * These lists seed the adapters in initOperation. Later responses hand the adapters new lists
     * through setNewData.
     */
    private List<CommoditySku_S> seckillList = new ArrayList<>();
    private List<NavigationBarBeen> moduleList = new ArrayList<>();
    /**
     * After each response this holds only the rows of the latest page. The adapter accumulates
     * pages with addData, so click handlers read homeDelicateAdapter.getData() instead.
     */
    private List<ProductBean> recommnedList = new ArrayList<>();

    /**
     * Seventeen comma-separated codes sent to getAvdertising. showImg reads response positions at
     * indices 0 to 16, the same count.
     */
    private String imgs = "10117,10118,10235,10236,10237,10238,10239,10240,10241," +
            "10242,10243,10124,10125,10126,10127,10128,10165";

    /**
     * Number of navigation items per GridView page in setNavigationData.
     */
    private int mPageSize = 10;

    private HomeModuleAdapter homeModuleAdapter;
    private HomeSeckillAdapter homeSeckillAdapter;
    private HomeDelicateAdapter homeDelicateAdapter;
    /**
     * Null until the first successful getAds. jumpPro checks for null so clicks before then do
     * nothing.
     */
    private List<AdsPosition> mAdsPositionList;

    /**
     * Paging for recommended products, starting at 1. onRefresh resets it, onLoadMore increments
     * it, and a failed page above 1 is rolled back.
     */
    private int current_page = 1;
    private int per_page = 10;
    /**
     * Sent unchanged as the first argument of getRecommendProduct.
     */
    private String show_type = "1";

    /**
     * The requests start before the banner and adapters are configured. Their results are
     * delivered through AndroidSchedulers.mainThread, so they run in a later main-thread message,
     * after this method has finished. Every adapter exists before showImg or setNewData can touch
     * it.
     */
    @Override
    protected void initOperation() {
        // Done first so the toolbar padding is in place before content is laid out.
        setStatusBar();

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        getAds(imgs);

        // The banner waits 3000 ms between slides and loads each entry of images through
        // GlideImageLoader. Its images are supplied later by homeBanner.update in showImg.
        homeBanner.setImageLoader(new GlideImageLoader())
                .setDelayTime(3000)
                .setBannerStyle(1)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The banner position is used as the index into bannerHrefs, which showImg
                        // fills in step with the image list, so the two stay aligned.
                        if (!TextUtils.isEmpty(bannerHrefs.get(position))) {
                            ActWebviewActivity.startActWebviewActivity(mContext, bannerHrefs.get(position));
                        }
                    }
                });
        //图标
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        rlvModule.setLayoutManager(gridLayoutManager);
        rlvModule.setHasFixedSize(true);
        // Nested scrolling is disabled on each inner list so that mScrollview alone scrolls the
        // page.
        rlvModule.setNestedScrollingEnabled(false);
        homeModuleAdapter = new HomeModuleAdapter(moduleList);
        rlvModule.setAdapter(homeModuleAdapter);

        //秒杀
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rlvSeckill.setLayoutManager(linearLayoutManager);
        rlvSeckill.setHasFixedSize(true);
        rlvSeckill.setNestedScrollingEnabled(false);
        homeSeckillAdapter = new HomeSeckillAdapter(seckillList);
        rlvSeckill.setAdapter(homeSeckillAdapter);
        // Every flash-sale item opens the same screen; position is not used.
        homeSeckillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SecKillActivity2.startSecKillActivity2(mContext);
            }
        });

        homeModuleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter instead of moduleList, because getNavigation passes a new
                // list to the adapter.
                navJump(homeModuleAdapter.getData().get(position));
            }
        });

        // Two-column grid for recommended products, separated by a GridDivider.
        GridLayoutManager gridManager = new GridLayoutManager(getActivity(), 2);
        rlvDelicate.setLayoutManager(gridManager);
        rlvDelicate.setNestedScrollingEnabled(false);
        GridDivider gridDivider = new GridDivider(10, Color.WHITE, 1);
        rlvDelicate.addItemDecoration(gridDivider);
        homeDelicateAdapter = new HomeDelicateAdapter(recommnedList);
        rlvDelicate.setAdapter(homeDelicateAdapter);
        homeDelicateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The product id comes from the SKU nested in each ProductBean.
                ProductDetailActivity.startProductDetailActivity(mContext, homeDelicateAdapter.getData().get(position).getCommoditySku().getSku_id());
            }
        });

        // News is only fetched here; onRefresh does not call getNews again.
        getNavigation();
        getSecKillList();
        getNews();
        getRecommendProduct();


    }

    /**
     * On API 19 and later the toolbar gets top padding equal to the system status bar height, so
     * its content sits below the status bar.
     */
    public void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = -1;
            //获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            //为状态栏留出顶部内边距
            toolbar.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_home;
    }

    /**
     * The null check lets callers run this while the city view field is unset. Only the city name
     * of the location is shown.
     */
    public void setCity(LocationBeen locationBeen) {
        if (city != null) {
            city.setText(locationBeen.getCity());
        }
    }

    /**
     * Opens the city picker as a child dialog with the tag "df". On a pick, the name is shown,
     * stored through LocationUtil.putCityOther and the dialog is dismissed.
     */
    public void showCity() {
        CityPickerDialogFragment mdf = CityPickerDialogFragment.newInstance();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        mdf.show(ft, "df");
        mdf.setOnPickListener(new CityPickerDialogFragment.OnPickListener() {
            @Override
            public void onPick(CityPickerDialogFragment fragment, int position, AreaBean data) {
                city.setText(data.getName());
                LocationUtil.putCityOther(data.getName());
                fragment.dismiss();
            }
        });
    }

    /**
     * 自定义倒计时类，抽离出内部类
     */
    class MyCount extends CountDownTimer {
        /**
         * A CountDownTimer bound to this fragment's three countdown TextViews. The interval passed
         * by setSeckillData is 1000 ms, so onTick runs about once a second.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 3,725,000 ms remaining gives hours = 1, minute = (3,725,000 − 3,600,000) /
            // 60,000 = 2, and seconds = 3,725 % 60 = 5. The display shows 01, 02 and 05.
            long hours = millisUntilFinished / (60 * 60 * 1000);
            long minute = (millisUntilFinished - hours * (60 * 60 * 1000)) / (60 * 1000);
            // Seconds are taken directly from the total whole seconds modulo 60, so they do not
            // depend on the hour and minute results.
            long seconds = millisUntilFinished / 1000 % 60;
            // Values below 10 get a leading zero. Hours are not capped, so 120 hours prints as
            // 120.
            mCountdownHour.setText(hours < 10 ? "0" + hours : "" + hours);
            mCountdownMinute.setText(minute < 10 ? "0" + minute : "" + minute);
            mCountdownSecond.setText(seconds < 10 ? "0" + seconds : "" + seconds);
        }

        @Override
        public void onFinish() {
            // Refetching lets setSeckillData re-evaluate the sale. A countdown to the start turns
            // into a countdown to the end, and a finished sale hides the block.
            getSecKillList();
        }

    }

    /**
     * Fetches the ad positions for the given codes, stores them for jumpPro and renders them with
     * showImg. A failed response shows its message, and an error shows the connection failure
     * text.
     */
    public void getAds(final String code) {
        HttpHelper.instance().mApi.getAvdertising(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // getNavigation and getSecKillList show and dismiss this same
                        // progressDialog, so the dialog is dismissed when the first of the
                        // concurrent requests finishes.
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                })
                .compose(RxLifecycleCompact.bind(this).<BaseResponse<Adstmp>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Adstmp>>() {
                    @Override
                    public void accept(BaseResponse<Adstmp> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            // Stored before rendering, so slot clicks work as soon as the images
                            // appear.
                            mAdsPositionList = listBaseResponse.getData().getPosition();
                            // Any exception thrown inside this consumer, for example from indexing
                            // a missing position in showImg, is routed by RxJava to the error
                            // consumer below and shows the connection failure message.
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
     * Renders positions by fixed index. Index 0 is the banner, 1 the page ad, 2 to 5 the delicate
     * images, 6 the special-offer title, 7 to 10 the offers and 11 to 16 the categories. The list
     * must have at least 17 entries.
     */
    public void showImg(List<AdsPosition> adsPositionList) {
        if (adsPositionList.get(0).getAdvertisingList() != null) {
            images.clear();
            bannerHrefs.clear();
            // Ads with no materials are skipped in both lists together, so the image and link at
            // each index still belong to the same ad.
            for (int i = 0; i < adsPositionList.get(0).getAdvertisingList().size(); i++) {
                if (adsPositionList.get(0).getAdvertisingList().get(i).getMaterialList() != null && adsPositionList.get(0).getAdvertisingList().get(i).getMaterialList().size() > 0) {
                    images.add(adsPositionList.get(0).getAdvertisingList().get(i).getMaterialList().get(0).getFile_key());
                    bannerHrefs.add(adsPositionList.get(0).getAdvertisingList().get(i).getMaterialList().get(0).getHref());
                }
            }

            // The banner is updated only when position 0 has an advertising list. Otherwise it
            // keeps its previous images.
            homeBanner.update(images);
        }
        //页面广告位
        if (adsPositionList.get(1).getAdvertisingList() != null) {
            String imgurl;
            // Only the first material of the first ad is used. When the advertising list is
            // non-null it must contain at least one ad, and that ad's material list must be
            // non-null.
            if (adsPositionList.get(1).getAdvertisingList().get(0).getMaterialList().size() > 0) {
                imgurl = adsPositionList.get(1).getAdvertisingList().get(0).getMaterialList().get(0).getFile_key();
            } else {
                imgurl = "";
            }
            // When imgurl is empty or the load fails, Glide is given changad_default as the error
            // image.
            Glide.with(mContext)
                    .load(imgurl)
                    .error(R.mipmap.changad_default)
                    .into(advertisement);
        }
        //今日优惠
        if (adsPositionList.get(2).getAdvertisingList() != null) {
            String imgurl;
            if (adsPositionList.get(2).getAdvertisingList().get(0).getMaterialList().size() > 0) {
                imgurl = adsPositionList.get(2).getAdvertisingList().get(0).getMaterialList().get(0).getFile_key();
            } else {
                imgurl = "";
            }
            Glide.with(mContext)
                    .load(imgurl)
                    .error(R.mipmap.changad_default)
                    .into(mDelicateOne);
        }
        // Slots 3, 4 and 5 repeat the slot 2 logic for mDelicateTwo, mDelicateThree and
        // mDelicateFour.
        if (adsPositionList.get(3).getAdvertisingList() != null) {
            String imgurl;
            if (adsPositionList.get(3).getAdvertisingList().get(0).getMaterialList().size() > 0) {
                imgurl = adsPositionList.get(3).getAdvertisingList().get(0).getMaterialList().get(0).getFile_key();
            } else {
                imgurl = "";
            }
            Glide.with(mContext)
                    .load(imgurl)
                    .error(R.mipmap.changad_default)
                    .into(mDelicateTwo);
        }
        if (adsPositionList.get(4).getAdvertisingList() != null) {
            String imgurl;
            if (adsPositionList.get(4).getAdvertisingList().get(0).getMaterialList().size() > 0) {
                imgurl = adsPositionList.get(4).getAdvertisingList().get(0).getMaterialList().get(0).getFile_key();
            } else {
                imgurl = "";
            }
            Glide.with(mContext)
                    .load(imgurl)
                    .error(R.mipmap.changad_default)
                    .into(mDelicateThree);
        }
        if (adsPositionList.get(5).getAdvertisingList() != null) {
            String imgurl;
            if (adsPositionList.get(5).getAdvertisingList().get(0).getMaterialList().size() > 0) {
                imgurl = adsPositionList.get(5).getAdvertisingList().get(0).getMaterialList().get(0).getFile_key();
            } else {
                imgurl = "";
            }
            Glide.with(mContext)
                    .load(imgurl)
                    .error(R.mipmap.changad_default)
                    .into(mDelicateFour);
        }
        //优惠特惠
        if (adsPositionList.get(6).getAdvertisingList() != null
                && adsPositionList.get(6).getAdvertisingList().get(0) != null
                && adsPositionList.get(6).getAdvertisingList().get(0).getMaterialList() != null
                && adsPositionList.get(6).getAdvertisingList().get(0).getMaterialList().size() != 0
                && !TextUtils.isEmpty(adsPositionList.get(6).getAdvertisingList().get(0).getMaterialList().get(0).getFile_key())) {
            // Slot 6 is the only position whose whole chain is checked, from the ad through the
            // material list to a non-empty file key. Any missing link hides the special-offer
            // section instead of loading a placeholder.
            mSpecialOfferLayout.setVisibility(View.VISIBLE);
            // The guard above already ensured a material exists, so this always takes the first
            // material's file key.
            String s = adsPositionList.get(6).getAdvertisingList().get(0).getMaterialList().size() > 0 ? adsPositionList.get(6).getAdvertisingList().get(0).getMaterialList().get(0).getFile_key() : "";

            // From slot 6 onward, a fixed query suffix is appended to the file key. The banner and
            // slots 1 to 5 load the raw key.
            Glide.with(mContext)
                    .load(s + "?imageView2/0/w/400/h/400")
                    .error(R.mipmap.changad_default)
                    .into(mOfferTitle);
        } else {
            mSpecialOfferLayout.setVisibility(View.GONE);
        }
        // Slots 7 to 10 fill the four offer images. An ad without materials gives an empty key,
        // and only the suffix is requested.
        if (adsPositionList.get(7).getAdvertisingList() != null) {
            String s = adsPositionList.get(7).getAdvertisingList().get(0).getMaterialList().size() > 0 ? adsPositionList.get(7).getAdvertisingList().get(0).getMaterialList().get(0).getFile_key() : "";
            Glide.with(mContext)
                    .load(s + "?imageView2/0/w/400/h/400")
                    .error(R.mipmap.changad_default)
                    .into(mOfferOne);
        }
        if (adsPositionList.get(8).getAdvertisingList() != null) {
            String s = adsPositionList.get(8).getAdvertisingList().get(0).getMaterialList().size() > 0 ? adsPositionList.get(8).getAdvertisingList().get(0).getMaterialList().get(0).getFile_key() : "";
            Glide.with(mContext)
                    .load(s + "?imageView2/0/w/400/h/400")
                    .error(R.mipmap.changad_default)
                    .into(mOfferTwo);
        }
        if (adsPositionList.get(9).getAdvertisingList() != null) {
            String s = adsPositionList.get(9).getAdvertisingList().get(0).getMaterialList().size() > 0 ? adsPositionList.get(9).getAdvertisingList().get(0).getMaterialList().get(0).getFile_key() : "";
            Glide.with(mContext)
                    .load(s + "?imageView2/0/w/400/h/400")
                    .error(R.mipmap.changad_default)
                    .into(mOfferThree);
        }
        if (adsPositionList.get(10).getAdvertisingList() != null) {
            String s = adsPositionList.get(10).getAdvertisingList().get(0).getMaterialList().size() > 0 ? adsPositionList.get(10).getAdvertisingList().get(0).getMaterialList().get(0).getFile_key() : "";
            Glide.with(mContext)
                    .load(s + "?imageView2/0/w/400/h/400")
                    .error(R.mipmap.changad_default)
                    .into(mOfferFour);
        }
        //金刚
        if (adsPositionList.get(11).getAdvertisingList() != null) {
            // Slots 11 to 16 fill the six category images in order, using the same suffix and
            // error image.
            String s = adsPositionList.get(11).getAdvertisingList().get(0).getMaterialList().size() > 0 ? adsPositionList.get(11).getAdvertisingList().get(0).getMaterialList().get(0).getFile_key() : "";
            Glide.with(mContext)
                    .load(s + "?imageView2/0/w/400/h/400")
                    .error(R.mipmap.changad_default)
                    .into(mCategoryOne);
        }
        if (adsPositionList.get(12).getAdvertisingList() != null) {
            String s = adsPositionList.get(12).getAdvertisingList().get(0).getMaterialList().size() > 0 ? adsPositionList.get(12).getAdvertisingList().get(0).getMaterialList().get(0).getFile_key() : "";
            Glide.with(mContext)
                    .load(s + "?imageView2/0/w/400/h/400")
                    .error(R.mipmap.changad_default)
                    .into(mCategoryTwo);
        }
        if (adsPositionList.get(13).getAdvertisingList() != null) {
            String s = adsPositionList.get(13).getAdvertisingList().get(0).getMaterialList().size() > 0 ? adsPositionList.get(13).getAdvertisingList().get(0).getMaterialList().get(0).getFile_key() : "";
            Glide.with(mContext)
                    .load(s + "?imageView2/0/w/400/h/400")
                    .error(R.mipmap.changad_default)
                    .into(mCategoryThree);
        }
        if (adsPositionList.get(14).getAdvertisingList() != null) {
            String s = adsPositionList.get(14).getAdvertisingList().get(0).getMaterialList().size() > 0 ? adsPositionList.get(14).getAdvertisingList().get(0).getMaterialList().get(0).getFile_key() : "";
            Glide.with(mContext)
                    .load(s + "?imageView2/0/w/400/h/400")
                    .error(R.mipmap.changad_default)
                    .into(mCategoryFour);
        }
        if (adsPositionList.get(15).getAdvertisingList() != null) {
            String s = adsPositionList.get(15).getAdvertisingList().get(0).getMaterialList().size() > 0 ? adsPositionList.get(15).getAdvertisingList().get(0).getMaterialList().get(0).getFile_key() : "";
            Glide.with(mContext)
                    .load(s + "?imageView2/0/w/400/h/400")
                    .error(R.mipmap.changad_default)
                    .into(mCategoryFive);
        }
        if (adsPositionList.get(16).getAdvertisingList() != null) {
            String s = adsPositionList.get(16).getAdvertisingList().get(0).getMaterialList().size() > 0 ? adsPositionList.get(16).getAdvertisingList().get(0).getMaterialList().get(0).getFile_key() : "";
            Glide.with(mContext)
                    .load(s + "?imageView2/0/w/400/h/400")
                    .error(R.mipmap.changad_default)
                    .into(mCategorySix);
        }
    }


    /**
     * Each ad image click passes the slot index that showImg used for that view. Slot 0 is handled
     * by the banner listener and slot 6 has no click binding.
     */
    @OnClick({R.id.city, R.id.advertisement, R.id.message, R.id.hot_more, R.id.delicate_one,
            R.id.delicate_two, R.id.delicate_three, R.id.delicate_four, R.id.offer_one, R.id.offer_two, R.id.offer_three,
            R.id.offer_four, R.id.category_one, R.id.category_two, R.id.category_three, R.id.category_four, R.id.category_five, R.id.category_six, R.id.search_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city:
                showCity();
                break;
            case R.id.search_edit:
                SearchActivity.startSearchActivity(mContext);
                break;
            // Slot 1, the page advertisement.
            case R.id.advertisement://首页广告位
                jumpPro(1);
                break;
            case R.id.delicate_one://今日优惠
                jumpPro(2);
                break;
            case R.id.delicate_two:
                jumpPro(3);
                break;
            case R.id.delicate_three:
                jumpPro(4);
                break;
            case R.id.delicate_four:
                jumpPro(5);
                break;
            // Slots 7 to 10 follow the offer images in order.
            case R.id.offer_one://优惠特惠
                jumpPro(7);
                break;
            case R.id.offer_two:
                jumpPro(8);
                break;
            case R.id.offer_three:
                jumpPro(9);
                break;
            case R.id.offer_four:
                jumpPro(10);
                break;
            // Slots 11 to 16 follow the category images in order.
            case R.id.category_one://金刚
                jumpPro(11);
                break;
            case R.id.category_two:
                jumpPro(12);
                break;
            case R.id.category_three:
                jumpPro(13);
                break;
            case R.id.category_four:
                jumpPro(14);
                break;
            case R.id.category_five:
                jumpPro(15);
                break;
            case R.id.category_six:
                jumpPro(16);
                break;
            // The message icon opens the QR capture screen.
            case R.id.message://二维码
                CaptureActivity.startCaptureActivity(mContext);
                break;
            case R.id.hot_more:
                ExpressNewsActivity.startExpressNewsActivity(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Routes a slot's link. A goods page opens product detail, a link containing "experience"
     * and a hyphen opens the store page, and anything else opens the web view. Nothing happens before the ads
     * have loaded or when the link is empty. The first ad of the position must have at least one
     * material.
     */
    public void jumpPro(int position) {
        // The null check covers only mAdsPositionList. The chosen position must have a non-null
        // advertising list, and its first ad must have a first material.
        if (mAdsPositionList != null && !TextUtils.isEmpty(mAdsPositionList.get(position).getAdvertisingList().get(0).getMaterialList().get(0).getHref())) {
            String url = mAdsPositionList.get(position).getAdvertisingList().get(0).getMaterialList().get(0).getHref();
            if (url.matches("^http[\\w\\.:/]+/goods-[\\d]+.html[\\w\\W]*")) {
                String[] tmp = url.split("-");
                String[] tmp2 = tmp[1].split("\\.");
                ProductDetailActivity.startProductDetailActivity(getActivity(), tmp2[0]);
            } else if (url.contains("experience") && url.contains("-")) {
                String[] tmp = url.split("-");
                String[] tmp2 = tmp[1].split("\\.");
                ExperienceStoreActivity.startExperienceStoreActivity(getActivity(), tmp2[0], "", null);
            } else {
                ActWebviewActivity.startActWebviewActivity(mContext, url);
            }
        }
    }

    /**
     * Reloads ads, navigation and flash sale. current_page is reset before getRecommendProduct, so
     * the response replaces the product list instead of appending to it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getAds(imgs);
        getNavigation();
        getSecKillList();
        current_page = 1;
        getRecommendProduct();
    }

    /**
     * The page number is advanced before the request. getRecommendProduct rolls it back if the
     * page fails.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        current_page++;
        getRecommendProduct();
    }

    /**
     * Replaces the navigation icon data with the response. Its finally step also ends the
     * pull-to-refresh animation, whether or not the request succeeded.
     */
    public void getNavigation() {
        HttpHelper.instance().mApi.getNavigationBar("2")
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
                        progressDialog.dismiss();
                        mRefreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycleCompact.bind(this).<BaseResponse<List<NavigationBarBeen>>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<List<NavigationBarBeen>>>() {
                    @Override
                    public void accept(BaseResponse<List<NavigationBarBeen>> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            // moduleList is reassigned to the response list, and the adapter
                            // receives that same list.
                            moduleList = listBaseResponse.getData();
                            homeModuleAdapter.setNewData(moduleList);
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
     * Called from initOperation, onRefresh and MyCount.onFinish. The response goes to
     * setSeckillData, which owns the timer.
     */
    public void getSecKillList() {
        HttpHelper.instance().mApi.getSeckillList()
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
                        progressDialog.dismiss();
                    }
                })
                .compose(RxLifecycleCompact.bind(this).<BaseResponse<List<SecKillBeen>>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<List<SecKillBeen>>>() {
                    @Override
                    public void accept(BaseResponse<List<SecKillBeen>> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            setSeckillData(listBaseResponse.getData());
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
     * Loads one page of recommended products for current_page without showing the progress dialog.
     * Page 1 replaces the adapter data and later pages append to it.
     */
    public void getRecommendProduct() {
        HttpHelper.instance().mApi.getRecommendProduct(show_type, current_page, per_page)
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
                        // Ends a pull-to-refresh. A load-more is ended separately in the handlers
                        // below.
                        mRefreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycleCompact.bind(this).<BaseResponse<ComPageList<ProductBean>>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<ComPageList<ProductBean>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<ProductBean>> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            recommnedList = listBaseResponse.getData().getRows();
                            // Page 1 comes from initOperation or onRefresh and replaces the grid
                            // contents.
                            if (current_page == 1) {
                                homeDelicateAdapter.setNewData(recommnedList);
                            } else {
                                if (mRefreshLayout.isLoading())
                                    mRefreshLayout.finishLoadMore();
                                // A short page means the end of the data. Example: with per_page
                                // 10, a page of 7 rows sets no-more-data, while a full page of 10
                                // allows another load.
                                mRefreshLayout.setNoMoreData(recommnedList.size() < per_page);
                                homeDelicateAdapter.addData(recommnedList);
                            }
                        } else {
                            // A failed page above 1 is rolled back, so the next load-more asks for
                            // the same page again. The load-more is marked as failed.
                            if (current_page > 1) {
                                current_page--;
                                mRefreshLayout.finishLoadMore(false);
                            }
                            showMsg(listBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Same rollback as for an unsuccessful response, applied when the request
                        // itself errors.
                        if (current_page > 1) {
                            current_page--;
                            mRefreshLayout.finishLoadMore(false);
                        }
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }


    /**
     * Fills the headline marquee from the first page of up to 10 news items. The request arguments
     * are passed unchanged.
     */
    public void getNews() {
        HttpHelper.instance().mApi.getNewsContentList("", "1", "2", 1, 10)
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
                .compose(RxLifecycleCompact.bind(this).<BaseResponse<ComPageList<NewsBean>>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<ComPageList<NewsBean>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<NewsBean>> BaseResponse) throws Exception {
                        if (BaseResponse.isSuccess()) {
                            List<NewsBean> newsList = BaseResponse.getData().getRows();
                            List<String> info = new ArrayList<>();
                            // Every headline opens the express news list; the tapped position is
                            // not used.
                            if (newsList.size() > 0) {
                                for (int i = 0; i < newsList.size(); i++) {
                                    info.add(newsList.get(i).getName());

                                }
                                marqueeView.startWithList(info);
                                marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position, TextView textView) {
                                        ExpressNewsActivity.startExpressNewsActivity(mContext);
                                    }
                                });
                            } else {
                                // With no news rows, three fixed lines are shown instead. No click
                                // listener is set for them here.
                                info.add("欢迎来到虎居商城！");
                                info.add("2018虎居商城正式上线！");
                                info.add("虎居商城，全新的购物体验！");
                                marqueeView.startWithList(info);
                            }
                        } else {
                            showMsg(BaseResponse.getMsg());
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
     * Splits the navigation items into ViewPager pages of mPageSize, each page a GridView, and
     * adds one indicator dot per page to mPointsLayout.
     */
    public void setNavigationData(List<NavigationBarBeen> navigationBarBeenList) {
        // Example: 23 items with mPageSize 10 gives ceil(2.3) = 3 pages. The whole list, the page
        // index and the page size go to each page's NavGridViewAdpter.
        totalPage = (int) Math.ceil(navigationBarBeenList.size() * 1.0 / mPageSize);
        viewList = new ArrayList<View>();
        for (int i = 0; i < totalPage; i++) {
            // Inflated without a parent. The ViewPager adapter attaches it when the page is
            // instantiated.
            final GridView gridView = (GridView) LayoutInflater.from(mContext).inflate(R.layout.layout_gridview, null);
            gridView.setAdapter(new NavGridViewAdpter(mContext, navigationBarBeenList, i, mPageSize));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                        long arg3) {
                    // The tapped item is printed and its bar name is shown in a toast. The
                    // instanceof test also rejects null.
                    Object obj = gridView.getItemAtPosition(position);
                    if (obj != null && obj instanceof NavigationBarBeen) {
                        System.out.println(obj);
                        Toast.makeText(mContext, ((NavigationBarBeen) obj).getBar_name(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            viewList.add(gridView);
        }

        //设置ViewPager适配器
        mNavViewpager.setAdapter(new MyViewPagerAdapter(viewList));

        // The first dot starts selected, matching the ViewPager's initial page 0.
        ivPoints = new ImageView[totalPage];
        for (int i = 0; i < totalPage; i++) {
            ivPoints[i] = new ImageView(mContext);
            if (i == 0) {
                ivPoints[i].setImageResource(R.mipmap.radio_s);
            } else {
                ivPoints[i].setImageResource(R.mipmap.radio);
            }
            //设置指示点的内边距
            ivPoints[i].setPadding(8, 8, 8, 8);
            mPointsLayout.addView(ivPoints[i]);
        }

        mNavViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one dot, the one at the selected page, uses the selected image.
                for (int i = 0; i < totalPage; i++) {
                    if (i == position) {
                        ivPoints[i].setImageResource(R.mipmap.radio_s);
                    } else {
                        ivPoints[i].setImageResource(R.mipmap.radio);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 填充ViewPager的数据适配器
     *
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        /**
         * Serves prebuilt page views. Each page object is its own View, so no pages are created or
         * inflated here.
         */
        private List<View> viewList;

        public MyViewPagerAdapter(List<View> viewList) {
            this.viewList = viewList;
        }

        @Override
        public int getCount() {
            return viewList != null ? viewList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same View instance is added again when a page returns, because views are kept in
            // viewList rather than recreated.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. It stays in viewList for reuse.
            container.removeView((View) object);
        }
    }

    /**
     * Milliseconds for the next countdown, computed in setSeckillData.
     */
    private long time;

    /**
     * Shows the first sale in the list and starts a countdown to its end if it is running, or to
     * its start if it has not begun. The block is hidden when there is no sale or the first one
     * has ended.
     */
    private void setSeckillData(List<SecKillBeen> data) {
        // The old timer is cancelled first, so refetches never leave two timers writing to the
        // same views.
        if (countDownTime != null) {
            countDownTime.cancel();
        }
        if (data == null || data.size() == 0) {
            killLayout.setVisibility(View.GONE);
        } else {
            killLayout.setVisibility(View.VISIBLE);
            // Only the first sale is used; its goods replace the horizontal list.
            SecKillBeen secKillBeen = data.get(0);
            homeSeckillAdapter.setNewData(secKillBeen.getGoodsList());
            final DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

            // Both dates must match "yyyy-MM-dd HH:mm:ss". A parse failure throws inside the
            // subscriber and ends in the connection failure message.
            DateTime startTime = DateTime.parse(secKillBeen.getAct_date_start(), format);
            DateTime endTime = DateTime.parse(secKillBeen.getAct_date_end(), format);
            DateTime nowTime = new DateTime();
            // Example: start 10:00, end 12:00. At 09:30 the else branch counts 1,800,000 ms to the
            // start. At 11:00 this branch counts 3,600,000 ms to the end. At or after 12:00 the
            // block is hidden. A time exactly at the start falls through to the else branch with a
            // zero duration.
            if (nowTime.isAfter(startTime) && nowTime.isBefore(endTime)) {
                //在秒杀之间
                beginState.setText("进行中");
                Duration d = new Duration(nowTime, endTime);
                time = d.getMillis();

            } else if (!nowTime.isBefore(endTime)) {
                // The goods list has already been replaced above, and no timer is started.
                killLayout.setVisibility(View.GONE);
                return;
            } else {
                //秒杀未在进行中，倒数到开始时间
                beginState.setText("后开始");
                Duration d = new Duration(nowTime, startTime);
                time = d.getMillis();
            }
            // When the timer expires, onFinish refetches the sale.
            countDownTime = new MyCount(time, 1000);
            countDownTime.start();
        }
    }


    /**
     * Cancelling here stops onTick from writing to countdown views after they are unbound. Setting
     * the field to null keeps setSeckillData from cancelling a stale timer.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTime != null) {
            countDownTime.cancel();//视图销毁时，停止倒数
            countDownTime = null;
        }
    }

    /**
     * One Gson instance, reused for every navigation tap.
     */
    private Gson mGson = new Gson();

    /**
     * Items with an empty bar_param do nothing. Otherwise the JSON is parsed into NavigationType
     * and its alias picks the destination. Aliases not listed in the switch do nothing.
     */
    public void navJump(NavigationBarBeen navigationBarBeen) {
        String param = navigationBarBeen.getBar_param();
        if (TextUtils.isEmpty(param)) {
            return;
        }
        // The alias must be non-null, because a switch on a null String throws
        // NullPointerException.
        NavigationType navigationType = mGson.fromJson(param, NavigationType.class);
        switch (navigationType.getAlias()) {
            // These six aliases open the same channel screen, which receives the parsed type and
            // the item's display name.
            case "jiaju":
            case "jiancai":
            case "jiajujiashi":
            case "dianqi":
            case "zhineng":
            case "furniture":
                FirstChannelActivity.startFirstChannelActivity(mContext, navigationType, navigationBarBeen.getBar_name());
                break;
            case "zixun":
                //跳转新闻
                ZixunNewsActivity.startNewsActivity(mContext);
                break;
            case "qiandao":
                // This pattern recurs below: logged-out users are sent to login instead of the
                // requested screen.
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    SignInActivity.startSignInActivity(mContext);
                }
                break;
            case "zhuce":
                // A logged-in user is switched to tab 4 of the host activity. This cast and the
                // other changeTable calls require the fragment to be hosted by MainActivity.
                if (UserPreferenceUtil.isLogin()) {
                    ((MainActivity) getActivity()).changeTable(4);
                } else {
                    RegisterActivity.startRegisterActivity(getActivity());
                }
                break;
            case "lingjuan":
                GetCouponActivity.start(mContext);
                break;
            case "miaosha":
                SecKillActivity.startSecKillActivity(mContext);
                break;
            case "dianpu":
                StoreListActivity.startStoreListActivity(mContext, null, "1");
                break;
            case "pindan":
                PindanActivity.startPindanActivity(mContext);
                break;
            case "kanjia":
                BargainListActivity.startAct(mContext);
                break;
            case "kuaibao":
                ExpressNewsActivity.startExpressNewsActivity(mContext);
                break;
            // Switches the host MainActivity to tab 3.
            case "gouwuche":

                ((MainActivity) getActivity()).changeTable(3);
                break;
            case "huiyuanzhongxin":
                ((MainActivity) getActivity()).changeTable(4);
                break;
            // This alias is matched but has no action.
            case "zhaoshangruzhu":
                break;
            case "denglu":
                LoginActivity.startLoginActivity(mContext);
                break;
            case "super":
                FCodeActivity.startAct(mContext);
                break;
            // Switches the host MainActivity to tab 1.
            case "quanbufeilei":
                ((MainActivity) getActivity()).changeTable(1);
                break;
            case "dingdan":
                OrderListActivity.start(mContext);
                break;
            case "hongbao":
                MyRedBags2Activity.startMyRedBagsActivity(mContext);
                break;
            case "youhuiquan":
                MyCoupon2Activity.startMyCouponTwoActivity(mContext);
                break;
            case "jifen":
                MyIntegralActivity.startMyIntegralActivity(mContext);
                break;
            case "pingjia":
                MyEvaluationActivity.startMyEvaluateActivity(mContext, 0);
                break;
            // The login gate applies to the lottery, treasure hunt, address, follow, message and
            // promotion aliases, and to the two personal group-buy and bargain aliases below.
            case "choujiang":
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    MyLuckdrawActivity.start(mContext);
                }
                break;
            case "xunbao":
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    MyTreasureHuntActivity.start(mContext);
                }
                break;
            case "shouhuodizhi":
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    ManageAddressActivity.startManageAddressActivity(mContext);
                }
                break;
            case "guanzhu":
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    MyConcernActivity.startMyConcernActivity(mContext);
                }
                break;
            case "xiaoxi":
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    MessageCenterActivity.start(mContext);
                }
                break;
            case "tuiguang":
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    MyExtensionActivity.start(mContext);
                }
                break;
            // This alias is matched but has no action.
            case "tuiguangyouli":
                break;
            case "wodepindan":
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    MyPindanActivity.startAct(mContext, 0);
                }
                break;
            case "wodekanjia":
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    MyBargainActivity.startAct(mContext, 0);
                }
                break;
        }
    }
}
