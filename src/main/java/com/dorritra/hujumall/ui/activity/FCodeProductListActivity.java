/*
 * Lists member-only products in a two-column grid with pull-to-refresh and paged loading. refresh
 * resets current_page to 1, and onLoadMoreRequested increments it; both end in getProductList.
 * getProductList requests that page of per_page items. It replaces the adapter data for page 1 and
 * appends to it for later pages. If a later page fails, current_page is rolled back so the next
 * attempt asks for the same page again. Tapping a product opens its detail screen by SKU id.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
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
import com.dorritra.hujumall.data.been.ProductBean;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.FCodeProductAdapter;
import com.dorritra.hujumall.widget.GridDivider;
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

public class FCodeProductListActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private FCodeProductAdapter mProductAdapter;
    /**
     * Empty-state view that the adapter shows when the first page returns no rows; it is inflated
     * with the RecyclerView's parent for layout params but not attached.
     */
    private View notDataView;
    /**
     * Starts as the list the adapter is built with. Each successful response then reassigns it to
     * the rows just received, so it holds only the latest page, not everything on screen.
     */
    private List<ProductBean> productList = new ArrayList<>();
    /**
     * One-based number of the page being requested or last loaded.
     */
    private int current_page = 1;
    /**
     * Page size sent to the server; it is also the threshold used to decide that a later page was
     * the last one.
     */
    private int per_page = 10;

    public static void startAct(Context context) {
        Intent starter = new Intent(context, FCodeProductListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initOperation() {

        mCenterTextview.setText("Super会员专场");
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) mRecyclerview.getParent(), false);
        mRefreshLayout.setOnRefreshListener(this);
        // Turned off so that only the adapter's load-more, registered below, fetches further
        // pages.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        GridDivider gridDivider = new GridDivider(10, Color.WHITE, 1);
        mRecyclerview.addItemDecoration(gridDivider);
        mProductAdapter = new FCodeProductAdapter(productList);
        mRecyclerview.setAdapter(mProductAdapter);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        mProductAdapter.setOnLoadMoreListener(this, mRecyclerview);
        mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductBean itemData = mProductAdapter.getData().get(position);
                // Taps on items without a SKU object do nothing.
                if (itemData.getCommoditySkua() != null) {
                    ProductDetailActivity.startProductDetailActivity(FCodeProductListActivity.this, itemData.getCommoditySkua().getSku_id());
                }
            }
        });
        refresh();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_f_code_task;
    }


    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Advances the page before requesting it; the failure paths in getProductList undo this
        // step.
        current_page++;
        getProductList();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }


    /**
     * Also used for the first load from initOperation. Starting again at page 1 makes the response
     * replace the adapter data instead of appending to it.
     */
    public void refresh() {
        current_page = 1;
        getProductList();
    }

    public void getProductList() {
        // doFinally dismisses the dialog and stops the refresh spinner after success, error or
        // disposal, including for load-more requests where no refresh was running.
        HttpHelper.instance().mApi.getFCodeCommodityMainPage(current_page, per_page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                        mRefreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<ComPageList<ProductBean>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<ProductBean>> response) throws Exception {
                        if (response.isSuccess()) {
                            // On page 1, a non-empty result replaces the data and load-more is
                            // disabled if the rows do not fill the screen; an empty result shows
                            // notDataView. On later pages the rows are appended, and fewer than
                            // per_page rows ends paging. With per_page 10, page 3 returning 4 rows
                            // calls loadMoreEnd, while 10 rows calls loadMoreComplete so page 4
                            // can be requested.
                            productList = response.getData().getRows();
                            if (current_page == 1) {
                                if (productList.size() > 0) {
                                    mProductAdapter.setNewData(productList);
                                    mProductAdapter.disableLoadMoreIfNotFullPage();
                                } else {
                                    mProductAdapter.setNewData(productList);
                                    mProductAdapter.setEmptyView(notDataView);
                                }
                            } else {
                                if (productList.size() < per_page) {
                                    mProductAdapter.addData(productList);
                                    mProductAdapter.loadMoreEnd();
                                } else {
                                    mProductAdapter.addData(productList);
                                    mProductAdapter.loadMoreComplete();
                                }
                            }

                        } else {
                            showMsg(response.getMsg());
                            // A page 1 failure keeps current_page at 1. A later page is rolled
                            // back instead: a failed page 3 resets it to 2 and marks load-more as
                            // failed, so a retry requests page 3 again.
                            if (current_page > 1) {
                                current_page--;
                                mProductAdapter.loadMoreFail();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        // Same rollback as for a non-success response, so a retry asks for the
                        // page that failed.
                        if (current_page > 1) {
                            current_page--;
                            mProductAdapter.loadMoreFail();
                        }
                    }
                });
    }

}
