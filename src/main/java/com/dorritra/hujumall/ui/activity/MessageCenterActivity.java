/*
 * Shows a message list in one of two modes chosen by the "type" extra: a summary with one row per
 * message category, or a paged list of the messages in a single category. In summary mode two
 * requests are zipped and turned into three fixed rows. In category mode pages of ten rows are
 * appended to mDataList. Pull-to-refresh resets pageIndex to 1 and load-more advances it; both go
 * through requestDataList, whose callbacks end the gesture through updateUi or the loading helper.
 * Tapping a summary row opens the matching category or the system message screen, and tapping a
 * category row opens its detail.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.NewsBean;
import com.dorritra.hujumall.data.been.NewsWrapBean;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.http.api.ApiException;
import com.dorritra.hujumall.utils.DateFormatUtils;
import com.dorritra.hujumall.widget.loadingview.LoadingHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private MessageAdapter mAdapter;
    /**
     * One-based page asked for in category mode; refreshData sets it to 1, and it is stepped back
     * when a load-more page fails.
     */
    private int pageIndex;
    private int type;//0全部,1优惠促销,3平台通知
    /**
     * Backing list shared with the adapter, so it is changed in place and the adapter is then
     * notified, never replaced by another list.
     */
    private final List<NewsBean> mDataList = new ArrayList<>();
    private LoadingHelper loadingHelper;

    /**
     * Starts with no type extra, which initOperation reads as 0, the summary mode.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MessageCenterActivity.class);
        context.startActivity(starter);
    }

    public static void start(Context context, int type) {
        Intent starter = new Intent(context, MessageCenterActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected void initOperation() {
        // Any value other than 1 or 3 keeps the default title; the request, the click routing and
        // the adapter all branch on this same field.
        type = getIntent().getIntExtra("type", 0);
        String title = "消息";
        if (type == 1) {
            title = "优惠促销";
        } else if (type == 3) {
            title = "平台通知";
        }
        centerTextview.setText(title);
        refresh.setOnRefreshListener((refreshLayout) -> refreshData());
        refresh.setOnLoadMoreListener((refreshLayout) -> loadNext());
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter = new MessageAdapter(mDataList, type));
        // Routing depends on the mode: in summary mode the row's other_name picks the target, e.g.
        // a row labelled "平台通知" reopens this screen with type 3; in category mode the row itself
        // is handed to the detail screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewsBean messageBean = mDataList.get(position);
            if (type == 0) {
                if ("平台通知".equals(messageBean.getOther_name())) {
                    MessageCenterActivity.start(this, 3);
                } else if ("优惠促销".equals(messageBean.getOther_name())) {
                    MessageCenterActivity.start(this, 1);
                } else if ("系统消息".equals(messageBean.getOther_name())) {
                    SystemMessageActivity.start(this);
                }
            } else if (type == 1 || type == 3) {
                HelpDetailActivity.startHelpDetailActivity(this, messageBean);
            }
        });
        // The helper wraps the refresh layout, so the loading, empty and error states cover the
        // list; retry shows loading again and restarts from page 1.
        loadingHelper = LoadingHelper.with(refresh);
        loadingHelper.setOnRetryClickListener(view -> {
            loadingHelper.showLoading();
            refreshData();
        });
        loadingHelper.showLoading();
        refreshData();
    }

    private void refreshData() {
        pageIndex = 1;
        requestDataList();
    }

    private void loadNext() {
        // Advanced before the request is made, so the category error handler has to undo it; the
        // summary branch does not use pageIndex at all.
        pageIndex++;
        requestDataList();
    }

    private void requestDataList() {
        if (type == 0) {
            // Summary mode: the unread count and the latest item for each category come in
            // separate responses, so zip waits for both and fails the whole stream with an
            // ApiException if either one reports failure.
            Observable.zip(HttpHelper.service().getSystemMessageCount(), HttpHelper.service().getFirstMess(), new BiFunction<BaseResponse<JsonObject>, BaseResponse<List<NewsWrapBean>>, List<NewsWrapBean>>() {
                @Override
                public List<NewsWrapBean> apply(BaseResponse<JsonObject> jsonObjectBaseResponse, BaseResponse<List<NewsWrapBean>> listBaseResponse) throws Exception {
                    if (!jsonObjectBaseResponse.isSuccess()) {
                        throw new ApiException(jsonObjectBaseResponse.getMsg());
                    }
                    // The count is read from the "message_count" field of the first response's
                    // JSON data.
                    int count = jsonObjectBaseResponse.getData().get("message_count").getAsInt();
                    if (!listBaseResponse.isSuccess()) {
                        throw new ApiException(listBaseResponse.getMsg());
                    }
                    List<NewsWrapBean> listData = listBaseResponse.getData();
                    // The count goes only on the system part of the first wrap, so only the system
                    // row can later show the red dot.
                    if (listData.size() > 0) {
                        listData.get(0).getSystem().setCount(count);
                    }
                    return listData;
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                    .subscribe(new Consumer<List<NewsWrapBean>>() {
                        @Override
                        public void accept(List<NewsWrapBean> newsWrapBeans) throws Exception {
                            // Ends the refresh or load-more gesture that asked for the summary.
                            updateUi(false);
                            mDataList.clear();
                            if (newsWrapBeans.size() > 0) {
                                // Rows are built in a fixed order (promotions, system, platform
                                // notice), each taking its intro and time from its own part of the
                                // first wrap; only the system row carries a count.
                                mDataList.add(new NewsBean(newsWrapBeans.get(0).getYouhui().getIntro(), "优惠促销", "优惠促销", newsWrapBeans.get(0).getYouhui().getCreate_time(), 0));
                                mDataList.add(new NewsBean(newsWrapBeans.get(0).getSystem().getLog_content(), "系统消息", "系统消息", newsWrapBeans.get(0).getSystem().getLog_create_time(), newsWrapBeans.get(0).getSystem().getCount()));
                                mDataList.add(new NewsBean(newsWrapBeans.get(0).getCenter().getIntro(), "平台通知", "平台通知", newsWrapBeans.get(0).getCenter().getCreate_time(), 0));
                            } else {
                                // With no wrap returned the same three rows still appear, with
                                // empty text and time and a count of 0.
                                mDataList.add(new NewsBean("", "优惠促销", "优惠促销", "", 0));
                                mDataList.add(new NewsBean("", "系统消息", "系统消息", "", 0));
                                mDataList.add(new NewsBean("", "平台通知", "平台通知", "", 0));
                            }
                            mAdapter.setNewData(mDataList);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            loadingHelper.showError(throwable.getMessage());
                        }
                    });
        } else {
            // Category mode asks for ten rows of the current type per page; a failed response is
            // turned into an error so both kinds of failure reach the same handler.
            HttpHelper.service()
                    .getMessageListByType(pageIndex, 10, type)
                    .map(l -> {
                        if (!l.isSuccess()) {
                            throw new Exception(l.getMsg());
                        }
                        return l.getData().getRows();
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                    .subscribe((resultList) -> {
                        // Page 1 replaces the list; every later page appends to it.
                        if (pageIndex == 1) {
                            mDataList.clear();
                        }
                        mDataList.addAll(resultList);
                        // The list can be empty only when page 1 returns nothing, since later
                        // pages add to a list that already has rows.
                        if (mDataList.size() == 0) {
                            refresh.finishRefresh();
                            loadingHelper.showEmpty();
                        } else {
                            // A page shorter than ten marks the end, e.g. 7 rows on page 3 turns
                            // off further load-more.
                            updateUi(resultList.size() < 10);
                        }
                    }, (throwable) -> {
                        throwable.printStackTrace();
                        // A failed load-more keeps the rows already shown: the page number is
                        // rolled back and the footer reports failure. A failed first page shows
                        // the error view instead.
                        if (pageIndex > 1) {
                            pageIndex -= 1;
                            refresh.finishLoadMore(false);
                        } else {
                            loadingHelper.showError(throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * Ends whichever gesture is running, records whether more pages exist, swaps the loading
     * overlay back to the list and redraws it from mDataList.
     */
    private void updateUi(boolean noMore) {
        if (refresh.isLoading()) {
            refresh.finishLoadMore();
        }
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        refresh.setNoMoreData(noMore);
        loadingHelper.restore();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_message_center;
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Draws one message row; the screen's type is kept here so the row icon can be chosen.
     */
    static class MessageAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

        private final int type;

        MessageAdapter(@Nullable List<NewsBean> data, int type) {
            super(R.layout.item_message, data);
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsBean item) {
            // In summary mode the icon follows the row's other_name; in category mode every row
            // gets the icon of that category.
            if (type == 0) {
                if ("平台通知".equals(item.getOther_name())) {
                    helper.setImageResource(R.id.headicon, R.mipmap.pttz);
                } else if ("优惠促销".equals(item.getOther_name())) {
                    helper.setImageResource(R.id.headicon, R.mipmap.yhcx);
                } else if ("系统消息".equals(item.getOther_name())) {
                    helper.setImageResource(R.id.headicon, R.mipmap.xtxx);
                }
            } else if (type == 1) {
                helper.setImageResource(R.id.headicon, R.mipmap.yhcx);
            } else if (type == 3) {
                helper.setImageResource(R.id.headicon, R.mipmap.pttz);
            }
            // The red dot shows only when messageCount is above zero, which in summary mode can
            // happen for the system row alone.
            helper.setGone(R.id.red_dot, item.messageCount > 0)
                    .setText(R.id.message, item.getIntro())
                    .setText(R.id.name, item.getName())
                    .setText(R.id.time, DateFormatUtils.getFormatDate(item.getCreate_time()));
        }
    }
}
