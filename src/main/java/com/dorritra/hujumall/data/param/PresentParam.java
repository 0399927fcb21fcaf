/*
 * Holds the promotion, merchant and sku ids for a present as three strings, each null until its
 * setter is called, and the getters return them unchanged.
 */
package com.dorritra.hujumall.data.param;

public class PresentParam {

    String pres_prom_id;
    String pres_mer_id;
    String pres_sku_id;


    public String getPres_prom_id() {
        return pres_prom_id;
    }

    public void setPres_prom_id(String pres_prom_id) {
        this.pres_prom_id = pres_prom_id;
    }

    public String getPres_mer_id() {
        return pres_mer_id;
    }

    public void setPres_mer_id(String pres_mer_id) {
        this.pres_mer_id = pres_mer_id;
    }

    public String getPres_sku_id() {
        return pres_sku_id;
    }

    public void setPres_sku_id(String pres_sku_id) {
        this.pres_sku_id = pres_sku_id;
    }
}
