/*
 * Holds one platform-level order that spans several merchants: whole-order totals sit in plain
 * fields, each merchant's part sits in orderMerList as OrderMerBeen objects, and the chosen goods
 * sit in shopCartList as CommodityParam objects. Every field is read and written only through its
 * own getter and setter, with no checks, derivations or cross-field updates, so callers must keep
 * the totals consistent with the two lists themselves. The class is Serializable, so under Java
 * serialization every object held in its fields must be serializable as well, or writing an
 * instance throws NotSerializableException.
 */
package com.dorritra.hujumall.data.been;

import com.dorritra.hujumall.data.param.CommodityParam;

import java.io.Serializable;
import java.util.List;

/**
 * 多商户提交订单用的
 */

public class OrderBeen implements Serializable {
    private String ord_adr_id ; //收货地址id
    private double ord_coupon_money ; //优惠卷抵扣金额
    private double ord_freight_money ; //运费总金额
    private double ord_integral_money ; //积分抵扣总金额
    private double ord_prom_money ; //优惠金额
    private double ord_redpacket_money ; //红包抵扣总金额
    private String ord_id  ; //平台订单id
    private double ord_sku_money ; //商品总销售金额
    /**
     * Kept as a String and preset to "1", so an order whose count is never set reports one item
     * rather than null.
     */
    private String ord_sku_sum = "1";  //商品数量
    private String ord_status  ; //订单状态
    /**
     * Stored exactly as given; nothing here derives it from the sku, freight and deduction amounts
     * above, so the caller must set it to match them.
     */
    private double ord_total_money ; //订单实付金额
    /**
     * Not initialised, so it is null until setOrderMerList is called, and readers must allow for
     * that.
     */
    private List<OrderMerBeen> orderMerList;  //多商户订单
    private List<CommodityParam> shopCartList;//多商户订单中商品
    private String shop_source_type;  //来源类型
    private String integral_is_use;  //是否使用积分

    /**
     * Both source fields start preset, code "1" and name "APP", so a new instance carries them
     * without any setter call; they are independent, and setting one does not update the other.
     */
    private String ord_source = "1";  //设备来源
    private String ord_sourcename = "APP";  //设备来源
    /**
     * Separate from ord_sku_sum and without a default, so it stays null unless its setter is
     * called.
     */
    private String ord_settle_sku_sum;  //实际结算数量
    private String log_id;

    public String getOrd_id() {
        return ord_id;
    }

    public void setOrd_id(String ord_id) {
        this.ord_id = ord_id;
    }

    public String getOrd_adr_id() {
        return ord_adr_id;
    }

    public void setOrd_adr_id(String ord_adr_id) {
        this.ord_adr_id = ord_adr_id;
    }

    public double getOrd_coupon_money() {
        return ord_coupon_money;
    }

    public void setOrd_coupon_money(double ord_coupon_money) {
        this.ord_coupon_money = ord_coupon_money;
    }

    public double getOrd_freight_money() {
        return ord_freight_money;
    }

    public void setOrd_freight_money(double ord_freight_money) {
        this.ord_freight_money = ord_freight_money;
    }

    public double getOrd_integral_money() {
        return ord_integral_money;
    }

    public void setOrd_integral_money(double ord_integral_money) {
        this.ord_integral_money = ord_integral_money;
    }

    public double getOrd_prom_money() {
        return ord_prom_money;
    }

    public void setOrd_prom_money(double ord_prom_money) {
        this.ord_prom_money = ord_prom_money;
    }

    public double getOrd_redpacket_money() {
        return ord_redpacket_money;
    }

    public void setOrd_redpacket_money(double ord_redpacket_money) {
        this.ord_redpacket_money = ord_redpacket_money;
    }

    public double getOrd_sku_money() {
        return ord_sku_money;
    }

    public void setOrd_sku_money(double ord_sku_money) {
        this.ord_sku_money = ord_sku_money;
    }

    public String getOrd_sku_sum() {
        return ord_sku_sum;
    }

    public void setOrd_sku_sum(String ord_sku_sum) {
        this.ord_sku_sum = ord_sku_sum;
    }

    public String getOrd_status() {
        return ord_status;
    }

    public void setOrd_status(String ord_status) {
        this.ord_status = ord_status;
    }

    public double getOrd_total_money() {
        return ord_total_money;
    }

    public void setOrd_total_money(double ord_total_money) {
        this.ord_total_money = ord_total_money;
    }

    public List<OrderMerBeen> getOrderMerList() {
        return orderMerList;
    }

    public void setOrderMerList(List<OrderMerBeen> orderMerList) {
        this.orderMerList = orderMerList;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show in this
     * order.
     */
    public List<CommodityParam> getShopCartList() {
        return shopCartList;
    }

    public void setShopCartList(List<CommodityParam> shopCartList) {
        this.shopCartList = shopCartList;
    }

    public String getShop_source_type() {
        return shop_source_type;
    }

    public void setShop_source_type(String shop_source_type) {
        this.shop_source_type = shop_source_type;
    }

    public String getIntegral_is_use() {
        return integral_is_use;
    }

    public void setIntegral_is_use(String integral_is_use) {
        this.integral_is_use = integral_is_use;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getOrd_source() {
        return ord_source;
    }

    public void setOrd_source(String ord_source) {
        this.ord_source = ord_source;
    }

    public String getOrd_sourcename() {
        return ord_sourcename;
    }

    public void setOrd_sourcename(String ord_sourcename) {
        this.ord_sourcename = ord_sourcename;
    }

    public String getOrd_settle_sku_sum() {
        return ord_settle_sku_sum;
    }

    public void setOrd_settle_sku_sum(String ord_settle_sku_sum) {
        this.ord_settle_sku_sum = ord_settle_sku_sum;
    }
}
