/*
 * Holds one SKU's data as a mutable, serializable record: identifiers, attribute and image lists,
 * stock counts, several price and discount values, review counts, and nested bargain, share,
 * flash-sale and promotion objects. Each field is private and has a get/set (or is/set) pair that
 * reads or writes it directly. No accessor validates, copies, converts or derives anything, so the
 * object only carries what a caller stored. No constructor is declared, so only the implicit
 * no-argument one exists, and every field starts at 0, false or null until its setter runs.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：商品规格（SKU）信息</p>
 */
public class CommoditySku implements Serializable {


    /**
     * Nested objects start as null. The getter returns the stored instance itself, so changes made
     * through it alter this SKU's state. Serializing the SKU also writes any non-null nested
     * object, so BargainBean and PindanBean values must be serializable or writeObject throws
     * NotSerializableException.
     */
    private BargainBean bargain;
    private PindanBean share;
    /**
     * All price fields are double, so arithmetic on them carries binary rounding; for example 0.1
     * + 0.2 yields 0.30000000000000004, and totals built from these values need rounding before
     * display or comparison.
     */
    private double sku_dis_price;

    /**
     * This flag, editSelected and shop_is_selected are three independent fields. No setter updates
     * another, so a caller that wants them to agree must set each one itself.
     */
    private boolean selected;//控制选中
    /**
     * Stored by reference and null until set. Code that iterates the result of getPropertys must
     * handle null.
     */
    private List<SkuAttribute> propertys;
    /**
     * An int with default 0, so an SKU whose stock was never set reads the same as one with zero
     * stock.
     */
    private int sku_inventory;//库存
    /**
     * Nothing here relates the selling price to sku_market_price or sku_dis_price. A selling price
     * above the market price is stored as given.
     */
    private double sku_selling_price;//促销价

    private double sku_market_price;

    private double sku_weight;//重量
    private double sku_volume;

    /**
     * This, sku_number, parent_sku_number and plum_sku_number are separate counts with no range
     * check. Negative values are accepted, and an unset count reads as 0.
     */
    private int shop_sku_number;
    /**
     * One of three independent ActivityBean lists, with promotionListTZ and skuPresentList.
     * Filling one leaves the others null.
     */
    private List<ActivityBean> skuPromotionList;

    private boolean editSelected;//是否选中


    /**
     * Unlike the boolean selected, this flag is a String, so tests on it must compare content with
     * equals rather than ==, and must allow for null.
     */
    private String shop_is_selected;

    private int sku_number;

    private String sku_mer_id;//商家id


    /**
     * plum_onsale and plum_onsalea are distinct fields with their own accessors. Setting one never
     * changes the other.
     */
    private double plum_discount;

    private double plum_onsale;
    private double plum_onsalea;
    private double plum_price;

    private String sku_is_present;


    /**
     * The accessors drop the is prefix (isManzengPresent/setManzengPresent), so bean introspection
     * sees a property named manzengPresent, while anything mapping by field name sees
     * isManzengPresent.
     */
    private boolean isManzengPresent;
    private String sku_barcode;

    private String shop_is_usefcode_price;


    /**
     * As with isManzengPresent, the accessor pair isMoreBtn/setMoreBtn exposes the bean property
     * moreBtn rather than the field name.
     */
    private boolean isMoreBtn;


    /**
     * The log_* values and now_price are kept as Strings even where they hold prices or ids. A
     * caller needing a number must parse them, and a null or non-numeric value makes
     * Double.parseDouble throw.
     */
    private String log_id;

    private String log_sha_id;

    private String log_cut_price;

    private String log_status;

    /**
     * Boxed Integer, unlike the int counts, so it stays null until set. Unboxing it into an int
     * while null throws NullPointerException.
     */
    private Integer log_shar_count;

    private String now_price;
    private String log_ordm_id;

    /**
     * A single String beside the skuProm list. No code keeps the two consistent, so one may be set
     * while the other is null.
     */
    private String shop_prom_ids; //赠品id
    private List<GiftMultipleItem> skuProm;


