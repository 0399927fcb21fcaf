/*
 * Binds distance options to rows of the right list in a distance dialog and highlights the row at
 * currentItem. convert compares each row's layout position against that field. setCurrentItem only
 * stores the value, so the host must refresh the adapter for the highlight to move.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.DistanceData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DialogDistanceRightAdapter extends BaseQuickAdapter<DistanceData,BaseViewHolder> {

    /**
     * Layout positions are never negative, so -1 leaves every row unselected until a choice is
     * made.
     */
    private int currentItem=-1;

    public DialogDistanceRightAdapter(@Nullable List<DistanceData> data) {
        super(R.layout.dialog_distance_right_item, data);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    protected void convert(BaseViewHolder holder, DistanceData distanceData) {
        holder.setText(R.id.text_right, distanceData.getName());

        if(currentItem==holder.getLayoutPosition()){
            holder.itemView.setSelected(true);
        }else{
            holder.itemView.setSelected(false);
        }

    }
}
