/*
 * Shows a searchable, paged list of after-sale records, where tapping one opens its return detail
 * by after id. A keyword taken from the host activity's intent can fix the filter, and in that
 * case the search bar is hidden. Pull-down, search edits and a "refresh_sale" event-bus post all
 * reset current_page to 1 and call getRecordsList. Later pages are appended through the adapter's
 * load-more. Replies are read against current_page as it stands when they arrive, and unsuccessful
 * replies are handled inside the success consumer.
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
import com.dorritra.hujumall.data.been.AfterSaleRecordBeen;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.activity.ReturnGoodsDetailActivity;
import com.dorritra.hujumall.ui.adapter.AfterSaleRecordsAdapter;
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

import org.simple.eventbus.Subscriber;

public class AfterSaleRecordsFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.search_divider)
    View mSearchDivider;
    @BindView(R.id.search_layout)
    RelativeLayout mSearchLayout;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.btn_delete)
    ImageView mBtnDelete;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Empty-state view, shown only when page 1 returns no rows.
     */
    private View notDataView;
    private AfterSaleRecordsAdapter mAfterSaleRecordsAdapter;
    /**
     * One-based page counter: load-more raises it, refresh resets it, and failures on later pages
     * lower it.
     */
    private int current_page = 1;
    private int per_page = 10;
    /**
     * When the intent has no "keyword" extra this becomes null, and it stays null until the user
     * edits the search box.
     */
    private String keywords = "";

    /**
     * Initial adapter list; it is reassigned to each successful page's rows in the subscriber.
     */
    private List<AfterSaleRecordBeen> mRecordsList = new ArrayList<>();

    public static AfterSaleRecordsFragment newInstance() {
        return new AfterSaleRecordsFragment();
    }

    @Override
    protected void initOperation() {

        mEdtSearch.setHint("搜索订单号");
        // A keyword passed in by the activity hides the search bar and filters by it
        keywords = getActivity().getIntent().getStringExtra("keyword");
        // TextUtils.isEmpty treats a missing extra (null) and an empty string alike, so the search
        // bar stays visible.
        if (TextUtils.isEmpty(keywords)) {
            mSearchLayout.setVisibility(View.VISIBLE);
            mSearchDivider.setVisibility(View.VISIBLE);
        } else {
            mSearchLayout.setVisibility(View.GONE);
            mSearchDivider.setVisibility(View.GONE);
            // The watcher is added further down, so this setText fills the box without starting a
            // request of its own.
            mEdtSearch.setText(keywords);
        }
        mRefreshLayout.setOnRefreshListener(this);
        // Paging comes from the adapter's load-more, so the refresh layout only handles pull-down.
        mRefreshLayout.setEnableLoadMore(false);
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) mRecyclerview.getParent(), false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mAfterSaleRecordsAdapter = new AfterSaleRecordsAdapter(mRecordsList);
        mRecyclerview.setAdapter(mAfterSaleRecordsAdapter);
        // Binding to the RecyclerView lets the adapter call onLoadMoreRequested at the bottom of
        // the list.
        mAfterSaleRecordsAdapter.setOnLoadMoreListener(this, mRecyclerview);
        mAfterSaleRecordsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReturnGoodsDetailActivity.startReturnGoodsDetailActivity(mContext, mAfterSaleRecordsAdapter.getData().get(position).getAfter_id());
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
                keywords = str;
                // Every edit, including the clear done by the delete button, reloads from page 1.
                refresh();
            }
        });
        // Initial load, after every listener is attached.
        refresh();
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * The string payload is ignored; any post with this tag reloads page 1.
     */
    @Subscriber(tag = "refresh_sale")
    void refreshSale(String str) {
        refresh();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_after_sale;
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is advanced before the fetch and rolled back by either failure path.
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

    public void getRecordsList() {
        // Unlike the order list, this keeps no per-request page snapshot, so handlers compare
        // against current_page at reply time.
        HttpHelper.instance().mApi.getOrderAfterSaleList(current_page, per_page, keywords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                // Runs on success, error or disposal, so the refresh indicator always stops.
                mRefreshLayout.finishRefresh();
            }
        }).compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<ComPageList<AfterSaleRecordBeen>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<AfterSaleRecordBeen>> comPageListBaseResponse) throws Exception {
                        if (comPageListBaseResponse.isSuccess()) {
                            mRecordsList = comPageListBaseResponse.getData().getRows();
                        } else {
                            // An unsuccessful reply on a later page rolls back the counter and
                            // marks load-more failed; on page 1 the list is left as it was.
                            if (current_page > 1) {
                                current_page--;
                                mAfterSaleRecordsAdapter.loadMoreFail();
                            }
                            return;
                        }
                        if (current_page == 1) {
                            if (mRecordsList.size() > 0) {
                                mAfterSaleRecordsAdapter.setNewData(mRecordsList);
                                // Switches load-more off when the first page doesn't fill the
                                // screen.
                                mAfterSaleRecordsAdapter.disableLoadMoreIfNotFullPage();
                            } else {
                                mAfterSaleRecordsAdapter.setNewData(mRecordsList);
                                mAfterSaleRecordsAdapter.setEmptyView(notDataView);
                            }
                        } else {
                            // Example: with per_page 10, a page of 7 records ends paging, while 10
                            // records allow another load.
                            if (mRecordsList.size() < per_page) {
                                mAfterSaleRecordsAdapter.addData(mRecordsList);
                                mAfterSaleRecordsAdapter.loadMoreEnd();
                            } else {
                                mAfterSaleRecordsAdapter.addData(mRecordsList);
                                mAfterSaleRecordsAdapter.loadMoreComplete();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        // Only paging failures roll back; for example, if page 2 fails, the
                        // counter returns to 1 so the next scroll asks for page 2 again.
                        if (current_page > 1) {
                            current_page--;
                            mAfterSaleRecordsAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @OnClick(R.id.btn_delete)
    public void onViewClicked() {
        mEdtSearch.setText("");
    }
}
