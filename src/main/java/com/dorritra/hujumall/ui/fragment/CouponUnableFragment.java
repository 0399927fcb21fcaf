/*
 * Shows the coupons passed in through newInstance as a read-only list, with no selection and no
 * confirm button. The list travels through the fragment arguments as a Serializable, is read back
 * in initOperation and handed to Coupon2Adapter. When it is null or empty, an empty-state view is
 * shown in its place.
 */
package com.dorritra.hujumall.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.CouponBeen;
import com.dorritra.hujumall.ui.adapter.Coupon2Adapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponUnableFragment extends BaseFragment {

    @BindView(R.id.btn_confirm_layout)
    LinearLayout confirmLayout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private Coupon2Adapter couponAdapter;
    private List<CouponBeen> mCouponBeenList = new ArrayList<>();
    private View notDataView;

    /**
     * The caller's list must be Serializable, such as an ArrayList, or the cast throws
     * ClassCastException.
     */
    public static CouponUnableFragment newInstance(List<CouponBeen> data) {
        CouponUnableFragment couponUnableFragment = new CouponUnableFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) data);
        couponUnableFragment.setArguments(bundle);
        return couponUnableFragment;
    }

    @Override
    protected void initOperation() {
        // The shared fragment_coupon layout includes a confirm bar, which is hidden here because
        // nothing in this list can be chosen.
        confirmLayout.setVisibility(View.GONE);

        // Inflated against the RecyclerView's parent for layout params only and left unattached
        // until the adapter needs it.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, ((ViewGroup) recyclerview.getParent()), false);
        ImageView img_tips = notDataView.findViewById(R.id.img_tips);
        img_tips.setImageResource(R.mipmap.no_coupon);

        TextView tv_tips = notDataView.findViewById(R.id.noData);
        tv_tips.setText("暂无可用优惠券！");


        // Null when the arguments hold no data entry; the check below then shows the empty view.
        mCouponBeenList = (List<CouponBeen>) getArguments().getSerializable("data");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        couponAdapter = new Coupon2Adapter(mCouponBeenList);
        recyclerview.setAdapter(couponAdapter);

        if (mCouponBeenList == null || mCouponBeenList.size() == 0) {
            couponAdapter.setEmptyView(notDataView);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_coupon;
    }
}
