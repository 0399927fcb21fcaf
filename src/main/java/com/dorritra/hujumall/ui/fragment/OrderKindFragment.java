/*
 * Shows one tab of the user's order list: a paged, searchable RecyclerView in which each order is
 * expanded into a store header row, one row per SKU and a footer row. Per-row buttons confirm
 * receipt, cancel with a reason, delete, pay, open the evaluation screen, share orders that carry
 * a ShareLog, or put the goods back in the cart. The integer type given to newInstance picks the
 * status filter and whether the search box or the select-and-pay bar is shown. Every server call
 * runs on the io scheduler, reports back on the main thread and is disposed when the view is
 * destroyed. current_page, keywords and the adapter's data are shared by paging, searching and
 * refreshing, and each successful confirm, cancel or delete ends in refresh(), which restarts from
 * page one.
 */
package com.dorritra.hujumall.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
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
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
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
import com.dorritra.hujumall.ui.activity.ActWebviewActivity;
import com.dorritra.hujumall.ui.activity.CashierActivity;
import com.dorritra.hujumall.ui.activity.OrderDetailActivity;
import com.dorritra.hujumall.ui.activity.ShoppingCartActivity;
import com.dorritra.hujumall.ui.activity.ViewEvaluation2Activity;
import com.dorritra.hujumall.ui.adapter.DialogCancelOrderAdapter;
import com.dorritra.hujumall.ui.adapter.OrderKindAdapter;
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

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Serves as pull-down listener of the SmartRefreshLayout and as load-more listener of the adapter;
 * both paths share current_page and both end in getOrderList.
 */
