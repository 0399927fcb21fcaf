/*
 * Shows one level's choices as a single-select RecyclerView list, with its data and level taken
 * from its arguments. A tap highlights the row and reports the level, position and item to the
 * AddressChangedListener. It reads selectState from its parent AddressDialogFragment to restore
 * the highlight, so it must be hosted as that fragment's child.
 */
package com.dorritra.hujumall.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.IBaseData;
import com.dorritra.hujumall.ui.adapter.AddressListItemAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressDialogItemFragment extends BaseFragment {
    @BindView(R.id.lv_popu)
    RecyclerView mLvPopu;
    private View rootView;
    private int mLevel;
    private List<IBaseData> mDataList;
    private AddressChangedListener mListener;
    AddressListItemAdapter addressListItemAdapter;

    public static AddressDialogItemFragment newInstance(List<IBaseData> dataList, int level) {
        AddressDialogItemFragment fragment = new AddressDialogItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) dataList);
        bundle.putInt("level", level);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initOperation() {
        Bundle bundle = getArguments();
        mDataList = (List<IBaseData>) bundle.getSerializable("data");
        mLevel = bundle.getInt("level");

        // A missing list becomes empty, so the adapter and the click handler never see null.
        if (mDataList == null)
            mDataList = new ArrayList<>();

        /**
         * 地址列表单选
         */

        HashMap<Integer, Integer> map = ((AddressDialogFragment) getParentFragment()).selectState;
        // A null position means nothing has been picked at this level yet, so no row is
        // highlighted.
        Integer pos = map.get(mLevel);
        mLvPopu.setLayoutManager(new LinearLayoutManager(mContext));
        addressListItemAdapter = new AddressListItemAdapter(mDataList);
        if (pos != null) {
            addressListItemAdapter.setSelectPosotion(pos);
        }
        mLvPopu.setAdapter(addressListItemAdapter);

        addressListItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                addressListItemAdapter.setSelectPosotion(position);
                // A full refresh redraws the previously highlighted row too; the listener may then
                // add a page or close the dialog.
                addressListItemAdapter.notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onAddressChange(mLevel, position, mDataList.get(position));
                }
            }
        });

    }

    @Override
    public int bindLayout() {
        return R.layout.address_choose__item;
    }


    public void setAddressChangedListener(AddressChangedListener listener) {
        mListener = listener;
    }

    public interface AddressChangedListener {
        void onAddressChange(int level, int postion, IBaseData data);
    }
}
