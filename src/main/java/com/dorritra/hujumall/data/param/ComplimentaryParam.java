/*
 * Groups a promotion id, a string of sku ids and one present sku id, each a plain string that
 * stays null until set.
 */
package com.dorritra.hujumall.data.param;

public class ComplimentaryParam {

    String prom_id;
    /**
     * sku_ids is one string, so any list of ids must be packed into it.
     */
    String sku_ids;
    String present_sku_id;

    public String getProm_id() {
        return prom_id;
    }

    public void setProm_id(String prom_id) {
        this.prom_id = prom_id;
    }

    public String getSku_ids() {
        return sku_ids;
    }

    public void setSku_ids(String sku_ids) {
        this.sku_ids = sku_ids;
    }

    public String getPresent_sku_id() {
        return present_sku_id;
    }

    public void setPresent_sku_id(String present_sku_id) {
        this.present_sku_id = present_sku_id;
    }
}
