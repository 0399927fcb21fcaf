/*
 * Holds one line of an order: the SKU it buys, its quantity, its prices and discount amounts, its
 * store, and comment fields drafted for it. setOrderSku fills the product fields from a
 * CommoditySku and returns the same object, so it can be chained right after construction. The
 * money, id and comment fields are filled only through their own setters. The comment draft, made
 * of an image list, a rating and a text, lives in the same object as the order data.
 */
package com.dorritra.hujumall.data.been;

import com.yanzhenjie.album.AlbumFile;

import java.io.Serializable;
import java.util.List;

public class OrderSubBeen implements Serializable {

    /**
     * Set only through setOrds_id or deserialization. setOrderSku leaves it untouched, so an item
     * built from a CommoditySku has a null id until one is assigned.
     */
    private String ords_id;
    private String ords_ordm_id;
    private String ords_sku_id;
    /**
     * Whole units as an int, 0 until set. setOrderSku derives it either from the gift branch or
     * from the shop quantity.
     */
    private int ords_sku_num;
    /**
     * setOrderSku reads it with "1".equals, so null or any value other than "1" counts as not a
     * gift.
     */
    private String sku_is_present;
    private String ords_com_name;
    private String ords_sku_property_id;
    private String ords_sku_property_name;
    private String ords_sku_property_vid;
    private String ords_sku_property_vname;
    /**
     * Prices and money amounts are doubles that start at 0.0, so sums of them may carry binary
     * rounding.
     */
    private double ords_sku_selling_price;
    private String ords_com_id;
    private String ords_sku_imgs;
    private String ords_sku_mer_id;
    private int ords_sku_inventory;
    private double ords_sku_market_price;
    private double ords_prom_money;
    private double ords_sku_dis_price;
    private double ords_coupon_money;
    private double ords_integral_money;
    private double ords_redpacket_money;
    private double ords_freight_money;
    /**
     * Six numbered discount slots with no logic of their own. Nothing here sums them or relates
     * them to the selling price.
     */
    private double ords_discounts_1;
    private double ords_discounts_2;
    private double ords_discounts_3;
    private double ords_discounts_4;
    private double ords_discounts_5;
    private double ords_discounts_6;
    private double ords_plum_price;
    private String shop_id;
    private String mer_store_name;
    private String ords_prom_ids;
    private String ords_is_comment;
    private String ords_is_commentaddto;
    private String ords_is_commentimg;
    /**
     * Separate from ords_sku_num and never set by setOrderSku.
     */
    private int ords_sku_count;
    /**
     * Holds the list passed to setAlbumFiles by reference, so later changes to that list show up
     * here.
     */
    private List<AlbumFile> mAlbumFiles;
    /**
     * Defaults to 0.0f until setCommentRating runs, and no range is enforced.
     */
    private float commentRating;
    private String commentContent;

    private CommentBeen comment;
    private String ords_is_usefcode_price;

    /**
     * Copies the identifying, display and price fields of a CommoditySku onto this item and
     * returns this for chaining. A null commoditySku throws NullPointerException at the first
     * getter. Fields it does not touch keep whatever they held before, such as ords_id, the money
     * amounts, the merchant id, inventory and the comment data. Calling it on a reused item
     * therefore mixes old and new values.
     */
    public OrderSubBeen setOrderSku(CommoditySku commoditySku) {
        // Example of the quantity rule below: a gift with sku_number 2 under a parent with
        // parent_sku_number 3 gives 6. A non-gift with shop_sku_number 4 gives 4, whatever the
        // other two hold.
        this.ords_sku_id = commoditySku.getSku_id();

        // A gift SKU's quantity scales with its parent SKU's quantity
        this.ords_sku_num = "1".equals(commoditySku.getSku_is_present()) ? commoditySku.getSku_number() * commoditySku.getParent_sku_number() : commoditySku.getShop_sku_number();

        // Stored from the same getter that picked the quantity branch above, so the flag and
        // ords_sku_num agree for this call.
        this.sku_is_present = commoditySku.getSku_is_present();
        this.ords_com_name = commoditySku.getCom_name();
        this.ords_sku_property_id = commoditySku.getSku_property_id();
        this.ords_sku_property_name = commoditySku.getSku_property_name();
        this.ords_sku_property_vid = commoditySku.getSku_property_vid();
        this.ords_sku_property_vname = commoditySku.getSku_property_vname();
        this.ords_sku_selling_price = commoditySku.getSku_selling_price();
        this.ords_com_id = commoditySku.getSku_com_id();
        this.ords_sku_imgs = commoditySku.getSku_imgs();
        // Copied alongside the selling price; setOrderSku does not compare or combine the two.
        this.ords_plum_price = commoditySku.getPlum_price();
        this.shop_id = commoditySku.getShop_id();
        // Taken from the SKU's getShop_prom_ids as given, with no parsing or splitting here.
        this.ords_prom_ids = commoditySku.getShop_prom_ids();
        return this;
    }

