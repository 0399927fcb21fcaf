/*
 * Binds one points-change record to a list row, showing the change description, its time, and the
 * amount with a sign and colour chosen by the record type.
 */
package com.dorritra.hujumall.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.IntegralBeen;
import com.dorritra.hujumall.utils.TimeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 积分明细
 */
public class IntegralDetailAdapter extends BaseQuickAdapter<IntegralBeen, BaseViewHolder> {
    public IntegralDetailAdapter(@Nullable List<IntegralBeen> data) {
        super(R.layout.integral_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBeen integralBeen) {
        helper.setText(R.id.get_way, integralBeen.getIre_change_explain())
                .setText(R.id.get_time, TimeUtil.getTimeNoSec(integralBeen.getIre_created_at()));
        // Only type "1" gets a plus sign and the first colour; any other type, null included, gets
        // a minus sign and the second colour. For example, type "1" with change "20" shows +20.
        if ("1".equals(integralBeen.getIre_type())) {
            helper.setText(R.id.amount, "+" + integralBeen.getIre_change()).setTextColor(R.id.amount, Color.parseColor("#FF4800"));
        }else {
            helper.setText(R.id.amount, "-" + integralBeen.getIre_change()).setTextColor(R.id.amount, Color.parseColor("#999999"));
        }
    }

}
