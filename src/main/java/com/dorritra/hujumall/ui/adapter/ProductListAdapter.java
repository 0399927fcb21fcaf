/*
 * Binds each product record to a row of the product_list_item layout. convert sets the name,
 * review rate, distance and store texts, and shows the store block only when an experience-store
 * id is present. Everything else depends on the record's SKU. With a SKU, it picks the image and
 * decides which label (top, bottom or right) is visible by checking validity flags and time
 * windows against the current clock. It then formats the discounted price through changTVsize and
 * rebuilds up to three promotion chips. Without a SKU, it resets those views so recycled rows show
 * nothing stale.
 */
package com.dorritra.hujumall.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.ActivityBean;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.ProductBean;
import com.dorritra.hujumall.utils.CommonUtil;
import com.dorritra.hujumall.utils.SystemUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ProductListAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    /**
     * The given list becomes the adapter's row source, with product_list_item as the row layout.
     */
    public ProductListAdapter(@Nullable List<ProductBean> data) {
        super(R.layout.product_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean productBean) {
        // The good-review value is printed as stored, followed by a fixed suffix; no percent sign
        // is added here.
        helper.setText(R.id.praise, productBean.getCom_goodnum_probability() + "好评");
        helper.setText(R.id.product_name, productBean.getCom_name())
                .setText(R.id.distance, "距离" + CommonUtil.switchDistance(productBean.getDistance()))
                .setText(R.id.store_name, productBean.getMer_store_name());
        // setGone(id, false) sets the view to GONE and true makes it visible. A row without an
        // experience-store id therefore collapses the store block and its divider. Both branches
        // set the state because rows are recycled.
        if (TextUtils.isEmpty(productBean.getExp_code_id())) {
            helper.setGone(R.id.store_layout, false).setGone(R.id.divider_ud, false);
        } else {
            helper.setGone(R.id.store_layout, true).setGone(R.id.divider_ud, true);
        }
        // All image, label, price and promotion binding needs the SKU; without one the row keeps
        // only the texts above and its comment count.
        CommoditySku sku = productBean.getCommoditySkua();
        if (sku != null) {
            ImageView productImg = helper.getView(R.id.product_img);
            if (!TextUtils.isEmpty(sku.getSku_imgs())) {
                String[] url = sku.getSku_imgs().split(",");
                // Only the first comma-separated URL is loaded, with a fixed image-size query
                // appended; a failed load shows the default picture.
                Glide.with(mContext).load(url[0] + "?imageView2/0/w/400/h/400").error(R.mipmap.fangad_default).into(productImg);
            } else {
                productImg.setImageResource(R.mipmap.fangad_default);
            }
            ImageView productLab = helper.getView(R.id.lab_top);
            ImageView productLab2 = helper.getView(R.id.lab_bottom);
            ImageView productLab3 = helper.getView(R.id.lab_right);
            // Marks the right label with the record bound now. The asynchronous bitmap callbacks
            // below compare against this mark and drop results that arrive after the row was
            // rebound.
            productLab3.setTag(R.id.lab_right, productBean);
            // Every start and end time string below is parsed with this pattern; a string in
            // another shape makes DateTime.parse throw IllegalArgumentException.
            DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            // A tag takes precedence: when present, the right label is hidden and only the top or
            // bottom label can appear. The menu label is considered only when there is no tag.
            if (productBean.getTag() != null) {
                productLab3.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(productBean.getTag().getTag_img())) {
                    // Two periods must both hold for the label to show: the product's tag period,
                    // from com_tag_is_long or com_tag_end_time, and the tag's own period, from
                    // tag_is_long or its start and end window.
                    if ("1".equals(productBean.getCom_tag_is_long())) {//长期有效
                        if ("1".equals(productBean.getTag().getTag_is_long())) {//时间长期有效
                            // Location "1" selects the top label; any other value, including null,
                            // selects the bottom one, and the other label is always hidden.
                            if ("1".equals(productBean.getTag().getTag_location())) {//上右
                                productLab.setVisibility(View.VISIBLE);
                                productLab2.setVisibility(View.GONE);
                                Glide.with(mContext).load(productBean.getTag().getTag_img() + "?imageView2/0/w/400").into(productLab);
                            } else {//下左
                                productLab.setVisibility(View.GONE);
                                productLab2.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(productBean.getTag().getTag_img() + "?imageView2/0/w/400/").into(productLab2);
                            }
                        } else {
                            DateTime startTime = DateTime.parse(productBean.getTag().getTag_time_start(), format);
                            DateTime endTime = DateTime.parse(productBean.getTag().getTag_time_end(), format);
                            DateTime nowTime = new DateTime();
                            // Both bounds are exclusive: the label shows only strictly after the
                            // start and strictly before the end, so at exactly either instant it
                            // is hidden.
                            if (nowTime.isAfter(startTime) && nowTime.isBefore(endTime)) {
                                if ("1".equals(productBean.getTag().getTag_location())) {//上右
                                    productLab.setVisibility(View.VISIBLE);
                                    productLab2.setVisibility(View.GONE);
                                    Glide.with(mContext).load(productBean.getTag().getTag_img() + "?imageView2/0/w/400").into(productLab);
                                } else {//下左
                                    productLab.setVisibility(View.GONE);
                                    productLab2.setVisibility(View.VISIBLE);
                                    Glide.with(mContext).load(productBean.getTag().getTag_img() + "?imageView2/0/w/400").into(productLab2);
                                }
                            } else {
                                productLab.setVisibility(View.GONE);
                                productLab2.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // When the product's tag period is not long-term, its end time is checked
                        // first. Once it has passed, both labels are hidden whatever the tag's own
                        // settings are.
                        DateTime endTime = DateTime.parse(productBean.getCom_tag_end_time(), format);
                        DateTime nowTime = new DateTime();
                        if (nowTime.isBefore(endTime)) {
                            if ("1".equals(productBean.getTag().getTag_is_long())) {//时间长期有效
                                if ("1".equals(productBean.getTag().getTag_location())) {//上右
                                    productLab.setVisibility(View.VISIBLE);
                                    productLab2.setVisibility(View.GONE);
                                    Glide.with(mContext).load(productBean.getTag().getTag_img() + "?imageView2/0/w/400").into(productLab);
                                } else {//下左
                                    productLab.setVisibility(View.GONE);
                                    productLab2.setVisibility(View.VISIBLE);
                                    Glide.with(mContext).load(productBean.getTag().getTag_img() + "?imageView2/0/w/400/").into(productLab2);
                                }
                            } else {
                                DateTime startTime = DateTime.parse(productBean.getTag().getTag_time_start(), format);
                                // endTime is reused for the tag's own end, replacing the product
                                // end time already checked above.
                                endTime = DateTime.parse(productBean.getTag().getTag_time_end(), format);
                                DateTime now = new DateTime();
                                // Same exclusive window test as the long-term branch. It is
                                // reached only while the product end time has not yet passed, so
                                // both checks must pass for a label to appear.
                                if (now.isAfter(startTime) && now.isBefore(endTime)) {
                                    if ("1".equals(productBean.getTag().getTag_location())) {//上右
                                        productLab.setVisibility(View.VISIBLE);
                                        productLab2.setVisibility(View.GONE);
                                        Glide.with(mContext).load(productBean.getTag().getTag_img() + "?imageView2/0/w/400").into(productLab);
                                    } else {//下左
                                        productLab.setVisibility(View.GONE);
                                        productLab2.setVisibility(View.VISIBLE);
                                        Glide.with(mContext).load(productBean.getTag().getTag_img() + "?imageView2/0/w/400").into(productLab2);
                                    }
                                } else {
                                    productLab.setVisibility(View.GONE);
                                    productLab2.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            productLab.setVisibility(View.GONE);
                            productLab2.setVisibility(View.GONE);
                        }
                    }
                } else {
                    productLab.setVisibility(View.GONE);
                    productLab2.setVisibility(View.GONE);
                }
            } else {
                // Without a tag, the top and bottom labels are always hidden. The right label then
                // depends on the menu image and the product's promotion period.
                productLab.setVisibility(View.GONE);
                productLab2.setVisibility(View.GONE);
                if (productBean.getMenu() != null) {
                    if (!TextUtils.isEmpty(productBean.getMenu().getModel_ing())) {
                        // A promotion flagged "1" shows the menu image with no date check;
                        // otherwise it shows only while now is before com_pro_end_time.
                        if ("1".equals(productBean.getCom_pro_is_long())) {
                            productLab3.setVisibility(View.VISIBLE);
                            // The image is loaded as a raw Bitmap into a SimpleTarget so that its
                            // pixel size can set the label's layout size.
                            Glide.with(mContext).load(productBean.getMenu().getModel_ing()).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // Reference comparison with the mark set earlier: if the view
                                    // now belongs to another record, this late result is discarded
                                    // instead of overwriting that row's label.
                                    if (productLab3.getTag(R.id.lab_right) != productBean) {
                                        return;
                                    }
                                    int imageWidth = resource.getWidth();
                                    int imageHeight = resource.getHeight();
                                    ViewGroup.LayoutParams para = productLab3.getLayoutParams();
                                    // The label is one eighth of the bitmap's pixel size, treated
                                    // as dp and converted by dp2px. Integer division truncates, so
                                    // a 200x90 bitmap gives dp2px(25) by dp2px(11).
                                    para.width = SystemUtil.dp2px(imageWidth / 8);
                                    para.height = SystemUtil.dp2px(imageHeight / 8);
                                    productLab3.setImageBitmap(resource);
                                }
                            });
                        } else {
                            DateTime endTime = DateTime.parse(productBean.getCom_pro_end_time(), format);
                            DateTime now = new DateTime();
                            // Not long-term: the label is visible only before the promotion end
                            // time; after it, the label is hidden and no load is started.
                            if (now.isBefore(endTime)) {
                                productLab3.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(productBean.getMenu().getModel_ing()).asBitmap().into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        if (productLab3.getTag(R.id.lab_right) != productBean) {
                                            return;
                                        }
                                        int imageWidth = resource.getWidth();
                                        int imageHeight = resource.getHeight();
                                        ViewGroup.LayoutParams para = productLab3.getLayoutParams();
                                        para.width = SystemUtil.dp2px(imageWidth / 8);
                                        para.height = SystemUtil.dp2px(imageHeight / 8);
                                        productLab3.setImageBitmap(resource);
                                    }
                                });
                            } else {
                                productLab3.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        productLab3.setVisibility(View.GONE);
                    }
                } else {
                    productLab3.setVisibility(View.GONE);
                }
            }
            // The comment count is also set in the no-SKU branch, so every row shows it.
            helper.setText(R.id.comment, productBean.getCom_conmment_num() + "条评价");
            TextView price = helper.getView(R.id.product_price);
            // The price is the selling price minus plum_onsale, rounded to two places. For
            // example, 59.0 and 9.5 give "¥49.50", whose sign and ".50" changTVsize then draws at
            // 80%.
            price.setText(changTVsize(String.format("¥%.2f", sku.getSku_selling_price() - sku.getPlum_onsale())));
            LinearLayout layout = helper.getView(R.id.prom_layout);
            // Chips are created on every bind, so the container is emptied first; otherwise a
            // recycled row would collect chips from earlier products.
            layout.removeAllViews();
            List<ActivityBean> activityBeans = sku.getSkuPromotionList();
            // Only the first three promotions get chips: with five entries, indices 0, 1 and 2 are
            // shown, and an empty list adds none.
            for (int i = 0; i < (activityBeans.size() > 3 ? 3 : activityBeans.size()); i++) {
                // Each chip is a TextView built in code with the countdown_time_item_yellow_shape
                // background, white 10sp text, 3dp side padding and a 5dp left margin.
                TextView textView = new TextView(mContext);
                textView.setBackgroundResource(R.drawable.countdown_time_item_yellow_shape);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                textView.setTextColor(Color.WHITE);
                textView.setPadding(SystemUtil.dp2px(3), 0, SystemUtil.dp2px(3), 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(SystemUtil.dp2px(5), 0, 0, 0);
                textView.setLayoutParams(params);
                // The chip is added before its text is chosen, so a prom_type outside 1 to 6
                // leaves an empty chip in the row.
                layout.addView(textView);
                // Type 1 is split further by prom_is_seckill: "1" and "2" each pick their own
                // text, and any other value, including null, falls back to the third.
                if (activityBeans.get(i).getProm_type() == 1) {
                    if ("1".equals(activityBeans.get(i).getProm_is_seckill())) {
                        textView.setText("秒杀");
                    } else if ("2".equals(activityBeans.get(i).getProm_is_seckill())) {
                        textView.setText("Super");
                    } else {
                        textView.setText("直降");
                    }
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
        } else {
            // A recycled row drops the previous product's picture, labels, price and chips.
            Glide.clear(helper.<ImageView>getView(R.id.product_img));
            // The default picture is set after the clear so that the slot is not left blank. The
            // price text is emptied rather than left from an earlier product.
            helper.setImageResource(R.id.product_img, R.mipmap.fangad_default)
                    .setGone(R.id.lab_top, false).setGone(R.id.lab_bottom, false).setGone(R.id.lab_right, false)
                    .setText(R.id.comment, productBean.getCom_conmment_num() + "条评价")
                    .setText(R.id.product_price, "");
            ((LinearLayout) helper.getView(R.id.prom_layout)).removeAllViews();
        }
    }

    /**
     * 改变价格字体大小
     */
    public static SpannableString changTVsize(String value) {
        // Keeps the integer part at full size and shrinks the currency sign and everything from
        // the first "." onward to 80%, so "¥128.50" keeps only "128" large.
        SpannableString spannableString = new SpannableString(value);
        // The value must contain "¥", as the callers' "¥%.2f" format guarantees. The span covers
        // just that one character and is exclusive at both ends.
        spannableString.setSpan(new RelativeSizeSpan(0.8f), value.indexOf("¥"), value.indexOf("¥") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With no ".", for example when the default locale formats decimals with a comma, only the
        // sign is shrunk.
        if (value.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(0.8f), value.indexOf("."), value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
