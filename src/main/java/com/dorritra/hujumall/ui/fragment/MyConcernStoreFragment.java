/*
 * Shows the user's followed stores as a paged list and lets them select several in edit mode and
 * unfollow them in one request. initOperation builds the adapter and empty view and loads page 1.
 * Pull-to-refresh resets current_page to 1, and the adapter's load-more callback asks for the next
 * page; getConcernStore replaces or appends rows depending on current_page. Selection is kept on
 * each StoreBean, and getSelected recounts it and rebuilds mFoll_id, which the delete button
 * passes to cancelFollow. Edit mode is read from MyConcernActivity.isEdit, and the activity calls
 * refreshData to show or hide the delete bar.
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
import com.dorritra.hujumall.data.been.StoreBean;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.activity.ActWebviewActivity;
import com.dorritra.hujumall.ui.activity.MyConcernActivity;
import com.dorritra.hujumall.ui.adapter.MyConcernStoreAdapter;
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

public class MyConcernStoreFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MyConcernActivity.RefreshListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_delete)
    TextView mBtnDelete;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.btn_delete_layout)
    LinearLayout mBtnDeleteLayout;
    @BindView(R.id.tv_choosed)
    TextView mTvChoosed;

    /**
     * Starts as the list handed to the adapter, but each fetch reassigns it to that response's
     * rows only, so the full displayed list must be read through the adapter's getData.
     */
    private List<StoreBean> mDataList = new ArrayList<>();
    private MyConcernStoreAdapter mMyConcernStoreAdapter;
    private View notDataView;
    /**
     * Next page to request; it advances only after a non-empty first page or a full later page, so
     * a short or failed page leaves it as is and the next request repeats that page.
     */
    private int current_page = 1;
    /**
     * A later page returning fewer than this many rows is treated as the last one.
     */
    private int per_page = 10;
    /**
     * mFoll_id holds the comma-joined foll ids of the selected stores, e.g. "3,7", as last rebuilt
     * by getSelected.
     */
    private String mFoll_id, cate_first_id;//关注主键

    /**
     * The bundle is empty; this fragment reads no arguments.
     */
    public static MyConcernStoreFragment newInstance() {
        MyConcernStoreFragment fragment = new MyConcernStoreFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initOperation() {
        // Inflated against the RecyclerView's parent only for layout params and not attached; the
        // adapter shows it only when page 1 comes back empty.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.noData)).setText("暂无关注店铺！");
        mRefreshLayout.setOnRefreshListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mMyConcernStoreAdapter = new MyConcernStoreAdapter(mDataList);
        recyclerview.setAdapter(mMyConcernStoreAdapter);
        mMyConcernStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps open the store page only outside edit mode; in edit mode selection goes
                // through the checkbox child click instead.
                if (!MyConcernActivity.isEdit) {
                    String url = "https://m.mall.example/shop-" + mMyConcernStoreAdapter.getData().get(position).getMer_code_id();
                    ActWebviewActivity.startActWebviewActivity(mContext, url);
                }
            }
        });
        mMyConcernStoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StoreBean product = mMyConcernStoreAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.store_chk_layout:
                        // Selection is toggled on the bean itself so it survives row rebinding;
                        // getSelected then recounts and refreshes mFoll_id, keeping the label and
                        // the ids to delete in step.
                        mMyConcernStoreAdapter.getData().get(position).setEditSelected(!mMyConcernStoreAdapter.getData().get(position).isEditSelected());
                        mMyConcernStoreAdapter.notifyDataSetChanged();
                        mTvChoosed.setText(getString(R.string.concern_choosed, getSelected()));
                        break;
                }
            }
        });
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        mMyConcernStoreAdapter.setOnLoadMoreListener(this, recyclerview);
        getConcernStore();
    }

    /**
     * 关注店铺列表
     */
    private void getConcernStore() {
        // Runs the request on the io scheduler and delivers results on the main thread; the
        // subscription is disposed on DESTROY_VIEW so callbacks do not touch released views.
        HttpHelper.instance().mApi
                .getMerchantFollows(cate_first_id, current_page, per_page)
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
                        // Runs on success and on error, so the dialog and the refresh animation
                        // end either way.
                        progressDialog.dismiss();
                        mRefreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<ComPageList<StoreBean>>>() {
                               @Override
                               public void accept(BaseResponse<ComPageList<StoreBean>> cartResponse) throws Exception {
                                   if (cartResponse.isSuccess()) {
                                       // Page 1 replaces the adapter's data, later pages append to
                                       // it.
                                       mDataList = cartResponse.getData().getRows();
                                       if (current_page == 1) {
                                           if (mDataList.size() > 0) {
                                               mMyConcernStoreAdapter.setNewData(mDataList);
                                               // Stops load-more when the first page does not fill
                                               // the screen, so no extra request fires.
                                               mMyConcernStoreAdapter.disableLoadMoreIfNotFullPage();
                                               current_page++;
                                           } else {
                                               // An empty first page still replaces the data,
                                               // clearing old rows such as after unfollowing the
                                               // last store, and current_page stays 1.
                                               mMyConcernStoreAdapter.setNewData(mDataList);
                                               mMyConcernStoreAdapter.setEmptyView(notDataView);
                                           }
                                       } else {
                                           // With per_page 10, a page 2 of 4 rows is appended and
                                           // ends loading with current_page still 2; a page of 10
                                           // rows completes loading and moves current_page to 3.
                                           if (mDataList.size() < per_page) {
                                               mMyConcernStoreAdapter.addData(mDataList);
                                               mMyConcernStoreAdapter.loadMoreEnd();
                                           } else {
                                               mMyConcernStoreAdapter.addData(mDataList);
                                               mMyConcernStoreAdapter.loadMoreComplete();
                                               current_page++;
                                           }
                                       }
                                   } else {
                                       Toast.makeText(mContext, cartResponse.getMsg(), Toast.LENGTH_SHORT).show();
                                       // Only later pages have a load-more footer to mark as
                                       // failed; page 1 comes from the first load or a refresh.
                                       if (current_page > 1) {
                                           mMyConcernStoreAdapter.loadMoreFail();
                                       }
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                Toast.makeText(mContext, mContext.getString(R.string.connection_failure), Toast.LENGTH_SHORT).show();
                                progressDialog.dismiss();
                                if (current_page > 1) {
                                    mMyConcernStoreAdapter.loadMoreFail();
                                }
                            }
                        });
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_my_conren;
    }

    /**
     * Sends the ids collected by the most recent getSelected call.
     */
    @OnClick({R.id.btn_delete})
    public void onViewClicked() {
        cancelFollow(mFoll_id);
    }

    @Override
    public void onLoadMoreRequested() {
        getConcernStore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Disabling load-more while page 1 reloads keeps a load-more request from running against
        // the reset page counter.
        current_page = 1;
        mMyConcernStoreAdapter.setEnableLoadMore(false);
        getConcernStore();
    }

    @Override
    public void refreshData() {
        // The activity calls this through RefreshListener after toggling edit mode;
        // notifyDataSetChanged rebinds every row under the new mode.
        if (MyConcernActivity.isEdit) {
            mBtnDeleteLayout.setVisibility(View.VISIBLE);
        } else {
            mBtnDeleteLayout.setVisibility(View.GONE);
        }
        mMyConcernStoreAdapter.notifyDataSetChanged();
    }

    /**
     * @return 已选中个数
     */
    public int getSelected() {
        // Scans every row, prefixing each selected foll id with a comma, then drops the first
        // comma: ids 3 and 7 give ",3,7", then "3,7", and a count of 2. With none selected
        // mFoll_id becomes empty.
        int count = 0;
        String f_id = "";
        for (int j = 0; j < mMyConcernStoreAdapter.getData().size(); j++) {
            StoreBean product = mMyConcernStoreAdapter.getData().get(j);
            if (product.isEditSelected()) {
                f_id += "," + product.getFoll_id();
                count++;
            }
        }
        mFoll_id = f_id.replaceFirst(",", "");
        return count;
    }

    public void cancelFollow(String foll_id) {
        // An empty id string means nothing is selected, so no request is sent.
        if (!TextUtils.isEmpty(foll_id)) {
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
                        @Override
                        public void run() throws Exception {
                            progressDialog.dismiss();
                        }
                    })
                    .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<BaseResponse<Object>>() {
                                   @Override
                                   public void accept(BaseResponse<Object> cartResponse) throws Exception {
                                       if (cartResponse.isSuccess()) {
                                           showMsg("取消关注成功！");
                                           // Reloads from page 1 so the unfollowed stores vanish,
                                           // then resets the counter label and the stored ids,
                                           // since the old selection no longer exists.
                                           onRefresh(mRefreshLayout);
                                           mTvChoosed.setText(getString(R.string.concern_choosed, 0));
                                           mFoll_id = "";
                                       } else {
                                           showMsg(cartResponse.getMsg());
                                       }
                                   }
                               }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    Toast.makeText(mContext, mContext.getString(R.string.connection_failure), Toast.LENGTH_SHORT).show();
                                    progressDialog.dismiss();
                                }
                            });
        }
    }
}
