/*
 * Shows the coupons that can be applied, lets the user tick them and hands the ticked ones back to
 * the hosting activity. The list arrives through newInstance as a fragment argument and is read
 * back in initOperation, which also builds the empty view and the row click handler. A row click
 * flips the tapped coupon's selection through changeData, which marks the other coupons of the
 * same merchant as unable, so a second coupon of that merchant cannot be ticked until the first is
 * cleared. The confirm button collects the selected coupons with getMyCoupon and finishes the
 * activity with them as its result.
 */
package com.dorritra.hujumall.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.CouponBeen;
import com.dorritra.hujumall.ui.adapter.CouponAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponEnableFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.btn_confirm_layout)
    LinearLayout mBtnConfirmLayout;
    private CouponAdapter couponAdapter;
    /**
     * Replaced in initOperation by the list from the arguments, so it can be null from then on if
     * no list was passed.
     */
    private List<CouponBeen> mCouponBeenList = new ArrayList<>();

    private View notDataView;

    /**
     * The caller's list must be Serializable, such as an ArrayList, or the cast throws
     * ClassCastException.
     */
    public static CouponEnableFragment newInstance(List<CouponBeen> data) {
        CouponEnableFragment couponEnableFragment = new CouponEnableFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) data);
        couponEnableFragment.setArguments(bundle);
        return couponEnableFragment;
    }

    @Override
    protected void initOperation() {

        // Inflated against the RecyclerView's parent only for its layout params and not attached;
        // the adapter shows it only when the list is empty.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
        ImageView img_tips = notDataView.findViewById(R.id.img_tips);
        img_tips.setImageResource(R.mipmap.no_coupon);
        TextView tv_tips = notDataView.findViewById(R.id.noData);
        tv_tips.setText("暂无可用优惠券！");

        // The adapter is built on this same list object, so flags changed by changeData show up in
        // the rows after a notify.
        mCouponBeenList = (List<CouponBeen>) getArguments().getSerializable("data");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        couponAdapter = new CouponAdapter(mCouponBeenList);
        recyclerview.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击了 checkbox
                CheckBox checkbox = (CheckBox) couponAdapter.getViewByPosition(recyclerview, position, R.id.chk_choose);
                CouponBeen been = couponAdapter.getData().get(position);
                boolean unable = been.isUnable();
                // A coupon disabled by a selection from the same merchant cannot be chosen until
                // that selection is cleared.
                if (unable) {
                    showMsg("请先取消已勾选的优惠券再进行选择!");
                } else {
                    // The new selection is the inverse of the checkbox state currently shown in
                    // the tapped row.
                    changeData(been, !checkbox.isChecked());
                    // A full refresh is needed because changeData can change the unable flag on
                    // several rows, not just the tapped one.
                    couponAdapter.notifyDataSetChanged();
                }
            }
        });

        // A null argument list is treated the same as an empty one.
        if (mCouponBeenList == null || mCouponBeenList.size() == 0) {
            couponAdapter.setEmptyView(notDataView);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_coupon;
    }


    /**
     * 获得我选中的优惠券
     */
    public List<CouponBeen> getMyCoupon() {
        List<CouponBeen> couponBeens = new ArrayList<>();
        // The null check in the loop condition makes a missing list give an empty result instead
        // of throwing.
        for (int i = 0; mCouponBeenList != null && i < mCouponBeenList.size(); i++) {
            if (mCouponBeenList.get(i).isSlected()) {
                couponBeens.add(mCouponBeenList.get(i));
            }
        }
        return couponBeens;
    }

    /**
     * Sets the flag on the chosen coupon, then gives every other coupon with the same merchant id
     * an unable flag equal to isSelect. Example: coupons A and B from merchant M and C from
     * merchant N; selecting A marks B unable and leaves C alone, and clearing A makes B selectable
     * again.
     */
    public void changeData(CouponBeen selectdCoupon, boolean isSelect) {
        //同商家下 排斥关系
        selectdCoupon.setSlected(isSelect);

        for (int i = 0; i < mCouponBeenList.size(); i++) {
            CouponBeen couponBeen = mCouponBeenList.get(i);
            String couponMerId1 = couponBeen.getCoupon_mer_id();
            String couponMerId = selectdCoupon.getCoupon_mer_id();
            if (couponMerId1.equals(couponMerId)) {//是同一个商家
                if (couponBeen.getCoupon_id() != selectdCoupon.getCoupon_id()) {
                    if (isSelect) {
                        couponBeen.setUnable(true);
                    } else {
                        couponBeen.setUnable(false);
                    }
                }
            }
        }
    }


    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        Intent intent = new Intent();
        // getMyCoupon returns a new ArrayList, so the cast to Serializable holds; mContext must be
        // the hosting Activity for the casts below.
        intent.putExtra("use_coupon",(Serializable)getMyCoupon());
        ((Activity)mContext).setResult(Activity.RESULT_OK,intent);
        ((Activity)mContext).finish();
    }
}
