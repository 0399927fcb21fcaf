/*
 * Binds red-packet records into swipeable my_red_bag_item rows. A type fixed at construction
 * chooses the styling: active, used or expired. The usage description is built from the use type
 * and the packet type, the same way as in the used-only adapter. Both the show button and the
 * delete button report taps through the item child click callback.
 */
package com.dorritra.hujumall.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.RedBagBeen;
import com.dorritra.hujumall.utils.TimeUtil;
import com.dorritra.hujumall.widget.EasySwipeMenuLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyRedBagAdapter extends BaseQuickAdapter<RedBagBeen, BaseViewHolder> {
    /**
     * Set only by the constructor and never changed afterwards, so every row of one adapter shares
     * the same style branch.
     */
    private int mType = 1;

    public MyRedBagAdapter(@Nullable List<RedBagBeen> data, int type) {
        super(R.layout.my_red_bag_item, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedBagBeen redBagBeen) {

        // Type 1 gives the active look, with orange amount and button text and the badge hidden.
        // Type 2 gives the grey look with the yishiyong badge. Type 3 gives the grey look with the
        // yiguoqi badge. Any other type skips styling entirely and leaves the layout's defaults.
        switch (mType) {
            case 1:
                helper.setImageResource(R.id.bag_img, R.mipmap.hongbao_l).
                        setText(R.id.btn_show, "去使用").
                        setTextColor(R.id.amount, Color.parseColor("#FF4800")).
                        setTextColor(R.id.btn_show, Color.parseColor("#FF4800")).
                        setGone(R.id.lab_used, false);
                break;
            case 2:
                helper.setImageResource(R.id.bag_img, R.mipmap.hongbao_d).
                        setText(R.id.btn_show, "查看").
                        setTextColor(R.id.amount, Color.parseColor("#666666")).
                        setGone(R.id.lab_used, true).
                        setImageResource(R.id.lab_used, R.mipmap.yishiyong);

                // Right swipe is turned off only for used packets. Because mType never changes
                // within one adapter, a recycled row never needs it turned back on.
                EasySwipeMenuLayout swipeMenuLayout = helper.getView(R.id.es);
                swipeMenuLayout.setCanRightSwipe(false);
                break;
            case 3:
                helper.setImageResource(R.id.bag_img, R.mipmap.hongbao_d).
                        setText(R.id.btn_show, "查看").
                        setTextColor(R.id.amount, Color.parseColor("#666666")).
                        setGone(R.id.lab_used, true).
                        setImageResource(R.id.lab_used, R.mipmap.yiguoqi);
                break;
        }

        /**
         * 使用类型：1-全场使用、2-限制类目、3-限制品牌、4-限制店铺、5-限制商品
         */
        String descible = "";
        // Packet type 3 adds the "满…元使用" minimum-spend clause after the scope text. For example,
        // use type "4" with goods money 50 gives "限指定店铺使用,订单商品满50元使用". Any other use type leaves
        // the text empty.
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

        // btn_delete sits in the swipe menu, and its tap goes through the same child click
        // callback as btn_show.
        helper.setText(R.id.amount, "¥" + redBagBeen.getLog_bon_money()).
                setText(R.id.limit_time, TimeUtil.getTimeNoSec(redBagBeen.getBon_effect_start()) + "-" + TimeUtil.getTimeNoSec(redBagBeen.getBon_effect_end())).
                setText(R.id.use_describe, descible).
                addOnClickListener(R.id.btn_show).
                addOnClickListener(R.id.btn_delete);
    }
}
