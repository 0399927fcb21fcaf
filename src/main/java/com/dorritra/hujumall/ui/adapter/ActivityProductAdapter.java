/*
 * Binds each product (SKU) row of one promotion group, using the BaseQuickAdapter row layout
 * car_product_item. The parent ActivityBean set through setActivity drives group-level choices:
 * header visibility, the bundle count and whether the discount area shows. Each CommoditySku
 * drives its own image, stock state, specification text, selection, and the price and saving text
 * worked out from its own promotion list. convert first resolves the row's price promotion,
 * recording a direct-drop flag and a price-layout tag, and later uses both to pick visibility and
 * click behaviour. User actions go out through the optional productHandleListener, and setEditFlag
 * rebinds every row to switch between edit and normal selection.
 */
package com.dorritra.hujumall.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.ActivityBean;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.ui.activity.ProductDetailActivity;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are recycled, so convert sets both outcomes of each visibility, colour, filter and listener
 * it touches; a branch that set only one would let a previous item's state show through.
 */
public class ActivityProductAdapter extends BaseQuickAdapter<CommoditySku,BaseViewHolder> {

    /**
     * Optional receiver of row actions; every handler checks it for null, so with none set only
     * detail navigation and the stock toast still work.
     */
    private productHandleListener mProductHandleListener;

    /**
     * When true, checkboxes show each SKU's isEditSelected and gift rows stop opening details;
     * when false, checkboxes follow shop_is_selected. Change it through setEditFlag so that rows
     * are rebound.
     */
    private boolean editFlag;
    /**
     * Parent promotion group of all rows; convert dereferences it without a null check, so
     * setActivity must be called before the first bind.
     */
    private ActivityBean mActivity;

    public void setActivity(ActivityBean activityBean) {
        this.mActivity = activityBean;
    }

    /**
     * Every row is inflated from car_product_item; the list may be null, as the annotation allows.
     */
    public ActivityProductAdapter(@Nullable List<CommoditySku> data) {
        super(R.layout.car_product_item, data);
    }

