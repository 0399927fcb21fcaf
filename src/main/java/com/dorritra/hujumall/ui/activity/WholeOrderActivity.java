/*
 * Shows the user's orders in a pull-to-refresh, paged list that can be filtered by search text and
 * by an order-code set from the Intent, and lets the user act on each order. getOrderList fetches
 * one page and turns each order into a header row, one row per SKU and a footer row. A page-1
 * request replaces the list, and a load-more request appends to it. Row buttons lead to cancel,
 * delete, confirm receipt, pay, buy again, review or share. A successful cancel, delete or receipt
 * confirmation, and any "pay_success" event, reload the list from page 1, and a counter drops
 * replies from requests that a later reload has replaced.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dorritra.hujumall.data.been.OrderInfo;
import com.dorritra.hujumall.data.been.OrderMerBeen;
import com.dorritra.hujumall.data.been.OrderMultipleItem;
import com.dorritra.hujumall.data.been.OrderSubBeen;
import com.dorritra.hujumall.data.been.ShareLog;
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
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Implements the refresh and load-more listener interfaces so the activity drives its own paging:
 * pull-to-refresh lands in onRefresh, and the adapter's end-of-list trigger lands in
 * onLoadMoreRequested.
 */
public class WholeOrderActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.btn_delete)
    ImageView mBtnDelete;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.search_divider)
    View searchDivider;
    /**
     * Backing list handed to the adapter at creation; later code reads and changes the rows
     * through the adapter's getData, setNewData and addData rather than through this field.
     */
    private List<OrderMultipleItem> mOrderList = new ArrayList<>();
    private OngoingOrderAdapter mOngoingOrderAdapter;
    /**
     * Search text sent as the keyword filter; it starts from the Intent extra, which may be null,
     * and is replaced by the trimmed text on every edit of the search box.
     */
    private String keywords;
    /**
     * Order-code filter from the Intent; it is sent with every page request and also decides
     * whether the clear button is visible.
     */
    private String ordm_code_set;
    /**
     * Not assigned anywhere in this class, so every page request passes null for this filter.
     */
    private String statusType;
    /**
     * Page number the next request will ask for; 1 means the reply replaces the whole list, and
     * the number only advances after a page arrives that holds data.
     */
    private int current_page = 1;
    /**
     * Orders per page; also the threshold that decides whether a load-more page was the last one.
     */
    private int per_page = 10;
    /**
     * Generation counter bumped by every page-1 request; a reply is applied only if the counter
     * still matches the value captured when its request started.
     */
    private int mRefreshCount = 0;
    /**
     * Empty-state view shown when a page-1 reply holds no orders.
     */
    private View notDataView;
    /**
     * Cancel reasons from the server; the whole list is swapped when getCancleReason succeeds, and
     * each cancel dialog builds its adapter from whatever list is here when it opens.
     */
    private List<DictionaryData> reasonList = new ArrayList<>();
    /**
     * Name of the reason picked in the open cancel dialog; an empty value makes the confirm button
     * refuse to send.
     */
    private String mReason;
    /**
     * Adapter of the most recently opened cancel dialog, used by its item click to set the
     * highlight and read the reason name.
     */
    private DialogCancelOrderAdapter cancelOrderAdapter;

    /**
     * Serialises the buy-again item list into the JSON string the add-to-cart call takes.
     */
    private Gson mGson = new Gson();

    /**
     * Sets up the screen from the Intent extras, attaches the adapter and its listeners, then
     * starts the cancel-reason and first-page requests, which run at the same time.
     */
    @Override
    protected void initOperation() {
        mCenterTextview.setText("全部订单");
        keywords = getIntent().getStringExtra("keywords");
        ordm_code_set = getIntent().getStringExtra("ordm_code_set");
        mEdtSearch.setHint("搜索订单编号/商品名称");

        // The clear button appears only when an order-code set was passed in.
        if (TextUtils.isEmpty(ordm_code_set)) {
            mBtnDelete.setVisibility(View.GONE);
        } else {
            mBtnDelete.setVisibility(View.VISIBLE);
        }
        // With no keyword passed, the search bar is shown for typing; with one, the bar is hidden
        // and the text is only filled in. The TextWatcher is attached further down, so this
        // setText does not start a refresh of its own.
        if(TextUtils.isEmpty(keywords)){
            searchLayout.setVisibility(View.VISIBLE);
            searchDivider.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.GONE);
            searchDivider.setVisibility(View.GONE);
            mEdtSearch.setText(keywords);
        }

        // Inflated against the RecyclerView's parent so it gets proper layout params, but not
        // attached; the adapter shows it only when a page-1 reply is empty.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) mRecyclerview.getParent(), false);

        //刷新
        mRefreshLayout.setOnRefreshListener(this);
        // The refresh layout's own load-more is turned off, so paging at the bottom of the list
        // comes only from the adapter's load-more listener.
        mRefreshLayout.setEnableLoadMore(false);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mOngoingOrderAdapter = new OngoingOrderAdapter(mOrderList);
        mRecyclerview.setAdapter(mOngoingOrderAdapter);
        mOngoingOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows of view type 1 open a web page built from the row's merchant code id, rows
                // of type 2 open the detail screen for the row's order id, and any other type does
                // nothing.
                if(adapter.getItemViewType(position) == 1){
                    String url = "https://m.store.example/shop-"+mOngoingOrderAdapter.getData().get(position).getOrderMerBeen().getMer_code_id();
                    ActWebviewActivity.startActWebviewActivity(WholeOrderActivity.this,url);
                }
                if(adapter.getItemViewType(position) == 2){
                    OrderDetailActivity.startOrderDetailActivity(WholeOrderActivity.this, mOngoingOrderAdapter.getData().get(position).getOrderMerBeen().getOrdm_id());
                }
            }
        });
        // Dispatches by the id of the tapped button; each case acts on the OrderMerBeen of the
        // tapped row, so header, product and footer rows of one order all lead to the same order.
        mOngoingOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.btn_cancel:
                        showCancelDialog(mOngoingOrderAdapter.getData().get(position).getOrderMerBeen().getOrdm_id());
                        break;
                    case R.id.btn_invite:
                        showShare(mOngoingOrderAdapter.getData().get(position).getOrderMerBeen());
                        break;
                    case R.id.btn_confirm_goods:
                        // The receipt is confirmed only from the dialog's positive callback, and
                        // the row is looked up by position at the moment that button is pressed.
                        DialogManager.cconfirmReceiveGoodsDialog(WholeOrderActivity.this, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                comfirmGoods(mOngoingOrderAdapter.getData().get(position).getOrderMerBeen().getOrdm_id());
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    case R.id.btn_buy_again:
                        buyNow(mOngoingOrderAdapter.getData().get(position).getOrderMerBeen());
                        break;
                    case R.id.btn_delete:
                        showDelDialog(mOngoingOrderAdapter.getData().get(position).getOrderMerBeen().getOrdm_id());
                        break;
                    // Both the view-review and write-review buttons open the same screen for the
                    // order id.
                    case R.id.btn_view_evaluate:
                    case R.id.btn_evaluate:
                        ViewEvaluation2Activity.startViewEvaluation2Activity(WholeOrderActivity.this, mOngoingOrderAdapter.getData().get(position).getOrderMerBeen().getOrdm_id());
                        break;
                    case R.id.btn_gopay:
                        goPay(mOngoingOrderAdapter.getData().get(position).getOrderMerBeen().getOrdm_id());
                        break;
                    default:
                        break;
                }
            }
        });
        // Ties the adapter's load-more trigger to this RecyclerView, so scrolling to the end calls
        // onLoadMoreRequested.
        mOngoingOrderAdapter.setOnLoadMoreListener(this, mRecyclerview);

        // Every change to the search text, including the clear done by the clear button, starts a
        // page-1 reload. Because each of these reloads bumps the generation counter, a reply to an
        // earlier keystroke is dropped, and only the reply to the latest text reaches the list.
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so clearing the box sends an empty string rather than null; text of
                // only spaces also becomes empty.
                String keyword = s.toString().trim();
                keywords = keyword;
                onRefresh(mRefreshLayout);
            }
        });
        getCancleReason();
        getOrderList();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_whole_order_list;
    }

    /**
     * Either extra may be null; a null keyword leaves the search bar visible, and a null code set
     * hides the clear button.
     */
    public static void startWholeOrderActivity(Context context, String keywords, String ordm_code_set){
        Intent intent = new Intent(context, WholeOrderActivity.class);
        intent.putExtra("keywords",keywords);
        intent.putExtra("ordm_code_set",ordm_code_set);
        context.startActivity(intent);
    }

    /**
     * Back finishes the screen; the clear button empties the search box, and the TextWatcher turns
     * that into a page-1 reload with an empty keyword.
     */
    @OnClick({R.id.left_imageview, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.btn_delete:
                mEdtSearch.setText("");
                break;
        }
    }

    /**
     * Requests current_page, which the last successful page already advanced, so no increment is
     * needed here.
     */
    @Override
    public void onLoadMoreRequested() {
        getOrderList();
    }

    /**
     * Also called directly after order actions and payment events, not only by a pull. Load-more
     * is turned off while page 1 is reloaded so the adapter cannot ask for a further page during
     * the reset.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current_page = 1;
        mOngoingOrderAdapter.setEnableLoadMore(false);
        getOrderList();
    }

    /**
     * Fetches the page in current_page with the current filters and flattens it into adapter rows
     * off the main thread. On the main thread it then replaces the list (page 1) or appends to it
     * (later pages), sets the adapter's load-more state, and advances the page when more data may
     * follow.
     */
    public void getOrderList(){
        // A page-1 request makes the replies to earlier requests stale.
        final int refreshCount = current_page == 1 ? ++mRefreshCount : mRefreshCount;
        HttpHelper.instance().mApi.getOrderList(current_page, per_page, keywords, statusType, ordm_code_set)
                .map(new Function<BaseResponse<ComPageList<OrderMerBeen>>, List<OrderMultipleItem> >() {
                    @Override
                    public List<OrderMultipleItem> apply(BaseResponse<ComPageList<OrderMerBeen>> comPageListBaseResponse) throws Exception {
                        // A response flagged as failed is turned into an ApiException, so it takes
                        // the same error path as a network failure.
                        if (!comPageListBaseResponse.isSuccess()) {
                            throw new ApiException(comPageListBaseResponse.getMsg());
                        }
                        List<OrderMerBeen> merBeen = comPageListBaseResponse.getData().getRows();
                        List<OrderMultipleItem> orderList = new ArrayList<>();
                        // Null rows give an empty result, which page 1 shows as the empty view and
                        // a later page treats as the last page.
                        if(merBeen!=null){
                            for(int i=0; i<merBeen.size(); i++){
                                //商家头部
                                OrderMultipleItem merItem = new OrderMultipleItem(OrderMultipleItem.STORE,merBeen.get(i), null);
                                orderList.add(merItem);
                                //商家商品
                                for(int j=0; j<merBeen.get(i).getOrderSkuList().size(); j++){
                                    OrderMultipleItem skuItem = new OrderMultipleItem(OrderMultipleItem.PRODUCT,merBeen.get(i),merBeen.get(i).getOrderSkuList().get(j));
                                    orderList.add(skuItem);
                                }
                                //商家尾部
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
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after success and after failure alike, so the pull spinner stops
                        // even when the request came from load-more or a direct onRefresh call.
                        mRefreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycle.<List<OrderMultipleItem>>bind(this).<List<OrderMultipleItem>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(
                        new Consumer<List<OrderMultipleItem>>() {
                            @Override
                            public void accept(List<OrderMultipleItem> orderItems) throws Exception {
                                if (refreshCount != mRefreshCount) {
                                    return;
                                }
                                // Page 1 with data replaces the list, lets the adapter turn off
                                // load-more when the rows do not fill the screen, and moves on to
                                // page 2. An empty page 1 clears the list, shows the empty view
                                // and leaves the page at 1.
                                if (current_page == 1) {
                                    if (orderItems.size() > 0) {
                                        mOngoingOrderAdapter.setNewData(orderItems);
                                        mOngoingOrderAdapter.disableLoadMoreIfNotFullPage();
                                        current_page++;
                                    } else {
                                        mOngoingOrderAdapter.setNewData(orderItems);
                                        mOngoingOrderAdapter.setEmptyView(notDataView);
                                    }
                                } else {
                                    // The count compared here is the number of orders in the page
                                    // (header rows), not the flattened row count.
                                    int orderCount = 0;
                                    for (OrderMultipleItem item : orderItems) {
                                        if (item.getItemType() == OrderMultipleItem.STORE) {
                                            orderCount++;
                                        }
                                    }
                                    // With per_page at 10, a page holding 4 orders and 11 SKUs
                                    // comes in as 19 rows but counts as 4 orders, so it is
                                    // appended and marked as the end without advancing. A page
                                    // with 10 orders is appended, marked complete, and the page
                                    // number moves on.
                                    if (orderCount < per_page) {
                                        mOngoingOrderAdapter.addData(orderItems);
                                        mOngoingOrderAdapter.loadMoreEnd();
                                    } else {
                                        mOngoingOrderAdapter.addData(orderItems);
                                        mOngoingOrderAdapter.loadMoreComplete();
                                        current_page++;
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failed page-1 request leaves the shown list as it was, while a
                                // failed load-more marks the adapter's footer as failed so the
                                // user can retry; current_page is unchanged in both cases.
                                throwable.printStackTrace();
                                showMsg(getString(R.string.connection_failure));
                                if (current_page > 1) {
                                    mOngoingOrderAdapter.loadMoreFail();
                                }
                            }
                        });

    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Any event posted with this tag reloads from page 1; the message string itself is not read.
     */
    @Subscriber(tag = "pay_success")
    void refreshData(String message) {
        onRefresh(mRefreshLayout);
    }

    /**
     * Opens a bottom-anchored dialog listing the loaded cancel reasons; tapping a reason records
     * its name, and confirm sends the cancel only once a reason is set. If the reasons have not
     * loaded yet, the list is empty and confirm can only show the prompt.
     */
    public void showCancelDialog(String ordm_id) {
        mReason = null;
        final Dialog cancelDialog = new Dialog(this);
        // Inflated with no parent; its size is set on the dialog window below instead.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_order, null);
        LinearLayout confirm = dialogView.findViewById(R.id.btn_confirm);
        ImageView cancel = dialogView.findViewById(R.id.cancel);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the reason picked in this dialog; it is cleared when a dialog opens.
                if (TextUtils.isEmpty(mReason)) {
                    showMsg("请选择取消原因！");
                    return;
                }
                cancleOrder(ordm_id,mReason);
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
        cancelOrderAdapter = new DialogCancelOrderAdapter(reasonList);
        recyclerView.setAdapter(cancelOrderAdapter);
        cancelOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped row and stores its name as the reason that confirm will
                // send.
                cancelOrderAdapter.setSelectPosition(position);
                mReason = cancelOrderAdapter.getData().get(position).getName();
            }
        });
        cancelDialog.setContentView(dialogView);
        Window dialogWindow = cancelDialog.getWindow();
        // Full width, height fitted to the content, docked at the bottom, with a transparent
        // window background so only the inflated layout's own background shows, and the bottom
        // animation style applied.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        cancelDialog.show();
    }

    /**
     * Shows the progress dialog while the delete call runs; on success the list reloads from page
     * 1, otherwise the server message or a connection-failure message is shown.
     */
    public void deleteOrder(String ordm_id) {
        HttpHelper.instance().mApi.deleteOrder(ordm_id)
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
                .compose(RxLifecycle.<BaseResponse<Object>>bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(
                        new Consumer<BaseResponse<Object>>() {
                            @Override
                            public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                                if (objectBaseResponse.isSuccess()) {
                                    onRefresh(mRefreshLayout);
                                } else {
                                    showMsg(objectBaseResponse.getMsg());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                showMsg(getString(R.string.connection_failure));
                            }
                        }
                );
    }

    /**
     * Deletion is sent only after the user confirms in the dialog, which closes once the request
     * has started.
     */
    public void showDelDialog(String ordm_id) {
        DialogManager.deleteOrderDialog(this, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                deleteOrder(ordm_id);
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Sends the cancel with the chosen reason under a progress dialog; success reloads the list,
     * and a failed response shows the server message and keeps the reason.
     */
    public void cancleOrder(String ordm_id, String reason) {
        HttpHelper.instance().mApi.cancelOrder(ordm_id, reason)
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
                .compose(RxLifecycle.<BaseResponse<Object>>bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(
                        new Consumer<BaseResponse<Object>>() {
                            @Override
                            public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                                if (objectBaseResponse.isSuccess()) {
                                    onRefresh(mRefreshLayout);
                                    // Clears the remembered reason on success; each new cancel
                                    // dialog clears it as well.
                                    mReason = "";
                                } else {
                                    showMsg(objectBaseResponse.getMsg());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                showMsg(getString(R.string.connection_failure));
                            }
                        }
                );
    }
    /**
     * Fetches payment details for the order id, passing null for the second argument, then opens
     * the cashier screen with the returned OrderInfo and 0; the list itself is not touched here.
     */
    public void goPay(String ordm_ids) {
        HttpHelper.instance().mApi.findPayDetails(ordm_ids,null)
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
                .compose(RxLifecycle.<BaseResponse<OrderInfo>>bind(this).<BaseResponse<OrderInfo>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(
                        new Consumer<BaseResponse<OrderInfo>>() {
                            @Override
                            public void accept(BaseResponse<OrderInfo> objectBaseResponse) throws Exception {
                                if (objectBaseResponse.isSuccess()) {
                                    CashierActivity.startCashierActivity(WholeOrderActivity.this,objectBaseResponse.getData(),0);
                                } else {
                                    showMsg(objectBaseResponse.getMsg());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                showMsg(getString(R.string.connection_failure));
                            }
                        }
                );
    }

    /**
     * Confirms receipt under a progress dialog; success reloads from page 1 and shows a success
     * toast, and failure shows the server message.
     */
    public void comfirmGoods(String ordm_ids) {
        HttpHelper.instance().mApi.confirmGoods(ordm_ids)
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
                .compose(RxLifecycle.<BaseResponse<Object>>bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(
                        new Consumer<BaseResponse<Object>>() {
                            @Override
                            public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                                if (objectBaseResponse.isSuccess()) {
                                    onRefresh(mRefreshLayout);
                                    showMsg("收货成功！");
                                } else {
                                    showMsg(objectBaseResponse.getMsg());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                showMsg(getString(R.string.connection_failure));
                            }
                        }
                );
    }

    /**
     * Rebuilds the order's items as cart entries and opens the shopping cart once the server
     * accepts them. SKUs whose present flag is "1" are skipped; if every SKU is skipped, an empty
     * JSON array is still sent.
     */
    public void buyNow(OrderMerBeen merBeen) {
        List<CommodityParam> commodityParamList = new ArrayList<>();
        for(int i=0; i<merBeen.getOrderSkuList().size(); i++){
            if(!"1".equals(merBeen.getOrderSkuList().get(i).getSku_is_present())){
                CommodityParam commodityParam = new CommodityParam();
                // Each entry is added already selected, with its merchant id, SKU id, quantity and
                // former selling price; the numbers become strings by concatenation with an empty
                // string.
                commodityParam.setShop_is_selected("1");
                commodityParam.setShop_mer_id(merBeen.getOrdm_mer_id());
                commodityParam.setShop_sku_id(merBeen.getOrderSkuList().get(i).getOrds_sku_id());
                commodityParam.setShop_sku_number(merBeen.getOrderSkuList().get(i).getOrds_sku_num()+"");
                commodityParam.setShop_sku_oldprice(merBeen.getOrderSkuList().get(i).getOrds_sku_selling_price()+"");
                // The entry is marked to use the f-code price only for users whose member flag is
                // "1"; for others the field is left unset.
                if ("1".equals(UserPreferenceUtil.getUserInfo().getIs_fcode_member())){
                    commodityParam.setShop_is_usefcode_price("1");
                }
                commodityParamList.add(commodityParam);
            }
        }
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
                .compose(RxLifecycle.<BaseResponse<Object>>bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(
                        new Consumer<BaseResponse<Object>>() {
                            @Override
                            public void accept(BaseResponse<Object> cartResponse) throws Exception {
                                if (cartResponse.isSuccess()) {
                                    ShoppingCartActivity.startShoppingCartActivity(WholeOrderActivity.this);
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

    //获取取消原因
    public void getCancleReason(){
        // Loads the cancel reasons under the dictionary key shown, with a progress dialog, when
        // the screen opens. On success the whole list is replaced, and cancel dialogs opened
        // afterwards use the new list.
        HttpHelper.instance().mApi.getCancelReason("cancle_reason")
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
                .compose(RxLifecycle.<BaseResponse<List<DictionaryData>>>bind(this).<BaseResponse<List<DictionaryData>>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(
                        new Consumer<BaseResponse<List<DictionaryData>>>() {
                            @Override
                            public void accept(BaseResponse<List<DictionaryData>> objectBaseResponse) throws Exception {
                                if (objectBaseResponse.isSuccess()) {
                                    reasonList = objectBaseResponse.getData();
                                } else {
                                    showMsg(objectBaseResponse.getMsg());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                showMsg(getString(R.string.connection_failure));
                            }
                        }
                );
    }

    /**
     * Shares an order only when it carries a ShareLog; otherwise the tap does nothing. The title
     * combines the share count, the price and the first SKU's name, and the same link, built from
     * the log id, serves as both title link and content link.
     */
    private void showShare(OrderMerBeen orderMerBeen) {
        ShareLog sharelog = orderMerBeen.getShareLog();
        if(sharelog!=null){
            // Reads only the first SKU, so the order must hold at least one.
            OrderSubBeen orsub = orderMerBeen.getOrderSkuList().get(0);
            String title = "【拼单】"+sharelog.getLog_shar_count()+"人拼单仅需¥"+sharelog.getLog_cut_price()+","+orsub.getOrds_com_name();
            String imgUrl = "";
            // The image field holds a comma-separated list, and only the first entry is shared;
            // for example "a.jpg,b.jpg" gives "a.jpg". With no images, an empty image URL is
            // passed.
            if(!TextUtils.isEmpty(orsub.getOrds_sku_imgs())){
                String[] url = orsub.getOrds_sku_imgs().split(",");
                imgUrl = url[0];
            }
            OnekeyShare oks = new OnekeyShare();
            // Completion and cancel are ignored; only errors are logged.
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
            oks.disableSSOWhenAuthorize();
            oks.setTitle(title);

            String proUrl = "https://m.store.example/pindan/info?id=" + sharelog.getLog_id();

            oks.setTitleUrl(proUrl);
            oks.setText(orsub.getOrds_com_name());

            oks.setImageUrl(imgUrl);

            oks.setUrl(proUrl);

            oks.setSite(getString(R.string.app_name));

            oks.setSiteUrl("http://www.store.example");

            oks.show(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the adapter's timers before the activity tears down; the null check covers the
        // case where setup never created the adapter.
        if (mOngoingOrderAdapter != null) {
            mOngoingOrderAdapter.cancelAllTimers();
        }
        super.onDestroy();
    }
}
