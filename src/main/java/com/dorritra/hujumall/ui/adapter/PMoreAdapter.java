/*
 * Binds menu entries as rows showing a name with its icon drawn on the left, and hides the divider
 * under the last row.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.PDialogData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PMoreAdapter extends BaseQuickAdapter<PDialogData,BaseViewHolder> {


    public PMoreAdapter(@Nullable List<PDialogData> data) {
        super(R.layout.item_indicator_name, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PDialogData dialogData) {
        // Compared against the list size on each bind, so only the final row loses its divider.
        if (helper.getLayoutPosition() == getData().size() - 1){
            helper.setGone(R.id.item_line,false);
        } else {
            helper.setGone(R.id.item_line,true);
        }
        helper.setText(R.id.item_add,dialogData.getName());
        TextView   tv = helper.getView(R.id.item_add);
        // The icon is a drawable resource ID; 0 draws no icon.
        tv.setCompoundDrawablesWithIntrinsicBounds(dialogData.getIcon(),0,0,0);
    }


}
