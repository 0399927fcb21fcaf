/*
 * Binds the rows of a promotion dialog, which mixes activity rows that describe one promotion with
 * product rows that list the items under it. An activity row gets its badge and rule text from
 * prom_type, then from the seckill flag or prom_type_val inside that type. The discount amount is
 * not read from each bean; it comes from the constructor string, so every type-1 row shows the
 * same amount. Product rows, and activity rows of types 3, 4 and 6, register their layout for
 * child clicks, which reach the hosting screen through the library's item-child-click listener.
 */
package com.dorritra.hujumall.ui.adapter;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.ActivityBean;
import com.dorritra.hujumall.data.been.ActivityMultipleItem;
import com.dorritra.hujumall.data.been.ActivityRuleBean;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DialogPromotionAdapter extends BaseMultiItemQuickAdapter<ActivityMultipleItem, BaseViewHolder> {

    /**
     * Preformatted amount text dropped into the type-1 rule strings as is; a null is rendered by
     * String.format as "null".
     */
    private String mDisdencePrice;

    public DialogPromotionAdapter(List<ActivityMultipleItem> data, String disdencePrice) {
        super(data);
        mDisdencePrice = disdencePrice;
        // Maps the two item types to their layouts; the switch in convert handles the same two
        // constants.
        addItemType(ActivityMultipleItem.ACTIVITY, R.layout.dialog_promotion_item);
        addItemType(ActivityMultipleItem.PRODUCT, R.layout.dialog_promotion_pro_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ActivityMultipleItem activityMultipleItem) {
        switch (holder.getItemViewType()) {
            case ActivityMultipleItem.ACTIVITY:
                ActivityBean activityBean = activityMultipleItem.getActivityBean();
                // Every activity row hides divider1 and shows divider2.
                holder.setGone(R.id.divider1, true)
                        .setGone(R.id.divider2, false);

                switch (activityBean.getProm_type()) {
                    case 1://活动类型为1时，为促销活动
                        // The flag is compared as a string, so "1" means flash sale, "2" means the
                        // Super member price, and any other value, null included, falls to the
                        // direct-cut branch.
                        if ("1".equals(activityBean.getProm_is_seckill())) {
                            //如果是秒杀活动则展示秒杀标识
                            holder.setText(R.id.coupon_amount, "秒杀");

                            // A prom_type_val of 1 is a whole-order discount; any other value
                            // shows a quantity range from prom_val_one and prom_val_two, where the
                            // int cast drops any fraction, so values 2 and 5 give "限购2-5件".
                            if (activityBean.getProm_type_val() == 1) {//表示整单优惠
                                holder.setText(R.id.coupon_rule, String.format("已优惠%s元", mDisdencePrice));
                            } else {
                                holder.setText(R.id.coupon_rule, String.format("优惠%s元,限购%d-%d件,不足或超出数量按照实际结算价为准,不与套装叠加", mDisdencePrice, (int) activityBean.getProm_val_one(), (int) activityBean.getProm_val_two()));
                            }
                        } else if ("2".equals(activityBean.getProm_is_seckill())) {
                            //Super会员专享价则展示Super标识
                            holder.setText(R.id.coupon_amount, "Super");
                            if (activityBean.getProm_type_val() == 1) {//表示整单优惠
                                holder.setText(R.id.coupon_rule, "Super会员专享价，不与套装叠加");
                            } else {
                                holder.setText(R.id.coupon_rule, String.format("Super会员专享价,限购%d-%d件,不足或超出数量按照实际结算价为准,不与套装叠加", (int) activityBean.getProm_val_one(), (int) activityBean.getProm_val_two()));
                            }
                        } else {
                            holder.setText(R.id.coupon_amount, "直降");
                            if (activityBean.getProm_type_val() == 1) {//表示整单优惠
                                holder.setText(R.id.coupon_rule, String.format("直降%s元", mDisdencePrice));
                            } else {
                                holder.setText(R.id.coupon_rule, String.format("优惠%s元,限购%d-%d件,不足或超出数量按照实际结算价为准,不与套装叠加", mDisdencePrice, (int) activityBean.getProm_val_one(), (int) activityBean.getProm_val_two()));
                            }
                            // Only this branch sets right_arrow; the flash-sale and Super branches
                            // leave it as the view last had it.
                            holder.setVisible(R.id.right_arrow, false);
                        }
                        break;

                    case 3://活动类型为3，为满减
                        String title3 = "";
                        holder.setText(R.id.coupon_amount, "满减");
                        List<ActivityRuleBean> rule2 = activityBean.getPromotionRuleList();
                        for (int l = 0; l < rule2.size(); l++) {//融合规则集合展示
                            title3 = title3 + ",满" + rule2.get(l).getRule_val_one() + "减" + rule2.get(l).getRule_val_two();
                        }
                        // Full-reduction rows show the arrow and make coupon_layout clickable.
                        holder.setVisible(R.id.right_arrow, true)
                                .addOnClickListener(R.id.coupon_layout);


                        StringBuilder titl = new StringBuilder();
                        // Values 1 and 2 share the stacked display that lists every tier, 3 is the
                        // stepped display, and any other value leaves coupon_rule unset.
                        switch (activityBean.getProm_type_val()) {
                            case 1:
                            case 2: {
                                //叠加
                                List<ActivityRuleBean> rule = activityBean.getPromotionRuleList();
                                for (int l = 0; l < rule.size(); l++) {//融合规则集合展示
                                    titl.append(",满" + rule.get(l).getRule_val_one() + "减" + rule.get(l).getRule_val_two());
                                }
                                // Each tier is prefixed with a comma and the first one is removed:
                                // rules (100,10) and (200,30) give ",满100减10,满200减30" and then
                                // "满100减10,满200减30".
                                holder.setText(R.id.coupon_rule, titl.toString().replaceFirst(",", ""));
                            }
                            break;
                            case 3: {
                                //阶梯
                                List<ActivityRuleBean> rul2 = activityBean.getPromotionRuleList();
                                // The stepped rule reads only element 0, so the list must hold at
                                // least one rule here; a rule (100,10) shows "每满100减10".
                                titl.append("每满" + rul2.get(0).getRule_val_one() + "减" + rul2.get(0).getRule_val_two());
                                holder.setText(R.id.coupon_rule, titl.toString());
                            }
                            break;
                        }
                        break;

                    case 4://活动类型为4，为满赠
                        String title2 = "";
                        holder.setText(R.id.coupon_amount, "满赠");
                        List<ActivityRuleBean> rule3 = activityBean.getPromotionRuleList();
                        for (int l = 0; l < rule3.size(); l++) {//融合规则集合展示
                            // Gift rows list thresholds only, and the yuan suffix follows the last
                            // one: thresholds 99 and 199 give "满99,满199元领取赠品"; an empty list gives
                            // just "元领取赠品".
                            title2 = title2 + ",满" + rule3.get(l).getRule_val_one();
                        }
                        title2 = title2.replaceFirst(",", "");
                        String t2 = title2 + "元领取赠品";
                        holder.setText(R.id.coupon_rule, t2)
                                .setVisible(R.id.right_arrow, true)
                                .addOnClickListener(R.id.coupon_layout);
                        break;

                    case 5://活动类型为5，当前为套装，套装不展示详细信息
                        holder.setText(R.id.coupon_amount, "套装")
                                .setText(R.id.coupon_rule, "购买套装商品享受优惠")
                                .setVisible(R.id.right_arrow, false);
                        break;

                    case 6://活动类型为6时，为多买
                        String title1 = "";
                        holder.setText(R.id.coupon_amount, "多买");
                        List<ActivityRuleBean> rule4 = activityBean.getPromotionRuleList();
                        for (int l = 0; l < rule4.size(); l++) {//融合规则集合展示
                            // prom_type_val 1 reads each pair as an amount and a pick count
                            // ("满100任选3件"); any other value reads it as a piece count and a
                            // discount ("满2件8折").
                            if (activityBean.getProm_type_val() == 1) {
                                title1 = title1 + ",满" + rule4.get(l).getRule_val_one() + "任选" + rule4.get(l).getRule_val_two() + "件";
                            } else {
                                title1 = title1 + ",满" + rule4.get(l).getRule_val_one() + "件" + rule4.get(l).getRule_val_two() + "折";
                            }
                        }
                        holder.setText(R.id.coupon_rule, title1.replaceFirst(",", ""))
                                .setVisible(R.id.right_arrow, true)
                                .addOnClickListener(R.id.coupon_layout);
                        break;
                }
                break;
            case ActivityMultipleItem.PRODUCT:
                CommoditySku commoditySku = activityMultipleItem.getCommoditySku();
                // Shows the name and the quantity, such as "Tea x2".
                holder.setText(R.id.coupon_rule, commoditySku.getCom_name() + " x" + commoditySku.getPlum_sku_number())
                        .addOnClickListener(R.id.coupon_pro_layout);
                // Only the item flagged first under an activity shows the coupon_amount label;
                // both branches set it because the row view may be reused.
                if (activityMultipleItem.isFirst()) {
                    holder.setVisible(R.id.coupon_amount, true);
                } else {
                    holder.setVisible(R.id.coupon_amount, false);
                }
                break;
            default:
                break;
        }
    }

}
