/*
 * Lists orders for after-sale requests, with keyword search, pull-to-refresh and paged load-more.
 * getOrderList fetches the page in current_page for the current keywords and flattens each order
 * into one header item followed by one item per SKU. On page 1 it replaces the adapter's data; on
 * later pages it appends. Refresh, every search-text change and the "refresh_sale" event reset to
 * page 1, while load-more requests whatever page current_page holds. A new request first disposes
 * the previous one, so only the latest response reaches the list.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.dorritra.hujumall.data.been.SaleOrderBeen;
import com.dorritra.hujumall.data.been.SaleOrderMultiItem;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.http.api.ApiException;
import com.dorritra.hujumall.ui.adapter.AfterSaleListAdapter;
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

/**
 * Des:售后申请 订单列表
 */

public class AfterSaleOrderActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.right_textview)
    TextView rightTextview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_delete)
    ImageView mBtnDelete;
    /**
     * Starts out on mOrderList; page-1 results replace its data through setNewData.
     */
    private AfterSaleListAdapter mCompletedOrderAdapter;
    private List<SaleOrderMultiItem> mOrderList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it only advances after a page is shown successfully.
     */
    private int current_page = 1;
    /**
     * Sent as the page size and also compared against the flattened item count to decide whether
     * more pages remain.
     */
    private int per_page = 10;
    private View notDataView;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    /**
     * Trimmed search text, empty until the user types.
     */
    private String keywords = "";
    private List<DictionaryData> reasonList = new ArrayList<>();
    /**
     * Handle to the in-flight request, kept so a newer request can cancel it.
     */
    private Disposable mOrderDisposable;


    @Override
    protected void initOperation() {
        centerTextview.setText("售后申请");
        rightTextview.setText("售后申请记录");
        rightTextview.setVisibility(View.VISIBLE);
        mEdtSearch.setHint("搜索订单号");

        refreshLayout.setOnRefreshListener(this);
        // Pull-up loading on the refresh layout is off; paging comes from the adapter's own
        // load-more instead.
        refreshLayout.setEnableLoadMore(false);

        // Inflated with the list's parent only for layout params and not attached; it is shown
        // only when page 1 comes back empty.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mCompletedOrderAdapter = new AfterSaleListAdapter(mOrderList);
        recyclerview.setAdapter(mCompletedOrderAdapter);

        mCompletedOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItemViewType(position) == 2) {
                }
            }
        });

        mCompletedOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_ongoing:
                        //进度
                        AfterSaleRecordsActivity.startAfterSaleRecordsActivity(AfterSaleOrderActivity.this, mCompletedOrderAdapter.getData().get(position).getProduct().getOrds_sku_id());
                        break;
                    case R.id.btn_after_sale:
                        //售后申请
                        FillInReturnInfoActivity.startFillInReturnInfoActivity(AfterSaleOrderActivity.this, mCompletedOrderAdapter.getData().get(position).getProduct().getOrds_id(), "");
                        break;

                    default:
                        break;
                }
            }
        });

        // The adapter calls onLoadMoreRequested when the list scrolls to its end.
        mCompletedOrderAdapter.setOnLoadMoreListener(this, recyclerview);

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty, which hides the clear
                // button.
                String keyword = s.toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    mBtnDelete.setVisibility(View.GONE);
                } else {
                    mBtnDelete.setVisibility(View.VISIBLE);
                }
                keywords = keyword;
                // Each edit reloads from page 1; the previous request is disposed, so only the
                // newest keyword's result is shown.
                onRefresh(refreshLayout);

            }
        });

        // Initial load; current_page is still 1 here.
        getOrderList();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_complete_order_list;
    }

    @Override
    protected boolean openEventBus() {
        // Needed for the @Subscriber method below to receive events.
        return true;
    }

    /**
     * Any post with this tag reloads from page 1; the string payload is ignored.
     */
    @Subscriber(tag = "refresh_sale")
    void refreshData(String data) {
        onRefresh(refreshLayout);
    }

    public static void startCompletedOrderActivity(Context context) {
        Intent intent = new Intent(context, AfterSaleOrderActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_imageview, R.id.btn_delete, R.id.right_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.btn_delete:
                // Clearing the text fires afterTextChanged, which hides the button and reloads the
                // unfiltered list.
                mEdtSearch.setText("");
                break;
            case R.id.right_textview:
                // An empty string is passed where the row handler passes a SKU id.
                AfterSaleRecordsActivity.startAfterSaleRecordsActivity(this, "");
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // current_page already points at the next page because it was advanced after the last
        // success.
        getOrderList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current_page = 1;
        // Load-more stays off until the page-1 result arrives; the error handler turns it back on
        // if that request fails.
        mCompletedOrderAdapter.setEnableLoadMore(false);
        getOrderList();
    }

    public void getOrderList() {
        // Cancelling the old request keeps a slow, stale response from overwriting newer data.
        if (mOrderDisposable != null) {
            mOrderDisposable.dispose();
        }
        mOrderDisposable = HttpHelper.instance().mApi.getAfterSale(current_page, per_page, keywords)
                .map(new Function<BaseResponse<ComPageList<SaleOrderBeen>>, List<SaleOrderMultiItem>>() {
                    @Override
                    public List<SaleOrderMultiItem> apply(BaseResponse<ComPageList<SaleOrderBeen>> comPageListBaseResponse) throws Exception {
                        // A non-success response becomes an ApiException and goes to the error
                        // consumer instead of the list.
                        if (!comPageListBaseResponse.isSuccess()) throw new ApiException(comPageListBaseResponse.getMsg());
                        // Null rows give an empty list, which page 1 treats as no data.
                        List<SaleOrderBeen> merBeen = comPageListBaseResponse.getData().getRows();

                        List<SaleOrderMultiItem> orderList = new ArrayList<>();
                        if (merBeen != null) {
                            // Example: two orders with 3 and 1 SKUs give six items, in the order
                            // header, SKU, SKU, SKU, header, SKU.
                            for (int i = 0; i < merBeen.size(); i++) {
                                // 1: order header, 2: sku row
                                SaleOrderMultiItem orderItem = new SaleOrderMultiItem(SaleOrderMultiItem.ORDER, merBeen.get(i), null);
                                orderList.add(orderItem);

                                for (int j = 0; j < merBeen.get(i).getList().size(); j++) {
                                    SaleOrderMultiItem skuItem = new SaleOrderMultiItem(SaleOrderMultiItem.PRODUCT, merBeen.get(i), merBeen.get(i).getList().get(j));
                                    orderList.add(skuItem);
                                }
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
                        // Runs on success, error or dispose, so the refresh spinner always stops.
                        refreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<List<SaleOrderMultiItem>>() {
                    @Override
                    public void accept(List<SaleOrderMultiItem> comPageListBaseResponse) throws Exception {
                        if (current_page == 1) {//第一页
                            if (comPageListBaseResponse.size() > 0) {
                                mCompletedOrderAdapter.setNewData(comPageListBaseResponse);
                                // If page 1 does not fill the screen, load-more is turned off so
                                // it is not triggered at once.
                                mCompletedOrderAdapter.disableLoadMoreIfNotFullPage();
                                current_page += 1;
                            } else {//一页数据也不足现在没有数据 显示空页面
                                // Setting empty data clears old results before the empty view is
                                // shown; current_page stays at 1.
                                mCompletedOrderAdapter.setNewData(comPageListBaseResponse);
                                mCompletedOrderAdapter.setEmptyView(notDataView);
                            }
                        } else {//不是第一页
                            // Counts flattened items, not orders. With per_page 10, three orders
                            // of two SKUs each give 9 items, so the list ends there.
                            if (comPageListBaseResponse.size() < per_page) {//不是第一页并且请求来的数据不足一页就显示没有更多
                                mCompletedOrderAdapter.addData(comPageListBaseResponse);
                                mCompletedOrderAdapter.loadMoreEnd();
                            } else {//请求来的数据超过等于一页继续显示加载中
                                mCompletedOrderAdapter.addData(comPageListBaseResponse);
                                mCompletedOrderAdapter.loadMoreComplete();
                                // Advances only when a full page arrived, so the next load-more
                                // asks for the following page.
                                current_page += 1;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // A page-1 failure re-enables load-more, which onRefresh had turned off.
                        // current_page is unchanged, so a retry asks for the same page.
                        if (current_page == 1) {
                            mCompletedOrderAdapter.setEnableLoadMore(true);
                        }
                        mCompletedOrderAdapter.loadMoreFail();
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }
}
