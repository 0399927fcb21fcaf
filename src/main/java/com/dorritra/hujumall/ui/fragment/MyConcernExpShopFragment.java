/*
 * Lists the stores the user follows, fetched page by page from getMerchantExpFollows with the
 * device latitude and longitude, in a pull-to-refresh RecyclerView with adapter-driven load-more.
 * Edit mode is read from the static MyConcernActivity.isEdit. refreshData shows or hides the
 * delete bar, taps on a row's check area flip its selection, and getSelected recounts the
 * selection and stores the chosen follow ids in mFoll_id. The delete button passes mFoll_id to
 * cancelFollow, and a successful cancel reloads the list from page 1. getConcernExPStore pages by
 * the same rule: page 1 replaces the rows, later pages append, and a page shorter than per_page
 * ends load-more.
 */
package com.dorritra.hujumall.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.ExpStoreBeen;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.activity.ExperienceStoreActivity;
import com.dorritra.hujumall.ui.activity.MyConcernActivity;
import com.dorritra.hujumall.ui.adapter.MyConcernExpShopAdapter;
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
 * Function:    体验店-我的关注-体验店关注
 */
public class MyConcernExpShopFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MyConcernActivity.RefreshListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_choosed)
    TextView mTvChoosed;
    @BindView(R.id.btn_delete)
    TextView mBtnDelete;
    @BindView(R.id.btn_delete_layout)
    LinearLayout mBtnDeleteLayout;
    private View notDataView;
    private MyConcernExpShopAdapter mMyConcernExpShopAdapter;
    private List<ExpStoreBeen> mDataList = new ArrayList<>();
    /**
     * Coordinates read once in initOperation. Every later page and refresh reuses them.
     */
    private String lat;
    private String lng;
    /**
     * Page number the next request asks for. It advances only after a page with rows has been
     * shown.
     */
    private int current_page = 1;
    private int per_page = 10;
    private String cate_first_id;
    /**
     * Comma-joined follow ids of the selected rows, rebuilt by getSelected on each check toggle.
     * It is null until the first toggle, so the delete button sends nothing before then.
     */
    private String mFoll_id;

    /**
     * Takes no parameters, so only an empty argument bundle is stored.
     */
    public static MyConcernExpShopFragment newInstance() {
        MyConcernExpShopFragment fragment = new MyConcernExpShopFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initOperation() {
        // Inflated with the RecyclerView's parent for layout params but not attached. Its text is
        // then set for this list only.
        notDataView = getLayoutInflater().inflate(
                R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.noData)).setText("暂无关注体验店！");
        mRefreshLayout.setOnRefreshListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mMyConcernExpShopAdapter = new MyConcernExpShopAdapter(mDataList);
        recyclerview.setAdapter(mMyConcernExpShopAdapter);
        mMyConcernExpShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a row tap does nothing, so rows are selected only through the check
                // area handled below.
                if (!MyConcernActivity.isEdit) {
                    ExpStoreBeen data = mMyConcernExpShopAdapter.getData().get(position);
                    ExperienceStoreActivity.startExperienceStoreActivity(mContext, data.getExp_id(), data.getDistance()
                            , data.getMer_id());
                }
            }
        });
        mMyConcernExpShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ExpStoreBeen expStoreBeen = mMyConcernExpShopAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.store_chk_layout:
                        // Flips the row's flag, redraws all rows, then updates the count label.
                        // getSelected also rewrites mFoll_id, which is what the delete button
                        // sends.
                        mMyConcernExpShopAdapter.getData().get(position).setEditSelected(!mMyConcernExpShopAdapter.getData().get(position).isEditSelected());
                        mMyConcernExpShopAdapter.notifyDataSetChanged();
                        mTvChoosed.setText(getString(R.string.concern_choosed, getSelected()));
                        break;
                }
            }
        });

        mMyConcernExpShopAdapter.setOnLoadMoreListener(this, recyclerview);
        // Read before the first request, which sends them with the page number and per_page.
        lat = LocationUtil.getLatitude();
        lng = LocationUtil.getLongitude();
        getConcernExPStore();
    }


    private void getConcernExPStore() {
        // The request runs on an io thread, delivers on the main thread, and is disposed when the
        // view is destroyed.
        HttpHelper.instance().mApi
                .getMerchantExpFollows(cate_first_id, lat, lng, current_page, per_page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    // doFinally also covers disposal, so the pull indicator stops even when the
                    // view goes away mid-request.
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                        mRefreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycleCompact.<BaseResponse<ComPageList<ExpStoreBeen>>>bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<ComPageList<ExpStoreBeen>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<ExpStoreBeen>> cartResponse) throws Exception {
                        if (cartResponse.isSuccess()) {
                            mDataList = cartResponse.getData().getRows();
                            if (current_page == 1) {
                                if (mDataList.size() > 0) {
                                    mMyConcernExpShopAdapter.setNewData(mDataList);
                                    // Page 1 with rows shows them and moves to page 2. With no
                                    // rows, current_page stays 1 and notDataView is shown.
                                    mMyConcernExpShopAdapter.disableLoadMoreIfNotFullPage();
                                    current_page++;
                                } else {
                                    mMyConcernExpShopAdapter.setNewData(mDataList);
                                    mMyConcernExpShopAdapter.setEmptyView(notDataView);
                                }
                            } else {
                                // With per_page 10, a reply of 4 rows is appended and ends
                                // load-more. A full 10 rows advances the page so another request
                                // can follow.
                                if (mDataList.size() < per_page) {
                                    mMyConcernExpShopAdapter.addData(mDataList);
                                    mMyConcernExpShopAdapter.loadMoreEnd();
                                } else {
                                    mMyConcernExpShopAdapter.addData(mDataList);
                                    mMyConcernExpShopAdapter.loadMoreComplete();
                                    current_page++;
                                }

                            }
                        } else {
                            Toast.makeText(mContext, cartResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            // A failed first page only shows the message. A failed later page also
                            // marks the load-more footer as failed, leaving current_page unchanged
                            // for a retry.
                            if (current_page > 1) {
                                mMyConcernExpShopAdapter.loadMoreFail();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (current_page > 1) {
                            mMyConcernExpShopAdapter.loadMoreFail();
                        }
                        Toast.makeText(mContext, mContext.getString(R.string.connection_failure), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_my_conren;
    }

    @OnClick(R.id.btn_delete)
    public void onViewClicked() {
        // Sends the ids gathered by the last getSelected call. An empty or null value stops in
        // cancelFollow without a request.
        cancelFollow(mFoll_id);
    }

    @Override
    public void refreshData() {
        // Called through MyConcernActivity.RefreshListener. The shared static isEdit flag decides
        // whether the delete bar shows, and all rows are then rebound under the new mode.
        if (MyConcernActivity.isEdit) {
            mBtnDeleteLayout.setVisibility(View.VISIBLE);
        } else {
            mBtnDeleteLayout.setVisibility(View.GONE);
        }
        mMyConcernExpShopAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreRequested() {
        getConcernExPStore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Goes back to page 1 with adapter load-more off, so no later-page request overlaps the
        // reload.
        current_page = 1;
        mMyConcernExpShopAdapter.setEnableLoadMore(false);
        getConcernExPStore();
    }

    /**
     * Walks every row, counts the selected ones and joins their follow ids with a leading comma,
     * then drops the first comma. Rows with ids 12 and 30 selected give ",12,30", then "12,30",
     * and a return of 2. With nothing selected, mFoll_id becomes "" and the result is 0.
     */
    public int getSelected() {
        String tmp_mer_id = "";
        int select = 0;
        for (int i = 0; i < mMyConcernExpShopAdapter.getData().size(); i++) {
            ExpStoreBeen expStoreBeen = mMyConcernExpShopAdapter.getData().get(i);
            if (expStoreBeen.isEditSelected()) {
                tmp_mer_id += "," + expStoreBeen.getFoll_id();
                select++;
            }
        }
        mFoll_id = tmp_mer_id.replaceFirst(",", "");
        return select;
    }

    public void cancelFollow(String foll_id) {
        // Guards null and "" alike, so nothing is sent when no row is selected.
        if (TextUtils.isEmpty(foll_id)) {
            return;
        }
        HttpHelper.instance().mApi
                .cancelFollows(foll_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    // Closes the progress dialog after success, error or disposal.
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                })
                .compose(RxLifecycleCompact.<BaseResponse<Object>>bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> cartResponse) throws Exception {
                        if (cartResponse.isSuccess()) {
                            showMsg("取消关注成功！");
                            // On success the list reloads from page 1, so the cancelled stores
                            // drop out. The selection and the count shown are then reset to match.
                            mFoll_id = "";
                            onRefresh(mRefreshLayout);
                            mTvChoosed.setText(getString(R.string.concern_choosed, 0));
                        } else {
                            showMsg(cartResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        Toast.makeText(mContext, mContext.getString(R.string.connection_failure), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });
    }
}
