/*
 * Holds the points configuration: int settings for rewards, proportion bounds, evaluation counts
 * and sign-in days, a ratio kept as a String, and two lists of nested rule objects. LotteryRule
 * entries pair a points amount with a probability, and MoneyRule entries pair a points amount with
 * two money values. Every part implements Serializable, so the whole configuration, lists
 * included, can be serialized as one object when the lists hold only these types.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class IntegralConfigBeen implements Serializable{

    /**
     * Every int setting reads 0 when never set, so a zero may mean either "configured as zero" or
     * "absent"; this class cannot tell the two apart.
     */
    private int inte_award_consume;
    private int inte_highest_proportion;
    private int inte_mer_evaluatenum;
    private int inte_minimum_proportion;
    private int inte_pay_baskmonadnum;
    /**
     * Among the top-level settings only this ratio is a String, while the highest and minimum
     * proportions are ints, so comparing it with them needs a parse, and a value that is not a
     * plain number throws at that parse.
     */
    private String inte_proportion;
    private int inte_signin_additional;
    private int inte_signin_continuous;
    private int inte_signin_days;
    private int inte_sku_baskmonadnum;
    private int inte_sku_evaluatenum;
    private int inte_way;

    public int getInte_award_consume() {
        return inte_award_consume;
    }

    public void setInte_award_consume(int inte_award_consume) {
        this.inte_award_consume = inte_award_consume;
    }

    public int getInte_highest_proportion() {
        return inte_highest_proportion;
    }

    public void setInte_highest_proportion(int inte_highest_proportion) {
        this.inte_highest_proportion = inte_highest_proportion;
    }

    public int getInte_mer_evaluatenum() {
        return inte_mer_evaluatenum;
    }

    public void setInte_mer_evaluatenum(int inte_mer_evaluatenum) {
        this.inte_mer_evaluatenum = inte_mer_evaluatenum;
    }

    public int getInte_minimum_proportion() {
        return inte_minimum_proportion;
    }

    public void setInte_minimum_proportion(int inte_minimum_proportion) {
        this.inte_minimum_proportion = inte_minimum_proportion;
    }

    public int getInte_pay_baskmonadnum() {
        return inte_pay_baskmonadnum;
    }

    public void setInte_pay_baskmonadnum(int inte_pay_baskmonadnum) {
        this.inte_pay_baskmonadnum = inte_pay_baskmonadnum;
    }

    public String getInte_proportion() {
        return inte_proportion;
    }

    public void setInte_proportion(String inte_proportion) {
        this.inte_proportion = inte_proportion;
    }

    public int getInte_signin_additional() {
        return inte_signin_additional;
    }

    public void setInte_signin_additional(int inte_signin_additional) {
        this.inte_signin_additional = inte_signin_additional;
    }

    public int getInte_signin_continuous() {
        return inte_signin_continuous;
    }

    public void setInte_signin_continuous(int inte_signin_continuous) {
        this.inte_signin_continuous = inte_signin_continuous;
    }

    public int getInte_signin_days() {
        return inte_signin_days;
    }

    public void setInte_signin_days(int inte_signin_days) {
        this.inte_signin_days = inte_signin_days;
    }

    public int getInte_sku_baskmonadnum() {
        return inte_sku_baskmonadnum;
    }

    public void setInte_sku_baskmonadnum(int inte_sku_baskmonadnum) {
        this.inte_sku_baskmonadnum = inte_sku_baskmonadnum;
    }

    public int getInte_sku_evaluatenum() {
        return inte_sku_evaluatenum;
    }

    public void setInte_sku_evaluatenum(int inte_sku_evaluatenum) {
        this.inte_sku_evaluatenum = inte_sku_evaluatenum;
    }

    public int getInte_way() {
        return inte_way;
    }

    public void setInte_way(int inte_way) {
        this.inte_way = inte_way;
    }

    /**
     * Both list getters return the stored list itself, so adding or removing through them changes
     * this configuration; each list is null until its setter runs.
     */
    public List<LotteryRule> getIntegralLotteryRuleList() {
        return integralLotteryRuleList;
    }

    public void setIntegralLotteryRuleList(List<LotteryRule> integralLotteryRuleList) {
        this.integralLotteryRuleList = integralLotteryRuleList;
    }

    public List<MoneyRule> getIntegralMoneyRuleList() {
        return integralMoneyRuleList;
    }

    public void setIntegralMoneyRuleList(List<MoneyRule> integralMoneyRuleList) {
        this.integralMoneyRuleList = integralMoneyRuleList;
    }

    private List<LotteryRule> integralLotteryRuleList;
    private List<MoneyRule> integralMoneyRuleList;

    /**
     * Static nested, so a rule serializes without an enclosing configuration object; the points
     * amount is an int, while the name and probability are text.
     */
    public static class LotteryRule implements Serializable{

        private String rulel_id;
        private String rulel_inte_id;
        private int rulel_integral_num;
        private String rulel_name;
        /**
         * Kept as text, so summing probabilities across rules needs parsing: in Java "10" + "20"
         * gives "1020", not 30.
         */
        private String rulel_probability;

        public String getRulel_id() {
            return rulel_id;
        }

        public void setRulel_id(String rulel_id) {
            this.rulel_id = rulel_id;
        }

        public String getRulel_inte_id() {
            return rulel_inte_id;
        }

        public void setRulel_inte_id(String rulel_inte_id) {
            this.rulel_inte_id = rulel_inte_id;
        }

        public int getRulel_integral_num() {
            return rulel_integral_num;
        }

        public void setRulel_integral_num(int rulel_integral_num) {
            this.rulel_integral_num = rulel_integral_num;
        }

        public String getRulel_name() {
            return rulel_name;
        }

        public void setRulel_name(String rulel_name) {
            this.rulel_name = rulel_name;
        }

        public String getRulel_probability() {
            return rulel_probability;
        }

        public void setRulel_probability(String rulel_probability) {
            this.rulel_probability = rulel_probability;
        }
    }

    /**
     * The points field and its accessors use the relem_ prefix while the others use rulem_, so any
     * lookup by field or accessor name must use relem_integral.
     */
    public static class MoneyRule implements Serializable{

        private String rulem_id;
        private String rulem_inte_id;
        private int relem_integral;
        /**
         * Both money values are Strings, so compare them only after parsing; as text, "100" orders
         * before "20".
         */
        private String rulem_money_one;
        private String rulem_money_two;

        public String getRulem_id() {
            return rulem_id;
        }

        public void setRulem_id(String rulem_id) {
            this.rulem_id = rulem_id;
        }

        public String getRulem_inte_id() {
            return rulem_inte_id;
        }

        public void setRulem_inte_id(String rulem_inte_id) {
            this.rulem_inte_id = rulem_inte_id;
        }

        public int getRelem_integral() {
            return relem_integral;
        }

        public void setRelem_integral(int relem_integral) {
            this.relem_integral = relem_integral;
        }

        public String getRulem_money_one() {
            return rulem_money_one;
        }

        public void setRulem_money_one(String rulem_money_one) {
            this.rulem_money_one = rulem_money_one;
        }

        public String getRulem_money_two() {
            return rulem_money_two;
        }

        public void setRulem_money_two(String rulem_money_two) {
            this.rulem_money_two = rulem_money_two;
        }
    }
}
