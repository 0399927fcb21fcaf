/*
 * Shows one experience store: its details, image carousel and service tags, a category list on the
 * left, and a two-column product grid on the right with pull-to-refresh, paged load-more,
 * add-to-cart and sharing. The intent extras set exp_id, distance and mer_id, and getExpStoreInfo
 * then loads the store. When mer_id was not passed, the store response supplies it, and only after
 * that is getStoreCate called. Category callbacks, refresh and load-more set the category ids and
 * current_page, then call getProduct. getProduct replaces the grid on page 1 and appends on later
 * pages. Every request runs on the io scheduler, delivers on the main thread and is disposed when
 * the activity is destroyed.
 */
package com.dorritra.hujumall.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CategoryMultiBeen;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.ExpStoreBeen;
import com.dorritra.hujumall.data.been.ProductBean;
import com.dorritra.hujumall.data.been.StoreCategory;
import com.dorritra.hujumall.data.param.CommodityParam;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.http.api.ApiException;
import com.dorritra.hujumall.ui.adapter.CategoryMultiAdapter;
import com.dorritra.hujumall.utils.CommonUtil;
import com.dorritra.hujumall.utils.GlideImageLoader;
import com.dorritra.hujumall.utils.LocationUtil;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.dorritra.hujumall.widget.FlowLayout;
import com.dorritra.hujumall.widget.GridDivider;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.simple.eventbus.EventBus;

/**
 * 体验店商铺
 *
 */

