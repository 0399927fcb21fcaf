/*
 * Gathers what is shown or collected for one store: merchant and store identity, location and
 * contact fields, grading and follow data, and, for a cart or checkout, selection state, prices,
 * freight, coupon, invoice, delivery and remark values. It also holds the promotion, product and
 * goods lists and a nested experience object. Every member is a plain field behind a getter and a
 * setter, and none of the totals is computed here, so totalPrice, subtotalPrice and discountPrice
 * hold only what callers last stored. The class is Serializable, so each nested object and list
 * element must be serializable too when an instance is written.
 */
package com.dorritra.hujumall.data.been;

import com.dorritra.hujumall.data.param.GoodsParam;

import java.io.Serializable;
import java.util.List;

public class StoreBean implements Serializable {
    /**
     * String fields start as null, numbers at 0 and booleans at false, and the explicit
     * constructor sets nothing, so a new instance carries no default text.
     */
    private String mer_code_id;
    private String mer_id;
    private String mer_name;
    private String mer_store_logo;
    private String mer_store_name;
    /**
     * dist and the separate distance field are independent strings, and setting one leaves the
     * other unchanged, so callers must read whichever one was filled.
     */
    private String dist;
    private String mer_store_code;
    private String mer_location_address;

    /**
     * 经验作品id
     */
    private String exp_id;
    private String mer_location_city_code;
    /**
     * 作品名称
     */
    private String exp_name;
    /**
     * 地区名称
     */
    private String areas_name;
    /**
     * 距离
     */
    private String distance;
    /**
     * 关注人数
     */
    private int follow_count;
    private String mer_location_city_name;
    /**
     * Latitude and longitude are stored as text, so parsing them is left to callers, and nothing
     * here checks that they are numeric.
     */
    private String mer_orientation_lat;
    private String mer_orientation_lon;
    private String mer_service_call;
    private String mer_store_domain;
    private String mer_store_type;
    private String mer_store_type_name;
    private String model_img;
    /**
     * 宣传图片
     */
    private String mer_store_publicityimg;
    /**
     * editSelected is a boolean while shop_is_selected is a String; the two selection flags are
     * separate, and neither setter updates the other.
     */
    private boolean editSelected;
    private String shop_is_selected;
    /**
     * discountPrice, mer_freight, totalPrice and subtotalPrice are independent doubles, and no
     * method here derives one from the others, so after products or coupon money change each total
     * must be recomputed and set by the caller.
     */
    private double discountPrice;
    private double mer_freight;
    private double totalPrice;
    private int totalCount;
    /**
     * promotionList, productList and list are each stored and returned by reference, so adding to
     * a list obtained from a getter changes this store's contents directly.
     */
    private List<ActivityBean> promotionList;
    private List<CommoditySku> productList;

    /**
     * isInvoice is an int flag starting at 0, while invoiceType, invoiceContent and invoiceTitleId
     * are strings with matching name fields further down, and setting a type or content does not
     * fill its name.
     */
    private int isInvoice;
    private String invoiceType;
    /**
     * 普通发票内容
     */
    private String invoiceContent;
    /**
     * 专用发票---发票抬头id
     */
    private String invoiceTitleId;
    private String remark;
    private String deliveryType;
    private String deliveryName;
    private String mer_is_coupon;

    /**
     * goods_id holds a list of GoodsParam objects, kept apart from productList and list, and
     * nothing syncs the three lists.
     */
    private List<GoodsParam> goods_id;
    private double subtotalPrice;
    /**
     * m_coupon_id and m_coupon_money are stored separately, so clearing the id does not reset the
     * money, which keeps its last value.
     */
    private String m_coupon_id;
    private double m_coupon_money;

    /**
     * 地区id
     */
    private String areas_id;

    /**
     * 收藏id
     */
    private String foll_id;
    /**
     * 商品
     */
    private List<CommoditySku> list;


    /**
     * 类目名称
     */
    private String cate_names;


    /**
     * 商家等级
     */
    private String mer_grade;
    /**
     * sku服务
     */
    private String mer_sku_grade;
    /**
     * 物流服务
     */
    private String mer_express_grade;


    /**
     * 计算是否选中
     */
    private int selectedCount=0;

