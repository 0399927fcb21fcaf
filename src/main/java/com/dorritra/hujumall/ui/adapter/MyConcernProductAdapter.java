/*
 * Binds each followed product row: an edit-mode checkbox, the first product image (grayed when the
 * status is "0"), the price after the on-sale deduction, the name, and up to three promotion tags.
 * `MyConcernActivity.isEdit` is a static flag this adapter reads on every bind, so the activity
 * must refresh the list after changing it. The first promotion among the three whose type is 3 to
 * 6 also fills the `promotion_lab` and `praise` texts. Clicks on `chk_layout` and `put_cart` reach
 * the adapter's child-click listener.
 */
package com.dorritra.hujumall.ui.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.ActivityBean;
import com.dorritra.hujumall.data.been.ActivityRuleBean;
import com.dorritra.hujumall.data.been.ConcernSku;
import com.dorritra.hujumall.ui.activity.MyConcernActivity;
import com.dorritra.hujumall.utils.SystemUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyConcernProductAdapter extends BaseQuickAdapter<ConcernSku, BaseViewHolder> {

    public MyConcernProductAdapter(@Nullable List<ConcernSku> data) {
        super(R.layout.my_conren_product_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConcernSku concernSku) {
        // `setGone(id, true)` makes the view visible and `false` makes it GONE. In edit mode the
        // checkbox column appears and `space_div` collapses, and the reverse outside edit mode.
        if (MyConcernActivity.isEdit) {
            helper.setGone(R.id.chk_layout, true).setGone(R.id.space_div, false);
        } else {
            helper.setGone(R.id.chk_layout, false).setGone(R.id.space_div, true);
        }
        if (concernSku.isEditSelected()) {
            helper.setChecked(R.id.product_chk, true);
        } else {
            helper.setChecked(R.id.product_chk, false);
        }
        // Child clicks go to the listener the activity sets with `setOnItemChildClickListener`,
        // not to the item click listener.
        helper.addOnClickListener(R.id.chk_layout).addOnClickListener(R.id.put_cart);
        ImageView productImg = helper.getView(R.id.product_img);
        // The status badge is set here before the image loads, so it is correct even if the load
        // fails.
        helper.setGone(R.id.pro_status, "0".equals(concernSku.getCom_status()));
        if (!TextUtils.isEmpty(concernSku.getSku_imgs())) {
            // Only the first comma-separated URL is loaded; for "a.jpg,b.jpg" that is "a.jpg".
            String[] url = concernSku.getSku_imgs().split(",");
            // Returning false from both callbacks lets Glide go on as usual: it shows the loaded
            // image, or the error drawable on failure.
            Glide.with(mContext).load(url[0]).error(R.mipmap.fangad_default).listener(new RequestListener() {
                @Override
                public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                    // Status "0" tints the loaded drawable gray with MULTIPLY. Any other status
                    // clears the filter, so a recycled row does not keep a gray image from an
                    // earlier item.
                    if ("0".equals(concernSku.getCom_status())) {
                        helper.setGone(R.id.pro_status, true);
                        Drawable drawable = (Drawable) resource;
                        if (drawable != null) {
                            drawable.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                        }
                    } else {
                        helper.setGone(R.id.pro_status, false);
                        Drawable drawable = (Drawable) resource;
                        if (drawable != null) {
                            drawable.clearColorFilter();
                        }
                    }
                    return false;
                }
            }).into(productImg);
        } else {
            // Clearing cancels any pending load still aimed at this recycled view before the image
            // is emptied; otherwise a late result could paint the old picture here.
            Glide.clear(productImg);
            productImg.setImageDrawable(null);
        }
        helper.setText(R.id.product_price, "¥" + concernSku.getSku_selling_price());
        // This overwrites the text set just above with the discounted price to two decimals, e.g.
        // 99 minus 10.5 gives "¥88.50".
        helper.setText(R.id.product_price, String.format("¥%.2f", concernSku.getSku_selling_price() - concernSku.getPlum_onsale()));
        helper.setText(R.id.product_name, concernSku.getCom_name());
        // The promotion list must be non-null, since `size()` is called on it directly.
        List<ActivityBean> activityBeans = concernSku.getSkuPromotionList();
        if (activityBeans.size() > 0) {
            helper.setVisible(R.id.activity_layout, true);
        } else {
            helper.setVisible(R.id.activity_layout, false);
        }
        // Tags are rebuilt on each bind, so the old tags and both promotion texts are emptied
        // first; otherwise a recycled row would keep the previous item's labels.
        LinearLayout layout = helper.getView(R.id.manjian_layout);
        layout.removeAllViews();
        helper.setText(R.id.promotion_lab, "").setText(R.id.praise, "");
        // `has` becomes true after the first promotion of types 3 to 6 fills `promotion_lab` and
        // `praise`. Later promotions only add their tag.
        boolean has = false;
        // At most three tags are shown; with five promotions only indices 0 to 2 are read.
        for (int i = 0; i < (activityBeans.size() > 3 ? 3 : activityBeans.size()); i++) {
            TextView textView = new TextView(mContext);
            textView.setBackgroundResource(R.drawable.countdown_time_item_yellow_shape);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            textView.setTextColor(Color.WHITE);
            textView.setPadding(3, 0, 3, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The left margin is 5 dp converted to pixels, while the padding above is 3 raw
            // pixels.
            params.setMargins(SystemUtil.dp2px(5), 0, 0, 0);
            textView.setLayoutParams(params);
            layout.addView(textView);
            // Type 1 picks its tag from `prom_is_seckill` "0", "1" or "2"; any other value leaves
            // the tag without text.
            if (activityBeans.get(i).getProm_type() == 1) {
                if ("0".equals(activityBeans.get(i).getProm_is_seckill())) {
                    textView.setText("直降");
                } else if ("1".equals(activityBeans.get(i).getProm_is_seckill())) {
                    textView.setText("秒杀");
                } else if ("2".equals(activityBeans.get(i).getProm_is_seckill())) {
                    textView.setText("Super");
                }
            } else if (activityBeans.get(i).getProm_type() == 2) {
                // 赠品
                textView.setText("赠品");
            } else if (activityBeans.get(i).getProm_type() == 3) {
                // 满减
                textView.setText("满减");
                if (!has) {
                    String title = "";
                    helper.setText(R.id.promotion_lab, "满减");
                    helper.getView(R.id.promotion_lab).setBackgroundResource(R.drawable.yugao_txt_bg_shape);
                    List<ActivityRuleBean> rules = activityBeans.get(i).getPromotionRuleList();
                    if (rules != null) {
                        for (int j = 0; j < rules.size(); j++) {
                            if (j == 0) {
                                // Rules (100, 20) and (200, 50) give "满100减20,满200减50". A null
                                // rule list leaves the text empty.
                                title = title + "满" + rules.get(j).getRule_val_one() + "减" + rules.get(j).getRule_val_two();
                            } else {
                                title = title + ",满" + rules.get(j).getRule_val_one() + "减" + rules.get(j).getRule_val_two();
                            }
                        }
                    }
                    helper.setText(R.id.praise, title);
                    has = true;
                }
            } else if (activityBeans.get(i).getProm_type() == 4) {
                // 满赠
                textView.setText("满赠");
                if (!has) {
                    String title = "";
                    helper.setText(R.id.promotion_lab, "满赠");
                    helper.getView(R.id.promotion_lab).setBackgroundResource(R.drawable.yugao_txt_bg_shape);

                    List<ActivityRuleBean> rules = activityBeans.get(i).getPromotionRuleList();
                    if (rules != null) {
                        for (int j = 0; j < rules.size(); j++) {
                            if (j == 0) {
                                // Only `rule_val_one` is used here; rules 99 and 199 end up as
                                // "满99,满199元领取赠品" after the suffix is added below.
                                title = title + "满" + rules.get(j).getRule_val_one();
                            } else {
                                title = title + ",满" + rules.get(j).getRule_val_one();
                            }
                        }
                    }
                    helper.setText(R.id.praise, title + "元领取赠品");
                    has = true;
                }
            } else if (activityBeans.get(i).getProm_type() == 5) {
                // 套装
                textView.setText("套装");
                if (!has) {
                    helper.setText(R.id.promotion_lab, "套装").setText(R.id.praise, "购买套装商品享受优惠");
                    helper.getView(R.id.promotion_lab).setBackgroundResource(R.drawable.yugao_txt_bg_shape);
                    has = true;
                }
            } else if (activityBeans.get(i).getProm_type() == 6) {
                textView.setText("多买");
                if (!has) {
                    String title = "";
                    helper.setText(R.id.promotion_lab, "多买");
                    helper.getView(R.id.promotion_lab).setBackgroundResource(R.drawable.yugao_txt_bg_shape);
                    List<ActivityRuleBean> rules = activityBeans.get(i).getPromotionRuleList();
                    if (rules != null) {
                        for (int j = 0; j < rules.size(); j++) {
                            // `prom_type_val` 1 selects the "任选…件" wording and any other value
                            // selects "…件…折". For example, rule (3, 2) with value 1 gives
                            // ",满3任选2件".
                            if (activityBeans.get(i).getProm_type_val() == 1) {
                                title += ",满" + rules.get(j).getRule_val_one() + "任选" + rules.get(j).getRule_val_two() + "件";
                            } else {
                                title += ",满" + rules.get(j).getRule_val_one() + "件" + rules.get(j).getRule_val_two() + "折";
                            }
                        }
                    }
                    // Every rule was added with a leading comma, so removing the first one turns
                    // ",满3任选2件,满5任选4件" into "满3任选2件,满5任选4件". With no rules the text stays empty.
                    title = title.replaceFirst(",", "");
                    helper.setText(R.id.praise, title);
                    has = true;
                }
            }
        }
    }
}
