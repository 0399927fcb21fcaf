/*
 * Shows the user's points records in a paged list with pull-to-refresh and scroll-to-load-more.
 * initOperation sets up the list and requests page 1. onRefresh resets the page to 1, and
 * onLoadMoreRequested requests the current page, both through getIntegralList. Its result handler
 * chooses between replacing and appending rows, and advances current_page only after a page is
 * shown. The request is disposed when the activity is destroyed.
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
import com.dorritra.hujumall.data.been.IntegralBeen;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.IntegralDetailAdapter;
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

public class IntegralDetailActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;


    /**
     * Rows from the latest successful response; the field is reassigned on each success, not
     * filled in place.
     */
    private List<IntegralBeen> mIntegralList = new ArrayList<>();

    IntegralDetailAdapter mIntegralDetailAdapter;

    /**
     * Empty-state view inflated once and handed to the adapter when page 1 comes back with no
     * rows.
     */
    private View notDataView;

    /**
     * Next page to request, 1-based. It advances only after a successful page, so a failed
     * load-more asks for the same page again on retry.
     */
    private int current_page = 1;
    /**
     * Page size; a later page shorter than this is taken as the end of the list.
     */
    private int per_page = 10;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("积分明细");

        // The view is inflated with the recycler's parent for layout params but not attached
        // (false); the adapter attaches it as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) mRecyclerview.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.noData)).setText("暂无积分！");

        mRefreshLayout.setOnRefreshListener(IntegralDetailActivity.this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mIntegralDetailAdapter = new IntegralDetailAdapter(mIntegralList);
        mRecyclerview.setAdapter(mIntegralDetailAdapter);
        // The adapter calls onLoadMoreRequested when the list scrolls to its end.
        mIntegralDetailAdapter.setOnLoadMoreListener(this, mRecyclerview);

        getIntegralList();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_integral_detail;
    }

    public static void startIntegralDetailActivity(Context context) {
        Intent intent = new Intent(context, IntegralDetailActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to page 1 makes the response replace the list, and load-more is turned off
        // while the refresh request runs.
        current_page = 1;
        mIntegralDetailAdapter.setEnableLoadMore(false);
        getIntegralList();
    }

    @Override
    public void onLoadMoreRequested() {
        getIntegralList();
    }

    public void getIntegralList() {
        // The request runs on the IO scheduler and results arrive on the main thread. The progress
        // dialog shows on subscribe, and doFinally hides it and stops the refresh indicator after
        // success, error or disposal.
        HttpHelper.instance().mApi.getIntegralRecords(current_page, per_page)
                .subscribeOn(Schedulers.io())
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
                mRefreshLayout.finishRefresh();
            }
        }).compose(RxLifecycle.bind(IntegralDetailActivity.this).<BaseResponse<ComPageList<IntegralBeen>>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<ComPageList<IntegralBeen>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<IntegralBeen>> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            mIntegralList = listBaseResponse.getData().getRows();
                            // Page 1 replaces the data. For example, if 10 rows come back they are
                            // shown and current_page becomes 2; if 0 rows come back, the empty
                            // view is set and the page stays at 1.
                            if (current_page==1) {
                                if (mIntegralList != null && mIntegralList.size() > 0) {
                                    mIntegralDetailAdapter.setNewData(mIntegralList);
                                    // Turns load-more off when the first page does not fill the
                                    // screen.
                                    mIntegralDetailAdapter.disableLoadMoreIfNotFullPage();
                                    current_page++;
                                } else {
                                    mIntegralDetailAdapter.setNewData(mIntegralList);
                                    mIntegralDetailAdapter.setEmptyView(notDataView);
                                }
                            }else {
                                // Example with per_page 10: if page 3 returns 4 rows, they are
                                // appended, loadMoreEnd stops further loading and the page stays
                                // 3. If it returns 10 rows, they are appended and the next request
                                // asks for page 4.
                                if (mIntegralList.size()<per_page) {
                                    mIntegralDetailAdapter.addData(mIntegralList);
                                    mIntegralDetailAdapter.loadMoreEnd();
                                }else {
                                    mIntegralDetailAdapter.addData(mIntegralList);
                                    mIntegralDetailAdapter.loadMoreComplete();
                                    current_page++;
                                }
                            }
                        } else {
                            showMsg(listBaseResponse.getMsg());
                            // On page 1 only the message is shown; on later pages loadMoreFail
                            // lets the user retry the same page.
                            if (current_page != 1) {
                                mIntegralDetailAdapter.loadMoreFail();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing errors reach here and follow the same page-1 versus
                        // later-page split.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        if (current_page != 1) {
                            mIntegralDetailAdapter.loadMoreFail();
                        }
                    }
                });
    }

}
