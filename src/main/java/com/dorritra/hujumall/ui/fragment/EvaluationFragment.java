/*
 * Lists the user's order items for evaluation, one list per integer type passed to newInstance, in
 * a pull-to-refresh list that loads more rows as the user scrolls. initOperation reads the type,
 * builds the empty view and adapter, and makes the first request. Pull-to-refresh, the adapter's
 * load-more callback and an event-bus message tagged "refresh_comment" all call getEvaluation
 * again. Each call fetches the points configuration and then one page of rows, and the subscriber
 * tells the two apart by the runtime type of the response data. current_page is the state they
 * share: it decides whether a page replaces the list or is appended to it.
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
import com.dorritra.hujumall.data.been.IntegralConfigBeen;
import com.dorritra.hujumall.data.been.OrderSubBeen;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.activity.AppendEvaluationActivity;
import com.dorritra.hujumall.ui.activity.EvaluateActivity;
import com.dorritra.hujumall.ui.activity.EvaluationShowPicActivity;
import com.dorritra.hujumall.ui.activity.ViewEvaluationActivity;
import com.dorritra.hujumall.ui.adapter.EvaluateAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class EvaluationFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private EvaluateAdapter mEvaluateAdapter;
    private List<OrderSubBeen> mDataList = new ArrayList<>();
    /**
     * Read from the "type" argument in initOperation. It picks the empty-view text (2 and 3 have
     * their own, any other value gets a default), tells the adapter how to render rows, and is
     * sent to the server as a string on every request.
     */
    public int EvlType;
    private View notDataView;
    /**
     * Holds the page the next request will fetch, not the last one shown. It advances only after a
     * non-empty first page or a full later page, and onRefresh puts it back to 1.
     */
    private int current_page = 1;  //当前页
    private int per_page = 10;    //每页显示个数
    /**
     * Latest points configuration received; it is handed to the adapter on each getEvaluation
     * call, since every call requests it again.
     */
    private IntegralConfigBeen mIntegralConfigBeen;

    /**
     * Stores the type in the arguments bundle under "type", the key initOperation reads it back
     * from.
     */
    public static EvaluationFragment newInstance(int type) {
        EvaluationFragment fragment = new EvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initOperation() {
        EvlType = getArguments().getInt("type");
        // Inflated against the list's parent only for layout parameters (attach is false); the
        // adapter shows it when the first page comes back empty.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
        if (EvlType == 2) {
            ((TextView) notDataView.findViewById(R.id.noData)).setText("暂无待晒图！");
        } else if(EvlType == 3){
            ((TextView) notDataView.findViewById(R.id.noData)).setText("暂无需要评价的商品！");
        } else {
            ((TextView) notDataView.findViewById(R.id.noData)).setText("暂无待评价！");
        }
        refreshLayout.setOnRefreshListener(this);
        // Paging is driven by the adapter's load-more listener set below, so the refresh layout
        // only handles pull-down.
        refreshLayout.setEnableLoadMore(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mEvaluateAdapter = new EvaluateAdapter(mDataList, EvlType);
        recyclerview.setAdapter(mEvaluateAdapter);
        // Tapping a row itself does nothing; only the row buttons handled in the child listener
        // open screens.
        mEvaluateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mEvaluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each button opens a different screen for the same row, passing that row's
                // ords_id; ids not listed here are ignored.
                switch (view.getId()) {
                    case R.id.append_evaluation: //追加评论
                        AppendEvaluationActivity.startAppendEvaluationActivity(mContext, mEvaluateAdapter.getData().get(position).getOrds_id());
                        break;
                    case R.id.views_evaluation: //查看评论
                        ViewEvaluationActivity.startViewEvaluationActivity(mContext, mEvaluateAdapter.getData().get(position).getOrds_id());
                        break;
                    case R.id.evaluate: //评论
                        EvaluateActivity.startEvaluateActivity(mContext, mEvaluateAdapter.getData().get(position).getOrds_id());
                        break;
                    case R.id.show_pic:   //晒单评论
                        EvaluationShowPicActivity.startEvaluationShowPicActivity(mContext, mEvaluateAdapter.getData().get(position).getOrds_id());
                        break;
                }
            }
        });

        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // to the end.
        mEvaluateAdapter.setOnLoadMoreListener(this, recyclerview);
        getEvaluation(EvlType);
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_evaluate_list;
    }

    /**
     * Runs when an event tagged "refresh_comment" is posted on the event bus, which openEventBus
     * turns on; the message text is ignored and the list reloads from page 1.
     */
    @Subscriber(tag = "refresh_comment")
    void refreshList(String msg) {
        onRefresh(refreshLayout);
    }

    public void getEvaluation(int type) {
        Observable<BaseResponse<IntegralConfigBeen>> integralConfigBeenObservable = HttpHelper.instance().mApi.getIntegralSet();
        Observable<BaseResponse<ComPageList<OrderSubBeen>>> myComment = HttpHelper.instance().mApi.getMyComment(null, type + "", current_page, per_page);
        // concat subscribes to the config request and, only after it completes, to the comment
        // page, so the adapter has its config before rows arrive. An error in either ends the
        // stream and goes to the error consumer. Every call, each load-more included, fetches the
        // config again. The compose step disposes the request when the fragment's view is
        // destroyed.
        Observable.concat(integralConfigBeenObservable, myComment)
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
                        // doFinally runs after completion, error or disposal, so the dialog is
                        // closed and the pull-down header stopped however the request ends.
                        progressDialog.dismiss();
                        refreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycleCompact.<BaseResponse<? extends Serializable>>bind(this)
                        .disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<? extends Serializable>>() {
                               @Override
                               public void accept(BaseResponse<? extends Serializable> response) throws Exception {
                                   if (response.isSuccess()) {
                                       // Both responses reach this one consumer. The data type
                                       // decides which is which, and anything that is not the
                                       // config is treated as a comment page.
                                       if(response.getData() instanceof IntegralConfigBeen){
                                           mIntegralConfigBeen = (IntegralConfigBeen) response.getData();
                                           mEvaluateAdapter.setIntegralConfigBeen(mIntegralConfigBeen);
                                       }else {
                                           // mDataList is replaced by this page's rows rather than
                                           // added to; the rows reach the adapter through
                                           // setNewData or addData below.
                                           mDataList = ((ComPageList<OrderSubBeen>) response.getData()).getRows();
                                           // On page 1, a non-empty result replaces the list and
                                           // moves on to page 2, while an empty one shows
                                           // notDataView and leaves current_page at 1.
                                           if (current_page == 1) { //第一页
                                               if (mDataList.size() > 0) {
                                                   mEvaluateAdapter.setNewData(mDataList);
                                                   // Turns load-more off when the first page does not
                                                   // fill the RecyclerView, so a short list does not
                                                   // trigger a second request.
                                                   mEvaluateAdapter.disableLoadMoreIfNotFullPage();
                                                   current_page++;
                                               } else {
                                                   mEvaluateAdapter.setNewData(mDataList);
                                                   mEvaluateAdapter.setEmptyView(notDataView);
                                               }
                                           } else {
                                               // Example with per_page 10: a page 2 of 4 rows is
                                               // appended and loading ends without advancing, while
                                               // 10 rows are appended and current_page becomes 3
                                               // for the next scroll.
                                               if (mDataList.size() < per_page) {
                                                   mEvaluateAdapter.addData(mDataList);
                                                   mEvaluateAdapter.loadMoreEnd();
                                               } else {
                                                   mEvaluateAdapter.addData(mDataList);
                                                   mEvaluateAdapter.loadMoreComplete();
                                                   current_page++;
                                               }
                                           }
                                       }

                                   } else {
                                       showMsg(response.getMsg());
                                       // Only a failed load-more (page above 1) needs loadMoreFail
                                       // so the footer can offer a retry; a failed first load just
                                       // shows the message.
                                       if (current_page > 1) {
                                           mEvaluateAdapter.loadMoreFail();
                                       }
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                showMsg(getString(R.string.connection_failure));
                                if (current_page > 1) {
                                    mEvaluateAdapter.loadMoreFail();
                                }
                            }
                        });

    }

    @Override
    public void onLoadMoreRequested() {
        getEvaluation(EvlType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current_page = 1;
        // Load-more is off while page 1 reloads, so a scroll cannot start a second request that
        // appends rows under the old page number.
        mEvaluateAdapter.setEnableLoadMore(false);
        getEvaluation(EvlType);
    }
}
