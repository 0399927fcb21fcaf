/*
 * Binds products into rows drawn from the product's CommoditySku, showing the image, a formatted
 * name, a discounted price and a market price. Rows whose SKU is null get none of these set. A
 * showMarketPrice flag, changed through setShowMarketPrice, decides on every bind whether the
 * market-price line is visible.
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

public class FCodeProductAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    /**
     * Starts false, so the market price stays hidden until the owner turns it on.
     */
    private boolean showMarketPrice = false;

    public FCodeProductAdapter(@Nullable List<ProductBean> data) {
        super(R.layout.f_code_goods_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean productBeen) {
        ImageView productImg = helper.getView(R.id.product_img);
        CommoditySku sku = productBeen.getCommoditySkua();

        if (sku != null) {
            if (!TextUtils.isEmpty(sku.getSku_imgs())) {
                String[] url = sku.getSku_imgs().split(",");
                // The first image URL gets an image-processing query naming width 400 and height
                // 400.
                Glide.with(mContext).load(url[0] + "?imageView2/0/w/400/h/400").error(R.mipmap.fangad_default).into(productImg);
            } else {
                productImg.setImageResource(R.mipmap.fangad_default);
            }
            // The price is selling price minus plum_onsale in BigDecimal, so 99.9 minus 10 prints
            // 89.9 without double rounding noise, and setGone hides the market price while
            // showMarketPrice is false.
            helper.setText(R.id.product_name, String.format(mContext.getString(R.string.f_product_name), productBeen.getCom_name()))
                    .setText(R.id.product_price, "¥" + BigDecimal.valueOf(sku.getSku_selling_price()).subtract(BigDecimal.valueOf(sku.getPlum_onsale())).toPlainString())
                    .setText(R.id.original_price, "商城价:¥" + sku.getSku_market_price()).setGone(R.id.original_price, showMarketPrice);
        }
    }

    public void setShowMarketPrice(boolean showMarketPrice) {
        this.showMarketPrice = showMarketPrice;
        // Rebinding every row applies the new flag to rows already on screen.
        notifyDataSetChanged();
    }
}
