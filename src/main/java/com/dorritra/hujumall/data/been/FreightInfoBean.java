/*
 * Carries only a freight name as a String, which is null until it is set.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class FreightInfoBean implements Serializable {
    private String freight_name;

    public String getFreight_name() {
        return freight_name;
    }

    public void setFreight_name(String freight_name) {
        this.freight_name = freight_name;
    }
}
