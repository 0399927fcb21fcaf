/*
 * Lists the products that a given red packet can be spent on, page by page, and lets the user open
 * a product or add one unit of it to the cart. initOperation reads the packet from the intent,
 * builds the header text, sets at most one of the four id filters from the packet's scope, and
 * requests page 1. getRedBagPromList serves the first load, pull-to-refresh and load-more alike.
 * current_page decides whether a result replaces or extends the adapter's data, and it advances
 * only when a non-empty first page or a full later page is accepted. onRefresh disables the
 * adapter's load-more before it requests page 1.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.ProductBean;
import com.dorritra.hujumall.data.been.ProductListData;
import com.dorritra.hujumall.data.been.RedBagBeen;
import com.dorritra.hujumall.data.param.CommodityParam;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.PromotionProductAdapter;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class RedBagProductListActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.lab_promotion)
    TextView mLabPromotion;
    @BindView(R.id.promotion_content)
    TextView mPromotionContent;
    @BindView(R.id.store_name)
    TextView mStoreName;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.total_price)
    TextView mTotalPrice;
    @BindView(R.id.still_price)
    TextView mStillPrice;
    @BindView(R.id.btn_go_car)
    TextView mBtnGoCar;
    /**
     * Empty-state view, inflated once in initOperation and attached when page 1 comes back empty.
     */
    private View notDataView;
    private double selectedPrice;
    private PromotionProductAdapter mPromotionProductAdapter;
    /**
     * Handed to the adapter at setup, then reassigned to each response's rows in
     * getRedBagPromList.
     */
    private List<ProductBean> productList = new ArrayList<>();
    /**
     * Id filters sent with every list request. initOperation sets at most one of them from the
     * packet's scope; the rest stay null.
     */
    private String cate_id_set;
    private String brand_id_set;
    private String sku_id_set;
    private String mer_id_set;
    private RedBagBeen mRedBagBeen;
    /**
     * Next page to request, counting from 1. It is reset to 1 on refresh and advanced only after a
     * page is accepted.
     */
    private int current_page=1;
    /**
     * Page size sent to the server; a later page with fewer rows than this is treated as the last
     * one.
     */
    private int per_page=15;
    private Gson mGson = new Gson();

    @Override
    protected void initOperation() {
        mCenterTextview.setText("红包凑单");
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) mRecyclerview.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.noData)).setText("暂无相关商品！");
        // The packet arrives as the Serializable extra written by startRedBagProductListActivity.
        mRedBagBeen=(RedBagBeen) getIntent().getSerializableExtra("redBag");
        String descible="";
        // Scope code 1 applies to the whole store and sets no filter. Codes 2, 3, 4 and 5 copy
        // bon_use_ids into the category, brand, merchant and SKU filter respectively. For type 3
        // packets the label also includes the spending threshold from bon_goods_money.
        switch (mRedBagBeen.getBon_use_type()){
            case "1":
                if(mRedBagBeen.getBon_type()==3){
                    descible="全场通用,订单商品满"+mRedBagBeen.getBon_goods_money()+"元使用";
                } else {
                    descible="全场通用";
                }
                break;
            case "2":
                cate_id_set=mRedBagBeen.getBon_use_ids();
                if(mRedBagBeen.getBon_type()==3){
                    descible="限指定品类使用,订单商品满"+mRedBagBeen.getBon_goods_money()+"元使用";
                } else {
                    descible="限指定品类使用";
                }
                break;
            case "3":
                brand_id_set=mRedBagBeen.getBon_use_ids();
                if(mRedBagBeen.getBon_type()==3){
                    descible="限指定品牌使用,订单商品满"+mRedBagBeen.getBon_goods_money()+"元使用";
                } else {
                    descible="限指定品牌使用";
                }
                break;
            case "4":
                mer_id_set=mRedBagBeen.getBon_use_ids();
                if(mRedBagBeen.getBon_type()==3){
                    descible="限指定店铺使用,订单商品满"+mRedBagBeen.getBon_goods_money()+"元使用";
                } else {
                    descible="限指定店铺使用";
                }
                break;
            case "5":
                sku_id_set=mRedBagBeen.getBon_use_ids();
                if(mRedBagBeen.getBon_type()==3){
                    descible="限指定商品使用,订单商品满"+mRedBagBeen.getBon_goods_money()+"元使用";
                } else {
                    descible="限指定商品使用";
                }
                break;
        }
        // The header combines the amount with the scope label, which stays empty for an unknown
        // scope code.
        mStoreName.setText(mRedBagBeen.getLog_bon_money()+"元红包，"+descible);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mPromotionProductAdapter = new PromotionProductAdapter(productList);
        mRecyclerview.setAdapter(mPromotionProductAdapter);
        mPromotionProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data, because productList holds only the most recent
                // page while the adapter accumulates every page.
                String id = mPromotionProductAdapter.getData().get(position).getCommoditySku().getSku_id();
                ProductDetailActivity.startProductDetailActivity(RedBagProductListActivity.this, id);
            }
        });
        mPromotionProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.put_cart:
                        // Only the put_cart child is handled; clicks on other children are
                        // ignored.
                        putToCart(mPromotionProductAdapter.getData().get(position).getCommoditySku());
                        break;
                }
            }
        });
        // The adapter raises load-more when the list is scrolled to its end. The refresh layout's
        // own load-more is switched off, so paging runs only through onLoadMoreRequested.
        mPromotionProductAdapter.setOnLoadMoreListener(this, mRecyclerview);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        current_page=1;
        getRedBagPromList();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_red_bag_product_list;
    }

    public static void startRedBagProductListActivity(Context context, RedBagBeen redBagBeen) {
        Intent intent = new Intent(context, RedBagProductListActivity.class);
        intent.putExtra("redBag",redBagBeen);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_imageview, R.id.btn_go_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.btn_go_car:
                ShoppingCartActivity.startShoppingCartActivity(this);
                break;
        }
    }
    /**
     * Requests current_page with the stored filters and delivers the result on the main thread.
     * The progress dialog covers the request, and doFinally also ends any refresh animation,
     * whether the call succeeded, failed or was disposed. The subscription is disposed at
     * DESTROY_VIEW.
     */
    public void getRedBagPromList() {
        HttpHelper.instance().mApi.getCommodityListByBonus(sku_id_set, mer_id_set, cate_id_set, brand_id_set, current_page, per_page)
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
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<ProductListData>>() {
                    @Override
                    public void accept(BaseResponse<ProductListData> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            // productList now holds only this page's rows.
                            productList = listBaseResponse.getData().getComPageList().getRows();
                            // Page 1 (the first load or a refresh) replaces the adapter's data;
                            // later pages are appended to it.
                            if(current_page==1) {
                                // A non-empty first page is shown, load-more is disabled when the
                                // rows don't fill the screen, and the counter moves to 2. An empty
                                // or null page attaches the empty view and leaves the counter at
                                // 1.
                                if (productList != null && productList.size() > 0) {
                                    mPromotionProductAdapter.setNewData(productList);
                                    mPromotionProductAdapter.disableLoadMoreIfNotFullPage();
                                    current_page ++;
                                }
                                else {
                                    mPromotionProductAdapter.setNewData(productList);
                                    mPromotionProductAdapter.setEmptyView(notDataView);
                                }
                            }else{
                                // A short page marks the end. With per_page at 15, a page of 7
                                // rows is appended, loadMoreEnd stops further requests, and
                                // current_page stays where it is. A full page of 15 rows is
                                // appended and the counter advances.
                                if (productList.size() < per_page){
                                    mPromotionProductAdapter.addData(productList);
                                    mPromotionProductAdapter.loadMoreEnd();
                                } else {
                                    mPromotionProductAdapter.addData(productList);
                                    mPromotionProductAdapter.loadMoreComplete();
                                    current_page ++;
                                }
                            }
                        } else {
                            // A non-success response shows the server message and goes through the
                            // same failure handling as a network error.
                            showMsg(listBaseResponse.getMsg());
                            onListLoadFailed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        onListLoadFailed();
                    }
                });
    }
    public void putToCart(CommoditySku concernSku) {
        // A SKU with no stock is rejected locally, and no request is sent.
        if (concernSku.getSku_inventory()<=0){
            showMsg("商品库存不足！");
        }else {
            // The cart API takes a JSON array of items. Here the array holds one item, marked as
            // selected, with quantity 1.
            List<CommodityParam> commodityParamList = new ArrayList<>();
            CommodityParam commodityParam = new CommodityParam();
            commodityParam.setShop_is_selected("1");
            commodityParam.setShop_mer_id(concernSku.getSku_mer_id());
            commodityParam.setShop_sku_id(concernSku.getSku_id());
            commodityParam.setShop_sku_number("1");
            // Sends the plum price when it is non-zero, and otherwise the regular selling price.
            if(concernSku.getPlum_price()!=0){
                commodityParam.setShop_sku_oldprice(""+concernSku.getPlum_price());
            }else{
                commodityParam.setShop_sku_oldprice(""+concernSku.getSku_selling_price());
            }
            // The F-code price flag is set only when the stored user profile has is_fcode_member
            // equal to "1"; otherwise the field is left unset.
            if("1".equals(UserPreferenceUtil.getUserInfo().getIs_fcode_member())) {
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
                    .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<BaseResponse<Object>>() {
                        @Override
                        public void accept(BaseResponse<Object> cartResponse) throws Exception {
                            if (cartResponse.isSuccess()) {
                                showMsg("加入购物车成功!");
                                // Posts an empty string under the tag refresh_cart so that
                                // subscribers registered for that tag can react.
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
    }
    /**
     * On page 1 this re-enables the adapter's load-more, which onRefresh had switched off. On
     * later pages it marks the load-more footer as failed and leaves current_page unchanged, so
     * the same page is requested again next time.
     */
    private void onListLoadFailed() {
        if (current_page == 1) {
            mPromotionProductAdapter.setEnableLoadMore(true);
        } else {
            mPromotionProductAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests whatever current_page was left at by the last accepted page.
        getRedBagPromList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the response replace the list. Disabling load-more keeps a
        // footer request from running alongside the refresh.
        current_page = 1;
        mPromotionProductAdapter.setEnableLoadMore(false);
        getRedBagPromList();
    }

}
