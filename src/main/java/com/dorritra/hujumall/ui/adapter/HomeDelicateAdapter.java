/*
 * Binds products into rows from the product's CommoditySku, showing the first image, a discounted
 * price and the sales volume. The name is set even when the SKU is null, while the image, price
 * and sales are then left unset.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.ProductBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class HomeDelicateAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {


    public HomeDelicateAdapter(@Nullable List<ProductBean> data) {
        super(R.layout.delicate_goods_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean productBean) {
        CommoditySku sku = productBean.getCommoditySkua();
        if (sku != null) {
            ImageView productImg = helper.getView(R.id.product_img);
            if (!TextUtils.isEmpty(sku.getSku_imgs())) {
                String[] url = sku.getSku_imgs().split(",");
                // The first image URL gets an image-processing query naming width 400 and height
                // 400.
                Glide.with(mContext).load(url[0] + "?imageView2/0/w/400/h/400").error(R.mipmap.fangad_default).into(productImg);
            } else {
                productImg.setImageResource(R.mipmap.fangad_default);
            }
            // The price is selling price minus plum_onsale in BigDecimal, so 99.9 minus 10 prints
            // 89.9 without double rounding noise.
            helper.setText(R.id.product_price, "¥" + BigDecimal.valueOf(sku.getSku_selling_price()).subtract(BigDecimal.valueOf(sku.getPlum_onsale())).toPlainString())
                    .setText(R.id.sales, "销量 " + productBean.getCom_sales_volumea());
        }
        // Set outside the null check, so rows without a SKU still show the product name.
        helper.setText(R.id.product_name, productBean.getCom_name());
    }
}
