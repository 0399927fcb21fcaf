/*
 * Binds distance options to rows of the left list in a distance dialog and highlights one of them.
 * The host records the chosen position with setCurrentItem, and convert selects the row whose
 * layout position equals it. The setter does not notify, so the highlight only moves after the
 * host refreshes the adapter.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.DistanceData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DialogDistanceLeftAdapter extends BaseQuickAdapter<DistanceData,BaseViewHolder> {

    /**
     * Row 0 is highlighted before the host picks any row.
     */
    private int currentItem=0;

    public DialogDistanceLeftAdapter(@Nullable List<DistanceData> data) {
        super(R.layout.dialog_distance_left_item, data);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    protected void convert(BaseViewHolder holder, DistanceData distanceData) {
        holder.setText(R.id.text_left, distanceData.getName());

        if(holder.getLayoutPosition()!=currentItem){
            holder.itemView.setSelected(false);
        }else{
            holder.itemView.setSelected(true);
        }

    }
}
