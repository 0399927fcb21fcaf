/*
 * Lists cancel-order reasons with a single selection, held in the adapter as a row position.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.DictionaryData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DialogCancelOrderAdapter extends BaseQuickAdapter<DictionaryData, BaseViewHolder> {

    /**
     * -1 means nothing is selected, so no row is checked until setSelectPosition is called.
     */
    private int selectPosition = -1;
    public DialogCancelOrderAdapter(@Nullable List<DictionaryData> data) {
        super(R.layout.dialog_cancel_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DictionaryData reason) {
        holder.setText(R.id.chk_reason, reason.getName());
        if (selectPosition == holder.getLayoutPosition()) {
            holder.setChecked(R.id.chk_reason, true);
        } else {
            holder.setChecked(R.id.chk_reason, false);
        }
    }


    /**
     * Rebinds every row so the newly chosen position is checked and the previously chosen one is
     * unchecked.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }
}
