/*
 * Shows, read-only, the RedBagBeen entries passed in through newInstance, using the same coupon
 * layout as the selectable list but with the confirm bar hidden and no tap handling. A null or
 * empty list shows the empty view instead of rows.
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
import com.dorritra.hujumall.data.been.RedBagBeen;
import com.dorritra.hujumall.ui.adapter.RedBags2Adapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RedBagsUnableFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_confirm_layout)
    LinearLayout confirmLayout;

    private RedBags2Adapter mBags2Adapter;
    private List<RedBagBeen> mRedBagsList = new ArrayList<>();

    private View notDataView;

    /**
     * The list is stored as a Serializable, so the passed List must implement that interface or
     * the cast throws.
     */
    public static RedBagsUnableFragment newInstance(List<RedBagBeen> data) {
        RedBagsUnableFragment fragment = new RedBagsUnableFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",(Serializable)data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initOperation() {
        // The shared layout includes a confirm bar; it is hidden because nothing in this list can
        // be chosen.
        confirmLayout.setVisibility(View.GONE);
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
        ((ImageView)notDataView.findViewById(R.id.img_tips)).setImageResource(R.mipmap.no_coupon);
        ((TextView)notDataView.findViewById(R.id.noData)).setText("暂无可用红包！");
        // Read back from the arguments bundle so the list survives fragment recreation; it may be
        // null.
        mRedBagsList = (List<RedBagBeen>) getArguments().getSerializable("data");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mBags2Adapter = new RedBags2Adapter(mRedBagsList);
        recyclerview.setAdapter(mBags2Adapter);
        if (mRedBagsList==null||mRedBagsList.size()==0){
            mBags2Adapter.setEmptyView(notDataView);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_coupon;
    }
}
