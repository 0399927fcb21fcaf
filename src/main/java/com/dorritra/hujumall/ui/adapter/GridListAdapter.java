/*
 * Lays out area names in a three-column grid whose cell width is recomputed from the screen width
 * on every bind.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.AreaBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GridListAdapter extends BaseQuickAdapter<AreaBean, BaseViewHolder> {

    public GridListAdapter(@Nullable List<AreaBean> data) {
        super(R.layout.cp_grid_item_layout, data);
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, AreaBean hotCity) {
        int screenWidth;
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        int indexBarWidth = mContext.getResources().getDimensionPixelSize(R.dimen.cp_index_bar_width);
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.cp_default_padding);
        // Three paddings and the index bar are taken off before dividing by three: 1080 px wide,
        // 30 px padding and a 60 px bar give (1080-30-60-60)/3 = 310, with integer division
        // dropping any remainder.
        int itemWidth = (screenWidth - padding - padding * 2 - indexBarWidth) / 3;
        ViewGroup.LayoutParams lp = holder.getView(R.id.cp_grid_item_layout).getLayoutParams();
        lp.width = itemWidth;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Setting the params again makes the cell lay itself out at the computed width, with
        // height following its content.
        holder.getView(R.id.cp_grid_item_layout).setLayoutParams(lp);

        holder.setText(R.id.cp_gird_item_name, hotCity.getName());

    }
}
