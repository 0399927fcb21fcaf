/*
 * Holds the data for one commodity as a flat set of fields, each with a getter and setter and no
 * other logic. Identifiers and text are String, counts are int, and price and discount are double,
 * plus references to an ActLabelBean tag and a CommoditySku. Field declarations are scattered
 * among the accessors, so find a field by name rather than position. Unset String and object
 * fields are null, while unset int and double fields read as 0 and 0.0, so a zero count cannot be
 * told apart from one never filled in.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class CommodityBean implements Serializable {

  /**
   * The id fields com_id, com_cate_id, com_brand_id, com_mer_id and com_promotion_id are all
   * strings. Nothing here checks that they are set or ties them to the objects they name.
   */
  private String com_id;
  private String com_name;
  private String com_code;
  private String com_keywords;
  private String com_cate_id;
  private String com_brand_id;
  private String com_store_cate_id;
  private String com_plate_id;
  private String com_mer_id;
  private String com_promotion_id;

  /**
   * Accessor names copy field names exactly, including the trailing "a" in com_sales_volumea,
   * com_cate_ida and com_cate_namea, so the JavaBean property here is "com_sales_volumea".
   * Renaming a field without its accessors puts the two out of step.
   */
  public int getCom_sales_volumea() {
    return com_sales_volumea;
  }

  public void setCom_sales_volumea(int com_sales_volumea) {
    this.com_sales_volumea = com_sales_volumea;
  }

  private int com_sales_volumea;//销量

  public String getCom_putaway_date() {
    return com_putaway_date;
  }

  public void setCom_putaway_date(String com_putaway_date) {
    this.com_putaway_date = com_putaway_date;
  }

  private String com_putaway_date;//上新

  /**
   * tag is held by reference, and serializing this bean also serializes it, which succeeds only if
   * ActLabelBean is itself Serializable. The same holds for commoditySku.
   */
  private ActLabelBean tag;
