/*
 * Shows the signed-in user's unpaid orders, loaded page by page from the server and flattened into
 * store-header, product and footer rows of one multi-type adapter. Users can pay one store order,
 * pay every selected store order together as a comma-joined id list, or cancel an order after
 * picking a reason in a bottom dialog. The cancel reasons and the first page of orders are both
 * requested as soon as the screen starts. current_page, storeNumber and the per-row selected flags
 * are shared by the load, refresh, selection and payment paths. A pull-to-refresh, a successful
 * cancel or a "pay_success" event all reset the list to page 1.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.DictionaryData;
import com.dorritra.hujumall.data.been.OrderInfo;
import com.dorritra.hujumall.data.been.OrderMerBeen;
import com.dorritra.hujumall.data.been.OrderMultipleItem;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.http.api.ApiException;
import com.dorritra.hujumall.ui.adapter.DialogCancelOrderAdapter;
import com.dorritra.hujumall.ui.adapter.WaitPayAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

import org.simple.eventbus.Subscriber;

public class WaitPayOrderActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Select-all box; it is set both by the user and by isShowBottom after a single store is
     * toggled.
     */
    @BindView(R.id.all_chk)
    CheckBox mAllChk;
    @BindView(R.id.all_chk_layout)
    LinearLayout mAllChkLayout;
    @BindView(R.id.btn_all_pay)
    TextView mBtnAllPay;
    /**
     * Bottom pay bar; it is shown only when the first page comes back with rows and hidden again
     * on refresh or an empty result.
     */
    @BindView(R.id.all_pay_layout)
    LinearLayout mAllPayLayout;

    private WaitPayAdapter mWaitPayAdapter;
    /**
     * Replaced by each response with that page's rows only; the adapter keeps its own accumulated
     * copy.
     */
    private List<OrderMultipleItem> orderList = new ArrayList<>();
    /**
     * Next page to request; it advances only after a page loads with data and resets to 1 on
     * refresh.
     */
    private int current_page = 1;
    /**
     * Compared with storeNumber, not with the row count, to decide whether another page may exist.
     */
    private int per_page = 10;
    private String keywords = "";

    private View notDataView;
    private String statusType = "1";
    /**
     * Number of store orders in the latest response; set on the IO thread in the map step and read
     * afterwards on the main thread.
     */
    private int storeNumber = 0;
    private List<DictionaryData> reasonList = new ArrayList<>();
    private DialogCancelOrderAdapter cancelOrderAdapter;
    /**
     * Reason name picked in the cancel dialog; cleared when the dialog opens and after a
     * successful cancel so an old choice is never resent.
     */
    private String mReason;
    private String ordm_code_set;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("待付款订单");
        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it only when page 1 is empty.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) mRecyclerview.getParent(), false);
        mRefreshLayout.setOnRefreshListener(this);
        // The refresh layout only handles pull-to-refresh; paging is left to the adapter's own
        // load-more listener set below.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(WaitPayOrderActivity.this));
        mWaitPayAdapter = new WaitPayAdapter(orderList);
        mRecyclerview.setAdapter(mWaitPayAdapter);

        mWaitPayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 1: store header row
                if (adapter.getItemViewType(position) == 1) {
                    // Header rows open the store page in a web view, built from the store's
                    // mer_code_id; footer rows (type 3) have no click action.
                    String url = "https://m.mall.example/shop-" + mWaitPayAdapter.getData().get(position).getOrderMerBeen().getMer_code_id();
                    ActWebviewActivity.startActWebviewActivity(WaitPayOrderActivity.this, url);
                }
                // 2: product row
                if (adapter.getItemViewType(position) == 2) {
                    OrderDetailActivity.startOrderDetailActivity(WaitPayOrderActivity.this,mWaitPayAdapter.getData().get(position).getOrderMerBeen().getOrdm_id());
                }
            }
        });
        mWaitPayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.chk_store_layout:
                        // Toggles only this store header; the full redraw updates its checkbox and
                        // isShowBottom keeps select-all in step.
                        OrderMultipleItem storeItem = mWaitPayAdapter.getData().get(position);
                        storeItem.setSelected(!storeItem.isSelected());
                        mWaitPayAdapter.notifyDataSetChanged();
                        isShowBottom();
                        break;
                    case R.id.btn_gopay:
                        // Pays this single store order; the multi-order path passes the same
                        // method a comma-joined list.
                        goPay(mWaitPayAdapter.getData().get(position).getOrderMerBeen().getOrdm_id());
                        break;
                    case R.id.btn_cancel:
                        showCancelDialog(mWaitPayAdapter.getData().get(position).getOrderMerBeen().getOrdm_id());
                        break;
                }
            }
        });
        mWaitPayAdapter.setOnLoadMoreListener(this, mRecyclerview);
        // Both requests start together; reasonList must have arrived before the cancel dialog can
        // offer any reasons.
        getCancleReason();
        getOrderList();
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_wait_pay_order;
    }

    /**
     * Starts the screen with no extras; all data is fetched in initOperation.
     */
    public static void startWaitPayOrderActivity(Context context) {
        Intent intent =new Intent(context,WaitPayOrderActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.all_chk_layout, R.id.btn_all_pay, R.id.left_imageview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_chk_layout:
                // The tap lands on the surrounding layout, so the box is flipped here by hand and
                // the new state is pushed to every store row.
                if (mAllChk.isChecked()) {
                    mAllChk.setChecked(false);
                    setAllChecked(false);
                } else {
                    mAllChk.setChecked(true);
                    setAllChecked(true);
                }
                break;
            case R.id.btn_all_pay:
                String ids = getAllOrmIds();
                // getAllOrmIds returns an empty string when no store row is selected, so no
                // request is sent.
                if (TextUtils.isEmpty(ids)) {
                    showMsg("请选择支付订单");
                } else {
                    goPay(ids);
                }
                break;
            case R.id.left_imageview:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests current_page, which the last successful load already advanced.
        getOrderList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current_page = 1;
        // Stops adapter load-more during the reload so a page-2 request cannot interleave; the
        // error path or a later load turns it back on.
        mWaitPayAdapter.setEnableLoadMore(false);
        getOrderList();
        // The selected flags live on the old rows, which the new data replaces, so the bar and
        // select-all are reset to match.
        mAllPayLayout.setVisibility(View.GONE);
        mAllChk.setChecked(false);
    }

    /**
     * Only syncs the select-all box; it checks it when every STORE row is selected. With no store
     * rows the loop never clears the flag, so an empty list leaves the box checked.
     */
    public void isShowBottom() {
        boolean allselect = true;
        for (int i = 0; i < mWaitPayAdapter.getData().size(); i++) {
            if (mWaitPayAdapter.getData().get(i).getItemType() == OrderMultipleItem.STORE && !mWaitPayAdapter.getData().get(i).isSelected()) {
                allselect = false;
                break;
            }
        }
        if (allselect) {
            mAllChk.setChecked(true);
        } else {
            mAllChk.setChecked(false);
        }
    }

    //查询待支付订单
    public void getOrderList() {
        // statusType "1" and the other filters go to the server unchanged; page and size come from
        // current_page and per_page.
        HttpHelper.instance().mApi.getOrderList(current_page, per_page, keywords, statusType, ordm_code_set)
                .map(new Function<BaseResponse<ComPageList<OrderMerBeen>>, List<OrderMultipleItem>>() {
                    @Override
                    public List<OrderMultipleItem> apply(BaseResponse<ComPageList<OrderMerBeen>> response) throws Exception {
                        // A server-side failure becomes an ApiException so the error consumer
                        // shows the server's own message.
                        if (!response.isSuccess()) {
                            throw new ApiException(response.getMsg());
                        }
                        List<OrderMerBeen> merBeen = response.getData().getRows();
                        List<OrderMultipleItem> orderList = new ArrayList<>();
                        // Null rows yield an empty list. Example: stores with 3 and 1 products
                        // become 1+3+1 and 1+1+1 rows, 8 in total, while storeNumber is 2.
                        if (merBeen != null) {
                            storeNumber = merBeen.size();
                            // Each store becomes a header (1), one row per product (2) and a footer (3)
                            for (int i = 0; i < merBeen.size(); i++) {
                                OrderMultipleItem merItem = new OrderMultipleItem(OrderMultipleItem.STORE, merBeen.get(i), null);
                                orderList.add(merItem);
                                for (int j = 0; j < merBeen.get(i).getOrderSkuList().size(); j++) {
                                    OrderMultipleItem skuItem = new OrderMultipleItem(OrderMultipleItem.PRODUCT,
                                            merBeen.get(i), merBeen.get(i).getOrderSkuList().get(j));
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
                        // Both progress calls run on the main thread because observeOn comes
                        // before them in the chain.
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                        // Runs on success and on error, so the pull-to-refresh spinner always
                        // stops.
                        mRefreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<List<OrderMultipleItem>>() {
                    @Override
                    public void accept(List<OrderMultipleItem> items) throws Exception {
                        orderList = items;
                        if (current_page == 1) {
                            if (items.size() > 0) {
                                mWaitPayAdapter.setNewData(items);
                                // The adapter turns off load-more when page 1 does not fill the
                                // screen, so short lists never ask for page 2.
                                mWaitPayAdapter.disableLoadMoreIfNotFullPage();
                                current_page++;
                                mAllPayLayout.setVisibility(View.VISIBLE);
                            } else {
                                mWaitPayAdapter.setNewData(items);
                                mWaitPayAdapter.setEmptyView(notDataView);
                                mAllPayLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // Fewer stores than per_page means a last page: with 7 stores and
                            // per_page 10, the rows are appended, load-more ends and current_page
                            // stays put.
                            if (items.isEmpty() || storeNumber < per_page) {
                                mWaitPayAdapter.addData(items);
                                mWaitPayAdapter.loadMoreEnd();
                            } else {
                                mWaitPayAdapter.addData(items);
                                mWaitPayAdapter.loadMoreComplete();
                                current_page++;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            showMsg(throwable.getMessage());
                        } else {
                            showMsg(getString(R.string.connection_failure));
                        }
                        // A failed page 2 or later lets the adapter offer a retry; a failed page 1
                        // re-enables the load-more that onRefresh switched off.
                        if (current_page > 1) {
                            mWaitPayAdapter.loadMoreFail();
                        } else {
                            mWaitPayAdapter.setEnableLoadMore(true);
                        }
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 取消订单
     */
    public void cancleOrder(String ordm_id, String reason) {
        // Catches both null (the dialog was confirmed with no pick) and an empty reason, so no
        // cancel request goes out without a reason.
        if (TextUtils.isEmpty(reason)) {
            showMsg("请选择取消原因！");
        } else {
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
                    .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                    .subscribe(new Consumer<BaseResponse<Object>>() {
                        @Override
                        public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                            if (objectBaseResponse.isSuccess()) {
                                // Reloads from page 1 so the cancelled order leaves the list, then
                                // clears the stored reason.
                                onRefresh(mRefreshLayout);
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
    }

    /**
     * Sets the flag on store header rows (type 1) only, since payment ids are read from those rows
     * alone.
     */
    public void setAllChecked(boolean checked) {
        for (int i = 0; i < mWaitPayAdapter.getData().size(); i++) {
            if (mWaitPayAdapter.getItemViewType(i) == 1) {
                mWaitPayAdapter.getData().get(i).setSelected(checked);
            }
        }
        mWaitPayAdapter.notifyDataSetChanged();
    }


    /**
     * Joins the ids of selected store headers. Example: ids 11 and 42 build ",11,42" and
     * replaceFirst drops the leading comma to give "11,42"; with none selected the result is
     * empty.
     */
    public String getAllOrmIds() {
        String ordm_ids = "";
        for (int i = 0; i < mWaitPayAdapter.getData().size(); i++) {
            if (mWaitPayAdapter.getItemViewType(i) == 1
                    && mWaitPayAdapter.getData().get(i).isSelected()) {
                ordm_ids = ordm_ids + "," + mWaitPayAdapter.getData().get(i).getOrderMerBeen().getOrdm_id();
            }
        }
        return ordm_ids.replaceFirst(",", "");
    }

    public void showCancelDialog(String ordm_id) {
        // Resets the choice so confirming without a new pick fails the empty-reason check in
        // cancleOrder.
        mReason = null;
        final Dialog cancelDialog = new Dialog(WaitPayOrderActivity.this);
        View dialogView = LayoutInflater.from(WaitPayOrderActivity.this).inflate(R.layout.dialog_cancel_order, null);
        LinearLayout confirm = dialogView.findViewById(R.id.btn_confirm);
        ImageView cancel = dialogView.findViewById(R.id.cancel);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes even when cancleOrder only shows the missing-reason message.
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
        recyclerView.setLayoutManager(new LinearLayoutManager(WaitPayOrderActivity.this));
        recyclerView.setNestedScrollingEnabled(false);
        // A new adapter over whatever reasonList holds at this moment, so each dialog starts with
        // no reason highlighted.
        cancelOrderAdapter = new DialogCancelOrderAdapter(reasonList);
        recyclerView.setAdapter(cancelOrderAdapter);
        cancelOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                cancelOrderAdapter.setSelectPosition(position);
                // Stores the display name itself, which is what cancleOrder sends as the reason.
                mReason = cancelOrderAdapter.getData().get(position).getName();
            }
        });
        cancelDialog.setContentView(dialogView);
        Window dialogWindow = cancelDialog.getWindow();
        if (reasonList.size() > 5) {
        }
        // Window settings come after setContentView: full width, content height, bottom-anchored,
        // with a transparent background and a slide animation.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        cancelDialog.show();
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * The message body is ignored; any "pay_success" post reloads the list from page 1.
     */
    @Subscriber(tag = "pay_success")
    void refreshData(String message) {
        onRefresh(mRefreshLayout);
    }

    public void getCancleReason() {
        // Fetches the dictionary entries stored under the key "cancle_reason"; on success
        // reasonList is replaced as a whole.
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
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<List<DictionaryData>>>() {
                    @Override
                    public void accept(BaseResponse<List<DictionaryData>> objectBaseResponse) throws Exception {
                        if (objectBaseResponse.isSuccess()) {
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

    /**
     * Accepts one order id or a comma-joined list; the cashier screen opens with the returned
     * order info only when the server reports success.
     */
    public void goPay(String ordm_ids) {
        HttpHelper.instance().mApi.findPayDetails(ordm_ids, null)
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
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<OrderInfo>>() {
                    @Override
                    public void accept(BaseResponse<OrderInfo> objectBaseResponse) throws Exception {
                        if (objectBaseResponse.isSuccess()) {
                            CashierActivity.startCashierActivity(WaitPayOrderActivity.this, objectBaseResponse.getData(), 0);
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
}
