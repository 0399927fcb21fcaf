/*
 * Holds the outcome of a points deduction: the points used, the money deducted, a sum and three
 * display strings, all as Strings that are null until set. Nothing here links or recomputes the
 * values, so the caller must keep the deducted points, the money and the sum consistent.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class IntegralUseBeen implements Serializable{
    private String show_1;
    /**
     * Points and money are separate text values, so deriving one from the other needs parsing both
     * first.
     */
    private String useDeductionIntemy;
    private String useDeductionMoney;
    private String intemy_sum;
    private String show_3;

    public String getShow_2() {
        return show_2;
    }

    public void setShow_2(String show_2) {
        this.show_2 = show_2;
    }

    /**
     * Declared after its accessors, unlike the other show_ fields; where it sits has no effect on
     * behaviour.
     */
    private String show_2;

    public String getShow_1() {
        return show_1;
    }

    public void setShow_1(String show_1) {
        this.show_1 = show_1;
    }

    public String getUseDeductionIntemy() {
        return useDeductionIntemy;
    }

    public void setUseDeductionIntemy(String useDeductionIntemy) {
        this.useDeductionIntemy = useDeductionIntemy;
    }

    public String getUseDeductionMoney() {
        return useDeductionMoney;
    }

    public void setUseDeductionMoney(String useDeductionMoney) {
        this.useDeductionMoney = useDeductionMoney;
    }

    public String getIntemy_sum() {
        return intemy_sum;
    }

    public void setIntemy_sum(String intemy_sum) {
        this.intemy_sum = intemy_sum;
    }

    public String getShow_3() {
        return show_3;
    }

    public void setShow_3(String show_3) {
        this.show_3 = show_3;
    }
}