//膨爆标签是否长期
  private String com_tag_end_time;
  /**
   * com_tag_is_long and com_tag_end_time are separate strings; no code here reads the end time
   * against the flag, so a caller decides which one applies.
   */
  private String com_tag_is_long;
  /**
   * com_pro_end_time and com_pro_is_long form a second end-time and flag pair with the same string
   * shape as the tag pair, and they are likewise not checked against each other.
   */
  private String com_pro_end_time;
  private String com_pro_is_long;

  public String getMer_store_name() {
    return mer_store_name;
  }

  public void setMer_store_name(String mer_store_name) {
    this.mer_store_name = mer_store_name;
  }

  private String mer_store_name;//店名

  /**
   * The rate is a stored string, not computed from the comment counts. With com_conmment_goodnum
   * 45 and com_conmment_num 50 the ratio would be 0.9, but getCom_goodnum_probability returns only
   * what was set.
   */
  private String com_goodnum_probability;//好评率

  public String getCom_goodnum_probability() {
    return com_goodnum_probability;
  }

  public void setCom_goodnum_probability(String com_goodnum_probability) {
    this.com_goodnum_probability = com_goodnum_probability;
  }

  /**
   * Freight is a String while price and discount are doubles, so combining them means parsing this
   * value first and handling null.
   */
  private String com_fixed_freight;//运费


  public String getCom_fixed_freight() {
    return com_fixed_freight;
  }

  public void setCom_fixed_freight(String com_fixed_freight) {
    this.com_fixed_freight = com_fixed_freight;
  }

  public double getPlum_price() {
    return plum_price;
  }

  public void setPlum_price(double plum_price) {
    this.plum_price = plum_price;
  }

  /**
   * Price and discount are kept apart: with plum_price 100.0 and plum_discount 20.0, getPlum_price
   * still returns 100.0, since no method here subtracts one from the other. As binary doubles,
   * sums such as 0.1 + 0.2 come out as 0.30000000000000004, so displayed amounts need rounding.
   */
  private double plum_price;//价格

  public double getPlum_discount() {
    return plum_discount;
  }

  public void setPlum_discount(double plum_discount) {
    this.plum_discount = plum_discount;
  }

  private double plum_discount;//减

  private int com_page_view;//总浏览量

  public String getCom_title() {
    return com_title;
  }

  public void setCom_title(String com_title) {
    this.com_title = com_title;
  }

  private String com_title;//商品标题

  public int getCom_page_view() {
    return com_page_view;
  }

  public void setCom_page_view(int com_page_view) {
    this.com_page_view = com_page_view;
  }

  private int sku_count;//商品SKU数量

  public String getPlum_onsale() {
    return plum_onsale;
  }

  public void setPlum_onsale(String plum_onsale) {
    this.plum_onsale = plum_onsale;
  }

  /**
   * plum_onsale is a String, not a boolean, so the on-sale test is a string comparison left to the
   * caller.
   */
  private String plum_onsale;//是否在售

  public int getSku_count() {
    return sku_count;
  }

  public void setSku_count(int sku_count) {
    this.sku_count = sku_count;
  }

  private int com_conmment_addtonum;//追评总数量

  private String com_description;//描述
  public int getCom_conmment_addtonum() {
    return com_conmment_addtonum;
  }

  public void setCom_conmment_addtonum(int com_conmment_addtonum) {
    this.com_conmment_addtonum = com_conmment_addtonum;
  }

  public int getCom_conmment_badnum() {
    return com_conmment_badnum;
  }

  public void setCom_conmment_badnum(int com_conmment_badnum) {
    this.com_conmment_badnum = com_conmment_badnum;
  }

  public String getCom_description() {
    return com_description;
  }

  public void setCom_description(String com_description) {
    this.com_description = com_description;
  }

  private int com_conmment_badnum;//差评总数量

  public int getCom_conmment_goodnum() {
    return com_conmment_goodnum;
  }

  public void setCom_conmment_goodnum(int com_conmment_goodnum) {
    this.com_conmment_goodnum = com_conmment_goodnum;
  }

  public int getCom_conmment_imgnum() {
    return com_conmment_imgnum;
  }

  public void setCom_conmment_imgnum(int com_conmment_imgnum) {
    this.com_conmment_imgnum = com_conmment_imgnum;
  }

  public int getCom_conmment_num() {
    return com_conmment_num;
  }

  public void setCom_conmment_num(int com_conmment_num) {
    this.com_conmment_num = com_conmment_num;
  }

  public int getCom_conmment_wellnum() {
    return com_conmment_wellnum;
  }

  public void setCom_conmment_wellnum(int com_conmment_wellnum) {
    this.com_conmment_wellnum = com_conmment_wellnum;
  }

  /**
   * The five com_conmment_* counts are independent ints. Nothing keeps com_conmment_goodnum,
   * com_conmment_wellnum and com_conmment_badnum summing to com_conmment_num, so values of 40, 5
   * and 3 can sit beside a total of 50.
   */
  private int com_conmment_goodnum;//好评总数量
  private int com_conmment_imgnum;//晒图总数量
  private int com_conmment_num;//总评论数量
  private int com_conmment_wellnum;//中评总数量

  public String getBrand_name() {
    return brand_name;
  }

  public void setBrand_name(String brand_name) {
    this.brand_name = brand_name;
  }

  private String brand_name;//品牌名称
  private String com_slogan;
  private String com_freight_type;
  private String com_freight_template;//运费模板

  public String getCom_slogan() {
    return com_slogan;
  }

  public void setCom_slogan(String com_slogan) {
    this.com_slogan = com_slogan;
  }

  public String getCom_store_cate_id() {
    return com_store_cate_id;
  }

  public void setCom_store_cate_id(String com_store_cate_id) {
    this.com_store_cate_id = com_store_cate_id;
  }

  public String getCom_freight_type() {
    return com_freight_type;
  }

  public void setCom_freight_type(String com_freight_type) {
    this.com_freight_type = com_freight_type;
  }

  public String getCom_cate_id() {
    return com_cate_id;
  }

  public void setCom_cate_id(String com_cate_id) {
    this.com_cate_id = com_cate_id;
  }

  public String getCom_remark() {
    return com_remark;
  }

  public void setCom_remark(String com_remark) {
    this.com_remark = com_remark;
  }

  private String com_remark;

  public String getCom_keywords() {
    return com_keywords;
  }

  public void setCom_keywords(String com_keywords) {
    this.com_keywords = com_keywords;
  }

  public String getCom_remark_type() {
    return com_remark_type;
  }

  public void setCom_remark_type(String com_remark_type) {
    this.com_remark_type = com_remark_type;
  }

  private String com_remark_type;

  public String getCom_store_type() {
    return com_store_type;
  }

  public void setCom_store_type(String com_store_type) {
    this.com_store_type = com_store_type;
  }

  private String com_store_type;


  public String getCom_selected_cate_id() {
    return com_selected_cate_id;
  }

  public void setCom_selected_cate_id(String com_selected_cate_id) {
    this.com_selected_cate_id = com_selected_cate_id;
  }

  private String com_selected_cate_id;

  public String getCom_mer_id() {
    return com_mer_id;
  }

  public void setCom_mer_id(String com_mer_id) {
    this.com_mer_id = com_mer_id;
  }

  public CommoditySku getCommoditySku() {
    return commoditySku;
  }

  public void setCommoditySku(CommoditySku commoditySku) {
    this.commoditySku = commoditySku;
  }

  /**
   * The CommoditySku is stored by reference, and one bean holds only one. It is separate from the
   * com_sku_id string, and no code here keeps the two in step.
   */
  private CommoditySku commoditySku;

  public String getCom_code() {
    return com_code;
  }

  public void setCom_code(String com_code) {
    this.com_code = com_code;
  }

  public String getCom_cate_ida() {
    return com_cate_ida;
  }

  public void setCom_cate_ida(String com_cate_ida) {
    this.com_cate_ida = com_cate_ida;
  }

  private String com_cate_ida;

  public String getDist() {
    return dist;
  }

  public void setDist(String dist) {
    this.dist = dist;
  }

  private String dist;

  public String getCom_cate_name() {
    return com_cate_name;
  }

  public void setCom_cate_name(String com_cate_name) {
    this.com_cate_name = com_cate_name;
  }

  private String com_cate_name;

  public String getCom_id() {
    return com_id;
  }

  public void setCom_id(String com_id) {
    this.com_id = com_id;
  }

  public String getCom_brand_id() {
    return com_brand_id;
  }

  public void setCom_brand_id(String com_brand_id) {
    this.com_brand_id = com_brand_id;
  }

  public String getCom_freight_template() {
    return com_freight_template;
  }

  public void setCom_freight_template(String com_freight_template) {
    this.com_freight_template = com_freight_template;
  }

  public String getCom_plate_id() {
    return com_plate_id;
  }

  public void setCom_plate_id(String com_plate_id) {
    this.com_plate_id = com_plate_id;
  }

  public String getCom_sku_id() {
    return com_sku_id;
  }

  public void setCom_sku_id(String com_sku_id) {
    this.com_sku_id = com_sku_id;
  }

  private String com_sku_id;

  public String getMer_orientation_lon() {
    return mer_orientation_lon;
  }

  public void setMer_orientation_lon(String mer_orientation_lon) {
    this.mer_orientation_lon = mer_orientation_lon;
  }

  /**
   * mer_orientation_lon and mer_orientation_lat are strings that must be parsed before numeric
   * use. dist, also a string, is not computed from them here.
   */
  private String mer_orientation_lon;

  public String getCom_cate_namea() {
    return com_cate_namea;
  }

  public void setCom_cate_namea(String com_cate_namea) {
    this.com_cate_namea = com_cate_namea;
  }

  private String com_cate_namea;

  public String getCom_areas_name() {
    return com_areas_name;
  }

  public void setCom_areas_name(String com_areas_name) {
    this.com_areas_name = com_areas_name;
  }

  private String com_areas_name;

  public String getMer_orientation_lat() {
    return mer_orientation_lat;
  }

  public void setMer_orientation_lat(String mer_orientation_lat) {
    this.mer_orientation_lat = mer_orientation_lat;
  }

  private String mer_orientation_lat;

  public String getCom_name() {
    return com_name;
  }

  public void setCom_name(String com_name) {
    this.com_name = com_name;
  }

  /**
   * com_label_id is a string kept apart from tag; setting one leaves the other unchanged.
   */
  private String com_label_id;

  public String getCom_label_id() {
    return com_label_id;
  }

  public void setCom_label_id(String com_label_id) {
    this.com_label_id = com_label_id;
  }

  public ActLabelBean getTag() {
    return tag;
  }

  public void setTag(ActLabelBean tag) {
    this.tag = tag;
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
}
