/*
 * Binds product rows for a promotion list. Each ProductBean's SKU supplies the first image, a
 * price (selling price minus the plum_onsale amount) and up to three promotion labels. The product
 * itself supplies the review count, praise rate and name. BaseQuickAdapter calls convert with
 * recycled holders, so each view touched there is rewritten on every call. The public static
 * changTVsize shrinks the currency sign and decimal part of a price string.
 */
package com.dorritra.hujumall.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.ActivityBean;
import com.dorritra.hujumall.data.been.ProductBean;
import com.dorritra.hujumall.utils.SystemUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PromotionProductAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public PromotionProductAdapter(@Nullable List<ProductBean> data) {
        super(R.layout.promotion_product_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean productBean) {
        ImageView productImg = helper.getView(R.id.product_img);
        // Only the first of the comma-separated image URLs is loaded, with a resize query
        // appended; Glide shows the default image if that load fails.
        if (!TextUtils.isEmpty(productBean.getCommoditySku().getSku_imgs())) {
            String[] url = productBean.getCommoditySku().getSku_imgs().split(",");
            Glide.with(mContext)
                    .load(url[0] + "?imageView2/0/w/400/h/400")
                    .error(R.mipmap.fangad_default)
                    .into(productImg);
        } else {
            // Set explicitly because a recycled ImageView would otherwise keep the previous row's
            // picture.
            productImg.setImageResource(R.mipmap.fangad_default);
        }

        helper.setText(R.id.comment, productBean.getCom_conmment_num() + "条评价");
        helper.setText(R.id.praise, productBean.getCom_goodnum_probability() + "好评");
        TextView price = helper.getView(R.id.product_price);
        // Example: a selling price of 99 and a plum_onsale of 10.5 format as "¥88.50". %.2f
        // follows the default locale, so where its decimal separator is not a dot, changTVsize
        // shrinks only the sign.
        price.setText(changTVsize(String.format("¥%.2f", productBean.getCommoditySku().getSku_selling_price() - productBean.getCommoditySku().getPlum_onsale())));

        // Registering put_cart sends taps on that button to the adapter's item-child click
        // listener rather than the row click.
        helper.setText(R.id.product_name, productBean.getCom_name())
                .addOnClickListener(R.id.put_cart);

        LinearLayout layout = helper.getView(R.id.prom_layout);
        // Holders are recycled, so labels appended for an earlier product must be removed before
        // new ones are added.
        layout.removeAllViews();

        List<ActivityBean> activityBeans = productBean.getCommoditySku().getSkuPromotionList();
        // A null promotion list leaves the label row empty; otherwise only the first three
        // promotions get a label, so a list of five shows entries 0, 1 and 2.
        if (null != activityBeans) {
            for (int i = 0; i < (activityBeans.size() > 3 ? 3 : activityBeans.size()); i++) {
                TextView textView = new TextView(mContext);
                textView.setBackgroundColor(Color.parseColor("#f9860a"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
                textView.setTextColor(Color.WHITE);
                textView.setPadding(2, 0, 2, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(SystemUtil.dp2px(5), 0, 0, 0);
                textView.setLayoutParams(params);
                // The view is added before its text is chosen, so a prom_type outside 1 to 6 still
                // shows a styled label with no text.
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

    /**
     * Requires value to contain "¥", since indexOf returns -1 otherwise and setSpan rejects a
     * negative start. The sign and everything from the first dot to the end are drawn at 0.8 size:
     * for "¥88.50" index 0 and indices 3 to 5 shrink, leaving "88" full size.
     */
    public static SpannableString changTVsize(String value) {
        SpannableString spannableString = new SpannableString(value);
        spannableString.setSpan(new RelativeSizeSpan(0.8f), value.indexOf("¥"), value.indexOf("¥") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (value.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(0.8f), value.indexOf("."), value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }
}
