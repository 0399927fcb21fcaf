/*
 * Lists the user's coupons of one type, chosen by the int passed to newInstance, as a paged list
 * with pull-to-refresh and adapter-driven load-more. current_page is reset to 1 on refresh and
 * advances only after a non-empty first page or a full later page. Each row can delete its coupon
 * or use it: a coupon_flag of 1 opens the store page in a web view, and any other value opens the
 * coupon's product list. A successful delete reloads page 1 and calls getCouponCount on the
 * hosting activity, so this fragment must be hosted by MyCoupon2Activity.
 */
package com.dorritra.hujumall.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CouponBeen;
import com.dorritra.hujumall.data.been.CouponWrapBeen;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.activity.ActWebviewActivity;
import com.dorritra.hujumall.ui.activity.CouponProductListActivity;
import com.dorritra.hujumall.ui.activity.MyCoupon2Activity;
import com.dorritra.hujumall.ui.adapter.MyCouponAdapter;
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

public class MyCouponFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private MyCouponAdapter couponAdapter;
    /**
     * Reassigned to each response's page of coupons; the full displayed list lives in the adapter.
     */
    private List<CouponBeen> mCouponBeenList = new ArrayList<>();
    /**
     * Overwritten from the arguments in initOperation before first use; it is given to the adapter
     * and sent to the API as a string.
     */
    private int mType = 1;
    private View notDataView;
    private int current_page = 1;
    /**
     * A later page with fewer than 10 rows is treated as the last.
     */
    private int per_page = 10;

    /**
     * The state value is stored under "type", the key initOperation reads back.
     */
    public static MyCouponFragment newInstance(int state) {
        MyCouponFragment fragment = new MyCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initOperation() {
        // Bundle.getInt returns 0 when the key is missing; only newInstance sets it.
        mType = getArguments().getInt("type");
        // Inflated against the RecyclerView's parent only for layout params; the adapter shows it
        // only when page 1 is empty.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.noData)).setText("暂无可用优惠券！");
        mRefreshLayout.setOnRefreshListener(this);
        // Turns off the refresh layout's own load-more so paging runs only through the adapter's
        // load-more.
        mRefreshLayout.setEnableLoadMore(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        couponAdapter = new MyCouponAdapter(mCouponBeenList, mType);
        recyclerview.setAdapter(couponAdapter);
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        // Deletion is keyed by the coupon's log_id, not its list position.
                        delCoupon(couponAdapter.getData().get(position).getLog_id());
                        break;
                    case R.id.use_coupon:
                        CouponBeen couponBeen = couponAdapter.getData().get(position);
                        // A flag of 1 builds the store page URL from mer_code_id; every other
                        // value passes the whole bean to the product list screen.
                        if (couponBeen.getCoupon_flag() == 1) {
                            String url = "https://m.mall.example/shop-" + couponBeen.getMer_code_id();
                            ActWebviewActivity.startActWebviewActivity(mContext, url);
                        } else {
                            CouponProductListActivity.startCouponProductListActivity(mContext, couponBeen);
                        }
                        break;
                }
            }
        });
        couponAdapter.setOnLoadMoreListener(this, recyclerview);
        getCoupon();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_my_coupon;
    }

    /**
     * 优惠券列表
     */
    public void getCoupon() {
        // The type is sent as a string by concatenating with an empty string, e.g. 1 becomes "1".
        HttpHelper.instance().mApi
                .getMyCoupon("" + mType, current_page, per_page)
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
                        // Runs on success and on error, so the dialog and refresh animation end
                        // either way.
                        progressDialog.dismiss();
                        mRefreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<CouponWrapBeen>>() {
                               @Override
                               public void accept(BaseResponse<CouponWrapBeen> cartResponse) throws Exception {
                                   if (cartResponse.isSuccess()) {
                                       // Page 1 replaces the adapter's data, later pages append to
                                       // it.
                                       mCouponBeenList = cartResponse.getData().getData();
                                       if (current_page == 1) {
                                           if (mCouponBeenList.size() > 0) {
                                               couponAdapter.setNewData(mCouponBeenList);
                                               // Stops load-more when the first page does not fill
                                               // the screen, so no extra request fires.
                                               couponAdapter.disableLoadMoreIfNotFullPage();
                                               current_page++;
                                           } else {
                                               // An empty first page still clears old rows, e.g.
                                               // after deleting the last coupon, and shows the
                                               // empty view with current_page left at 1.
                                               couponAdapter.setNewData(mCouponBeenList);
                                               couponAdapter.setEmptyView(notDataView);
                                           }
                                       } else {
                                           // With per_page 10, a page 2 of 6 coupons is appended
                                           // and loading ends with current_page still 2; 10
                                           // coupons complete loading and move it to 3.
                                           if (mCouponBeenList.size() < per_page) {
                                               couponAdapter.addData(mCouponBeenList);
                                               couponAdapter.loadMoreEnd();
                                           } else {
                                               couponAdapter.addData(mCouponBeenList);
                                               couponAdapter.loadMoreComplete();
                                               current_page++;
                                           }
                                       }
                                   } else {
                                       Toast.makeText(mContext, cartResponse.getMsg(), Toast.LENGTH_SHORT).show();
                                       // Only later pages have a load-more footer to mark as
                                       // failed.
                                       if (current_page > 1) {
                                           couponAdapter.loadMoreFail();
                                       }
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                // Shows the raw error message first, then the generic connection
                                // failure text.
                                showMsg(throwable.getMessage());
                                showMsg(getString(R.string.connection_failure));
                                progressDialog.dismiss();
                                if (current_page > 1) {
                                    couponAdapter.loadMoreFail();
                                }
                            }
                        });
    }

    @Override
    public void onLoadMoreRequested() {
        getCoupon();
    }

    /**
     * Also called after a successful delete; disabling load-more keeps a load-more request from
     * running while page 1 reloads.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current_page = 1;
        couponAdapter.setEnableLoadMore(false);
        getCoupon();
    }

    public void delCoupon(String log_id) {
        HttpHelper.instance().mApi
                .deleteCoupon(log_id)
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
                                       // Requires the host to be MyCoupon2Activity, or the cast
                                       // throws; the host then refreshes its own coupon count.
                                       MyCoupon2Activity act = (MyCoupon2Activity) getActivity();
                                       act.getCouponCount();

                                       showMsg("删除成功！");
                                       // Reloads from page 1 so the deleted coupon leaves the
                                       // list.
                                       onRefresh(mRefreshLayout);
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
