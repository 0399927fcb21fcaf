/*
 * Lists coupons for one category id, taken from the arguments, in pages of 10, and lets the user
 * open a coupon's details or claim it. initOperation sets up pull to refresh, load more, row
 * spacing and click handling, then shows a loading state and requests page 1. refreshData and
 * loadNext set pageIndex and both call requestData. requestData adds the results to mDataList, the
 * same list the adapter was built with, and then settles the refresh layout and loading helper
 * through updateUi. Claiming a coupon marks it saved in place and redraws only that row.
 */
package com.dorritra.hujumall.ui.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import butterknife.BindView;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.CouponBeen;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.activity.ActWebviewActivity;
import com.dorritra.hujumall.ui.activity.CouponProductListActivity;
import com.dorritra.hujumall.utils.SystemUtil;
import com.dorritra.hujumall.widget.loadingview.LoadingHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class GetCouponFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private CouponAdapter mAdapter;
    /**
     * Shared with the adapter, so rows are cleared and refilled in place rather than replaced, and
     * notifyDataSetChanged then shows them.
     */
    private final List<CouponBeen> mDataList = new ArrayList<>();
    /**
     * 1-based page number, set by refreshData or loadNext before each request and stepped back
     * when a later page fails.
     */
    private int pageIndex;
    private LoadingHelper loadingHelper;
    private String id;

    public GetCouponFragment() {
    }

    public static GetCouponFragment newInstance(String id) {

        Bundle args = new Bundle();
        args.putString("id", id);
        GetCouponFragment fragment = new GetCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initOperation() {
        id = getArguments().getString("id");
        refresh.setOnRefreshListener(refreshLayout -> refreshData());
        refresh.setOnLoadMoreListener(refreshLayout -> loadNext());
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(mAdapter = new CouponAdapter(mDataList));
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {

            // Computed once per decoration rather than on each getItemOffsets call.
            int dp10 = UIUtil.dip2px(getContext(), 10.0);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the first row gets a top margin, so the gap between rows is one 10dp bottom
                // margin rather than two.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = dp10;
                }
                outRect.bottom = dp10;
                outRect.left = dp10;
                outRect.right = dp10;
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CouponBeen couponBeen = mDataList.get(position);
            switch (view.getId()) {
                // A coupon_flag of 1 opens the shop page in a web view, built from mer_code_id;
                // any other value opens the product list for that coupon.
                case R.id.coupon_introduce:
                    //1 店铺后者  0商品券
                    if (couponBeen.getCoupon_flag() == (1)) {
                        // 店铺券
                        String url = "https://m.mall.example/shop-" + couponBeen.getMer_code_id();
                        ActWebviewActivity.startActWebviewActivity(mContext, url);
                    } else {
                        //商品券
                        CouponProductListActivity.startCouponProductListActivity(mContext, couponBeen);
                    }
                    break;
                case R.id.use_coupon:
                    // The progress dialog shows when the claim is subscribed and closes on success
                    // or error, and the server message is shown in both outcomes. On success the
                    // bean is marked saved and only its row is rebound, which disables the button
                    // and changes its text.
                    HttpHelper.instance().mApi.saveCouponFree(couponBeen.getCoupon_id())
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe((d) -> {
                                progressDialog.show();
                            })
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnTerminate(() -> progressDialog.dismiss())
                            .compose(RxLifecycleCompact.bind(this).
                                    disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                            .subscribe((objectBaseResponse) -> {
                                        showMsg(objectBaseResponse.getMsg());
                                        if (objectBaseResponse.isSuccess()) {
                                            couponBeen.setSaved(true);
                                            mAdapter.notifyItemChanged(position);
                                        }
                                    },
                                    (throwable) -> {
                                        throwable.printStackTrace();
                                        showMsg(throwable.getMessage());
                                    });
                    break;
            }
        });
        // The loading state covers the refresh layout until updateUi restores the content, or
        // until requestData shows the empty or error state.
        loadingHelper = LoadingHelper.with(refresh);
        loadingHelper.showLoading();
        refreshData();
    }

    private void updateUi(boolean noMoreData) {
        // Stops whichever indicator is running: loading after loadNext, refreshing after a pull.
        // setNoMoreData(true) then blocks further load more once a short page has arrived.
        if (refresh.isLoading()) {
            refresh.finishLoadMore();
        }
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        refresh.setNoMoreData(noMoreData);
        loadingHelper.restore();
        mAdapter.notifyDataSetChanged();
    }

    private void loadNext() {
        // Advanced before the request; the error handler in requestData steps it back if this page
        // fails.
        pageIndex++;
        requestData();
    }

    private void refreshData() {
        pageIndex = 1;
        requestData();
    }

    private void requestData() {
        HttpHelper.instance().mApi.getCouponListByCateId(id, pageIndex, 10)
                .map(resultResponse -> {
                    if (!resultResponse.isSuccess()) {
                        throw new Exception(resultResponse.getMsg());
                    }
                    return resultResponse.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleCompact.bind(this).
                        disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(
                        list -> {
                            // Page 1 clears the old rows first, so a refresh replaces the list. If
                            // the list is still empty after adding, the empty state is shown.
                            // Otherwise a page of fewer than 10 rows, for example 6, sets
                            // noMoreData.
                            if (pageIndex == 1) {
                                mDataList.clear();
                            }
                            mDataList.addAll(list);
                            if (mDataList.size() == 0) {
                                loadingHelper.showEmpty();
                            } else {
                                updateUi(list.size() < 10);
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            if (pageIndex > 1) {
                                // A failed later page keeps the loaded rows and allows a retry.
                                pageIndex--;
                                refresh.finishLoadMore();
                                showMsg(throwable.getMessage());
                            } else {
                                // A failed first page replaces the content with an error state
                                // that carries the message.
                                loadingHelper.showError(throwable.getMessage());
                            }
                        }
                );
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_get_coupon;
    }

    static class CouponAdapter extends BaseQuickAdapter<CouponBeen, BaseViewHolder> {

        public CouponAdapter(@Nullable List<CouponBeen> data) {
            super(R.layout.item_coupon, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponBeen couponBeen) {
            // Type "1" shows a ¥ amount and the minimum-order rule line (setGone with true keeps
            // it visible). Type "2" shows the discount with a 折 suffix and hides the rule line.
            if ("1".equals(couponBeen.getCoupon_type())) {
                helper.setText(R.id.coupon_amount, "¥" + couponBeen.getCoupon_reduce())
                        .setText(R.id.coupon_rule, "满" + couponBeen.getCoupon_order_price() + "元可用").setGone(R.id.coupon_rule, true);
            } else if ("2".equals(couponBeen.getCoupon_type())) {
                String coupon_discount = couponBeen.getCoupon_discount() + "折";
                SpannableStringBuilder builder = new SpannableStringBuilder(coupon_discount);
                // The span covers only the last character. For example, "8折" has length 2, so
                // index 1 to 2 draws the suffix at 14sp.
                builder.setSpan(new AbsoluteSizeSpan(SystemUtil.sp2px(14)), coupon_discount.length() - 1, coupon_discount.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                helper.setText(R.id.coupon_amount, builder).setGone(R.id.coupon_rule, false);
            }
            // Flag 1 and any other value differ in label text, row background, store text and
            // label color.
            if (couponBeen.getCoupon_flag() == (1)) {
                //店铺券
                helper.setText(R.id.coupon_type, "店铺券").
                        setBackgroundRes(R.id.coupon_detail_ayout, R.mipmap.dp_auan_bg).
                        setText(R.id.coupon_store, couponBeen.getMer_store_name() + "店内全部商品可用").
                        setBackgroundColor(R.id.coupon_type, Color.parseColor("#C09947"));
            } else {
                //商品券
                helper.setText(R.id.coupon_type, "商品券").
                        setBackgroundRes(R.id.coupon_detail_ayout, R.mipmap.spquan_bg).
                        setText(R.id.coupon_store, couponBeen.getMer_store_name() + "店内部分商品可用").
                        setBackgroundColor(R.id.coupon_type, Color.parseColor("#6499F3"));
            }
            // Registering both child views here is what routes their taps to the fragment's item
            // child click listener.
            helper.addOnClickListener(R.id.use_coupon).addOnClickListener(R.id.coupon_introduce);
            // A saved coupon shows a disabled button with the claimed text; an unsaved one shows
            // an enabled claim button.
            helper.getView(R.id.use_coupon).setEnabled(!couponBeen.isSaved());
            helper.setText(R.id.use_coupon, couponBeen.isSaved() ? "已领取" : "立即领取");
        }
    }
}
