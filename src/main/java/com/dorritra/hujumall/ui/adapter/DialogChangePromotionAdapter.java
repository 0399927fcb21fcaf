/*
 * Lists promotions in a dialog, each with a short type label and a rule summary built from its
 * rule list. The row whose promotion id equals the chosen id is checked. The chosen id is kept in
 * the adapter and set through setPomoId, which rebinds all rows.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.ActivityBean;
import com.dorritra.hujumall.data.been.ActivityRuleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DialogChangePromotionAdapter extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {
    private String mId = "";

    public DialogChangePromotionAdapter(@Nullable List<ActivityBean> data) {
        super(R.layout.dialog_change_promotion_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ActivityBean activityBean) {
        // Index 0 holds the label and index 1 holds the summary. Types other than 3 to 6 keep both
        // empty.
        String[] ativityStr = {"", ""};
        String title = "";
        switch (activityBean.getProm_type()) {
            case 3:
                ativityStr[0] = "满减";
                List<ActivityRuleBean> rule = activityBean.getPromotionRuleList();
                for (int i = 0; i < rule.size(); i++) {
                    // Each rule adds a comma-prefixed part, and the first comma is removed
                    // afterwards. Rules (100,10) and (200,30) give "满100减10,满200减30".
                    title += ",满" + rule.get(i).getRule_val_one() + "减" + rule.get(i).getRule_val_two();
                }
                ativityStr[1] = title.replaceFirst(",", "");
                break;
            case 4:
                ativityStr[0] = "满赠";
                rule = activityBean.getPromotionRuleList();
                for (int i = 0; i < rule.size(); i++) {
                    title += ",满" + rule.get(i).getRule_val_one();
                }
                title = title.replaceFirst(",", "");
                // The suffix is appended once after all thresholds, so rules 100 and 200 give
                // "满100,满200" followed by the suffix.
                title += "元领取赠品";
                ativityStr[1] = title;
                break;
            case 5:
                ativityStr[0] = "套装";
                ativityStr[1] = "购买套装商品享受优惠";
                break;
            case 6:
                ativityStr[0] = "多买";
                rule = activityBean.getPromotionRuleList();
                for (int i = 0; i < rule.size(); i++) {
                    // When prom_type_val is 1, each rule is formatted as a pick-count offer; any
                    // other value formats it as a count with a discount.
                    if (activityBean.getProm_type_val() == 1) {
                        title += ",满" + rule.get(i).getRule_val_one() + "任选" + rule.get(i).getRule_val_two() + "件";
                    } else {
                        title += ",满" + rule.get(i).getRule_val_one() + "件" + rule.get(i).getRule_val_two() + "折";
                    }
                }
                ativityStr[1] = title.replaceFirst(",", "");
                break;
        }
        holder.setText(R.id.coupon_lab, ativityStr[0])
                .setText(R.id.coupon_rule, ativityStr[1]);

        // The comparison uses string equality, so only the row with exactly the chosen id is
        // checked.
        if (activityBean.getProm_id().equals(mId)) {
            holder.setChecked(R.id.chk_choose, true);
        } else {
            holder.setChecked(R.id.chk_choose, false);
        }
    }

    public void setPomoId(String id) {
        mId = id;
        notifyDataSetChanged();
    }
}
