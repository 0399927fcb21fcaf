/*
 * Shows a paged list of bargain products that reloads on pull-to-refresh, fetches further pages
 * when the list is scrolled to its end, and opens a product detail screen when a row is tapped.
 * initOperation wires the adapter and listeners and requests page 1; onRefresh and
 * onLoadMoreRequested both call getProductList, which uses current_page as the number of the page
 * to request. The request runs on an IO thread, its result is handled on the main thread, and the
 * subscription is disposed when the activity is destroyed.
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
import com.dorritra.hujumall.data.been.ProductSha;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.BargainProductAdapter;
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

public class BargainListActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.right_textview)
    TextView mRightTextview;
    @BindView(R.id.right_imageview)
    ImageView mRightImageview;
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    /**
     * One-based number of the next page to request; it advances only after a page that may be
     * followed by more rows.
     */
    private int current_page = 1;
    /**
     * Page size sent to the server, also the threshold for spotting the last page.
     */
    private int per_page = 10;
    /**
     * Starts as the adapter's list but is later reassigned to each response's rows, so it holds
     * only the most recent page, not everything shown.
     */
    private List<ProductSha> mProductShaList = new ArrayList<>();
    private BargainProductAdapter mProductAdapter;
    private View notDataView;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("砍价");
        // Inflated against the list's parent for layout parameters but not attached; it becomes
        // the adapter's empty view only when page 1 has no rows.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) mRecyclerview.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.noData)).setText("暂无相关商品！");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mProductAdapter = new BargainProductAdapter(mProductShaList);
        mRecyclerview.setAdapter(mProductAdapter);
        mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data, not mProductShaList, because that field holds
                // only the last page; with two pages of 10 loaded, position 15 exists only in the
                // adapter.
                ProductSha itemData = (ProductSha) adapter.getData().get(position);
                ProductDetailActivity.startProductDetailActivity(BargainListActivity.this, itemData.getSku_id());
            }
        });
        mProductAdapter.setOnLoadMoreListener(this, mRecyclerview);
        mRefreshLayout.setOnRefreshListener(this);
        // Reset so the first load always replaces the list rather than appending to it.
        current_page = 1;
        getProductList();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_bargain_list;
    }

    public void getProductList() {
        HttpHelper.instance().mApi
                .getGoodsCutList(current_page, per_page)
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
                .subscribe(new Consumer<BaseResponse<ComPageList<ProductSha>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<ProductSha>> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            mProductShaList = listBaseResponse.getData().getRows();
                            // Page 1 comes from startup or a refresh and replaces the data; later
                            // pages come from load-more and are appended.
                            if (current_page == 1) {
                                if (mProductShaList != null && mProductShaList.size() > 0) {
                                    mProductAdapter.setNewData(mProductShaList);
                                    // If the first page does not fill the screen, load-more is
                                    // turned off so it is not requested for a list that cannot
                                    // scroll.
                                    mProductAdapter.disableLoadMoreIfNotFullPage();
                                    current_page++;
                                } else {
                                    // With no rows the page number stays 1, so the next refresh
                                    // asks for page 1 again.
                                    mProductAdapter.setNewData(mProductShaList);
                                    mProductAdapter.setEmptyView(notDataView);
                                }
                            } else {
                                // A short page means the server has nothing more: 7 rows with
                                // per_page 10 ends loading and leaves current_page unchanged; a
                                // full page of 10 advances to the next page.
                                if (mProductShaList.size() < per_page) {
                                    mProductAdapter.addData(mProductShaList);
                                    mProductAdapter.loadMoreEnd();
                                } else {
                                    mProductAdapter.addData(mProductShaList);
                                    mProductAdapter.loadMoreComplete();
                                    current_page++;
                                }
                            }
                        } else {
                            showMsg(listBaseResponse.getMsg());
                            // Only later pages were started by load-more, so only they need the
                            // adapter told the load failed; a failed page 1 just shows the
                            // message.
                            if (current_page > 1) {
                                mProductAdapter.loadMoreFail();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures land here, with the same load-more handling
                        // as an unsuccessful response.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        if (current_page > 1) {
                            mProductAdapter.loadMoreFail();
                        }
                    }
                });
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, BargainListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current_page = 1;
        // Load-more is paused while page 1 reloads so a scroll cannot request a stale page number
        // in the meantime.
        mProductAdapter.setEnableLoadMore(false);
        getProductList();
    }

    @Override
    public void onLoadMoreRequested() {
        // current_page already points at the next page because each successful full page advanced
        // it.
        getProductList();
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }
}
