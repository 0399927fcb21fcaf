/*
 * Shows a searchable, paged list of after-sale orders, with each order split into a header row
 * followed by one row per SKU. initOperation wires pull-to-refresh, the adapter's load-more and
 * the search box, then loads page 1. Every trigger funnels into getOrderList, which fetches the
 * page in current_page with per_page and keywords. The response is flattened off the main thread,
 * then page 1 replaces the adapter data and later pages are appended. current_page is shared by
 * these callbacks, so each request remembers its own page and drops its result if the counter has
 * since moved.
 */
package com.dorritra.hujumall.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.SaleOrderBeen;
import com.dorritra.hujumall.data.been.SaleOrderMultiItem;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.http.api.ApiException;
import com.dorritra.hujumall.ui.activity.AfterSaleRecordsActivity;
import com.dorritra.hujumall.ui.activity.FillInReturnInfoActivity;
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

public class AfterSaleListFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.btn_delete)
    ImageView mBtnDelete;
    @BindView(R.id.search_divider)
    View mSearchDivider;
    @BindView(R.id.search_layout)
    RelativeLayout mSearchLayout;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Empty-state view, inflated once and attached only when page 1 yields no rows.
     */
    private View notDataView;
    private AfterSaleListAdapter mAfterSaleListAdapter;
    /**
     * One-based page counter: load-more raises it, refresh resets it to 1, and a failed load-more
     * lowers it again.
     */
    private int current_page = 1;
    /**
     * Sent as the page size and also compared with the count of flattened rows, which includes
     * header rows, to decide whether the list has ended.
     */
    private int per_page = 10;
    /**
     * Trimmed search text sent with every request; starts empty.
     */
    private String keywords = "";

    private List<SaleOrderMultiItem> mSaleList = new ArrayList<>();

    public static AfterSaleListFragment newInstance() {
        return new AfterSaleListFragment();
    }

    @Override
    protected void initOperation() {
        mEdtSearch.setHint("搜索订单号");
        mRefreshLayout.setOnRefreshListener(this);
        // Paging is driven by the adapter's load-more, so the refresh layout only handles
        // pull-down.
        mRefreshLayout.setEnableLoadMore(false);
        // Passing the parent only supplies layout params; the view is not attached here because
        // the adapter shows it as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) mRecyclerview.getParent(), false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mAfterSaleListAdapter = new AfterSaleListAdapter(mSaleList);
        mRecyclerview.setAdapter(mAfterSaleListAdapter);
        // Binding to the RecyclerView lets the adapter call onLoadMoreRequested when the user
        // scrolls to the last row.
        mAfterSaleListAdapter.setOnLoadMoreListener(this, mRecyclerview);
        mAfterSaleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItemViewType(position) == 2) {
                }
            }
        });
        mAfterSaleListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_ongoing:
                        // The ongoing button opens the after-sale records for the tapped row's SKU
                        // id.
                        AfterSaleRecordsActivity.startAfterSaleRecordsActivity(mContext, mAfterSaleListAdapter.getData().get(position).getProduct().getOrds_sku_id());
                        break;
                    case R.id.btn_after_sale:
                        // The after-sale button opens the return form for the tapped row's order
                        // id, with an empty second value.
                        FillInReturnInfoActivity.startFillInReturnInfoActivity(mContext, mAfterSaleListAdapter.getData().get(position).getProduct().getOrds_id(), "");
                        break;
                }
            }
        });
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace-only input hides the delete button and searches with
                // an empty keyword.
                String str = s.toString().trim();
                if (TextUtils.isEmpty(str)) {
                    mBtnDelete.setVisibility(View.GONE);
                } else {
                    mBtnDelete.setVisibility(View.VISIBLE);
                }
                keywords = str;
                // Each edit, including the clear done by the delete button, issues a new page-1
                // request.
                refresh();
            }
        });
        // Initial load, done after all listeners are in place.
        refresh();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_after_sale;
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is advanced before the fetch; the error handler rolls it back if this page
        // fails.
        current_page++;
        getOrderList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    private void refresh() {
        // Resetting to 1 also makes any pending load-more response be ignored, because its
        // remembered page no longer matches.
        current_page = 1;
        getOrderList();
    }

    public void getOrderList() {
        // Snapshot of the page this request is for, used by both handlers to detect that refresh
        // or load-more has changed current_page in the meantime.
        final int page = current_page;
        HttpHelper.instance().mApi.getAfterSale(current_page, per_page, keywords).map(new Function<BaseResponse<ComPageList<SaleOrderBeen>>, List<SaleOrderMultiItem>>() {
            @Override
            public List<SaleOrderMultiItem> apply(BaseResponse<ComPageList<SaleOrderBeen>> comPageListBaseResponse) throws Exception {
                if (!comPageListBaseResponse.isSuccess()) {
                    // Turning a non-success reply into an exception routes it to the error
                    // consumer below instead of the data path.
                    throw new ApiException(comPageListBaseResponse.getMsg());
                }
                List<SaleOrderBeen> merBeen = comPageListBaseResponse.getData().getRows();
                List<SaleOrderMultiItem> orderList = new ArrayList<>();
                // Null rows become an empty list, which on page 1 shows the empty view.
                if (merBeen != null) {
                    // Flatten each order into a header item (type 1) followed by its SKU items (type 2)
                    for (int i = 0; i < merBeen.size(); i++) {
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
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                // Runs on success, error or disposal, so the pull-down indicator always stops.
                mRefreshLayout.finishRefresh();
            }
        }).compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<List<SaleOrderMultiItem>>() {
                    @Override
                    public void accept(List<SaleOrderMultiItem> comPageListBaseResponse) throws Exception {
                        // Example: the user loads page 2, then pulls to refresh, so current_page
                        // is 1 when the page-2 reply arrives, and that reply is discarded.
                        if (page != current_page) {
                            return;
                        }
                        if (current_page == 1) {
                            if (comPageListBaseResponse.size() > 0) {
                                mAfterSaleListAdapter.setNewData(comPageListBaseResponse);
                                // Turns load-more off when the first page doesn't fill the screen,
                                // so no page 2 is requested right away.
                                mAfterSaleListAdapter.disableLoadMoreIfNotFullPage();
                            } else {
                                mAfterSaleListAdapter.setNewData(comPageListBaseResponse);
                                mAfterSaleListAdapter.setEmptyView(notDataView);
                            }
                        } else {
                            // Example: with per_page 10, a reply of 4 rows ends paging, while 12
                            // rows keep it open.
                            if (comPageListBaseResponse.size() < per_page) {
                                mAfterSaleListAdapter.addData(comPageListBaseResponse);
                                mAfterSaleListAdapter.loadMoreEnd();
                            } else {
                                mAfterSaleListAdapter.addData(comPageListBaseResponse);
                                mAfterSaleListAdapter.loadMoreComplete();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Only a failed load-more that is still current rolls back; for example,
                        // if page 3 fails, the counter returns to 2 and the next scroll retries
                        // page 3. Page-1 failures leave the counter alone.
                        if (page != 1 && page == current_page) {
                            current_page--;
                            mAfterSaleListAdapter.loadMoreFail();
                        }
                        // The same connection message is shown for network errors and for server
                        // replies that were not successful.
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    @OnClick(R.id.btn_delete)
    public void onViewClicked() {
        mEdtSearch.setText("");
    }
}