    public String getOrds_id() {
        return ords_id;
    }

    public void setOrds_id(String ords_id) {
        this.ords_id = ords_id;
    }

    public String getOrds_ordm_id() {
        return ords_ordm_id;
    }

    public void setOrds_ordm_id(String ords_ordm_id) {
        this.ords_ordm_id = ords_ordm_id;
    }

    public String getOrds_sku_id() {
        return ords_sku_id;
    }

    public void setOrds_sku_id(String ords_sku_id) {
        this.ords_sku_id = ords_sku_id;
    }

    /**
     * Returns the stored count, which is 0 for an item never filled by setOrderSku or the setter.
     */
    public int getOrds_sku_num() {
        return ords_sku_num;
    }

    /**
     * Overwrites the derived quantity without reapplying the gift rule, so callers changing a
     * gift's count must do the multiplication themselves.
     */
    public void setOrds_sku_num(int ords_sku_num) {
        this.ords_sku_num = ords_sku_num;
    }

    public String getSku_is_present() {
        return sku_is_present;
    }

    public void setSku_is_present(String sku_is_present) {
        this.sku_is_present = sku_is_present;
    }

    public String getOrds_com_name() {
        return ords_com_name;
    }

    public void setOrds_com_name(String ords_com_name) {
        this.ords_com_name = ords_com_name;
    }

    public String getOrds_sku_property_id() {
        return ords_sku_property_id;
    }

    public void setOrds_sku_property_id(String ords_sku_property_id) {
        this.ords_sku_property_id = ords_sku_property_id;
    }

    public String getOrds_prom_ids() {
        return ords_prom_ids;
    }

    public void setOrds_prom_ids(String ords_prom_ids) {
        this.ords_prom_ids = ords_prom_ids;
    }

    public String getOrds_sku_property_name() {
        return ords_sku_property_name;
    }

    public void setOrds_sku_property_name(String ords_sku_property_name) {
        this.ords_sku_property_name = ords_sku_property_name;
    }

    public String getOrds_sku_property_vid() {
        return ords_sku_property_vid;
    }

    public void setOrds_sku_property_vid(String ords_sku_property_vid) {
        this.ords_sku_property_vid = ords_sku_property_vid;
    }

    public String getOrds_sku_property_vname() {
        return ords_sku_property_vname;
    }

    public void setOrds_sku_property_vname(String ords_sku_property_vname) {
        this.ords_sku_property_vname = ords_sku_property_vname;
    }

    public double getOrds_sku_selling_price() {
        return ords_sku_selling_price;
    }

    public void setOrds_sku_selling_price(double ords_sku_selling_price) {
        this.ords_sku_selling_price = ords_sku_selling_price;
    }

    public String getOrds_com_id() {
        return ords_com_id;
    }

    public void setOrds_com_id(String ords_com_id) {
        this.ords_com_id = ords_com_id;
    }

    public String getOrds_sku_imgs() {
        return ords_sku_imgs;
    }

    public void setOrds_sku_imgs(String ords_sku_imgs) {
        this.ords_sku_imgs = ords_sku_imgs;
    }

    public String getOrds_sku_mer_id() {
        return ords_sku_mer_id;
    }

    public void setOrds_sku_mer_id(String ords_sku_mer_id) {
        this.ords_sku_mer_id = ords_sku_mer_id;
    }

    /**
     * Set only through its setter, and nothing here checks ords_sku_num against it.
     */
    public int getOrds_sku_inventory() {
        return ords_sku_inventory;
    }

    public void setOrds_sku_inventory(int ords_sku_inventory) {
        this.ords_sku_inventory = ords_sku_inventory;
    }

    public double getOrds_sku_market_price() {
        return ords_sku_market_price;
    }

    public void setOrds_sku_market_price(double ords_sku_market_price) {
        this.ords_sku_market_price = ords_sku_market_price;
    }

    public double getOrds_prom_money() {
        return ords_prom_money;
    }

    public void setOrds_prom_money(double ords_prom_money) {
        this.ords_prom_money = ords_prom_money;
    }

    public double getOrds_sku_dis_price() {
        return ords_sku_dis_price;
    }

