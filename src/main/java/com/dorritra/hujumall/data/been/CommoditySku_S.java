/*
 * Models one cart entry as a plain serializable bean. Apart from img_list and the boolean flags,
 * every field is a String, including prices, stock, quantities and review counts. Values are
 * therefore kept exactly as delivered, and any parsing or arithmetic is left to callers. Each
 * getter returns the stored value and each setter overwrites it; no method reads another field, so
 * nothing keeps related fields consistent.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车
 */

public class CommoditySku_S implements Serializable{

    /**
     * sku_com_id : 154
     * com_name : 淑女人字拖大码女鞋
     * sku_id : 844
     * pres_id :
     * sku_code : 154_1_2__
     * sku_mer_id : 1
     * shop_id : 1_1
     * type : 3
     * sku_inventory : 9999999300
     * sku_selling_price : 3632.10
     * sku_market_price : 4035.67
     * plum_discount : 21.11
     * plum_onsale : 1.00
     * plum_onsalea : 3632.10
     * plum_price : 3632.10
     * sku_property_id : 2
     * sku_property_name : 颜色
     * sku_property_vid : 1
     * sku_property_vname : 黑色
     * sku_barcode :
     * sku_artno :
     * shop_prom_ids : []
     * plum_is_required : 0
     * sku_weight : .00
     * sku_volume : .000
     * shop_sku_number : 1
     * sku_number : 1
     * img_list
     * shop_is_selected : 1
     * sku_grade : 5.0
     * sku_conmment_addtonum : 0
     * sku_conmment_badnum : 0
     * sku_conmment_goodnum : 0
     * sku_conmment_imgnum : 0
     * sku_conmment_num : 0
     * sku_conmment_wellnum : 0
     * editSelected
     * type = 1 现货商品 type = 2 定金预售商品 type = 3 尾款预售商品
     */

    private String sku_com_id;
    /**
     * The serial form is computed from the class shape, so adding, removing or retyping any field
     * changes the default serialVersionUID, and copies serialized earlier then fail with
     * InvalidClassException.
     */
    private String com_name;
    /**
     * Independent of sku_com_id: the sample pairs sku_id 844 with sku_com_id 154, and nothing in
     * this class links the two.
     */
    private String sku_id;

    /**
     * The sample leaves this empty, so callers may see either an empty string or null when there
     * is no record.
     */
    private String pres_id;     //定金预售记录ID

    private String sku_code;
    private String sku_mer_id;
    private String shop_id;
    /**
     * Held as text, so checks must use equals, for example "3".equals(type); == compares String
     * references and can be false for equal text.
     */
    private String type; // type = 1 现货商品 type = 2 定金预售商品 type = 3 尾款预售商品
    /**
     * Kept as text, and the sample shows why: 9999999300 is larger than Integer.MAX_VALUE
     * (2147483647), so Integer.parseInt throws NumberFormatException on it while Long.parseLong
     * accepts it.
     */
    private String sku_inventory;

    /**
     * Decimal text such as 3632.10. new BigDecimal(value) keeps the two-place scale, whereas
     * Double.parseDouble followed by printing gives 3632.1.
     */
    private String sku_selling_price;
    private String sku_market_price;

    private String plum_discount;         //amount会员折扣
    private String plum_onsale;
    private String plum_onsalea;
    private String plum_price;

    /**
     * An id and name for the property, then an id and name for its value, for example 2 with 颜色
     * and 1 with 黑色 in the sample; these four Strings hold a single property/value pair.
     */
    private String sku_property_id;
    private String sku_property_name;
    private String sku_property_vid;
    private String sku_property_vname;
    private String sku_barcode;
    private String sku_artno;
    /**
     * Declared as a String although the sample shows an empty array; nothing in this class
     * converts it to a list.
     */
    private String shop_prom_ids;
    /**
     * Not in the sample, unlike img_list; the two image fields are stored separately, and neither
     * is filled from the other.
     */
    private String sku_imgs;
    private String plum_is_required;
    /**
     * The sample value has no leading digit: Double.parseDouble(".00") and new BigDecimal(".00")
     * both give zero, but Integer.parseInt(".00") throws NumberFormatException.
     */
    private String sku_weight;
    private String sku_volume;
    /**
     * Two separate quantities, both 1 in the sample; the class keeps them apart and never copies
     * one into the other.
     */
    private String shop_sku_number;
    private String sku_number;
    /**
     * A List field in a Serializable class: serialization succeeds only if the list assigned here
     * is itself serializable, as ArrayList is. It stays null until set.
     */
    private List<String> img_list;
    /**
     * A text flag, "1" in the sample, separate from the boolean selected below; no method here
     * keeps the two in step.
     */
    private String shop_is_selected;
    private String sku_grade;

