/*
 * Binds each SKU to a cell of the product_sku_grid_item layout. The binding matches
 * ProductSkuAdapter: the name, the first listed image with a default fallback, and a discounted
 * price styled by its own copy of changTVsize, which shrinks the currency sign and the decimals.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductSkuGridAdapter extends BaseQuickAdapter<CommoditySku, BaseViewHolder> {

    public ProductSkuGridAdapter(@Nullable List<CommoditySku> data) {
        super(R.layout.product_sku_grid_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommoditySku sku) {
        helper.setText(R.id.product_name, sku.getCom_name());
        ImageView productImg = helper.getView(R.id.product_img);
        // An empty image field sets the default picture directly. Otherwise only the first
        // comma-separated URL is loaded with a fixed image-size query, and errors show the
        // default.
        if (!TextUtils.isEmpty(sku.getSku_imgs())) {
            String[] url = sku.getSku_imgs().split(",");
            Glide.with(mContext).load(url[0] + "?imageView2/0/w/400/h/400").error(R.mipmap.fangad_default).into(productImg);
        } else {
            productImg.setImageResource(R.mipmap.fangad_default);
        }
        TextView price = helper.getView(R.id.product_price);
        // Selling price minus plum_onsale, rounded to two places; for example, 100.0 minus 0.0
        // prints "¥100.00", drawn with "¥" and ".00" at 80%.
        price.setText(changTVsize(String.format("¥%.2f", sku.getSku_selling_price() - sku.getPlum_onsale())));
    }

    /**
     * 改变价格字体大小
     */
    public static SpannableString changTVsize(String value) {
        SpannableString spannableString = new SpannableString(value);
        // Requires a "¥" in the value; the one-character span is exclusive at both ends.
        spannableString.setSpan(new RelativeSizeSpan(0.8f), value.indexOf("¥"), value.indexOf("¥") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Shrinks everything from the first "." onward; a value without "." keeps its digits at
        // full size.
        if (value.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(0.8f), value.indexOf("."), value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
