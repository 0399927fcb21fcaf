/*
 * Shows a paged list of promotion orders of one type, fetched from the server, with
 * pull-to-refresh and scroll-to-end paging. initOperation wires the RecyclerView, its adapter and
 * the refresh layout, then calls refreh, which resets current_page to 1 before calling
 * getOrderList. onLoadMoreRequested advances current_page and calls getOrderList again.
 * current_page is the shared state that tells the response handler whether to replace the
 * adapter's rows or append to them. A failed page rolls current_page back, so the same page is
 * requested on retry.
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
import com.dorritra.hujumall.data.been.OrderMerBeen;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.ExtendmemberOrderAdapter;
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

public class ExtendOrderActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filter sent with every request; set from the "type" extra that startAct puts in the Intent.
     */
    private String type;
    private String keywords;
    private String user_id;

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;

    @BindView(R.id.center_textview)
    TextView mCenterTextview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Starts as the adapter's backing list; each successful response then reassigns it to that
     * response's page rows only.
     */
    private List<OrderMerBeen> mOrderList = new ArrayList<>();

    /**
     * 1-based number of the last page requested; per_page rows are asked for each time.
     */
    private int current_page = 1;
    private int per_page = 10;
    private ExtendmemberOrderAdapter mOrderAdapter;
    /**
     * Placeholder the adapter shows when the first page comes back empty.
     */
    private View notDataView;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("我的推广订单");
        type = getIntent().getStringExtra("type");

        // Inflated against the RecyclerView's parent so it gets matching layout params, but with
        // attachToRoot false so it is not added there; the adapter attaches it later.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) mRecyclerview.getParent(), false);

        mRefreshLayout.setOnRefreshListener(this);

        // Paging is driven by the adapter's load-more listener instead, so the refresh layout only
        // handles pull-to-refresh.
        mRefreshLayout.setEnableLoadMore(false);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mOrderAdapter = new ExtendmemberOrderAdapter(mOrderList);
        mRecyclerview.setAdapter(mOrderAdapter);

        mOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end while
        // load-more is enabled.
        mOrderAdapter.setOnLoadMoreListener(this, mRecyclerview);

        refreh();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_bargain_list;
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; the error paths in getOrderList decrement it again if
        // this page fails.
        current_page++;
        getOrderList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreh();
    }

    /**
     * Resets to the first page so the response replaces the list rather than appending to it.
     */
    public void refreh() {
        current_page = 1;
        getOrderList();
    }

    public static void startAct(Context context, String type) {
        Intent intent = new Intent(context, ExtendOrderActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }

    public void getOrderList() {
        HttpHelper.instance().mApi
                .getFCodeGenOrder(current_page, per_page, type, keywords, user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shown when the request is subscribed and hidden in doFinally, which runs
                        // after success, error or disposal.
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                        // Stops the pull-to-refresh animation whether the call was a refresh or a
                        // load-more.
                        mRefreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycle.<BaseResponse<ComPageList<OrderMerBeen>>>bind(this).<BaseResponse<ComPageList<OrderMerBeen>>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<ComPageList<OrderMerBeen>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<OrderMerBeen>> response) throws Exception {

                        if (response.isSuccess()) {
                            mOrderList = response.getData().getRows();
                            // Page 1 replaces the adapter contents; later pages append to them.
                            if (current_page == 1) {
                                if (mOrderList.size() > 0) {
                                    mOrderAdapter.setNewData(mOrderList);
                                    // If the first page does not fill the screen, the adapter will
                                    // not ask for page 2.
                                    mOrderAdapter.disableLoadMoreIfNotFullPage();
                                } else {
                                    mOrderAdapter.setNewData(mOrderList);
                                    mOrderAdapter.setEmptyView(notDataView);
                                }
                            } else {
                                // A short page means the server has no more rows. Example with
                                // per_page 10: page 3 returning 4 rows appends them and calls
                                // loadMoreEnd, so paging stops; 10 rows calls loadMoreComplete and
                                // allows page 4.
                                if (mOrderList.size() < per_page) {
                                    mOrderAdapter.addData(mOrderList);
                                    mOrderAdapter.loadMoreEnd();
                                } else {
                                    mOrderAdapter.addData(mOrderList);
                                    mOrderAdapter.loadMoreComplete();
                                }
                            }
                        } else {
                            showMsg(response.getMsg());
                            // Only load-more failures roll back; a failed refresh keeps
                            // current_page at 1. Example: page 3 fails, current_page goes back to
                            // 2, and the next scroll to the end asks for page 3 again.
                            if (current_page > 1) {
                                current_page--;
                                mOrderAdapter.loadMoreFail();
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
                            mOrderAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
