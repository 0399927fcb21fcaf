/*
 * Binds coupon records to rows of a dialog list, one CouponBeen per row, using the
 * dialog_coupon_item layout. convert fills in the validity period first. It then sets the texts,
 * backgrounds and visibility from the coupon's scope flag and from whether the coupon is already
 * claimed. Last, it formats the amount as either a fixed reduction or a discount. The claim and
 * view-product buttons are registered as child clicks, so the hosting dialog handles them through
 * the adapter's child click listener.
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

public class DialogCouponAdapter extends BaseQuickAdapter<CouponBeen,BaseViewHolder> {


    public DialogCouponAdapter(@Nullable List<CouponBeen> data) {
        super(R.layout.dialog_coupon_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CouponBeen couponBeen) {
        // The period is the start and end times, each formatted by TimeUtil.getTime and joined by
        // " - ".
        holder.setText(R.id.during,TimeUtil.getTime(couponBeen.getCoupon_effect_start())+" - "+ TimeUtil.getTime(couponBeen.getCoupon_effect_end()))
                .addOnClickListener(R.id.get_coupon)
                .addOnClickListener(R.id.view_product)
                .addOnClickListener(R.id.view_product);

        // Flag 1 is a shop-wide coupon and flag 2 a product coupon. Any other flag leaves the
        // scope views as the recycled row last had them.
        if(couponBeen.getCoupon_flag()==1) { //店铺
            holder
                    .setText(R.id.way_use,"购买本店铺所有商品可用")
                    .setText(R.id.coupon_type,"店铺券")
                    .setBackgroundRes(R.id.coupon_detail_ayout,R.mipmap.dp_auan_bg)
                    .setGone(R.id.view_product,false)
                    .setBackgroundColor(R.id.coupon_type, Color.parseColor("#C09947"))
                    .setGone(R.id.view_product,false)
            ;

            // In setGone, true means visible. With has_catch 1 the claim button hides and the
            // claimed mark and period show. Any other value does the reverse, so the period only
            // appears once the coupon is claimed.
            if(couponBeen.getHas_catch()==1) {
                holder.setGone(R.id.get_coupon,false)
                        .setGone(R.id.coupon_catched,true)
                        .setGone(R.id.during,true);
            }else{
                holder.setGone(R.id.get_coupon,true)
                        .setGone(R.id.coupon_catched,false)
                        .setGone(R.id.during,false);
            }

        }else if(couponBeen.getCoupon_flag()==2){ //商品
            holder.setText(R.id.way_use,"本店铺指定商品可用")
                    .setText(R.id.coupon_type,"商品券")
                    .setGone(R.id.view_product,true)
                    .setBackgroundRes(R.id.coupon_detail_ayout,R.mipmap.spquan_bg)
                    .setBackgroundColor(R.id.coupon_type, Color.parseColor("#6499F3"))
            ;

            // The view-product button set visible above is overridden here: it shows only while
            // the coupon is unclaimed, alongside the claim button.
            if(couponBeen.getHas_catch()==1) {
                holder.setGone(R.id.get_coupon,false)
                        .setGone(R.id.coupon_catched,true)
                        .setGone(R.id.view_product,false)
                        .setGone(R.id.during,true);
            }else{
                holder.setGone(R.id.get_coupon,true)
                        .setGone(R.id.coupon_catched,false)
                        .setGone(R.id.view_product,true)
                        .setGone(R.id.during,false);
            }
        }

        // coupon_type is compared as a string. Type "1" is a fixed reduction shown with a yuan
        // sign, plus a threshold line. For example, reduce 10 with order price 99 gives "¥10" and
        // "满99元可用". The threshold line is hidden when the order price is 0.
        if("1".equals(couponBeen.getCoupon_type())){
            holder.setText(R.id.coupon_amount,"¥"+couponBeen.getCoupon_reduce())
                    .setText(R.id.coupon_rule,"满"+couponBeen.getCoupon_order_price()+"元可用")
                    .setGone(R.id.coupon_rule,couponBeen.getCoupon_order_price()==0 ? false : true)
            ;
        }else if("2".equals(couponBeen.getCoupon_type())){

            // Type "2" is a discount with 折 appended. Only that last character, from index
            // length-1 to length, is sized to 14sp, so the number keeps the layout's text size.
            // The threshold line is always hidden for discounts. Any other type leaves the amount
            // views as the recycled row had them.
            String str=couponBeen.getCoupon_discount()+"折";
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(SystemUtil.sp2px(14));
            builder.setSpan(span,str.length()-1,str.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.setText(R.id.coupon_amount, builder)
                    .setGone(R.id.coupon_rule,false);
        }
    }
}
