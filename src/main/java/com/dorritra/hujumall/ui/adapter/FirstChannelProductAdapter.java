/*
 * Binds channel products into rows: the first SKU image, the selling price with two decimals, the
 * name, the sales count, and up to three promotion tags built in code. The SKU and its promotion
 * list are read without null checks, so every product must carry both. Recycled rows have their
 * image cleared and their tag strip emptied before refilling.
 */
package com.dorritra.hujumall.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.ActivityBean;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.ProductBean;
import com.dorritra.hujumall.utils.SystemUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FirstChannelProductAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public FirstChannelProductAdapter(@Nullable List<ProductBean> data) {
        super(R.layout.first_channel_goods_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ProductBean productBean) {
        CommoditySku sku = productBean.getCommoditySkua();
        ImageView productImg = helper.getView(R.id.product_img);
        if (!TextUtils.isEmpty(sku.getSku_imgs())) {
            String[] url = sku.getSku_imgs().split(",");
            // The first image URL gets an image-processing query naming width 400 and height 400.
            Glide.with(mContext).load(url[0] + "?imageView2/0/w/400/h/400").error(R.mipmap.fangad_default).into(productImg);
        } else {
            // Clearing stops a recycled row from showing the previous product's image.
            Glide.clear(productImg);
        }
        // %.2f keeps two places, so a price of 12.5 prints as ¥12.50.
        helper.setText(R.id.product_price, String.format("¥%.2f", sku.getSku_selling_price()))
                .setText(R.id.product_name, productBean.getCom_name())
                .setText(R.id.sold_number, productBean.getCom_sales_volume());

        // Show at most three promotion tags
        LinearLayout layout = helper.getView(R.id.prom_layout);
        // Tags from the previous product bound to this row must go first, or they would pile up.
        layout.removeAllViews();
        List<ActivityBean> activityBeans = sku.getSkuPromotionList();
        // With five promotions, size becomes 3, so only the first three become tags.
        int size = activityBeans.size() > 3 ? 3 : activityBeans.size();
        for (int i = 0; i < size; i++) {
            TextView textView = new TextView(mContext);
            textView.setBackgroundResource(R.drawable.countdown_time_item_yellow_shape);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            textView.setTextColor(Color.WHITE);
            // This padding is in raw pixels, while the margin below is converted from dp.
            textView.setPadding(3, 0, 3, 0);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setMargins(SystemUtil.dp2px(5), 0, 0, 0);
            textView.setLayoutParams(param);
            layout.addView(textView);
            // Promotion types 1 to 6 each get a fixed label; any other type still adds a tag view,
            // left without text.
            if (activityBeans.get(i).getProm_type() == 1) {
                textView.setText("直降");
            } else if (activityBeans.get(i).getProm_type() == 2) {
                textView.setText("赠品");
            } else if (activityBeans.get(i).getProm_type() == 3) {
                textView.setText("满减");
            } else if (activityBeans.get(i).getProm_type() == 4) {
                textView.setText("满赠");
            } else if (activityBeans.get(i).getProm_type() == 5) {
                textView.setText("套装");
            } else if (activityBeans.get(i).getProm_type() == 6) {
                textView.setText("多买");
            }
        }
    }
}
