package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.IBaseData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description： 单选列表通用数据适配器
 * -----------------------------------------------------------------
 */

public class SingleCommDialogAdapter extends BaseQuickAdapter<IBaseData, BaseViewHolder> {

    private String mId = "";

    private int mPosition = -1;

    public SingleCommDialogAdapter(@Nullable List<IBaseData> data) {
        super(R.layout.dialog_comm_single_choice_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IBaseData iBaseData) {
        helper.setText(R.id.title, iBaseData.getItemText());
        // Both checks set the same checkbox. The last check runs last, so its result is what
        // the row shows; it uses the id only while no position has been selected.
        if (mPosition == helper.getLayoutPosition()) {
            helper.setChecked(R.id.chk_choice, true);
        } else {
            helper.setChecked(R.id.chk_choice, false);
        }

        // getItemId() must not be null here, or equals throws.
        if (mPosition == -1 ? iBaseData.getItemId().equals(mId) : mPosition == helper.getLayoutPosition()) {
            helper.setChecked(R.id.chk_choice, true);
        }else {
            helper.setChecked(R.id.chk_choice, false);
        }

    }

    /**
     * Each setter refreshes the whole list so every row recomputes its checked state.
     */
    public void setDefaultItem(String id) {
        mId = id;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

}
