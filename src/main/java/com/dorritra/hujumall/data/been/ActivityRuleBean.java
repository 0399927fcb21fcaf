/*
 * One rule tier of a promotion, tied back to it by rule_prom_id; all five fields are Strings with
 * plain getters and setters.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class ActivityRuleBean implements Serializable {

    private String rule_id;
    /**
     * A String like ActivityBean's prom_id, so the two match by string equality; nothing here
     * enforces the link.
     */
    private String rule_prom_id;
    /**
     * Codes arrive as text, so compare with "0" or "1", not numbers.
     */
    private String rule_ladder_type;            //阶梯类型; 0:固定折扣, 1:满减现金
    /**
     * Both values are text and must be parsed before any discount arithmetic.
     */
    private String rule_val_one;                //固定折扣, 满减现金
    private String rule_val_two;              //阶梯减现金

    public String getRule_id() {
        return rule_id;
    }

    public void setRule_id(String rule_id) {
        this.rule_id = rule_id;
    }

    public String getRule_prom_id() {
        return rule_prom_id;
    }

    public void setRule_prom_id(String rule_prom_id) {
        this.rule_prom_id = rule_prom_id;
    }

    public String getRule_val_two() {
        return rule_val_two;
    }

    public void setRule_val_two(String rule_val_two) {
        this.rule_val_two = rule_val_two;
    }

    public String getRule_val_one() {
        return rule_val_one;
    }

    public void setRule_val_one(String rule_val_one) {
        this.rule_val_one = rule_val_one;
    }

    public String getRule_ladder_type() {
        return rule_ladder_type;
    }

    public void setRule_ladder_type(String rule_ladder_type) {
        this.rule_ladder_type = rule_ladder_type;
    }
}
