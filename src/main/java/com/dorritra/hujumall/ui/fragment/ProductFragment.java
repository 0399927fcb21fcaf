/*
 * Drives the main product page of a product-detail screen. The host activity passes a
 * ProductDetailBean to setDetailData, which fills the banner, name, prices, store, coupons and
 * promotion rows, and builds three tabbed child fragments below a slide-up details layout.
 * setUiBySku repaints every price and activity block for one SKU and starts CountDownTimer
 * subclasses for seckill, group-buy or bargain deadlines; onDestroyView cancels them all. The
 * delivery address and freight are loaded at start and fetched again whenever the user picks
 * another area. Network calls run on the io scheduler, report on the main thread and are disposed
 * when the view is destroyed.
 */
package com.dorritra.hujumall.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.ActivityBean;
import com.dorritra.hujumall.data.been.ActivityMultipleItem;
import com.dorritra.hujumall.data.been.ActivityRuleBean;
import com.dorritra.hujumall.data.been.AddressBean;
import com.dorritra.hujumall.data.been.AreaBean;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CommentBeen;
import com.dorritra.hujumall.data.been.CommentWrap2Been;
import com.dorritra.hujumall.data.been.CommodityBean;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.CouponBeen;
import com.dorritra.hujumall.data.been.ExpStoreBeen;
import com.dorritra.hujumall.data.been.FreightInfoBean;
import com.dorritra.hujumall.data.been.IBaseData;
import com.dorritra.hujumall.data.been.PindanMember;
import com.dorritra.hujumall.data.been.ProductDetailBean;
import com.dorritra.hujumall.data.been.ReceivingAddress;
import com.dorritra.hujumall.data.been.SecKillBeen;
import com.dorritra.hujumall.data.been.StoreBean;
import com.dorritra.hujumall.data.been.TabEntity;
import com.dorritra.hujumall.data.param.CommodityParam;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.http.api.ApiException;
import com.dorritra.hujumall.ui.activity.ActWebviewActivity;
import com.dorritra.hujumall.ui.activity.BargainDetail2Activity;
import com.dorritra.hujumall.ui.activity.ExperienceStoreActivity;
import com.dorritra.hujumall.ui.activity.Instructions2Activity;
import com.dorritra.hujumall.ui.activity.LoginActivity;
import com.dorritra.hujumall.ui.activity.PhotoPreviewActivity;
import com.dorritra.hujumall.ui.activity.PindanDetailActivity;
import com.dorritra.hujumall.ui.activity.ProductDetailActivity;
import com.dorritra.hujumall.ui.activity.PromotionProductListActivity;
import com.dorritra.hujumall.ui.adapter.DialogPindanPersonAdapter;
import com.dorritra.hujumall.ui.adapter.DialogPromotionAdapter;
import com.dorritra.hujumall.ui.adapter.EvaluationPicAdapter;
import com.dorritra.hujumall.utils.CommonUtil;
import com.dorritra.hujumall.utils.DataUtil;
import com.dorritra.hujumall.utils.GlideImageLoader;
import com.dorritra.hujumall.utils.LocationUtil;
import com.dorritra.hujumall.utils.SystemUtil;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.dorritra.hujumall.widget.CircleImageView;
import com.dorritra.hujumall.widget.CountdownTextView;
import com.dorritra.hujumall.widget.CouponDialog;
import com.dorritra.hujumall.widget.ProductSkuDialog;
import com.dorritra.hujumall.widget.SlideDetailsLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Expects ProductDetailActivity as its host. It listens to the SlideDetailsLayout so that opening
 * the lower details panel can lock the parent pager and swap the activity's title bar for its
 * tabs.
 */
