/*
 * Binds refund records: the first product image, name, order and service numbers, a fixed label
 * saying the money goes back by the original payment method, and the refund amount with freight
 * included. It also fills the specification line and a state label taken from the apply type.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.RefundRecords;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AfterSaleRefundAdapter extends BaseQuickAdapter<RefundRecords, BaseViewHolder> {

    public AfterSaleRefundAdapter(@Nullable List<RefundRecords> data) {
        super(R.layout.item_after_sale_refund, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundRecords refundRecords) {
        ImageView productImg = helper.getView(R.id.product_img);

        if (!TextUtils.isEmpty(refundRecords.getSku_imgs())) {
            String[] url = refundRecords.getSku_imgs().split(",");
            // Only the first comma-separated URL is loaded, and no error image is set here.
            Glide.with(mContext)
                    .load(url[0])
                    .into(productImg);
        } else {
            Glide.clear(productImg);
        }

        // The amount is getMoney of the two strings printed with two decimals; "12.5" and "5" give
        // ¥17.50.
        helper.setText(R.id.product_name, refundRecords.getCom_name())
                .setText(R.id.order_number, refundRecords.getOrdm_code())
                .setText(R.id.service_no, refundRecords.getAfer_code())
                .setText(R.id.refund_way, "原支付方式返回")
                .setText(R.id.refund_detail, String.format("退款金额：¥%.2f", getMoney(refundRecords.getRef_ser_return_money(), refundRecords.getRef_ser_retrun_freight())));

        //加载规格信息
        if (!TextUtils.isEmpty(refundRecords.getSku_property_name()) && !TextUtils.isEmpty(refundRecords.getSku_property_vname())) {
            // Names with no value at their index get an empty value, and extra values are ignored.
            String[] skuName = refundRecords.getSku_property_name().split(",");
            String[] skuVale = refundRecords.getSku_property_vname().split(",");
            String type = "";
            for (int i = 0; i < skuName.length; i++) {
                type = type + skuName[i] + ":" + (i < skuVale.length ? skuVale[i] : "") + " ";
            }
            helper.setText(R.id.product_specifications, type);
        } else {
            helper.setText(R.id.product_specifications, "");
        }

        //设置状态
        switch (refundRecords.getRef_ser_apply_type()) {
            case "1":
                helper.setText(R.id.service_type, "待审核");
                break;
            case "2":
                helper.setText(R.id.service_type, "已退款");
                break;
            case "3":
                helper.setText(R.id.service_type, "审核不通过");
                break;
            // Other codes set nothing, so a recycled row keeps the label of the record it showed
            // before.
            default:
                break;
        }
    }

    /**
     * Adds refund money and freight, each taken as 0 when null or empty, so "12.5" and "" give
     * 12.5. A non-numeric string makes parseDouble throw NumberFormatException, which is not
     * caught here.
     */
    public double getMoney(String money, String freight) {
        double moneyValue = 0;
        double freightValue = 0;
        if (!TextUtils.isEmpty(money)) {
            moneyValue = Double.parseDouble(money);
        }
        if (!TextUtils.isEmpty(freight)) {
            freightValue = Double.parseDouble(freight);
        }
        return moneyValue + freightValue;
    }
}
