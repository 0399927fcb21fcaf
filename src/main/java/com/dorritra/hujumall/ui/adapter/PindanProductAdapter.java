/*
 * Fills one row of the product_pindan_item2 layout per product record: BaseQuickAdapter calls
 * convert for each row it binds. convert loads the first listed image or a default picture, then
 * sets the name, price, menu name and a success-count label.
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

public class PindanProductAdapter extends BaseQuickAdapter<ProductSha, BaseViewHolder> {


    /**
     * The given list is handed to the base class as the row source, with product_pindan_item2 as
     * the row layout.
     */
    public PindanProductAdapter(@Nullable List<ProductSha> data) {
        super(R.layout.product_pindan_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductSha productBean) {
        ImageView productImg = helper.getView(R.id.product_img);
        // Only the first comma-separated URL is loaded, with a fixed image-size query appended; a
        // failed load shows the default picture.
        if (!TextUtils.isEmpty(productBean.getSku_imgs())) {
            String[] url = productBean.getSku_imgs().split(",");
            Glide.with(mContext).load(url[0] + "?imageView2/0/w/400/h/400").error(R.mipmap.fangad_default).into(productImg);
        } else {
            // Setting the default explicitly replaces any picture left in a recycled row.
            productImg.setImageResource(R.mipmap.fangad_default);
        }
        helper.setText(R.id.product_name, productBean.getCom_name())
                .setText(R.id.product_price, "¥" + productBean.getPoss_cut())
                .setText(R.id.pindan_count, productBean.getMeau_name())
                .setText(R.id.completed_count, "已拼单" + productBean.getSuccessCount() + "件");
    }

}
