/*
 * Renders one order row for a referred member: order code, creation time, paid amount and status
 * name with fixed prefixes, plus whether its commission is settled. The commission line and the
 * payment-status line each choose their text from a field value.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.OrderMerBeen;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExtendmemberOrderAdapter extends BaseQuickAdapter<OrderMerBeen, BaseViewHolder> {

    public ExtendmemberOrderAdapter(@Nullable List<OrderMerBeen> data) {
        super(R.layout.item_extend_order, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderMerBeen member) {
        // An ordm_gen_type of "1" reads as settled; any other value, null included, reads as
        // unsettled.
        holder.setText(R.id.order_no, "订单编号：" + member.getOrdm_code())
                .setText(R.id.create_at, "下单时间：" + member.getOrdm_created_at())
                .setText(R.id.status, "1".equals(member.getOrdm_gen_type()) ? "已结算" : "未结算")
                .setText(R.id.pay_money, "实付金额：¥" + member.getOrdm_pay_money())
                .setText(R.id.order_status, "订单状态：" + member.getOrdm_statusname());

        // A sett_ac_type of "1" shows the commission as money; any other value shows it as points.
        if ("1".equals(member.getSett_ac_type())) {
            holder.setText(R.id.commission, "提佣金额：¥" + member.getGen_sett_money());
        } else {
            holder.setText(R.id.commission, "提佣积分：" + member.getGen_sett_integral());
        }

        // Payment states 1 to 4 map to pending, in progress, paid and failed; any other value sets
        // no text on pay_status.
        switch (member.getOrdm_status_pay()) {
            case 1:
                holder.setText(R.id.pay_status, "付款状态：待支付");
                break;
            case 2:
                holder.setText(R.id.pay_status, "付款状态：支付中");
                break;
            case 3:
                holder.setText(R.id.pay_status, "付款状态：已支付");
                break;
            case 4:
                holder.setText(R.id.pay_status, "付款状态：支付失败");
                break;
        }
    }
}
