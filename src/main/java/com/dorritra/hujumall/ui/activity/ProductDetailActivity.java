/*
 * Runs a product detail screen: a three-page pager (product, details, reviews) that stays in step
 * with a tab bar, plus a bottom action bar whose buttons change with the shown SKU. Setup reads
 * the SKU id from the launching intent and starts the detail request and the cart count request.
 * The detail response fills productDetailInfo and com_id, hands the data to the fragments, picks
 * the bottom bar mode through changeBottomUi, and only then requests comments, so the comment call
 * depends on that order. Cart, buy-now and group-buy purchases each post one JSON item to the
 * add-to-cart API with a different source type before moving on, and the cart badge refreshes
 * through getCount and the "refresh_cart" event.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CartCount;
import com.dorritra.hujumall.data.been.CommentBeen;
import com.dorritra.hujumall.data.been.CommentWrap2Been;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.CplistBean;
import com.dorritra.hujumall.data.been.PDialogData;
import com.dorritra.hujumall.data.been.ProductDetailBean;
import com.dorritra.hujumall.data.been.SecKillBeen;
import com.dorritra.hujumall.data.been.TabEntity;
import com.dorritra.hujumall.data.been.WrapCplist;
import com.dorritra.hujumall.data.param.CommodityParam;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.PMoreAdapter;
import com.dorritra.hujumall.ui.adapter.TablayoutPagerAdapter;
import com.dorritra.hujumall.ui.fragment.AssessmentFragment;
import com.dorritra.hujumall.ui.fragment.DetailFragment;
import com.dorritra.hujumall.ui.fragment.ProductFragment;
import com.dorritra.hujumall.utils.LocationUtil;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.dorritra.hujumall.widget.NoScrollViewPager;
import com.dorritra.hujumall.widget.ProductBargainSkuDialog;
import com.dorritra.hujumall.widget.ProductPindanSkuDialog;
import com.dorritra.hujumall.widget.ProductSkuDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.jiang.android.indicatordialog.IndicatorBuilder;
import com.jiang.android.indicatordialog.IndicatorDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Holds the detail page state shared by the click handlers, dialogs and network callbacks; most
 * purchase paths read productDetailInfo and the current SKU from productFragment, so they only act
 * once the detail load has succeeded.
 */
