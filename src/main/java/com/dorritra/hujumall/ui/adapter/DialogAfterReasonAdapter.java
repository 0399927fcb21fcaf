/*
 * Lists dictionary entries as after-sale reason rows in a dialog, showing each entry's name in the
 * reason view; the adapter keeps no selection state.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.DictionaryData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DialogAfterReasonAdapter extends BaseQuickAdapter<DictionaryData,BaseViewHolder> {

    public DialogAfterReasonAdapter(@Nullable List<DictionaryData> data) {
        super(R.layout.dialog_after_sale_reason_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DictionaryData intelligenceData) {
        holder.setText(R.id.reason,intelligenceData.getName());
    }
}
