/*
 * Shows a paged, pull-to-refresh list of stores that match a search keyword from the launching
 * intent, and opens a store's experience page when a row that has experience data is tapped.
 * initOperation wires the refresh layout, the adapter and its load-more listener, then requests
 * the first page. onRefresh and onLoadMoreRequested both go through getStoreList, so they share
 * the current_page and per_page fields. current_page is advanced only in the success callback, and
 * only after a page that may have more behind it. The progress dialog and the refresh indicator
 * are closed in doFinally whatever the outcome.
 */
package com.dorritra.hujumall.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.StoreBean;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.NearbyStoreAdapter;
import com.dorritra.hujumall.utils.LocationUtil;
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
 * 体验店列表
 */
public class ExperienceStoreList2Activity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.right_imageview)
    ImageView rightImageview;
    @BindView(R.id.right_textview)
    TextView rightTextview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Starts on storeList; each first-page result replaces its data and later pages are appended
     * to it.
     */
    private NearbyStoreAdapter nearbyStoreAdapter;
    /**
     * Empty-state view, inflated against the recycler's parent for layout params but not attached;
     * it is set on the adapter only when the first page comes back empty.
     */
    private View notDataView;
    //城市
    private String exp_area_name;
    //区域id
    private String exp_area_id;
    //经度
    private String lng;
    //纬度
    private String lat;
    /**
     * Search keyword from the "keywords" extra; it is null when the caller leaves that extra out,
     * and it is sent unchanged with every page request.
     */
    private String keywords;

    /**
     * Reassigned to each response's rows, so after a load it holds only the latest page, not
     * everything shown in the list.
     */
    private List<StoreBean> storeList = new ArrayList<>();
    /**
     * One-based page number for the next request; refresh resets it to 1.
     */
    private int current_page = 1;
    /**
     * Page size; a later page shorter than this marks the end of the list.
     */
    private int per_page = 10;


    @Override
    protected void initOperation() {
        centerTextview.setText("附近体验店");
        keywords = getIntent().getStringExtra("keywords");

        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
        TextView textview = notDataView.findViewById(R.id.noData);
        textview.setText("暂无店铺/体验店！");
        refreshLayout.setOnRefreshListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        nearbyStoreAdapter = new NearbyStoreAdapter(storeList);
        recyclerview.setAdapter(nearbyStoreAdapter);
        nearbyStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Rows without merchant experience data are ignored, because the experience page
                // is opened with that data's exp_id.
                if (nearbyStoreAdapter.getData().get(position).getMerchantExperience() != null) {
                    ExperienceStoreActivity.startExperienceStoreActivity(ExperienceStoreList2Activity.this, nearbyStoreAdapter.getData().get(position).getMerchantExperience().getExp_id(),
                            nearbyStoreAdapter.getData().get(position).getDistance(),
                            nearbyStoreAdapter.getData().get(position).getMer_id());
                }
            }
        });
        // Passing recyclerview lets the adapter call onLoadMoreRequested as the list scrolls to
        // its end.
        nearbyStoreAdapter.setOnLoadMoreListener(this, recyclerview);
        // The first load runs with current_page at 1, so its result takes the first-page branch.
        getStoreList();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_experience_store_list;
    }


    /**
     * Starts the search list; keywords travels as the "keywords" extra that initOperation reads
     * back.
     */
    public static void startExperienceStoreList2Activity(Context context, String keywords) {
        Intent intent = new Intent(context, ExperienceStoreList2Activity.class);
        intent.putExtra("keywords", keywords);
        context.startActivity(intent);
    }


    /**
     * right_imageview is bound here but has no case in the switch, so tapping it does nothing.
     */
    @OnClick({R.id.left_imageview, R.id.right_imageview})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
        }
    }

    /**
     * Requests current_page as it stands, because the previous full page already advanced it.
     */
    @Override
    public void onLoadMoreRequested() {
        getStoreList();
    }

    /**
     * Restarts from page 1 and turns off load-more so a scroll cannot request a later page while
     * the first one reloads.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        current_page = 1;
        nearbyStoreAdapter.setEnableLoadMore(false);
        getStoreList();
    }


    /**
     * Fetches one page with the second argument fixed to "2" and the coordinates read from
     * LocationUtil at call time, so each page uses the latest position.
     */
    @SuppressLint("CheckResult")
    public void getStoreList() {

        HttpHelper.instance().mApi.findMerchantMain(null, "2", null, null, null, null, null, keywords, current_page, per_page, LocationUtil.getLongitude(), LocationUtil.getLatitude())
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
                        // Runs after load-more requests and failures too, not only after a
                        // pull-to-refresh.
                        refreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<ComPageList<StoreBean>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<StoreBean>> comPageListBaseResponse) throws Exception {
                        if (comPageListBaseResponse.isSuccess()) {
                            storeList = comPageListBaseResponse.getData().getRows();
                            // A first page with any rows replaces the list and moves current_page
                            // to 2; an empty one shows the empty view and keeps current_page at 1,
                            // so the next refresh asks for page 1 again.
                            if (current_page == 1) {
                                if (storeList.size() > 0) {
                                    nearbyStoreAdapter.setNewData(storeList);
                                    nearbyStoreAdapter.disableLoadMoreIfNotFullPage();
                                    current_page++;
                                } else {
                                    nearbyStoreAdapter.setNewData(storeList);
                                    nearbyStoreAdapter.setEmptyView(notDataView);
                                }
                            } else {
                                // Example with per_page 10 on page 3: 4 rows are appended,
                                // loadMoreEnd stops further loading and current_page stays 3; 10
                                // rows are appended, loadMoreComplete resets the footer and
                                // current_page moves to 4.
                                if (storeList.size() < per_page) {
                                    nearbyStoreAdapter.addData(storeList);
                                    nearbyStoreAdapter.loadMoreEnd();
                                } else {
                                    nearbyStoreAdapter.addData(storeList);
                                    nearbyStoreAdapter.loadMoreComplete();
                                    current_page++;
                                }
                            }
                        } else {
                            showMsg(comPageListBaseResponse.getMsg());
                            // A failed first page leaves the adapter data as it was, since only
                            // load-more has a failure state to show.
                            if (current_page > 1) {
                                nearbyStoreAdapter.loadMoreFail();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        if (current_page > 1) {
                            nearbyStoreAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
