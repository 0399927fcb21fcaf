/*
 * Lists store categories as a flat mix of parent rows (main categories) and child rows (second
 * categories), with each item's type choosing the layout. Each row view's selected state comes
 * from its model object. Whatever selection a caller stores in the models is therefore what
 * appears after a rebind.
 */
package com.dorritra.hujumall.ui.adapter;

import android.view.View;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.StoreMenuChild;
import com.dorritra.hujumall.data.been.StoreMenuParent;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * @description： 门店管理数据适配器
 * -----------------------------------------------------------------
 */

public class StoreMenuMultiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These must match the item types the entities report. TYPE_PARENT items are cast to
     * StoreMenuParent and TYPE_CHILD items to StoreMenuChild, so a mismatch fails with
     * ClassCastException.
     */
    public static final int TYPE_PARENT = 0;
    public static final int TYPE_CHILD = 1;

    int position;
    boolean hasOpen = false;

    public StoreMenuMultiAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_PARENT, R.layout.store_parent_item);
        addItemType(TYPE_CHILD, R.layout.store_child_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()){
            case TYPE_PARENT:
                holder.getAdapterPosition();

                final StoreMenuParent parent = (StoreMenuParent)item;

                holder.setText(R.id.main_category, parent.getStoreCategory().getCatem_name());

                // Set in both branches because recycled views keep the selected state of the row
                // they showed before.
                if (parent.isSelected()){
                    holder.itemView.setSelected(true);
                }else{
                    holder.itemView.setSelected(false);
                }
                break;

            case TYPE_CHILD:
                holder.getAdapterPosition();

                final StoreMenuChild child = (StoreMenuChild) item;

                if (child.isSelected()){
                    holder.itemView.setSelected(true);
                }else{
                    holder.itemView.setSelected(false);
                }

                holder.setText(R.id.second_category, child.getSecondCategory().getCatem_name());
                // The click only marks this view as selected and does not change
                // child.isSelected(). The next bind of this row therefore sets the view back to
                // the model's state.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.itemView.setSelected(true);
                    }
                });
                break;
        }
    }
}