    public void setOrds_sku_dis_price(double ords_sku_dis_price) {
        this.ords_sku_dis_price = ords_sku_dis_price;
    }

    public double getOrds_coupon_money() {
        return ords_coupon_money;
    }

    public void setOrds_coupon_money(double ords_coupon_money) {
        this.ords_coupon_money = ords_coupon_money;
    }

    public double getOrds_integral_money() {
        return ords_integral_money;
    }

    public void setOrds_integral_money(double ords_integral_money) {
        this.ords_integral_money = ords_integral_money;
    }

    public double getOrds_redpacket_money() {
        return ords_redpacket_money;
    }

    public void setOrds_redpacket_money(double ords_redpacket_money) {
        this.ords_redpacket_money = ords_redpacket_money;
    }

    public double getOrds_freight_money() {
        return ords_freight_money;
    }

    public void setOrds_freight_money(double ords_freight_money) {
        this.ords_freight_money = ords_freight_money;
    }

    public double getOrds_discounts_1() {
        return ords_discounts_1;
    }

    public void setOrds_discounts_1(double ords_discounts_1) {
        this.ords_discounts_1 = ords_discounts_1;
    }

    public double getOrds_discounts_2() {
        return ords_discounts_2;
    }

    public void setOrds_discounts_2(double ords_discounts_2) {
        this.ords_discounts_2 = ords_discounts_2;
    }

    public double getOrds_discounts_3() {
        return ords_discounts_3;
    }

    public void setOrds_discounts_3(double ords_discounts_3) {
        this.ords_discounts_3 = ords_discounts_3;
    }

    public double getOrds_discounts_4() {
        return ords_discounts_4;
    }

    public void setOrds_discounts_4(double ords_discounts_4) {
        this.ords_discounts_4 = ords_discounts_4;
    }

    public double getOrds_discounts_5() {
        return ords_discounts_5;
    }

    public void setOrds_discounts_5(double ords_discounts_5) {
        this.ords_discounts_5 = ords_discounts_5;
    }

    public double getOrds_discounts_6() {
        return ords_discounts_6;
    }

    public void setOrds_discounts_6(double ords_discounts_6) {
        this.ords_discounts_6 = ords_discounts_6;
    }

    public double getOrds_plum_price() {
        return ords_plum_price;
    }

    public void setOrds_plum_price(double ords_plum_price) {
        this.ords_plum_price = ords_plum_price;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getMer_store_name() {
        return mer_store_name;
    }

    public void setMer_store_name(String mer_store_name) {
        this.mer_store_name = mer_store_name;
    }

    /**
     * The three comment flags are Strings with no interpretation here; readers decide what each
     * value means.
     */
    public String getOrds_is_comment() {
        return ords_is_comment;
    }

    public void setOrds_is_comment(String ords_is_comment) {
        this.ords_is_comment = ords_is_comment;
    }

    public String getOrds_is_commentaddto() {
        return ords_is_commentaddto;
    }

    public void setOrds_is_commentaddto(String ords_is_commentaddto) {
        this.ords_is_commentaddto = ords_is_commentaddto;
    }

    public String getOrds_is_commentimg() {
        return ords_is_commentimg;
    }

    public void setOrds_is_commentimg(String ords_is_commentimg) {
        this.ords_is_commentimg = ords_is_commentimg;
    }

    public int getOrds_sku_count() {
        return ords_sku_count;
    }

    public void setOrds_sku_count(int ords_sku_count) {
        this.ords_sku_count = ords_sku_count;
    }

    /**
     * The CommentBeen is held apart from commentContent, commentRating and mAlbumFiles, and no
     * method copies between them.
     */
    public CommentBeen getComment() {
        return comment;
    }

    public void setComment(CommentBeen comment) {
        this.comment = comment;
    }

    /**
     * Returns the stored reference itself, or null when no list was set.
     */
    public List<AlbumFile> getAlbumFiles() {
        return mAlbumFiles;
    }

    public void setAlbumFiles(List<AlbumFile> albumFiles) {
        mAlbumFiles = albumFiles;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public float getCommentRating() {
        return commentRating;
    }

    public void setCommentRating(float commentRating) {
        this.commentRating = commentRating;
    }

    /**
     * Another String flag that setOrderSku does not set, so it stays null until its setter runs.
     */
    public String getOrds_is_usefcode_price() {
        return ords_is_usefcode_price;
    }

    public void setOrds_is_usefcode_price(String ords_is_usefcode_price) {
        this.ords_is_usefcode_price = ords_is_usefcode_price;
    }
}
