/*
 * Shows each item's text in a single-choice row and marks one row as selected by its position.
 */
package com.dorritra.hujumall.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.IBaseData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressListItemAdapter extends BaseQuickAdapter<IBaseData, BaseViewHolder> {
    private List<IBaseData> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Selected row, compared with the holder's layout position; the start value -1 matches no row,
     * so nothing is selected.
     */
    private int selectPosotion = -1;

    public AddressListItemAdapter(@Nullable List<IBaseData> data) {
        super(R.layout.single_choose_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IBaseData iBaseData) {

        // Both branches set the state because a recycled row may still carry the selection of an
        // earlier item.
        int position = holder.getLayoutPosition();
        if (selectPosotion == position) {
            holder.getView(R.id.value).setSelected(true);
        } else {
            holder.getView(R.id.value).setSelected(false);
        }

        holder.setText(R.id.value, iBaseData.getItemText());
    }

    public int getSelectPosotion() {
        return selectPosotion;
    }

    /**
     * Only stores the index; rows already on screen keep their look until they are bound again,
     * for example after notifyDataSetChanged.
     */
    public void setSelectPosotion(int selectPosotion) {
        this.selectPosotion = selectPosotion;
    }
}
