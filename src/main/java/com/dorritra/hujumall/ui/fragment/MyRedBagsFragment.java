/*
 * Loads RedBagBeen records of one type from getMyBonus and shows them as a paged list with
 * pull-to-refresh and load-more. current_page is the next page to request; page 1 replaces the
 * adapter data and later pages are appended. The type comes from the arguments written by
 * newInstance and decides the request, which tab title receives the returned total, and what a
 * row's show button does. A row's delete button calls delBonus, which on success reloads from page
 * 1 through onRefresh. Every successful load casts the host activity to MyRedBags2Activity to
 * update its tab titles.
 */
package com.dorritra.hujumall.ui.fragment;

import android.os.Bundle;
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
import com.dorritra.hujumall.ui.activity.RedBagProductListActivity;
import com.dorritra.hujumall.ui.adapter.MyRedBagAdapter;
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

import org.simple.eventbus.EventBus;

public class MyRedBagsFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private View notDataView;

    private List<RedBagBeen> mRedBagBeensList = new ArrayList<>();
    private MyRedBagAdapter mMyRedBagAdapter;

    /**
     * The default 1 is overwritten from the arguments at the start of initOperation, before any
     * request or adapter uses it.
     */
    private int mType = 1;

    private int current_page = 1;
    private int per_page = 10;

    /**
     * Stores the type under the key "type" for initOperation; without these arguments
     * getArguments() is null there.
     */
    public static MyRedBagsFragment newInstance(int type) {
        MyRedBagsFragment fragment = new MyRedBagsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initOperation() {
        mType = getArguments().getInt("type");

        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
        // The shared empty layout gets this list's own text in its noData label; it is shown only
        // when page 1 comes back empty.
        TextView tv = notDataView.findViewById(R.id.noData);
        tv.setText("暂无红包记录！");

        mRefreshLayout.setOnRefreshListener(this);
        // The refresh layout's own load-more stays off; paging is driven by the adapter's
        // load-more listener registered further down.
        mRefreshLayout.setEnableLoadMore(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built after mType is read, so it receives the type from the arguments and
        // not the default.
        mMyRedBagAdapter = new MyRedBagAdapter(mRedBagBeensList, mType);
        recyclerview.setAdapter(mMyRedBagAdapter);

        mMyRedBagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        // Deletion is keyed by the row's getLog_id().
                        delBonus(mMyRedBagAdapter.getData().get(position).getLog_id());
                        break;
                    case R.id.btn_show:
                        // Type 1 rows branch on getBon_use_type(): for "1", the int 0 is posted
                        // under the tag "change_tab" and the host activity is finished; any other
                        // value opens the product list for that RedBagBeen. Other types open the
                        // detail screen with the row's log_id and mType.
                        if (mType == 1) {
                            RedBagBeen mRedBagBeen = mMyRedBagAdapter.getData().get(position);
                            if ("1".equals(mRedBagBeen.getBon_use_type())) {//切换到第一个标签页并关闭当前页
                                EventBus.getDefault().post(0, "change_tab");
                                getActivity().finish();
                            } else {
                                RedBagProductListActivity.startRedBagProductListActivity(mContext, mRedBagBeen);
                            }
                        } else {
                            RedBagDetailActivity.startRedBagDetailActivity(mContext, mMyRedBagAdapter.getData().get(position).getLog_id(), mType);
                        }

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
     * Requests page current_page of mType on an IO thread and handles the reply on the main
     * thread. The progress dialog opens on subscribe; doFinally closes it and ends the refresh
     * animation on success, error or disposal. The subscription is disposed when the fragment's
     * view is destroyed.
     */
    public void getBonus() {
        HttpHelper.instance().mApi.getMyBonus("" + mType, current_page, per_page).subscribeOn(Schedulers.io())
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
                            // The next line updates tab mType - 1, so type 1 updates tab 0 and
                            // type 2 updates tab 1. getTotal() is the server's count for the whole
                            // type, not this page's size.
                            mRedBagBeensList = cartResponse.getData().getRows();
                            ((MyRedBags2Activity) getActivity()).setTabTitle(mType - 1, cartResponse.getData().getTotal());
                            if (current_page == 1) {
                                // A non-empty first page replaces the rows, turns load-more off if
                                // they do not fill the screen, and moves current_page to 2 even if
                                // fewer than per_page rows arrived; an empty one shows notDataView
                                // and leaves current_page at 1.
                                if (mRedBagBeensList.size() > 0) {
                                    mMyRedBagAdapter.setNewData(mRedBagBeensList);
                                    mMyRedBagAdapter.disableLoadMoreIfNotFullPage();
                                    current_page++;
                                } else {
                                    mMyRedBagAdapter.setNewData(mRedBagBeensList);
                                    mMyRedBagAdapter.setEmptyView(notDataView);
                                }

                            } else {
                                // A short later page ends paging without advancing. For example,
                                // with 23 records, pages 1 and 2 bring 10 each and current_page
                                // reaches 3; page 3 brings 3, so loadMoreEnd is called and
                                // current_page stays 3.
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
                            // page 1 is closed by finishRefresh in doFinally.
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
        // Back to page 1 so the reply replaces the list. Load-more is disabled first so a scroll
        // to the end cannot fetch another page while page 1 reloads.
        current_page = 1;
        mMyRedBagAdapter.setEnableLoadMore(false);
        getBonus();
    }

    /**
     * Deletes one record by log_id. No pull-to-refresh runs here, so doFinally only closes the
     * dialog. On success, onRefresh reloads from page 1 so both the list and the tab total reflect
     * the removal; on failure only a message is shown.
     */
    public void delBonus(String log_id) {
        HttpHelper.instance().mApi.deleteBonus(log_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                progressDialog.show();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        }).compose(RxLifecycleCompact.<BaseResponse<Object>>bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> cartResponse) throws Exception {
                        if (cartResponse.isSuccess()) {
                            showMsg("删除成功！");
                            onRefresh(mRefreshLayout);
                        } else {
                            showMsg(cartResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        Toast.makeText(mContext, mContext.getString(R.string.connection_failure), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
