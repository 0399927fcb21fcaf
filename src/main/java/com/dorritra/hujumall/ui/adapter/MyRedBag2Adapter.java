/*
 * Binds red-packet records into my_red_bag2_item rows that always use the grey "used" styling.
 * Each row shows an amount, a validity range and a usage description derived from the use type and
 * the packet type. Only the "查看" button is wired to the item child click callback.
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

public class MyRedBag2Adapter extends BaseQuickAdapter<RedBagBeen, BaseViewHolder> {
    public MyRedBag2Adapter(@Nullable List<RedBagBeen> data) {
        super(R.layout.my_red_bag2_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedBagBeen redBagBeen) {
        // Every row gets the same used look: the grey icon, grey amount text, and a visible
        // lab_used badge with the yishiyong image.
        helper.setImageResource(R.id.bag_img, R.mipmap.hongbao_d).
                setText(R.id.btn_show, "查看").
                setTextColor(R.id.amount, Color.parseColor("#666666")).
                setGone(R.id.lab_used, true).
                setImageResource(R.id.lab_used, R.mipmap.yishiyong);

        /**
         * 使用类型：1-全场使用、2-限制类目、3-限制品牌、4-限制店铺、5-限制商品
         */
        String descible = "";
        // The use type picks the scope wording, matching the 1 to 5 codes above. Packet type 3
        // also appends the minimum order amount. For example, use type "2" with type 3 and goods
        // money 100 gives "限指定类目使用,订单商品满100元使用". An unknown use type leaves the description empty.
        switch (redBagBeen.getBon_use_type()) {
            case "1":
                if (redBagBeen.getBon_type() == 3) {
                    descible = "全场通用,订单商品满" + redBagBeen.getBon_goods_money()+"元使用";
                } else {
                    descible = "全场通用";
                }
                break;
            case "2":
                if (redBagBeen.getBon_type() == 3) {
                    descible = "限指定类目使用,订单商品满" + redBagBeen.getBon_goods_money()+"元使用";
                } else {
                    descible = "限指定类目使用";
                }
                break;
            case "3":
                if (redBagBeen.getBon_type() == 3) {
                    descible = "限指定品牌使用,订单商品满" + redBagBeen.getBon_goods_money()+"元使用";
                } else {
                    descible = "限指定品牌使用";
                }
                break;
            case "4":
                if (redBagBeen.getBon_type() == 3) {
                    descible = "限指定店铺使用,订单商品满" + redBagBeen.getBon_goods_money()+"元使用";
                } else {
                    descible = "限指定店铺使用";
                }
                break;
            case "5":
                if (redBagBeen.getBon_type() == 3) {
                    descible = "限指定商品使用,订单商品满" + redBagBeen.getBon_goods_money()+"元使用";
                } else {
                    descible = "限指定商品使用";
                }
                break;
        }

        // The validity range is start and end, each formatted by TimeUtil.getTimeNoSec and joined
        // with "-".
        helper.setText(R.id.amount, "¥" + redBagBeen.getLog_bon_money()).
                setText(R.id.limit_time, TimeUtil.getTimeNoSec(redBagBeen.getBon_effect_start()) + "-" + TimeUtil.getTimeNoSec(redBagBeen.getBon_effect_end())).
                setText(R.id.use_describe, descible).
                addOnClickListener(R.id.btn_show);
    }
}
