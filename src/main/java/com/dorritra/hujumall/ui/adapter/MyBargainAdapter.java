/*
 * Binds the user's bargain records to rows. Each row shows the first picture, the name, the
 * bargained price or a free label, SKU property text built from paired comma lists, and a status
 * label. Taps on the detail button go to the adapter's child-click listener.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的砍价
 */
public class MyBargainAdapter extends BaseQuickAdapter<CommoditySku, BaseViewHolder> {
    public MyBargainAdapter(@Nullable List<CommoditySku> data) {
        super(R.layout.my_bargain_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommoditySku commoditySku) {
        ImageView productImg = helper.getView(R.id.product_img);
        // The first URL gets a fixed query string appended; a failed load shows the module_pinpai
        // picture, and an empty list clears the view.
        if (!TextUtils.isEmpty(commoditySku.getSku_imgs())) {
            String[] url = commoditySku.getSku_imgs().split(",");
            Glide.with(mContext).load(url[0] + "?imageView2/0/w/200/h/200").error(R.mipmap.module_pinpai).into(productImg);
        } else {
            Glide.clear(productImg);
        }
        // The cut price must parse as a float. A value equal to zero, such as "0.00", hides the
        // price and shows free_price; anything else shows the price and hides the label.
        if (Float.parseFloat(commoditySku.getLog_cut_price()) == 0) {
            helper.setGone(R.id.product_price, false).setGone(R.id.free_price, true);
        }else {
            helper.setGone(R.id.product_price, true).setGone(R.id.free_price, false);
        }
        helper.setText(R.id.product_name, commoditySku.getCom_name())
                .setText(R.id.product_price, "¥" + commoditySku.getLog_cut_price())
                .addOnClickListener(R.id.bargain_detail);
        // Names and values are comma lists paired by index, e.g. "color,size" and "red,XL" give
        // "color:red size:XL ". A name without a value shows an empty value.
        if (!TextUtils.isEmpty(commoditySku.getSku_property_vname()) && !TextUtils.isEmpty(commoditySku.getSku_property_name())) {
            String[] skuName = commoditySku.getSku_property_name().split(",");
            String[] skuVale = commoditySku.getSku_property_vname().split(",");
            String type = "";
            for (int i = 0; i < skuName.length; i++) {
                type += skuName[i] + ":" + (i < skuVale.length ? skuVale[i] : "") + " ";
            }
            helper.setText(R.id.product_specifications, type);
        } else {
            helper.setText(R.id.product_specifications, "");
        }

        // Statuses "1" to "4" map to in progress, succeeded, failed and ordered. Any other status
        // sets no text, so the label keeps whatever it held before.
        switch (commoditySku.getLog_status()) {
            case "1":
                helper.setText(R.id.bargain_state, "进行中");
                break;
            case "2":
                helper.setText(R.id.bargain_state, "成功");
                break;
            case "3":
                helper.setText(R.id.bargain_state, "失败");
                break;
            case "4":
                helper.setText(R.id.bargain_state, "已下单");
                break;
        }
    }
}
