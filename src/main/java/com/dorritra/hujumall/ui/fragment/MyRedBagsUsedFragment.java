/*
 * Loads RedBagBeen records of type "2" from getMyBonus and shows them as a paged list with
 * pull-to-refresh and load-more. The fragment takes no arguments: the request type, the tab index
 * 1 that gets the server total, and the type 2 passed to the detail screen are fixed. getBonus is
 * the only loading path; it is called once from initOperation, after a reset to page 1 in
 * onRefresh, and from the adapter's load-more callback. Page 1 replaces the adapter data and later
 * pages are appended.
 */
package com.dorritra.hujumall.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.RedBagBeen;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.activity.MyRedBags2Activity;
import com.dorritra.hujumall.ui.activity.RedBagDetailActivity;
import com.dorritra.hujumall.ui.adapter.MyRedBag2Adapter;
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

public class MyRedBagsUsedFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private View notDataView;

    /**
     * Given to the adapter as its first list, then reassigned to each response's rows, so after a
     * load it holds only the latest page; clicks read the full list through getData().
     */
    private List<RedBagBeen> mRedBagBeensList = new ArrayList<>();
    private MyRedBag2Adapter mMyRedBagAdapter;

    /**
     * Next page to request, starting at 1; only the success handler advances it, so after a
     * failure the same page is requested again.
     */
    private int current_page = 1;
    private int per_page = 10;

    public static MyRedBagsUsedFragment newInstance() {
        return new MyRedBagsUsedFragment();
    }

    @Override
    protected void initOperation() {
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
        // The shared empty layout gets this list's own text in its noData label; it is shown only
        // when page 1 comes back empty.
        TextView tv = notDataView.findViewById(R.id.noData);
        tv.setText("暂无红包记录！");

        mRefreshLayout.setOnRefreshListener(this);
        // The refresh layout's load-more stays off; the adapter's load-more listener drives
        // paging.
        mRefreshLayout.setEnableLoadMore(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mMyRedBagAdapter = new MyRedBag2Adapter(mRedBagBeensList);
        recyclerview.setAdapter(mMyRedBagAdapter);

        mMyRedBagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_show:
                        // The only row action opens the detail screen for the row's log_id, always
                        // with type 2.
                        RedBagDetailActivity.startRedBagDetailActivity(mContext, mMyRedBagAdapter.getData().get(position).getLog_id(), 2);
                        break;
                    default:
                        break;
                }
            }
        });

        mMyRedBagAdapter.setOnLoadMoreListener(this, recyclerview);

        getBonus();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_my_coupon;
    }

    /**
     * Requests page current_page on an IO thread and handles the reply on the main thread. The
     * dialog opens on subscribe; doFinally closes it and ends the refresh animation in every
     * outcome. The subscription is disposed when the view is destroyed.
     */
    public void getBonus() {
        HttpHelper.instance().mApi.getMyBonus("2", current_page, per_page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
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
        }).compose(RxLifecycleCompact.<BaseResponse<ComPageList<RedBagBeen>>>bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<ComPageList<RedBagBeen>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<RedBagBeen>> cartResponse) throws Exception {
                        if (cartResponse.isSuccess()) {
                            // The next line casts the host activity to MyRedBags2Activity and sets
                            // tab 1 to getTotal(), the server's count for all type 2 records
                            // rather than this page's size.
                            mRedBagBeensList = cartResponse.getData().getRows();
                            ((MyRedBags2Activity) getActivity()).setTabTitle(1, cartResponse.getData().getTotal());
                            if (current_page == 1) {
                                // A non-empty first page replaces the rows and moves current_page
                                // to 2 even if short; an empty one shows notDataView and keeps
                                // current_page at 1.
                                if (mRedBagBeensList.size() > 0) {
                                    mMyRedBagAdapter.setNewData(mRedBagBeensList);
                                    mMyRedBagAdapter.disableLoadMoreIfNotFullPage();
                                    current_page++;
                                } else {
                                    mMyRedBagAdapter.setNewData(mRedBagBeensList);
                                    mMyRedBagAdapter.setEmptyView(notDataView);
                                }

                            } else {
                                // A later page with fewer than per_page rows ends paging without
                                // advancing. For example, with 12 records, page 1 brings 10 and
                                // current_page becomes 2; page 2 brings 2, so loadMoreEnd is
                                // called.
                                if (mRedBagBeensList.size() < per_page) {
                                    mMyRedBagAdapter.addData(mRedBagBeensList);
                                    mMyRedBagAdapter.loadMoreEnd();
                                } else {
                                    mMyRedBagAdapter.addData(mRedBagBeensList);
                                    mMyRedBagAdapter.loadMoreComplete();
                                    current_page++;
                                }
                            }

                        } else {
                            Toast.makeText(mContext, cartResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            // Only a load-more request has a footer to mark as failed; a failed
                            // page 1 is closed by doFinally.
                            if (current_page > 1) {
                                mMyRedBagAdapter.loadMoreFail();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        if (current_page > 1) {
                            mMyRedBagAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        getBonus();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1 with load-more disabled, so a scroll to the end cannot request another
        // page during the reload.
        current_page = 1;
        mMyRedBagAdapter.setEnableLoadMore(false);
        getBonus();
    }
}
