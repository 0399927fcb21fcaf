/*
 * Binds one review row per ordered item, with fixed point hints. String flags on the item decide
 * which actions are shown: write a review, post photos, view the review or add a follow-up. It
 * then loads the first product image and registers the four buttons for child clicks.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.OrderSubBeen;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class Evaluate2Adapter extends BaseQuickAdapter<OrderSubBeen, BaseViewHolder> {
    public Evaluate2Adapter(@Nullable List<OrderSubBeen> data) {
        super(R.layout.evaluate_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSubBeen moduleBeen) {
        // Each flag counts only when it equals "1"; null or any other value is treated as not
        // done.
        if ("1".equals(moduleBeen.getOrds_is_comment())) {//已评价
            helper.setGone(R.id.evaluate, false)
                    .setGone(R.id.views_evaluation, true);

            if ("1".equals(moduleBeen.getOrds_is_commentimg())) {//已评论晒图
                helper.setGone(R.id.show_pic, false);
                helper.setText(R.id.ev_tips, "");
            } else {//未晒图
                helper.setGone(R.id.show_pic, true);
                helper.setText(R.id.ev_tips, "晒图还可获20积分");
            }

            // This runs after the photo check, so for an item with no follow-up its tip replaces
            // the one set just above.
            if ("1".equals(moduleBeen.getOrds_is_commentaddto())) {//是否追评
                helper.setGone(R.id.append_evaluation, false);
            } else {
                helper.setGone(R.id.append_evaluation, true);
                helper.setText(R.id.ev_tips, "已获20积分");
            }
        } else {
            helper.setGone(R.id.evaluate, true)
                    .setText(R.id.ev_tips, "评价+晒图最多可获40积分")
                    .setGone(R.id.show_pic, false)
                    .setGone(R.id.append_evaluation, false)
                    .setGone(R.id.views_evaluation, false);
        }

        helper.setText(R.id.product_name, moduleBeen.getOrds_com_name());
        ImageView productImg = helper.getView(R.id.product_img);
        if (!TextUtils.isEmpty(moduleBeen.getOrds_sku_imgs())) {
            // Only the first comma-separated URL is used, with query parameters that request a 300
            // by 300 variant.
            String[] url = moduleBeen.getOrds_sku_imgs().split(",");
            Glide.with(mContext).load(url[0] + "?imageView2/0/w/300/h/300")
                    .error(R.mipmap.fangad_default)
                    .into(productImg);
        } else {
            // Clearing stops a reused row from keeping the previous item's picture.
            Glide.clear(productImg);
        }

        // All four are registered on every row; the hidden ones simply cannot be tapped.
        helper.addOnClickListener(R.id.evaluate)
                .addOnClickListener(R.id.show_pic)
                .addOnClickListener(R.id.views_evaluation)
                .addOnClickListener(R.id.append_evaluation);
    }
}
