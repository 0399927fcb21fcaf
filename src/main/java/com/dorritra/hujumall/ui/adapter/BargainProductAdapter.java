/*
 * Binds each ProductSha to a product_bargain_item row. It loads the first listed image and shows
 * either the poss_cut price or the free-price view, depending on whether poss_cut parses to zero.
 * It also fills in the name and the struck-through selling price. BaseQuickAdapter calls convert
 * once per bound row, and every view state is set on each call, so recycled rows never keep stale
 * values.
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

public class BargainProductAdapter extends BaseQuickAdapter<ProductSha, BaseViewHolder> {
    public BargainProductAdapter(@Nullable List<ProductSha> data) {
        super(R.layout.product_bargain_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductSha productBean) {
        ImageView productImg = helper.getView(R.id.product_img);
        // A null or empty sku_imgs sets the default mipmap directly. Otherwise only the first
        // comma-separated URL is loaded, with a fixed suffix appended; for example, "a.jpg,b.jpg"
        // loads "a.jpg" plus the suffix, and a failed load falls back to the same default.
        if (!TextUtils.isEmpty(productBean.getSku_imgs())) {
            String[] url = productBean.getSku_imgs().split(",");
            Glide.with(mContext).load(url[0] + "?imageView2/0/w/400/h/400").error(R.mipmap.fangad_default).into(productImg);
        } else
            productImg.setImageResource(R.mipmap.fangad_default);

        // poss_cut is parsed as a float, so "0" and "0.00" both count as zero and hide
        // product_price in favour of free_price. A non-numeric string makes parseFloat throw
        // NumberFormatException.
        if (Float.parseFloat(productBean.getPoss_cut()) == 0) {
            helper.setGone(R.id.product_price, false).setGone(R.id.free_price, true);
        } else {
            helper.setGone(R.id.product_price, true).setGone(R.id.free_price, false);
        }
        // Both price texts are set on every bind, prefixed with "¥", whichever price view is
        // visible.
        helper.setText(R.id.product_name, productBean.getCom_name())
                .setText(R.id.product_price, "¥" + productBean.getPoss_cut())
                .setText(R.id.original_price, "¥" + productBean.getSku_selling_price());

        // Strike-through is added to the other paint flags on this view.
        TextView textv = helper.getView(R.id.original_price);
        textv.getPaint().setFlags(textv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
