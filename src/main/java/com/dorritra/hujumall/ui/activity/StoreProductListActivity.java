/*
 * Shows one merchant's products that match a keyword in a paged list, and lets the user add a
 * product to the cart. initOperation reads the merchant id and keyword from the launching intent,
 * wires the adapter, pull-to-refresh and load-more, then asks getProductList for page 1. Refresh,
 * load-more and onNewIntent all go back through getProductList, which uses current_page to decide
 * whether to replace or append rows. current_page is the shared paging cursor: it advances only
 * after a full page is taken in, so a failed request retries the same page. putToCart sends a
 * one-item cart request and posts a cart refresh event on success.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.ProductBean;
import com.dorritra.hujumall.data.param.CommodityParam;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.StoreProductListAdapter;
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

public class StoreProductListActivity extends BaseActivity implements
        OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{


    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.btn_delete)
    ImageView mBtnDelete;
    @BindView(R.id.btn_search)
    TextView mBtnSearch;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Holds the adapter's starting list; getProductList later reassigns it to each fetched page's
     * rows, so it holds only the last page and not the whole list.
     */
    private List<ProductBean> data = new ArrayList<>();
    private StoreProductListAdapter productListAdapter;
    /**
     * Empty-state view, given to the adapter only when page 1 comes back with no rows.
     */
    private View notDataView;
    private String keywords;
    private String mer_id;
    private String lng;
    private String lat;
    /**
     * Next page to request, counted from 1; getProductList decides when it advances.
     */
    private int current_page = 1;
    /**
     * Page size sent to the server, and also the threshold below which a later page is treated as
     * the last one.
     */
    private int per_page = 10;

    private Gson mGson = new Gson();

    @Override
    protected void initOperation() {

        keywords = getIntent().getStringExtra("key");
        mer_id = getIntent().getStringExtra("mer_id");
        mEdtSearch.setText(keywords);
        // Making the box unfocusable stops typing here, so a tap reaches the edt_search click
        // handler, which opens the in-store search screen.
        mEdtSearch.setFocusable(false);
        // Inflating against the RecyclerView's parent gives the empty view proper layout params,
        // while false leaves attaching it to the adapter.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) mRecyclerview.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.noData)).setText("暂无相关商品！");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        productListAdapter = new StoreProductListAdapter(data);
        mRecyclerview.setAdapter(productListAdapter);
        productListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data rather than the field, because the field holds
                // only the last fetched page.
                ProductBean itemData = (ProductBean) adapter.getData().get(position);
                ProductDetailActivity.startProductDetailActivity(StoreProductListActivity.this, itemData.getCommoditySku().getSku_id());
            }
        });
        productListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the put_cart child view is handled; clicks on other child views do
                    // nothing.
                    case R.id.put_cart:
                        ProductBean itemData = productListAdapter.getData().get(position);
                        CommoditySku comSku = itemData.getCommoditySku();
                        putToCart(comSku);
                        break;
                }
            }
        });
        // Ties this activity's onLoadMoreRequested to scrolling near the end of the RecyclerView.
        productListAdapter.setOnLoadMoreListener(this, mRecyclerview);
        mRefreshLayout.setOnRefreshListener(this);
        // Starting at page 1 makes the first response replace the adapter contents.
        current_page = 1;
        getProductList();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_store_product_list;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the first launch intent, and the old
        // keyword and merchant id would be read again.
        setIntent(intent);
        keywords = getIntent().getStringExtra("key");
        mer_id = getIntent().getStringExtra("mer_id");
        mEdtSearch.setText(keywords);
        // Resetting to page 1 makes the new search replace the earlier results instead of
        // appending to them.
        current_page = 1;
        getProductList();
    }

    @OnClick({R.id.btn_back, R.id.edt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.edt_search:
                //搜本店
                StoreSearchActivity.startStoreSearchActivity(StoreProductListActivity.this, mer_id);
                break;
        }
    }

    /**
     * Fetches page current_page of the merchant's goods for the keyword, passing two nulls as they
     * are. The progress dialog opens on subscribe, and doFinally closes it and stops the refresh
     * indicator after success and error alike. The subscription is disposed when the view is
     * destroyed, so late responses do not touch views.
     */
    public void getProductList() {

        HttpHelper.instance().mApi.getMerchantGoodsList(mer_id, null, null, keywords, current_page, per_page)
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
                mRefreshLayout.finishRefresh();
            }
        }).compose(RxLifecycle.bind(StoreProductListActivity.this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<ComPageList<ProductBean>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<ProductBean>> productListRespone) throws Exception {
                        if (productListRespone.isSuccess()) {
                            data = productListRespone.getData().getRows();
                            // A non-empty page 1 replaces the list and moves the cursor to 2, and
                            // disableLoadMoreIfNotFullPage turns load-more off when the rows do
                            // not fill the screen; an empty page 1 shows notDataView and leaves
                            // the cursor at 1.
                            if (current_page == 1) {
                                if (data.size() > 0) {
                                    productListAdapter.setNewData(data);
                                    productListAdapter.disableLoadMoreIfNotFullPage();
                                    current_page++;
                                } else {
                                    productListAdapter.setEmptyView(notDataView);
                                    productListAdapter.setNewData(data);
                                }
                            } else {
                                // A short page marks the end: its rows are appended, load-more is
                                // closed and the cursor stays put. With 25 products and per_page
                                // 10, pages 1 and 2 return 10 rows each and move the cursor to 3,
                                // then page 3 returns 5 rows and loading ends.
                                if (data.size() < per_page) {
                                    productListAdapter.addData(data);
                                    productListAdapter.loadMoreEnd();
                                } else {
                                    productListAdapter.addData(data);
                                    productListAdapter.loadMoreComplete();
                                    current_page++;
                                }
                            }
                        } else {
                            // On a server-side failure the message is shown, and for later pages
                            // loadMoreFail offers a retry; since current_page was not advanced,
                            // the retry asks for the same page.
                            showMsg(productListRespone.getMsg());
                            if (current_page > 1) {
                                productListAdapter.loadMoreFail();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors follow the same path as a server failure, but
                        // show a generic connection message.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        if (current_page > 1) {
                            productListAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * The "mer_id" and "key" extras must match the keys read in initOperation and onNewIntent.
     */
    public static void startStoreProductListActivity(Context context, String mer_id, String keyword) {
        Intent intent = new Intent(context, StoreProductListActivity.class);
        intent.putExtra("mer_id", mer_id);
        intent.putExtra("key", keyword);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current_page = 1;
        // Load-more is switched off while page 1 reloads.
        productListAdapter.setEnableLoadMore(false);
        getProductList();
    }

    @Override
    public void onLoadMoreRequested() {
        // current_page already points at the next page, because the previous full page advanced
        // it, so there is no increment here.
        getProductList();
    }

    /**
     * Adds one unit of the SKU to the cart. A user who is not logged in is sent to login and
     * nothing is posted, and a SKU with zero or negative inventory is refused with a message.
     */
    public void putToCart(CommoditySku concernSku) {
        if (!UserPreferenceUtil.isLogin()) {
            LoginActivity.startLoginActivity(this);
            return;
        }
        if (concernSku.getSku_inventory() <= 0) {
            showMsg("商品库存不足！");
        } else {
            List<CommodityParam> commodityParamList = new ArrayList<>();
            CommodityParam commodityParam = new CommodityParam();
            commodityParam.setShop_is_selected("1");
            commodityParam.setShop_mer_id(concernSku.getSku_mer_id());
            commodityParam.setShop_sku_id(concernSku.getSku_id());
            commodityParam.setShop_sku_number("1");
            // The old price is the plum price when it is nonzero, otherwise the selling price,
            // turned into a string by concatenation; with a plum price of 0 and a selling price of
            // 25, the selling price's string form is sent.
            if (concernSku.getPlum_price() != 0) {
                commodityParam.setShop_sku_oldprice(concernSku.getPlum_price() + "");
            } else {
                commodityParam.setShop_sku_oldprice(concernSku.getSku_selling_price() + "");
            }
            // The fcode price flag is set only when the stored user info has is_fcode_member equal
            // to "1"; otherwise the field stays unset.
            if ("1".equals(UserPreferenceUtil.getUserInfo().getIs_fcode_member())) {
                commodityParam.setShop_is_usefcode_price("1");
            }
            commodityParamList.add(commodityParam);
            // The cart endpoint takes a JSON array, so even a single item is wrapped in a list
            // before Gson serializes it.
            HttpHelper.instance().mApi.addShopCart(mGson.toJson(commodityParamList)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    progressDialog.show();
                }
            }).doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    progressDialog.dismiss();
                }
            }).compose(RxLifecycleCompact.bind(StoreProductListActivity.this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<BaseResponse<Object>>() {
                        @Override
                        public void accept(BaseResponse<Object> cartResponse) throws Exception {
                            if (cartResponse.isSuccess()) {
                                showMsg("加入购物车成功!");
                                // Posts an empty payload under the tag "refresh_cart", so EventBus
                                // subscribers registered for that tag can reload.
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
}
