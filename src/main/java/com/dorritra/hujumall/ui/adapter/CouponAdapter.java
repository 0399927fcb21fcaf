/*
 * Binds coupon records into selectable fragment_coupon_item rows. convert sets the period and
 * store, colours the row by coupon flag, and reflects the record's selected and unable state. It
 * then writes the amount according to the coupon type. Selection lives on each CouponBeen, so a
 * caller moves the check by changing the records' selected state and refreshing the adapter.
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

public class CouponAdapter extends BaseQuickAdapter<CouponBeen, BaseViewHolder> {
    public CouponAdapter(@Nullable List<CouponBeen> data) {
        super(R.layout.fragment_coupon_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBeen couponBeen) {
        helper.setText(R.id.during, TimeUtil.getTime(couponBeen.getCoupon_effect_start()) + "—" + TimeUtil.getTime(couponBeen.getCoupon_effect_end()))
                .setText(R.id.coupon_store, couponBeen.getMer_store_name());
        // Flag 1 uses the dp_auan_bg background with a #C09947 label, and flag 2 uses spquan_bg
        // with #6499F3. Other flags leave the background and label untouched.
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

        // Both branches set the checkbox explicitly, so a recycled row never keeps the check of an
        // earlier record.
        if (couponBeen.isSlected()) {
            helper.setChecked(R.id.chk_choose, true);
        } else {
            helper.setChecked(R.id.chk_choose, false);
        }

        // This comes after the flag styling so that an unable coupon overrides the coloured
        // background and label with unable_bg and grey, whatever its flag.
        if (couponBeen.isUnable()) {
            helper.setBackgroundRes(R.id.coupon_detail_ayout, R.mipmap.unable_bg)
                    .setBackgroundColor(R.id.coupon_type, Color.parseColor("#bbbbbb"));
        }

        // Type "1" shows ¥ plus the reduction, and the threshold line is hidden when the order
        // price is 0.
        if ("1".equals(couponBeen.getCoupon_type())) {
            helper.setText(R.id.coupon_amount, "¥" + couponBeen.getCoupon_reduce())
                    .setText(R.id.coupon_rule, "满" + couponBeen.getCoupon_order_price() + "元可用")
                    .setGone(R.id.coupon_rule, couponBeen.getCoupon_order_price() != 0);
        } else if ("2".equals(couponBeen.getCoupon_type())) {
            String str = couponBeen.getCoupon_discount() + "折";
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            builder.setSpan(new AbsoluteSizeSpan(SystemUtil.sp2px(14)), str.length() - 1, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // For a discount coupon the threshold line is hidden regardless of the order price,
            // unlike the reduction branch.
            helper.setText(R.id.coupon_amount, builder)
                    .setGone(R.id.coupon_rule, false);
        }

    }
}
