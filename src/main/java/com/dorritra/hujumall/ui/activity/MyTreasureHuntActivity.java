/*
 * Lists the user's treasure-hunt entries page by page and opens an entry's link in a web view when
 * tapped. The first load and pull-to-refresh go through refreh, which resets current_page to 1,
 * and the adapter's load-more callback advances it. Both paths call getLottoList, which fetches
 * per_page rows and replaces the adapter data on page 1 or appends them on later pages.
 * current_page is shared state: it is raised before a later-page request and lowered again if that
 * request fails, so a retry asks for the same page.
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
import com.dorritra.hujumall.data.been.TreasureHunt;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.MyTreasureHuntAdapter;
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
 * 我的寻宝界面
 */

public class MyTreasureHuntActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;

    @BindView(R.id.center_textview)
    TextView mCenterTextview;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private MyTreasureHuntAdapter mHuntAdapter;
    /**
     * Empty-state layout, inflated against the recycler's parent for proper layout params but not
     * attached. getLottoList installs it when page 1 comes back empty.
     */
    private View notDataView;
    private List<TreasureHunt> mTreasureList = new ArrayList<>();
    /**
     * 1-based page number sent to the server. per_page is both the requested page size and the
     * threshold that marks the last page.
     */
    private int current_page = 1;
    private int per_page = 10;

    public static void start(Context context) {
        Intent starter = new Intent(context, MyTreasureHuntActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initOperation() {
        mCenterTextview.setText("我的寻宝");
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) mRecyclerview.getParent(), false);
        mRefreshLayout.setOnRefreshListener(this);
        // The refresh layout's own load-more is off because paging runs through the adapter's
        // load-more listener set below.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mHuntAdapter = new MyTreasureHuntAdapter(mTreasureList);
        mRecyclerview.setAdapter(mHuntAdapter);
        mHuntAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry's link gets "&type=1" appended as-is before it is opened.
                ActWebviewActivity.startActWebviewActivity(MyTreasureHuntActivity.this, mHuntAdapter.getData().get(position).getTh_link_rul() + "&type=1");
            }
        });
        // Passing mRecyclerview lets the adapter fire onLoadMoreRequested when the list is
        // scrolled to its end.
        mHuntAdapter.setOnLoadMoreListener(this, mRecyclerview);
        refreh();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_f_code_task;
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; both failure paths in getLottoList step it
        // back.
        current_page++;
        getLottoList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreh();
    }

    public void refreh() {
        // Resetting to 1 makes the response handler replace the list instead of appending to it.
        current_page = 1;
        getLottoList();
    }

    public void getLottoList() {
        HttpHelper.instance().mApi.getMyTreasureList(current_page, per_page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The dialog appears when the subscription starts. doFinally hides it
                        // after success, error or disposal alike, and the composed lifecycle
                        // binding disposes the request when the activity is destroyed.
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                        // Stops the pull-to-refresh indicator after every request, whichever path
                        // started it.
                        mRefreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycle.bind(MyTreasureHuntActivity.this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<ComPageList<TreasureHunt>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<TreasureHunt>> response) throws Exception {
                        if (response.isSuccess()) {
                            // mTreasureList now points at this response's rows; on page 1 that
                            // same list becomes the adapter's data.
                            mTreasureList = response.getData().getRows();
                            if (current_page == 1) {
                                if (mTreasureList.size() > 0) {
                                    mHuntAdapter.setNewData(mTreasureList);
                                    // If page 1 cannot fill the screen, load-more is switched off
                                    // so a short list does not trigger another request.
                                    mHuntAdapter.disableLoadMoreIfNotFullPage();
                                } else {
                                    mHuntAdapter.setNewData(mTreasureList);
                                    // An empty first page shows notDataView in place of the list.
                                    mHuntAdapter.setEmptyView(notDataView);
                                }
                            } else {
                                // A short page ends paging. With per_page 10, a page of 7 rows is
                                // appended and loadMoreEnd stops further requests, while a full
                                // page of 10 calls loadMoreComplete and allows the next one.
                                if (mTreasureList.size() < per_page) {
                                    mHuntAdapter.addData(mTreasureList);
                                    mHuntAdapter.loadMoreEnd();
                                } else {
                                    mHuntAdapter.addData(mTreasureList);
                                    mHuntAdapter.loadMoreComplete();
                                }
                            }
                        } else {
                            showMsg(response.getMsg());
                            // Only load-more requests roll back. For example, if page 3 fails,
                            // current_page returns to 2 and the next load-more asks for page 3
                            // again. A failed page-1 request keeps current_page at 1 and leaves
                            // the shown rows as they are.
                            if (current_page > 1) {
                                current_page--;
                                mHuntAdapter.loadMoreFail();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        // Network errors get the same rollback as a failed server response, after
                        // the stack trace is printed and a connection message is shown.
                        if (current_page > 1) {
                            current_page--;
                            mHuntAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
