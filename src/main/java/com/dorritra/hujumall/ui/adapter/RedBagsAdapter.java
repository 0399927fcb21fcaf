/*
 * Shows red packets as a single-choice list. convert draws each row's checkbox from the bean's
 * selected flag and marks unusable packets with the grey image. setCurrentPos changes those flags
 * for a tapped position and redraws the list, using oldPos so that choosing another packet clears
 * the previous one first. Usage text follows the same use-type and bon_type rules as
 * RedBags2Adapter.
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

public class RedBagsAdapter extends BaseQuickAdapter<RedBagBeen, BaseViewHolder> {

    /**
     * Index into getData() of the last item setCurrentPos selected, or -1 before any selection;
     * deselecting an item leaves it unchanged.
     */
    private int oldPos = -1;

    public RedBagsAdapter(@Nullable List<RedBagBeen> data) {
        super(R.layout.fragment_red_bag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedBagBeen redBagBeen) {
        // The checkbox is set on both branches because a recycled holder may still show the
        // previous packet's state.
        if(redBagBeen.isSlected()) {
            helper.setChecked(R.id.chk_choose, true);
        } else {
            helper.setChecked(R.id.chk_choose, false);
        }
        // An unusable packet gets the grey image and a grey coupon_type background; a usable one
        // gets the bright image and a coloured amount.
        if(redBagBeen.isUnable()) {
            helper.setImageResource(R.id.bag_img, R.mipmap.hongbao_d).setBackgroundColor(R.id.coupon_type, Color.parseColor("#666666"));
        } else {
            helper.setImageResource(R.id.bag_img, R.mipmap.hongbao_l).setTextColor(R.id.amount, Color.parseColor("#FF4800"));
        }

        String descible = "";
        switch (redBagBeen.getBon_use_type()) {
            case "1": {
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

        // The reverse of the display-only list: the checkbox is shown and btn_show hidden, and the
        // time range is joined by a dash.
        helper.setGone(R.id.chk_choose, true)
                .setGone(R.id.btn_show,false)
                .setText(R.id.amount, "¥" + redBagBeen.getLog_bon_money())
                .setText(R.id.limit_time, TimeUtil.getTimeNoSec(redBagBeen.getBon_effect_start())
                + "—" + TimeUtil.getTimeNoSec(redBagBeen.getBon_effect_end()))
                .setText(R.id.use_describe, descible);
    }

    /**
     * Precondition: currentPos and any recorded oldPos must both be valid indices into getData().
     * Trace: from -1, tapping 2 selects item 2 and stores 2; tapping 5 clears 2, selects 5 and
     * stores 5; tapping 5 again deselects it and leaves oldPos at 5.
     */
    public void setCurrentPos(int currentPos) {
        if(oldPos != currentPos) {
            if(oldPos != -1) {
                getData().get(oldPos).setSlected(false);
            }
        }

        if(getData().get(currentPos).isSlected()) {
            getData().get(currentPos).setSlected(false);
        } else {
            getData().get(currentPos).setSlected(true);
            oldPos = currentPos;
        }
        // Rebinds every row so both the cleared and the newly selected checkbox are redrawn.
        notifyDataSetChanged();
    }
}
