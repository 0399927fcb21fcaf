/*
 * Binds product rows for a recommendation list from each ProductBean and the CommoditySku returned
 * by getCommoditySkua. A row shows the first image, review count, praise rate and name, a price
 * computed as selling price minus plum_onsale, and up to three promotion labels. Each convert call
 * rewrites every view it touches because BaseQuickAdapter hands it recycled holders.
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

import java.math.BigDecimal;
import java.util.List;

public class RecommendProductAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public RecommendProductAdapter(@Nullable List<ProductBean> data) {
        super(R.layout.recommend_product_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean productBean) {
        CommoditySku sku = productBean.getCommoditySkua();
        ImageView productImg = helper.getView(R.id.product_img);
        // The default image is used both when sku is null and when it has no image string;
        // otherwise only the first comma-separated URL is loaded with the resize query.
        if (null != sku && !TextUtils.isEmpty(sku.getSku_imgs())) {
            String[] url = sku.getSku_imgs().split(",");
            Glide.with(mContext)
                    .load(url[0] + "?imageView2/0/w/400/h/400")
                    .error(R.mipmap.fangad_default)
                    .into(productImg);
        } else {
            productImg.setImageResource(R.mipmap.fangad_default);
        }

        // A zero count shows a no-reviews placeholder instead of "0" followed by the count suffix.
        if(productBean.getCom_conmment_num() == 0) {
            helper.setText(R.id.comment, "暂无评价");
        } else {
            helper.setText(R.id.comment, productBean.getCom_conmment_num() + "条评价");
        }
        // The difference is shown unformatted, so 88.5 shows as "¥88.5" rather than two
        // decimals.
        helper.setText(R.id.product_price, "¥" + BigDecimal.valueOf(sku.getSku_selling_price()).subtract(BigDecimal.valueOf(sku.getPlum_onsale())).toPlainString())
                .setText(R.id.praise, productBean.getCom_goodnum_probability() + "好评")
                .setText(R.id.product_name, productBean.getCom_name());

        LinearLayout layout = helper.getView(R.id.prom_layout);
        // Clears labels left by the previous product bound to this recycled holder.
        layout.removeAllViews();

        List<ActivityBean> activityBeans = sku.getSkuPromotionList();
        // Limits labels to the first three promotions; a list of five yields labels only for
        // entries 0, 1 and 2.
        for (int i = 0; i < (activityBeans.size() > 3 ? 3 : activityBeans.size()); i++) {
            TextView textView = new TextView(mContext);
            textView.setBackgroundResource(R.drawable.countdown_time_item_yellow_shape);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            textView.setTextColor(Color.WHITE);
            textView.setPadding(3, 0, 3, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(SystemUtil.dp2px(5), 0, 0, 0);
            textView.setLayoutParams(params);
            // Added before its text is set, so an unknown prom_type leaves an empty label that
            // still shows its background.
            layout.addView(textView);

            if (activityBeans.get(i).getProm_type() == 1) {
                //直降
                textView.setText("直降");
            } else if (activityBeans.get(i).getProm_type() == 2) {
                //赠
                textView.setText("赠品");
            } else if (activityBeans.get(i).getProm_type() == 3) {
                //满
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