    /**
     * All six review counters are text, so totalling them means parsing each one; a null from a
     * missing key makes Integer.parseInt throw NumberFormatException.
     */
    private String sku_conmment_addtonum; //追评
    private String sku_conmment_badnum;//差评
    private String sku_conmment_goodnum;//好评
    private String sku_conmment_imgnum;//图片
    private String sku_conmment_num;//评论
    private String sku_conmment_wellnum;//晒单

    /**
     * 是否编辑选中
     */
    private boolean editSelected;
    /**
     * 是否选择
     */
    private boolean selected;

    /**
     * loadMore按钮
     */
    private boolean isMoreBtn;


    /**
     * 商品是否是赠品
     */
    private String sku_is_present;

    /**
     * 起订量折扣
     */
    private String ords_discounts_1;
    /**
     * The six ords_discounts fields are independent slots with no array or loop behind them;
     * reading a tier means calling the getter with the matching number.
     */
    private String ords_discounts_2;
    private String ords_discounts_3;
    private String ords_discounts_4;
    private String ords_discounts_5;
    private String ords_discounts_6;

    /**
     * 促销活动类型
     * 1 平台活动 2 平台函数券 3 商铺限时折扣(晋宝贝活动) 4 商铺优惠券 5 满赠
     */
    private String prom_type;

    /**
     * Every accessor below is a pass-through: get returns the stored reference unchanged, and set
     * overwrites it with no validation, trimming or null check.
     */
    public String getSku_com_id() {
        return sku_com_id;
    }

