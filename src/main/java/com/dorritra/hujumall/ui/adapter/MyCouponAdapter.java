/*
 * Binds coupon rows in one of three styles, fixed for the whole list by the type passed to the
 * constructor. Type 1 is the usable style, with store or product wording and a use button. Types 2
 * and 3 are grayed, hide the use button and show a stamp image (`used` or `overdue`). After the
 * styling, every row gets the validity period, the store name, and either a fixed amount or a
 * discount, depending on the coupon type.
 */
package com.dorritra.hujumall.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CouponBeen;
import com.dorritra.hujumall.utils.SystemUtil;
import com.dorritra.hujumall.utils.TimeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyCouponAdapter extends BaseQuickAdapter<CouponBeen, BaseViewHolder> {
    /**
     * Style selector for the whole list; the constructor always replaces the default of 1. Values
     * other than 1, 2 or 3 apply no style at all.
     */
    private int mType = 1;

    public MyCouponAdapter(@Nullable List<CouponBeen> data, int type) {
        super(R.layout.my_coupon_item, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBeen couponBeen) {
        switch (mType) {
            case 1: {
                // Only flags 1 and 2 set the introduction, the type label and the background.
                // Other flags keep whatever a recycled row showed before.
                if (couponBeen.getCoupon_flag() == 1) {
                    helper.setText(R.id.coupon_introduce, "购买本店铺所有商品可用")
                            .setText(R.id.coupon_type, "店铺券")
                            .setBackgroundRes(R.id.coupon_detail_ayout, R.mipmap.dp_auan_bg)
                            .setBackgroundColor(R.id.coupon_type, Color.parseColor("#C09947"));
                } else if (couponBeen.getCoupon_flag() == 2) {
                    helper.setText(R.id.coupon_introduce, "本店铺指定商品可用")
                            .setText(R.id.coupon_type, "商品券")
                            .setBackgroundRes(R.id.coupon_detail_ayout, R.mipmap.spquan_bg)
                            .setBackgroundColor(R.id.coupon_type, Color.parseColor("#6499F3"));
                }
                // Type 1 resets the text colors and hides the stamp, undoing the gray style a
                // recycled row may carry from another list type.
                helper.setTextColor(R.id.coupon_store, Color.parseColor("#333333"))
                        .setTextColor(R.id.coupon_introduce, Color.parseColor("#666666"))
                        .setGone(R.id.use_coupon, true)
                        .setGone(R.id.overdue, false);
                break;
            }
            case 2: {
                helper.setBackgroundRes(R.id.coupon_detail_ayout, R.mipmap.unable_bg)
                        .setImageResource(R.id.overdue, R.mipmap.used).setBackgroundColor(R.id.coupon_type, Color.parseColor("#bbbbbb"))
                        .setTextColor(R.id.coupon_store, Color.parseColor("#999999"))
                        .setTextColor(R.id.coupon_introduce, Color.parseColor("#999999"));
                helper.setGone(R.id.use_coupon, false).setGone(R.id.overdue, true);
                break;
            }
            case 3: {
                helper.setBackgroundRes(R.id.coupon_detail_ayout, R.mipmap.unable_bg)
                        .setImageResource(R.id.overdue, R.mipmap.overdue).setBackgroundColor(R.id.coupon_type, Color.parseColor("#bbbbbb"))
                        .setTextColor(R.id.coupon_store, Color.parseColor("#999999"))
                        .setTextColor(R.id.coupon_introduce, Color.parseColor("#999999"));
                helper.setGone(R.id.use_coupon, false).setGone(R.id.overdue, true);
                break;
            }
        }
        // Both `use_coupon` and `btn_delete` report through the child-click listener, whatever the
        // style.
        helper.setText(R.id.during, TimeUtil.getTime(couponBeen.getCoupon_effect_start()) + " - " + TimeUtil.getTime(couponBeen.getCoupon_effect_end()))
                .setText(R.id.coupon_store, couponBeen.getMer_store_name())
                .addOnClickListener(R.id.use_coupon).addOnClickListener(R.id.btn_delete);
        // Coupon type "1" is a fixed amount. For a reduction of 10 and a minimum order of 100, it
        // shows "¥10" and "满100元可用"; a minimum of 0 hides the rule line.
        if ("1".equals(couponBeen.getCoupon_type())) {
            helper.setText(R.id.coupon_amount, "¥" + couponBeen.getCoupon_reduce())
                    .setText(R.id.coupon_rule, "满" + couponBeen.getCoupon_order_price() + "元可用")
                    .setGone(R.id.coupon_rule, couponBeen.getCoupon_order_price() == 0 ? false : true);
        } else if ("2".equals(couponBeen.getCoupon_type())) {

            // Coupon type "2" is a discount, e.g. 8.5 becomes "8.5折". Any other coupon type leaves
            // the amount and rule as a recycled row had them.
            String str = couponBeen.getCoupon_discount() + "折";
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SystemUtil.sp2px(14));
            // The size span covers only the last character, so the "折" suffix is drawn at 14 sp
            // while the number keeps the view's own size.
            builder.setSpan(sizeSpan, str.length() - 1, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.coupon_amount, builder).setGone(R.id.coupon_rule, false);
        }
    }
}
