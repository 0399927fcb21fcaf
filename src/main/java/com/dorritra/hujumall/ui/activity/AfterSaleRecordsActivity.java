/*
 * Shows a paged list of after-sale applications from the server, optionally filtered by a keyword.
 * initOperation sets up pull-to-refresh, the adapter's load-more, item clicks and the search box,
 * then fetches page 1. onRefresh resets to page 1 and onLoadMoreRequested asks for the next page;
 * both go through getRecordsList, which cancels any request still running. current_page is the
 * shared paging state: it moves forward only after a non-empty first page or a full later page. A
 * keyword passed in the Intent hides the search bar and fixes the filter to that keyword.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.AfterSaleRecordBeen;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.http.HttpHelper;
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

public class AfterSaleRecordsActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.right_textview)
    TextView rightTextview;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.btn_delete)
    ImageView mBtnDelete;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.search_divider)
    View searchDivider;

    private AfterSaleRecordsAdapter mAfterSaleRecordsAdapter;
    private List<AfterSaleRecordBeen> mRecordsList = new ArrayList<>();
    private String keywords;
    private int current_page = 1;
    private int per_page = 10;
    private View notDataView;
    private Disposable mRecordsDisposable;


    @Override
    protected void initOperation() {
        centerTextview.setText("售后申请记录");
        // A missing or empty keyword shows the search bar so the user can type a filter; otherwise
        // the bar and its divider are hidden and the passed keyword is used.
        keywords = getIntent().getStringExtra("keyword");
        if(TextUtils.isEmpty(keywords)){
            searchLayout.setVisibility(View.VISIBLE);
            searchDivider.setVisibility(View.VISIBLE);
        }else {
            searchLayout.setVisibility(View.GONE);
            searchDivider.setVisibility(View.GONE);
            // The text is set before the TextWatcher is added further down, so it does not start a
            // refresh; the first fetch at the end of this method already uses the keyword.
            mEdtSearch.setText(keywords);
        }

        refreshLayout.setOnRefreshListener(this);
        // The refresh layout's own pull-up loading is off because paging is done by the adapter's
        // load-more listener registered below.
        refreshLayout.setEnableLoadMore(false);

        // Inflated with the RecyclerView's parent only for layout params and not attached; the
        // adapter shows it when the first page comes back empty.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAfterSaleRecordsAdapter = new AfterSaleRecordsAdapter(mRecordsList);
        recyclerview.setAdapter(mAfterSaleRecordsAdapter);

        mAfterSaleRecordsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data, because mRecordsList is replaced by each response
                // and holds only the latest page, not every row on screen.
                ReturnGoodsDetailActivity.startReturnGoodsDetailActivity(AfterSaleRecordsActivity.this, mAfterSaleRecordsAdapter.getData().get(position).getAfter_id());
            }
        });

        mAfterSaleRecordsAdapter.setOnLoadMoreListener(this, recyclerview);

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

                // Each edit, including clearing through the delete button, restarts the query from
                // page 1. Quick typing is handled because getRecordsList disposes the previous
                // request.
                keywords = str;
                onRefresh(refreshLayout);

            }
        });


        getRecordsList();


    }

    @Override
    public int bindLayout() {
        return R.layout.activity_after_sale_records;
    }


    /**
     * keyword may be null, which opens the full list with the search bar shown.
     */
    public static void startAfterSaleRecordsActivity(Context context,String keyword) {
        Intent starter = new Intent(context, AfterSaleRecordsActivity.class);
        starter.putExtra("keyword",keyword);
        context.startActivity(starter);
    }


    @OnClick({R.id.left_imageview, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.btn_delete:
                // Clearing the text fires afterTextChanged, which hides this button and reloads
                // the list without a keyword.
                mEdtSearch.setText("");
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getRecordsList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current_page = 1;
        // Load-more is turned off while page 1 reloads so that a scroll cannot ask for a later
        // page with the old page number.
        mAfterSaleRecordsAdapter.setEnableLoadMore(false);
        getRecordsList();
    }


    public void getRecordsList() {
        // Disposing the earlier request stops its late response from overwriting newer results,
        // for example results for an older keyword.
        if (mRecordsDisposable != null) {
            mRecordsDisposable.dispose();
        }
        mRecordsDisposable = HttpHelper.instance().mApi.getOrderAfterSaleList(current_page,per_page,keywords)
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
                        // doFinally runs after success, error or disposal, so the pull-to-refresh
                        // header always stops.
                        refreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycle.bind(this).<BaseResponse<ComPageList<AfterSaleRecordBeen>>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<ComPageList<AfterSaleRecordBeen>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<AfterSaleRecordBeen>> comPageListBaseResponse) throws Exception {

                        if (comPageListBaseResponse.isSuccess()) {
                            mRecordsList = comPageListBaseResponse.getData().getRows();
                        } else if (current_page > 1) {
                            mAfterSaleRecordsAdapter.loadMoreFail();
                            return;
                        } else {
                            // A failed first page is handled as an empty result, which clears the
                            // list and shows the empty view.
                            mRecordsList = new ArrayList<>();
                        }

                        if (current_page == 1) {
                            if (mRecordsList.size() > 0) {
                                mAfterSaleRecordsAdapter.setNewData(mRecordsList);
                                // Turns load-more off when the first page does not fill the
                                // RecyclerView, since there is nothing to scroll to.
                                mAfterSaleRecordsAdapter.disableLoadMoreIfNotFullPage();
                                // Example: page 1 returns 10 rows, current_page becomes 2, and the
                                // next load-more request asks for page 2.
                                current_page++;
                            } else {
                                mAfterSaleRecordsAdapter.setNewData(mRecordsList);
                                mAfterSaleRecordsAdapter.setEmptyView(notDataView);
                            }
                        } else {
                            // A short page marks the end. With per_page 10, a page of 4 rows is
                            // appended, loadMoreEnd is called and current_page stays the same. A
                            // page of 10 rows is appended and current_page moves from 2 to 3.
                            if (mRecordsList.size() < per_page) {
                                mAfterSaleRecordsAdapter.addData(mRecordsList);
                                mAfterSaleRecordsAdapter.loadMoreEnd();
                            } else {
                                mAfterSaleRecordsAdapter.addData(mRecordsList);
                                mAfterSaleRecordsAdapter.loadMoreComplete();
                                current_page++;
                            }

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        // A network error on page 1 only shows the message and leaves the current
                        // list as it is; on later pages load-more is also marked failed so it can
                        // be retried.
                        if (current_page > 1) {
                            mAfterSaleRecordsAdapter.loadMoreFail();
                        }
                    }
                });
    }


}