    /**
     * Six separate discount values rather than an array. Each defaults to 0.0 and is read and
     * written only through its own numbered accessor.
     */
    private double ords_discounts_1;
    private double ords_discounts_2;
    private double ords_discounts_3;
    private double ords_discounts_4;

    private double ords_discounts_5;
    private double ords_discounts_6;
    private String pres_id;
    private String sku_com_id;

    /**
     * Grade and review counts are Strings. Summing or comparing them needs parsing first; for
     * example "10" and "9" compare as text with "10" ordering first.
     */
    private String sku_grade;
    private String sku_conmment_addtonum;
    private String sku_conmment_badnum;
    private String sku_conmment_goodnum;
    private String sku_conmment_imgnum;

    private String sku_conmment_num;

    private String sku_conmment_wellnum;
    private String shop_id;
    private String type;


    private String plum_is_required;

    private String sku_id;

    private String sku_property_name;


    private String com_goodnum_probability;

    private String conmment_countsum;

    private String sku_status;
    private String sku_artno;


    private String sku_property_vid;

    private String sku_property_vname;
    private String is_inexistence;

    private String com_conmment_num;


    /**
     * A String flag stored apart from the seckillEvent object. The two can disagree, because
     * neither setter touches the other.
     */
    private String is_seckill_event;

    private int parent_sku_number;

    private List<ActivityBean> promotionListTZ;
    

    /**
     * img_list and sku_imgs are separate fields, one a list and one a single String. Setting
     * either leaves the other unchanged.
     */
    private List<String> img_list;
    private String com_name;
    private int plum_sku_number;//换购数量

    /**
     * Serialized along with the SKU when non-null, so SecKillBeen must also be serializable.
     */
    private SecKillBeen seckillEvent;//秒杀活动

    private List<ActivityBean> skuPresentList;//赠品



    /**
     * Each getter returns the field as stored, null included, with no default substituted.
     */
    public String getSku_property_name() {
        return sku_property_name;
    }

    public String getSku_status() {
        return sku_status;
    }

