/*
 * Renders one settlement record per row: its code, date and type name with fixed prefixes, a
 * status that always reads as settled, and an amount. When sett_ac_type is the string "1", the
 * amount is money with a yuan sign; otherwise it is the integral count with a points suffix.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.Settlement;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExtendRecordAdapter extends BaseQuickAdapter<Settlement, BaseViewHolder> {

    public ExtendRecordAdapter(@Nullable List<Settlement> data) {
        super(R.layout.item_extend_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Settlement settlement) {
        holder.setText(R.id.no, "结算编号：" + settlement.getSett_code())
                .setText(R.id.time, "结算时间：" + settlement.getSett_date())
                .setText(R.id.type, "结算类型：" + settlement.getSett_type_name())
                .setText(R.id.status, "已结算");
        // With the literal on the left, a null type cannot throw and falls to the points branch.
        if ("1".equals(settlement.getSett_ac_type())) {
            holder.setText(R.id.price, "¥" + settlement.getSett_money());
        } else {
            holder.setText(R.id.price, settlement.getSett_integral() + "积分");
        }
    }
}