    /**
     * Prices are formatted with String.format and no Locale, so the decimal separator follows the
     * device locale, which is what the suppressed lint warning is about.
     */
    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(BaseViewHolder helper, CommoditySku commoditySku) {
        // Set when the SKU's promotion list holds a gift (prom_type 2) entry; it decides whether
        // the nested gift list is shown.
        boolean hasGift = false;
        // Becomes true only on the seckill ("1") and direct-drop paths; for prom_type 0 and
        // ordinary groups it decides whether zhijang_layout is shown.
        boolean hasZhijiang = false;


        // Its tag is "1" only on the super-member path and "0" on every other path; the price
        // click handler reads it to decide whether to offer the special price.
        LinearLayout priceLayout = helper.getView(R.id.price_layout2);


        final ImageView productImg = helper.getView(R.id.product_img);
        // Only the first entry of the comma-separated image list is loaded, with a fixed query
        // suffix appended to its URL.
        if (!TextUtils.isEmpty(commoditySku.getSku_imgs())) {
            String[] url = commoditySku.getSku_imgs().split(",");
            Glide.with(mContext)
                    .load(url[0]+"?imageView2/0/w/200/h/200")
                    .into(new GlideDrawableImageViewTarget(productImg) {
                        // The colour filter is chosen when the image is ready and cleared in the
                        // plain case, because the reused ImageView would otherwise keep a previous
                        // SKU's darkening.
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            if (commoditySku.getSku_inventory() <= 0) {
                                // This matrix keeps each channel and subtracts 60 from red, green
                                // and blue, leaving alpha alone. A pixel (200,150,90) becomes
                                // (140,90,30), and values under 60 clamp to 0. Sold-out is tested
                                // first, so an item that is both sold out and invalid takes this
                                // path.
                                ColorMatrix cm = new ColorMatrix();
                                float[] colorMatrix = {
                                        1, 0, 0, 0, -60,
                                        0, 1, 0, 0, -60,
                                        0, 0, 1, 0, -60,
                                        0, 0, 0, 1, 0
                                };
                                cm.set(colorMatrix);
                                ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
                                productImg.setColorFilter(grayColorFilter);
                            } else if ("0".equals(commoditySku.getIs_inexistence())) {
                                // Same darkening for items whose is_inexistence is "0" but that
                                // still have stock.
                                ColorMatrix cm = new ColorMatrix();
                                float[] colorMatrix = {
                                        1, 0, 0, 0, -60,
                                        0, 1, 0, 0, -60,
                                        0, 0, 1, 0, -60,
                                        0, 0, 0, 1, 0
                                };
                                cm.set(colorMatrix);
                                ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
                                productImg.setColorFilter(grayColorFilter);
                            } else {
                                productImg.setColorFilter(null);
                            }
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            // On failure the default picture replaces whatever error drawable was
                            // supplied.
                            productImg.setImageResource(R.mipmap.fangad_default);
                        }
                    });
        }else {
            // Clearing the view cancels a load started for this view's previous SKU, so that image
            // cannot land on an item that has no images.
            Glide.clear(productImg);
            productImg.setColorFilter(null);
            productImg.setImageResource(R.mipmap.fangad_default);
        }
        // The base price is written first; promotion branches below may overwrite it with the
        // discounted unit price.
        helper.setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price()))
                ;
        // Stock state: sold-out wins over the invalid flag. Both show a label, hide the quantity
        // controls while keeping their space, and grey the name and price. Promotion branches may
        // later recolour the price.
        if (commoditySku.getSku_inventory() <= 0) {
            helper.setGone(R.id.lab_invalid, true)
                    .setText(R.id.lab_invalid, "无货")
                    .setVisible(R.id.change_number_layout,false)
                    .setTextColor(R.id.product_name, Color.parseColor("#999999"))
                    .setTextColor(R.id.product_price, Color.parseColor("#999999"));
        } else if ("0".equals(commoditySku.getIs_inexistence())) {
            // Invalid but in stock: same treatment with the other label.
            helper.setGone(R.id.lab_invalid, true)
                    .setText(R.id.lab_invalid, "失效")
                    .setVisible(R.id.change_number_layout,false)
                    .setTextColor(R.id.product_name, Color.parseColor("#999999"))
                    .setTextColor(R.id.product_price, Color.parseColor("#999999"));
        } else {
            // Available item: the label is collapsed, the controls are shown, and the normal name
            // colour and red price are restored for recycled rows.
            helper.setGone(R.id.lab_invalid, false)
                    .setVisible(R.id.change_number_layout,true)
                    .setTextColor(R.id.product_name, Color.parseColor("#333333"))
                    .setTextColor(R.id.product_price, Color.parseColor("#ff3f3f"));

        }

        // Names and values are paired by position. Names "Color,Size" with values "Red" give
        // "Color:Red Size: ", because a missing value becomes empty, and values beyond the last
        // name are dropped. If either string is empty, the text is cleared.
        if (!TextUtils.isEmpty(commoditySku.getSku_property_vname()) && !TextUtils.isEmpty(commoditySku.getSku_property_name())) {
            String[] skuName = commoditySku.getSku_property_name().split(",");
            String[] skuVale = commoditySku.getSku_property_vname().split(",");
            String type = "";
            for (int i = 0; i < skuName.length; i++) {
                type += skuName[i] + ":" + (i < skuVale.length ? skuVale[i] : "") + " ";
            }
            helper.setText(R.id.product_specifications, type);
        } else {
            helper.setText(R.id.product_specifications, "");
        }
        // product_num holds the plain quantity, which the number, minus and plus handlers later
        // parse back as an integer. product_num2 shows the group's bundle count and is visible
        // only in prom_type 5 groups.
        helper.setText(R.id.product_name, commoditySku.getCom_name())
                .setText(R.id.product_num, commoditySku.getShop_sku_number() + "")
                .setText(R.id.product_num2, "x" + mActivity.getEmboitement_num())
        ;

        // Edit mode and normal mode read different selection fields, so switching modes needs a
        // full rebind.
        if (editFlag) {

            if (commoditySku.isEditSelected()) {
                helper.setChecked(R.id.product_chk, true);
            }else {
                helper.setChecked(R.id.product_chk, false);
            }

        } else if ("1".equals(commoditySku.getShop_is_selected())) {
            helper.setChecked(R.id.product_chk, true);
        } else {
            helper.setChecked(R.id.product_chk, false);
        }
        // Only promotions attached to this SKU are examined here; the group-level mActivity is
        // handled further down.
        List<ActivityBean> activityBeans = commoditySku.getSkuPromotionList();
        //判断当前产品是否拥有直降或秒杀活动
        if (activityBeans != null && activityBeans.size()!=0) {
            // The discount area is shown whenever the SKU has promotions; the no-gift branch below
            // collapses it again for prom_type 5 groups.
            helper.setGone(R.id.product_discount_layout, true);

            // Gift SKUs taken from a prom_type 2 promotion; the list stays empty if there is none.
            List<CommoditySku> data = new ArrayList<>();
            ActivityBean tmpAct = null;
            // Index of the price promotion (prom_type 1), or -1 if there is none. With several of
            // either type, the last one in the list wins for both this index and the gift list;
            // other prom_type values are ignored.
            int m=-1;
            for (int i = 0; i < activityBeans.size(); i++) {
                tmpAct=activityBeans.get(i);
                if (tmpAct.getProm_type() == 1) {
                    m=i;
                } else if (tmpAct.getProm_type() == 2) {
                    data = activityBeans.get(i).getCommoditySkuList();
                    hasGift = true;
                }
            }
            if (m!=-1){
                ActivityBean tpAct=activityBeans.get(m);
                // Promotion stock left is the total limit minus the amount already used. Every
                // branch first checks that prom_restrict_sumnumber is above 0 before comparing
                // against it; 0 or less takes the unlimited path.
                int remainNum=tpAct.getProm_restrict_sumnumber() - tpAct.getProm_restrict_sumnumber_use();
                // Seckill hides the member label and the arrow, and sets tag "0" so tapping the
                // price does nothing.
                if ("1".equals(tpAct.getProm_is_seckill())) {
                    helper.setGone(R.id.f_code_lab, false).setGone(R.id.down_arrow, false);
                    priceLayout.setTag("0");
                    hasZhijiang = true;
                    helper.setText(R.id.zhijiang_lab, "秒杀");//只需要更改文本即可，

                    // prom_type_val 1 is a flat per-unit discount with no quantity tier. The shown
                    // price is the unit price minus plum_onsale, and the saving is plum_onsale
                    // times quantity. Price 100, plum_onsale 10, quantity 3 with 5 left gives
                    // "¥90.00" and "已优惠30.00元"; quantity 6 exceeds the remainder and keeps the
                    // full price.
                    if (tpAct.getProm_type_val() == 1) {//几阶会员
                        if (tpAct.getProm_restrict_sumnumber() > 0) {
                            if (commoditySku.getShop_sku_number() > remainNum) {
                                //不享受优惠
                                helper.setText(R.id.zhijang, "超过活动剩余库存,将不享受优惠")
                                        .setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price()));
                            } else {
                                //享受优惠
                                helper.setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price()-commoditySku.getPlum_onsale())
                                )
                                        .setText(R.id.zhijang,
                                                String.format("已优惠%.2f元",commoditySku.getPlum_onsale()*commoditySku.getShop_sku_number()
                                        ));
                            }

                        } else {
                            //活动没有限量
                            helper.setText(R.id.product_price,String.format("¥%.2f", commoditySku.getSku_selling_price()-commoditySku.getPlum_onsale())
                            )
                                    .setText(R.id.zhijang, String.format("已优惠%.2f元", commoditySku.getPlum_onsale() * commoditySku.getShop_sku_number()));
                        }
                    } else {
                        //按层优惠
                        if (tpAct.getProm_restrict_sumnumber()>0){//有限量
                            // Tiered with a limit, first case: the remainder is below the tier
                            // minimum, so the tier can never be reached. Buying at least the
                            // minimum shows the exceeded message, and buying less shows the tier
                            // hint; both keep the full price. The hint prints plum_onsale with %s,
                            // so 10.0 appears as "10.0", not two decimals.
                            if (tpAct.getProm_val_one() > remainNum) {
                                if (commoditySku.getShop_sku_number() >= tpAct.getProm_val_one()) {
                                    helper.setText(R.id.zhijang, "超过活动剩余库存,将不享受优惠")
                                            .setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price()));
                                } else {
                                    helper.setText(R.id.zhijang,
                                            String.format("购买满%d件不超过%d件每件优惠%s元",
                                                    tpAct.getProm_val_one(),tpAct.getProm_val_two(),commoditySku.getPlum_onsale()
                                            ))
                                            .setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price()));
                                }
                            } else if (tpAct.getProm_val_one() <= remainNum && remainNum <= tpAct.getProm_val_two()) {
                                // Second case: a remainder inside [prom_val_one, prom_val_two]
                                // caps the tier. For tier 3–10 with 6 left, quantities 3–6 are
                                // discounted, 1–2 show the hint, and 7 or more show the exceeded
                                // message.
                                if (commoditySku.getShop_sku_number() >= tpAct.getProm_val_one()
                                        && commoditySku.getShop_sku_number() <= remainNum) {
                                    helper.setText(R.id.zhijang,
                                            String.format("已优惠%.2f元", commoditySku.getPlum_onsale() * commoditySku.getShop_sku_number()))
                                            .setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price()-commoditySku.getPlum_onsale()
                                            ));
                                } else if (commoditySku.getShop_sku_number() < tpAct.getProm_val_one()) {
                                    helper.setText(R.id.zhijang,
                                            String.format("购买满%d件不超过%d件每件优惠%s元",tpAct.getProm_val_one(),tpAct.getProm_val_two(),commoditySku.getPlum_onsale()))
                                            .setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price()));
                                } else {
                                    helper.setText(R.id.zhijang, "超过活动剩余库存,将不享受优惠")
                                            .setText(R.id.product_price, String.format("¥%.2f",commoditySku.getSku_selling_price()));
                                }
                            } else {
                                // Third case: the remainder is above prom_val_two, so only the
                                // tier bounds decide, and any quantity outside them gets the hint.
                                if (commoditySku.getShop_sku_number() >= tpAct.getProm_val_one() && commoditySku.getShop_sku_number() <= tpAct.getProm_val_two()) {
                                    helper.setText(R.id.zhijang, String.format("已优惠%.2f元", commoditySku.getPlum_onsale()*commoditySku.getShop_sku_number()))
                                            .setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price()-commoditySku.getPlum_onsale()));
                                } else {
                                    helper.setText(R.id.zhijang,
                                            String.format("购买满%d件不超过%d件每件优惠%s元",tpAct.getProm_val_one(),tpAct.getProm_val_two(),commoditySku.getPlum_onsale()))
                                            .setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price()));
                                }
                            }
                        }else {//无限量
                            // Without a limit, the discount applies only to quantities within
                            // prom_val_one..prom_val_two inclusive.
                            if (commoditySku.getShop_sku_number() >= tpAct.getProm_val_one() && commoditySku.getShop_sku_number() <= tpAct.getProm_val_two()) {
                                helper.setText(R.id.zhijang, String.format("已优惠%.2f元", commoditySku.getPlum_onsale()*commoditySku.getShop_sku_number()))
                                        .setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price()-commoditySku.getPlum_onsale()));
                            } else {
                                helper.setText(R.id.zhijang,
                                        String.format("购买满%d件不超过%d件每件优惠%s元",tpAct.getProm_val_one(),tpAct.getProm_val_two(),commoditySku.getPlum_onsale()))
                                        .setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price()));
                            }
                        }
                    }

                }else if ("2".equals(tpAct.getProm_is_seckill())) {
                    //超级会员 活动没有直降优惠了
                    priceLayout.setTag("1");

                    // The arrow marks that the price can be switched, so only members see it; the
                    // price click handler repeats the membership check at tap time.
                    if ("1".equals(UserPreferenceUtil.getUserInfo().getIs_fcode_member())) {
                        helper.setGone(R.id.down_arrow, true);
                    }else {
                        helper.setGone(R.id.down_arrow, false);
                    }
                    // shop_is_usefcode_price "1" shows the member price in gold with the "Super"
                    // label. hasZhijiang is false on both sub-paths, so zhijang_layout stays
                    // collapsed for these rows.
                    if ("1".equals(commoditySku.getShop_is_usefcode_price())) {
                        hasZhijiang = false;
                        helper.setText(R.id.zhijiang_lab, "Super")
                                .setGone(R.id.f_code_lab, true)
                                .setTextColor(R.id.product_price, Color.parseColor("#C49430"));

                        //超级会员
                        if (tpAct.getProm_type_val() == 1) {//几阶会员
                            // The member flat price is applied with no remaining-stock check,
                            // unlike the seckill and direct-drop paths.
                            helper.setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price()-commoditySku.getPlum_onsale()))
                                    .setText(R.id.zhijang,String.format("已优惠%.2f元",commoditySku.getPlum_onsale()*commoditySku.getShop_sku_number()));
                        } else {//按层优惠

                            // Member tier: the discount applies only within the tier bounds, again
                            // with no stock limit.
                            if (commoditySku.getShop_sku_number() >= tpAct.getProm_val_one() && commoditySku.getShop_sku_number() <= tpAct.getProm_val_two()) {
                                helper.setText(R.id.zhijang, String.format("已优惠%.2f元", commoditySku.getPlum_onsale()*commoditySku.getShop_sku_number()))
                                        .setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price()-commoditySku.getPlum_onsale()));
                            } else {
                                helper.setText(R.id.zhijang,
                                        String.format("购买满%d件不超过%d件每件优惠%s元",tpAct.getProm_val_one(),tpAct.getProm_val_two(),commoditySku.getPlum_onsale()))
                                        .setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price()));
                            }

                        }
                    }else{
                        // Member price not in use: the label is hidden and the red price is
                        // restored only for available items, so a sold-out or invalid row keeps
                        // the grey set earlier.
                        helper.setGone(R.id.f_code_lab, false);
                        if (commoditySku.getSku_inventory() > 0 && !"0".equals(commoditySku.getIs_inexistence())) {
                            helper.setTextColor(R.id.product_price, Color.parseColor("#ff3f3f"));
                        }
                        hasZhijiang = false;
                    }

                }else {
                    // Any other prom_is_seckill value, including null, is treated as a direct
                    // drop. Its logic matches the seckill path; only the label and the hint
                    // wording (直降 instead of 优惠) differ.
                    priceLayout.setTag("0");
                    hasZhijiang = true;
                    helper.setGone(R.id.f_code_lab, false).setGone(R.id.down_arrow, false);
                    helper.setText(R.id.zhijiang_lab, "直降");

                    if(tpAct.getProm_type_val() == 1){//几阶会员
                        if (tpAct.getProm_restrict_sumnumber()>0){//有限量
                            // With a limit, a quantity above the remainder loses the discount on
                            // every unit, not only on the excess.
                            if (commoditySku.getShop_sku_number() > remainNum) {
                                //活动的数量不足以应付用户需求,不享受优惠
                                helper.setText(R.id.zhijang, "超过活动剩余库存,将不享受优惠")
                                        .setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price()));
                            } else {
                                helper.setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price()-commoditySku.getPlum_onsale())
                                )
                                .setText(R.id.zhijang,String.format("已优惠%.2f元", commoditySku.getPlum_onsale() * commoditySku.getShop_sku_number())
                                );
                            }
                        }else {//无限量

                            helper.setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price()-commoditySku.getPlum_onsale())
                            ).setText(R.id.zhijang,String.format("已优惠%.2f元",commoditySku.getPlum_onsale()*commoditySku.getShop_sku_number())
                            );
                        }

                    } else {
                        //按层优惠
                        if (tpAct.getProm_restrict_sumnumber()>0){
                            // First tier case, as on the seckill path: the tier is unreachable and
                            // the full price is kept.
                            if (tpAct.getProm_val_one() > remainNum) {
                                if (commoditySku.getShop_sku_number() >= tpAct.getProm_val_one()) {
                                    helper.setText(R.id.zhijang, "超过活动剩余库存,将不享受优惠")
                                            .setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price()));
                                } else {
                                    //就不优惠
                                    helper.setText(R.id.zhijang, String.format("购买满%d件不超过%d件每件直降%s元",tpAct.getProm_val_one(),tpAct.getProm_val_two(),commoditySku.getPlum_onsale()))
                                            .setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price()));
                                }
                            } else if (tpAct.getProm_val_one() <= remainNum && remainNum <= tpAct.getProm_val_two()) {
                                // As in the seckill path, remainNum inside the tier, including
                                // equality with prom_val_one, replaces prom_val_two as the upper
                                // bound.
                                if (commoditySku.getShop_sku_number() >= tpAct.getProm_val_one() && commoditySku.getShop_sku_number() <= remainNum) {
                                    helper.setText(R.id.zhijang, String.format("已优惠%.2f元", commoditySku.getPlum_onsale() * commoditySku.getShop_sku_number()))
                                            .setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price()-commoditySku.getPlum_onsale())
                                            );
                                } else if (commoditySku.getShop_sku_number() < tpAct.getProm_val_one()) {
                                    helper.setText(R.id.zhijang,
                                            String.format("购买满%d件不超过%d件每件直降%s元",tpAct.getProm_val_one(),tpAct.getProm_val_two(),commoditySku.getPlum_onsale())
                                    ).setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price()));
                                } else {
                                    helper.setText(R.id.zhijang, "超过活动剩余库存,将不享受优惠")
                                            .setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price()));
                                }

                            } else {
                                // The remainder is above the tier top, so the tier bounds alone
                                // decide.
                                if (commoditySku.getShop_sku_number() >= tpAct.getProm_val_one() && commoditySku.getShop_sku_number() <= tpAct.getProm_val_two()) {
                                    helper.setText(R.id.zhijang, String.format("已优惠%.2f元", commoditySku.getPlum_onsale() * commoditySku.getShop_sku_number()))
                                            .setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price() - commoditySku.getPlum_onsale()));
                                } else {
                                    helper.setText(R.id.zhijang,
                                            String.format("购买满%d件不超过%d件每件直降%s元",tpAct.getProm_val_one(),tpAct.getProm_val_two(),commoditySku.getPlum_onsale()))
                                            .setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price())
                                            );
                                }
                            }
                        }else {
                            //无限量
                            if (commoditySku.getShop_sku_number() >= tpAct.getProm_val_one() && commoditySku.getShop_sku_number() <= tpAct.getProm_val_two()) {
                                helper.setText(R.id.zhijang, String.format("已优惠%.2f元", commoditySku.getPlum_onsale() * commoditySku.getShop_sku_number()))
                                        .setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price() - commoditySku.getPlum_onsale())

                                        );
                            } else {
                                helper.setText(R.id.zhijang,
                                        String.format("购买满%d件不超过%d件每件直降%s元",tpAct.getProm_val_one(),tpAct.getProm_val_two(),commoditySku.getPlum_onsale()))
                                        .setText(R.id.product_price,String.format("¥%.2f",commoditySku.getSku_selling_price())
                                        );
                            }
                        }

                    }
                }

            }else {
                // No price promotion, for example gifts only: no member label or arrow, and tag
                // "0".
                helper.setGone(R.id.f_code_lab, false).setGone(R.id.down_arrow, false);
                priceLayout.setTag("0");
            }


            //赠品
            if (hasGift) {
                // A new layout manager and GiftProductAdapter are built on each bind, because the
                // recycled row may have shown another SKU's gifts. Nested scrolling is off, so the
                // inner list moves with the outer one.
                helper.setGone(R.id.rlv_zengpin, true);
                RecyclerView zengpinRlv = helper.getView(R.id.rlv_zengpin);
                zengpinRlv.setLayoutManager(new LinearLayoutManager(mContext));
                zengpinRlv.setNestedScrollingEnabled(false);
                // The gift adapter receives the gift list, the owning SKU and the group's bundle
                // count.
                final GiftProductAdapter gAdapter = new GiftProductAdapter(data, commoditySku,mActivity.getEmboitement_num());
                zengpinRlv.setAdapter(gAdapter);
                gAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // editFlag is read when the click happens, not captured at bind time.
                        if (!editFlag) {
                            ProductDetailActivity.startProductDetailActivity(mContext,gAdapter.getData().get(position).getSku_id());
                        }
                    }
                });
                // The current edit state is handed to the gift adapter on every bind, including
                // the rebind that setEditFlag triggers.
                gAdapter.setEditFlag(editFlag);
            }else {
                helper.setGone(R.id.rlv_zengpin, false);
                // Without gifts, prom_type 5 groups collapse the discount area shown above.
                if(mActivity.getProm_type() == 5){
                    helper.setGone(R.id.product_discount_layout, false);
                }else {
                    helper.setGone(R.id.product_discount_layout, true);
                }
            }
            // Group title for the parent header, which is visible only for groups that are neither
            // prom_type 0 nor 5.
            helper.setText(R.id.parent_act_name,mActivity.getProm_ori_title());

        } else {
            // The SKU has no promotions: the discount area, member label and arrow are collapsed,
            // and the tag is "0".
            helper.setGone(R.id.product_discount_layout, false);
            helper.setGone(R.id.f_code_lab, false).setGone(R.id.down_arrow, false);
            priceLayout.setTag("0");
        }


        // Layout by the parent's prom_type: 0 has no group header; 5 shows the bundle count
        // instead of price and checkbox; any other type shows the header. Types 0 and other show
        // the discount text only when hasZhijiang is set.
        if (mActivity.getProm_type() == 0) {
            helper.setGone(R.id.parent_act_layout,false)
            .setVisible(R.id.product_chk_layout,true)
            .setGone(R.id.product_num2_layout,false)
            .setGone(R.id.price_layout,true)
                    ;
            if (hasZhijiang) {

                helper.setGone(R.id.zhijang_layout,true);
            }else {

                helper.setGone(R.id.zhijang_layout,false);
            }

        }else if (mActivity.getProm_type() == 5) {
            // prom_type 5 keeps the checkbox's space but hides it, collapses the price and
            // discount text, and shows the "x" bundle count.
            helper
                    .setVisible(R.id.product_chk_layout,false)
                    .setGone(R.id.product_num2_layout,true)
                    .setGone(R.id.price_layout,false)
                    .setGone(R.id.zhijang_layout,false)
                    .setGone(R.id.parent_act_layout,false)
            ;
        }else {
            helper
                    .setVisible(R.id.product_chk_layout,true)
                    .setGone(R.id.product_num2_layout,false)
                    .setGone(R.id.price_layout,true)
                    .setGone(R.id.parent_act_layout,true)
            ;

            if (hasZhijiang) {
                helper.setGone(R.id.zhijang_layout,true);
            }else {
                helper.setGone(R.id.zhijang_layout,false);
            }
        }
        
        // Handlers are set again on each bind so they capture this row's commoditySku and the
        // current mActivity, not those of a recycled row.
        helper.getView(R.id.btn_xiugai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProductHandleListener != null) {
                    mProductHandleListener.onChangeActivityClick(mActivity,commoditySku);
                }
            }
        });
        final CheckBox checkBox = helper.getView(R.id.product_chk);
        // The whole layout takes the tap. The checkbox's current state is passed as it is, and the
        // listener decides whether to toggle it.
        helper.getView(R.id.product_chk_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProductHandleListener != null) {
                    mProductHandleListener.onProductCheckBoxClick(checkBox,mActivity,commoditySku,checkBox.isChecked());
                }
            }
        });

        // The tag is read at click time, so it reflects the latest bind of this view.
        priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //是超级会员 且该商品支持超级会员价
                if ("1".equals(priceLayout.getTag()) && "1".equals(UserPreferenceUtil.getUserInfo().getIs_fcode_member())) {
                    if (mProductHandleListener != null) {
                        mProductHandleListener.onChangeFCodePriceClick(commoditySku,priceLayout);
                    }
                }
            }
        });
        // The number and price views go to the listener so it can write the new quantity and price
        // straight into this row.
        TextView numText = helper.getView(R.id.product_num);
        TextView priceText = helper.getView(R.id.product_price);
        // The number passed is the quantity shown now, parsed from the text that bind or the
        // listener last wrote.
        numText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProductHandleListener != null) {
                    mProductHandleListener.onProductNumClick(numText,priceText,mActivity,commoditySku,
                            Integer.parseInt(numText.getText().toString().trim()));
                }
            }
        });

        helper.getView(R.id.btn_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = Integer.parseInt(numText.getText().toString().trim());
                // No request is sent when the text is 1 or 0: text "3" sends 2, and text "1" does
                // nothing.
                if (number != 1 && number != 0) {
                    if (mProductHandleListener != null) {
                        mProductHandleListener.onChangeNumBtnClick(numText,priceText,mActivity,commoditySku,number-1);
                    }
                }
            }
        });

        helper.getView(R.id.btn_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The requested quantity is checked against SKU stock before the listener is
                // called. With stock 5, text "5" gives 6 and shows the toast, while text "4" sends
                // 5. The adapter never writes the new number itself.
                int number2 = Integer.parseInt(numText.getText().toString().trim())+1;
                if (number2 > commoditySku.getSku_inventory()) {
                    Toast.makeText(mContext, "超出库存数量!", Toast.LENGTH_SHORT).show();
                } else {
                    if (mProductHandleListener != null) {
                        mProductHandleListener.onChangeNumBtnClick(numText,priceText,mActivity,commoditySku,number2);
                    }
                }
            }
        });

        // Tapping the product opens its detail page in edit mode too, unlike gift rows.
        helper.getView(R.id.product_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //商品详情
                ProductDetailActivity.startProductDetailActivity(mContext,commoditySku.getSku_id());
            }
        });

    }

    /**
     * Storing the flag and then calling notifyDataSetChanged rebinds every row, switching the
     * checkboxes' source and the gift rows' click behaviour.
     */
    public void setEditFlag(boolean editFlag) {
        this.editFlag = editFlag;
        notifyDataSetChanged();
    }

    /**
     * Replaces any previous listener; passing null silences every callback.
     */
    public void setProductHandleListener(productHandleListener productHandleListener) {
        mProductHandleListener = productHandleListener;
    }

    /**
     * Row action callbacks. Each receives the SKU so the host can update its data; most also
     * receive the group, and the quantity callbacks receive the row's views so they can be updated
     * in place.
     */
    public interface productHandleListener {
        /**
         * isChecked is the checkbox state before any change.
         */
        void onProductCheckBoxClick(CheckBox checkBox, ActivityBean activity, CommoditySku product,boolean isChecked);

        /**
         * number is the quantity currently shown.
         */
        void onProductNumClick(TextView numText, TextView priceText, ActivityBean activity, CommoditySku product, int number);

        /**
         * number is the requested quantity: one less from minus, never sent from 1 or 0, or one
         * more from plus, never above stock.
         */
        void onChangeNumBtnClick(TextView numText, TextView priceText, ActivityBean activity, CommoditySku product, int number);

        /**
         * Called only when the row carries the super-member tag and the user is a member;
         * priceView is the tapped price layout.
         */
        void onChangeFCodePriceClick(CommoditySku product, View priceView);

        /**
         * Fired by the btn_xiugai button for this SKU and its group.
         */
        void onChangeActivityClick(ActivityBean activityBean, CommoditySku product);
    }

}