    public void setSku_status(String sku_status) {
        this.sku_status = sku_status;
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

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getSku_com_id() {
        return sku_com_id;
    }

    public void setSku_com_id(String sku_com_id) {
        this.sku_com_id = sku_com_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    /**
     * Reads sku_code, which is declared further down the class. Java allows instance methods to
     * use fields declared after them.
     */
    public String getSku_code() {
        return sku_code;
    }

    public void setSku_code(String sku_code) {
        this.sku_code = sku_code;
    }

    public String getSku_barcode() {
        return sku_barcode;
    }

    public void setSku_barcode(String sku_barcode) {
        this.sku_barcode = sku_barcode;
    }

    /**
     * Declared after its accessors. Moving it does not change behavior, since field order affects
     * only initialization order and there are no initializers here.
     */
    private String sku_code;


    /**
     * sku_property_id : 商品规格属性id
     */
    private String sku_property_id;

    private String sku_imgs;//帧图


    public String getSku_property_id() {
        return sku_property_id;
    }

    public void setSku_property_id(String sku_property_id) {
        this.sku_property_id = sku_property_id;
    }

    public String getSku_artno() {
        return sku_artno;
    }

    public void setSku_artno(String sku_artno) {
        this.sku_artno = sku_artno;
    }

    public String getSku_imgs() {
        return sku_imgs;
    }

    public void setSku_imgs(String sku_imgs) {
        this.sku_imgs = sku_imgs;
    }

    /**
     * Returns the live list, not a copy, so adding or removing elements through the result changes
     * this SKU's images.
     */
    public List<String> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<String> img_list) {
        this.img_list = img_list;
    }

    public String getCom_name() {
        return com_name;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
    }

    public List<SkuAttribute> getPropertys() {
        return propertys;
    }

    /**
     * Stores the caller's list reference, so later edits the caller makes to that list show
     * through getPropertys.
     */
    public void setPropertys(List<SkuAttribute> propertys) {
        this.propertys = propertys;
    }

    public int getSku_inventory() {
        return sku_inventory;
    }

    /**
     * Any int is accepted, including negative stock. No check ties inventory to the quantity
     * fields.
     */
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

    public double getSku_weight() {
        return sku_weight;
    }

    public void setSku_weight(double sku_weight) {
        this.sku_weight = sku_weight;
    }

    public double getSku_volume() {
        return sku_volume;
    }

    public void setSku_volume(double sku_volume) {
        this.sku_volume = sku_volume;
    }

    public List<ActivityBean> getSkuPromotionList() {
        return skuPromotionList;
    }

    public void setSkuPromotionList(List<ActivityBean> skuPromotionList) {
        this.skuPromotionList = skuPromotionList;
    }

    public int getShop_sku_number() {
        return shop_sku_number;
    }

    public void setShop_sku_number(int shop_sku_number) {
        this.shop_sku_number = shop_sku_number;
    }

    public boolean isEditSelected() {
        return editSelected;
    }

    /**
     * Only writes editSelected. Selection shown elsewhere through selected or shop_is_selected
     * stays as it was.
     */
    public void setEditSelected(boolean editSelected) {
        this.editSelected = editSelected;
    }

    public String getShop_is_selected() {
        return shop_is_selected;
    }

    public void setShop_is_selected(String shop_is_selected) {
        this.shop_is_selected = shop_is_selected;
    }


    public String getSku_mer_id() {
        return sku_mer_id;
    }

    public void setSku_mer_id(String sku_mer_id) {
        this.sku_mer_id = sku_mer_id;
    }

    public int getSku_number() {
        return sku_number;
    }

    public void setSku_number(int sku_number) {
        this.sku_number = sku_number;
    }


    public double getPlum_discount() {
        return plum_discount;
    }

    public void setPlum_discount(double plum_discount) {
        this.plum_discount = plum_discount;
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

    public String getSku_is_present() {
        return sku_is_present;
    }

    public void setSku_is_present(String sku_is_present) {
        this.sku_is_present = sku_is_present;
    }


    public boolean isMoreBtn() {
        return isMoreBtn;
    }

    /**
     * Assigns without this because the parameter is named moreBtn and does not shadow the field
     * isMoreBtn.
     */
    public void setMoreBtn(boolean moreBtn) {
        isMoreBtn = moreBtn;
    }


    public String getShop_prom_ids() {
        return shop_prom_ids;
    }

    public void setShop_prom_ids(String shop_prom_ids) {
        this.shop_prom_ids = shop_prom_ids;
    }

    public List<GiftMultipleItem> getSkuProm() {
        return skuProm;
    }

    /**
     * Stores the list reference as given. Passing null clears it, and a later getSkuProm returns
     * null.
     */
    public void setSkuProm(List<GiftMultipleItem> skuProm) {
        this.skuProm = skuProm;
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

    public String getPres_id() {
        return pres_id;
    }

    public void setPres_id(String pres_id) {
        this.pres_id = pres_id;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlum_is_required() {
        return plum_is_required;
    }

    public void setPlum_is_required(String plum_is_required) {
        this.plum_is_required = plum_is_required;
    }

    public double getPlum_onsalea() {
        return plum_onsalea;
    }

    public void setPlum_onsalea(double plum_onsalea) {
        this.plum_onsalea = plum_onsalea;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public SecKillBeen getSeckillEvent() {
        return seckillEvent;
    }

    public void setSeckillEvent(SecKillBeen seckillEvent) {
        this.seckillEvent = seckillEvent;
    }

    public List<ActivityBean> getSkuPresentList() {
        return skuPresentList;
    }

    public void setSkuPresentList(List<ActivityBean> skuPresentList) {
        this.skuPresentList = skuPresentList;
    }

    public String getIs_seckill_event() {
        return is_seckill_event;
    }

    public void setIs_seckill_event(String is_seckill_event) {
        this.is_seckill_event = is_seckill_event;
    }

    public int getParent_sku_number() {
        return parent_sku_number;
    }

    public void setParent_sku_number(int parent_sku_number) {
        this.parent_sku_number = parent_sku_number;
    }

    public boolean isManzengPresent() {
        return isManzengPresent;
    }

    /**
     * Like setMoreBtn, the parameter name differs from the field, so the bare assignment targets
     * the field.
     */
    public void setManzengPresent(boolean manzengPresent) {
        isManzengPresent = manzengPresent;
    }

    public int getPlum_sku_number() {
        return plum_sku_number;
    }

    public void setPlum_sku_number(int plum_sku_number) {
        this.plum_sku_number = plum_sku_number;
    }

    public String getIs_inexistence() {
        return is_inexistence;
    }

    public void setIs_inexistence(String is_inexistence) {
        this.is_inexistence = is_inexistence;
    }

    public String getCom_goodnum_probability() {
        return com_goodnum_probability;
    }

    public void setCom_goodnum_probability(String com_goodnum_probability) {
        this.com_goodnum_probability = com_goodnum_probability;
    }

    public String getConmment_countsum() {
        return conmment_countsum;
    }

    public void setConmment_countsum(String conmment_countsum) {
        this.conmment_countsum = conmment_countsum;
    }

    public String getCom_conmment_num() {
        return com_conmment_num;
    }

    public void setCom_conmment_num(String com_conmment_num) {
        this.com_conmment_num = com_conmment_num;
    }

    public BargainBean getBargain() {
        return bargain;
    }

    /**
     * Replaces the nested bargain object wholesale. Nothing is merged into the previous instance.
     */
    public void setBargain(BargainBean bargain) {
        this.bargain = bargain;
    }

    public PindanBean getShare() {
        return share;
    }

    public void setShare(PindanBean share) {
        this.share = share;
    }

    public double getSku_dis_price() {
        return sku_dis_price;
    }

    public void setSku_dis_price(double sku_dis_price) {
        this.sku_dis_price = sku_dis_price;
    }

    public String getShop_is_usefcode_price() {
        return shop_is_usefcode_price;
    }

    public void setShop_is_usefcode_price(String shop_is_usefcode_price) {
        this.shop_is_usefcode_price = shop_is_usefcode_price;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getLog_sha_id() {
        return log_sha_id;
    }

    public void setLog_sha_id(String log_sha_id) {
        this.log_sha_id = log_sha_id;
    }

    public String getLog_cut_price() {
        return log_cut_price;
    }

    public void setLog_cut_price(String log_cut_price) {
        this.log_cut_price = log_cut_price;
    }

    public String getLog_status() {
        return log_status;
    }

    public void setLog_status(String log_status) {
        this.log_status = log_status;
    }

    /**
     * May return null when never set. Assigning the result to an int unboxes it and throws
     * NullPointerException in that case.
     */
    public Integer getLog_shar_count() {
        return log_shar_count;
    }

    /**
     * Accepts null, which is how the count returns to its unset state. A primitive int field could
     * not hold that state.
     */
    public void setLog_shar_count(Integer log_shar_count) {
        this.log_shar_count = log_shar_count;
    }

    public String getNow_price() {
        return now_price;
    }

    public void setNow_price(String now_price) {
        this.now_price = now_price;
    }

    public String getLog_ordm_id() {
        return log_ordm_id;
    }

    public void setLog_ordm_id(String log_ordm_id) {
        this.log_ordm_id = log_ordm_id;
    }

    public List<ActivityBean> getPromotionListTZ() {
        return promotionListTZ;
    }

    /**
     * Stores the reference directly. As with the other lists, Java serialization of this SKU then
     * requires both the list implementation and its ActivityBean elements to be serializable.
     */
    public void setPromotionListTZ(List<ActivityBean> promotionListTZ) {
        this.promotionListTZ = promotionListTZ;
    }
}
