/*
 * Lists the experience stores of one merchant, named by the "mer_id" and "title" intent extras, in
 * a paged pull-to-refresh list tied to the user's city and position. initOperation reads the
 * extras and sets up the header's map button. It also wires the adapter's row, phone and load-more
 * listeners, takes the city and coordinates from LocationUtil once, and loads the first page.
 * onRefresh and onLoadMoreRequested both call getExPStoreList, which moves the shared current_page
 * forward only after a full page. The map button passes the rows loaded so far to
 * StoreLocationActivity, and a row's phone button places a call through CommonUtil.
 */
package com.dorritra.hujumall.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.dorritra.hujumall.data.been.ExpStoreBeen;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.ExperienceStoreListAdapter;
import com.dorritra.hujumall.utils.CommonUtil;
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
public class ExperienceStoreListActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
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
     * Starts on storeList; first pages replace its data and later pages are appended, and its
     * current data is what the map screen receives.
     */
    private ExperienceStoreListAdapter storeListAdapter;
    /**
     * Empty-state view, inflated against the recycler's parent without attaching it; it is shown
     * only for an empty first page.
     */
    private View notDataView;
    /**
     * Merchant id from the "mer_id" extra, sent as the first argument of every list request.
     */
    private String mmer_id;
    /**
     * Merchant name from the "title" extra; if the extra is missing, the header shows
     * "null-全部体验店".
     */
    private String title;
    //城市
    private String exp_area_name;
    //区域id
    private String exp_area_id;
    //经度
    private String lng;
    //纬度
    private String lat;
    /**
     * Replaced by each response's rows, so after a load it holds only the newest page.
     */
    private List<ExpStoreBeen> storeList = new ArrayList<>();
    /**
     * One-based page number for the next request; refresh sets it back to 1.
     */
    private int current_page = 1;
    /**
     * Page size; a later page with fewer rows than this ends loading.
     */
    private int per_page = 10;


    @Override
    protected void initOperation() {
        mmer_id = getIntent().getStringExtra("mer_id");
        title = getIntent().getStringExtra("title");
        centerTextview.setText(title + "-全部体验店");
        // The right header slot shows a map icon instead of text; onViewClicked opens the map
        // screen when it is tapped.
        rightImageview.setImageResource(R.mipmap.jpmap);
        rightImageview.setVisibility(View.VISIBLE);
        rightTextview.setVisibility(View.GONE);

        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
        TextView textview = notDataView.findViewById(R.id.noData);
        textview.setText("暂无相关体验店！");
        refreshLayout.setOnRefreshListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        storeListAdapter = new ExperienceStoreListAdapter(storeList);
        recyclerview.setAdapter(storeListAdapter);
        storeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No check is made on the row; its exp_id, distance and mer_id go straight to the
                // experience page.
                ExpStoreBeen store = storeListAdapter.getData().get(position);
                ExperienceStoreActivity.startExperienceStoreActivity(
                        ExperienceStoreListActivity.this,
                        store.getExp_id(),
                        store.getDistance(),
                        store.getMer_id());
            }
        });
        storeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ExpStoreBeen expStoreBeen = storeListAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.call_phone://电话
                        // An empty or null phone number shows a message instead of dialing.
                        if (TextUtils.isEmpty(expStoreBeen.getExp_phone())) {
                            showMsg("暂时无法获取到店铺电话");
                        } else {
                            CommonUtil.call(ExperienceStoreListActivity.this, expStoreBeen.getExp_phone());
                        }
                        break;
                }
            }
        });
        // Lets the adapter call onLoadMoreRequested when the list scrolls near its end.
        storeListAdapter.setOnLoadMoreListener(this, recyclerview);

        // City and coordinates are read once here and reused by every refresh and load-more, so
        // later requests keep the position from when the screen opened. exp_area_id has no
        // assignment in this class and is sent as null.
        exp_area_name = LocationUtil.getCity();
        lng = LocationUtil.getLongitude();
        lat = LocationUtil.getLatitude();

        getExPStoreList();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_experience_store_list;
    }


    /**
     * Starts the list for one merchant; the title is shown in the header with "-全部体验店" appended.
     */
    public static void startExperienceStoreListActivity(Context context, String mmer_id, String title) {
        Intent intent = new Intent(context, ExperienceStoreListActivity.class);
        intent.putExtra("mer_id", mmer_id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    @OnClick({R.id.left_imageview, R.id.right_imageview})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.right_imageview:
                //地图
                StoreLocationActivity.startStoreLocationActivity(this, storeListAdapter.getData());
                break;
        }
    }

    /**
     * Requests current_page unchanged, because the previous full page already advanced it.
     */
    @Override
    public void onLoadMoreRequested() {
        getExPStoreList();
    }

    /**
     * Goes back to page 1 and turns load-more off, so a scroll cannot ask for a later page while
     * page 1 reloads.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        current_page = 1;
        storeListAdapter.setEnableLoadMore(false);
        getExPStoreList();
    }


    /**
     * Sends the merchant id, area id, city, longitude, latitude and paging values, and shows the
     * progress dialog while the request runs.
     */
    @SuppressLint("CheckResult")
    private void getExPStoreList() {
        HttpHelper.instance().mApi.getMerchantExpLists(mmer_id, exp_area_id, exp_area_name, lng, lat, current_page, per_page)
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
                        // Ends the pull-to-refresh indicator for every outcome, including
                        // load-more requests.
                        refreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<ComPageList<ExpStoreBeen>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<ExpStoreBeen>> cartResponse) throws Exception {
                        if (cartResponse.isSuccess()) {
                            storeList = cartResponse.getData().getRows();
                            // Example with per_page 10: a first page of 7 rows becomes the
                            // adapter's data and current_page moves to 2.
                            if (current_page == 1) {
                                if (storeList.size() > 0) {
                                    storeListAdapter.setNewData(storeList);
                                    storeListAdapter.disableLoadMoreIfNotFullPage();
                                    current_page++;
                                } else {
                                    // An empty first page clears the old rows and sets the empty
                                    // view. current_page stays at 1.
                                    storeListAdapter.setNewData(storeList);
                                    storeListAdapter.setEmptyView(notDataView);
                                }
                            } else {

                                // Example on page 2: with 10 rows they are appended and
                                // current_page moves to 3; with 6 rows they are appended,
                                // loadMoreEnd stops loading and current_page stays at 2.
                                if (storeList.size() < per_page) {
                                    storeListAdapter.addData(storeList);
                                    storeListAdapter.loadMoreEnd();
                                } else {

                                    storeListAdapter.addData(storeList);
                                    storeListAdapter.loadMoreComplete();
                                    current_page++;
                                }
                            }
                        } else {
                            showMsg(cartResponse.getMsg());
                            // On page 1 no load-more is in progress, so only the message is shown
                            // and the old rows stay.
                            if (current_page > 1) {
                                storeListAdapter.loadMoreFail();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        if (current_page > 1) {
                            storeListAdapter.loadMoreFail();
                        }
                        progressDialog.dismiss();
                    }
                });
    }


}