public class OrderKindFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Select-all box of the bottom pay bar; its state is set from code in onViewClicked and
     * isShowBottom.
     */
    @BindView(R.id.all_chk)
    CheckBox mAllChk;
    @BindView(R.id.all_chk_layout)
    LinearLayout mAllChkLayout;
    @BindView(R.id.btn_all_pay)
    TextView mBtnAllPay;
    @BindView(R.id.all_pay_layout)
    LinearLayout mAllPayLayout;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.btn_delete)
    ImageView mBtnDelete;
    @BindView(R.id.search_divider)
    View mSearchDivider;
    @BindView(R.id.search_layout)
    RelativeLayout mSearchLayout;

    /**
     * Status filter sent with every list request; set from mType in initView, empty for type 0 and
     * left null for a type outside 0 to 4.
     */
    private String statusType;
    /**
     * Tab type from the fragment arguments; also handed to OrderKindAdapter.
     */
    private int mType;
    private OrderKindAdapter mOrderKindAdapter;

    /**
     * Empty-state view, shown only when page one comes back with no rows.
     */
    private View notDataView;
    /**
     * 1-based index of the last requested page; raised by onLoadMoreRequested, reset by refresh()
     * and lowered again when a later page fails.
     */
    private int current_page = 1;
    /**
     * Counts orders, not rows: getOrderList compares the number of store headers in a later page
     * against it.
     */
    private int per_page = 10;
    private DialogCancelOrderAdapter cancelOrderAdapter;
    /**
     * Reason picked in the cancel dialog that is currently open.
     */
    private String mReason;
    /**
     * Search text sent with list requests. Starts as the host intent's extra, which may be null,
     * and is then replaced by the trimmed search box text.
     */
    private String keywords;
    /**
     * Read once from the host intent and passed unchanged to every list request.
     */
    private String ordm_code_set;
    /**
     * Cancel reasons from getCancleReason; empty until that call succeeds, then replaced by a new
     * list rather than filled in.
     */
    private List<DictionaryData> reasonList = new ArrayList<>();
    /**
     * Only the adapter's initial list; all later reads go through mOrderKindAdapter.getData().
     */
    private List<OrderMultipleItem> mOrderList = new ArrayList<>();
    private Gson mGson = new Gson();


    /**
     * Stores the tab type under "type", which initOperation reads back; a fragment built without
     * this factory has no arguments and fails there.
     */
    public static OrderKindFragment newInstance(int type) {
        OrderKindFragment fragment = new OrderKindFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initOperation() {
        // Must run before initView, which needs mType, keywords and ordm_code_set. The two extras
        // come from the host activity's intent, so every tab in one activity starts with the same
        // values.
        mType = getArguments().getInt("type");
        keywords = getActivity().getIntent().getStringExtra("keywords");
        ordm_code_set = getActivity().getIntent().getStringExtra("ordm_code_set");
        initView();
    }


    private void initView() {
        // Type 0 lists all statuses and shows search. Type 1 filters on "1" and is the only tab
        // with the select-and-pay bar. Types 2 to 4 filter on their own number with both bars
        // hidden. Any other type leaves statusType null and both visibilities as the layout
        // declares them.
        switch (mType) {
            case 0:
                statusType = "";
                mAllPayLayout.setVisibility(View.GONE);
                mSearchLayout.setVisibility(View.VISIBLE);
                mEdtSearch.setHint("搜索订单编号/商品名称");
                break;
            case 1:
                statusType = "1";
                mAllPayLayout.setVisibility(View.VISIBLE);
                mSearchLayout.setVisibility(View.GONE);
                break;
            case 2:
                statusType = "2";
                mAllPayLayout.setVisibility(View.GONE);
                mSearchLayout.setVisibility(View.GONE);
                break;
            case 3:
                statusType = "3";
                mAllPayLayout.setVisibility(View.GONE);
                mSearchLayout.setVisibility(View.GONE);
                break;
            case 4:
                statusType = "4";
                mAllPayLayout.setVisibility(View.GONE);
                mSearchLayout.setVisibility(View.GONE);
                break;
        }

        // Inflated against the RecyclerView's parent without attaching, so it gets layout params;
        // it only enters the screen through setEmptyView.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) mRecyclerview.getParent(), false);
        mRefreshLayout.setOnRefreshListener(this);
        // Pull-up paging is left to the adapter's load-more listener set below, so the refresh
        // layout handles pull-down only.
        mRefreshLayout.setEnableLoadMore(false);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOrderKindAdapter = new OrderKindAdapter(mOrderList, mType);
        mRecyclerview.setAdapter(mOrderKindAdapter);

        mOrderKindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows of view type 1 open the merchant's mobile shop page, built from the
                // merchant id. Rows of view type 2 open the order detail screen. A row click on
                // any other type does nothing.
                if (adapter.getItemViewType(position) == 1) {
                    String url = "https://m.mall.example/shop-" + mOrderKindAdapter.getData().get(position).getOrderMerBeen().getMer_code_id();
                    ActWebviewActivity.startActWebviewActivity(getActivity(), url);
                }
                if (adapter.getItemViewType(position) == 2) {
                    OrderDetailActivity.startOrderDetailActivity(getActivity(),
                            mOrderKindAdapter.getData().get(position).getOrderMerBeen().getOrdm_id());
                }
            }
        });
        mOrderKindAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Each button acts on the order behind the tapped row, found by indexing getData()
                // with the adapter position.
                switch (view.getId()) {
                    case R.id.btn_confirm_goods:
                        // Receipt is confirmed only from the dialog's button callback; a
                        // successful request then posts "refresh_order".
                        DialogManager.cconfirmReceiveGoodsDialog(getActivity(), new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                comfirmGoods(mOrderKindAdapter.getData().get(position).getOrderMerBeen().getOrdm_id());
                                dialog.dismiss();
                            }
                        }).show();
                        break;

                    case R.id.btn_cancel:
                        showCancelDialog(mOrderKindAdapter.getData().get(position).getOrderMerBeen().getOrdm_id());
                        break;

                    case R.id.btn_gopay:
                        goPay(mOrderKindAdapter.getData().get(position).getOrderMerBeen().getOrdm_id());
                        break;
                    // Flips one store's selection, redraws the list, then re-syncs the select-all
                    // box from all rows.
                    case R.id.chk_store_layout:
                        mOrderKindAdapter.getData().get(position).setSelected(!mOrderKindAdapter.getData().get(position).isSelected());
                        mOrderKindAdapter.notifyDataSetChanged();
                        isShowBottom();
                        break;
                    case R.id.btn_delete:
                        showDelDialog(mOrderKindAdapter.getData().get(position).getOrderMerBeen().getOrdm_id());
                        break;
                    // Evaluate and view-evaluation both open the same screen with the same order
                    // id.
                    case R.id.btn_evaluate:
                        ViewEvaluation2Activity.startViewEvaluation2Activity(mContext, mOrderKindAdapter.getData().get(position).getOrderMerBeen().getOrdm_id());
                        break;
                    case R.id.btn_view_evaluate:
                        ViewEvaluation2Activity.startViewEvaluation2Activity(mContext, mOrderKindAdapter.getData().get(position).getOrderMerBeen().getOrdm_id());
                        break;
                    case R.id.btn_invite:
                        // Does nothing for an order without a share log; see showShare.
                        showShare(mOrderKindAdapter.getData().get(position).getOrderMerBeen());
                        break;
                    case R.id.btn_buy_again:
                        // Re-adds the order's goods to the cart and, on success, opens the cart.
                        buyNow(mOrderKindAdapter.getData().get(position).getOrderMerBeen());
                        break;

                }
            }
        });
        mOrderKindAdapter.setOnLoadMoreListener(this, mRecyclerview);

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            // Each edit trims the text, shows the clear button only when text remains, stores it
            // as keywords and reloads from page one, so every keystroke sends a list request. A
            // cleared box sends an empty string, not null.
            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString().trim();
                if (TextUtils.isEmpty(str)) {
                    mBtnDelete.setVisibility(View.GONE);
                } else {
                    mBtnDelete.setVisibility(View.VISIBLE);
                }
                keywords = str;
                onRefresh(mRefreshLayout);
            }
        });
        // Both requests start together. Reasons are needed only when a cancel dialog opens; until
        // they arrive, such a dialog lists nothing and confirm cannot proceed.
        getCancleReason();
        getOrderList();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_order_kind;
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before requesting it; the list request's error handler steps back on
        // failure, so the next load-more asks for the same page again.
        current_page += 1;
        getOrderList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    protected boolean openEventBus() {
        // The two @Subscriber methods below get posts only through the event bus handling that
        // this flag switches on.
        return true;
    }

    //支付成功
    @Subscriber(tag = "pay_success")
    void refreshData(String s) {
        // Reloads from page one after a "pay_success" post; the string payload is ignored.
        refresh();
    }

    //刷新订单列表
    @Subscriber(tag = "refresh_order")
    void refreshList(String s) {
        // comfirmGoods and cancleOrder post this tag, so besides this fragment, any other instance
        // registered on the bus reloads too.
        refresh();
    }

    /**
     * Only syncs the select-all box, which is checked when every store row is selected. With no
     * store rows, such as an empty list, the loop finds nothing unselected and the box ends up
     * checked.
     */
    public void isShowBottom() {
        boolean allselect = true;
        for (int i = 0; i < mOrderKindAdapter.getData().size(); i++) {
            if (mOrderKindAdapter.getData().get(i).getItemType() == OrderMultipleItem.STORE && !mOrderKindAdapter.getData().get(i).isSelected()) {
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

    /**
     * Sets the selection on rows whose adapter view type is 1 and redraws once at the end; the
     * caller sets the checkbox itself.
     */
    public void setAllChecked(boolean b) {
        for (int i = 0; i < mOrderKindAdapter.getData().size(); i++) {
            if (mOrderKindAdapter.getItemViewType(i) == 1) {
                mOrderKindAdapter.getData().get(i).setSelected(b);
            }
        }
        mOrderKindAdapter.notifyDataSetChanged();
    }

    /**
     * Joins the ids of selected rows of view type 1. Each id is added after a comma and the first
     * comma is dropped at the end: ids 7 and 9 give ",7,9", then "7,9". With nothing selected the
     * result is "", which the pay button rejects.
     */
    public String getAllOrmIds() {
        String ordm_ids = "";
        for (int i = 0; i < mOrderKindAdapter.getData().size(); i++) {
            if (mOrderKindAdapter.getItemViewType(i) == 1 && mOrderKindAdapter.getData().get(i).isSelected()) {
                ordm_ids += ("," + mOrderKindAdapter.getData().get(i).getOrderMerBeen().getOrdm_id());
            }
        }
        return ordm_ids.replaceFirst(",", "");
    }

    /***************************
     * 获取订单列表
     ********************************************************************/
    public void getOrderList() {
        // Requests the page in current_page with the current search text, status filter and order
        // code set; the mapper below turns the server's orders into flat adapter rows.
        HttpHelper.instance().mApi.getOrderList(current_page, per_page, keywords, statusType, ordm_code_set)
                .map(new Function<BaseResponse<ComPageList<OrderMerBeen>>, List<OrderMultipleItem>>() {
                    @Override
                    public List<OrderMultipleItem> apply(BaseResponse<ComPageList<OrderMerBeen>> comPageListBaseResponse) throws Exception {
                        // A non-success reply becomes an exception, so it ends in the error
                        // handler, which shows the generic connection message rather than the
                        // server's text.
                        if (!comPageListBaseResponse.isSuccess()) {
                            throw new Exception(comPageListBaseResponse.getMsg());
                        }
                        // A null data object, or an order whose SKU list is null, throws inside
                        // the mapper and also ends in the error handler.
                        List<OrderMerBeen> merBeen = comPageListBaseResponse.getData().getRows();
                        List<OrderMultipleItem> orderList = new ArrayList<>();
                        // Example: two orders with 2 and 1 SKUs give 4 + 3 = 7 rows. Every row
                        // carries its whole order, so row handlers can read the order id from any
                        // row.
                        if (merBeen != null) {
                            // 每个订单依次展开为：店铺头(1)、商品行(2)、订单尾(3)
                            for (int i = 0; i < merBeen.size(); i++) {
                                OrderMultipleItem merItem = new OrderMultipleItem(OrderMultipleItem.STORE, merBeen.get(i), null);
                                orderList.add(merItem);
                                for (int j = 0; j < merBeen.get(i).getOrderSkuList().size(); j++) {
                                    OrderMultipleItem skuItem = new OrderMultipleItem(OrderMultipleItem.PRODUCT, merBeen.get(i),
                                            merBeen.get(i).getOrderSkuList().get(j));
                                    orderList.add(skuItem);
                                }
                                OrderMultipleItem footerItem = new OrderMultipleItem(OrderMultipleItem.FOOTER, merBeen.get(i), null);
                                orderList.add(footerItem);
                            }
                        }
                        return orderList;
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The progress dialog spans the whole request; doFinally dismisses it and
                        // stops the pull-down spinner whether the stream succeeds, fails or is
                        // disposed.
                        progressDialog.show();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
                mRefreshLayout.finishRefresh();
            }
        }).compose(RxLifecycleCompact.bind(this).<List<OrderMultipleItem>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<List<OrderMultipleItem>>() {
                    @Override
                    public void accept(List<OrderMultipleItem> comPageListBaseResponse) throws Exception {
                        // Page one replaces the rows; later pages append.
                        if (current_page == 1) {
                            if (comPageListBaseResponse.size() > 0) {
                                mOrderKindAdapter.setNewData(comPageListBaseResponse);
                                // Lets the adapter switch load-more off when page one does not
                                // fill the list.
                                mOrderKindAdapter.disableLoadMoreIfNotFullPage();
                            } else {
                                mOrderKindAdapter.setNewData(comPageListBaseResponse);
                                // An empty page one clears the old rows and shows notDataView.
                                mOrderKindAdapter.setEmptyView(notDataView);
                            }
                        } else {
                            // Compares the order count (header rows), not the row count, with
                            // per_page to decide whether more pages may exist.
                            int orderCount = 0;
                            for (OrderMultipleItem item : comPageListBaseResponse) {
                                if (item.getItemType() == OrderMultipleItem.STORE) {
                                    orderCount++;
                                }
                            }
                            // With per_page 10, a page of 7 orders with 3 SKUs each has 35 rows
                            // but only 7 headers, so 7 < 10 ends paging. A page with 10 headers
                            // counts as full and allows another request.
                            if (orderCount < per_page) {
                                mOrderKindAdapter.addData(comPageListBaseResponse);
                                mOrderKindAdapter.loadMoreEnd();
                            } else {
                                mOrderKindAdapter.addData(comPageListBaseResponse);
                                mOrderKindAdapter.loadMoreComplete();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        // Only a failed later page is rolled back and marked failed. A failed page
                        // one keeps its old rows, and doFinally still stops the spinner.
                        if (current_page > 1) {
                            current_page -= 1;
                            mOrderKindAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /***************************
     * 获取取消原因
     ********************************************************************/
    public void getCancleReason() {
        // Loads the cancel reasons under the dictionary key "cancle_reason". The doOnSubscribe and
        // doFinally hooks are empty, so no progress dialog appears.
        HttpHelper.instance().mApi.getCancelReason("cancle_reason").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
            }
        }).compose(RxLifecycleCompact.bind(this).<BaseResponse<List<DictionaryData>>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<List<DictionaryData>>>() {
                    @Override
                    public void accept(BaseResponse<List<DictionaryData>> objectBaseResponse) throws Exception {
                        if (objectBaseResponse.isSuccess()) {
                            // Replaces the list reference; a dialog that is already open keeps the
                            // list its adapter was built with.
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

    /***************************
     * 加入购物车
     ********************************************************************/
    public void buyNow(OrderMerBeen merBeen) {
        // Builds one cart entry per SKU, skipping SKUs whose present flag is "1", and sends every
        // entry in one JSON array.
        List<CommodityParam> commodityParamList = new ArrayList<>();
        for (int i = 0; i < merBeen.getOrderSkuList().size(); i++) {
            if (!"1".equals(merBeen.getOrderSkuList().get(i).getSku_is_present())) {
                CommodityParam commodityParam = new CommodityParam();
                commodityParam.setShop_is_selected("1");
                commodityParam.setShop_mer_id(merBeen.getOrdm_mer_id());
                commodityParam.setShop_sku_id(merBeen.getOrderSkuList().get(i).getOrds_sku_id());
                commodityParam.setShop_sku_number(merBeen.getOrderSkuList().get(i).getOrds_sku_num() + "");
                commodityParam.setShop_sku_oldprice(merBeen.getOrderSkuList().get(i).getOrds_sku_selling_price() + "");
                // The F-code price flag is set only when getOrdm_discounts_5() is exactly 0.0 and
                // the stored user's is_fcode_member is "1"; otherwise that field stays unset.
                if (0.0 == merBeen.getOrdm_discounts_5() && "1".equals(UserPreferenceUtil.getUserInfo().getIs_fcode_member())) {
                    commodityParam.setShop_is_usefcode_price("1");
                }
                commodityParamList.add(commodityParam);
            }
        }

        // If every SKU was skipped, the body is the empty array "[]" and the request is still
        // sent.
        HttpHelper.instance().mApi.addShopCart(mGson.toJson(commodityParamList)).subscribeOn(Schedulers.io())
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
        }).compose(RxLifecycleCompact.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> cartResponse) throws Exception {
                        if (cartResponse.isSuccess()) {
                            // Success opens the shopping cart; the order list is not reloaded.
                            ShoppingCartActivity.startShoppingCartActivity(mContext);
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
     * 确认收货
     */
    public void comfirmGoods(final String ordm_ids) {
        // On success this posts "refresh_order" instead of reloading directly, so this fragment
        // and any other registered instance reload through refreshList.
        HttpHelper.instance().mApi.confirmGoods(ordm_ids).subscribeOn(Schedulers.io())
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
        }).compose(RxLifecycleCompact.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        if (objectBaseResponse.isSuccess()) {
                            showMsg("收货成功！");
                            EventBus.getDefault().post("", "refresh_order");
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

    private void refresh() {
        // Resetting to page one makes getOrderList take its replace branch instead of appending.
        current_page = 1;
        getOrderList();
    }

    /**
     * Bottom-sheet dialog listing cancel reasons. Confirm sends the reason chosen in this
     * dialog.
     */
    public void showCancelDialog(final String ordm_id) {
        // Clears a reason left from an earlier dialog, so confirm cannot send a reason that was
        // not picked in this one.
        mReason = null;
        final Dialog cancelDialog = new Dialog(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_cancel_order, null);
        LinearLayout confirm = dialogView.findViewById(R.id.btn_confirm);
        ImageView cancel = dialogView.findViewById(R.id.cancel);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no reason picked, confirm shows a message and keeps the dialog open. With a
                // reason, it sends the cancel and closes the dialog before the reply arrives.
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
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        // A new adapter per dialog, so no row is highlighted when it opens.
        cancelOrderAdapter = new DialogCancelOrderAdapter(reasonList);
        recyclerView.setAdapter(cancelOrderAdapter);
        cancelOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                cancelOrderAdapter.setSelectPosition(position);
                // The field is shared by all dialogs. It is cleared when a dialog opens and reset
                // to "" after a successful cancel. Confirm requires a reason chosen here.
                mReason = cancelOrderAdapter.getData().get(position).getName();
            }
        });

        cancelDialog.setContentView(dialogView);
        Window dialogWindow = cancelDialog.getWindow();
        // Full width and content height, pinned to the bottom, on a transparent window background
        // so only the inflated layout shows, and animated with the AnimBottom style.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        cancelDialog.show();
    }

    public void deleteOrder(String ordm_id) {
        // Unlike confirm and cancel, a successful delete reloads only this fragment, through
        // onRefresh, and posts no event.
        HttpHelper.instance().mApi.deleteOrder(ordm_id).subscribeOn(Schedulers.io())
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
        }).compose(RxLifecycleCompact.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        if (objectBaseResponse.isSuccess()) {
                            onRefresh(mRefreshLayout);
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

    public void showDelDialog(final String ordm_id) {
        // The delete request starts only from the dialog's button callback, after which the dialog
        // is dismissed.
        DialogManager.deleteOrderDialog(mContext, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                deleteOrder(ordm_id);
                dialog.dismiss();
            }
        }).show();

    }

    /**
     * 取消订单
     */
    public void cancleOrder(String ordm_id, String reason) {
        // Sends the order id with the reason text taken from the dialog.
        HttpHelper.instance().mApi.cancelOrder(ordm_id, reason).subscribeOn(Schedulers.io())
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
        }).compose(RxLifecycleCompact.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        if (objectBaseResponse.isSuccess()) {
                            EventBus.getDefault().post("", "refresh_order");
                            mReason = "";
                        } else {
                            // On failure mReason keeps the last pick, but the next dialog clears
                            // it when it opens.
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

    //去支付
    public void goPay(String ordm_ids) {
        // One order id, or the chosen orders' ids joined by commas. The second argument is null.
        HttpHelper.instance().mApi.findPayDetails(ordm_ids, null).subscribeOn(Schedulers.io())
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
        }).compose(RxLifecycleCompact.bind(this).<BaseResponse<OrderInfo>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<OrderInfo>>() {
                    @Override
                    public void accept(BaseResponse<OrderInfo> objectBaseResponse) throws Exception {
                        if (objectBaseResponse.isSuccess()) {
                            // Success opens the cashier with the returned OrderInfo and 0; this
                            // method does not reload the list, and refreshData does so on a
                            // "pay_success" post.
                            CashierActivity.startCashierActivity(mContext, objectBaseResponse.getData(), 0);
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

    private void showShare(OrderMerBeen orderMerBeen) {
        ShareLog sharelog = orderMerBeen.getShareLog();

        // Nothing happens for an order without a share log. The first SKU supplies the product
        // name and image, so the order must have at least one SKU.
        if (sharelog != null) {
            OrderSubBeen orsub = orderMerBeen.getOrderSkuList().get(0);
            // The title joins a fixed prefix, the share count, a fixed phrase, a currency sign and
            // the cut price, then a comma and the product name.
            String title = "【拼单】" + sharelog.getLog_shar_count() + "人拼单仅需\u00a5" + sharelog.getLog_cut_price() + ","
                    + orsub.getOrds_com_name();
            String imgUrl = "";
            // Only the first of the comma-separated image URLs is used: "a.jpg,b.jpg" gives
            // "a.jpg". With no images the share goes out with an empty image URL.
            if (!TextUtils.isEmpty(orsub.getOrds_sku_imgs())) {
                String[] url = orsub.getOrds_sku_imgs().split(",");
                imgUrl = url[0];
            }

            OnekeyShare oks = new OnekeyShare();
            // Completion and cancel are ignored; errors are only logged.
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
            // 关闭sso授权
            oks.disableSSOWhenAuthorize();
            oks.setTitle(title);
            // The same page link, built from the share log id, serves as both title link and share
            // link.
            String proUrl = "https://m.mall.example/pindan/info?id=" + sharelog.getLog_id();
            oks.setTitleUrl(proUrl);
            oks.setText(orsub.getOrds_com_name());
            oks.setImageUrl(imgUrl);
            oks.setUrl(proUrl);
            oks.setSite(getString(R.string.app_name));
            oks.setSiteUrl("http://www.mall.example");
            oks.show(mContext);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before initView created the adapter; otherwise
        // its timers are cancelled each time the view goes away.
        if (mOrderKindAdapter != null) {
            mOrderKindAdapter.cancelAllTimers();
        }
    }

    @OnClick({R.id.all_chk_layout, R.id.btn_delete, R.id.btn_all_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The select-all layout flips the checkbox from code and applies the new state to
            // every store row.
            case R.id.all_chk_layout:
                if (mAllChk.isChecked()) {
                    mAllChk.setChecked(false);
                    setAllChecked(false);
                } else {
                    mAllChk.setChecked(true);
                    setAllChecked(true);
                }
                break;
            case R.id.btn_delete:
                // Clearing the text fires afterTextChanged, which hides this button and reloads
                // with empty keywords.
                mEdtSearch.setText("");
                break;
            case R.id.btn_all_pay:
                // Pays for every selected order at once as a comma-joined id list; with none
                // selected only a message is shown.
                String ids = getAllOrmIds();
                if (TextUtils.isEmpty(ids)) {
                    showMsg("请选择支付订单");
                } else {
                    goPay(ids);
                }
                break;
        }
    }
}
