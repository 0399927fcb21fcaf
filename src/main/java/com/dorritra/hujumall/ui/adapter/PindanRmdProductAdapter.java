/*
 * Fills each row of the product_pindan_item layout from a product record as BaseQuickAdapter binds
 * it. Image, name, price and menu name are bound as in PindanProductAdapter. The last two texts
 * show the comment count and the good-review value; a stored 98 reads "98%好评".
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.ProductSha;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PindanRmdProductAdapter extends BaseQuickAdapter<ProductSha, BaseViewHolder> {


    public PindanRmdProductAdapter(@Nullable List<ProductSha> data) {
        super(R.layout.product_pindan_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductSha productBean) {
        ImageView productImg = helper.getView(R.id.product_img);
        // An empty image field sets the default picture directly, so a recycled row does not keep
        // the previous product's image.
        if (!TextUtils.isEmpty(productBean.getSku_imgs())) {
            String[] url = productBean.getSku_imgs().split(",");
            // Only the first of the comma-separated URLs is used, with a fixed image-size query
            // appended; load errors fall back to the default.
            Glide.with(mContext).load(url[0] + "?imageView2/0/w/400/h/400").error(R.mipmap.fangad_default).into(productImg);
        } else {
            productImg.setImageResource(R.mipmap.fangad_default);
        }
        helper.setText(R.id.product_name, productBean.getCom_name())
                .setText(R.id.product_price, "¥" + productBean.getPoss_cut())
                .setText(R.id.pindan_count, productBean.getMeau_name())
                .setText(R.id.comment, productBean.getSku_conmment_num() + "条评价")
                .setText(R.id.praise, productBean.getSku_conmment_goodnum() + "%好评");
    }

}
