/*
 * Carries two order counts, awaiting payment and awaiting review, as Strings with plain getters
 * and setters; both stay null until set.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class OrderCount implements Serializable {
    /**
     * 待付款数量
     */
    private String wait_count;

    /**
     * 待评价数量
     */
    private String proceed_count;

    public String getWait_count() {
        return wait_count;
    }

    public void setWait_count(String wait_count) {
        this.wait_count = wait_count;
    }

    public String getProceed_count() {
        return proceed_count;
    }

    public void setProceed_count(String proceed_count) {
        this.proceed_count = proceed_count;
    }
}