public class ProductFragment extends BaseFragment implements SlideDetailsLayout.OnSlideDetailsListener {

    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.goto_store_layout)
    LinearLayout gotoStoreLayout;
    @BindView(R.id.store_logo)
    ImageView storeLogo;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.store_lab)
    TextView storeLab;
    @BindView(R.id.goods_score)
    TextView goodsScore;
    @BindView(R.id.service_score)
    TextView serviceScore;
    @BindView(R.id.logistics_score)
    TextView logisticsScore;
    @BindView(R.id.branch_store)
    TextView branchStore;
    @BindView(R.id.experience_store_layout)
    LinearLayout mExperienceStoreLayout;
    @BindView(R.id.assessment_num)
    TextView assessmentNum;
    @BindView(R.id.all_comment_layout)
    LinearLayout allCommentLayout;
    @BindView(R.id.common_tablayout)
    CommonTabLayout commonTablayout;
    @BindView(R.id.img_indicate)
    ImageView imgIndicate;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.txt_indicate)
    TextView txtIndicate;
    @BindView(R.id.sv_goods_info)
    ScrollView svGoodsInfo;
    @BindView(R.id.ll_pull_up)
    LinearLayout llPullUp;
    @BindView(R.id.product_banner)
    Banner vpBanner;
    @BindView(R.id.good_rate)
    TextView goodRate;
    @BindView(R.id.scan_num)
    TextView scanNum;
    @BindView(R.id.concern_num)
    TextView concernNum;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.address_detail)
    TextView addressDetail;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.pro_score)
    SimpleRatingBar mProScore;
    @BindView(R.id.comment_username)
    TextView mCommentUsername;
    @BindView(R.id.product_property)
    TextView mProductProperty;
    @BindView(R.id.comment_content)
    TextView mCommentContent;
    @BindView(R.id.rlv_commentimg)
    RecyclerView mRlvCommentimg;
    @BindView(R.id.assessment_layout)
    LinearLayout assessmentLayout;
    @BindView(R.id.cuxiao_layout)
    LinearLayout cuxiaoLayout;
    @BindView(R.id.promotion_layout)
    LinearLayout promotionLayout;
    @BindView(R.id.head_img)
    ImageView mHeadImg;
    @BindView(R.id.assessment_content_layout)
    LinearLayout assessmentContentLayout;
    @BindView(R.id.no_comments)
    TextView noComments;
    @BindView(R.id.fab_up_slide)
    FloatingActionButton fabUpSlide;
    @BindView(R.id.style_kind)
    TextView styleKind;
    @BindView(R.id.lab_zhengpin)
    TextView labZhengpin;
    @BindView(R.id.lab_qitian)
    TextView labQitian;
    @BindView(R.id.lab_shangmen)
    TextView labShangmen;
    @BindView(R.id.discount_kind)
    TextView discountKind;
    @BindView(R.id.discount_kind_layout)
    LinearLayout discountKindLayout;
    @BindView(R.id.style_kind_layout)
    LinearLayout styleKindLayout;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.location_layout)
    LinearLayout locationLayout;
    @BindView(R.id.freight_layout)
    LinearLayout freightLayout;
    @BindView(R.id.vf)
    ViewFlipper mVf;
    @BindView(R.id.lab_xianxia)
    TextView labXianxia;
    @BindView(R.id.attention_layout)
    LinearLayout attentionLayout;
    @BindView(R.id.store_attention)
    TextView storeAttention;
    @BindView(R.id.coupon_one)
    TextView couponOne;
    @BindView(R.id.coupon_two)
    TextView couponTwo;
    @BindView(R.id.coupon_three)
    TextView couponThree;
    @BindView(R.id.coupon_layout)
    LinearLayout couponLayout;
    @BindView(R.id.divider_experience)
    View dividerExperience;
    @BindView(R.id.divider_lingquan)
    View dividerLingquan;
    @BindView(R.id.f_code_price_layout)
    LinearLayout fCodePriceLayout;
    @BindView(R.id.f_code_price)
    TextView fCodePrice;
    @BindView(R.id.f_lab)
    TextView fLab;
    @BindView(R.id.bg_countdown_day)
    TextView mBgCountdownDay;
    @BindView(R.id.bg_countdown_hour)
    TextView mBgCountdownHour;
    @BindView(R.id.bg_countdown_minute)
    TextView mBgCountdownMinute;
    @BindView(R.id.bg_countdown_second)
    TextView mBgCountdownSecond;
    @BindView(R.id.kanjia)
    TextView kanjia;
    @BindView(R.id.bargain_layout)
    LinearLayout mBargainLayout;
    @BindView(R.id.bargain_price)
    TextView mBargainPrice;
    @BindView(R.id.now_count)
    TextView mNowCount;
    @BindView(R.id.all_count)
    TextView mAllCount;
    @BindView(R.id.kaituan)
    TextView kaituan;
    @BindView(R.id.group_buying_layout1)
    LinearLayout mGroupBuyingLayout1;
    @BindView(R.id.group_price1)
    TextView mGroupPrice1;
    @BindView(R.id.original_price1)
    TextView mOriginalPrice1;
    @BindView(R.id.pindan_log)
    TextView mPindanLog;
    @BindView(R.id.show_more)
    TextView showMore;
    @BindView(R.id.gp_countdown_day)
    TextView mGpCountdownDay;
    @BindView(R.id.gp_countdown_hour)
    TextView mGpCountdownHour;
    @BindView(R.id.gp_countdown_minute)
    TextView mGpCountdownMinute;
    @BindView(R.id.gp_countdown_second)
    TextView mGpCountdownSecond;
    @BindView(R.id.remain_count)
    TextView mRemainCount;
    @BindView(R.id.product_suite_layout)
    LinearLayout mProductSuiteLayout;
    @BindView(R.id.pindan_act_layout)
    LinearLayout mPindanActLayout;
    @BindView(R.id.act_rule_layout)
    LinearLayout mActRuleLayout;
    @BindView(R.id.suite_name)
    TextView mSuiteName;
    @BindView(R.id.rule_one)
    TextView mRuleOne;
    @BindView(R.id.rule_two)
    TextView mRuleTwo;
    @BindView(R.id.rule_three)
    TextView mRuleThree;
    @BindView(R.id.assessment_title_layout)
    LinearLayout mAssessmentTitleLayout;
    @BindView(R.id.rule_four)
    TextView mRuleFour;
    @BindView(R.id.rule_name)
    TextView mRuleName;
    @BindView(R.id.seckill_layout)
    LinearLayout mSeckillLayout;
    @BindView(R.id.sale_price)
    TextView mSalePrice;
    @BindView(R.id.original_price)
    TextView mOriginalPrice;
    @BindView(R.id.sv_switch)
    SlideDetailsLayout svSwitch;
    @BindView(R.id.expect_seckill_layout)
    LinearLayout mExpectSeckillLayout;
    @BindView(R.id.original_price2)
    TextView mOriginalPrice2;
    @BindView(R.id.expect_time)
    TextView mExpectTime;
    @BindView(R.id.cuxiaoprice_lab)
    TextView mCuxiaopriceLab;
    @BindView(R.id.miaosha_log)
    ImageView mMiaoshaLog;
    @BindView(R.id.miaosha_log2)
    ImageView mMiaoshaLog2;
    @BindView(R.id.countdown_hour)
    TextView mCountdownHour;
    @BindView(R.id.countdown_minute)
    TextView mCountdownMinute;
    @BindView(R.id.countdown_second)
    TextView mCountdownSecond;
    //滚动视图底部tab的标题
    private String[] mTitles = {"商品介绍", "规格参数", "服务说明"};
    //滚动视图底部tab的集合
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Parts of the last ProductDetailBean passed to setDetailData. setProductData and the click
     * handlers read them, and most of those readers assume setDetailData has already run.
     */
    private ProductDetailBean mProductDetailInfo;
    private StoreBean mStoreBean;
    private ExpStoreBeen mExpStoreBeen;
    private List<CommoditySku> SkuList;
    private CommodityBean mCommodityBean;

    /**
     * SKU id read from the launching intent under the key sku_id; getFreight sends it together
     * with area_code.
     */
    private String id;

    /**
     * Child fragments for the three tabs, kept in the same order as mTitles so that a tab position
     * indexes straight into this list. currentFragment is whichever one switchFragment last
     * targeted.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private BaseFragment currentFragment;
    private FragmentManager fragmentManager;

    private ProductDetailActivity activity;

    /**
     * Banner image URLs. The same list instance is handed to the banner and to the photo preview,
     * so setUiBySku clears and refills it instead of replacing it.
     */
    private List<String> images = new ArrayList<>();

    /**
     * Province, city and district tree for the area chooser. initOperation or getArea fills it on
     * the io scheduler, and it stays null or empty until one of them finishes.
     */
    private List<AddressBean> mAddressBeans;

    /**
     * The suite chooser currently shown; putToCart dismisses it after a successful add.
     */
    private SuiteChoiceDialogFragment dialogFragment;

    /**
     * Coupons returned by getCoupon. It starts empty, so showCouponDialog has a list even before
     * the request answers.
     */
    private List<CouponBeen> mCouponBeenList = new ArrayList<>();

    private Gson mGson = new Gson();

    private BottomSheetDialog couponDialog;
    private ProductSkuDialog specificationsDialog;
    /**
     * One timer per activity kind. Each is cancelled before it is replaced, and again in
     * onDestroyView; the type passed to MyCount decides which views it updates.
     */
    private MyCount countDownTime, preCountDownTime, PindanDownTime, barCountDownTime;
    /**
     * Milliseconds left in the running seckill, group-buy or bargain window, overwritten by
     * whichever countdown started last. time2 holds the wait until a seckill begins.
     */
    private long time;
    private long time2;

    /**
     * Casts the host to ProductDetailActivity, so attaching to any other activity throws
     * ClassCastException. onStatucChanged later reaches into that activity's pager, title and tab
     * views through this reference.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ProductDetailActivity) context;
    }

    public static ProductFragment newInstance() {
        return new ProductFragment();
    }

    /**
     * Runs once the view is bound. It reads the SKU id, prepares the banner and the coupon slots,
     * and starts the default-address lookup that leads to the freight request.
     */
    @Override
    protected void initOperation() {
        id = getActivity().getIntent().getStringExtra("sku_id");
        // Loads the stored area data off the main thread. If the user opens the chooser before
        // this finishes, or it yields nothing, showAddressTwoDialog falls back to getArea.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                mAddressBeans = DataUtil.getAreaData();
            }
        });
        // The banner shows the shared images list without auto play. The list is still empty here;
        // setUiBySku fills it.
        vpBanner.setImages(images).setImageLoader(new GlideImageLoader()).isAutoPlay(false).updateBannerStyle(2);
        vpBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Passes the tapped index with the full list so the preview opens on the same
                // picture.
                PhotoPreviewActivity.startPhotoPreviewActivity(mContext, position, images);
            }
        });
        mRlvCommentimg.setNestedScrollingEnabled(false);
        //下拉监听
        svSwitch.setOnSlideDetailsListener(this);

        // Slots for the first three coupons, in display order. getCoupon indexes this list by each
        // coupon's position, so it must hold exactly these three before coupons arrive.
        viewList.add(couponOne);
        viewList.add(couponTwo);
        viewList.add(couponThree);

        // Starts the chain from address to area code to freight. canBuy later checks the resulting
        // freight text.
        getDefaultAddress();
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_product;
    }


    /**
     * Entry point from the host activity once detail data is loaded. It stores the bean's parts,
     * paints the page and then builds the tab fragments. Each call appends three fragments and
     * three tab entities. Views must already be bound, because commonTablayout is used directly.
     */
    public void setDetailData(ProductDetailBean product) {
        mProductDetailInfo = product;
        mStoreBean = product.getMerchant();
        mExpStoreBeen = product.getExperice();
        SkuList = product.getCommoditySkuList();
        mCommodityBean = product.getCommodity();

        setProductData();

        // Fragment order must match mTitles (introduction, specification parameters, service
        // explanation), because onTabSelect uses the tab position as the list index.
        fragmentList.add(ProductIntroduceFragment.newInstance(product.getSpu_introduce()));
        fragmentList.add(ProductIntroduceFragment.newInstance(product.getSpecification_param()));
        fragmentList.add(ProductIntroduceFragment.newInstance(product.getServe_explain()));

        for (String mTitle : mTitles) {
            mTabEntities.add(new TabEntity(mTitle, 0, 0));
        }

        // Tab entities carry only titles; both icon resources are passed as 0.
        commonTablayout.setTabData(mTabEntities);
        commonTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchFragment(fragmentList.get(position)).commit();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Shows the first tab at once. The commit is needed because switchFragment only builds the
        // transaction.
        switchFragment(fragmentList.get(0)).commit();
    }

    /**
     * Fills the fixed parts of the page: name and counters, the corner tag or side menu image over
     * the banner, SKU-specific UI through setUiBySku, coupons, the slogan and the store block. It
     * does nothing while the commodity or the store is missing. mExpStoreBeen and its area name
     * are read without a check, so the detail must carry an experience-store object.
     */
    public void setProductData() {
        if (mCommodityBean == null || mStoreBean == null)
            return;

        productName.setText(mCommodityBean.getCom_name());
        assessmentNum.setText("评价(" + mCommodityBean.getCom_conmment_num() + ")");
        goodRate.setText(mCommodityBean.getCom_goodnum_probability());
        scanNum.setText("" + mCommodityBean.getCom_page_view());
        concernNum.setText("" + mCommodityBean.getCom_sales_volumea());

        // Server timestamps in this method use this pattern. A string in another shape makes
        // DateTime.parse throw, which aborts the rest of the method.
        DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

        // A tag is drawn only when it has an image. If com_tag_is_long is "1", tag_is_long "1"
        // draws it always, and any other value draws it only between tag_time_start and
        // tag_time_end. Otherwise the tag must also be before com_tag_end_time. tag_location "1"
        // places it on the banner's top image; anything else places it on the bottom image.
        if (mProductDetailInfo.getTag() != null) {
            if (!TextUtils.isEmpty(mProductDetailInfo.getTag().getTag_img())) {
                if ("1".equals(mProductDetailInfo.getCommodity().getCom_tag_is_long())) {
                    if ("1".equals(mProductDetailInfo.getTag().getTag_is_long())) {
                        if ("1".equals(mProductDetailInfo.getTag().getTag_location())) {
                            Glide.with(mContext).load(mProductDetailInfo.getTag().getTag_img() + "?imageView2/0/w/800").into(vpBanner.getTopImage());
                        } else {
                            Glide.with(mContext).load(mProductDetailInfo.getTag().getTag_img() + "?imageView2/0/w/800/").into(vpBanner.getBottomImage());
                        }
                    } else {
                        //循环要开始和结束
                        if (!TextUtils.isEmpty(mProductDetailInfo.getTag().getTag_time_start())) {
                            // An empty start time skips the tag. The end time is read only when a
                            // start exists. Both bounds are exclusive, so the tag is hidden at
                            // exactly its start or end instant.
                            DateTime startTime = DateTime.parse(mProductDetailInfo.getTag().getTag_time_start(), format);
                            DateTime endTime = DateTime.parse(mProductDetailInfo.getTag().getTag_time_end(), format);
                            DateTime nowTime = new DateTime();

                            if (nowTime.isAfter(startTime) && nowTime.isBefore(endTime)) {
                                if ("1".equals(mProductDetailInfo.getTag().getTag_location())) {
                                    Glide.with(mContext).load(mProductDetailInfo.getTag().getTag_img() + "?imageView2/0/w/800").into(vpBanner.getTopImage());
                                } else {
                                    Glide.with(mContext).load(mProductDetailInfo.getTag().getTag_img() + "?imageView2/0/w/800").into(vpBanner.getBottomImage());
                                }
                            }
                        }
                    }
                } else {
                    //常规；
                    DateTime endTime = DateTime.parse(mProductDetailInfo.getCommodity().getCom_tag_end_time(), format);
                    DateTime nowTime = new DateTime();

                    // Once com_tag_end_time has passed, the tag is skipped whatever its own flags
                    // say.
                    if (nowTime.isBefore(endTime)) {
                        if ("1".equals(mProductDetailInfo.getTag().getTag_is_long())) {
                            if ("1".equals(mProductDetailInfo.getTag().getTag_location())) {
                                Glide.with(mContext).load(mProductDetailInfo.getTag().getTag_img() + "?imageView2/0/w/800").into(vpBanner.getTopImage());
                            } else {
                                Glide.with(mContext).load(mProductDetailInfo.getTag().getTag_img() + "?imageView2/0/w/800/").into(vpBanner.getBottomImage());
                            }
                        } else {
                            DateTime startTime = DateTime.parse(mProductDetailInfo.getTag().getTag_time_start(), format);
                            DateTime endTime2 = DateTime.parse(mProductDetailInfo.getTag().getTag_time_end(), format);
                            DateTime nowTime2 = new DateTime();

                            if (nowTime2.isAfter(startTime) && nowTime2.isBefore(endTime2)) {
                                if ("1".equals(mProductDetailInfo.getTag().getTag_location())) {
                                    Glide.with(mContext).load(mProductDetailInfo.getTag().getTag_img() + "?imageView2/0/w/800").into(vpBanner.getTopImage());
                                } else {
                                    Glide.with(mContext).load(mProductDetailInfo.getTag().getTag_img() + "?imageView2/0/w/800").into(vpBanner.getBottomImage());
                                }
                            }
                        }
                    }
                }
            }
        } else if (mProductDetailInfo.getMenu() != null && !TextUtils.isEmpty(mProductDetailInfo.getMenu().getModel_ing())) {
            // com_pro_is_long "1" shows the menu image without a time check; any other value shows
            // it only before com_pro_end_time.
            if ("1".equals(mProductDetailInfo.getCommodity().getCom_pro_is_long())) {
                Glide.with(mContext).load(mProductDetailInfo.getMenu().getModel_ing()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();
                        ViewGroup.LayoutParams para = vpBanner.getRightImage().getLayoutParams();
                        // The right image is sized from the loaded bitmap using integer
                        // arithmetic. Example: with a 1080 px screen and a 400x200 bitmap, width
                        // is 1080*400/800 = 540 and height is dp2px(200*350/800) = dp2px(87); the
                        // .5 is dropped before the dp conversion.
                        para.width = SystemUtil.getInstance().getScreenWidth() * imageWidth/800;
                        para.height = SystemUtil.dp2px(imageHeight * 350/800);

                        vpBanner.getRightImage().setImageBitmap(resource);
                    }
                });
            } else {
                DateTime endTime = DateTime.parse(mProductDetailInfo.getCommodity().getCom_pro_end_time(), format);
                DateTime nowTime = new DateTime();

                if (nowTime.isBefore(endTime)) {
                    Glide.with(mContext).load(mProductDetailInfo.getMenu().getModel_ing()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            int imageWidth = resource.getWidth();
                            int imageHeight = resource.getHeight();
                            ViewGroup.LayoutParams para = vpBanner.getRightImage().getLayoutParams();
                            para.width = SystemUtil.getInstance().getScreenWidth() * imageWidth/800;
                            para.height = SystemUtil.dp2px(imageHeight * 350/800);

                            vpBanner.getRightImage().setImageBitmap(resource);
                        }
                    });
                }
            }
        }

        // The SKU embedded in the commodity is painted first; later selections reach setUiBySku
        // directly.
        setUiBySku(mCommodityBean.getCommoditySku());

        // Coupons are requested with the commodity id once the commodity is known.
        getCoupon(mCommodityBean.getCom_id());

        // Slogan precedence: the first SKU promotion's prom_slogan wins, then the commodity's
        // com_slogan; with neither, the row is hidden. Only index 0 of the promotion list is
        // consulted.
        if (mProductDetailInfo.getSkuPromotionList() != null && mProductDetailInfo.getSkuPromotionList().size() > 0 &&
                !TextUtils.isEmpty(mProductDetailInfo.getSkuPromotionList().get(0).getProm_slogan())) {
            discountKind.setText(mProductDetailInfo.getSkuPromotionList().get(0).getProm_slogan());
            discountKindLayout.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(mProductDetailInfo.getCommodity().getCom_slogan())) {
            discountKind.setText(mProductDetailInfo.getCommodity().getCom_slogan());
            discountKindLayout.setVisibility(View.VISIBLE);
        } else {
            discountKindLayout.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(mStoreBean.getMer_store_logo()).error(R.mipmap.changad_default).into(storeLogo);
        storeName.setText(mStoreBean.getMer_store_name());
        storeLab.setText(mStoreBean.getMer_store_type_name());
        // Store grades arrive as strings and are halved for display with one decimal, so "9" shows
        // 4.5. An empty grade shows 0.0, and a non-numeric one makes parseFloat throw.
        if (TextUtils.isEmpty(mStoreBean.getMer_sku_grade())) {
            goodsScore.setText(String.format("商品 %.1f", 0.0));
        } else {
            goodsScore.setText(String.format("商品 %.1f", (Float.parseFloat(mStoreBean.getMer_sku_grade()) / 2.0)));
        }
        if (TextUtils.isEmpty(mStoreBean.getMer_grade())) {
            serviceScore.setText(String.format("服务 %.1f", 0.0));
        } else {
            serviceScore.setText(String.format("服务 %.1f", (Float.parseFloat(mStoreBean.getMer_grade()) / 2.0)));
        }

        if (TextUtils.isEmpty(mStoreBean.getMer_express_grade())) {
            logisticsScore.setText(String.format("物流 %.1f", 0.0));
        } else {
            logisticsScore.setText(String.format("物流 %.1f", (Float.parseFloat(mStoreBean.getMer_express_grade()) / 2.0)));
        }

        // The experience-store row and its divider are shown only when the store has a name.
        if (TextUtils.isEmpty(mExpStoreBeen.getExp_name())) {
            mExperienceStoreLayout.setVisibility(View.GONE);
            dividerExperience.setVisibility(View.GONE);
        } else {
            mExperienceStoreLayout.setVisibility(View.VISIBLE);
            dividerExperience.setVisibility(View.VISIBLE);
            branchStore.setText(mExpStoreBeen.getExp_name());
        }

        // The follow label text doubles as state: onViewClicked chooses follow or unfollow by
        // checking this label for the followed wording.
        if (mStoreBean.getFollow_count() > 0) {
            storeAttention.setText("已关注店铺");
        } else {
            storeAttention.setText("关注店铺");
        }
        // Commas are removed from the area name before the street address is appended, so "A,B,C"
        // and "Road 1" show "ABCRoad 1".
        String addr = mExpStoreBeen.getExp_area_name().replace(",", "");
        addressDetail.setText(String.format("%s%s", addr, mExpStoreBeen.getExp_area_address()));
        distance.setText(String.format("距离%s", CommonUtil.switchDistance(mExpStoreBeen.getDistance())));
    }

    /**
     * The SKU currently painted. The click handlers, the timers' onFinish and cutdowngoing read
     * it, so it must be set before any of them run.
     */
    private CommoditySku currentSku;

    /**
     * Repaints everything that depends on one SKU. Branch order matters: is_seckill_event "0" with
     * neither share nor bargain, then "1", then "2", then a group-buy share, then a bargain, and
     * finally a plain fallback. Each branch sets only the layouts it names; layouts it leaves
     * alone keep their state from an earlier call. Images, the selected-spec text and up to three
     * promotion rows are refreshed in every case.
     */
    @SuppressLint("DefaultLocale")
    public void setUiBySku(final CommoditySku commoditySku) {
        currentSku = commoditySku;

        // The suite entry is shown whenever the SKU has any suite promotion, independent of the
        // activity branches below.
        if (commoditySku.getPromotionListTZ() != null && commoditySku.getPromotionListTZ().size() > 0) {
            mProductSuiteLayout.setVisibility(View.VISIBLE);
        } else {
            mProductSuiteLayout.setVisibility(View.GONE);
        }

        // The promotional-price label appears whenever plum_onsale is positive; the "2" branch
        // hides it again.
        if (commoditySku.getPlum_onsale() > 0) {
            mCuxiaopriceLab.setVisibility(View.VISIBLE);
        } else {
            mCuxiaopriceLab.setVisibility(View.GONE);
        }

        // Only the string "0" takes this branch. A null or unknown flag with no share or bargain
        // falls to the final else, which shows the undiscounted price.
        if ("0".equals(commoditySku.getIs_seckill_event()) &&
                commoditySku.getShare() == null && commoditySku.getBargain() == null) {
            mBargainLayout.setVisibility(View.GONE);
            mGroupBuyingLayout1.setVisibility(View.GONE);
            mPindanActLayout.setVisibility(View.GONE);
            mActRuleLayout.setVisibility(View.GONE);
            mSeckillLayout.setVisibility(View.GONE);
            mExpectSeckillLayout.setVisibility(View.GONE);

            // Example: selling price 99.0 and plum_onsale 10 give "¥ 89.00"; changTVsize then
            // shrinks the yen sign and the decimals.
            productPrice.setText(changTVsize(String.format("¥ %.2f", commoditySku.getSku_selling_price() - commoditySku.getPlum_onsale())));
        } else if ("1".equals(commoditySku.getIs_seckill_event())) {
            //普通秒杀
            SecKillBeen secKillBeen = commoditySku.getSeckillEvent();
            // A seckill needs an act_id. Without one, both seckill layouts are hidden and the
            // price text keeps its previous value.
            if (secKillBeen != null && !TextUtils.isEmpty(secKillBeen.getAct_id())) {
                DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                DateTime startTime = DateTime.parse(secKillBeen.getProm_time_start(), format);
                DateTime endTime = DateTime.parse(secKillBeen.getProm_time_end(), format);
                DateTime nowTime = new DateTime();

                // Inside the window (exclusive bounds) the live countdown starts, and before it a
                // pre-countdown runs. After the window, this branch changes neither the layouts
                // nor the price.
                if (nowTime.isAfter(startTime) && nowTime.isBefore(endTime)) {
                    //进行中 才需要倒计时
                    mSeckillLayout.setVisibility(View.VISIBLE);

                    if (countDownTime != null) {
                        countDownTime.cancel();
                    }
                    // Example: 1 h 30 min remaining gives 5,400,000 ms. Type 2 writes this into
                    // the hour, minute and second views only, with hours not wrapped at 24.
                    Duration d = new Duration(nowTime, endTime);
                    time = d.getMillis();

                    countDownTime = new MyCount(time, 1000, 2, null, mCountdownHour, mCountdownMinute, mCountdownSecond);
                    countDownTime.start();

                    productPrice.setText(changTVsize(String.format("¥ %.2f", commoditySku.getSku_selling_price() - commoditySku.getPlum_onsale())));
                    mSalePrice.setText(String.format("¥%.2f", commoditySku.getSku_selling_price() - commoditySku.getPlum_onsale()));
                    mOriginalPrice.setText(String.format("¥%.2f", commoditySku.getSku_selling_price()));
                    mOriginalPrice.getPaint().setFlags(mOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                } else if (nowTime.isBefore(startTime)) {
                    Duration d = new Duration(nowTime, startTime);
                    time2 = d.getMillis();
                    if (preCountDownTime != null) {
                        preCountDownTime.cancel();
                    }
                    // Type 1 shows no digits. Its only job is to fire onFinish at the start time,
                    // which switches to the live seckill through cutdowngoing.
                    preCountDownTime = new MyCount(time2, 1000, 1, null, null, null, null);
                    preCountDownTime.start();

                    mExpectSeckillLayout.setVisibility(View.VISIBLE);
                    productPrice.setText(changTVsize(String.format("¥ %.2f", commoditySku.getSku_selling_price())));

                    mOriginalPrice2.setText(String.format("¥%.2f", commoditySku.getSku_selling_price()));

                    mExpectTime.setText(String.format("预计%s开始", secKillBeen.getAct_date_start()));
                }
            } else {
                mSeckillLayout.setVisibility(View.GONE);
                mExpectSeckillLayout.setVisibility(View.GONE);
            }

        } else if ("2".equals(commoditySku.getIs_seckill_event())) {
            //入圈价
            fCodePriceLayout.setVisibility(View.VISIBLE);
            // The "2" case shows the discounted value in fCodePrice, while the main price line
            // keeps the full selling price.
            mCuxiaopriceLab.setVisibility(View.GONE);
            fLab.setVisibility(View.VISIBLE);
            fCodePrice.setText(String.format("¥ %.2f", commoditySku.getSku_selling_price() - commoditySku.getPlum_onsale()));
            productPrice.setText(changTVsize(String.format(getString(R.string.comm_price_format), "" + commoditySku.getSku_selling_price())));

            mBargainLayout.setVisibility(View.GONE);
            mGroupBuyingLayout1.setVisibility(View.GONE);
            mPindanActLayout.setVisibility(View.GONE);
            mActRuleLayout.setVisibility(View.GONE);
        } else if (commoditySku.getShare() != null && !TextUtils.isEmpty(commoditySku.getShare().getSha_id())) {
            //拼单
            mPindanActLayout.setVisibility(View.VISIBLE);
            // Group-buy branch. The act-rule row is tagged "1" so its click opens the group-buy
            // rules, and the headline price becomes the share's now_price.
            mGroupBuyingLayout1.setVisibility(View.VISIBLE);
            mActRuleLayout.setVisibility(View.VISIBLE);
            mActRuleLayout.setTag("1");

            mGroupPrice1.setText("¥" + commoditySku.getShare().getNow_price());
            mOriginalPrice1.setText("¥" + commoditySku.getSku_selling_price());
            mOriginalPrice1.getPaint().setFlags(mOriginalPrice1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mPindanLog.setText(commoditySku.getShare().getSha_join_count() + "人拼单");

            productPrice.setText(changTVsize(String.format(getString(R.string.comm_price_format), commoditySku.getShare().getNow_price())));

            DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            DateTime startTime = DateTime.parse(commoditySku.getShare().getSha_start_time(), format);
            DateTime endTime = DateTime.parse(commoditySku.getShare().getSha_end_time(), format);
            DateTime nowTime = new DateTime();

            // Outside the share window the main price reverts to the selling price and the price
            // block is hidden, but the rule rows and the participant list below are still filled.
            if (nowTime.isAfter(startTime) && nowTime.isBefore(endTime)) {
                if (PindanDownTime != null) {
                    PindanDownTime.cancel();
                }
                Duration d = new Duration(nowTime, endTime);
                time = d.getMillis();
                PindanDownTime = new MyCount(time, 1000, 3, mGpCountdownDay, mGpCountdownHour, mGpCountdownMinute, mGpCountdownSecond);
                PindanDownTime.start();
            } else {
                productPrice.setText(changTVsize(String.format(getString(R.string.comm_price_format), "" + commoditySku.getSku_selling_price())));
                mGroupBuyingLayout1.setVisibility(View.GONE);
            }

            mRuleName.setText("拼单玩法");
            mRuleOne.setText("① 开团/参团");
            mRuleTwo.setText("② 邀请好友拼单");
            mRuleThree.setText("③ 满员拼单成功发货");
            mRuleFour.setText("到期拼单失败则退款");

            // The current-participants counter is hidden at zero; otherwise the count is coloured
            // through an HTML font tag.
            if (commoditySku.getShare().getCount_now() == 0) {
                mNowCount.setVisibility(View.GONE);
            } else {
                mNowCount.setVisibility(View.VISIBLE);
                String textStr = "<font color=\"#F9860A\">" + commoditySku.getShare().getCount_now() + "</font>人正在拼单,";
                mNowCount.setText(Html.fromHtml(textStr));
            }
            mAllCount.setText(String.format("已有%s人参与", commoditySku.getShare().getCount_all()));
            // With no open groups, the kaituan button is shown and tagged "1" or "0" from
            // is_share, which onViewClicked uses to view or start a group. With groups, they fill
            // the flipper and the button is hidden. getLog() must not be null here.
            if (commoditySku.getShare().getLog().size() == 0) {
                mVf.setVisibility(View.GONE);
                showMore.setVisibility(View.GONE);
                kaituan.setVisibility(View.VISIBLE);
                if ("1".equals(commoditySku.getShare().getIs_share())) {
                    kaituan.setText("查看拼单");
                    kaituan.setTag("1");
                } else {
                    kaituan.setText("我要开团");
                    kaituan.setTag("0");
                }
            } else {
                addPindanPersonView(commoditySku.getShare().getLog(), commoditySku.getShare().getSha_end_time());
                showMore.setVisibility(View.VISIBLE);
                kaituan.setVisibility(View.GONE);
                mVf.setVisibility(View.VISIBLE);
            }
        } else if (commoditySku.getBargain() != null && !TextUtils.isEmpty(commoditySku.getBargain().getBar_id())) {
            // Bargain branch. The rule row is tagged "0" for the bargain rules, and the group-buy
            // flipper and its more link are hidden.
            mActRuleLayout.setVisibility(View.VISIBLE);
            mActRuleLayout.setTag("0");
            mPindanActLayout.setVisibility(View.VISIBLE);
            mBargainLayout.setVisibility(View.VISIBLE);
            mVf.setVisibility(View.GONE);
            showMore.setVisibility(View.GONE);

            kanjia.setVisibility(View.VISIBLE);
            mNowCount.setVisibility(View.GONE);

            // now_price is parsed as a float, so "0" and "0.00" both show the free label; a
            // non-numeric value throws.
            if (Float.parseFloat(commoditySku.getBargain().getNow_price()) == 0)
                mBargainPrice.setText("免单");
            else
                mBargainPrice.setText("¥" + commoditySku.getBargain().getNow_price());
            mRemainCount.setText("剩余:" + commoditySku.getBargain().getPoss_remain_count() + "件");

            productPrice.setText(changTVsize(String.format(getString(R.string.comm_price_format), "" + commoditySku.getSku_selling_price())));


            DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            DateTime startTime = DateTime.parse(commoditySku.getBargain().getBar_start_time(), format);
            DateTime endTime = DateTime.parse(commoditySku.getBargain().getBar_end_time(), format);
            DateTime nowTime = new DateTime();

            // Outside the bargain window only the bargain price block is hidden; the rule text and
            // the start or continue button are still set.
            if (nowTime.isAfter(startTime) && nowTime.isBefore(endTime)) {
                if (barCountDownTime != null) {
                    barCountDownTime.cancel();
                }
                Duration d = new Duration(nowTime, endTime);
                time = d.getMillis();
                barCountDownTime = new MyCount(time, 1000, 4, mBgCountdownDay, mBgCountdownHour, mBgCountdownMinute, mBgCountdownSecond);
                barCountDownTime.start();
            } else {
                mBargainLayout.setVisibility(View.GONE);
            }

            mRuleName.setText("砍价玩法");
            mRuleOne.setText("① 发起砍价");
            mRuleTwo.setText("② 邀请好友砍价");
            mRuleThree.setText("③ 砍至价格购买下单");
            mRuleFour.setText("到期未下单自动取消");

            mAllCount.setText(String.format("已有%s人参与", commoditySku.getBargain().getCount_all()));
            // is_share "1" tags the button "1", which onViewClicked treats as opening the existing
            // bargain; otherwise tag "0" starts a new one through the host activity.
            if ("1".equals(commoditySku.getBargain().getIs_share())) {
                kanjia.setText("继续砍价");
                kanjia.setTag("1");
            } else {
                kanjia.setText("发起砍价");
                kanjia.setTag("0");
            }
        } else {
            // Fallback for SKUs with no recognised activity. Every activity block is hidden,
            // including the fCode row and label, and the full selling price is shown.
            mBargainLayout.setVisibility(View.GONE);
            mGroupBuyingLayout1.setVisibility(View.GONE);
            mPindanActLayout.setVisibility(View.GONE);
            mActRuleLayout.setVisibility(View.GONE);
            mSeckillLayout.setVisibility(View.GONE);
            mExpectSeckillLayout.setVisibility(View.GONE);
            fCodePriceLayout.setVisibility(View.GONE);
            fLab.setVisibility(View.GONE);

            productPrice.setText(changTVsize(String.format("¥ %.2f", commoditySku.getSku_selling_price())));
        }

        // sku_imgs is a comma-separated URL list split into the shared images list. An empty
        // string yields a single empty entry.
        images.clear();
        images.addAll(Arrays.asList(commoditySku.getSku_imgs().split(",")));
        vpBanner.update(images);

        // Builds the selected-spec text from two parallel comma lists, stopping at the shorter
        // one. Names "Color,Size" with values "Red,XL" give "已选：,Red,XL", and replaceFirst drops
        // the first comma. If either list is empty, the previous text stays.
        if (!TextUtils.isEmpty(commoditySku.getSku_property_vname()) && !TextUtils.isEmpty(commoditySku.getSku_property_name())) {

            String[] skuName = commoditySku.getSku_property_name().split(",");
            String[] skuVale = commoditySku.getSku_property_vname().split(",");

            StringBuilder type = new StringBuilder();
            type.append("已选：");
            for (int i = 0; i < skuName.length && i < skuVale.length; i++) {
                type.append(",").append(skuVale[i]);
            }
            styleKind.setText(type.toString().replaceFirst(",", ""));
        }


        // Kept for showPromotionDialog, which shows the full list; the inline rows below show at
        // most three.
        mActivityBeansList = commoditySku.getSkuPromotionList();
        if (mActivityBeansList == null || mActivityBeansList.size() == 0) {
            promotionLayout.setVisibility(View.GONE);
        } else {
            promotionLayout.setVisibility(View.VISIBLE);

            cuxiaoLayout.removeAllViews();
            int showCount = mActivityBeansList.size() > 3 ? 3 : mActivityBeansList.size();
            for (int i = 0; i < showCount; i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_cuxiao, null);
                TextView tvLab = view.findViewById(R.id.prom_lab);
                TextView tvContent = view.findViewById(R.id.prom_content);

                cuxiaoLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                ActivityBean activityBean = mActivityBeansList.get(i);
                // Row text by prom_type: 1 price cut (its variant chosen by prom_is_seckill), 2
                // gift list, 3 reduction rules, 4 gift thresholds, 5 suite, 6 multi-buy. For an
                // unknown type, the inflated row keeps the layout's default text.
                switch (activityBean.getProm_type()) {
                    case 1:
                        //直降
                        if ("1".equals(activityBean.getProm_is_seckill())) {
                            tvLab.setText("秒杀");
                            // prom_type_val 1 shows only the amount; other values add the purchase
                            // limits prom_val_one to prom_val_two. The amount comes from the
                            // commodity's initial SKU, not from the SKU being painted.
                            if (activityBean.getProm_type_val() == 1) {
                                tvContent.setText(String.format("已优惠%s元", mCommodityBean.getCommoditySku().getPlum_onsale()));
                            } else {
                                tvContent.setText(String.format("优惠%s元,限购%d-%d件,不足或超出数量按照实际结算价为准,不与套装叠加", mCommodityBean.getCommoditySku().getPlum_onsale(), activityBean.getProm_val_one(), activityBean.getProm_val_two()));
                            }
                        } else if ("2".equals(activityBean.getProm_is_seckill())) {
                            tvLab.setText("Super");
                            if (activityBean.getProm_type_val() == 1) {
                                tvContent.setText("Super会员专享价，不与套装叠加");
                            } else {
                                tvContent.setText(String.format("Super会员专享价,限购%d-%d件,不足或超出数量按照实际结算价为准,不与套装叠加", activityBean.getProm_val_one(), activityBean.getProm_val_two()));
                            }
                        } else {
                            tvLab.setText("直降");
                            if (activityBean.getProm_type_val() == 1) {
                                tvContent.setText(String.format("直降%s元", mCommodityBean.getCommoditySku().getPlum_onsale()));
                            } else {
                                tvContent.setText(String.format("优惠%s元,限购%d-%d件,不足或超出数量按照实际结算价为准,不与套装叠加", mCommodityBean.getCommoditySku().getPlum_onsale(), activityBean.getProm_val_one(), activityBean.getProm_val_two()));
                            }
                        }
                        break;
                    case 2:
                        //赠品
                        tvLab.setText("赠品");
                        // Gift names are joined with '+' and the leading '+' is stripped, so A and
                        // B give "A+B"; the regex needs the escape because '+' is special. An
                        // empty gift list leaves the content text unset.
                        List<CommoditySku> comskuList = activityBean.getSkuPresentList();
                        if (comskuList.size() > 0) {
                            StringBuilder str = new StringBuilder();
                            for (int j = 0; j < comskuList.size(); j++) {
                                str.append("+" + comskuList.get(j).getCom_name());
                            }
                            tvContent.setText(str.toString().replaceFirst("\\+", ""));
                        }
                        break;
                    case 3:
                        //满减
                        StringBuilder title = new StringBuilder();
                        tvLab.setText("满减");
                        // prom_type_val 1 and 2 list every rule as 满X减Y joined by commas. Value 3
                        // uses only the first rule, as a repeating 每满X减Y, so that list must not be
                        // empty. Other values leave the content unset.
                        switch (activityBean.getProm_type_val()) {
                            case 1:
                            case 2:
                                List<ActivityRuleBean> rule = activityBean.getPromotionRuleList();
                                for (int l = 0; l < rule.size(); l++) {
                                    title.append(",满").append(rule.get(l).getRule_val_one()).append("减").append(rule.get(l).getRule_val_two());
                                }
                                tvContent.setText(title.toString().replaceFirst(",", ""));
                                break;
                            case 3:
                                List<ActivityRuleBean> rule2 = activityBean.getPromotionRuleList();
                                title.append("每满").append(rule2.get(0).getRule_val_one()).append("减").append(rule2.get(0).getRule_val_two());
                                tvContent.setText(title.toString());
                                break;
                        }
                        break;
                    case 4:
                        //满赠
                        StringBuilder title2 = new StringBuilder();
                        tvLab.setText("满赠");
                        // Thresholds are comma-joined before the suffix, so rules 100 and 200 give
                        // "满100,满200元领取赠品".
                        List<ActivityRuleBean> rule3 = activityBean.getPromotionRuleList();
                        for (int l = 0; l < rule3.size(); l++) {
                            title2.append(",满").append(rule3.get(l).getRule_val_one());
                        }
                        String tmp = title2.toString().replaceFirst(",", "");
                        tvContent.setText(tmp + "元领取赠品");
                        break;
                    case 5:
                        //套装
                        tvLab.setText("套装");
                        tvContent.setText("购买套装商品享受优惠");
                        break;
                    case 6:
                        //多买
                        StringBuilder title3 = new StringBuilder();
                        tvLab.setText("多买");
                        // prom_type_val 1 reads each rule as "X pick Y items"; other values read
                        // it as "X items at Y 折". Rules are comma-joined with the first comma
                        // removed.
                        List<ActivityRuleBean> rule4 = activityBean.getPromotionRuleList();
                        for (int l = 0; l < rule4.size(); l++) {
                            if (activityBean.getProm_type_val() == 1) {
                                title3.append(",满").append(rule4.get(l).getRule_val_one()).append("任选").append(rule4.get(l).getRule_val_two()).append("件");
                            } else {
                                title3.append(",满").append(rule4.get(l).getRule_val_one()).append("件").append(rule4.get(l).getRule_val_two()).append("折");
                            }
                        }
                        tvContent.setText(title3.toString().replaceFirst(",", ""));
                        break;
                }
            }
        }
    }

    /**
     * Builds, but does not commit, a transaction that shows the target tab fragment. A fragment
     * not yet added is added to fl_content, tagged with its class name, and the previous one is
     * hidden. currentFragment is updated immediately, so the caller must commit the result.
     */
    private FragmentTransaction switchFragment(BaseFragment targetFragment) {
        fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!targetFragment.isAdded()) {

            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.fl_content, targetFragment, targetFragment.getClass()
                    .getName());
        } else {
            // Reached only for fragments added earlier, by which time currentFragment has been
            // set.
            transaction.hide(currentFragment).show(targetFragment);
        }
        currentFragment = targetFragment;
        return transaction;
    }


    /**
     * Promotions of the SKU last painted by setUiBySku; null until then.
     */
    private List<ActivityBean> mActivityBeansList;

    /**
     * Text of the default receiving address, empty when the user has none. It decides whether the
     * address dialog offers a default row.
     */
    private String recAddress;
    private ReceivingAddress mReceivingAddress;
    /**
     * Area code sent to getFreight. It is set from the default address, from a location lookup, or
     * from the area chooser.
     */
    private String area_code;

    /**
     * Single handler for all clickable rows. Each case reads state set by setDetailData or
     * setUiBySku, and only some cases check that state for null.
     */
    @OnClick({R.id.attention_layout, R.id.coupon_layout, R.id.kaituan, R.id.kanjia, R.id.fab_up_slide, R.id.cuxiao_layout,
            R.id.show_more, R.id.promotion_layout, R.id.all_comment_layout, R.id.assessment_title_layout, R.id.style_kind_layout, R.id.location_layout,
            R.id.experience_store_layout, R.id.goto_store_layout, R.id.product_suite_layout, R.id.act_rule_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_rule_layout:
                // setUiBySku set this tag: "1" in the group-buy branch and "0" in the bargain
                // branch.
                if ("1".equals(view.getTag())) {
                    Instructions2Activity.startInstructions2Activity(mContext, "拼单规则及说明", getString(R.string.pindan_des));
                } else {
                    Instructions2Activity.startInstructions2Activity(mContext, "砍价规则及说明", getString(R.string.kanjia_des));
                }
                break;
            case R.id.location_layout:
                showAddressOneDialog();
                break;
            case R.id.goto_store_layout:
                if (mProductDetailInfo != null) {
                    String url = "https://m.mall.example/shop-" + mProductDetailInfo.getMerchant().getMer_code_id();
                    ActWebviewActivity.startActWebviewActivity(mContext, url);
                }
                break;
            case R.id.experience_store_layout:
                ExperienceStoreActivity.startExperienceStoreActivity(mContext, mExpStoreBeen.getExp_id(), mExpStoreBeen.getDistance(), mStoreBean.getMer_id());
                break;
            case R.id.attention_layout:
                if (mStoreBean != null) {
                    // Follow state is read back from the label text, which addStoreFollow,
                    // cancelMerchantFollows and refreshData keep in step.
                    if (storeAttention.getText().toString().contains("已关")) {
                        cancelMerchantFollows(mStoreBean.getMer_id());
                    } else {
                        addStoreFollow(mStoreBean.getMer_id());
                    }
                }
                break;
            case R.id.coupon_layout:
                if (mStoreBean != null) {
                    showCouponDialog(mStoreBean.getMer_id());
                }
                break;
            case R.id.kaituan:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                    return;
                }
                // Requires login first. Tag "1" opens the existing group by share and log id;
                // otherwise the host activity fetches the SKU with mode 1 to start a group.
                if ("1".equals(view.getTag())) {
                    PindanDetailActivity.start(mContext, currentSku.getShare().getSha_id(), currentSku.getShare().getLog_id());
                } else {
                    ((ProductDetailActivity) getActivity()).getShaSku(mCommodityBean.getCom_id(), currentSku.getShare().getSha_id(), currentSku, 1);
                }
                break;
            case R.id.kanjia:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                    return;
                }
                // Same pattern for bargains, with mode 2 passed to getShaSku.
                if ("1".equals(view.getTag())) {
                    BargainDetail2Activity.start(mContext, currentSku.getBargain().getBar_id(), currentSku.getBargain().getLog_id(), "1");
                } else {
                    ((ProductDetailActivity) getActivity()).getShaSku(mCommodityBean.getCom_id(), currentSku.getBargain().getBar_id(), currentSku, 2);
                }
                break;
            case R.id.product_suite_layout:
                // Computes each suite's price before opening the chooser. The map step runs on the
                // io scheduler and changes the ActivityBean objects inside currentSku's list.
                if (currentSku != null && currentSku.getPromotionListTZ() != null) {
                    Observable.just(currentSku.getPromotionListTZ())
                            .map(new Function<List<ActivityBean>, List<ActivityBean>>() {
                                @Override
                                public List<ActivityBean> apply(List<ActivityBean> activityBeans) throws Exception {
                                    // A suite's sum counts only required items (plum_is_required
                                    // "1"), each at selling price minus plum_onsalea. Required
                                    // items of 100 and 50 with reductions 10 and 5 give 135;
                                    // optional items add nothing.
                                    for (int i = 0; i < activityBeans.size(); i++) {
                                        ActivityBean activityBean = activityBeans.get(i);
                                        BigDecimal totalPrice = new BigDecimal(0);
                                        for (int j = 0; j < activityBean.getCommoditySkuList().size(); j++) {
                                            CommoditySku commoditySku = activityBean.getCommoditySkuList().get(j);
                                            if ("1".equals(commoditySku.getPlum_is_required())) {
                                                BigDecimal bga = new BigDecimal(commoditySku.getSku_selling_price());
                                                BigDecimal bgb = new BigDecimal(commoditySku.getPlum_onsalea());
                                                totalPrice = totalPrice.add(bga.subtract(bgb));
                                            }
                                        }
                                        activityBean.setEmboitement_sumprice(totalPrice.doubleValue());
                                    }
                                    return activityBeans;
                                }
                            })
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable disposable) throws Exception {
                                    progressDialog.show();
                                }
                            })
                            .compose(RxLifecycleCompact.bind(this).<List<ActivityBean>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                            .doFinally(new Action() {
                                @Override
                                public void run() throws Exception {
                                    progressDialog.dismiss();
                                }
                            })
                            .subscribe(new Consumer<List<ActivityBean>>() {
                                @Override
                                public void accept(List<ActivityBean> listBaseResponse) throws Exception {
                                    // The chooser is kept in dialogFragment so that putToCart can
                                    // close it on success. A selection requires login before
                                    // anything is added.
                                    dialogFragment = SuiteChoiceDialogFragment.newInstance("套装选择", listBaseResponse);
                                    dialogFragment.setSuiteResultListener(new SuiteChoiceDialogFragment.SuiteResultListener() {
                                        @Override
                                        public void onResultSelecte(List<CommoditySku> selectedItems, ActivityBean activityBean) {
                                            if (!UserPreferenceUtil.isLogin()) {
                                                LoginActivity.startLoginActivity(mContext);
                                                return;
                                            }
                                            putToCart(selectedItems, activityBean);
                                        }
                                    });
                                    dialogFragment.show(getChildFragmentManager(), "suite");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    showMsg(throwable.getMessage());
                                    showMsg(getString(R.string.connection_failure));
                                    progressDialog.dismiss();
                                }
                            });
                }


                break;
            case R.id.promotion_layout:
                if (mCommodityBean != null) {
                    showPromotionDialog();
                }
                break;
            case R.id.show_more:
                // Needs currentSku and its share, which hold only after the group-buy branch made
                // this link visible. The log must also be non-empty.
                if (!TextUtils.isEmpty(currentSku.getShare().getSha_id()) &&
                        currentSku.getShare().getLog() != null && currentSku.getShare().getLog().size() > 0) {
                    showMorePindanPersonDialog(currentSku.getShare().getLog(), currentSku.getShare().getSha_end_time());
                }
                break;
            case R.id.all_comment_layout:
                ((ProductDetailActivity) getActivity()).changeTab(2);
                break;
            case R.id.assessment_title_layout:
                ((ProductDetailActivity) getActivity()).changeTab(2);
                break;
            case R.id.style_kind_layout:
                ((ProductDetailActivity) getActivity()).showSpecificationsDialog();
                break;
            // Scrolls the goods info back to the top and closes the details panel.
            case R.id.fab_up_slide:
                svGoodsInfo.fullScroll(ScrollView.FOCUS_UP);
                svSwitch.smoothClose(true);
                break;
            default:
                break;
        }
    }

    /**
     * When the details panel opens, this shows the back-to-top button, stops the parent pager from
     * swiping and shows the title in place of the tabs. Any other status restores them. It relies
     * on the activity reference taken in onAttach.
     */
    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        if (status == SlideDetailsLayout.Status.OPEN) {
            fabUpSlide.show();
            activity.vpContent.setScanScroll(false);
            activity.tvTitle.setVisibility(View.VISIBLE);
            activity.mTablayout.setVisibility(View.GONE);
        } else {
            fabUpSlide.hide();
            activity.vpContent.setScanScroll(true);
            activity.tvTitle.setVisibility(View.GONE);
            activity.mTablayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Keeps the follow label in step with follow changes posted under this tag; true shows the
     * followed text.
     */
    @Subscriber(tag = "refresh_store_concern")
    void refreshData(Boolean concern) {
        if (concern) {
            storeAttention.setText("已关注店铺");
        } else {
            storeAttention.setText("关注店铺");
        }
    }


    /**
     * Shows the coupons last fetched by getCoupon, which may still be the initial empty list.
     */
    public void showCouponDialog(String merId) {
        CouponDialog couponDialog = new CouponDialog(mContext);
        couponDialog.setDataList(mCouponBeenList);
        couponDialog.show();
    }

    private List<TextView> viewList = new ArrayList<>();

    /**
     * Fetches coupons for the commodity and fills up to three summary chips. The progress dialog
     * closes through doFinally on any outcome. A non-success response leaves the row unchanged; a
     * network error shows its message plus a generic one.
     */
    public void getCoupon(String merId) {
        HttpHelper.instance().mApi.getCouponListInGoodsDetail(merId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .compose(RxLifecycleCompact.<BaseResponse<List<CouponBeen>>>bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                })
                .subscribe(new Consumer<BaseResponse<List<CouponBeen>>>() {
                    @SuppressLint({"SetTextI18n", "DefaultLocale"})
                    @Override
                    public void accept(BaseResponse<List<CouponBeen>> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            mCouponBeenList = listBaseResponse.getData();
                            // An empty list hides the coupon row and its divider. getData must not
                            // be null on a success response.
                            if (mCouponBeenList.size() == 0) {
                                couponLayout.setVisibility(View.GONE);
                                dividerLingquan.setVisibility(View.GONE);
                            } else {
                                couponLayout.setVisibility(View.VISIBLE);
                                dividerLingquan.setVisibility(View.VISIBLE);
                                // Only the first three coupons get a chip, one per viewList slot
                                // by index.
                                for (int i = 0; i < (mCouponBeenList.size() > 3 ? 3 : mCouponBeenList.size()); i++) {
                                    CouponBeen couponBeen = mCouponBeenList.get(i);
                                    // Type "1" is an amount coupon: order price 0 shows "%d元券",
                                    // otherwise 满X减Y (order price 100 and reduction 20 give
                                    // 满100减20). Type "2" shows the discount followed by 折. Slots
                                    // for other types are left untouched.
                                    if ("1".equals(couponBeen.getCoupon_type())) {
                                        viewList.get(i).setVisibility(View.VISIBLE);
                                        if (couponBeen.getCoupon_order_price() == 0) {
                                            viewList.get(i).setText(String.format("%d元券", couponBeen.getCoupon_reduce()));
                                        } else {
                                            viewList.get(i).setText(String.format("满%d减%d", couponBeen.getCoupon_order_price(), couponBeen.getCoupon_reduce()));
                                        }
                                    } else if ("2".equals(couponBeen.getCoupon_type())) {
                                        String str = couponBeen.getCoupon_discount() + "折";
                                        viewList.get(i).setVisibility(View.VISIBLE);
                                        viewList.get(i).setText(str);
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(throwable.getMessage());
                        showMsg(getString(R.string.connection_failure));
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Expands the promotions into adapter items on the io scheduler, then opens a bottom dialog.
     * Nothing happens until setUiBySku has set the list.
     */
    public void showPromotionDialog() {
        if (mActivityBeansList != null) {
            Observable.just(mActivityBeansList)
                    .map(new Function<List<ActivityBean>, List<ActivityMultipleItem>>() {
                        @Override
                        public List<ActivityMultipleItem> apply(List<ActivityBean> activityBeans) throws Exception {
                            List<ActivityMultipleItem> multipleItemList = new ArrayList<>();
                            for (int i = 0; i < activityBeans.size(); i++) {
                                // Writes the store name onto each promotion bean; these are the
                                // same objects held by the painted SKU.
                                activityBeans.get(i).setProm_mer_name(mStoreBean.getMer_store_name());
                                // A gift promotion becomes one PRODUCT item per gift SKU, with the
                                // first item flagged; a gift promotion with no SKUs adds nothing.
                                // Every other type becomes a single ACTIVITY item.
                                if (activityBeans.get(i).getProm_type() == 2) {
                                    if (activityBeans.get(i).getSkuPresentList().size() > 0) {
                                        for (int j = 0; j < activityBeans.get(i).getSkuPresentList().size(); j++) {
                                            ActivityMultipleItem item = new ActivityMultipleItem(ActivityMultipleItem.PRODUCT, activityBeans.get(i), activityBeans.get(i).getSkuPresentList().get(j));
                                            if (j == 0) {
                                                item.setFirst(true);
                                            }
                                            multipleItemList.add(item);
                                        }
                                    }
                                } else {
                                    ActivityMultipleItem item = new ActivityMultipleItem(ActivityMultipleItem.ACTIVITY, activityBeans.get(i), null);
                                    multipleItemList.add(item);
                                }
                            }
                            return multipleItemList;
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                    .compose(RxLifecycleCompact.bind(this).<List<ActivityMultipleItem>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<List<ActivityMultipleItem>>() {
                        @Override
                        public void accept(final List<ActivityMultipleItem> detailBeanBaseResponse) throws Exception {
                            final Dialog promotionDialog = new Dialog(mContext);
                            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_promotion, null);
                            ImageView cancel = dialogView.findViewById(R.id.cancel);
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    promotionDialog.dismiss();
                                }
                            });
                            RecyclerView recyclerView = dialogView.findViewById(R.id.rlv_promotion);
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            recyclerView.setNestedScrollingEnabled(false);

                            // The adapter receives the commodity's initial SKU's plum_onsale as
                            // text.
                            final DialogPromotionAdapter promotionAdapter = new DialogPromotionAdapter(detailBeanBaseResponse, mCommodityBean.getCommoditySku().getPlum_onsale() + "");
                            recyclerView.setAdapter(promotionAdapter);
                            promotionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    ActivityMultipleItem activityMultipleItem;
                                    // Tapping a gift product opens that SKU's detail page. Tapping
                                    // an activity opens its product list, except for prom_type 1
                                    // and 5. Both close the dialog.
                                    switch (view.getId()) {
                                        case R.id.coupon_pro_layout:
                                            activityMultipleItem = promotionAdapter.getData().get(position);
                                            ProductDetailActivity.startProductDetailActivity(mContext, activityMultipleItem.getCommoditySku().getSku_id());
                                            promotionDialog.dismiss();
                                            break;
                                        case R.id.coupon_layout:
                                            activityMultipleItem = promotionAdapter.getData().get(position);
                                            // 直降和套装活动不跳转商品列表
                                            if (activityMultipleItem.getActivityBean().getProm_type() != 1 && activityMultipleItem.getActivityBean().getProm_type() != 5) {
                                                PromotionProductListActivity.startPromotionProductListActivity(mContext, activityMultipleItem.getActivityBean());
                                            }
                                            promotionDialog.dismiss();
                                            break;
                                    }
                                }
                            });
                            // Full width, anchored to the bottom, transparent background and
                            // bottom animation: the same window setup as the other bottom dialogs
                            // in this class.
                            promotionDialog.setContentView(dialogView);
                            Window dialogWindow = promotionDialog.getWindow();
                            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialogWindow.setGravity(Gravity.BOTTOM);
                            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                            dialogWindow.setWindowAnimations(R.style.AnimBottom);
                            promotionDialog.show();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Offers three choices: the default address (only when recAddress is set), the current
     * location, or another area through showAddressTwoDialog.
     */
    public void showAddressOneDialog() {
        final Dialog addrDialog = new Dialog(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_address_one, null);
        LinearLayout defaultLayout = dialogView.findViewById(R.id.default_address_layout);
        TextView defaultAddress = dialogView.findViewById(R.id.default_address);
        ImageView close = dialogView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addrDialog.dismiss();
            }
        });
        LinearLayout otherLayout = dialogView.findViewById(R.id.other_address_layout);
        LinearLayout nowLayout = dialogView.findViewById(R.id.now_address_layout);

        if (TextUtils.isEmpty(recAddress)) {
            defaultLayout.setVisibility(View.GONE);
        } else {
            defaultLayout.setVisibility(View.VISIBLE);
            defaultAddress.setText("[默认]" + recAddress);
        }

        defaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing the default address changes only the label; area_code and the freight
                // keep the values set when the default address was loaded.
                location.setText(recAddress);
                addrDialog.dismiss();
            }
        });

        otherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addrDialog.dismiss();
                showAddressTwoDialog();
            }
        });

        nowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty located address is reported as location being refused. Otherwise the
                // district is looked up in local data.
                if (TextUtils.isEmpty(LocationUtil.getAddrStr())) {
                    showMsg("用户禁止相关定位功能！");
                } else {
                    try {
                        location.setText(LocationUtil.getAddrStr());
                        AreaBean district = DataUtil.getInstance().searchDistrict(LocationUtil.getDistrict());
                        area_code = district.getAdcode();
                        getFreight();
                    } catch (Exception e) {
                        // Any exception from the lookup, such as no matching district, leads to
                        // getArea instead of a freight request.
                        getArea();
                    }
                }
                addrDialog.dismiss();
            }
        });

        addrDialog.setContentView(dialogView);
        Window dialogWindow = addrDialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);

        addrDialog.show();
    }


    /**
     * Opens the area chooser when area data is loaded. Otherwise it loads the data through
     * getArea, after which the user opens the chooser again.
     */
    public void showAddressTwoDialog() {
        if (mAddressBeans == null || mAddressBeans.size() == 0) {
            getArea();
        } else {
            AddressDialogFragment mdialog2 = AddressDialogFragment.newInstance("配送至", mAddressBeans);
            mdialog2.setAddressResultListener(new AddressDialogFragment.AddressResultListener() {
                @Override
                public void onResultChange(List<IBaseData> selectedItems, IBaseData iBaseData) {
                    String areas = "";
                    String code = "";
                    // The selected levels' texts are concatenated without separators for the
                    // label, so province, city and district names run together.
                    for (int i = 0; i < selectedItems.size(); i++) {
                        IBaseData ct = selectedItems.get(i);
                        if (i == 0) {
                            areas = areas + ct.getItemText();
                            code = code + ct.getItemId();
                        } else {
                            areas = areas + ct.getItemText();
                            code = code + "," + ct.getItemId();
                        }
                    }
                    location.setText(areas);
                    // Freight is requested for iBaseData's id, the final selection, not for the
                    // whole path.
                    area_code = iBaseData.getItemId();
                    getFreight();
                }
            });
            mdialog2.show(getChildFragmentManager(), "area");
        }
    }

    /**
     * Follows the store. Success is judged by checkData from the base class, and only then does
     * the label change.
     */
    public void addStoreFollow(String mer_id) {
        HttpHelper.instance().mApi.addMerchantFollows(mer_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        }).compose(RxLifecycleCompact.<BaseResponse<Object>>bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> detailBeanBaseResponse) throws Exception {
                        if (checkData(detailBeanBaseResponse)) {
                            storeAttention.setText("已关注店铺");
                            showMsg("关注成功");
                        } else {
                            showMsg(detailBeanBaseResponse.getMsg());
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
     * Unfollows the store. Unlike addStoreFollow, it reads success from isSuccess directly.
     */
    public void cancelMerchantFollows(String mer_id) {
        HttpHelper.instance().mApi.cancelMerchantFollows(mer_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        }).compose(RxLifecycleCompact.<BaseResponse<Object>>bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> detailBeanBaseResponse) throws Exception {
                        if (detailBeanBaseResponse.isSuccess()) {
                            storeAttention.setText("关注店铺");
                            showMsg("取消关注成功");
                        } else {
                            showMsg(detailBeanBaseResponse.getMsg());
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
     * Resolves area_code and then calls getFreight on any response. No progress dialog is shown
     * for this request. A network error shows only the generic message and leaves freight
     * unrequested.
     */
    public void getDefaultAddress() {
        HttpHelper.instance().mApi.getAddressDefault()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleCompact.<BaseResponse<ReceivingAddress>>bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<ReceivingAddress>>() {
                    @Override
                    public void accept(BaseResponse<ReceivingAddress> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            // A success response with an empty adr_id means there is no default
                            // address: the label shows the located city and district, and
                            // recAddress stays empty.
                            if (TextUtils.isEmpty(listBaseResponse.getData().getAdr_id())) {
                                location.setText(LocationUtil.getCity() + LocationUtil.getDistrict());
                                try {
                                    AreaBean district = DataUtil.getInstance().searchDistrict(LocationUtil.getDistrict());
                                    area_code = district.getAdcode();
                                } catch (Exception e) {
                                    // Fallback area code, used when the located district is not
                                    // found in local data; the failure branch below uses the same
                                    // constant.
                                    area_code = "510104";
                                }
                                getFreight();
                            } else {
                                mReceivingAddress = listBaseResponse.getData();
                                // Slashes are removed from the area name ("A/B/C" becomes "ABC"),
                                // then the detail text is appended.
                                String tmp = mReceivingAddress.getAdr_area_name().replaceAll("/", "");
                                recAddress = tmp + mReceivingAddress.getAdr_desc();
                                location.setText(recAddress);

                                // adr_area_id is a comma list and its third element is used, so
                                // "p,c,d" gives "d". Fewer than three parts throws
                                // ArrayIndexOutOfBoundsException.
                                area_code = mReceivingAddress.getAdr_area_id().split(",")[2];
                                getFreight();
                            }
                        } else {
                            // A failed response is treated the same as having no default address.
                            location.setText(LocationUtil.getCity() + LocationUtil.getDistrict());

                            try {
                                AreaBean district = DataUtil.getInstance().searchDistrict(LocationUtil.getDistrict());
                                area_code = district.getAdcode();
                            } catch (Exception e) {
                                area_code = "510104";
                            }

                            getFreight();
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
     * Requests freight for the intent's SKU id and area_code and shows freight_name. A non-success
     * message goes to showMsg; network errors are only logged. canBuy later inspects this label.
     */
    public void getFreight() {
        HttpHelper.instance().mApi.getFreightInfo(id, area_code)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        }).compose(RxLifecycleCompact.<BaseResponse<FreightInfoBean>>bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<FreightInfoBean>>() {
                    @Override
                    public void accept(BaseResponse<FreightInfoBean> detailBeanBaseResponse) throws Exception {
                        if (detailBeanBaseResponse.isSuccess()) {
                            freight.setText(detailBeanBaseResponse.getData().getFreight_name());
                        } else {
                            showMsg(detailBeanBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Shows only the first comment in the list; an empty or null row list shows the no-comments
     * text instead. getCommentList() itself must not be null.
     */
    public void setComment(CommentWrap2Been commentWrap2Been) {
        List<CommentBeen> mCommentBeenList = commentWrap2Been.getCommentList().getRows();
        if (mCommentBeenList != null && mCommentBeenList.size() > 0) {
            assessmentContentLayout.setVisibility(View.VISIBLE);
            noComments.setVisibility(View.GONE);
            CommentBeen commentBeen = mCommentBeenList.get(0);
            Glide.with(mContext).load(commentBeen.getMent_user_img()).error(R.mipmap.head_def).into(mHeadImg);
            // The rating is parsed only when present; a non-numeric value throws.
            if (!TextUtils.isEmpty(commentBeen.getMent_rate_num())) {
                mProScore.setRating(Float.parseFloat(commentBeen.getMent_rate_num()));
            }
            mCommentUsername.setText(commentBeen.getMent_nick_name());
            mProductProperty.setText(commentBeen.getMent_sku_property());
            mCommentContent.setText(TextUtils.isEmpty(commentBeen.getMent_content()) ? "该用户未填写评价内容" : commentBeen.getMent_content());
            if (TextUtils.isEmpty(commentBeen.getMent_imgs())) {
                mRlvCommentimg.setVisibility(View.GONE);
            } else {
                // Comment images are a comma list shown four per row. Copying into an ArrayList
                // gives the adapter a resizable list rather than the fixed-size Arrays.asList
                // view.
                final List<String> imgList = new ArrayList<>(Arrays.asList(commentBeen.getMent_imgs().split(",")));
                mRlvCommentimg.setVisibility(View.VISIBLE);
                mRlvCommentimg.setLayoutManager(new GridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false));
                final EvaluationPicAdapter gridAdapter = new EvaluationPicAdapter(imgList);
                mRlvCommentimg.setAdapter(gridAdapter);
                gridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.pic:
                                PhotoPreviewActivity.startPhotoPreviewActivity(mContext, position, gridAdapter.getData());
                                break;
                        }
                    }
                });
            }
        } else {
            assessmentContentLayout.setVisibility(View.GONE);
            noComments.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Sends every chosen SKU to the cart under one promotion id, each with quantity "1" and
     * selected "1", serialized by Gson as a JSON array.
     */
    public void putToCart(List<CommoditySku> selectedItems, final ActivityBean activityBean) {
        List<CommodityParam> commodityParamList = new ArrayList<>();
        for (int i = 0; i < selectedItems.size(); i++) {
            CommoditySku selectedSku = selectedItems.get(i);
            CommodityParam commodityParam = new CommodityParam();
            commodityParam.setShop_is_selected("1");
            commodityParam.setShop_mer_id(selectedSku.getSku_mer_id());
            commodityParam.setShop_sku_id(selectedSku.getSku_id());
            commodityParam.setShop_sku_number("1");
            commodityParam.setShop_prom_ids(activityBean.getProm_id());

            commodityParamList.add(commodityParam);
        }
        HttpHelper.instance().mApi.addShopCart(mGson.toJson(commodityParamList))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        }).compose(RxLifecycleCompact.<BaseResponse<Object>>bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> cartResponse) throws Exception {
                        if (cartResponse.isSuccess()) {
                            showMsg("加入购物车成功!");
                            // On success, the suite chooser closes and a refresh_cart post with an
                            // empty string payload tells subscribers to reload the cart.
                            dialogFragment.dismiss();
                            EventBus.getDefault().post("", "refresh_cart");
                        } else {
                            showMsg(cartResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Gate for buying: returns false and warns when the freight label contains 不支持. It therefore
     * depends on getFreight having written that label.
     */
    public boolean canBuy() {
        if (freight.getText().toString().trim().contains("不支持")) {
            showMsg("该地区不支持配送！");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Called when the seckill pre-countdown ends. It rebuilds the window from act_date plus
     * time_start and time_end, for example act_date + " " + "10:00". If now is inside that window,
     * it starts the live type-2 countdown and shows the sale price and the struck-through original
     * price. Outside the window it changes nothing beyond what onFinish already did.
     */
    public void cutdowngoing() {
        SecKillBeen secKillBeen = currentSku.getSeckillEvent();

        // This pattern has no seconds, unlike the one used in setUiBySku, because the parts here
        // are a date plus an hour and minute.
        DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");
        DateTime startTime = DateTime.parse(secKillBeen.getAct_date() + " " + secKillBeen.getTime_start(), format);
        DateTime endTime = DateTime.parse(secKillBeen.getAct_date() + " " + secKillBeen.getTime_end(), format);
        DateTime nowTime = new DateTime();


        if (nowTime.isAfter(startTime) && nowTime.isBefore(endTime)) {
            //进行中 才需要倒计时
            mSeckillLayout.setVisibility(View.VISIBLE);

            if (countDownTime != null) {
                countDownTime.cancel();
            }
            Duration d = new Duration(nowTime, endTime);
            time = d.getMillis();

            if (countDownTime != null) {
                countDownTime.cancel();
            }
            countDownTime = new MyCount(time, 1000, 2, null, mCountdownHour, mCountdownMinute, mCountdownSecond);
            countDownTime.start();

            productPrice.setText(changTVsize(String.format(getString(R.string.comm_price_format), "" + (currentSku.getSku_selling_price() - currentSku.getPlum_onsale()))));

            mSalePrice.setText(String.format(getString(R.string.comm_price_format), "" + (currentSku.getSku_selling_price() - currentSku.getPlum_onsale())));
            mOriginalPrice.setText(String.format(getString(R.string.comm_price_format), "" + currentSku.getSku_selling_price()));
            mOriginalPrice.getPaint().setFlags(mOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }


    /**
     * Lists open groups in the flipper, two per page. An even index inflates a new page and fills
     * its first slot; an odd index fills the second slot of the page created just before. That is
     * why the slot references are declared outside the loop. Three members give two pages, and the
     * second page's second slot is never made visible here.
     */
    public void addPindanPersonView(List<PindanMember> pindanMembers, String sha_end_time) {
        mVf.removeAllViews();

        CircleImageView mPersonHead;
        CircleImageView mPersonHead2 = null;
        TextView mPersonPhone;
        TextView mPersonPhone2 = null;
        TextView mNeedCount;
        TextView mNeedCount2 = null;
        CountdownTextView mRemainTime;
        CountdownTextView mRemainTime2 = null;
        TextView mBtnPindan;
        TextView mBtnPindan2 = null;
        LinearLayout layout;
        LinearLayout mPersonTwoLayout = null;
        View mDivider = null;
        for (int i = 0; i < pindanMembers.size(); i++) {
            if (i % 2 == 0) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.pindan_two_person_item, null);
                mPersonHead = view.findViewById(R.id.person_head);
                mPersonPhone = view.findViewById(R.id.person_phone);
                mNeedCount = view.findViewById(R.id.need_count);
                mRemainTime = view.findViewById(R.id.remain_time);
                mBtnPindan = view.findViewById(R.id.btn_pindan);
                layout = view.findViewById(R.id.person_one_layout);

                mDivider = view.findViewById(R.id.divider);
                mPersonHead2 = view.findViewById(R.id.person_head2);
                mPersonPhone2 = view.findViewById(R.id.person_phone2);
                mNeedCount2 = view.findViewById(R.id.need_count2);
                mRemainTime2 = view.findViewById(R.id.remain_time2);
                mBtnPindan2 = view.findViewById(R.id.btn_pindan2);
                mPersonTwoLayout = view.findViewById(R.id.person_two_layout);

                PindanMember member = pindanMembers.get(i);
                Glide.with(this).load(member.getAvatar()).error(R.mipmap.head_def).into(mPersonHead);
                mPersonPhone.setText(CommonUtil.hidePhoneNum(member.getPhone()));

                DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                // Each entry counts down, in seconds, to the earlier of its own log_end_at and the
                // activity's end. An entry ending in 2 h inside an activity ending in 1 h shows 1
                // h.
                DateTime endTime = DateTime.parse(member.getLog_end_at(), format);
                DateTime actTime = DateTime.parse(sha_end_time, format);
                DateTime nowTime = new DateTime();
                long during;
                if (actTime.isBefore(endTime)) {
                    during = new Duration(nowTime, actTime).getStandardSeconds();
                } else {
                    during = new Duration(nowTime, endTime).getStandardSeconds();
                }

                mRemainTime.init("剩余%s", during);
                mRemainTime.start(0);

                if (!TextUtils.isEmpty(member.getSha_join_count()) && !TextUtils.isEmpty(member.getHas_join_count())) {
                    // People still missing is sha_join_count minus has_join_count, so 5 and 3 give
                    // 2. If either value is empty, the text falls back to one.
                    int num = Integer.parseInt(member.getSha_join_count()) - Integer.parseInt(member.getHas_join_count());
                    String textStr = "还差<font color=\"#F9860A\">" + num + "</font>人拼成";
                    mNeedCount.setText(Html.fromHtml(textStr));
                } else {
                    mNeedCount.setText("还差1人拼成");
                }

                // The member is stored in the button's tag so the listener opens the right group.
                mBtnPindan.setTag(member);
                mBtnPindan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserPreferenceUtil.isLogin()) {
                            LoginActivity.startLoginActivity(mContext);
                            return;
                        }
                        PindanMember tmpMember = (PindanMember) v.getTag();
                        PindanDetailActivity.start(mContext, tmpMember.getSha_id(), tmpMember.getLog_id());
                    }
                });

                mVf.addView(view);
            } else {
                mPersonTwoLayout.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);
                PindanMember member = pindanMembers.get(i);
                Glide.with(this).load(member.getAvatar()).error(R.mipmap.head_def).into(mPersonHead2);
                mPersonPhone2.setText(CommonUtil.hidePhoneNum(member.getPhone()));

                DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                DateTime endTime = DateTime.parse(member.getLog_end_at(), format);
                DateTime actTime = DateTime.parse(sha_end_time, format);
                DateTime nowTime = new DateTime();
                long during;
                if (actTime.isBefore(endTime)) {
                    during = new Duration(nowTime, actTime).getStandardSeconds();
                } else {
                    during = new Duration(nowTime, endTime).getStandardSeconds();
                }

                mRemainTime2.init("剩余%s", during);
                mRemainTime2.start(0);

                if (!TextUtils.isEmpty(member.getSha_join_count()) && !TextUtils.isEmpty(member.getHas_join_count())) {
                    int num = Integer.parseInt(member.getSha_join_count()) - Integer.parseInt(member.getHas_join_count());
                    String textStr = "还差<font color=\"#F9860A\">" + num + "</font>人拼成";
                    mNeedCount2.setText(Html.fromHtml(textStr));
                } else {
                    mNeedCount2.setText("还差1人拼成");
                }

                mBtnPindan2.setTag(member);
                mBtnPindan2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserPreferenceUtil.isLogin()) {
                            LoginActivity.startLoginActivity(mContext);
                            return;
                        }
                        PindanMember tmpMember = (PindanMember) v.getTag();
                        PindanDetailActivity.start(mContext, tmpMember.getSha_id(), tmpMember.getLog_id());
                    }
                });
            }
        }
        // Flipping starts only when there is more than one page, that is, with three or more
        // members.
        if (pindanMembers.size() > 2) {
            mVf.startFlipping();
        }
    }

    /**
     * Shows all open groups in a bottom dialog; with ten or more entries, a footer view is
     * appended.
     */
    public void showMorePindanPersonDialog(List<PindanMember> pindanMembers, String sha_end_time) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pindan_person, null, false);
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.pindan_person_item_footer, null, false);
        final Dialog dialog = new Dialog(mContext);
        ImageView cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.rlv_person);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final DialogPindanPersonAdapter pindanPersonAdapter = new DialogPindanPersonAdapter(pindanMembers, sha_end_time);
        if (pindanMembers.size() >= 10) {
            pindanPersonAdapter.addFooterView(footerView);
        }
        recyclerView.setAdapter(pindanPersonAdapter);

        pindanPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            PindanMember tmpMember;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_pindan:
                        if (!UserPreferenceUtil.isLogin()) {
                            LoginActivity.startLoginActivity(mContext);
                            return;
                        }
                        tmpMember = pindanPersonAdapter.getData().get(position);
                        PindanDetailActivity.start(mContext, tmpMember.getSha_id(), tmpMember.getLog_id());
                        dialog.dismiss();
                        break;
                }
            }
        });

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
    }

    /**
     * 改变价格字体大小
     */
    public static SpannableString changTVsize(String safePriceStr) {
        SpannableString spannableString = new SpannableString(safePriceStr);
        // Shrinks the yen sign, and everything from the first '.' to the end, to 85%. For "¥
        // 12.50" this covers index 0 and indices 4 to 7. The input must contain ¥, because indexOf
        // would otherwise give -1 as the span start.
        spannableString.setSpan(new RelativeSizeSpan(0.85f), safePriceStr.indexOf("¥"), safePriceStr.indexOf("¥") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (safePriceStr.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(0.85f), safePriceStr.indexOf("."), safePriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Stops all four timers so their ticks and finish handlers stop writing to views after this
     * view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTime != null) {
            countDownTime.cancel();
        }
        if (preCountDownTime != null) {
            preCountDownTime.cancel();
        }
        if (PindanDownTime != null) {
            PindanDownTime.cancel();
        }
        if (barCountDownTime != null) {
            barCountDownTime.cancel();
        }
    }


    /**
     * Downloads the area list, stores it through DataUtil and reads it back as the address tree,
     * all on the io scheduler. A non-success response becomes an ApiException, whose message the
     * error handler shows. On success the tree is stored and the retry message appears, so the
     * user reopens the chooser.
     */
    public void getArea() {
        HttpHelper.instance().mApi.getAreas()
                .map(new Function<BaseResponse<List<AreaBean>>, List<AddressBean>>() {
                    @Override
                    public List<AddressBean> apply(BaseResponse<List<AreaBean>> listBaseResponse) throws Exception {
                        if (!listBaseResponse.isSuccess()) {
                            throw new ApiException(listBaseResponse.getMsg());
                        }
                        DataUtil.insertAreaData2(listBaseResponse.getData());
                        DataUtil.getInstance().hasData = true;
                        return DataUtil.getAreaData();
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleCompact.<List<AddressBean>>bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        }).subscribe(new Consumer<List<AddressBean>>() {
            @Override
            public void accept(List<AddressBean> listBaseResponse) throws Exception {
                // Later calls to showAddressTwoDialog find this list filled and open the chooser
                // directly.
                mAddressBeans = listBaseResponse;
                showMsg("未获取到地区，请重试！");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                showMsg(throwable.getMessage());
            }
        });
    }

    /**
     * Replaces the concern counter, which setProductData first filled from com_sales_volumea.
     */
    public void setConcernNum(String goods_count) {
        concernNum.setText(goods_count);
    }

    /**
     * CountDownTimer that ticks every 1000 ms in each use here. type selects the behaviour: 1
     * waits for a seckill to begin, 2 runs a live seckill, 3 a group-buy window, 4 a bargain
     * window. As an inner class, it touches the fragment's views and currentSku directly.
     */
    class MyCount extends CountDownTimer {
        private TextView mDay;
        private TextView mHour;
        private TextView mMin;
        private TextView mSec;
        /**
         * Decides both what onTick renders and which layouts onFinish hides.
         */
        private int type;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         * @param day               显示day的控件
         * @param hour              显示hour的控件
         * @param min               显示min的控件
         * @param sec               显示sec的控件
         */
        public MyCount(long millisInFuture, long countDownInterval, int type, TextView day, TextView hour, TextView min, TextView sec) {
            super(millisInFuture, countDownInterval);
            this.type = type;
            mDay = day;
            mHour = hour;
            mMin = min;
            mSec = sec;
        }

        @Override
        public void onFinish() {
            // On finish, type 1 swaps the upcoming-seckill block for the live one and calls
            // cutdowngoing. Types 2 to 4 hide their blocks and restore the main price to the full
            // selling price.
            switch (type) {
                case 1:
                    mSeckillLayout.setVisibility(View.VISIBLE);
                    mExpectSeckillLayout.setVisibility(View.GONE);
                    cutdowngoing();
                    break;
                case 2:
                    mSeckillLayout.setVisibility(View.GONE);
                    mExpectSeckillLayout.setVisibility(View.GONE);

                    productPrice.setText(changTVsize(String.format(getString(R.string.comm_price_format), "" + currentSku.getSku_selling_price())));
                    break;
                case 3:
                    mGroupBuyingLayout1.setVisibility(View.GONE);
                    mPindanActLayout.setVisibility(View.GONE);
                    mActRuleLayout.setVisibility(View.GONE);

                    productPrice.setText(changTVsize(String.format(getString(R.string.comm_price_format), "" + currentSku.getSku_selling_price())));
                    break;
                case 4:
                    mBargainLayout.setVisibility(View.GONE);
                    mPindanActLayout.setVisibility(View.GONE);
                    mActRuleLayout.setVisibility(View.GONE);

                    productPrice.setText(changTVsize(String.format(getString(R.string.comm_price_format), "" + currentSku.getSku_selling_price())));
                    break;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Type 1 has no views, so its ticks are ignored.
            if (type == 1) return;

            long day = millisUntilFinished / (24 * 3600 * 1000);
            long hours;
            // Type 2 has no day view, so its hours are not wrapped; types 3 and 4 show days and
            // wrap hours at 24. Example: 90,061,000 ms gives day 1, hours 25 for type 2 or 1
            // otherwise, minute 1 and second 1.
            if (type == 2) {
                hours = millisUntilFinished / (3600 * 1000);
            } else {
                hours = millisUntilFinished / (3600 * 1000) % 24;
            }
            long minute = (millisUntilFinished / 1000 / 60) % 60;
            long seconds = (millisUntilFinished / 1000) % 60;
            // Null views are skipped. Hours, minutes and seconds below ten get a leading zero;
            // days do not.
            if (mDay != null) {
                mDay.setText(day + "");
            }
            if (mHour != null) {
                mHour.setText(hours < 10 ? "0" + hours : hours + "");
            }
            if (mMin != null) {
                mMin.setText(minute < 10 ? "0" + minute : minute + "");
            }
            if (mSec != null) {
                mSec.setText(seconds < 10 ? "0" + seconds : seconds + "");
            }
        }
    }

    /**
     * Gives the host activity the painted SKU; null until setUiBySku runs.
     */
    public CommoditySku getCurrentSku() {
        return currentSku;
    }

    /**
     * Enables or disables the spec-selection row, whose click opens the host's specifications
     * dialog.
     */
    public void setBtnEnable(boolean enable) {
        styleKindLayout.setEnabled(enable);
    }
}
