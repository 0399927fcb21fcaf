/*
 * Shows a paged, searchable list of refund records, with pull-to-refresh and the adapter's
 * load-more footer for paging. initOperation wires the search box, the refresh layout and the
 * adapter, then loads page one. Every trigger ends in getRecordsList: refresh resets current_page
 * to 1 and load-more increments it first, so the response handler reads current_page to decide
 * whether to replace or append rows. Each edit of the search box stores the trimmed text in
 * keywords and reloads from page one, and the delete button empties the box, which fires that same
 * reload.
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
import com.dorritra.hujumall.data.been.RefundRecords;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.AfterSaleRefundAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

/**
 * Serves as both the pull-to-refresh listener and the adapter's load-more listener, so both
 * gestures call back into this instance.
 */
public class AfterSaleRefundFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.btn_delete)
    ImageView mBtnDelete;
    @BindView(R.id.search_layout)
    RelativeLayout mSearchLayout;
    @BindView(R.id.search_divider)
    View mSearchDivider;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private View notDataView;
    private AfterSaleRefundAdapter mSaleRefundAdapter;
    /**
     * 1-based page sent to the server; it is changed before each request, so when a response
     * arrives it names the page that response answers.
     */
    private int current_page = 1;
    /**
     * Page size; a later page returning fewer rows than this is taken as the last one.
     */
    private int per_page = 10;
    /**
     * Trimmed search text, sent as an empty string while the box is empty.
     */
    private String keywords = "";
    /**
     * Starts as the adapter's backing list; each successful response reassigns this field to that
     * page's rows.
     */
    private List<RefundRecords> mRecordsList = new ArrayList<>();

    public static AfterSaleRefundFragment newInstance() {
        return new AfterSaleRefundFragment();
    }

    @Override
    protected void initOperation() {
        mEdtSearch.setHint("搜索订单号");
        mRefreshLayout.setOnRefreshListener(this);
        // Paging is driven by the adapter's load-more footer, so the refresh layout's own pull-up
        // loading is turned off.
        mRefreshLayout.setEnableLoadMore(false);
        // Inflated against the RecyclerView's parent for layout params but not attached; it is
        // handed to the adapter only when page one comes back empty.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) mRecyclerview.getParent(), false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mSaleRefundAdapter = new AfterSaleRefundAdapter(mRecordsList);
        mRecyclerview.setAdapter(mSaleRefundAdapter);
        mSaleRefundAdapter.setOnLoadMoreListener(this, mRecyclerview);
        mSaleRefundAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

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
                String str = s.toString().trim();
                if (TextUtils.isEmpty(str)) {
                    mBtnDelete.setVisibility(View.GONE);
                } else {
                    mBtnDelete.setVisibility(View.VISIBLE);
                }
                // Every edit restarts from page one with the new keywords, including the edit made
                // by the delete button.
                keywords = str;
                refresh();
            }
        });
        refresh();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_after_sale;
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so the handler sees a page above 1 and appends; e.g.
        // after pages 1 and 2, the next request asks for page 3.
        current_page++;
        getRecordsList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    private void refresh() {
        current_page = 1;
        getRecordsList();
    }

    @OnClick(R.id.btn_delete)
    public void onViewClicked() {
        // Emptying the box triggers afterTextChanged, which hides this button and reloads the
        // unfiltered first page.
        mEdtSearch.setText("");
    }


    public void getRecordsList() {
        // Runs the request on the IO scheduler and handles it on the main thread; the subscription
        // is disposed when the view is destroyed, so these callbacks don't touch views after that.
        HttpHelper.instance().mApi.getOrderRefund(keywords, current_page, per_page)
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
                        // Runs after success, error or disposal, so the pull-to-refresh spinner
                        // stops even when the request came from load-more.
                        mRefreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<ComPageList<RefundRecords>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<RefundRecords>> comPageListBaseResponse) throws Exception {

                        if (comPageListBaseResponse.isSuccess()) {

                            mRecordsList = comPageListBaseResponse.getData().getRows();

                            // Page one replaces the list, showing the empty view if it has no
                            // rows; later pages are appended.
                            if (current_page == 1) {
                                if (mRecordsList.size() > 0) {
                                    mSaleRefundAdapter.setNewData(mRecordsList);
                                    // Turns the load-more footer off when the first page doesn't
                                    // fill the RecyclerView.
                                    mSaleRefundAdapter.disableLoadMoreIfNotFullPage();
                                } else {
                                    mSaleRefundAdapter.setNewData(mRecordsList);
                                    mSaleRefundAdapter.setEmptyView(notDataView);
                                }
                            } else {
                                // With per_page 10, a page 3 that returns 4 rows is appended and
                                // load-more ends, so no page 4 is requested.
                                if (mRecordsList.size() < per_page) {
                                    mSaleRefundAdapter.addData(mRecordsList);
                                    mSaleRefundAdapter.loadMoreEnd();
                                } else {
                                    mSaleRefundAdapter.addData(mRecordsList);
                                    mSaleRefundAdapter.loadMoreComplete();
                                }

                            }

                        } else {
                            // A non-success response is handled like a network error: on a
                            // load-more the page steps back, and on page one only the message is
                            // shown.
                            if (current_page > 1) {
                                current_page--;
                                mSaleRefundAdapter.loadMoreFail();
                            }
                            showMsg(comPageListBaseResponse.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // After a failed load-more, current_page steps back so a retry asks for the same page.
                        if (current_page > 1) {
                            current_page--;
                            mSaleRefundAdapter.loadMoreFail();
                        }
                        showMsg(getString(R.string.connection_failure));
                    }
                });

    }
}
