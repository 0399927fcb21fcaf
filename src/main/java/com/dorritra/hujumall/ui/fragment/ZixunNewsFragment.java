/*
 * Lists news items for one category in pages of ten, with pull-to-refresh and scroll-to-load-more
 * both going through getNews. current_page is the shared cursor: refresh resets it to 1, and a
 * successful full page advances it. The response either replaces the adapter data on page 1 or is
 * appended on later pages. Tapping an item opens the detail screen with its code_id.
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
import com.dorritra.hujumall.data.been.ZixunContent;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.activity.ZixunNewsDetailActivity;
import com.dorritra.hujumall.ui.adapter.ZixunNewsAdapter;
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

/**
 * Acts as its own refresh listener and load-more listener, so both gestures end in getNews.
 */
public class ZixunNewsFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ZixunNewsAdapter newsEachAdapter;
    private List<ZixunContent> newsList = new ArrayList<>();
    private String keyword;
    private String eng_name;
    /**
     * Always holds the next page to request. It only advances after a page that returned data and
     * was not short.
     */
    private int current_page = 1;
    private int per_page = 10;
    private String cate_id;
    private String is_hot;
    private View notDataView;
    private int type;

    public static ZixunNewsFragment newInstance(int type, String eng_name) {
        ZixunNewsFragment fragment = new ZixunNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("eng_name", eng_name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initOperation() {
        type = getArguments().getInt("type");
        eng_name = getArguments().getString("eng_name");

        // A type of 0 asks only for hot items with is_hot "1"; any other type sends an empty
        // is_hot.
        if (type == 0) {
            is_hot = "1";
        } else {
            is_hot = "";
        }

        // Inflated against the list's parent without attaching, so it can be set later as the
        // adapter's empty view.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.noData)).setText("暂无相关新闻！");
        //设置列表展示样式
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        newsEachAdapter = new ZixunNewsAdapter(newsList);
        recyclerview.setAdapter(newsEachAdapter);

        newsEachAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZixunNewsDetailActivity.startAct(mContext, newsEachAdapter.getData().get(position).getCode_id());
            }
        });

        refreshLayout.setOnRefreshListener(this);
        // Load-more is turned off on the refresh layout because paging is driven by the adapter's
        // load-more listener instead.
        refreshLayout.setEnableLoadMore(false);

        //设置请求加载更多监听
        newsEachAdapter.setOnLoadMoreListener(this, recyclerview);

        // The first page loads at once when the view is set up, with current_page still 1.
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
        // Restarting at page 1 makes the response replace the list instead of appending. Adapter
        // load-more is paused so a scroll during refresh does not request a later page.
        current_page = 1;
        newsEachAdapter.setEnableLoadMore(false);
        getNews();
    }

    public void getNews() {
        // keyword is never assigned in this class, so it is sent as null.
        HttpHelper.instance().mApi.getContentListByHome(keyword, eng_name, is_hot, current_page, per_page)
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
                        // Runs on success, error or disposal, so the dialog and the refresh
                        // spinner are always closed.
                        progressDialog.dismiss();
                        refreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycleCompact.bind(ZixunNewsFragment.this).<BaseResponse<ComPageList<ZixunContent>>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<ComPageList<ZixunContent>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<ZixunContent>> response) throws Exception {
                        // Only the rows of a successful response are used; the list field is
                        // replaced by them each time.
                        if (response.isSuccess()) {
                            newsList = response.getData().getRows();
                            if (current_page == 1) {
                                //第一页如果不够一页就不显示没有更多数据布局
                                if (newsList.size() > 0) {
                                    newsEachAdapter.setNewData(newsList);
                                    // If page 1 does not fill the screen, load-more is switched
                                    // off, so no "no more data" footer appears.
                                    newsEachAdapter.disableLoadMoreIfNotFullPage();
                                    current_page++;
                                } else {
                                    //显示暂无数据
                                    newsEachAdapter.setNewData(newsList);
                                    newsEachAdapter.setEmptyView(notDataView);
                                }

                            } else {
                                // A short page marks the end. For example, page 2 returning 4 rows
                                // is appended, loadMoreEnd is shown, and current_page stays 2.
                                if (newsList.size() < per_page) {
                                    //不够一页则显示没有更多数据
                                    newsEachAdapter.addData(newsList);
                                    newsEachAdapter.loadMoreEnd();
                                } else {
                                    newsEachAdapter.addData(newsList);
                                    newsEachAdapter.loadMoreComplete();
                                    current_page++;
                                }
                            }

                        } else {
                            showMsg(response.getMsg());
                            // On page 1 there is no load-more footer to fail, so only the message
                            // is shown.
                            if (current_page > 1) {
                                newsEachAdapter.loadMoreFail();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg("" + getString(R.string.connection_failure));
                        // Marks load-more as failed without advancing current_page, so the next
                        // load-more asks for the same page again.
                        if (current_page > 1) {
                            newsEachAdapter.loadMoreFail();
                        }
                    }
                });
    }

}
