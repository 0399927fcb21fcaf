/*
 * Binds each coupon record into a fragment_coupon_item row drawn in a fixed grey style, with the
 * selection checkbox hidden. convert fills in the validity period and store name. It then picks
 * the description text and label from the coupon flag, and the amount and threshold text from the
 * coupon type. The adapter keeps no state of its own, so each row depends only on its own record.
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

public class Coupon2Adapter extends BaseQuickAdapter<CouponBeen, BaseViewHolder> {
    public Coupon2Adapter(@Nullable List<CouponBeen> data) {
        super(R.layout.fragment_coupon_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBeen couponBeen) {
        // Both validity ends are formatted by TimeUtil.getTime and joined with a dash. setGone
        // with false hides chk_choose, so these rows offer no selection.
        helper.setText(R.id.during, TimeUtil.getTime(couponBeen.getCoupon_effect_start()) + "—" + TimeUtil.getTime(couponBeen.getCoupon_effect_end()))
                .setText(R.id.coupon_store, couponBeen.getMer_store_name())
                .setGone(R.id.chk_choose, false);

        // Flag 1 and flag 2 differ only in their texts; both get the unable_bg background and the
        // #bbbbbb label. Any other flag leaves these views untouched.
        if (couponBeen.getCoupon_flag() == 1) {
            helper.setText(R.id.coupon_introduce, "购买本店铺所有商品可用")
                    .setText(R.id.coupon_type, "店铺券")
                    .setBackgroundRes(R.id.coupon_detail_ayout, R.mipmap.unable_bg)
                    .setBackgroundColor(R.id.coupon_type, Color.parseColor("#bbbbbb"));
        } else if (couponBeen.getCoupon_flag() == 2) {
            helper.setText(R.id.coupon_introduce, "本店铺指定商品可用")
                    .setText(R.id.coupon_type, "商品券")
                    .setBackgroundRes(R.id.coupon_detail_ayout, R.mipmap.unable_bg)
                    .setBackgroundColor(R.id.coupon_type, Color.parseColor("#bbbbbb"));
        }
        // Type "1" shows a fixed reduction prefixed with ¥. The threshold line is shown only when
        // the order price is non-zero, so a threshold of 0 hides it.
        if ("1".equals(couponBeen.getCoupon_type())) {
            helper.setText(R.id.coupon_amount, "¥" + couponBeen.getCoupon_reduce())
                    .setText(R.id.coupon_rule, "满" + couponBeen.getCoupon_order_price() + "元可用")
                    .setGone(R.id.coupon_rule, couponBeen.getCoupon_order_price() != 0);
        } else if ("2".equals(couponBeen.getCoupon_type())) {
            // Type "2" shows a discount followed by the 折 suffix. The threshold line is set here,
            // but its visibility is not changed.
            String str = couponBeen.getCoupon_discount() + "折";
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            // The span covers only the last character, the suffix. For "8.5折" (length 4) it covers
            // index 3 to 4 and sets that character to 14sp converted to pixels.
            builder.setSpan(new AbsoluteSizeSpan(SystemUtil.sp2px(14)), str.length() - 1, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.coupon_amount, builder)
                    .setText(R.id.coupon_rule, "满" + couponBeen.getCoupon_order_price() + "元可用");
        }
    }
}
