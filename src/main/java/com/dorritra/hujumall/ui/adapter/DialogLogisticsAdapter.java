/*
 * Lists express companies by name, one ExpressBeen per row, in a dialog.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.ExpressBeen;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DialogLogisticsAdapter extends BaseQuickAdapter<ExpressBeen,BaseViewHolder> {

    public DialogLogisticsAdapter(@Nullable List<ExpressBeen> data) {
        // The row layout and its reason text view belong to the after-sale reason dialog, so
        // editing that layout changes both lists.
        super(R.layout.dialog_after_sale_reason_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpressBeen expressBeen) {
        holder.setText(R.id.reason,expressBeen.getExp_name());
    }
}
