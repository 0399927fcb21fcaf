/*
 * Shows one SKU per row of the product_sku_item layout. convert sets the name and loads the first
 * listed image or a default. It then prints the discounted price through its own changTVsize,
 * which keeps the integer part full size and shrinks the currency sign and the decimals.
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

public class ProductSkuAdapter extends BaseQuickAdapter<CommoditySku, BaseViewHolder> {

    public ProductSkuAdapter(@Nullable List<CommoditySku> data) {
        super(R.layout.product_sku_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommoditySku sku) {
        helper.setText(R.id.product_name, sku.getCom_name());
        ImageView productImg = helper.getView(R.id.product_img);
        // Only the first comma-separated URL is loaded, with a fixed image-size query and a
        // default picture on failure. An empty field sets the default directly, so recycled rows
        // lose the old image.
        if (!TextUtils.isEmpty(sku.getSku_imgs())) {
            String[] url = sku.getSku_imgs().split(",");
            Glide.with(mContext).load(url[0] + "?imageView2/0/w/400/h/400").error(R.mipmap.fangad_default).into(productImg);
        } else {
            productImg.setImageResource(R.mipmap.fangad_default);
        }
        TextView price = helper.getView(R.id.product_price);
        // The price is the selling price minus plum_onsale to two decimals; for example, 20.0
        // minus 2.5 prints "¥17.50".
        price.setText(changTVsize(String.format("¥%.2f", sku.getSku_selling_price() - sku.getPlum_onsale())));
    }

    /**
     * 改变价格字体大小
     */
    public static SpannableString changTVsize(String value) {
        SpannableString spannableString = new SpannableString(value);
        // The value must contain "¥"; only that single character is drawn at 80% of the text size.
        spannableString.setSpan(new RelativeSizeSpan(0.8f), value.indexOf("¥"), value.indexOf("¥") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // From the first "." to the end, for example ".50", is also drawn at 80%; without a "."
        // only the sign shrinks.
        if (value.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(0.8f), value.indexOf("."), value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
