/*
 * Shows a paged list of CommoditySku rows, fetched from getMyGoodsCutList for one type code, in a
 * pull-to-refresh RecyclerView. initOperation reads the type from the arguments, wires the adapter
 * with its click and load-more listeners, and requests the first page. getBargainList then
 * replaces the rows for page 1 and appends them for later pages, moving current_page forward as
 * pages arrive. Pull-to-refresh and the "refresh_comment" event both go through onRefresh.
 * onRefresh resets the page and raises mRefreshCount, so replies to requests started earlier are
 * dropped.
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
import com.dorritra.hujumall.ui.activity.BargainDetail2Activity;
import com.dorritra.hujumall.ui.activity.ProductDetailActivity;
import com.dorritra.hujumall.ui.adapter.MyBargainAdapter;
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

import org.simple.eventbus.Subscriber;

/**
 * 我的讲价
 */
public class MyBargainFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private View notDataView;
    private MyBargainAdapter mMyBargainAdapter;
    private List<CommoditySku> mDataList = new ArrayList<>();
    /**
     * Page number the next request asks for. It starts at 1 and only moves forward once a page
     * with rows has been shown.
     */
    private int current_page = 1;
    private int per_page = 10;
    public int mType ;
    /**
     * Generation counter raised on every refresh. Each request remembers its value and ignores its
     * reply if the counter has moved on since.
     */
    private int mRefreshCount = 0;


    /**
     * The type is kept in the arguments under "type" and read back in initOperation, which sends
     * it to the server as a string.
     */
    public static MyBargainFragment newInstance(int type) {
        MyBargainFragment fragment = new MyBargainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initOperation() {
        mType = getArguments().getInt("type");
        notDataView = getLayoutInflater().inflate(
                R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
        refreshLayout.setOnRefreshListener(this);
        // Turns off the refresh layout's own load-more, because paging is driven by the adapter
        // listener registered below.
        refreshLayout.setEnableLoadMore(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mMyBargainAdapter = new MyBargainAdapter(mDataList);
        recyclerview.setAdapter(mMyBargainAdapter);
        mMyBargainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductDetailActivity.startProductDetailActivity(mContext,mMyBargainAdapter.getData().get(position).getSku_id());
            }
        });
        mMyBargainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.bargain_detail:
                        // Only the bargain_detail child view reacts. It opens the detail screen
                        // with the row's log sha id and log id plus the fixed "1".
                        BargainDetail2Activity.start(mContext,mMyBargainAdapter.getData().get(position).getLog_sha_id(),
                                mMyBargainAdapter.getData().get(position).getLog_id(),"1");
                        break;
                }
            }
        });

        mMyBargainAdapter.setOnLoadMoreListener(this, recyclerview);

        getBargainList(mType);
    }

	@Override
	protected boolean openEventBus() {
		return true;
	}

	/**
	 * The string payload is ignored, so any post with this tag reloads the list from page 1.
	 */
	@Subscriber(tag = "refresh_comment")
	void refreshList(String str){
		onRefresh(refreshLayout);
	}
    @Override
    public int bindLayout() {
        return R.layout.fragment_evaluate_list;
    }


    public void getBargainList(int type) {
        // Captured before subscribing so the callbacks can tell whether a refresh happened while
        // this request was in flight.
        final int refreshCount = mRefreshCount;
        // The request runs on an io thread and delivers on the main thread. It is disposed when
        // the fragment's view is destroyed, so no callback touches the adapter or views
        // afterwards.
        HttpHelper.instance().mApi
                .getMyGoodsCutList(type+"", current_page, per_page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    // doFinally runs after success, error or disposal, so the dialog and the pull
                    // indicator are stopped in every case.
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                        refreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycleCompact.<BaseResponse<ComPageList<CommoditySku>>>bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<ComPageList<CommoditySku>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<CommoditySku>> exPStoreBeenBaseResponse) throws Exception {
                        // Stale reply. For example, a page-3 load started at count 0 returns after
                        // a refresh raised the count to 1. It is dropped, so it neither appends
                        // old rows to the fresh list nor advances current_page.
                        if (refreshCount != mRefreshCount) {
                            return;
                        }
                        if (exPStoreBeenBaseResponse.isSuccess()) {
                            mDataList = exPStoreBeenBaseResponse.getData().getRows();
                            if (current_page == 1) {
                                if (mDataList.size() > 0) {
                                    mMyBargainAdapter.setNewData(mDataList);
                                    mMyBargainAdapter.disableLoadMoreIfNotFullPage();
                                    // The next load-more asks for page 2. An empty first page
                                    // leaves current_page at 1 and shows notDataView instead.
                                    current_page++;
                                } else {
                                    mMyBargainAdapter.setNewData(mDataList);
                                    mMyBargainAdapter.setEmptyView(notDataView);
                                }
                            } else {
                                // A short page marks the end. With per_page 10, a reply of 7 rows
                                // is appended and load-more is ended without advancing the page.
                                // Exactly 10 rows advances it, so the next request may come back
                                // empty and end there.
                                if (mDataList.size() < per_page) {
                                    mMyBargainAdapter.addData(mDataList);
                                    mMyBargainAdapter.loadMoreEnd();
                                } else {
                                    mMyBargainAdapter.addData(mDataList);
                                    mMyBargainAdapter.loadMoreComplete();
                                    current_page++;
                                }

                            }
                        } else {
                            // Only a load-more request marks the footer as failed, while a failed
                            // first page just shows the message. In both cases current_page is
                            // unchanged, so the same page is asked for again.
                            if (current_page > 1) {
                                mMyBargainAdapter.loadMoreFail();
                            }
                            showMsg(exPStoreBeenBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The footer is only touched for a current load-more request, but the
                        // connection message is shown even for a stale one.
                        if (refreshCount == mRefreshCount && current_page > 1) {
                            mMyBargainAdapter.loadMoreFail();
                        }
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }


    @Override
    public void onLoadMoreRequested() {
        getBargainList(mType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page is reset and the generation raised before requesting. Adapter load-more is
        // disabled so no page-2 request can start during the reload.
        current_page = 1;
        mRefreshCount++;
        mMyBargainAdapter.setEnableLoadMore(false);
        getBargainList(mType);
    }
}
