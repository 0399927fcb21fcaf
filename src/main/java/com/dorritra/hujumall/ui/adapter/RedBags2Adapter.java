/*
 * Shows red packets in a display-only form. The selection checkbox is hidden, the show button is
 * visible and its taps go to the adapter's child-click listener, and the packet image and amount
 * colour are fixed. Each row's usage text comes from the use-type code and, when bon_type is 3,
 * the minimum order amount.
 */
package com.dorritra.hujumall.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.RedBagBeen;
import com.dorritra.hujumall.utils.TimeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RedBags2Adapter extends BaseQuickAdapter<RedBagBeen, BaseViewHolder> {

    public RedBags2Adapter(@Nullable List<RedBagBeen> data) {
        super(R.layout.fragment_red_bag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedBagBeen redBagBeen) {
        // Stays empty when the use type is none of the codes 1 to 5.
        String descible = "";
        switch (redBagBeen.getBon_use_type()) {
            case "1": {
                // bon_type 3 appends a threshold clause; for example use type "1" with goods money
                // 100 gives the store-wide text followed by the clause containing 100.
                if (redBagBeen.getBon_type() == 3) {
                    descible = "全场通用,订单商品满" + redBagBeen.getBon_goods_money() + "元使用";
                } else {
                    descible = "全场通用";
                }
                break;
            }
            case "2": {
                if (redBagBeen.getBon_type() == 3) {
                    descible = "限指定类目使用,订单商品满" + redBagBeen.getBon_goods_money() + "元使用";
                } else {
                    descible = "限指定类目使用";
                }
                break;
            }
            case "3": {
                if (redBagBeen.getBon_type() == 3) {
                    descible = "限指定品牌使用,订单商品满" + redBagBeen.getBon_goods_money() + "元使用";
                } else {
                    descible = "限指定品牌使用";
                }
                break;
            }
            case "4": {
                if (redBagBeen.getBon_type() == 3) {
                    descible = "限指定店铺使用,订单商品满" + redBagBeen.getBon_goods_money() + "元使用";
                } else {
                    descible = "限指定店铺使用";
                }
                break;
            }
            case "5": {
                if (redBagBeen.getBon_type() == 3) {
                    descible = "限指定商品使用,订单商品满" + redBagBeen.getBon_goods_money() + "元使用";
                } else {
                    descible = "限指定商品使用";
                }
                break;
            }
        }

        // setGone takes a visibility flag, so false hides the checkbox and true shows btn_show.
        // The start and end times both pass through TimeUtil.getTimeNoSec and are joined by a
        // hyphen.
        helper.setGone(R.id.chk_choose, false)
                .setGone(R.id.btn_show,true)
                .setImageResource(R.id.bag_img, R.mipmap.hongbao_d)
                .setTextColor(R.id.amount, Color.parseColor("#666666"))
                .setText(R.id.amount, "¥" + redBagBeen.getLog_bon_money())
                .setText(R.id.limit_time, TimeUtil.getTimeNoSec(redBagBeen.getBon_effect_start())
                        + "-" + TimeUtil.getTimeNoSec(redBagBeen.getBon_effect_end()))
                .setText(R.id.use_describe, descible)
                .addOnClickListener(R.id.btn_show);
    }
}
