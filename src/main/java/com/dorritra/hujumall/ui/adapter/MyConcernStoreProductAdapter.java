/*
 * Binds one cell of a store's horizontal product strip. The cell is either a product, showing its
 * first image and selling price, or the sentinel entry flagged with `isMoreBtn`, which shows only
 * the "more" button.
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

public class MyConcernStoreProductAdapter extends BaseQuickAdapter<CommoditySku, BaseViewHolder> {
    public MyConcernStoreProductAdapter(@Nullable List<CommoditySku> data) {
        super(R.layout.conren_store_product_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommoditySku commoditySku) {
        ImageView productImg = helper.getView(R.id.product_img);
        // Without images the image is cleared, so a recycled row drops what it showed.
        if (!TextUtils.isEmpty(commoditySku.getSku_imgs())) {
            // Only the first comma-separated URL is loaded.
            String[] url = commoditySku.getSku_imgs().split(",");
            Glide.with(mContext).load(url[0]).error(R.mipmap.fangad_default).into(productImg);
        } else {
            Glide.clear(productImg);
        }
        helper.setText(R.id.product_price, "¥" + commoditySku.getSku_selling_price());

        // The sentinel uses `setVisible(false)`, which makes the image and price INVISIBLE rather
        // than GONE, so they keep their space. `btn_more` is shown only for the sentinel; a
        // recycled cell resets all three views in the else branch.
        if (commoditySku.isMoreBtn()) {
            helper.setVisible(R.id.product_img, false).setVisible(R.id.price_layout, false).setGone(R.id.btn_more, true);
        } else {
            helper.setVisible(R.id.product_img, true).setVisible(R.id.price_layout, true).setGone(R.id.btn_more, false);
        }
    }
}
