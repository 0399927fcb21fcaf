/*
 * Lists the RedBagBeen entries that can be used, lets the user pick one and returns the pick to
 * the hosting activity as its result. The list arrives through the arguments bundle built by
 * newInstance. A tap hands the row position to the adapter. The confirm button scans the adapter
 * data for the first entry flagged as selected and finishes the host with it.
 */
package com.dorritra.hujumall.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.RedBagBeen;
import com.dorritra.hujumall.ui.adapter.RedBagsAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RedBagsEnableFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.btn_confirm_layout)
    LinearLayout mBtnConfirmLayout;

    private RedBagsAdapter mRedBagsAdapter;
    private List<RedBagBeen> mRedBagsList = new ArrayList<>();

    private View notDataView;

    /**
     * The list is stored as a Serializable, so the cast throws for a List implementation that
     * isn't one; an ArrayList passes.
     */
    public static RedBagsEnableFragment newInstance(List<RedBagBeen> data) {
        RedBagsEnableFragment fragment = new RedBagsEnableFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",(Serializable)data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initOperation() {
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
        ((ImageView)notDataView.findViewById(R.id.img_tips)).setImageResource(R.mipmap.no_coupon);
        ((TextView)notDataView.findViewById(R.id.noData)).setText("暂无可用红包！");
        // Replaces the initial empty list with the one from the arguments; it may be null, which
        // the empty-view check below covers.
        mRedBagsList = (List<RedBagBeen>) getArguments().getSerializable("data");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRedBagsAdapter = new RedBagsAdapter(mRedBagsList);
        recyclerview.setAdapter(mRedBagsAdapter);
        mRedBagsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the position is handed to the adapter; what the adapter changes there
                // decides what getCurrentRedBag later finds.
                mRedBagsAdapter.setCurrentPos(position);
            }
        });

        // A null or empty list shows the empty view instead of rows.
        if (mRedBagsList==null||mRedBagsList.size()==0){
            mRedBagsAdapter.setEmptyView(notDataView);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_coupon;
    }

    public void changeData(RedBagBeen selectdBsg, boolean checked) {
        // Sets the selection flag directly on the given entry.
        selectdBsg.setSlected(checked);
        for (int i = 0; i < mRedBagsList.size(); i++) {
            RedBagBeen been = mRedBagsList.get(i);
        }
    }

    /**
     * Returns the first entry in adapter order whose selected flag is set, or null if none is;
     * with entries 0 and 2 flagged, it returns entry 0.
     */
    public RedBagBeen getCurrentRedBag() {
        RedBagBeen currentRedBag = null;
        for (int i = 0; i < mRedBagsAdapter.getData().size(); i++) {
            if (mRedBagsAdapter.getData().get(i).isSlected()) {
                currentRedBag = mRedBagsAdapter.getData().get(i);
                break;
            }
        }
        return currentRedBag;
    }

    /**
     * Finishes the host with RESULT_OK and the chosen entry under the key use_redbag, even when
     * nothing is selected and the extra is null; mContext must be an Activity for the casts below.
     */
    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("use_redbag",getCurrentRedBag());
        ((Activity)mContext).setResult(Activity.RESULT_OK,intent);
        ((Activity)mContext).finish();
    }
}
