/*
 * Lists orders fetched with a fixed status filter, page by page, under a canceled-orders title,
 * and lets the user open a shop or an order, delete an order, or put its items back in the cart.
 * initOperation wires the refresh layout, the adapter and the click listeners, then calls
 * getOrderList for page one. Pull-to-refresh resets current_page to 1, and the adapter's load-more
 * callback calls getOrderList again with the advanced page. getOrderList flattens each merchant
 * order into header, product and footer rows before handing them to the shared
 * mOngoingOrderAdapter. Deleting goes through a confirm dialog and then deleteOrder, which reloads
 * from page one on success; buyNow posts the order's items to the cart and opens the cart screen.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.DictionaryData;
import com.dorritra.hujumall.data.been.OrderMerBeen;
import com.dorritra.hujumall.data.been.OrderMultipleItem;
import com.dorritra.hujumall.data.param.CommodityParam;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.http.api.ApiException;
import com.dorritra.hujumall.ui.adapter.DialogCancelOrderAdapter;
import com.dorritra.hujumall.ui.adapter.OngoingOrderAdapter;
import com.dorritra.hujumall.utils.DialogManager;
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
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener, so both gestures end up in getOrderList, and
 * current_page decides whether the rows replace the list or extend it.
 */
public class CanceledOrderActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private OngoingOrderAdapter mOngoingOrderAdapter;
    /**
     * Backing list handed to the adapter at construction; later pages reach the adapter through
     * setNewData and addData, not through this field.
     */
    private List<OrderMultipleItem> mOrderList = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It only advances after a successful non-empty load, so
     * a failed request retries the same page.
     */
    private int current_page = 1;
    /**
     * Page size sent to the server, and also the threshold below which a later page is treated as
     * the last one.
     */
    private int per_page = 10;
    private String keywords = "";
    /**
     * Status filter sent unchanged with every list request, together with keywords and
     * ordm_code_set.
     */
    private String statusType = "4";
    private String ordm_code_set;
    private List<DictionaryData> reasonList = new ArrayList<>();
    /**
     * Serializes the cart parameter list built in buyNow into the JSON string the cart endpoint
     * takes.
     */
    private Gson mGson = new Gson();

    @Override
    protected void initOperation() {
        centerTextview.setText("已取消订单");
        //空view
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
        refreshLayout.setOnRefreshListener(this);
        // Pull-up loading is left to the adapter's own load-more footer, so the refresh layout
        // only handles pull-down refresh.
        refreshLayout.setEnableLoadMore(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mOngoingOrderAdapter = new OngoingOrderAdapter(mOrderList);
        recyclerview.setAdapter(mOngoingOrderAdapter);
        mOngoingOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 店铺头部：打开店铺页
                if (adapter.getItemViewType(position) == 1) {
                    // The URL is built by appending the merchant code id of that row's order to
                    // the shop page prefix.
                    String url = "https://m.mall.example/shop-" + mOngoingOrderAdapter.getData().get(position).getOrderMerBeen().getMer_code_id();
                    ActWebviewActivity.startActWebviewActivity(CanceledOrderActivity.this, url);
                }

                // View type 2 rows open the order detail for the row's order id; rows of any other
                // view type ignore plain item clicks.
                if (adapter.getItemViewType(position) == 2) {
                    OrderDetailActivity.startOrderDetailActivity(CanceledOrderActivity.this, mOngoingOrderAdapter.getData().get(position).getOrderMerBeen().getOrdm_id());
                }
            }
        });
        mOngoingOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each child button acts on the merchant order behind the clicked row, whatever
                // the row's type.
                switch (view.getId()) {
                    case R.id.btn_delete:
                        showDelDialog(mOngoingOrderAdapter.getData().get(position).getOrderMerBeen().getOrdm_id());
                        break;
                        case R.id.btn_buy_again:
                            buyNow(mOngoingOrderAdapter.getData().get(position).getOrderMerBeen());
                        break;
                    default:
                }
            }
        });
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        mOngoingOrderAdapter.setOnLoadMoreListener(this, recyclerview);
        getOrderList();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ongoing_order_list;
    }

    /**
     * Starts the screen with no extras; everything it shows comes from the list request.
     */
    public static void startCanceledOrderActivity(Context context) {
        Intent intent = new Intent(context, CanceledOrderActivity.class);
        context.startActivity(intent);
    }


    @OnClick(R.id.left_imageview)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getOrderList();
    }

    @Override
    public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        // Resetting to page one makes the success handler replace the data instead of appending to
        // it, and load-more is switched off while page one reloads.
        current_page = 1;
        mOngoingOrderAdapter.setEnableLoadMore(false);
        getOrderList();
    }

    public void getOrderList() {
        // The server response is mapped into flat adapter rows on the io scheduler; an
        // unsuccessful response is turned into an ApiException so that it reaches the error
        // consumer below.
        HttpHelper.instance().mApi.getOrderList(current_page, per_page, keywords, statusType, ordm_code_set).map(new Function<BaseResponse<ComPageList<OrderMerBeen>>, List<OrderMultipleItem>>() {
            @Override
            public List<OrderMultipleItem> apply(BaseResponse<ComPageList<OrderMerBeen>> comPageListBaseResponse) throws Exception {
                if (!comPageListBaseResponse.isSuccess())
                    throw new ApiException(comPageListBaseResponse.getMsg());
                // getData is read without a null check, so a successful response must carry a page
                // object; a null rows list simply yields no items.
                List<OrderMerBeen> merBeen = comPageListBaseResponse.getData().getRows();
                List<OrderMultipleItem> orderList = new ArrayList<>();
                if (merBeen != null) {
                    // Each order becomes one STORE row, one PRODUCT row per SKU and one FOOTER
                    // row, all pointing at the same order. For example, orders with 3 SKUs and 1
                    // SKU give 5 + 3 = 8 rows.
                    for (int i = 0; i < merBeen.size(); i++) {
                        OrderMultipleItem merItem = new OrderMultipleItem(OrderMultipleItem.STORE, merBeen.get(i), null);
                        orderList.add(merItem);
                        for (int j = 0; j < merBeen.get(i).getOrderSkuList().size(); j++) {
                            OrderMultipleItem skuItem = new OrderMultipleItem(OrderMultipleItem.PRODUCT, merBeen.get(i), merBeen.get(i).getOrderSkuList().get(j));
                            orderList.add(skuItem);
                        }
                        OrderMultipleItem footerItem = new OrderMultipleItem(OrderMultipleItem.FOOTER, merBeen.get(i), null);
                        orderList.add(footerItem);
                    }
                }
                return orderList;
            }
        }).subscribeOn(Schedulers.io())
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
                        refreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(cn.nekocode.rxlifecycle.LifecycleEvent.DESTROY))
                .subscribe(new Consumer<List<OrderMultipleItem>>() {
                    @Override
                    public void accept(List<OrderMultipleItem> comPageListBaseResponse) throws Exception {
                        // On page one the rows replace whatever was shown. An empty result shows
                        // the empty view and leaves current_page at 1.
                        if (current_page == 1) {
                            mOngoingOrderAdapter.setNewData(comPageListBaseResponse);
                            if (comPageListBaseResponse.size() > 0) {
                                mOngoingOrderAdapter.disableLoadMoreIfNotFullPage();
                                current_page++;
                            } else {
                                mOngoingOrderAdapter.setEmptyView(notDataView);
                            }
                        } else {
                            // For later pages, fewer rows than per_page ends loading and keeps the
                            // page number. Otherwise the footer is reset for the next request and
                            // the page advances.
                            if (comPageListBaseResponse.size() < per_page) {
                                mOngoingOrderAdapter.addData(comPageListBaseResponse);
                                mOngoingOrderAdapter.loadMoreEnd();
                            } else {
                                mOngoingOrderAdapter.addData(comPageListBaseResponse);
                                mOngoingOrderAdapter.loadMoreComplete();
                                current_page++;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Only later-page requests have a load-more footer waiting for a result; a
                        // failure on page one just shows the message.
                        if (current_page > 1) {
                            mOngoingOrderAdapter.loadMoreFail();
                        }
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }



    /**
     * Sends the delete request for one order id. On success it reloads from page one through
     * onRefresh so the list matches the server; on a failed response it shows the server's
     * message.
     */
    public void deleteOrder(String ordm_id) {
        HttpHelper.instance().mApi.deleteOrder(ordm_id).subscribeOn(Schedulers.io())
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
                .compose(RxLifecycle.bind(this).disposeObservableWhen(cn.nekocode.rxlifecycle.LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        if (objectBaseResponse.isSuccess()) {
                            onRefresh(refreshLayout);
                            showMsg("删除成功");
                        } else {
                            showMsg(objectBaseResponse.getMsg());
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
     * Shows the confirm dialog and calls deleteOrder only when the dialog's callback fires, then
     * closes the dialog itself.
     */
    public void showDelDialog(String ordm_id) {
        DialogManager.deleteOrderDialog(this, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@android.support.annotation.NonNull MaterialDialog dialog, @android.support.annotation.NonNull DialogAction which) {
                deleteOrder(ordm_id);
                dialog.dismiss();
            }
        }).show();
    }

    private DialogCancelOrderAdapter cancelOrderAdapter;
    /**
     * Empty-state view inflated in initOperation and attached to the adapter when page one returns
     * no rows.
     */
    private View notDataView;

    /**
     * Rebuilds cart entries from one order's SKUs, marking each as selected and carrying the
     * ordered quantity and selling price as strings, then posts them all as one JSON array.
     */
    public void buyNow(OrderMerBeen merBeen) {
        List<CommodityParam> commodityParamList = new ArrayList<>();

        for (int i = 0; i < merBeen.getOrderSkuList().size(); i++) {
            // SKUs whose sku_is_present equals "1" are skipped, so an order made up only of such
            // SKUs posts an empty array.
            if (!"1".equals(merBeen.getOrderSkuList().get(i).getSku_is_present())) {
                CommodityParam commodityParam = new CommodityParam();
                commodityParam.setShop_is_selected("1");
                commodityParam.setShop_mer_id(merBeen.getOrdm_mer_id());
                commodityParam.setShop_sku_id(merBeen.getOrderSkuList().get(i).getOrds_sku_id());
                commodityParam.setShop_sku_number(merBeen.getOrderSkuList().get(i).getOrds_sku_num() + "");
                commodityParam.setShop_sku_oldprice(merBeen.getOrderSkuList().get(i).getOrds_sku_selling_price() + "");
                if ("1".equals(UserPreferenceUtil.getUserInfo().getIs_fcode_member())) {//粉码会员使用粉码价
                    commodityParam.setShop_is_usefcode_price("1");
                }
                commodityParamList.add(commodityParam);
            }
        }
        HttpHelper.instance().mApi.addShopCart(mGson.toJson(commodityParamList)).subscribeOn(Schedulers.io())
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
                .compose(RxLifecycle.bind(this).disposeObservableWhen(cn.nekocode.rxlifecycle.LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> cartResponse) throws Exception {
                        // A successful add opens the shopping cart screen, and this screen stays
                        // on the back stack beneath it.
                        if (cartResponse.isSuccess()) {
                            ShoppingCartActivity.startShoppingCartActivity(CanceledOrderActivity.this);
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
