/*
 * Binds category entries (CategoryBean.DataBean) to the middle list of a category dialog,
 * highlighting one row. setCurrentItem stores the position and redraws every row. convert marks
 * only the row whose layout position matches as selected, so earlier choices are cleared on each
 * redraw.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DialogKindCentreAdapter extends BaseQuickAdapter<CategoryBean.DataBean,BaseViewHolder> {

    /**
     * The first row starts highlighted.
     */
    private int currentItem=0;

    public DialogKindCentreAdapter(@Nullable List<CategoryBean.DataBean> data) {
        super(R.layout.dialog_kind_centre_item, data);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryBean.DataBean dataBean) {
        holder.setText(R.id.text_centre, dataBean.getCate_name());

        if(holder.getLayoutPosition()!=currentItem){
            holder.itemView.setSelected(false);
        }else{
            holder.itemView.setSelected(true);
        }


    }
}