    /**
     * 店铺发票类型名称
     */
    private String invoiceTypeName;
    /**
     * 普通发票内容名称
     */
    private String invoiceContentName;

    /**
     * merchantExperience is held by reference and must be serializable for a StoreBean to be
     * written with Java serialization.
     */
    private ExpStoreBeen merchantExperience;
    private double prom_money;
    /**
     * merchant_count and prom_money are plain values with no link to the lists above, and
     * prom_money is not subtracted from any total here.
     */
    private int merchant_count;

    /**
     * This no-argument constructor is the only constructor, so every value has to be supplied
     * through setters after construction.
     */
    public StoreBean() {

    }

    public String getMer_code_id() {
        return mer_code_id;
    }

    public void setMer_code_id(String mer_code_id) {
        this.mer_code_id = mer_code_id;
    }

    public String getMer_id() {
        return mer_id;
    }

    public void setMer_id(String mer_id) {
        this.mer_id = mer_id;
    }

    public String getMer_name() {
        return mer_name;
    }

    public void setMer_name(String mer_name) {
        this.mer_name = mer_name;
    }

    public String getMer_store_logo() {
        return mer_store_logo;
    }

    public void setMer_store_logo(String mer_store_logo) {
        this.mer_store_logo = mer_store_logo;
    }

    public String getMer_store_name() {
        return mer_store_name;
    }

    public void setMer_store_name(String mer_store_name) {
        this.mer_store_name = mer_store_name;
    }

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public String getMer_store_code() {
        return mer_store_code;
    }

    public void setMer_store_code(String mer_store_code) {
        this.mer_store_code = mer_store_code;
    }

    public String getMer_location_address() {
        return mer_location_address;
    }

    public void setMer_location_address(String mer_location_address) {
        this.mer_location_address = mer_location_address;
    }

    public String getExp_id() {
        return exp_id;
    }

    public void setExp_id(String exp_id) {
        this.exp_id = exp_id;
    }

    public String getMer_location_city_code() {
        return mer_location_city_code;
    }

    public void setMer_location_city_code(String mer_location_city_code) {
        this.mer_location_city_code = mer_location_city_code;
    }

    public String getMer_location_city_name() {
        return mer_location_city_name;
    }