public class ProductDetailActivity extends BaseActivity {
    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.right_imageview)
    ImageView rightImageview;
    @BindView(R.id.right_more)
    ImageView rightMore;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.common_tablayout)
    public CommonTabLayout mTablayout;
    @BindView(R.id.vp_content)
    public NoScrollViewPager vpContent;
    @BindView(R.id.concern_layout)
    LinearLayout mConcernLayout;
    @BindView(R.id.consult_layout)
    LinearLayout mConsultLayout;
    @BindView(R.id.store_layout)
    LinearLayout mStoreLayout;
    @BindView(R.id.put_cart_layout)
    LinearLayout mPutCartLayout;
    @BindView(R.id.alone_buying_layout)
    LinearLayout mAloneBuyingLayout;
    @BindView(R.id.cut_price_layout)
    LinearLayout mCutPriceLayout;
    @BindView(R.id.group_buying_layout)
    LinearLayout mGroupBuyingLayout;
    @BindView(R.id.view_group_buy_layout)
    LinearLayout mViewGroupBuyLayout;
    @BindView(R.id.invalid_layout)
    LinearLayout invalidLayout;
    @BindView(R.id.concern_text)
    TextView mConcernText;
    @BindView(R.id.group_price)
    TextView mGroupPrice;
    @BindView(R.id.alone_tv)
    TextView mAloneTv;
    @BindView(R.id.alone_price)
    TextView mAlonePrice;
    @BindView(R.id.tip_invalid)
    TextView tipInvalid;
    @BindView(R.id.continue_bargain_layout)
    LinearLayout mContinueBargainLayout;
    /**
     * Tab titles: product, details, reviews. Their order must match the order fragments are added
     * to fragmentList, and the array length drives how many tab entities the setup loop creates.
     */
    private String[] mTitles = {"商品", "详情", "评价"};
    /**
     * Filled once in initOperation with the product, detail and assessment fragments; the pager
     * adapter reads pages from this list by index.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private TablayoutPagerAdapter mTablayoutPagerAdapter;

    private ProductFragment productFragment;
    private DetailFragment detailFragment;
    private AssessmentFragment assessmentFragment;
    /**
     * Stays null until getProductDetail succeeds; the follow, store, spec dialog and
     * pindan/bargain dialog paths check it before use.
     */
    private ProductDetailBean productDetailInfo;
    private Gson mGson = new Gson();

    /**
     * Sent as the first argument of the comment list request; it is never changed in the shown
     * code, so every comment request uses "0".
     */
    private String shop_type = "0";
    /**
     * Set from the detail response and read by getComments, which is why getComments runs only
     * from the detail success callback.
     */
    private String com_id;
    private String area_code;

    /**
     * Replaced wholesale by the rows of each successful comment response; the list object is not
     * reused between loads.
     */
    private List<CommentBeen> mCommentBeenList = new ArrayList<>();
    /**
     * Read from the "sku_id" intent extra in initOperation and used as the key of the detail
     * request.
     */
    private String sku_id;

    /**
     * Built lazily on first use by showSpecificationsDialog and reused afterwards; putToCart and
     * buyNow dismiss it on success.
     */
    private ProductSkuDialog specificationsDialog;
    @BindView(R.id.cart_number)
    TextView mCartNumber;
    @BindView(R.id.shopping_cart_layout)
    RelativeLayout mShoppingCartLayout;
    /**
     * Rebuilt on every showMoreDialog call: cleared first so repeated opens do not pile up
     * duplicate menu entries.
     */
    private List<PDialogData> dialogDataList = new ArrayList<>();
    /**
     * Lazily created group-buy spec dialog; like the other two dialogs it receives its data only
     * at creation time and later calls just show the same instance again.
     */
    private ProductPindanSkuDialog pindanSpecDialog;
    private ProductBargainSkuDialog bargainSkuDialog;

    @Override
    protected void initOperation() {
        // The extra key must match the one written by startProductDetailActivity; if it is
        // missing, sku_id is null and the detail request goes out with a null id.
        sku_id = getIntent().getStringExtra("sku_id");
        productFragment = ProductFragment.newInstance();
        detailFragment = DetailFragment.newInstance();
        assessmentFragment = AssessmentFragment.newInstance();

        // Added in the same order as mTitles so page index 0, 1, 2 lines up with tab index 0, 1,
        // 2.
        fragmentList.add(productFragment);
        fragmentList.add(detailFragment);
        fragmentList.add(assessmentFragment);

        mTablayoutPagerAdapter = new TablayoutPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        vpContent.setAdapter(mTablayoutPagerAdapter);
        // With exactly three pages, a limit of 3 keeps every page retained once created, so the
        // fragments updated later by network callbacks are not torn down when the user swipes
        // away.
        vpContent.setOffscreenPageLimit(3);
        vpContent.setCurrentItem(0);
        // The pager and the tab bar are wired both ways: a swipe moves the tab indicator here, and
        // a tab tap moves the pager in the tab listener below.
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // One tab entity per title; the two zeros are passed as the entity's icon arguments, so
        // the tabs show text only.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mTablayout.setTabData(mTabEntities);
        mTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        // Both requests start at once and do not depend on each other; the comment request is
        // chained later from the detail success handler instead of starting here.
        getProductDetail();
        getCount();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_product_detail;
    }

    /**
     * Moves the pager directly; the page change listener then updates the tab bar, so callers need
     * not touch mTablayout themselves.
     */
    public void changeTab(int position) {
        vpContent.setCurrentItem(position);
    }

    /**
     * Entry point for other screens; the SKU id travels as the "sku_id" extra that initOperation
     * reads.
     */
    public static void startProductDetailActivity(Context context, String sku_id) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("sku_id", sku_id);
        context.startActivity(intent);
    }

    /**
     * 按钮点击事件
     */
    @OnClick({R.id.left_imageview, R.id.concern_layout, R.id.consult_layout, R.id.continue_bargain_layout,
            R.id.store_layout, R.id.put_cart_layout, R.id.alone_buying_layout, R.id.cut_price_layout,
            R.id.group_buying_layout, R.id.right_more, R.id.right_imageview, R.id.shopping_cart_layout,
            R.id.view_group_buy_layout
    })
    public void onViewClicked(View view) {
        // One handler for every bound button; purchase and follow cases send a logged-out user to
        // the login screen and return without doing the action.
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.shopping_cart_layout:
                ShoppingCartActivity.startShoppingCartActivity(this);
                break;
            case R.id.right_imageview:
                showShare();
                break;
            case R.id.right_more:
                showMoreDialog(rightMore);
                break;
            // The selected state of mConcernText stands for "already followed": it is set from
            // follow_count on load and flipped by the follow and unfollow responses, so the tap
            // toggles based on it.
            case R.id.concern_layout:
                if (productDetailInfo != null) {
                    if (!UserPreferenceUtil.isLogin()) {
                        LoginActivity.startLoginActivity(this);
                        return;
                    }
                    if (mConcernText.isSelected()) {
                        // The commodity id, not the SKU id, is passed, although the follow methods
                        // name their parameter skuId.
                        cancelProductFollow(productDetailInfo.getCommodity().getCom_id());
                    } else {
                        addProductFollow(productDetailInfo.getCommodity().getCom_id());
                    }
                }
                break;
            case R.id.consult_layout:
                ConsultActivity.startConsultActivity(this, "客服咨询", "http://dct.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn");
                break;
            // Opens the merchant's shop page in the in-app web view, built from the merchant code
            // id; nothing happens before detail data arrives.
            case R.id.store_layout:
                if (productDetailInfo != null) {
                    String url = "https://m.mall.example/shop-" + productDetailInfo.getMerchant().getMer_code_id();
                    ActWebviewActivity.startActWebviewActivity(this, url);
                }
                break;
            // Both the cart and the alone-buying buttons open the same spec dialog; the dialog
            // itself decides between add-to-cart and buy-now through its two confirm callbacks.
            case R.id.put_cart_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(this);
                    return;
                }
                showSpecificationsDialog();
                break;
            case R.id.alone_buying_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(this);
                    return;
                }
                showSpecificationsDialog();

                break;
            // Fetches the bargain SKU list for the current SKU's bar_id; the trailing 2 makes
            // getShaSku open the bargain spec dialog rather than the group-buy one.
            case R.id.cut_price_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(this);
                    return;
                }
                getShaSku(productDetailInfo.getCommodity().getCom_id(), productFragment.getCurrentSku().getBargain().getBar_id(), productFragment.getCurrentSku(),2);

                break;
            case R.id.continue_bargain_layout:
                // Resumes an existing bargain by its bar_id and log_id; the literal "1" is passed
                // through to the bargain detail screen as is.
                BargainDetail2Activity.start(this, productFragment.getCurrentSku().getBargain().getBar_id(),productFragment.getCurrentSku().getBargain().getLog_id(),"1");
                break;
            case R.id.group_buying_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(this);
                    return;
                }
                // Fetches the group-buy SKU list for the current SKU's sha_id; type 1 makes
                // getShaSku open the group-buy spec dialog.
                getShaSku(productDetailInfo.getCommodity().getCom_id(), productFragment.getCurrentSku().getShare().getSha_id(), productFragment.getCurrentSku(),1);
                break;
            case R.id.view_group_buy_layout:
                // Opens the existing group-buy record for the current SKU, identified by sha_id
                // plus log_id.
                PindanDetailActivity.start(this,productFragment.getCurrentSku().getShare().getSha_id(),productFragment.getCurrentSku().getShare().getLog_id());
                break;
        }
    }

    /**
     * Returning true opts this activity into event bus use, which the "refresh_cart" subscriber
     * below relies on.
     */
    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Fires for any "refresh_cart" post, including the one putToCart sends after a successful add,
     * so the badge reloads from the server.
     */
    @Subscriber(tag = "refresh_cart")
    void refreshCount(String value) {
        getCount();
    }

    /**
     * Adds the chosen SKU and quantity to the cart, then on success refreshes the badge, closes
     * the spec dialog and broadcasts "refresh_cart".
     */
    public void putToCart(CommoditySku selectedSku, int number) {

        // Client-side stock check against the SKU's inventory: with 5 in stock, a request for 6
        // stops here with the out-of-stock message and no network call.
        if (number > selectedSku.getSku_inventory()) {
            showMsg("商品库存不足！");
            return;
        }

        // The API takes a JSON array, so even a single item is wrapped in a list before Gson
        // serialises it.
        List<CommodityParam> commodityParamList = new ArrayList<>();
        CommodityParam commodityParam = new CommodityParam();
        // Every field is sent as a string; the quantity is turned into text by concatenation, so 2
        // becomes "2".
        commodityParam.setShop_is_selected("1");
        commodityParam.setShop_mer_id(productDetailInfo.getCommodity().getCom_mer_id());
        commodityParam.setShop_sku_id(selectedSku.getSku_id());
        commodityParam.setShop_sku_number(number + "");
        // A nonzero plum price wins as the reference price; when it is 0 the SKU's normal selling
        // price is sent instead.
        if (selectedSku.getPlum_price() != 0) {
            commodityParam.setShop_sku_oldprice(selectedSku.getPlum_price() + "");
        } else {
            commodityParam.setShop_sku_oldprice(selectedSku.getSku_selling_price() + "");
        }
        // Only when the stored user info marks the user as an F-code member ("1") is the F-code
        // price flag added; otherwise the field is left unset.
        if ("1".equals(UserPreferenceUtil.getUserInfo().getIs_fcode_member())) {
            commodityParam.setShop_is_usefcode_price("1");
        }
        commodityParamList.add(commodityParam);

        // The request runs on the IO scheduler, results come back on the main thread, the progress
        // dialog spans the call, and the subscription is disposed when the activity is destroyed.
        HttpHelper.instance().mApi.addShopCart(mGson.toJson(commodityParamList))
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
                .compose(RxLifecycle.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> cartResponse) throws Exception {
                        if (cartResponse.isSuccess()) {
                            getCount();
                            showMsg("加入购物车成功!");
                            // specificationsDialog is non-null here because putToCart is only
                            // reached from that dialog's confirm callback in this file.
                            specificationsDialog.dismiss();
                            // The event value is an empty string; subscribers key on the
                            // "refresh_cart" tag, not on the payload.
                            EventBus.getDefault().post("", "refresh_cart");
                        } else {
                            showMsg(cartResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path dismisses the progress dialog itself as well as through
                        // doFinally; dismissing an already hidden dialog has no further effect.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        progressDialog.dismiss();
                    }
                });

    }

    /**
     * Same cart request as putToCart but marked with source type "1" and no inventory check here;
     * on success it opens order confirmation with the matching "1" instead of refreshing the cart
     * badge.
     */
    public void buyNow(CommoditySku selectedSku, int number) {
        List<CommodityParam> commodityParamList = new ArrayList<>();
        CommodityParam commodityParam = new CommodityParam();
        commodityParam.setShop_is_selected("1");
        commodityParam.setShop_mer_id(productDetailInfo.getCommodity().getCom_mer_id());
        commodityParam.setShop_sku_id(selectedSku.getSku_id());
        commodityParam.setShop_sku_number(number + "");
        // Source type "1" tags the cart row as a direct purchase; order confirmation is then
        // opened with the same "1" so it picks up that row.
        commodityParam.setShop_source_type("1");
        if (selectedSku.getPlum_price() != 0) {
            commodityParam.setShop_sku_oldprice(selectedSku.getPlum_price() + "");
        } else {
            commodityParam.setShop_sku_oldprice(selectedSku.getSku_selling_price() + "");
        }
        if ("1".equals(UserPreferenceUtil.getUserInfo().getIs_fcode_member())) {
            commodityParam.setShop_is_usefcode_price("1");
        }
        commodityParamList.add(commodityParam);

        HttpHelper.instance().mApi.addShopCart(mGson.toJson(commodityParamList))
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
                .compose(RxLifecycle.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> cartResponse) throws Exception {
                        if (cartResponse.isSuccess()) {
                            // The two nulls mean no group-buy id and no extra argument, unlike the
                            // group-buy path which passes its sha_id.
                            ComfirmOrderActivity.startComfirmOrderActivity(ProductDetailActivity.this, "1", null, null);
                            specificationsDialog.dismiss();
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
     * Shows the normal spec dialog, building and wiring it only on the first call; later calls
     * reshow the same instance with its original data.
     */
    public void showSpecificationsDialog() {
        if (productDetailInfo != null) {
            if (specificationsDialog == null) {
                specificationsDialog = new ProductSkuDialog(this);
                specificationsDialog.setData(productDetailInfo, productDetailInfo.getCommodity().getCommoditySku());
                specificationsDialog.setOnSkuSelectedListener(new ProductSkuDialog.OnSkuSelectedListener() {
                    @Override
                    public void onSelectedSku(CommoditySku selectedSku, int number) {
                        // Each SKU change in the dialog refetches that SKU from the server so the
                        // product page and the bottom bar reflect its current promotions and
                        // status.
                        getActOfSku(selectedSku);
                    }

                    @Override
                    public void onBtnConfirmClick(CommoditySku selectedSku, int number) {
                        // A quantity of 0 is treated as out of stock before anything else is
                        // checked.
                        if (number == 0) {
                            showMsg("商品库存不足！");
                            return;
                        }
                        // The product fragment gets the final say on whether buying is allowed;
                        // when it returns false nothing is sent and no message is shown here.
                        if (productFragment.canBuy()) {
                            putToCart(selectedSku, number);
                        }
                    }

                    @Override
                    public void onBtnBuyNowClick(CommoditySku selectedSku, int number) {
                        if (number == 0) {
                            showMsg("商品库存不足！");
                            return;
                        }
                        if (productFragment.canBuy()) {
                            buyNow(selectedSku, number);
                        }
                    }
                });
                specificationsDialog.show();
            } else {
                specificationsDialog.show();
            }
        }
    }

    /**
     * Builds the overflow menu anchored to the given view; item positions map directly to the
     * switch cases below, so reordering the list means reordering the cases.
     */
    public void showMoreDialog(View v) {
        dialogDataList.clear();
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int heightPixels = dm.heightPixels;
        // Only the screen width is used: the popup is 35% of it wide, for example 378 pixels on a
        // 1080-pixel screen.
        int width = dm.widthPixels;

        // Menu entries in position order: home, search, cart, messages, member centre.
        dialogDataList.add(new PDialogData("首页", R.mipmap.p_home));
        dialogDataList.add(new PDialogData("搜索", R.mipmap.p_search));
        dialogDataList.add(new PDialogData("购物车", R.mipmap.p_shopcart));
        dialogDataList.add(new PDialogData("消息", R.mipmap.p_message));
        dialogDataList.add(new PDialogData("会员中心", R.mipmap.p_hyzx));

        final PMoreAdapter pMoreAdapter = new PMoreAdapter(dialogDataList);

        // The indicator dialog is built around the adapter; the arrow, gravity and ratio values
        // are passed to the library as given.
        final IndicatorDialog dialog = new IndicatorBuilder(this)
                .width((int) (width * 0.35))
                .height(ViewGroup.LayoutParams.MATCH_PARENT)
                .ArrowDirection(12)
                .bgColor(Color.WHITE)
                .gravity(689)
                .ArrowRectage(0.9f)
                .radius(10)
                .layoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
                .adapter(pMoreAdapter)
                .create();

        pMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Home (0) and member centre (4) both open the main screen and also finish this
                // activity; search, cart and messages leave it on the back stack.
                switch (position) {
                    case 0:
                        MainActivity.startMainActivity(ProductDetailActivity.this);
                        dialog.dismiss();
                        finish();
                        break;
                    case 1:
                        SearchActivity.startSearchActivity(ProductDetailActivity.this);
                        dialog.dismiss();
                        break;
                    case 2:
                        ShoppingCartActivity.startShoppingCartActivity(ProductDetailActivity.this);
                        dialog.dismiss();
                        break;
                    case 3:
                        MessageCenterActivity.start(ProductDetailActivity.this);
                        dialog.dismiss();
                        break;
                    case 4:
                        // The 4 is passed to the main screen as a second argument, distinct from
                        // the plain home entry.
                        MainActivity.startMainActivity(ProductDetailActivity.this, 4);
                        dialog.dismiss();
                        finish();
                        break;
                    default:
                        break;
                }

            }
        });
        // Tapping outside closes the menu without choosing an item.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show(v);
    }

    /**
     * Shows the group-buy spec dialog for the SKU list returned by getShaSku; only the first call
     * passes data, so a later call with a different list still shows the first one.
     */
    public void showPindanSpecDialog(List<CplistBean> skuList, CommoditySku commoditySku) {
        if (productDetailInfo != null) {
            if (pindanSpecDialog == null) {
                pindanSpecDialog = new ProductPindanSkuDialog(this);
                pindanSpecDialog.setData(productDetailInfo.getCommodity().getCom_id(), skuList, commoditySku);
                pindanSpecDialog.setOnSkuSelectedListener(new ProductPindanSkuDialog.OnSkuSelectedListener() {
                    @Override
                    public void onSelectedSku(CommoditySku selectedSku, int number) {
                    }

                    @Override
                    public void onBtnConfirmClick(CommoditySku selectedSku, int number) {
                        if (number == 0) {
                            showMsg("商品库存不足！");
                            return;
                        }
                        // When the share reports its limit flag as "2", the quantity is capped:
                        // with a limit count of 2, choosing 3 shows the over-limit message and
                        // stops.
                        if ("2".equals(selectedSku.getShare().getSha_is_limit())) {
                            if (number > selectedSku.getShare().getSha_limit_count()) {
                                showMsg("超过活动商品购买数量！");
                                return;
                            }
                        }

                        // The order is placed through pindanBuyNow and the dialog closes right
                        // away, before the cart response arrives.
                        pindanBuyNow(selectedSku, number);

                        pindanSpecDialog.dismiss();

                    }

                });
                pindanSpecDialog.show();
            } else {
                pindanSpecDialog.show();
            }
        }
    }

    /**
     * Shows the bargain spec dialog; as with the group-buy dialog, the SKU list and starting SKU
     * are only applied on first creation.
     */
    public void showBargainSpecDialog(List<CplistBean> skuList, CommoditySku commoditySku) {
        if (productDetailInfo != null) {
            if (bargainSkuDialog == null) {
                bargainSkuDialog = new ProductBargainSkuDialog(this);
                bargainSkuDialog.setData(productDetailInfo.getCommodity().getCom_id(), skuList, commoditySku);
                bargainSkuDialog.setOnSkuSelectedListener(new ProductBargainSkuDialog.OnSkuSelectedListener() {
                    @Override
                    public void onSelectedSku(CommoditySku selectedSku) {
                    }

                    @Override
                    public void onBtnConfirmClick(CommoditySku selectedSku) {

                        // A remaining count of 0 blocks the bargain with the out-of-stock message;
                        // any other count opens the bargain detail screen with the chosen SKU and
                        // product name.
                        if (selectedSku.getBargain().getPoss_remain_count()==0){
                            showMsg("商品库存不足！");
                        }else {
                            BargainDetailActivity.start(ProductDetailActivity.this, selectedSku,productDetailInfo.getCommodity().getCom_name());
                            bargainSkuDialog.dismiss();
                        }

                    }

                });
                bargainSkuDialog.show();
            } else {
                bargainSkuDialog.show();
            }
        }
    }

    /**
     * Reports the share to the server first, independent of what the user then does, and then
     * builds the share sheet from the current SKU.
     */
    private void showShare() {
        CommoditySku comSku = productFragment.getCurrentSku();
        shareSku(comSku.getSku_id());
        String type = "";
        String imgUrl = "";
        // Pairs the comma lists by index into "name:value " chunks; names "Color,Size" with values
        // "Red,XL" give "Color:Red Size:XL ". The value list is expected to have at least as many
        // entries as the name list.
        if (!TextUtils.isEmpty(comSku.getSku_property_vname()) && !TextUtils.isEmpty(comSku.getSku_property_name())) {
            String[] skuName = comSku.getSku_property_name().split(",");
            String[] skuVale = comSku.getSku_property_vname().split(",");
            for (int i = 0; i < skuName.length; i++) {
                type = type + skuName[i] + ":" + skuVale[i] + " ";
            }
        }
        if (!TextUtils.isEmpty(comSku.getSku_imgs())) {
            // Only the first image of the comma list is used as the share picture; with no images
            // the image URL stays empty.
            imgUrl = comSku.getSku_imgs().split(",")[0];
        }
        OnekeyShare oks = new OnekeyShare();
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Share failures are only logged; completion and cancel do nothing.
                Log.d("TAG", throwable.toString());
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(comSku.getCom_name());
        // The product page link is built from the SKU code and used both as the title link and the
        // share URL.
        String proUrl = "https://m.mall.example/goods-" + comSku.getSku_code() + ".html";
        // titleUrl是标题的网络链接
        oks.setTitleUrl(proUrl);
        // text是分享文本
        oks.setText(type);
        oks.setImageUrl(imgUrl);
        oks.setUrl(proUrl);
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.mall.example");
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * 获取商品详情
     */
    public void getProductDetail() {
        // Loads the product for sku_id along with area_code and the current longitude and latitude
        // from LocationUtil; the success path drives the whole screen.
        HttpHelper.instance().mApi.getProductDetail(sku_id, area_code, LocationUtil.getLongitude(), LocationUtil.getLatitude())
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
                .compose(RxLifecycle.bind(this).<BaseResponse<ProductDetailBean>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<ProductDetailBean>>() {
                    @Override
                    public void accept(BaseResponse<ProductDetailBean> detailBeanBaseResponse) throws Exception {
                        if (detailBeanBaseResponse.isSuccess()) {
                            // These steps run in order on purpose: com_id must be stored before
                            // getComments reads it, and the fragments and bottom bar are filled
                            // from the SKU list of the same response.
                            productDetailInfo = detailBeanBaseResponse.getData();
                            com_id = productDetailInfo.getCommodity().getCom_id();
                            changeBottomUi(productDetailInfo.getCommodity().getCommoditySku());
                            productFragment.setDetailData(productDetailInfo);
                            detailFragment.setDetailData(productDetailInfo);
                            getComments();
                            // A follow count of exactly 1 marks the product as followed; any other
                            // value, including 0, shows it as not followed.
                            if (productDetailInfo.getFollow_count() == 1) {
                                mConcernText.setSelected(true);
                            } else {
                                mConcernText.setSelected(false);
                            }
                        } else if (detailBeanBaseResponse.getRet() == 400) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ProductDetailActivity.this);
                            builder.setTitle("提示")
                                    .setMessage("抱歉，无法找到该商品!")
                                    .setCancelable(false)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(final DialogInterface dialog, final int id) {
                                            dialog.dismiss();
                                            finish();
                                        }

                                    });
                            AlertDialog alert = builder.create();
                            alert.setCancelable(false);
                            alert.setCanceledOnTouchOutside(false);
                            alert.show();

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
     * Follows the product; success is judged by checkData rather than isSuccess, and on success
     * the follow label becomes selected.
     */
    public void addProductFollow(String skuId) {
        HttpHelper.instance().mApi.addSkuFollows(skuId)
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
                .compose(RxLifecycle.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> detailBeanBaseResponse) throws Exception {
                        if (checkData(detailBeanBaseResponse)) {
                            mConcernText.setSelected(true);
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
     * Records a share of the SKU on the server without a progress dialog; only a failure produces
     * a message, success is silent.
     */
    public void shareSku(String skuId) {
        HttpHelper.instance().mApi.operShareComTask(skuId)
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
                .compose(RxLifecycle.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> detailBeanBaseResponse) throws Exception {
                        if (!detailBeanBaseResponse.isSuccess()) {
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

    public void cancelProductFollow(String skuId) {
        HttpHelper.instance().mApi.cancelSkuFollows(skuId)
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
                .compose(RxLifecycle.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> detailBeanBaseResponse) throws Exception {
                        if (detailBeanBaseResponse.isSuccess()) {
                            mConcernText.setSelected(false);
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
     * Fetches the first page of comments, ten per page, for com_id; it must run after com_id has
     * been set by the detail load.
     */
    public void getComments() {
        HttpHelper.instance().mApi.getProComments(shop_type, com_id, 1, 10)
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
                .compose(RxLifecycleCompact.bind(this).<BaseResponse<CommentWrap2Been>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<CommentWrap2Been>>() {
                    @Override
                    public void accept(BaseResponse<CommentWrap2Been> commentResponse) throws Exception {
                        if (commentResponse.isSuccess()) {
                            // Both fragments get the whole comment wrapper; the assessment
                            // fragment also needs the commodity id, read from productDetailInfo,
                            // which is already set since this call comes from the detail success
                            // path.
                            mCommentBeenList = commentResponse.getData().getCommentList().getRows();
                            productFragment.setComment(commentResponse.getData());
                            assessmentFragment.setComment(commentResponse.getData(), productDetailInfo.getCommodity().getCom_id());
                        } else {
                            showMsg(commentResponse.getMsg());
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
     * Attaches the server's flash sale details to the given SKU object in place and re-renders the
     * product fragment with it.
     */
    public void getSeckillState(final CommoditySku commoditySku) {
        HttpHelper.instance().mApi.getSeckillDetail(commoditySku.getSku_id())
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
                .compose(RxLifecycle.bind(this).<BaseResponse<SecKillBeen>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<SecKillBeen>>() {
                    @Override
                    public void accept(BaseResponse<SecKillBeen> seckillResponse) throws Exception {
                        if (seckillResponse.isSuccess()) {
                            commoditySku.setSeckillEvent(seckillResponse.getData());
                            productFragment.setUiBySku(commoditySku);
                        } else {
                            showMsg(seckillResponse.getMsg());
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
     * Looks the SKU up again by id only (the first two arguments are null) and applies the server
     * copy to both the product fragment and the bottom bar.
     */
    public void getActOfSku(final CommoditySku commoditySku) {
        HttpHelper.instance().mApi.getCommoditySkuByValue(null, null, commoditySku.getSku_id())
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
                .compose(RxLifecycle.bind(this).<BaseResponse<CommoditySku>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<CommoditySku>>() {
                    @Override
                    public void accept(BaseResponse<CommoditySku> skuResponse) throws Exception {
                        if (skuResponse.isSuccess()) {
                            productFragment.setUiBySku(skuResponse.getData());
                            changeBottomUi(skuResponse.getData());
                        } else {
                            showMsg(skuResponse.getMsg());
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
     * Loads the promotional SKU list for a commodity and activity id; type 1 routes the list to
     * the group-buy dialog, any other value to the bargain dialog. The sha_id parameter receives a
     * bar_id on the bargain path.
     */
    public void getShaSku(String com_id, String sha_id, final CommoditySku sku, final int type) {
        HttpHelper.instance().mApi.getCommoditySkuDetail(com_id, sha_id)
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
                .compose(RxLifecycle.bind(this).<BaseResponse<WrapCplist>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<WrapCplist>>() {
                    @Override
                    public void accept(BaseResponse<WrapCplist> response) throws Exception {
                        if (response.isSuccess()) {
                            if(type==1){
                                showPindanSpecDialog(response.getData().getCplist(), sku);
                            }else {
                                showBargainSpecDialog(response.getData().getCplist(),sku);
                            }
                        } else {
                            showMsg(response.getMsg());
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
     * Refreshes the cart badge from the server count; called on start, after a successful add and
     * on every "refresh_cart" event.
     */
    public void getCount() {
        HttpHelper.instance().mApi.getShopCartCount()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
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
                .compose(RxLifecycleCompact.bind(this).<BaseResponse<CartCount>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<CartCount>>() {
                    @Override
                    public void accept(BaseResponse<CartCount> cartResponse) throws Exception {
                        if (cartResponse.isSuccess()) {
                            showShopPoint(cartResponse.getData().getCart_count());
                        } else {
                            showMsg(cartResponse.getMsg());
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
     * Places a group-buy purchase: the cart row carries source type "3" and the share id, and
     * success opens order confirmation with the same "3" and that share id.
     */
    public void pindanBuyNow(final CommoditySku commoditySku, int number) {
        List<CommodityParam> commodityParamList = new ArrayList<>();
        CommodityParam commodityParam = new CommodityParam();
        commodityParam.setShop_is_selected("1");
        // Unlike putToCart, the merchant id comes from the SKU itself rather than from
        // productDetailInfo, and the reference price is always the selling price.
        commodityParam.setShop_mer_id(commoditySku.getSku_mer_id());
        commodityParam.setShop_sku_id(commoditySku.getSku_id());
        commodityParam.setShop_sku_number(number + "");
        commodityParam.setShop_source_type("3");
        commodityParam.setSha_id(commoditySku.getShare().getSha_id());
        commodityParam.setShop_sku_oldprice(commoditySku.getSku_selling_price() + "");
        if ("1".equals(UserPreferenceUtil.getUserInfo().getIs_fcode_member())) {
            commodityParam.setShop_is_usefcode_price("1");
        }
        commodityParamList.add(commodityParam);

        HttpHelper.instance().mApi.addShopCart(mGson.toJson(commodityParamList))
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
                .compose(RxLifecycleCompact.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> cartResponse) throws Exception {
                        if (cartResponse.isSuccess()) {
                            ComfirmOrderActivity.startComfirmOrderActivity(ProductDetailActivity.this, "3", commoditySku.getShare().getSha_id(), null);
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
     * A count of 0 hides the badge; any other count shows it as text, so 3 shows "3".
     */
    private void showShopPoint(int cart_count) {
        if (cart_count == 0) {
            mCartNumber.setVisibility(View.GONE);
        } else {
            mCartNumber.setVisibility(View.VISIBLE);
            mCartNumber.setText(cart_count + "");
        }
    }

    /**
     * Sets the bottom bar for one SKU in two independent passes: first enabled or disabled by
     * status, then which button set is visible by promotion type.
     */
    public void changeBottomUi(CommoditySku commoditySku) {

        // Status "0" marks the SKU unavailable: the invalid notice shows, buy buttons stop taking
        // clicks, the cart button turns grey and the fragment's buttons are disabled.
        if ("0".equals(commoditySku.getSku_status())) {
            invalidLayout.setVisibility(View.VISIBLE);
            mGroupBuyingLayout.setClickable(false);
            mPutCartLayout.setClickable(false);
            mPutCartLayout.setBackgroundColor(Color.GRAY);
            mAloneBuyingLayout.setClickable(false);

            mCutPriceLayout.setClickable(false);
            productFragment.setBtnEnable(false);
        } else {
            mGroupBuyingLayout.setClickable(true);
            mPutCartLayout.setClickable(true);
            productFragment.setBtnEnable(true);
            // The orange background restores the cart button after an earlier grey state, since
            // this method can run again when the user changes SKU.
            mPutCartLayout.setBackgroundColor(Color.parseColor("#f9860a"));
            invalidLayout.setVisibility(View.GONE);
            mAloneBuyingLayout.setClickable(true);
            mCutPriceLayout.setClickable(true);

        }

        // A group-buy share is checked before a bargain. A SKU that has both a sha_id and a bar_id
        // is shown in group-buy mode, and the bargain buttons are hidden.
        if (commoditySku.getShare() != null && !TextUtils.isEmpty(commoditySku.getShare().getSha_id())) {
            mConcernLayout.setVisibility(View.GONE);
            mPutCartLayout.setVisibility(View.GONE);
            mAloneBuyingLayout.setVisibility(View.VISIBLE);
            mAloneTv.setText("单独购买");
            mAlonePrice.setText("¥" + commoditySku.getSku_selling_price());
            mContinueBargainLayout.setVisibility(View.GONE);
            mCutPriceLayout.setVisibility(View.GONE);
            // An is_share of "1" swaps the join button for the view-group button; otherwise the
            // join button shows with the share's current price.
            if ("1".equals(commoditySku.getShare().getIs_share())) {
                mViewGroupBuyLayout.setVisibility(View.VISIBLE);
                mGroupBuyingLayout.setVisibility(View.GONE);
            }else {
                mViewGroupBuyLayout.setVisibility(View.GONE);
                mGroupBuyingLayout.setVisibility(View.VISIBLE);
                mGroupPrice.setText("¥" + commoditySku.getShare().getNow_price());
            }
        } else if (commoditySku.getBargain() != null && !TextUtils.isEmpty(commoditySku.getBargain().getBar_id())) {
            mConcernLayout.setVisibility(View.GONE);
            mPutCartLayout.setVisibility(View.GONE);
            mAloneBuyingLayout.setVisibility(View.VISIBLE);
            mAloneTv.setText("原价购买");
            mAlonePrice.setText("¥" + commoditySku.getSku_selling_price());
            mViewGroupBuyLayout.setVisibility(View.GONE);
            mGroupBuyingLayout.setVisibility(View.GONE);
            // An is_share of "1" shows continue-bargain instead of starting a new bargain;
            // otherwise the cut-price button shows.
            if ("1".equals(commoditySku.getBargain().getIs_share())) {
                mContinueBargainLayout.setVisibility(View.VISIBLE);
                mCutPriceLayout.setVisibility(View.GONE);
            } else {
                mContinueBargainLayout.setVisibility(View.GONE);
                mCutPriceLayout.setVisibility(View.VISIBLE);
            }
        } else {

            // With no share and no bargain the bar returns to follow plus add-to-cart, and every
            // promotion button is hidden.
            mConcernLayout.setVisibility(View.VISIBLE);
            mPutCartLayout.setVisibility(View.VISIBLE);
            mContinueBargainLayout.setVisibility(View.GONE);
            mCutPriceLayout.setVisibility(View.GONE);
            mAloneBuyingLayout.setVisibility(View.GONE);
            mGroupBuyingLayout.setVisibility(View.GONE);
            mViewGroupBuyLayout.setVisibility(View.GONE);
        }


    }

}
