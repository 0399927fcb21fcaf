/*
 * Shows the entries from getMyLottoList as a paged list with pull-to-refresh and load-more.
 * initOperation sets up the list, adapter, empty view and listeners, then calls refreh for the
 * first page. onRefresh resets to page 1, onLoadMoreRequested moves to the next page, and both
 * then call getLottoList. current_page is the shared cursor: getLottoList reads it to build the
 * request and reads it again when the response arrives, to decide whether to replace or append
 * rows. Tapping a row opens that entry's external address in a web view.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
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

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.LottoBean;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.MyLuckdrawAdapter;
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

public class MyLuckdrawActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener
{
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private MyLuckdrawAdapter mLuckdrawAdapter;
    /**
     * Starts empty and is the list the adapter is built on. After each successful response it is
     * reassigned to that response's rows, so it holds only the latest page; the adapter's getData
     * is the full list on screen.
     */
    private List < LottoBean > mLottoList = new ArrayList <>();

    /**
     * One-based page number sent to the server. It is reset to 1 on refresh, raised before each
     * load-more and lowered again if that load fails, so a retry asks for the same page.
     */
    private int current_page = 1;
    /**
     * Page size sent with every request; a later page shorter than this is taken as the last one.
     */
    private int per_page = 10;

    public static void start(Context context)
    {
        Intent starter = new Intent(context, MyLuckdrawActivity.class);
        context.startActivity(starter);
    }

    /**
     * Empty-state view, inflated once and handed to the adapter only when page 1 comes back empty.
     */
    private View notDataView;

    @Override
    protected void initOperation()
    {
        mCenterTextview.setText("我的抽奖");
        // Inflating against the list's parent with attachToRoot false gives the view that parent's
        // layout params without adding it to the hierarchy; the adapter places it itself.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view,
                (ViewGroup) mRecyclerview.getParent(), false);
        mRefreshLayout.setOnRefreshListener(this);
        // Load-more comes from the adapter's footer (setOnLoadMoreListener below), so the refresh
        // layout handles only pull-to-refresh.
        mRefreshLayout.setEnableLoadMore(false);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mLuckdrawAdapter = new MyLuckdrawAdapter(mLottoList);
        mRecyclerview.setAdapter(mLuckdrawAdapter);
        mLuckdrawAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Reads the tapped item from the adapter's current data rather than mLottoList,
                // which after paging holds only the last page's rows.
                ActWebviewActivity.startActWebviewActivity(MyLuckdrawActivity.this, mLuckdrawAdapter.getData().get(position).getLot_external_address());
            }
        });
        mLuckdrawAdapter.setOnLoadMoreListener(this, mRecyclerview);
        // Requests page 1 straight away, so the list fills as soon as the screen opens.
        refreh();
    }

    @Override
    public int bindLayout()
    {
        return R.layout.activity_f_code_task;
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked()
    {
        finish();
    }

    @Override
    public void onLoadMoreRequested()
    {
        // Raised before the request so getLottoList sends the next page; the failure paths in
        // getLottoList undo this.
        current_page++;
        getLottoList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout)
    {
        refreh();
    }

    public void refreh()
    {
        // Because the page is reset here, the response handler sees page 1 and replaces the
        // adapter data instead of appending.
        current_page = 1;
        getLottoList();
    }

    public void getLottoList()
    {
        // Runs the request on the IO scheduler and handles results on the main thread, because the
        // callbacks touch views.
        HttpHelper.instance().mApi.getMyLottoList(current_page, per_page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer < Disposable >()
                {
                    @Override
                    public void accept(Disposable disposable) throws Exception
                    {
                        // Shown on subscribe, for refresh and load-more alike.
                        progressDialog.show();
                    }
                })
                .doFinally(new Action()
                {
                    @Override
                    public void run() throws Exception
                    {
                        // doFinally runs after success, error or disposal, so the dialog and the
                        // pull-to-refresh indicator are cleared on every path.
                        progressDialog.dismiss();
                        mRefreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycle.bind(this).<BaseResponse < ComPageList < LottoBean >>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer < BaseResponse < ComPageList < LottoBean >>>()
                {
                    @Override
                    public void accept(BaseResponse < ComPageList < LottoBean >> response) throws Exception
                    {
                        if (response.isSuccess())
                        {
                            mLottoList = response.getData().getRows();
                            // Example with per_page 10: page 1 with 7 rows replaces the list, page
                            // 2 with 10 rows is appended and loading stays on, and page 3 with 4
                            // rows is appended and ends loading because 4 < 10.
                            if (current_page == 1)
                            {
                                if (mLottoList.size() > 0)
                                {//有数据
                                    mLuckdrawAdapter.setNewData(mLottoList);
                                    // Lets the adapter switch load-more off when the first page is
                                    // too short to fill the visible list.
                                    mLuckdrawAdapter.disableLoadMoreIfNotFullPage();
                                } else
                                {//空数据
                                    mLuckdrawAdapter.setNewData(mLottoList);
                                    // The empty view is shown only for an empty first page; an
                                    // empty later page goes through the load-more branch instead.
                                    mLuckdrawAdapter.setEmptyView(notDataView);
                                }
                            } else
                            {
                                // A short page marks the end. A full page keeps load-more on, so
                                // if the total is a multiple of per_page, one more request returns
                                // 0 rows, and 0 < 10 ends loading there.
                                if (mLottoList.size() < per_page)
                                {//没有更多数据了
                                    mLuckdrawAdapter.addData(mLottoList);
                                    mLuckdrawAdapter.loadMoreEnd();
                                } else
                                {  //成功获取更多数据
                                    mLuckdrawAdapter.addData(mLottoList);
                                    mLuckdrawAdapter.loadMoreComplete();
                                }
                            }
                        } else
                        {//错误
                            // Shows the server's message for a response that is not a success.
                            showMsg(response.getMsg());
                            // Only load-more failures roll back; a failed page 1 leaves
                            // current_page at 1 and the list unchanged.
                            if (current_page > 1)
                            {
                                // Undoes the increment from onLoadMoreRequested, so the footer's
                                // retry requests the same page again.
                                current_page--;
                                mLuckdrawAdapter.loadMoreFail();
                            }
                        }
                    }
                }, new Consumer < Throwable >()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        // Any error from the request lands here and is handled like a rejected
                        // response, but with a generic connection message.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        // Same rollback as for a rejected response: only a failed load-more moves
                        // the page back.
                        if (current_page > 1)
                        {
                            current_page--;
                            mLuckdrawAdapter.loadMoreFail();
                        }
                    }
                });
    }


}
