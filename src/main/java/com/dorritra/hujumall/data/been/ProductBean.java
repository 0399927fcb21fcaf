/*
 * Holds one product record as plain fields, each with a getter and a setter, and does no checking,
 * conversion or defaulting of its own. Callers fill it through the setters, or through any tool
 * that binds by JavaBeans property names, and read it back through the getters. The class ties no
 * field to another, with one exception: two accessor pairs both read and write the single
 * sales-volume field. Nested values such as the SKU entries, the label and the dictionary entry
 * are held by reference, so the bean shares those instances with whoever set them.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets an instance go through Java object serialization, which also writes every
 * non-null reference field. Any CommoditySku, ActLabelBean or DictionaryData value held here must
 * therefore be serializable as well, or writing the bean throws NotSerializableException. No
 * serialVersionUID is declared, so the runtime derives one from the class shape, and adding,
 * removing or retyping a field stops instances serialized before that change from reading back.
 */
public class ProductBean implements Serializable {

    /**
     * Every String and object field starts as null and stays null until its setter runs, so null
     * checks fall to whoever reads the bean.
     */
    private String brand_name;
    /**
     * com_adcode and com_adcode_leve are plain text: nothing here checks their format or keeps the
     * two in step.
     */
    private String com_adcode;
    private String com_adcode_leve;
    private String com_areas_name;
    private String com_brand_id;
    /**
     * The plain and the a-suffixed category id and name fields are four separate fields with their
     * own accessors, and setting one never changes another.
     */
    private String com_cate_id;
    private String com_cate_ida;
    private String com_cate_name;
    private String com_cate_namea;
    private String com_code;
    /**
     * com_conmment_num is a primitive int, so a bean whose setter never ran reads 0, which cannot
     * be told apart from a stored count of zero.
     */
    private int com_conmment_num;
    /**
     * Creation and update times are text rather than a date type, so as strings they compare
     * character by character, and any ordering or age check needs the caller to parse them first.
     */
    private String com_created_at;
    private String com_created_id;
    private String com_created_name;
    private String com_created_type;
    /**
     * The description and the two detail fields are free text stored exactly as set; the class
     * does no trimming or escaping.
     */
    private String com_description;
    private String com_detail_app;
    private String com_detail_pc;
    private String com_downaway_date;
    private String com_extend_id;
    private String com_extend_property;
    /**
     * Freight values, including com_fixed_freight, are text, so adding them to a price needs
     * parsing first; Double.parseDouble throws on null or non-numeric input.
     */
    private String com_fixed_freight;
    private String com_flag;
    private String com_freight_template;
    private String com_freight_type;
    private String com_goodnum_probability;
    /**
     * com_id is text like every id here and is never required, so a bean can exist and travel with
     * a null id.
     */
    private String com_id;
    /**
     * The com_is_* flags are Strings, not booleans, so callers test them by comparing text, and a
     * null flag differs from every stored value.
     */
    private String com_is_highlight;
    private String com_is_recommend;
    private String com_is_stick;
    private String com_keywords;
    private String com_label_id;
    private String com_mer_id;
    private String com_name;
    private String com_plate_id;
    /**
     * The promotion fields and the tag time fields are all text and are set separately from the
     * promotion and tag objects, so nothing here keeps com_promotion_id in line with any promotion
     * data or com_tag_end_time in line with tag.
     */
    private String com_pro_end_time;
    private String com_pro_is_long;
    private String com_promotion_id;
    /**
     * Put-away and down-away dates are independent strings, and the class never checks that one
     * comes before the other.
     */
    private String com_putaway_date;
    private String com_remark;
    private String com_remark_type;
    /**
     * com_sales_volumea is the one field reached through two property names:
     * getCom_sales_volumea/setCom_sales_volumea and getCom_sales_volume/setCom_sales_volume all
     * read or write it.
     */
    private String com_sales_volumea;
    private String com_selected_cate_id;
    /**
     * com_sku_id is set on its own and is neither read from commoditySku nor kept in step with it.
     */
    private String com_sku_id;
    private String com_slogan;
    private String com_sort;
    private String com_status;
    private String com_store_cate_id;
    private String com_store_type;
    private String com_tag_end_time;
    private String com_tag_is_long;
    private String com_title;
    private String com_update_id;
    private String com_updated_at;
    private String com_updated_name;
    /**
     * commoditySku, commoditySkua and commoditySkuList are independent: the list is not filled
     * from either single entry, and neither single entry is taken from the list.
     */
    private CommoditySku commoditySku;
    /**
     * dist and distance are two separate text fields, and neither is computed here from the
     * merchant coordinates below.
     */
    private String dist;
    private String distance;
    private String exp_code_id;
    private String exp_name;
    /**
     * The merchant coordinates are text, so a distance calculation must parse both values and
     * handle null or badly formed input itself.
     */
    private String mer_orientation_lat;
    private String mer_orientation_lon;
    private String mer_store_name;
    /**
     * selected is the only boolean field. It is false on a new instance and, by JavaBeans rules,
     * is exposed as the property selected through isSelected instead of a get method.
     */
    private boolean selected;
    private List<CommoditySku> commoditySkuList;
    private CommoditySku commoditySkua;
    /**
     * tag and menu have the same types as the like-named fields of ProductDetailBean, but this
     * class holds its own references and copies nothing across.
     */
    private ActLabelBean tag;
    private DictionaryData menu;

