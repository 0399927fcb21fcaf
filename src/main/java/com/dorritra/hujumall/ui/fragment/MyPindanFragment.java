/*
 * Loads CommoditySku records from getMyGoodsShareList for one type and shows them in a
 * RecyclerView with pull-to-refresh and load-more at the end of the list. newInstance stores the
 * type in the arguments, and initOperation reads it back; every request sends it as a string with
 * current_page and per_page. getPindanList is the only loading path: initOperation calls it once,
 * onRefresh calls it after resetting current_page to 1, and the adapter's load-more callback calls
 * it with the page the last success left. Page 1 replaces the adapter data, later pages are
 * appended, and taps on a row or its buttons open detail screens.
 */
package com.dorritra.hujumall.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.activity.OrderDetailActivity;
import com.dorritra.hujumall.ui.activity.PindanDetailActivity;
import com.dorritra.hujumall.ui.activity.ProductDetailActivity;
import com.dorritra.hujumall.ui.adapter.MyPindanAdapter;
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

public class MyPindanFragment extends BaseFragment  implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private View notDataView;

    /**
     * Given to the adapter as its first list, then reassigned to each response's rows, so after a
     * load it holds only the latest page; the click handlers read the full list through
     * mPindanAdapter.getData().
     */
    private List<CommoditySku> mDataList = new ArrayList<>();

    private MyPindanAdapter mPindanAdapter;

    public int mType;

    /**
     * Number of the next page to request, starting at 1; only the success handler advances it, so
     * after a failure the next request reuses the same number.
     */
    private int current_page = 1;
    private int per_page = 10;

    /**
     * Puts the type in the arguments under the key "type"; initOperation reads it with
     * getArguments(), which is null if the fragment was created without this factory.
     */
    public static MyPindanFragment newInstance(int type) {
        MyPindanFragment fragment = new MyPindanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initOperation() {
        mType = getArguments().getInt("type");

        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
        refreshLayout.setOnRefreshListener(this);
        // The refresh layout's own load-more stays off because paging is driven by the adapter's
        // load-more listener registered below.
        refreshLayout.setEnableLoadMore(false);

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mPindanAdapter = new MyPindanAdapter(mDataList);
        recyclerview.setAdapter(mPindanAdapter);
        mPindanAdapter.setOnLoadMoreListener(this, recyclerview);
        mPindanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which holds every loaded page, not
                // mDataList.
                ProductDetailActivity.startProductDetailActivity(mContext,mPindanAdapter.getData().get(position).getSku_id());
            }
        });
        mPindanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.btn_order_detail://订单详情
                        OrderDetailActivity.startOrderDetailActivity(mContext,mPindanAdapter.getData().get(position).getLog_ordm_id());
                        break;
                    case R.id.btn_pindan_detail://拼单详情
                        PindanDetailActivity.start(mContext,mPindanAdapter.getData().get(position).getLog_sha_id(),mPindanAdapter.getData().get(position).getLog_id());
                        break;
                    default:
                        break;

                }
            }
        });

        getPindanList(mType);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_evaluate_list;
    }

    /**
     * Runs the request on an IO thread and handles the reply on the main thread. The progress
     * dialog opens on subscribe; doFinally closes it and ends the pull-to-refresh animation on
     * success, error or disposal. The subscription is disposed when the fragment's view is
     * destroyed.
     */
    public void getPindanList(int type) {
       HttpHelper.instance().mApi.getMyGoodsShareList("" + type, current_page, per_page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                progressDialog.show();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
                refreshLayout.finishRefresh();
            }
        }).compose(RxLifecycleCompact.<BaseResponse<ComPageList<CommoditySku>>>bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<ComPageList<CommoditySku>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<CommoditySku>> productlistResponse) throws Exception {
                        if (productlistResponse.isSuccess()) {
                            mDataList = productlistResponse.getData().getRows();
                            if (current_page == 1) {
                                if (mDataList.size() > 0) {
                                    // A first page replaces any rows from before a refresh,
                                    // load-more is switched off if the rows do not fill the
                                    // screen, and current_page moves to 2 even when fewer than
                                    // per_page rows came back.
                                    mPindanAdapter.setNewData(mDataList);
                                    mPindanAdapter.disableLoadMoreIfNotFullPage();
                                    current_page++;
                                } else {
                                    // An empty first page clears the list and shows notDataView,
                                    // with current_page left at 1.
                                    mPindanAdapter.setNewData(mDataList);
                                    mPindanAdapter.setEmptyView(notDataView);
                                }

                            } else {
                                // A short later page marks the end. For example, with 25 records,
                                // pages 1 and 2 return 10 each and raise current_page to 3; page 3
                                // returns 5, so loadMoreEnd is called and current_page stays 3.
                                if (mDataList.size() < per_page) {
                                    mPindanAdapter.addData(mDataList);
                                    mPindanAdapter.loadMoreEnd();
                                } else {
                                    mPindanAdapter.addData(mDataList);
                                    mPindanAdapter.loadMoreComplete();
                                    current_page++;
                                }
                            }

                        } else {
                            showMsg(productlistResponse.getMsg());
                            // Only a load-more request has a footer to mark as failed; a failed
                            // page 1 is closed by finishRefresh in doFinally.
                            if (current_page > 1) {
                                mPindanAdapter.loadMoreFail();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        if (current_page > 1) {
                            mPindanAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        getPindanList(mType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout1) {
        // Back to page 1, so the reply takes the replace branch. Load-more is disabled first so
        // the end of the list cannot start a second request while page 1 reloads.
        current_page = 1;
        mPindanAdapter.setEnableLoadMore(false);
        getPindanList(mType);
    }
}