public class ExperienceStoreActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.right_textview)
    TextView mRightTextview;
    @BindView(R.id.left_imageview)
    ImageView leftImageview;

    /**
     * Image URLs for the banner and for the full-screen preview opened from it; setData replaces
     * this list each time store info loads.
     */
    private List<String> images = new ArrayList<>();
    @BindView(R.id.store_banner)
    Banner homeBanner;
    @BindView(R.id.rlv_left)
    RecyclerView mRlvLeft;
    @BindView(R.id.rlv_right)
    RecyclerView mRlvRight;
    /**
     * Product grid adapter; its data is replaced on page 1 and appended to on later pages.
     */
    private RightAdapter rightDataAdapter;

    private CategoryMultiAdapter mCategoryMultiAdapter;
    /**
     * Backing list that switchData clears and refills for each category response, so it never
     * mixes entries from two merchants.
     */
    private List<CategoryMultiBeen> mCategoryList = new ArrayList<>();
    /**
     * 商品列表
     */
    List<ProductBean> productData = new ArrayList<>();

    private Gson mGson = new Gson();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.no_category_layout)
    LinearLayout noCategoryLayout;
    @BindView(R.id.location_layout)
    LinearLayout locationLayout;

    /**
     * 1-based page number sent to getMerchantGoodsList; onRefresh and the category callbacks reset
     * it to 1, onLoadMore raises it, and onProductLoadFailed lowers it again.
     */
    private int current_page = 1;
    /**
     * Page size sent with each request, and also the threshold in getProduct for deciding that the
     * last page has been reached.
     */
    private int per_page = 10;
    private View notDataView;

    @BindView(R.id.exp_store_name) TextView mExpStoreName;
    @BindView(R.id.business_hours) TextView mBusinessHours;
    @BindView(R.id.service_phone) TextView mServicePhone;
    @BindView(R.id.address) TextView mAddress;
    @BindView(R.id.distance) TextView mDistance;
    @BindView(R.id.search_row) TextView mSearchRow;

    /**
     * Null until the store-info request succeeds; showShare and the more-stores button check it
     * before use.
     */
    private ExpStoreBeen mExpStoreBeen;
    private String mExp_id;
    private String distanceStr;
    /**
     * Merchant id, from the intent or, when that is empty, from the loaded store; product,
     * category, search and cart requests all use it.
     */
    private String mer_id;

    /**
     * First- and second-level category filters for getProduct; a null second level means filtering
     * by the first level only.
     */
    private String com_cate_id_one;
    private String com_cate_id_two;

    @BindView(R.id.flowlayout)
    FlowLayout mFlowlayout;
    @BindView(R.id.total_price)
    TextView mTotalPrice;

    /**
     * Running total of prices added to the cart from this screen; it only grows on successful adds
     * and is not reset by onNewIntent.
     */
    private double selectedPrice;

    /**
     * Layout resource used as this activity's content view.
     */
    @Override public int bindLayout() {

        return R.layout.activity_experience_store;
    }

    /**
     * Reads the extras first because the requests at the end depend on them, and attaches every
     * adapter and listener before those requests start, so their responses always find a ready
     * view.
     */
    @Override protected void initOperation() {
        mExp_id = getIntent().getStringExtra("exp_id");
        distanceStr = getIntent().getStringExtra("distance");
        mer_id = getIntent().getStringExtra("mer_id");
        mRightTextview.setText("更多体验店");
        mRightTextview.setVisibility(View.VISIBLE);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        // Inflated with the grid's parent only to obtain layout params; attachToRoot is false, so
        // it is not added to the hierarchy here.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) mRlvRight.getParent(), false);
        TextView errorText = notDataView.findViewById(R.id.noData);
        errorText.setText("暂无相关商品！");

        //轮播图
        homeBanner.setImageLoader(new GlideImageLoader()).isAutoPlay(false).setBannerStyle(1);
        // Opens the preview at the tapped position over the same images list the banner displays.
        homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override public void OnBannerClick(int position) {
                PhotoPreviewActivity.startPhotoPreviewActivity(ExperienceStoreActivity.this, position, images);
            }
        });
        //初始化左侧列表
        mRlvLeft.setLayoutManager(new LinearLayoutManager(this));
        mCategoryMultiAdapter = new CategoryMultiAdapter(mCategoryList);
        // Both callbacks reset current_page to 1 before getProduct, so the grid is replaced rather
        // than appended to.
        mCategoryMultiAdapter.setCategoryListener(new CategoryMultiAdapter.CategoryListener() {
            @Override
            public void onParentExpand(CategoryMultiBeen item, boolean isExpand) {
                // Expanding a parent defaults the second level to its first child; for example, a
                // parent with sons [A, B] filters by A. Collapsing clears the second level so the
                // filter covers the whole parent.
                if (isExpand) {
                    com_cate_id_two = item.getStoreCategory().getSons().get(0).getCatem_id();
                } else {
                    com_cate_id_two = null;
                }
                com_cate_id_one = item.getStoreCategory().getCatem_id();
                current_page = 1;
                getProduct();
            }

            @Override
            public void onChildSelected(CategoryMultiBeen item) {
                // A child row carries both its parent and itself, so both filter levels come from
                // the selected item.
                com_cate_id_one = item.getStoreCategory().getCatem_id();
                com_cate_id_two = item.getStoreCategoryChild().getCatem_id();
                current_page = 1;
                getProduct();
            }
        });
        mRlvLeft.setAdapter(mCategoryMultiAdapter);

        // Two-column product grid, with a white divider decoration between cells.
        mRlvRight.setLayoutManager(new GridLayoutManager(this, 2));
        GridDivider gridDivider = new GridDivider(20, Color.WHITE, 1);
        mRlvRight.addItemDecoration(gridDivider);
        rightDataAdapter = new RightAdapter(productData);
        // The position indexes the adapter's current data, so the detail page opens for the SKU of
        // the tapped product.
        rightDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // 跳转到商品详情
                ProductDetailActivity.startProductDetailActivity(ExperienceStoreActivity.this, rightDataAdapter.getData().get(position).getCommoditySku().getSku_id());
            }
        });
        // Only the put_cart button is handled; convert registers it for child clicks on each row.
        rightDataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.put_cart:
                        putToCart(rightDataAdapter.getData().get(position).getCommoditySku());
                        break;
                }
            }
        });
        mRlvRight.setAdapter(rightDataAdapter);

        // When mer_id is empty, categories are requested later from the store-info success
        // handler, once the merchant id is known.
        getExpStoreInfo(mExp_id);
        if (!TextUtils.isEmpty(mer_id)) {
            getStoreCate(mer_id);
        }

    }

    /**
     * Handles a relaunch of this same instance with new extras. setIntent keeps getIntent
     * consistent with them, and store and categories are reloaded. current_page, the category
     * filters and selectedPrice carry over.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mExp_id = intent.getStringExtra("exp_id");
        distanceStr = intent.getStringExtra("distance");
        mer_id = intent.getStringExtra("mer_id");

        getExpStoreInfo(mExp_id);
        if (!TextUtils.isEmpty(mer_id)) {
            getStoreCate(mer_id);
        }
    }

    /**
     * Dispatches the toolbar, search, location, share and cart buttons bound by ButterKnife.
     */
    @OnClick({R.id.left_imageview, R.id.right_textview, R.id.search_row, R.id.location_layout, R.id.btn_share, R.id.btn_go_car_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.right_textview:
                //跳转到更多体验店
                if (mExpStoreBeen != null) {
                    ExperienceStoreListActivity.startExperienceStoreListActivity(ExperienceStoreActivity.this, mExpStoreBeen.getMer_id(), mExpStoreBeen.getMer_store_name());
                }
                break;
            case R.id.search_row: //搜索
                StoreSearchActivity.startStoreSearchActivity(ExperienceStoreActivity.this, mer_id);
                break;
            case R.id.location_layout:  // 定位
                StoreLocation2Activity.startStoreLocation2Activity(ExperienceStoreActivity.this, mExpStoreBeen);
                break;
            case R.id.btn_share: //分享
                showShare();
                break;
            case R.id.btn_go_car_layout: // 跳转到购物车
                ShoppingCartActivity.startShoppingCartActivity(this);
                break;
        }
    }

    /**
     * Starts this screen; the extra keys must match those read in initOperation and onNewIntent.
     */
    public static void startExperienceStoreActivity(Context context, String exp_id, String distance, String mer_id) {
        Intent intent = new Intent(context, ExperienceStoreActivity.class);
        intent.putExtra("exp_id", exp_id);
        intent.putExtra("distance", distance);
        intent.putExtra("mer_id", mer_id);
        context.startActivity(intent);
    }

    //分享按钮
    private void showShare() {
        // 体验店信息尚未加载时无内容可分享
        if (mExpStoreBeen == null) {
            return;
        }
        // Uses only the first of the comma-separated store images; for example "a.jpg,b.jpg" gives
        // "a.jpg". With no images it stays an empty string.
        String imgUrl = "";
        if (!TextUtils.isEmpty(mExpStoreBeen.getExp_img())) {
            imgUrl = mExpStoreBeen.getExp_img().split(",")[0];
        }
        // Drops the commas from the area name before the street address is appended; for example
        // "X,Y,Z" becomes "XYZ".
        String addr = mExpStoreBeen.getExp_area_name().replaceAll(",", "");
        OnekeyShare oks = new OnekeyShare();
        // Share callbacks: only failures are acted on, and they are just logged.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("TAG", throwable.toString());
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(mExpStoreBeen.getExp_name());
        // Share link derived from the store's exp_code_id, used both as the title link and as the
        // content link.
        String proUrl = "https://m.store.example/experience-" + mExpStoreBeen.getExp_code_id() + ".html";
        oks.setTitleUrl(proUrl);
        oks.setText(addr + mExpStoreBeen.getExp_area_address());
        oks.setImageUrl(imgUrl);
        oks.setUrl(proUrl);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://www.store.example");
        oks.show(this);
    }

    /**
     * 获取体验店信息
     */
    public void getExpStoreInfo(String exp_id) {
        // Sends the device coordinates from LocationUtil with the store id; setData shows the
        // distance that comes back in the response. The progress dialog is shown on subscribe and
        // dismissed in doFinally, on both success and error.
        HttpHelper.instance().mApi.getMerchantExperience(exp_id, LocationUtil.getLongitude(), LocationUtil.getLatitude())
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
                .compose(RxLifecycle.bind(this).<BaseResponse<ExpStoreBeen>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<ExpStoreBeen>>() {
                    @Override
                    public void accept(BaseResponse<ExpStoreBeen> storeBeanBaseResponse) throws Exception {
                        // On success the bean is kept for sharing, location and the more-stores
                        // button. If mer_id is still empty, it is taken from the store and
                        // categories are fetched, which is the only category load for launches
                        // without mer_id.
                        if (storeBeanBaseResponse.isSuccess()) {
                            mExpStoreBeen = storeBeanBaseResponse.getData();
                            if (TextUtils.isEmpty(mer_id)) {
                                mer_id = mExpStoreBeen.getMer_id();
                                getStoreCate(mer_id);
                            }
                            setData(storeBeanBaseResponse.getData());
                        } else {
                            showMsg(storeBeanBaseResponse.getMsg());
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

    //获取商铺商品一级分类
    public void getStoreCate(String mer_id) {
        // map runs upstream of observeOn, so switchData runs on the io thread. A non-success
        // response throws ApiException, which reaches the error consumer and shows the
        // connection-failure message rather than the server message.
        HttpHelper.instance().mApi.getMerchantCatesList(mer_id).map(new Function<BaseResponse<List<StoreCategory>>, List<CategoryMultiBeen>>() {
            @Override
            public List<CategoryMultiBeen> apply(BaseResponse<List<StoreCategory>> listBaseResponse) throws Exception {
                if (!listBaseResponse.isSuccess()) {
                    throw new ApiException(listBaseResponse.getMsg());
                } else {
                    return switchData(listBaseResponse.getData());
                }
            }
        }).subscribeOn(Schedulers.io())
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
                .compose(RxLifecycle.bind(this).<List<CategoryMultiBeen>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<List<CategoryMultiBeen>>() {
                    @Override
                    public void accept(List<CategoryMultiBeen> listBaseResponse) throws Exception {
                        // switchData always puts the synthetic "全部" entry first, so that entry is
                        // the one expanded.
                        if (listBaseResponse.size() > 0) {
                            mCategoryMultiAdapter.setNewData(listBaseResponse);
                            mCategoryMultiAdapter.setExpandCategory(listBaseResponse.get(0));
                        } else {
                            mCategoryMultiAdapter.setNewData(listBaseResponse);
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

    //转换分类列表数据源
    public List<CategoryMultiBeen> switchData(List<StoreCategory> storeCategories) {
        // Builds the left list as one synthetic "全部" parent tied to mer_id, followed by one PARENT
        // entry per server category, each with no child. For example, three server categories give
        // four entries, and an empty response gives only "全部".
        mCategoryList.clear();
        StoreCategory allCategory = new StoreCategory();
        allCategory.setCatem_mer_id(mer_id);
        allCategory.setCatem_name("全部");
        CategoryMultiBeen a_category = new CategoryMultiBeen(CategoryMultiBeen.PARENT, allCategory, null);

        mCategoryList.add(a_category);

        for (int i = 0; i < storeCategories.size(); i++) {
            StoreCategory parentCategory = storeCategories.get(i);
            CategoryMultiBeen categoryItem = new CategoryMultiBeen(CategoryMultiBeen.PARENT, parentCategory, null);
            mCategoryList.add(categoryItem);
        }
        return mCategoryList;
    }

    /**
     * Fills the header from the store bean. Business hours fall back to "无" when empty, and the
     * address joins the comma-stripped area name with the street address. The distance goes
     * through CommonUtil.switchDistance with a "距离" prefix.
     */
    public void setData(ExpStoreBeen expStoreBeen) {
        centerTextview.setText(expStoreBeen.getExp_name());
        mExpStoreName.setText(expStoreBeen.getExp_name() + "(" + expStoreBeen.getMer_store_name() + ")");
        mBusinessHours.setText(TextUtils.isEmpty(expStoreBeen.getExp_start()) ? "无" : expStoreBeen.getExp_start());
        mServicePhone.setText(expStoreBeen.getExp_phone());
        String addr = expStoreBeen.getExp_area_name().replaceAll(",", "");
        mAddress.setText(addr + expStoreBeen.getExp_area_address());
        mDistance.setText("距离" + CommonUtil.switchDistance(expStoreBeen.getDistance()));

        // An empty image field yields an empty list rather than one blank URL, so the banner gets
        // nothing to load.
        if (TextUtils.isEmpty(expStoreBeen.getExp_img())) {
            images = new ArrayList<>();
        } else {
            images = new ArrayList<>(Arrays.asList(expStoreBeen.getExp_img().split(",")));
        }
        //更新轮播图图片
        homeBanner.update(images);

        // The tag area is hidden when the store lists no services. Otherwise its old children are
        // removed first, so reloading the store does not duplicate the tags.
        if (TextUtils.isEmpty(expStoreBeen.getService_name())) {
            mFlowlayout.setVisibility(View.GONE);
        } else {
            mFlowlayout.setVisibility(View.VISIBLE);
            mFlowlayout.removeAllViews();
            // Builds one single-line, grey, 12sp tag per comma-separated service name, with the
            // tedian icon on its left.
            String[] service = expStoreBeen.getService_name().split(",");
            for (int i = 0; i < service.length; i++) {
                TextView itemView = new TextView(this);
                itemView.setId(UUID.randomUUID().hashCode());
                itemView.setText(service[i]);
                itemView.setTextColor(Color.parseColor("#999999"));
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                itemView.setSingleLine();
                itemView.setGravity(Gravity.CENTER);

                Drawable drawable = getResources().getDrawable(R.mipmap.tedian);
                // setCompoundDrawables draws using the drawable's existing bounds, so they are set
                // to its minimum size first; without this the icon would have no size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                itemView.setCompoundDrawables(drawable, null, null, null);

                itemView.setCompoundDrawablePadding(10);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemView.setLayoutParams(layoutParams);
                mFlowlayout.addView(itemView);
            }
        }
    }

    /**
     * Binds each product row. As an inner class it reads the enclosing activity's state through
     * the click listeners set in initOperation.
     */
    public class RightAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
        public RightAdapter(@Nullable List<ProductBean> data) {
            super(R.layout.store_product_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductBean productBean) {
            ImageView productImg = helper.getView(R.id.product_img);
            // Loads only the first SKU image, with a fixed query string appended to the URL, and
            // falls back to the default image on error.
            if (!TextUtils.isEmpty(productBean.getCommoditySku().getSku_imgs())) {
                String[] url = productBean.getCommoditySku().getSku_imgs().split(",");
                Glide.with(mContext).load(url[0] + "?imageView2/0/w/200/h/200").error(R.mipmap.fangad_default).into(productImg);
            }
            // The displayed price is the selling price minus plum_onsale, to two decimals; for
            // example 99.0 − 10.0 shows "¥89.00". The put_cart child click is registered here.
            helper.setText(R.id.product_price, String.format("¥%.2f", productBean.getCommoditySku().getSku_selling_price() - productBean.getCommoditySku().getPlum_onsale()))
                    .setText(R.id.product_name, productBean.getCom_name())
                    .setText(R.id.sold_number, "已售出 " + productBean.getCom_sales_volume())
                    .addOnClickListener(R.id.put_cart);
        }
    }

    /**
     * Sends the login screen when the user is not logged in, and rejects SKUs with zero or
     * negative inventory. Otherwise it adds one unit of the SKU to the cart, then adds its price
     * to the running total.
     */
    public void putToCart(final CommoditySku selectedSku) {
        if (!UserPreferenceUtil.isLogin()) {
            LoginActivity.startLoginActivity(this);
            return;
        }
        if (selectedSku.getSku_inventory() <= 0) {
            showMsg("商品库存不足！");
        } else {
            // The cart API takes a JSON array, so even a single item goes into a list before Gson
            // serializes it.
            List<CommodityParam> commodityParamList = new ArrayList<>();
            CommodityParam commodityParam = new CommodityParam();
            commodityParam.setShop_is_selected("1");
            commodityParam.setShop_mer_id(mer_id);
            commodityParam.setShop_sku_id(selectedSku.getSku_id());
            commodityParam.setShop_sku_number("1");
            // The recorded old price is plum_price when it is non-zero, else the selling price;
            // the success handler applies the same rule to the total.
            if (selectedSku.getPlum_price() != 0) {
                commodityParam.setShop_sku_oldprice("" + selectedSku.getPlum_price());
            } else {
                commodityParam.setShop_sku_oldprice("" + selectedSku.getSku_selling_price());
            }
            // The F-code price flag is sent only for users whose is_fcode_member is "1"; otherwise
            // the field is left unset.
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
                    }).doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    progressDialog.dismiss();
                }
            })
                    .compose(RxLifecycle.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY))
                    .subscribe(new Consumer<BaseResponse<Object>>() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void accept(BaseResponse<Object> cartResponse) throws Exception {
                            // Adds the same price chosen for the request; for example, a running
                            // total of 10.00 plus a SKU with no plum price selling at 59.90 shows
                            // "¥69.90". It then posts an empty payload under the "refresh_cart"
                            // tag so subscribers reload the cart.
                            if (cartResponse.isSuccess()) {
                                if (selectedSku.getPlum_price() != 0) {
                                    selectedPrice += selectedSku.getPlum_price();
                                } else {
                                    selectedPrice += selectedSku.getSku_selling_price();
                                }
                                mTotalPrice.setText(String.format("¥%.2f", selectedPrice));
                                showMsg("加入购物车成功!");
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
                        }
                    });
        }
    }

    //获取商品列表
    public void getProduct() {
        // Requests the page current_page of per_page products, filtered by mer_id and the two
        // category ids, with the fourth parameter left null.
        HttpHelper.instance().mApi.getMerchantGoodsList(mer_id, com_cate_id_one, com_cate_id_two, null, current_page, per_page)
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
                .compose(RxLifecycle.bind(this).<BaseResponse<ComPageList<ProductBean>>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<ComPageList<ProductBean>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<ProductBean>> productListRespone) throws Exception {
                        if (productListRespone.isSuccess()) {
                            productData = productListRespone.getData().getRows();
                            // Page 1 (a refresh or a new category) ends the refresh, clears the
                            // no-more flag, and replaces the grid. When the page is empty it shows
                            // noCategoryLayout.
                            if (current_page == 1) {
                                if (mRefreshLayout.isRefreshing())
                                    mRefreshLayout.finishRefresh();
                                mRefreshLayout.setNoMoreData(false);
                                if (productData.size() > 0) {
                                    noCategoryLayout.setVisibility(View.GONE);
                                    rightDataAdapter.setNewData(productData);
                                } else {
                                    rightDataAdapter.setNewData(productData);
                                    noCategoryLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (mRefreshLayout.isLoading())
                                    mRefreshLayout.finishLoadMore();
                                if (mRefreshLayout.isRefreshing())
                                    mRefreshLayout.finishRefresh();
                                // A later page shorter than per_page is treated as the last one;
                                // for example, with per_page 10, a third page with 4 rows is
                                // appended and further load-more is turned off.
                                if (productData.size() < per_page) {
                                    rightDataAdapter.addData(productData);
                                    mRefreshLayout.setNoMoreData(true);
                                } else {
                                    mRefreshLayout.setNoMoreData(false);
                                    rightDataAdapter.addData(productData);
                                }
                            }

                        } else {
                            // A server error is handled like a network error, so the indicators
                            // stop and the page counter rolls back.
                            showMsg(productListRespone.getMsg());
                            onProductLoadFailed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        onProductLoadFailed();
                    }
                });
    }

    /**
     * Stops whichever indicator is running and undoes the increment from onLoadMore, so the next
     * load-more asks for the same page; for example, a failure on page 3 sets current_page back to
     * 2. Page 1 is never lowered.
     */
    private void onProductLoadFailed() {
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.finishRefresh();
        if (mRefreshLayout.isLoading())
            mRefreshLayout.finishLoadMore();
        if (current_page > 1)
            current_page--;
    }

    /**
     * Raises the page before the request, so getProduct takes the append branch.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        current_page++;
        getProduct();
    }

    /**
     * Pull-to-refresh reloads the first page under the current category filters.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current_page = 1;
        getProduct();
    }
}
