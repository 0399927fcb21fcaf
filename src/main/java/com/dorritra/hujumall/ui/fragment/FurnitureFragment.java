/*
 * Shows a paged list of nearby experience stores for one category, with a row of category labels
 * above it when categories are passed in. newInstance puts the category list in the arguments.
 * initOperation reads that list, selects the first category, wires the labels, refresh layout and
 * adapter, and then loads page 1. Label taps, pull to refresh, load more and the
 * "refresh_location" event all reload through getStoreList, which cancels any request still
 * running and sends currentCateId, the current location and current_page. current_page is shared
 * state: it is reset to 1 before a reload and advanced only after a page with rows arrives.
 */
package com.dorritra.hujumall.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CategoryBean;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.StoreBean;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.activity.ExperienceStoreActivity;
import com.dorritra.hujumall.ui.adapter.NearbyStoreAdapter;
import com.dorritra.hujumall.utils.LocationUtil;
import com.dorritra.hujumall.widget.LabelsView;
import com.dorritra.hujumall.widget.RecyclerViewDivider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 体验店
 */
public class FurnitureFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.lab_layout)
    LinearLayout labLayout;

    @BindView(R.id.label_menu)
    LabelsView labelMenu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlv_store)
    RecyclerView rlvStore;
    /**
     * The 1-based page to request next, not the last page loaded.
     */
    private int current_page = 1;
    /**
     * Sent as the page size with each request, and compared with the returned row count to detect
     * the last page.
     */
    private int per_page = 10;
    /**
     * Kept so that a new request can dispose the previous one before it starts.
     */
    private Disposable mStoreDisposable;
    /**
     * Reassigned to each response's rows, so after the first response it holds only the latest
     * page; the adapter holds all loaded stores.
     */
    private List<StoreBean> storeList = new ArrayList<>();
    private NearbyStoreAdapter nearbyStoreAdapter;
    private List<CategoryBean.DataBean> labList = new ArrayList<>();
    /**
     * Built once in initOperation and used as the adapter's empty view when page 1 returns no
     * rows.
     */
    private View notDataView;
    /**
     * Category filter sent with every request; it stays null when no categories were passed,
     * because only the non-empty branch below sets it.
     */
    private String currentCateId;
    public FurnitureFragment() {

    }

    /**
     * The list is cast to Serializable, so the caller must pass a serializable List implementation
     * such as ArrayList, or the cast throws ClassCastException.
     */
    public static FurnitureFragment newInstance(List<CategoryBean.DataBean> dataBean) {
        FurnitureFragment fragment = new FurnitureFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category", (Serializable) dataBean);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected void initOperation() {
        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets layout
        // params without being added to that parent.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rlvStore.getParent(), false);
        TextView viewText = notDataView.findViewById(R.id.noData);
        viewText.setText("暂无相关体验店！");
        // A missing or empty category list hides the label row, and the stores are then requested
        // with a null category id.
        labList = (List<CategoryBean.DataBean>) getArguments().getSerializable("category");
        if (labList == null || labList.size() == 0) {
            labLayout.setVisibility(View.GONE);
        } else {

            labLayout.setVisibility(View.VISIBLE);
            // The first category becomes the filter for the initial request made at the end of
            // this method.
            currentCateId = labList.get(0).getCate_id();
            labelMenu.setLabels(labList, new LabelsView.LabelTextProvider<CategoryBean.DataBean>() {
                /**
                 * Called to get text from item.
                 *
                 * @param label The label label.
                 * @param position Position of label.
                 * @param data Label source data.
                 * @return The label text.
                 */
                @Override
                public CharSequence getLabelText(TextView label, int position, CategoryBean.DataBean data) {
                    return data.getCate_name();
                }
            });
        }
        labelMenu.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
        labelMenu.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            /**
             * Called when label was clicked.
             *
             * @param label    The label view.
             * @param data     Label source data.
             * @param position Position of label.
             */
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // A tap switches the category and reuses the pull-to-refresh path, so the list
                // restarts from page 1.
                currentCateId = ((CategoryBean.DataBean) data).getCate_id();
                onRefresh(refreshLayout);
            }
        });
        refreshLayout.setOnRefreshListener(this);
        // Paging at the bottom is handled by the adapter's load-more listener instead of the
        // refresh layout.
        refreshLayout.setEnableLoadMore(false);
        rlvStore.setLayoutManager(new LinearLayoutManager(mContext));
        rlvStore.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, 20, getResources().getColor(R.color.bg_f5)));
        nearbyStoreAdapter = new NearbyStoreAdapter(storeList);
        rlvStore.setAdapter(nearbyStoreAdapter);
        nearbyStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only stores that carry experience details open the detail screen; taps on other
                // stores do nothing.
                if (nearbyStoreAdapter.getData().get(position).getMerchantExperience() != null)
                    ExperienceStoreActivity.startExperienceStoreActivity(mContext, nearbyStoreAdapter.getData().get(position).getMerchantExperience().getExp_id(),
                            nearbyStoreAdapter.getData().get(position).getDistance(), nearbyStoreAdapter.getData().get(position).getMer_id());
            }
        });
        // Passing rlvStore lets the adapter call onLoadMoreRequested when the user scrolls to the
        // end of the list.
        nearbyStoreAdapter.setOnLoadMoreListener(this, rlvStore);
        getStoreList();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_whole_products;
    }

    @Override
    public void onLoadMoreRequested() {
        getStoreList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Load more is switched off while page 1 reloads, so that a scroll to the end cannot
        // request a later page at the same time.
        current_page = 1;
        nearbyStoreAdapter.setEnableLoadMore(false);
        getStoreList();
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }


    /**
     * Reloads from page 1 when the "refresh_location" event arrives, and getStoreList reads the
     * new coordinates.
     */
    @Subscriber(tag = "refresh_location")
    public void resetUi(String data) {
        current_page = 1;
        getStoreList();
    }

    public void getStoreList() {
        // Disposing the pending request first means only the latest call updates the list and
        // current_page. For example, a label tap during a load more drops the pending page 2
        // response.
        if (mStoreDisposable != null) {
            mStoreDisposable.dispose();
        }
        // The request runs on the io scheduler and delivers results on the main thread. It is
        // disposed when the fragment's view is destroyed, so later callbacks do not reach unbound
        // views.
        mStoreDisposable = HttpHelper.instance().mApi.findMearbyMerchantExpLists(currentCateId, LocationUtil.getLongitude(), LocationUtil.getLatitude(), current_page, per_page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                // doFinally runs after success, error or disposal, so the refresh spinner is
                // stopped in each case, even after a load more when the spinner is not showing.
                refreshLayout.finishRefresh();
            }
        }).compose(RxLifecycleCompact.bind(FurnitureFragment.this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<ComPageList<StoreBean>>>() {
                               @Override
                               public void accept(BaseResponse<ComPageList<StoreBean>> comPageListBaseResponse) throws Exception {
                                   if (comPageListBaseResponse.isSuccess()) {
                                       storeList = comPageListBaseResponse.getData().getRows();
                                       // Page 1 replaces the adapter's data. With rows,
                                       // disableLoadMoreIfNotFullPage turns load more off when
                                       // they do not fill the visible list, and current_page moves
                                       // to 2.
                                       if (current_page == 1) {
                                           if (storeList.size() > 0) {
                                               nearbyStoreAdapter.setNewData(storeList);
                                               nearbyStoreAdapter.disableLoadMoreIfNotFullPage();
                                               current_page++;
                                           } else {
                                               // An empty page 1 still clears the old rows before
                                               // the empty view is shown, and current_page stays 1.
                                               nearbyStoreAdapter.setNewData(storeList);
                                               nearbyStoreAdapter.setEmptyView(notDataView);
                                           }
                                       } else {
                                           // A later page with fewer rows than per_page is the
                                           // last one. For example, 7 rows with per_page 10 are
                                           // appended, loadMoreEnd is called, and current_page
                                           // stays put. A full page of 10 is appended and advances
                                           // current_page.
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
                                       // A failed response shows the server message.
                                       // current_page is unchanged, so the next request asks for
                                       // the same page.
                                       Toast.makeText(mContext, comPageListBaseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                                       // Only a load more (a page after the first) has a footer to
                                       // mark as failed, which lets the user retry that page.
                                       if (current_page > 1) {
                                           nearbyStoreAdapter.loadMoreFail();
                                       }
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Network and parse errors show a generic connection message,
                                   // and a failed load more is marked the same way as above.
                                   throwable.printStackTrace();
                                   showMsg(getString(R.string.connection_failure));
                                   if (current_page > 1) {
                                       nearbyStoreAdapter.loadMoreFail();
                                   }
                               }
                           }
                );
    }
}
