/*
 * Binds IntelligenceData type names to rows of a dialog list that has one highlighted row.
 * setCurrentItem stores the position and refreshes the whole list at once. convert then selects
 * the item view whose layout position equals it, so the row layout's selected state shows the
 * choice.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.IntelligenceData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DialogIntelligenceAdapter extends BaseQuickAdapter<IntelligenceData,BaseViewHolder> {

    /**
     * Row 0 is highlighted until the host picks another row.
     */
    private int currentItem=0;

    public DialogIntelligenceAdapter(@Nullable List<IntelligenceData> data) {
        super(R.layout.dialog_intelligence_item, data);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, IntelligenceData intelligenceData) {
        holder.setText(R.id.item_value,intelligenceData.getTypeName());

        if(holder.getLayoutPosition()!=currentItem){
            holder.itemView.setSelected(false);
        }else{
            holder.itemView.setSelected(true);
        }


    }
}
