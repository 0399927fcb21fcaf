/*
 * Pairs a promotion id with a summed sku price kept as a double, which is 0.0 rather than null
 * when never set.
 */
package com.dorritra.hujumall.data.param;

public class GiftParam {

    String prom_id;
    double sku_price_sum;

    public String getProm_id() {
        return prom_id;
    }

    public void setProm_id(String prom_id) {
        this.prom_id = prom_id;
    }

    public double getSku_price_sum() {
        return sku_price_sum;
    }

    public void setSku_price_sum(double sku_price_sum) {
        this.sku_price_sum = sku_price_sum;
    }
}
