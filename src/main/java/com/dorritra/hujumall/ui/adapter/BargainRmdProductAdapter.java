/*
 * Renders ProductSha rows exactly as BargainProductAdapter does, into the same
 * product_bargain_item layout. It loads the first image and switches between the poss_cut price
 * and the free-price view when poss_cut is zero. It also shows the name and the struck-through
 * selling price.
 */
package com.dorritra.hujumall.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.ProductSha;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BargainRmdProductAdapter extends BaseQuickAdapter<ProductSha, BaseViewHolder> {
    public BargainRmdProductAdapter(@Nullable List<ProductSha> data) {
        super(R.layout.product_bargain_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductSha productBean) {
        ImageView productImg = helper.getView(R.id.product_img);
        // Only the first entry of the comma-separated sku_imgs is loaded, with a fixed query
        // suffix appended. A null or empty value, or a failed load, shows the default mipmap
        // instead.
        if (!TextUtils.isEmpty(productBean.getSku_imgs())) {
            String[] url = productBean.getSku_imgs().split(",");
            Glide.with(mContext).load(url[0] + "?imageView2/0/w/400/h/400").error(R.mipmap.fangad_default).into(productImg);
        } else
            productImg.setImageResource(R.mipmap.fangad_default);

        // setGone(id, true) makes a view visible and setGone(id, false) hides it. A poss_cut of
        // "0.0" therefore shows free_price and hides product_price. Any non-numeric poss_cut
        // throws from parseFloat.
        if (Float.parseFloat(productBean.getPoss_cut()) == 0) {
            helper.setGone(R.id.product_price, false).setGone(R.id.free_price, true);
        } else {
            helper.setGone(R.id.product_price, true).setGone(R.id.free_price, false);
        }
        // Both price views receive text on every bind, even the hidden one, and both use the "¥"
        // prefix.
        helper.setText(R.id.product_name, productBean.getCom_name())
                .setText(R.id.product_price, "¥" + productBean.getPoss_cut())
                .setText(R.id.original_price, "¥" + productBean.getSku_selling_price());

        // The original price is struck through; the paint's other flags are kept.
        TextView textv = helper.getView(R.id.original_price);
        textv.getPaint().setFlags(textv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
