/*
 * Supplies rows inflated from dialog_specifications_item for a list of strings; convert sets
 * nothing, so each row shows the layout as inflated and the string is never read.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DialogSpecificationsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DialogSpecificationsAdapter(@Nullable List<String> data) {
        super(R.layout.dialog_specifications_item, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, String intelligenceData) {
    }
}
