/*
 * Describes one followed SKU as a serializable bean, with stock and prices typed as int and double
 * rather than text. It also carries the SKU's store and an attached list of ActivityBean
 * promotions. Each getter hands back the stored value and each setter replaces it without checks.
 * The two selection markers, shop_is_selected as text and editSelected as boolean, are kept
 * separately, and no method relates them.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏sku
 */

public class ConcernSku implements Serializable {
    private String com_id;
    /**
     * A status code held as text, so compare it with equals.
     */
    private String com_status;

    private String com_name;
    private String sku_id;
    private String sku_code;
    private String sku_mer_id;
    /**
     * An int caps stock at 2147483647, so a value like the 9999999300 seen in the cart bean's
     * sample would not fit here.
     */
    private int sku_inventory;
    /**
     * Prices are binary doubles: 3632.10 becomes the nearest double, and 0.1 + 0.2 gives
     * 0.30000000000000004, so totals need rounding or BigDecimal before display.
     */
    private double sku_selling_price;
    private double sku_market_price;
    private double plum_discount;
    /**
     * An int here, while CommoditySku_S keeps the same key as a String; moving values between the
     * two classes needs Integer.parseInt or String.valueOf.
     */
    private int plum_is_required;
    private double plum_onsale;
    private double plum_price;
    private String sku_property_id;
    private String sku_property_name;
    private String sku_property_vid;
    private String sku_property_vname;
    private String sku_barcode;
    private String sku_artno;
    private String foll_id;
    private String sku_imgs;
    /**
     * The store name and mer_id sit beside sku_mer_id; the class stores both ids without checking
     * that they match.
     */
    private String mer_store_name;
    private String mer_id;

    /**
     * Null until set. Serializing this object succeeds only if the assigned list and every
     * ActivityBean in it are serializable; otherwise NotSerializableException is thrown.
     */
    private List<ActivityBean> skuPromotionList;

    /**
     * 是否被选择
     */
    private String shop_is_selected;
    /**
     * 是否编辑选中
     */
    private boolean editSelected;

    /**
     * 商品是否是赠品
     */
    private String sku_is_present;

    /**
     * A comment count kept as text, unlike the numeric stock and price fields above.
     */
    private String com_conmment_num;

    /**
     * Accessors only store and return; unset ints and doubles read as 0 and 0.0, so a missing
     * price looks the same as a zero price, and unset references read as null.
     */
    public String getCom_id() {
        return com_id;
    }

    public void setCom_id(String com_id) {
        this.com_id = com_id;
    }

    public String getCom_status() {
        return com_status;
    }

    public void setCom_status(String com_status) {
        this.com_status = com_status;
    }

    public String getCom_name() {
        return com_name;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getSku_code() {
        return sku_code;
    }

    public void setSku_code(String sku_code) {
        this.sku_code = sku_code;
    }

    public String getSku_mer_id() {
        return sku_mer_id;
    }

    public void setSku_mer_id(String sku_mer_id) {
        this.sku_mer_id = sku_mer_id;
    }

    public int getSku_inventory() {
        return sku_inventory;
    }

    public void setSku_inventory(int sku_inventory) {
        this.sku_inventory = sku_inventory;
    }

    public double getSku_selling_price() {
        return sku_selling_price;
    }

    public void setSku_selling_price(double sku_selling_price) {
        this.sku_selling_price = sku_selling_price;
    }

    public double getSku_market_price() {
        return sku_market_price;
    }

    public void setSku_market_price(double sku_market_price) {
        this.sku_market_price = sku_market_price;
    }

    public double getPlum_discount() {
        return plum_discount;
    }

    public void setPlum_discount(double plum_discount) {
        this.plum_discount = plum_discount;
    }

    public int getPlum_is_required() {
        return plum_is_required;
    }

    public void setPlum_is_required(int plum_is_required) {
        this.plum_is_required = plum_is_required;
    }

    public double getPlum_onsale() {
        return plum_onsale;
    }

    public void setPlum_onsale(double plum_onsale) {
        this.plum_onsale = plum_onsale;
    }

    public double getPlum_price() {
        return plum_price;
    }

    public void setPlum_price(double plum_price) {
        this.plum_price = plum_price;
    }

    public String getSku_property_id() {
        return sku_property_id;
    }

    public void setSku_property_id(String sku_property_id) {
        this.sku_property_id = sku_property_id;
    }

    public String getSku_property_name() {
        return sku_property_name;
    }

    public void setSku_property_name(String sku_property_name) {
        this.sku_property_name = sku_property_name;
    }

    public String getSku_property_vid() {
        return sku_property_vid;
    }

    public void setSku_property_vid(String sku_property_vid) {
        this.sku_property_vid = sku_property_vid;
    }

    public String getSku_property_vname() {
        return sku_property_vname;
    }

    public void setSku_property_vname(String sku_property_vname) {
        this.sku_property_vname = sku_property_vname;
    }

    public String getSku_barcode() {
        return sku_barcode;
    }

    public void setSku_barcode(String sku_barcode) {
        this.sku_barcode = sku_barcode;
    }

    public String getSku_artno() {
        return sku_artno;
    }

    public void setSku_artno(String sku_artno) {
        this.sku_artno = sku_artno;
    }

    public String getFoll_id() {
        return foll_id;
    }

    public void setFoll_id(String foll_id) {
        this.foll_id = foll_id;
    }

    public String getSku_imgs() {
        return sku_imgs;
    }

    public void setSku_imgs(String sku_imgs) {
        this.sku_imgs = sku_imgs;
    }

    public String getMer_store_name() {
        return mer_store_name;
    }

    public void setMer_store_name(String mer_store_name) {
        this.mer_store_name = mer_store_name;
    }

    public String getMer_id() {
        return mer_id;
    }

    public void setMer_id(String mer_id) {
        this.mer_id = mer_id;
    }

    /**
     * Returns the same list reference that was set, so callers editing it change this object's
     * promotions too.
     */
    public List<ActivityBean> getSkuPromotionList() {
        return skuPromotionList;
    }

    public void setSkuPromotionList(List<ActivityBean> skuPromotionList) {
        this.skuPromotionList = skuPromotionList;
    }

    public String getShop_is_selected() {
        return shop_is_selected;
    }

    public void setShop_is_selected(String shop_is_selected) {
        this.shop_is_selected = shop_is_selected;
    }

    /**
     * False until setEditSelected(true); independent of the text field shop_is_selected.
     */
    public boolean isEditSelected() {
        return editSelected;
    }

    public void setEditSelected(boolean editSelected) {
        this.editSelected = editSelected;
    }

    public String getSku_is_present() {
        return sku_is_present;
    }

    public void setSku_is_present(String sku_is_present) {
        this.sku_is_present = sku_is_present;
    }


    public String getCom_conmment_num() {
        return com_conmment_num;
    }

    public void setCom_conmment_num(String com_conmment_num) {
        this.com_conmment_num = com_conmment_num;
    }
}
