/*
 * Binds CommoditySku items into promotion_product_item rows showing the first image, comment
 * count, praise rate, discounted price, name and up to three promotion tags. The put_cart view is
 * registered as a child click, so the hosting screen receives its taps through the adapter's
 * item-child-click listener. changTVsize is a public static helper that shrinks the ¥ sign and the
 * decimal part of a price string, and it can be used outside the adapter.
 */
package com.dorritra.hujumall.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.ActivityBean;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.utils.SystemUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponProductAdapter extends BaseQuickAdapter<CommoditySku, BaseViewHolder> {
    public CouponProductAdapter(@Nullable List<CommoditySku> data) {
        super(R.layout.promotion_product_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommoditySku productBean) {
        ImageView productImg = helper.getView(R.id.product_img);
        // sku_imgs is comma-separated and only the first URL is loaded, with a 400x400 resize
        // query appended. An empty value clears the image.
        if (!TextUtils.isEmpty(productBean.getSku_imgs())) {
            String[] url = productBean.getSku_imgs().split(",");
            Glide.with(mContext).load(url[0] + "?imageView2/0/w/400/h/400").error(R.mipmap.fangad_default).into(productImg);
        } else {
            // Clearing is needed because the ImageView is recycled and would otherwise keep
            // showing the previous product's picture.
            Glide.clear(productImg);
        }
        helper.setText(R.id.comment, productBean.getConmment_countsum() + "条评价");
        helper.setText(R.id.praise, productBean.getCom_goodnum_probability() + "好评");

        TextView price = helper.getView(R.id.product_price);
        // The shown price is the selling price minus plum_onsale, formatted to two decimals. For
        // example, 99.9 and 10 give "¥89.90", which changTVsize then styles.
        price.setText(changTVsize(String.format("¥%.2f", productBean.getSku_selling_price() - productBean.getPlum_onsale())));
        // addOnClickListener routes taps on put_cart to the adapter's child-click callback rather
        // than to a listener set here.
        helper.setText(R.id.product_name, productBean.getCom_name()).addOnClickListener(R.id.put_cart);
        LinearLayout layout = helper.getView(R.id.prom_layout);
        // Tags are created on every bind, so the container is emptied first. Without this, a
        // recycled row would accumulate tags from earlier products.
        layout.removeAllViews();
        List<ActivityBean> activityBeans = productBean.getSkuPromotionList();
        if (activityBeans != null) {
            // The loop stops at three tags even when more promotions exist, so a list of 5 yields
            // 3 tags.
            for (int i = 0; i < (activityBeans.size() > 3 ? 3 : activityBeans.size()); i++) {
                TextView textView = new TextView(mContext);
                textView.setBackgroundColor(Color.parseColor("#f9860a"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                textView.setTextColor(Color.WHITE);
                // The padding here is in raw pixels, while the left margin below is converted from
                // 5dp.
                textView.setPadding(2, 0, 2, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(SystemUtil.dp2px(5), 0, 0, 0);
                textView.setLayoutParams(params);
                layout.addView(textView);

                // Types 1 to 6 map to a label. A tag for any other type is still added but stays
                // empty.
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

    /**
     * Shrinks to 80% size the ¥ sign and, when a dot exists, everything from the dot to the end.
     * For "¥12.50" that means index 0-1 and index 3-6. The string must contain ¥, because an
     * indexOf result of -1 would give an invalid span start.
     */
    public static SpannableString changTVsize(String value) {
        SpannableString spannableString = new SpannableString(value);
        spannableString.setSpan(new RelativeSizeSpan(0.8f), value.indexOf("¥"), value.indexOf("¥") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (value.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(0.8f), value.indexOf("."), value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
