/*
 * Binds top-level CategoryBean entries to the left list of a category dialog, highlighting one
 * row. setCurrentItem stores the position and calls notifyDataSetChanged, so every row is rebound.
 * convert selects only the row whose layout position equals the stored value.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DialogKindLeftAdapter extends BaseQuickAdapter<CategoryBean,BaseViewHolder> {

    /**
     * -1 matches no layout position, so nothing is highlighted until the host sets one.
     */
    private int currentItem=-1;

    public DialogKindLeftAdapter(@Nullable List<CategoryBean> data) {
        super(R.layout.dialog_kind_left_item, data);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryBean categoryBean) {
        holder.setText(R.id.text_left, categoryBean.getCate_name());

        if(holder.getLayoutPosition()!=currentItem){
            holder.itemView.setSelected(false);
        }else{
            holder.itemView.setSelected(true);
        }


    }
}