    /**
     * Like every getter here, returns the stored value with no copy or default, so it gives null
     * until setBrand_name has run.
     */
    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getCom_adcode() {
        return com_adcode;
    }

    public void setCom_adcode(String com_adcode) {
        this.com_adcode = com_adcode;
    }

    public String getCom_adcode_leve() {
        return com_adcode_leve;
    }

    public void setCom_adcode_leve(String com_adcode_leve) {
        this.com_adcode_leve = com_adcode_leve;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCom_areas_name() {
        return com_areas_name;
    }

    public void setCom_areas_name(String com_areas_name) {
        this.com_areas_name = com_areas_name;
    }

    public String getCom_brand_id() {
        return com_brand_id;
    }

    public void setCom_brand_id(String com_brand_id) {
        this.com_brand_id = com_brand_id;
    }

    public String getCom_cate_id() {
        return com_cate_id;
    }

    public void setCom_cate_id(String com_cate_id) {
        this.com_cate_id = com_cate_id;
    }

    public String getCom_cate_ida() {
        return com_cate_ida;
    }

    public void setCom_cate_ida(String com_cate_ida) {
        this.com_cate_ida = com_cate_ida;
    }

    public String getCom_cate_name() {
        return com_cate_name;
    }

    public void setCom_cate_name(String com_cate_name) {
        this.com_cate_name = com_cate_name;
    }

    public String getCom_cate_namea() {
        return com_cate_namea;
    }

    public void setCom_cate_namea(String com_cate_namea) {
        this.com_cate_namea = com_cate_namea;
    }

    public String getCom_code() {
        return com_code;
    }

    public void setCom_code(String com_code) {
        this.com_code = com_code;
    }

    public String getCom_created_at() {
        return com_created_at;
    }

    public void setCom_created_at(String com_created_at) {
        this.com_created_at = com_created_at;
    }

    public String getCom_created_id() {
        return com_created_id;
    }

    public void setCom_created_id(String com_created_id) {
        this.com_created_id = com_created_id;
    }

    public String getCom_created_name() {
        return com_created_name;
    }

    public void setCom_created_name(String com_created_name) {
        this.com_created_name = com_created_name;
    }

    public String getCom_created_type() {
        return com_created_type;
    }

    public void setCom_created_type(String com_created_type) {
        this.com_created_type = com_created_type;
    }

    public String getCom_description() {
        return com_description;
    }

    public void setCom_description(String com_description) {
        this.com_description = com_description;
    }

    public String getCom_detail_app() {
        return com_detail_app;
    }

    public void setCom_detail_app(String com_detail_app) {
        this.com_detail_app = com_detail_app;
    }

    public String getCom_detail_pc() {
        return com_detail_pc;
    }

    public void setCom_detail_pc(String com_detail_pc) {
        this.com_detail_pc = com_detail_pc;
    }

    public String getCom_downaway_date() {
        return com_downaway_date;
    }

    public void setCom_downaway_date(String com_downaway_date) {
        this.com_downaway_date = com_downaway_date;
    }

    public String getCom_extend_id() {
        return com_extend_id;
    }

    public void setCom_extend_id(String com_extend_id) {
        this.com_extend_id = com_extend_id;
    }

    public String getCom_extend_property() {
        return com_extend_property;
    }

    public void setCom_extend_property(String com_extend_property) {
        this.com_extend_property = com_extend_property;
    }

    public String getCom_fixed_freight() {
        return com_fixed_freight;
    }

    public void setCom_fixed_freight(String com_fixed_freight) {
        this.com_fixed_freight = com_fixed_freight;
    }

    public String getCom_flag() {
        return com_flag;
    }

    public void setCom_flag(String com_flag) {
        this.com_flag = com_flag;
    }

    public String getCom_freight_template() {
        return com_freight_template;
    }

    public void setCom_freight_template(String com_freight_template) {
        this.com_freight_template = com_freight_template;
    }

    public String getCom_freight_type() {
        return com_freight_type;
    }

    public void setCom_freight_type(String com_freight_type) {
        this.com_freight_type = com_freight_type;
    }

    public String getCom_id() {
        return com_id;
    }

    public void setCom_id(String com_id) {
        this.com_id = com_id;
    }

    public String getCom_is_highlight() {
        return com_is_highlight;
    }

    public void setCom_is_highlight(String com_is_highlight) {
        this.com_is_highlight = com_is_highlight;
    }

    public String getCom_is_recommend() {
        return com_is_recommend;
    }

    public void setCom_is_recommend(String com_is_recommend) {
        this.com_is_recommend = com_is_recommend;
    }

    public String getCom_is_stick() {
        return com_is_stick;
    }

    public void setCom_is_stick(String com_is_stick) {
        this.com_is_stick = com_is_stick;
    }

    public String getCom_keywords() {
        return com_keywords;
    }

    public void setCom_keywords(String com_keywords) {
        this.com_keywords = com_keywords;
    }

    public String getCom_label_id() {
        return com_label_id;
    }

    public void setCom_label_id(String com_label_id) {
        this.com_label_id = com_label_id;
    }

    public String getCom_mer_id() {
        return com_mer_id;
    }

    public void setCom_mer_id(String com_mer_id) {
        this.com_mer_id = com_mer_id;
    }

    public String getCom_name() {
        return com_name;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
    }

    public String getCom_plate_id() {
        return com_plate_id;
    }

    public void setCom_plate_id(String com_plate_id) {
        this.com_plate_id = com_plate_id;
    }

    public String getCom_putaway_date() {
        return com_putaway_date;
    }

    public void setCom_putaway_date(String com_putaway_date) {
        this.com_putaway_date = com_putaway_date;
    }

    public String getCom_remark() {
        return com_remark;
    }

    public void setCom_remark(String com_remark) {
        this.com_remark = com_remark;
    }

    public String getCom_remark_type() {
        return com_remark_type;
    }

    public void setCom_remark_type(String com_remark_type) {
        this.com_remark_type = com_remark_type;
    }

    public String getCom_selected_cate_id() {
        return com_selected_cate_id;
    }

    public void setCom_selected_cate_id(String com_selected_cate_id) {
        this.com_selected_cate_id = com_selected_cate_id;
    }

    public String getCom_sku_id() {
        return com_sku_id;
    }

    public void setCom_sku_id(String com_sku_id) {
        this.com_sku_id = com_sku_id;
    }

    public String getCom_slogan() {
        return com_slogan;
    }

    public void setCom_slogan(String com_slogan) {
        this.com_slogan = com_slogan;
    }

    public String getCom_sort() {
        return com_sort;
    }

    public void setCom_sort(String com_sort) {
        this.com_sort = com_sort;
    }

    public String getCom_status() {
        return com_status;
    }

    public void setCom_status(String com_status) {
        this.com_status = com_status;
    }

    public String getCom_store_cate_id() {
        return com_store_cate_id;
    }

    public void setCom_store_cate_id(String com_store_cate_id) {
        this.com_store_cate_id = com_store_cate_id;
    }

    public String getCom_store_type() {
        return com_store_type;
    }

    public void setCom_store_type(String com_store_type) {
        this.com_store_type = com_store_type;
    }

    public String getCom_title() {
        return com_title;
    }

    public void setCom_title(String com_title) {
        this.com_title = com_title;
    }

    public String getCom_update_id() {
        return com_update_id;
    }

    public void setCom_update_id(String com_update_id) {
        this.com_update_id = com_update_id;
    }

    public String getCom_updated_at() {
        return com_updated_at;
    }

    public void setCom_updated_at(String com_updated_at) {
        this.com_updated_at = com_updated_at;
    }

    public String getCom_updated_name() {
        return com_updated_name;
    }

    public void setCom_updated_name(String com_updated_name) {
        this.com_updated_name = com_updated_name;
    }

    public CommoditySku getCommoditySku() {
        return commoditySku;
    }

    /**
     * Keeps the caller's object itself, so later changes the caller makes to that CommoditySku
     * show through getCommoditySku.
     */
    public void setCommoditySku(CommoditySku commoditySku) {
        this.commoditySku = commoditySku;
    }

    /**
     * Stores the caller's list reference, not a copy, so later edits to that list, or a null
     * passed here, are what getCommoditySkuList returns.
     */
    public void setCommoditySkuList(List<CommoditySku> commoditySkuList) {
        this.commoditySkuList = commoditySkuList;
    }

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public String getMer_orientation_lat() {
        return mer_orientation_lat;
    }

    public void setMer_orientation_lat(String mer_orientation_lat) {
        this.mer_orientation_lat = mer_orientation_lat;
    }

    public String getMer_orientation_lon() {
        return mer_orientation_lon;
    }

    public void setMer_orientation_lon(String mer_orientation_lon) {
        this.mer_orientation_lon = mer_orientation_lon;
    }

    public String getMer_store_name() {
        return mer_store_name;
    }

    public void setMer_store_name(String mer_store_name) {
        this.mer_store_name = mer_store_name;
    }

    /**
     * Hands out the held list itself, so a caller that adds or removes entries changes this bean's
     * contents.
     */
    public List<CommoditySku> getCommoditySkuList() {
        return commoditySkuList;
    }

    public CommoditySku getCommoditySkua() {
        return commoditySkua;
    }

    public void setCommoditySkua(CommoditySku commoditySkua) {
        this.commoditySkua = commoditySkua;
    }

    public String getCom_sales_volumea() {
        return com_sales_volumea;
    }

    public void setCom_sales_volumea(String com_sales_volumea) {
        this.com_sales_volumea = com_sales_volumea;
    }

    public ActLabelBean getTag() {
        return tag;
    }

    public void setTag(ActLabelBean tag) {
        this.tag = tag;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getExp_name() {
        return exp_name;
    }

    public void setExp_name(String exp_name) {
        this.exp_name = exp_name;
    }

    /**
     * Gives 0 when no count was ever set, because of the int default.
     */
    public int getCom_conmment_num() {
        return com_conmment_num;
    }

    public void setCom_conmment_num(int com_conmment_num) {
        this.com_conmment_num = com_conmment_num;
    }

    public String getCom_goodnum_probability() {
        return com_goodnum_probability;
    }

    public void setCom_goodnum_probability(String com_goodnum_probability) {
        this.com_goodnum_probability = com_goodnum_probability;
    }

    public String getExp_code_id() {
        return exp_code_id;
    }

    public void setExp_code_id(String exp_code_id) {
        this.exp_code_id = exp_code_id;
    }

    /**
     * Second getter over com_sales_volumea. A JavaBeans introspector reports it as a separate
     * property, com_sales_volume, yet it returns the same field as getCom_sales_volumea.
     */
    public String getCom_sales_volume() {
        return com_sales_volumea;
    }

    /**
     * Writes the same field as setCom_sales_volumea, so whichever setter runs last wins. For
     * example, setCom_sales_volumea("5") followed by setCom_sales_volume("12") leaves both getters
     * returning "12".
     */
    public void setCom_sales_volume(String com_sales_volumea) {
        this.com_sales_volumea = com_sales_volumea;
    }

    public String getCom_tag_end_time() {
        return com_tag_end_time;
    }

    public void setCom_tag_end_time(String com_tag_end_time) {
        this.com_tag_end_time = com_tag_end_time;
    }

    public String getCom_tag_is_long() {
        return com_tag_is_long;
    }

    public void setCom_tag_is_long(String com_tag_is_long) {
        this.com_tag_is_long = com_tag_is_long;
    }

    public String getCom_promotion_id() {
        return com_promotion_id;
    }

    public void setCom_promotion_id(String com_promotion_id) {
        this.com_promotion_id = com_promotion_id;
    }

    public String getCom_pro_end_time() {
        return com_pro_end_time;
    }

    public void setCom_pro_end_time(String com_pro_end_time) {
        this.com_pro_end_time = com_pro_end_time;
    }

    public String getCom_pro_is_long() {
        return com_pro_is_long;
    }

    public void setCom_pro_is_long(String com_pro_is_long) {
        this.com_pro_is_long = com_pro_is_long;
    }

    public DictionaryData getMenu() {
        return menu;
    }

    /**
     * Replaces the held reference outright; passing null clears it and getMenu then returns null.
     */
    public void setMenu(DictionaryData menu) {
        this.menu = menu;
    }
}
