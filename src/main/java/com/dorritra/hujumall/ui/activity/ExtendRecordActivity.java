/*
 * Shows a paged list of the user's promotion settlement records with pull-to-refresh and
 * scroll-to-end paging, and opens ExtendRecordDetailActivity for a tapped row. initOperation
 * builds the list and calls refreh, which resets current_page to 1 and calls getOrderList.
 * onLoadMoreRequested advances current_page and calls getOrderList again. The response handler
 * uses current_page to choose between replacing and appending rows. A failed page moves
 * current_page back, so the same page is asked for on retry.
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
import com.dorritra.hujumall.data.been.Settlement;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.ExtendRecordAdapter;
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

public class ExtendRecordActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private String keywords;

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;

    @BindView(R.id.center_textview)
    TextView mCenterTextview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Backing list handed to the adapter at construction; successful responses reassign it to the
     * latest page's rows.
     */
    private List<Settlement> mOrderList = new ArrayList<>();

    /**
     * 1-based number of the last page requested, each page holding up to per_page rows.
     */
    private int current_page = 1;
    private int per_page = 10;
    private ExtendRecordAdapter mRecordAdapter;
    private View notDataView;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("我推广的结算记录");


        // Inflated with the RecyclerView's parent only for layout params (attachToRoot false); the
        // adapter shows it when the first page is empty.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) mRecyclerview.getParent(), false);

        mRefreshLayout.setOnRefreshListener(this);

        // Load-more comes from the adapter, so the refresh layout's own load-more is switched off.
        mRefreshLayout.setEnableLoadMore(false);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecordAdapter = new ExtendRecordAdapter(mOrderList);
        mRecyclerview.setAdapter(mRecordAdapter);

        mRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's data rather than mOrderList, because after a
                // load-more mOrderList holds only the latest page while the adapter's list holds
                // every loaded row.
                ExtendRecordDetailActivity.startAct(ExtendRecordActivity.this, mRecordAdapter.getData().get(position).getSett_id());
            }
        });
        // onLoadMoreRequested fires when the list is scrolled to its end while load-more is
        // enabled.
        mRecordAdapter.setOnLoadMoreListener(this, mRecyclerview);

        refreh();
    }

    @Override
    public int bindLayout() {
        // Shares its layout with ExtendOrderActivity; it must hold every view bound above.
        return R.layout.activity_bargain_list;
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, ExtendRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request and decremented again by getOrderList if this page fails.
        current_page++;
        getOrderList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreh();
    }

    /**
     * Back to page 1 so the response replaces the rows.
     */
    public void refreh() {
        current_page = 1;
        getOrderList();
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }

    public void getOrderList() {
        HttpHelper.instance().mApi
                .getFCodeRecords(current_page, per_page, keywords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doFinally hides it after success, error or disposal.
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                        // Ends the pull-to-refresh animation for either kind of request.
                        mRefreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycle.<BaseResponse<ComPageList<Settlement>>>bind(this).<BaseResponse<ComPageList<Settlement>>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<ComPageList<Settlement>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<Settlement>> response) throws Exception {

                        if (response.isSuccess()) {
                            mOrderList = response.getData().getRows();
                            if (current_page == 1) {
                                if (mOrderList.size() > 0) {
                                    mRecordAdapter.setNewData(mOrderList);
                                    // Stops page 2 being requested when the first page does not
                                    // fill the screen; an empty first page shows notDataView
                                    // instead.
                                    mRecordAdapter.disableLoadMoreIfNotFullPage();
                                } else {
                                    mRecordAdapter.setNewData(mOrderList);
                                    mRecordAdapter.setEmptyView(notDataView);
                                }
                            } else {
                                // Fewer than per_page rows marks the last page. Example: per_page
                                // 10 and page 2 returns 7 rows, so they are appended and
                                // loadMoreEnd stops paging; a full 10 calls loadMoreComplete and
                                // page 3 may follow.
                                if (mOrderList.size() < per_page) {
                                    mRecordAdapter.addData(mOrderList);
                                    mRecordAdapter.loadMoreEnd();
                                } else {
                                    mRecordAdapter.addData(mOrderList);
                                    mRecordAdapter.loadMoreComplete();
                                }
                            }
                        } else {
                            showMsg(response.getMsg());
                            // Only a load-more rolls back. Example: page 4 fails, current_page
                            // returns to 3, and the next load-more asks for page 4 again; a
                            // refresh failure leaves page 1.
                            if (current_page > 1) {
                                current_page--;
                                mRecordAdapter.loadMoreFail();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        // Network or parsing errors get the same rollback as a server-reported
                        // failure.
                        if (current_page > 1) {
                            current_page--;
                            mRecordAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
