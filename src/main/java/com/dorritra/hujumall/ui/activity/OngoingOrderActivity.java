/*
 * Shows a paged list of the user's ongoing orders and the actions on them. initOperation wires the
 * list, its click handlers and paging, then loads the cancel reasons and page 1. getOrderList
 * flattens each order into header, product and footer rows, then either replaces or appends the
 * adapter data; a generation counter drops replies that a newer page-1 request has made stale. Row
 * buttons lead to confirming receipt, re-adding items to the cart, cancelling with a chosen
 * reason, or sharing a group-buy link; a successful confirm or cancel reloads from page 1. Every
 * request shows the shared progress dialog while it runs and is disposed with the activity
 * lifecycle.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.DictionaryData;
import com.dorritra.hujumall.data.been.OrderMerBeen;
import com.dorritra.hujumall.data.been.OrderMultipleItem;
import com.dorritra.hujumall.data.been.OrderSubBeen;
import com.dorritra.hujumall.data.been.ShareLog;
import com.dorritra.hujumall.data.param.CommodityParam;
import com.dorritra.hujumall.http.HttpHelper;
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
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own pull-to-refresh listener and as the adapter's load-more listener, so both paths
 * end in getOrderList, with current_page deciding whether rows replace or append.
 */
public class OngoingOrderActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Used only to serialize the cart parameter list in buyNow.
     */
    private Gson mGson = new Gson();

    /**
     * Backing list handed to the adapter when it is built; later data goes through the adapter's
     * setNewData and addData rather than through this field.
     */
    private List<OrderMultipleItem> mOrderList = new ArrayList<>();
    private OngoingOrderAdapter mOngoingOrderAdapter;
    /**
     * Next page to request, starting at 1; onRefresh resets it to 1, and it advances only after a
     * page is accepted, so a failed load retries the same page.
     */
    private int current_page = 1;
    /**
     * Page size, and also the order count below which paging ends.
     */
    private int per_page = 10;
    /**
     * Generation counter bumped by every page-1 request; each reply is checked against the value
     * it was issued under.
     */
    private int mRefreshCount = 0;
    /**
     * keywords, statusType and ordm_code_set are sent unchanged as filters on every list request;
     * nothing here changes them, and ordm_code_set stays null.
     */
    private String keywords = "";
    private String ordm_code_set;
    private String statusType = "2";

    private View notDataView;
    /**
     * Cancel reason chosen in the open cancel dialog; null or empty means nothing was chosen,
     * which blocks confirm.
     */
    private String mReason;
    private DialogCancelOrderAdapter cancelOrderAdapter;
    /**
     * getCancleReason replaces this list on success, so each dialog built afterwards gets the
     * loaded reasons; until then it is empty.
     */
    private List<DictionaryData> reasonList = new ArrayList<>();

    @Override
    protected void initOperation() {
        centerTextview.setText("进行中订单");
        // Empty view inflated once here and attached only when page 1 comes back with no rows.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
        refreshLayout.setOnRefreshListener(this);
        // The refresh layout's own load-more is off because bottom paging is driven by the
        // adapter's load-more listener registered below.
        refreshLayout.setEnableLoadMore(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mOngoingOrderAdapter = new OngoingOrderAdapter(mOrderList);
        recyclerview.setAdapter(mOngoingOrderAdapter);
        mOngoingOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 1: 店铺头部，2: 商品条目
                if (adapter.getItemViewType(position) == 1) {
                    // Header rows open the shop's web page, built from the order's merchant code
                    // id; footer rows (type 3) do nothing on tap.
                    String url = "https://m.mall.example/shop-" + mOngoingOrderAdapter.getData().get(position).getOrderMerBeen().getMer_code_id();
                    ActWebviewActivity.startActWebviewActivity(OngoingOrderActivity.this, url);
                }
                if (adapter.getItemViewType(position) == 2) {
                    // Product rows open the details of the order they belong to, so every product
                    // row of one order leads to the same screen.
                    OrderDetailActivity.startOrderDetailActivity(OngoingOrderActivity.this, mOngoingOrderAdapter.getData().get(position).getOrderMerBeen().getOrdm_id());
                }
            }
        });
        mOngoingOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes flattened rows, but every row type carries its OrderMerBeen, so
                // the button on any row resolves to its whole order.
                switch (view.getId()) {
                    case R.id.btn_confirm_goods:
                        DialogManager.cconfirmReceiveGoodsDialog(OngoingOrderActivity.this, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // position is captured when the button is tapped, but the order id
                                // is read only when the user confirms in the dialog.
                                comfirmGoods(mOngoingOrderAdapter.getData().get(position).getOrderMerBeen().getOrdm_id());
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    case R.id.btn_buy_again:
                        buyNow(mOngoingOrderAdapter.getData().get(position).getOrderMerBeen());
                        break;
                    case R.id.btn_cancel:
                        showCancelDialog(mOngoingOrderAdapter.getData().get(position).getOrderMerBeen().getOrdm_id());
                        break;
                    case R.id.btn_invite:
                        showShare(mOngoingOrderAdapter.getData().get(position).getOrderMerBeen());
                        break;
                }
            }
        });
        mOngoingOrderAdapter.setOnLoadMoreListener(this, recyclerview);
        // Reasons are loaded up front so they are ready when a cancel dialog opens; both requests
        // run at once, and each shows and dismisses the shared progress dialog.
        getCancleReason();
        getOrderList();
    }


    /**
     * 拼单分享
     */
    private void showShare(OrderMerBeen orderMerBeen) {
        // Sharing happens only when the order has a share log; without one the tap does nothing.
        ShareLog sharelog = orderMerBeen.getShareLog();
        if (sharelog != null) {
            OrderSubBeen orsub = orderMerBeen.getOrderSkuList().get(0);
            // The title joins the share count, the price and the first SKU's product name; e.g.
            // count 3, price 9.9 and name "Tea" give "【拼单】3人拼单仅需¥9.9,Tea".
            String title = "【拼单】" + sharelog.getLog_shar_count() + "人拼单仅需¥" + sharelog.getPoss_cut() + "," + orsub.getOrds_com_name();
            String imgUrl = "";
            // Images are stored as one comma-separated string; only the first is shared, and an
            // empty field leaves the image URL empty.
            if (!TextUtils.isEmpty(orsub.getOrds_sku_imgs())) {
                String[] url = orsub.getOrds_sku_imgs().split(",");
                imgUrl = url[0];
            }
            OnekeyShare oks = new OnekeyShare();
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    // Only errors are logged; completion and cancel are ignored.
                    Log.d("TAG", throwable.toString());
                }

                @Override
                public void onCancel(Platform platform, int i) {

                }
            });
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            // title标题
            oks.setTitle(title);
            // titleUrl是标题的网络链接
            String proUrl = "https://m.mall.example/pindan/info?id=" + sharelog.getLog_id();
            // One link, built from the share log id, serves as both the title link and the content
            // link.
            oks.setTitleUrl(proUrl);
            // text是分享文本
            oks.setText(orsub.getOrds_com_name());
            // imageUrl是图片的网络路径
            oks.setImageUrl(imgUrl);

            // url是分享链接
            oks.setUrl(proUrl);
            // site是分享此内容的网站名称
            oks.setSite(getString(R.string.app_name));
            // siteUrl是分享此内容的网站地址
            oks.setSiteUrl("http://www.mall.example");

            // 启动分享GUI
            oks.show(this);
        }

    }

    /**
     * Static entry point; it takes no extras because the list filters are fixed inside the
     * activity.
     */
    public static void startOngoingOrderActivity(Context context) {
        Intent intent = new Intent(context, OngoingOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ongoing_order_list;
    }

    /**
     * Re-adds the order's items to the cart and opens the cart screen on success.
     */
    public void buyNow(OrderMerBeen merBeen) {
        List<CommodityParam> commodityParamList = new ArrayList<>();
        for (int i = 0; i < merBeen.getOrderSkuList().size(); i++) {
            // SKUs whose present flag is "1" are left out; e.g. an order with three SKUs, one of
            // them flagged, sends two entries.
            if (!"1".equals(merBeen.getOrderSkuList().get(i).getSku_is_present())) {
                CommodityParam commodityParam = new CommodityParam();
                commodityParam.setShop_is_selected("1");
                commodityParam.setShop_mer_id(merBeen.getOrdm_mer_id());
                commodityParam.setShop_sku_id(merBeen.getOrderSkuList().get(i).getOrds_sku_id());
                // Quantity and price are sent as strings, made by concatenating with an empty
                // string.
                commodityParam.setShop_sku_number(merBeen.getOrderSkuList().get(i).getOrds_sku_num()+"");
                commodityParam.setShop_sku_oldprice(merBeen.getOrderSkuList().get(i).getOrds_sku_selling_price()+"");
                // The price flag is set only when the stored user's member flag is "1"; for any
                // other user the field stays unset.
                if ("1".equals(UserPreferenceUtil.getUserInfo().getIs_fcode_member())) {
                    commodityParam.setShop_is_usefcode_price("1");
                }
                commodityParamList.add(commodityParam);
            }
        }

        // The whole list is posted as one JSON array in a single request, so an empty array is
        // still sent if every SKU was flagged.
        HttpHelper.instance()
                .mApi
                .addShopCart(mGson.toJson(commodityParamList))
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
                .compose(RxLifecycle.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> cartResponse) throws Exception {
                        if (cartResponse.isSuccess()) {
                            ShoppingCartActivity.startShoppingCartActivity(OngoingOrderActivity.this);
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
     * The back arrow closes the screen.
     */
    @OnClick(R.id.left_imageview)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
        }
    }

    /**
     * Confirms receipt of one order; on success the list is reloaded from page 1, so the order's
     * row reflects its new state.
     */
    public void comfirmGoods(String ordm_ids) {
        HttpHelper.instance().mApi.confirmGoods(ordm_ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
        }).compose(RxLifecycle.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        if (objectBaseResponse.isSuccess()) {
                            // onRefresh resets current_page and bumps the generation, so any
                            // load-more still in flight is ignored when its reply comes back.
                            onRefresh(refreshLayout);
                            showMsg("收货成功！");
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
     * The adapter calls this at the list bottom; current_page already points at the next page to
     * fetch.
     */
    @Override
    public void onLoadMoreRequested() {
        getOrderList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current_page = 1;
        // Load-more is turned off while page 1 reloads, so a bottom scroll during the reload
        // cannot request a page from the old paging.
        mOngoingOrderAdapter.setEnableLoadMore(false);
        getOrderList();
    }

    /**
     * Fetches current_page and, on the main thread, either replaces the list (page 1) or appends
     * to it (later pages).
     */
    public void getOrderList() {
        // A page-1 request makes the replies to earlier requests stale.
        final int refreshCount = current_page == 1 ? ++mRefreshCount : mRefreshCount;
        // e.g. the first page-1 request sets the counter to 1; a page-2 request then captures 1; a
        // pull-to-refresh moves it to 2, so the page-2 reply no longer matches and is dropped.
        HttpHelper.instance()
                .mApi
                .getOrderList(current_page, per_page, keywords, statusType, ordm_code_set)
                .map(new Function<BaseResponse<ComPageList<OrderMerBeen>>, List<OrderMultipleItem>>() {
                    @Override
                    public List<OrderMultipleItem> apply(BaseResponse<ComPageList<OrderMerBeen>> comPageListBaseResponse) throws Exception {
                        // An unsuccessful response becomes an error, so it reaches the error
                        // consumer and shows the same message as a network failure.
                        if (!comPageListBaseResponse.isSuccess()) {
                            throw new Exception(comPageListBaseResponse.getMsg());
                        }
                        // A null row list is treated below as an empty page.
                        List<OrderMerBeen> merBeen = comPageListBaseResponse.getData().getRows();
                        List<OrderMultipleItem> orderList = new ArrayList<>();
                        if (merBeen != null) {
                            // 每个店铺展开为：头部(1)、商品条目(2)、底部(3)
                            for (int i = 0; i < merBeen.size(); i++) {
                                // e.g. two orders with 2 and 1 SKUs flatten to 4 + 3 = 7 rows,
                                // each row holding its order and, for product rows, its SKU.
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
                })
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
                        // This also runs for stale replies, so the refresh spinner stops either
                        // way.
                        refreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycle.bind(this).<List<OrderMultipleItem>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<List<OrderMultipleItem>>() {
                    @Override
                    public void accept(List<OrderMultipleItem> comPageListBaseResponse) throws Exception {
                        // A newer page-1 request was issued after this one, so these rows are
                        // discarded.
                        if (refreshCount != mRefreshCount) {
                            return;
                        }
                        if (current_page == 1) {
                            if (comPageListBaseResponse.size() > 0) {
                                mOngoingOrderAdapter.setNewData(comPageListBaseResponse);
                                mOngoingOrderAdapter.disableLoadMoreIfNotFullPage();
                                // current_page advances only when page 1 had rows; an empty page 1
                                // stays at 1 and shows the empty view.
                                current_page++;
                            } else {
                                mOngoingOrderAdapter.setNewData(comPageListBaseResponse);
                                mOngoingOrderAdapter.setEmptyView(notDataView);
                            }
                        } else {
                            // The count checked here is of orders (header rows), not of the
                            // flattened rows. Fewer than per_page orders ends paging with
                            // loadMoreEnd, and per_page orders keeps it open.
                            int orderCount = 0;
                            for (OrderMultipleItem item : comPageListBaseResponse) {
                                if (item.getItemType() == OrderMultipleItem.STORE) {
                                    orderCount++;
                                }
                            }
                            // e.g. with per_page 10, a page of 7 orders is appended and ends
                            // paging, while a page of 10 orders is appended and moves on to the
                            // next page.
                            if (orderCount < per_page) {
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
                        showMsg(getString(R.string.connection_failure));
                        // On later pages the adapter's load-more is marked failed and current_page
                        // is unchanged, so a retry asks for the same page; a page-1 failure shows
                        // only the message.
                        if (current_page > 1) {
                            mOngoingOrderAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Cancels one order with the reason text, which is the chosen entry's name rather than an id;
     * success reloads from page 1.
     */
    public void cancleOrder(String ordm_id, String reason) {
        HttpHelper.instance().mApi.cancelOrder(ordm_id, reason).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
        }).compose(RxLifecycle.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        if (objectBaseResponse.isSuccess()) {
                            onRefresh(refreshLayout);
                            // Cleared on success; each new cancel dialog clears it as well.
                            mReason = "";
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
     * 订单取消弹出框
     */
    public void showCancelDialog(final String ordm_id) {
        // Clears any reason left over from an earlier dialog, so confirm needs a fresh choice.
        mReason = null;
        final Dialog cancelDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_order, null);
        LinearLayout confirm = dialogView.findViewById(R.id.btn_confirm);
        ImageView cancel = dialogView.findViewById(R.id.cancel);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mReason is the reason tapped in this dialog; it is cleared when a dialog opens.
                if (TextUtils.isEmpty(mReason)) {
                    showMsg("请选择取消原因！");
                    return;
                }
                cancleOrder(ordm_id, mReason);
                cancelDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
        RecyclerView recyclerView = dialogView.findViewById(R.id.rlv_reason);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        // A new adapter is built over the current reasonList for each dialog, so the selection
        // starts empty each time.
        cancelOrderAdapter = new DialogCancelOrderAdapter(reasonList);
        recyclerView.setAdapter(cancelOrderAdapter);
        cancelOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                cancelOrderAdapter.setSelectPosition(position);
                // The highlight and the chosen text are set together, and the name is the value
                // sent to the server.
                mReason = cancelOrderAdapter.getData().get(position).getName();
            }
        });
        cancelDialog.setContentView(dialogView);
        Window dialogWindow = cancelDialog.getWindow();
        // 设置大小
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置位置
        dialogWindow.setGravity(Gravity.BOTTOM);
        // With the window at full width, bottom gravity and a transparent background, only the
        // inflated layout shows, sliding in with the given animation style.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        cancelDialog.show();
    }

    /**
     * Fetches the cancel reasons under the fixed dictionary key passed here and keeps them in
     * reasonList for later dialogs.
     */
    public void getCancleReason() {
        HttpHelper.instance()
                .mApi
                .getCancelReason("cancle_reason")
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
                .compose(RxLifecycle.bind(this).<BaseResponse<List<DictionaryData>>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<List<DictionaryData>>>() {
                    @Override
                    public void accept(BaseResponse<List<DictionaryData>> objectBaseResponse) throws Exception {
                        if (objectBaseResponse.isSuccess()) {
                            // This replaces the field's reference, so an adapter built before this
                            // point keeps the old list.
                            reasonList = objectBaseResponse.getData();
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

    @Override
    protected void onDestroy() {
        // Timers held by the adapter are cancelled before teardown; the null check covers
        // destruction before initOperation has run.
        if (mOngoingOrderAdapter != null) {
            mOngoingOrderAdapter.cancelAllTimers();
        }
        super.onDestroy();
    }
}
