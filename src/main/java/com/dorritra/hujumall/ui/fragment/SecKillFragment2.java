/*
 * Shows the SecKillBeen list passed in through the fragment arguments in a vertical RecyclerView,
 * or an empty-state message when that list is missing or empty. newInstance packs the list and a
 * type into a Bundle, and initOperation reads both back and hands them, with this fragment, to a
 * SecKillAdapter2.
 */
package com.dorritra.hujumall.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.SecKillBeen;
import com.dorritra.hujumall.ui.adapter.SecKillAdapter2;
import com.dorritra.hujumall.widget.loadingview.LoadingHelper;

import java.util.ArrayList;
import java.util.List;

public class SecKillFragment2 extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private List<SecKillBeen> mSecKillBeenList;
    private SecKillAdapter2 mSecKillAdapter;
    private int mType;
    private LoadingHelper loadingHelper;

    /**
     * The keys "seckill" and "type" must match the ones read in initOperation; the list goes in as
     * Serializable, which is why it is declared as ArrayList.
     */
    public static SecKillFragment2 newInstance(ArrayList<SecKillBeen> secKillBeenList,int type) {
        SecKillFragment2 fragment = new SecKillFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("seckill",secKillBeenList);
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initOperation() {
        mSecKillBeenList = (List<SecKillBeen>) getArguments().getSerializable("seckill");
        mType = getArguments().getInt("type");
        loadingHelper = LoadingHelper.with(recyclerview);
        // A null list and an empty one are treated the same way.
        if (mSecKillBeenList == null || mSecKillBeenList.size() == 0) {
            loadingHelper.showEmpty("暂无相关秒杀");
        }else {
            loadingHelper.restore();
            // The layout manager and adapter are set only when there is data, so an empty list
            // leaves the RecyclerView with no adapter at all.
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            mSecKillAdapter = new SecKillAdapter2(mSecKillBeenList,mType,this);
            recyclerview.setAdapter(mSecKillAdapter);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_seckill;
    }
}
