/*
 * Binds store product rows from each product's commodity sku: first image, selling price, name,
 * fixed comment texts, a cart button and up to three promotion tags built at bind time. The tag
 * container is emptied on every bind before new tags are added, so a recycled row never keeps
 * another product's tags. Taps on the cart button go to the adapter's child-click listener.
 */
package com.dorritra.hujumall.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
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

/**
 * @description： 门店商品列表适配器
 * -----------------------------------------------------------------
 */

public class StoreProductListAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public StoreProductListAdapter(@Nullable List<ProductBean> data) {
        super(R.layout.store_product_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean productBean) {
        CommoditySku sku = productBean.getCommoditySkua();
        ImageView productImg = helper.getView(R.id.product_img);
        // Only the first of the comma-separated image URLs is loaded, with a fixed size query
        // appended.
        if (!TextUtils.isEmpty(sku.getSku_imgs())) {
            String[] url = sku.getSku_imgs().split(",");
            Glide.with(mContext).load(url[0]+"?imageView2/0/w/400/h/400")
                    .error(R.mipmap.fangad_default)
                    .into(productImg);
        } else {
            // Clears any request or image left in the recycled view by an earlier row.
            Glide.clear(productImg);
        }

        helper.setText(R.id.product_price, "¥"+sku.getSku_selling_price())
                .setText(R.id.comment, "暂无评论")
                .setText(R.id.praise, "暂无好评");


        helper.setText(R.id.product_name, productBean.getCom_name())
                .addOnClickListener(R.id.put_cart);

        LinearLayout layout = helper.getView(R.id.prom_layout);
        // Tags are created on each bind, so the old ones must be removed first or they would pile
        // up across rebinds.
        layout.removeAllViews();

        List<ActivityBean> activityBeans =  sku.getSkuPromotionList();

        // At most three tags are shown: a list of five yields three, and an empty list yields
        // none.
        for (int i = 0; i < (activityBeans.size()>3?3:activityBeans.size()); i++) {
            TextView textView = new TextView(mContext);
            textView.setBackgroundColor(Color.parseColor("#f9860a"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            textView.setTextColor(Color.WHITE);
            textView.setPadding(2, 0, 2, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margin is on the left only, converted from 5 dp, so tags are spaced apart.
            params.setMargins(SystemUtil.dp2px(5), 0, 0, 0);
            textView.setLayoutParams(params);
            layout.addView(textView);
            // Promotion types 1 to 6 each map to a label. Any other type leaves the orange tag
            // without text.
            if (activityBeans.get(i).getProm_type() == 1) {
                textView.setText("直降");
            }else if (activityBeans.get(i).getProm_type() == 2){
                textView.setText("赠品");
            }else if (activityBeans.get(i).getProm_type() == 3){
                textView.setText("满减");
            }else if (activityBeans.get(i).getProm_type() == 4){
                textView.setText("满赠");
            }else if (activityBeans.get(i).getProm_type() == 5){
                textView.setText("套装");
            }else if (activityBeans.get(i).getProm_type() == 6){
                textView.setText("多买");
            }

        }
    }
}
