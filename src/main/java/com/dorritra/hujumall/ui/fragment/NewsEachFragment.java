/*
 * Shows a paged news list for one category: pull-to-refresh reloads from page one, and the
 * adapter's load-more fetches later pages. newInstance stores type and cate_id as arguments.
 * initOperation derives groom_type from type, sets up the adapter and loads page 1. Every load
 * goes through getNews, which reads current_page and advances it only after a non-empty first page
 * or a full later page, so refresh, load-more and retry all share that counter. The request is
 * disposed when the view is destroyed.
 */
package com.dorritra.hujumall.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.NewsBean;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.activity.NewsDetailActivity;
import com.dorritra.hujumall.ui.adapter.NewsEachAdapter;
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

public class NewsEachFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View notDataView;

    private NewsEachAdapter newsEachAdapter;
    /**
     * Initial adapter list. getNews later reassigns it to each response page, so it holds only the
     * latest page, not everything on screen.
     */
    private List<NewsBean> newsList = new ArrayList<>();

    private int type;
    private String cate_id;
    /**
     * Next page to request, counted from 1; onRefresh resets it.
     */
    private int current_page = 1;
    /**
     * Page size; a later page shorter than this marks the end of the list.
     */
    private int per_page = 10;
    /**
     * Sent unchanged with every request.
     */
    private String show_type = "2";
    private String groom_type;

    public static NewsEachFragment newInstance(int type, String cate_id) {
        NewsEachFragment newsEachFragment = new NewsEachFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("cate_id", cate_id);
        newsEachFragment.setArguments(bundle);
        return newsEachFragment;
    }

    @Override
    protected void initOperation() {
        type = getArguments().getInt("type");
        cate_id = getArguments().getString("cate_id");

        // Type 0 requests groom_type "1"; any other type requests "0".
        if (type == 0) {
            groom_type = "1";
        } else {
            groom_type = "0";
        }

        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.noData)).setText("暂无相关新闻！");

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        newsEachAdapter = new NewsEachAdapter(newsList);
        recyclerview.setAdapter(newsEachAdapter);
        newsEachAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter rather than newsList, because newsList only
                // holds the most recent page.
                NewsDetailActivity.startNewsDetailActivity(mContext, newsEachAdapter.getData().get(position).getId());
            }
        });
        refreshLayout.setOnRefreshListener(this);
        // Turns off SmartRefreshLayout's own load-more; paging is driven by the adapter's
        // load-more listener set next.
        refreshLayout.setEnableLoadMore(false);
        newsEachAdapter.setOnLoadMoreListener(this, recyclerview);
        getNews();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_news_each;
    }


    @Override
    public void onLoadMoreRequested() {
        getNews();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current_page = 1;
        // Stops the adapter from requesting a next page while page 1 reloads; it is turned back on
        // if that reload fails.
        newsEachAdapter.setEnableLoadMore(false);
        getNews();
    }

    /**
     * When page 1 succeeds with items, the data is replaced and load-more is turned off if the
     * rows do not fill the screen. When page 1 has no items, the empty view is shown and
     * current_page stays 1. Later pages are appended. With 23 items and per_page 10, pages 1 and 2
     * each advance the counter, and page 3 returns 3 rows and calls loadMoreEnd without advancing.
     */
    public void getNews() {
        HttpHelper.instance().mApi.getNewsContentList(cate_id, groom_type, show_type, current_page, per_page)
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
                        refreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<ComPageList<NewsBean>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<NewsBean>> BaseResponse) throws Exception {
                        if (BaseResponse.isSuccess()) {
                            newsList = BaseResponse.getData().getRows();
                            if (current_page == 1) {
                                if (newsList.size() > 0) {


                                    newsEachAdapter.setNewData(newsList);
                                    newsEachAdapter.disableLoadMoreIfNotFullPage();
                                    current_page++;
                                } else {
                                    newsEachAdapter.setNewData(newsList);
                                    newsEachAdapter.setEmptyView(notDataView);
                                }
                            } else {
                                if (newsList.size() < per_page) {
                                    newsEachAdapter.addData(newsList);
                                    newsEachAdapter.loadMoreEnd();
                                } else {
                                    newsEachAdapter.addData(newsList);
                                    newsEachAdapter.loadMoreComplete();
                                    current_page++;
                                }
                            }
                        } else {
                            showMsg(BaseResponse.getMsg());
                            // On page 1, a failure re-enables the load-more that onRefresh
                            // disabled. On later pages, loadMoreFail marks the load as failed, and
                            // because current_page was not advanced, the next load-more asks for
                            // the same page.
                            if (current_page == 1) {
                                newsEachAdapter.setEnableLoadMore(true);
                            } else {
                                newsEachAdapter.loadMoreFail();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        // Network errors get the same page-1 versus later-page handling as a
                        // non-success response.
                        if (current_page == 1) {
                            newsEachAdapter.setEnableLoadMore(true);
                        } else {
                            newsEachAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
