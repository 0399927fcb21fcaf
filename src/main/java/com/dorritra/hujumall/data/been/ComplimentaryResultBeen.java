/*
 * Holds a gift result as an int flag plus the gift SKU id as text; an unset flag reads 0, which
 * cannot be told apart from a delivered 0.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class ComplimentaryResultBeen implements Serializable{

    /**
     * flag : 1
     * present_sku_id : 633
     */

    private int flag;
    private String present_sku_id;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getPresent_sku_id() {
        return present_sku_id;
    }

    public void setPresent_sku_id(String present_sku_id) {
        this.present_sku_id = present_sku_id;
    }

}
