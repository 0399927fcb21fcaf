/*
 * Binds the innermost category entries (CategoryBean.DataBean.DataListBean) to the right list of a
 * category dialog with one highlighted row. setCurrentItem records the position and redraws all
 * rows. convert then sets the selected state only on the row whose layout position matches.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DialogKindRightAdapter extends BaseQuickAdapter<CategoryBean.DataBean.DataListBean,BaseViewHolder> {

    /**
     * Row 0 is highlighted until the host picks another row.
     */
    private int currentItem=0;

    public DialogKindRightAdapter(@Nullable List<CategoryBean.DataBean.DataListBean> data) {
        super(R.layout.dialog_kind_right_item, data);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryBean.DataBean.DataListBean dataListBean) {
        holder.setText(R.id.text_right, dataListBean.getCate_name());

        if(holder.getLayoutPosition()!=currentItem){
            holder.itemView.setSelected(false);
        }else{
            holder.itemView.setSelected(true);
        }


    }
}
