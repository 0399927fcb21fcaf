/*
 * Shows the user's system messages in a paged list with pull-to-refresh and load-more, and sends a
 * tapped message to a related screen chosen by its log type. refreshData and loadNext set
 * pageIndex and call requestDataList, which fetches 10 messages per page into mDataList. updateUi
 * then closes the refresh and load-more indicators and redraws. LoadingHelper, wrapped around the
 * refresh layout, shows the loading, empty and error states, and its retry button reloads page 1.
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
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.SystemMessage;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.widget.loadingview.LoadingHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseActivity {


    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private SystemMessageAdapter mAdapter;

    /**
     * List shared with the adapter; requestDataList changes it in place and then notifies, which
     * is why the reference never changes.
     */
    private final List<SystemMessage> mDataList = new ArrayList<>();

    /**
     * Page last requested, counted from 1; it is stepped back when a load-more fails.
     */
    private int pageIndex;
    private LoadingHelper loadingHelper;

    public static void start(Context context) {
        Intent starter = new Intent(context, SystemMessageActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initOperation() {
        centerTextview.setText("系统消息");
        refresh.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });

        refresh.setOnLoadMoreListener(refreshLayout -> {
            loadNext();
        });

        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter = new SystemMessageAdapter(mDataList));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SystemMessage mess = mAdapter.getData().get(position);
            // Routing works by substring: a type matches when it appears anywhere in the
            // comma-joined text, so "coupon_use_reminding" takes the coupon branch. The checks run
            // top to bottom and the first match wins; an empty type is a substring of every list
            // and takes the first branch, while a type found in no list does nothing.
            if ("order_submission_reminding,orde_overdue_reminding,order_deliver_reminding".contains(mess.getLog_type())) {
                OrderListActivity.startAct(this, 0);
            } else if ("shopping_cart_goods_arrival_reminding".contains(mess.getLog_type())) {
                ShoppingCartActivity.startShoppingCartActivity(this);
            } else if ("integral_use_reminding,integral_acquisition_reminding".contains(mess.getLog_type())) {
                MyIntegralActivity.startMyIntegralActivity(this);
            } else if ("red_packet_acquisition_reminding,red_packet_overdue_reminding,red_packet_use_reminding".contains(mess.getLog_type())) {
                MyRedBags2Activity.startMyRedBagsActivity(this);
            } else if ("coupon_acquisition_reminding,coupon_overdue_reminding,coupon_use_reminding".contains(mess.getLog_type())) {
                MyCoupon2Activity.startMyCouponTwoActivity(this);
            } else if ("payment_password_change_reminding,password_change_reminding,phone_change_reminding".contains(mess.getLog_type())) {
                SettingActivity.startSettingActivity(this);
            } else if ("after_sale_order_reminding,cancel_order_reminding".contains(mess.getLog_type())) {
                AfterSaleActivity.startAct(this, 0);
            }
        });


        // The loading, empty and error states are drawn over the refresh layout.
        loadingHelper = LoadingHelper.with(refresh);
        loadingHelper.setOnRetryClickListener(view -> {
            loadingHelper.showLoading();
            refreshData();
        });

        // Shows the loading state before the first page request.
        loadingHelper.showLoading();
        refreshData();
    }


    private void refreshData() {
        pageIndex = 1;
        requestDataList();
    }

    private void loadNext() {
        // The index advances before the request, and the error handler undoes it if the page
        // fails.
        pageIndex += 1;
        requestDataList();
    }

    private void requestDataList() {

        // Requests page pageIndex with 10 rows, passing the third argument as it is. map turns an
        // unsuccessful response into an exception carrying the server message, so server failures
        // and network errors both reach the error consumer.
        HttpHelper.service().getSystemMessageList(pageIndex, 10, 2)
                .map(l -> {
                    if (!l.isSuccess()) {
                        throw new Exception(l.getMsg());
                    }
                    return l.getData().getRows();
                })//从数据source中得到结果。
                .subscribeOn(Schedulers.io())//在哪个线程中去请求接口
                .observeOn(AndroidSchedulers.mainThread())//得到结果后在哪个线程显示
                .compose(RxLifecycleCompact.bind(SystemMessageActivity.this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(
                        resultList -> {
                            // Page 1 replaces the list; later pages append to it.
                            if (pageIndex == 1) {
                                mDataList.clear();
                            }
                            mDataList.addAll(resultList);

                            // The empty state appears only when no messages exist at all; an empty
                            // later page goes to updateUi with noMore true.
                            if (mDataList.size() == 0) {
                                refresh.finishRefresh();
                                loadingHelper.showEmpty();
                            } else {
                                // Fewer than 10 rows marks the last page: 7 rows sets noMore true,
                                // while 10 rows keeps load-more open.
                                updateUi(resultList.size() >= 10 ? false : true);
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            // A failed load-more steps the index back so the next pull asks for
                            // the same page, and closes the indicator as failed; a page-1 failure
                            // shows the error view with its retry button.
                            if (pageIndex > 1) {
                                pageIndex -= 1;
                                refresh.finishLoadMore(false);
                            } else {
                                loadingHelper.showError(throwable.getMessage());
                            }
                        });

    }

    /**
     * Closes whichever indicator is running, sets the no-more flag, removes the loading overlay
     * and redraws the whole list, since mDataList was changed in place.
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

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }

    private static class SystemMessageAdapter extends BaseQuickAdapter<SystemMessage, BaseViewHolder> {

        SystemMessageAdapter(@Nullable List<SystemMessage> data) {
            super(R.layout.item_system_message, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SystemMessage item) {
            // The red dot shows only when log_status equals 1.
            helper.setText(R.id.date, item.log_create_time)
                    .setText(R.id.title, item.log_title)
                    .setText(R.id.content, item.log_content)
                    .setVisible(R.id.red_dot, item.log_status == 1)
            ;
        }
    }

}
