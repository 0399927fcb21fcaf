/*
 * Holds a cart entry as thirteen private strings and is Serializable, so instances can pass
 * through Java serialization. It has all six shop_ fields of AddCartParam plus seven more. It has
 * no id field and no greenDAO annotations, so AddCartParamDao never stores it.
 */
package com.dorritra.hujumall.data.param;

import java.io.Serializable;

public class CommodityParam implements Serializable {


    private String shop_sku_id;
    private String shop_mer_id;
    private String shop_sku_number;
    private String shop_prom_ids;
    private String shop_sku_oldprice;
    /**
     * Flags such as this one are strings, so their true and false values are whatever text the
     * callers use.
     */
    private String shop_is_selected;
    /**
     * sku_is_present does not use the shop_ prefix of the fields around it, so any mapping by
     * field name must use this exact spelling.
     */
    private String sku_is_present;
    private String shop_id;//购物车编号
    private String shop_source_type;//来源类型
    /**
     * share_log_id and shop_share_log_id are separate fields with the same note; setting one
     * leaves the other unchanged, so the reader must use the one that was filled.
     */
    private String share_log_id;//分享日志id
    private String sha_id;
    private String shop_share_log_id;//分享日志id
    private String shop_is_usefcode_price;


    public String getShop_sku_id() {
        return shop_sku_id;
    }

    public void setShop_sku_id(String shop_sku_id) {
        this.shop_sku_id = shop_sku_id;
    }

    public String getShop_mer_id() {
        return shop_mer_id;
    }

    public void setShop_mer_id(String shop_mer_id) {
        this.shop_mer_id = shop_mer_id;
    }

    public String getShop_sku_number() {
        return shop_sku_number;
    }

    public void setShop_sku_number(String shop_sku_number) {
        this.shop_sku_number = shop_sku_number;
    }

    public String getShop_prom_ids() {
        return shop_prom_ids;
    }

    public void setShop_prom_ids(String shop_prom_ids) {
        this.shop_prom_ids = shop_prom_ids;
    }

    public String getShop_sku_oldprice() {
        return shop_sku_oldprice;
    }

    public void setShop_sku_oldprice(String shop_sku_oldprice) {
        this.shop_sku_oldprice = shop_sku_oldprice;
    }

    public String getShop_is_selected() {
        return shop_is_selected;
    }

    public void setShop_is_selected(String shop_is_selected) {
        this.shop_is_selected = shop_is_selected;
    }

    public String getSku_is_present() {
        return sku_is_present;
    }

    public void setSku_is_present(String sku_is_present) {
        this.sku_is_present = sku_is_present;
    }


    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_source_type() {
        return shop_source_type;
    }

    public void setShop_source_type(String shop_source_type) {
        this.shop_source_type = shop_source_type;
    }

    public String getShare_log_id() {
        return share_log_id;
    }

    public void setShare_log_id(String share_log_id) {
        this.share_log_id = share_log_id;
    }

    public String getSha_id() {
        return sha_id;
    }

    public void setSha_id(String sha_id) {
        this.sha_id = sha_id;
    }

    public String getShop_share_log_id() {
        return shop_share_log_id;
    }

    public void setShop_share_log_id(String shop_share_log_id) {
        this.shop_share_log_id = shop_share_log_id;
    }

    public String getShop_is_usefcode_price() {
        return shop_is_usefcode_price;
    }

    public void setShop_is_usefcode_price(String shop_is_usefcode_price) {
        this.shop_is_usefcode_price = shop_is_usefcode_price;
    }

}