    public void setSku_com_id(String sku_com_id) {
        this.sku_com_id = sku_com_id;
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

    public String getPres_id() {
        return pres_id;
    }

    public void setPres_id(String pres_id) {
        this.pres_id = pres_id;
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

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSku_inventory() {
        return sku_inventory;
    }

    public void setSku_inventory(String sku_inventory) {
        this.sku_inventory = sku_inventory;
    }

    public String getSku_selling_price() {
        return sku_selling_price;
    }

    public void setSku_selling_price(String sku_selling_price) {
        this.sku_selling_price = sku_selling_price;
    }

    public String getSku_market_price() {
        return sku_market_price;
    }

    public void setSku_market_price(String sku_market_price) {
        this.sku_market_price = sku_market_price;
    }

    public String getPlum_discount() {
        return plum_discount;
    }

    public void setPlum_discount(String plum_discount) {
        this.plum_discount = plum_discount;
    }

    public String getPlum_onsale() {
        return plum_onsale;
    }

    public void setPlum_onsale(String plum_onsale) {
        this.plum_onsale = plum_onsale;
    }

    public String getPlum_onsalea() {
        return plum_onsalea;
    }

    public void setPlum_onsalea(String plum_onsalea) {
        this.plum_onsalea = plum_onsalea;
    }

    public String getPlum_price() {
        return plum_price;
    }

    public void setPlum_price(String plum_price) {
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

    public String getShop_prom_ids() {
        return shop_prom_ids;
    }

    public void setShop_prom_ids(String shop_prom_ids) {
        this.shop_prom_ids = shop_prom_ids;
    }

    public String getSku_imgs() {
        return sku_imgs;
    }

    public void setSku_imgs(String sku_imgs) {
        this.sku_imgs = sku_imgs;
    }

    public String getPlum_is_required() {
        return plum_is_required;
    }

    public void setPlum_is_required(String plum_is_required) {
        this.plum_is_required = plum_is_required;
    }

    public String getSku_weight() {
        return sku_weight;
    }

    public void setSku_weight(String sku_weight) {
        this.sku_weight = sku_weight;
    }

    public String getSku_volume() {
        return sku_volume;
    }

    public void setSku_volume(String sku_volume) {
        this.sku_volume = sku_volume;
    }

    public String getShop_sku_number() {
        return shop_sku_number;
    }

    public void setShop_sku_number(String shop_sku_number) {
        this.shop_sku_number = shop_sku_number;
    }

    public String getSku_number() {
        return sku_number;
    }

    public void setSku_number(String sku_number) {
        this.sku_number = sku_number;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this object and in anything else holding it.
     */
    public List<String> getImg_list() {
        return img_list;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list are seen here
     * as well.
     */
    public void setImg_list(List<String> img_list) {
        this.img_list = img_list;
    }

    public String getShop_is_selected() {
        return shop_is_selected;
    }

    public void setShop_is_selected(String shop_is_selected) {
        this.shop_is_selected = shop_is_selected;
    }

    public String getSku_grade() {
        return sku_grade;
    }

    public void setSku_grade(String sku_grade) {
        this.sku_grade = sku_grade;
    }

    public String getSku_conmment_addtonum() {
        return sku_conmment_addtonum;
    }

    public void setSku_conmment_addtonum(String sku_conmment_addtonum) {
        this.sku_conmment_addtonum = sku_conmment_addtonum;
    }

    public String getSku_conmment_badnum() {
        return sku_conmment_badnum;
    }

    public void setSku_conmment_badnum(String sku_conmment_badnum) {
        this.sku_conmment_badnum = sku_conmment_badnum;
    }

    public String getSku_conmment_goodnum() {
        return sku_conmment_goodnum;
    }

    public void setSku_conmment_goodnum(String sku_conmment_goodnum) {
        this.sku_conmment_goodnum = sku_conmment_goodnum;
    }

    public String getSku_conmment_imgnum() {
        return sku_conmment_imgnum;
    }

    public void setSku_conmment_imgnum(String sku_conmment_imgnum) {
        this.sku_conmment_imgnum = sku_conmment_imgnum;
    }

    public String getSku_conmment_num() {
        return sku_conmment_num;
    }

    public void setSku_conmment_num(String sku_conmment_num) {
        this.sku_conmment_num = sku_conmment_num;
    }

    public String getSku_conmment_wellnum() {
        return sku_conmment_wellnum;
    }

    public void setSku_conmment_wellnum(String sku_conmment_wellnum) {
        this.sku_conmment_wellnum = sku_conmment_wellnum;
    }

    /**
     * False until setEditSelected(true) is called; the same holds for selected and the more-button
     * flag, since boolean fields start false.
     */
    public boolean isEditSelected() {
        return editSelected;
    }

    public void setEditSelected(boolean editSelected) {
        this.editSelected = editSelected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Under JavaBeans naming, the isMoreBtn/setMoreBtn pair exposes a property named moreBtn while
     * the field itself is named isMoreBtn, so field-based and accessor-based mappers see different
     * names.
     */
    public boolean isMoreBtn() {
        return isMoreBtn;
    }

    public void setMoreBtn(boolean moreBtn) {
        isMoreBtn = moreBtn;
    }

    /**
     * The gift marker is text; test it with equals rather than ==.
     */
    public String getSku_is_present() {
        return sku_is_present;
    }

    public void setSku_is_present(String sku_is_present) {
        this.sku_is_present = sku_is_present;
    }

    public String getOrds_discounts_1() {
        return ords_discounts_1;
    }

    public void setOrds_discounts_1(String ords_discounts_1) {
        this.ords_discounts_1 = ords_discounts_1;
    }

    public String getOrds_discounts_2() {
        return ords_discounts_2;
    }

    public void setOrds_discounts_2(String ords_discounts_2) {
        this.ords_discounts_2 = ords_discounts_2;
    }

    public String getOrds_discounts_3() {
        return ords_discounts_3;
    }

    public void setOrds_discounts_3(String ords_discounts_3) {
        this.ords_discounts_3 = ords_discounts_3;
    }

    public String getOrds_discounts_4() {
        return ords_discounts_4;
    }

    public void setOrds_discounts_4(String ords_discounts_4) {
        this.ords_discounts_4 = ords_discounts_4;
    }

    public String getOrds_discounts_5() {
        return ords_discounts_5;
    }

    public void setOrds_discounts_5(String ords_discounts_5) {
        this.ords_discounts_5 = ords_discounts_5;
    }

    public String getOrds_discounts_6() {
        return ords_discounts_6;
    }

    public void setOrds_discounts_6(String ords_discounts_6) {
        this.ords_discounts_6 = ords_discounts_6;
    }

    /**
     * Promotion type codes are text; compare them with equals, for example
     * "5".equals(getProm_type()).
     */
    public String getProm_type() {
        return prom_type;
    }

    public void setProm_type(String prom_type) {
        this.prom_type = prom_type;
    }
}
