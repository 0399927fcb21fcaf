/*
 * Binds a product SKU to a list row, showing its first picture, a current price beside a
 * struck-through reference price, and its name.
 */
package com.dorritra.hujumall.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CommoditySku_S;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeSeckillAdapter extends BaseQuickAdapter<CommoditySku_S, BaseViewHolder> {
    public HomeSeckillAdapter(@Nullable List<CommoditySku_S> data) {
        super(R.layout.seckill_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommoditySku_S commoditySku) {
        ImageView productImg = helper.getView(R.id.product_img);
        // Only the first URL of the comma list is loaded, with a fixed query string appended; an
        // empty list or a failed load shows the default picture.
        if (!TextUtils.isEmpty(commoditySku.getSku_imgs())) {
            String[] url = commoditySku.getSku_imgs().split(",");
            Glide.with(mContext).load(url[0] + "?imageView2/0/w/200/h/200").error(R.mipmap.fangad_default).into(productImg);
        } else {
            productImg.setImageResource(R.mipmap.fangad_default);
        }
        // Both prices depend on whether the plum price is empty. If it is empty, the row shows the
        // selling price over the struck market price; otherwise it shows the plum price over the
        // struck selling price. For example, plum "59" and selling "79" give ¥59 and a struck ¥79.
        helper.setText(R.id.product_price, String.format("¥%s", TextUtils.isEmpty(commoditySku.getPlum_price()) ? commoditySku.getSku_selling_price(): commoditySku.getPlum_price()))
                .setText(R.id.original_price, "¥" + (TextUtils.isEmpty(commoditySku.getPlum_price()) ? commoditySku.getSku_market_price():  commoditySku.getSku_selling_price()))
                .setText(R.id.product_name, commoditySku.getCom_name());
        TextView orPrice = helper.getView(R.id.original_price);
        orPrice.getPaint().setFlags(orPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