    public void setMer_location_city_name(String mer_location_city_name) {
        this.mer_location_city_name = mer_location_city_name;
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

    public String getMer_service_call() {
        return mer_service_call;
    }

    public void setMer_service_call(String mer_service_call) {
        this.mer_service_call = mer_service_call;
    }

    public String getMer_store_domain() {
        return mer_store_domain;
    }

    public void setMer_store_domain(String mer_store_domain) {
        this.mer_store_domain = mer_store_domain;
    }

    public String getMer_store_type() {
        return mer_store_type;
    }

    public void setMer_store_type(String mer_store_type) {
        this.mer_store_type = mer_store_type;
    }

    public String getMer_store_type_name() {
        return mer_store_type_name;
    }

    public void setMer_store_type_name(String mer_store_type_name) {
        this.mer_store_type_name = mer_store_type_name;
    }

    public List<ActivityBean> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(List<ActivityBean> promotionList) {
        this.promotionList = promotionList;
    }

    public String getModel_img() {
        return model_img;
    }

    public void setModel_img(String model_img) {
        this.model_img = model_img;
    }

    /**
     * Returns the field as stored; it is not derived from selectedCount or from the selection of
     * any product.
     */
    public boolean isEditSelected() {
        return editSelected;
    }

    public void setEditSelected(boolean editSelected) {
        this.editSelected = editSelected;
    }

    public String getShop_is_selected() {
        return shop_is_selected;
    }

    public void setShop_is_selected(String shop_is_selected) {
        this.shop_is_selected = shop_is_selected;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getMer_freight() {
        return mer_freight;
    }

    public void setMer_freight(double mer_freight) {
        this.mer_freight = mer_freight;
    }

    /**
     * Returns only the last stored value, which is 0.0 until setTotalPrice runs, even when
     * productList holds items.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Returns the same list instance that was set, or null if none was set, so callers that
     * iterate it need to handle null.
     */
    public List<CommoditySku> getProductList() {
        return productList;
    }

    public void setProductList(List<CommoditySku> productList) {
        this.productList = productList;
    }

    public int getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(int isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getInvoiceTitleId() {
        return invoiceTitleId;
    }

    public void setInvoiceTitleId(String invoiceTitleId) {
        this.invoiceTitleId = invoiceTitleId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getMer_is_coupon() {
        return mer_is_coupon;
    }

    public void setMer_is_coupon(String mer_is_coupon) {
        this.mer_is_coupon = mer_is_coupon;
    }

    /**
     * Returns the stored list reference; replacing it through setGoods_id detaches the earlier
     * list from this store without altering it.
     */
    public List<GoodsParam> getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(List<GoodsParam> goods_id) {
        this.goods_id = goods_id;
    }

    public double getSubtotalPrice() {
        return subtotalPrice;
    }

    public void setSubtotalPrice(double subtotalPrice) {
        this.subtotalPrice = subtotalPrice;
    }

    public String getM_coupon_id() {
        return m_coupon_id;
    }

    public void setM_coupon_id(String m_coupon_id) {
        this.m_coupon_id = m_coupon_id;
    }

    /**
     * Starts at 0.0, so an unset coupon amount reads the same as a coupon worth zero.
     */
    public double getM_coupon_money() {
        return m_coupon_money;
    }

    public void setM_coupon_money(double m_coupon_money) {
        this.m_coupon_money = m_coupon_money;
    }

    public String getAreas_id() {
        return areas_id;
    }

    public void setAreas_id(String areas_id) {
        this.areas_id = areas_id;
    }

    public String getFoll_id() {
        return foll_id;
    }

    public void setFoll_id(String foll_id) {
        this.foll_id = foll_id;
    }

    public List<CommoditySku> getList() {
        return list;
    }

    public void setList(List<CommoditySku> list) {
        this.list = list;
    }

    public String getCate_names() {
        return cate_names;
    }

    public void setCate_names(String cate_names) {
        this.cate_names = cate_names;
    }

    public String getMer_grade() {
        return mer_grade;
    }

    public void setMer_grade(String mer_grade) {
        this.mer_grade = mer_grade;
    }

    public String getMer_sku_grade() {
        return mer_sku_grade;
    }

    public void setMer_sku_grade(String mer_sku_grade) {
        this.mer_sku_grade = mer_sku_grade;
    }

    public String getMer_express_grade() {
        return mer_express_grade;
    }

    public void setMer_express_grade(String mer_express_grade) {
        this.mer_express_grade = mer_express_grade;
    }

    public String getExp_name() {
        return exp_name;
    }

    public void setExp_name(String exp_name) {
        this.exp_name = exp_name;
    }

    public String getAreas_name() {
        return areas_name;
    }

    public void setAreas_name(String areas_name) {
        this.areas_name = areas_name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public String getMer_store_publicityimg() {
        return mer_store_publicityimg;
    }

    public void setMer_store_publicityimg(String mer_store_publicityimg) {
        this.mer_store_publicityimg = mer_store_publicityimg;
    }

    /**
     * totalCount is independent of the list sizes and is not updated when products are added or
     * removed, so it matches them only if callers set it after changing productList.
     */
    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Starts at 0 from its initializer, and the setter accepts any int, including negatives, with
     * no upper bound tied to totalCount.
     */
    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    /**
     * The name fields are separate from invoiceType and invoiceContent, so keeping each name in
     * step with its code falls to the caller.
     */
    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public String getInvoiceContentName() {
        return invoiceContentName;
    }

    public void setInvoiceContentName(String invoiceContentName) {
        this.invoiceContentName = invoiceContentName;
    }

    /**
     * Returns the stored object itself, so changes made through it affect this store's nested
     * experience data.
     */
    public ExpStoreBeen getMerchantExperience() {
        return merchantExperience;
    }

    public void setMerchantExperience(ExpStoreBeen merchantExperience) {
        this.merchantExperience = merchantExperience;
    }

    public double getProm_money() {
        return prom_money;
    }

    public void setProm_money(double prom_money) {
        this.prom_money = prom_money;
    }

    /**
     * Plain accessor with no range check, so any int, including a negative one, is returned as
     * stored.
     */
    public int getMerchant_count() {
        return merchant_count;
    }

    public void setMerchant_count(int merchant_count) {
        this.merchant_count = merchant_count;
    }
}
