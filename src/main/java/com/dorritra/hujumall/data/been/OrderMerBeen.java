/*
 * Holds one merchant's share of a multi-merchant order: ids, delivery and invoice choices, coupon
 * and discount amounts, payment and status details, the goods as OrderSubBeen entries, progress
 * entries as OrderProgressBean, plus address, invoice, share and group-member data. Most fields
 * are plain storage behind unchecked getters and setters. setOrderMer is the one place that
 * derives values: it copies a StoreBean's coupon, delivery, invoice, merchant, remark and count
 * data into this object, computes the merchant amount from the store's totals, and rebuilds
 * orderSkuList by converting each product into an OrderSubBeen. It returns this, so it can be
 * chained directly after the constructor.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderMerBeen implements Serializable {
    /**
     * Left null here; setOrderMer fills neither this nor ordm_ord_id or ordm_adr_id, so these ids
     * come only from their setters.
     */
    private String ordm_id;                //多商户订单id
    private String ordm_ord_id;           //平台订单id
    private String ordm_adr_id;           //收货地址id
    private String ordm_mer_id;         //商家id
    private String ordm_delivery_type; //配送方式
    private String ordm_delivery_typename; //物流类型名称
    /**
     * Set by setOrderMer from the store's total count, taken as given and not recounted from the
     * product list that the same method converts.
     */
    private int ordm_sku_number;

    private String ordm_coupon_id ; //优惠券id
    private double ordm_coupon_money ; //优惠券抵扣金额
    /**
     * setOrderMer fills this from the store's discount price, the same value it subtracts when
     * computing ordm_money.
     */
    private double ordm_discount_money ; //优惠总金额
    /**
     * The numbered discount fields, 1 to 6 and 9, are independent doubles; no code here sums them
     * into ordm_discount_money, and each is 0.0 until set.
     */
    private double ordm_discounts_1 ; //返现券抵扣
    private double ordm_discounts_2 ; //特权金抵扣
    private double ordm_discounts_3 ; //会员优惠
    private double ordm_discounts_4 ; //商城通券抵扣
    private double ordm_discounts_5 ; //商家自营优惠
    private double ordm_discounts_6; //商家代金券抵扣

    /**
     * Slot 9 follows the same pattern, with no slots 7 or 8 declared; setOrderMer leaves it
     * untouched.
     */
    private double ordm_discounts_9;

    /**
     * setOrderMer copies the store's merchant freight here and also subtracts that same freight
     * when forming ordm_money.
     */
    private double ordm_freight_money ; //运费总金额
    /**
     * Starts at 0 explicitly, but setOrderMer overwrites it with the store's invoice flag, so the
     * 0 survives only on objects never passed through that method.
     */
    private int ordm_is_invoice = 0 ; //是否需要发票
    /**
     * Paired with ordm_invoice_contentname, as the type is with its typename; setOrderMer fills
     * value and display name separately from the store, and nothing keeps them in step afterwards.
     */
    private String ordm_invoice_content ;
    private String ordm_invoice_contentname ; //发票内容
    private String ordm_invoice_type; //普通发票，增值税或电子票
    private String ordm_invoice_typename; //普通发票，增值税或电子票
    /**
     * setOrderMer takes this from the store's invoice title id.
     */
    private String ordm_invoice_id; //发票id
    /**
     * Not touched by setOrderMer, unlike the other invoice fields, so it keeps whatever its setter
     * last stored.
     */
    private String ordm_invoice_name; //发票抬头名称

    /**
     * Derived in setOrderMer as the store total minus discount minus freight; see the worked
     * example there.
     */
    private double ordm_money ; //商家订单金额
    private String ordm_remark ; //订单备注留言
    /**
     * Primitive ints such as this, ordm_status_pay, ordm_is_evaluate and ordm_status_refund read
     * as 0 when never set, so 0 cannot be told apart from an unset value.
     */
    private int ordm_status ; //订单状态
    /**
     * A text label stored apart from the numeric ordm_status; setting one does not change the
     * other.
     */
    private String ordm_statusname ;

    private String ordm_created_id ;
    private String ordm_created_name ;
    private String ordm_created_at ;
    private String ordm_slog_type ;

    /**
     * Null until set; setOrderMer replaces it with a fresh list, so a list assigned earlier
     * through setOrderSkuList is dropped, not appended to.
     */
    private List<OrderSubBeen> orderSkuList ;
    /**
     * Never filled by code here; it stays null unless its setter is called.
     */
    private List<OrderProgressBean> orderLogList;
    /**
     * Separate from ordm_money: setOrderMer leaves it alone, so the paid amount comes only from
     * its setter.
     */
    private double ordm_pay_money;  //订单实付金额
    private double ordm_redpacket_money;  //红包优惠总金额
    private double ordm_integral_money;  //积分抵扣总金额
    private double ordm_prom_money ; //优惠金额
    private String ordm_pay_type ; //订单支付方式
    private String ordm_pay_date ; //订单支付时间
    private String ordm_pay_typename ; //订单支付方式
    private int ordm_status_pay ; //订单支付状态
    private String ordm_status_payname;  //订单支付状态名称
    private String ordm_tracking_number; //订单物流单号
    private String ordm_out_date;   //出库时间
    private String coupon_code; //优惠卷
    private int ordm_is_evaluate; //是否已评论
    private String ordm_cancel_cause ; //取消原因
    private  String ordm_code;  //订单编号
    /**
     * Its accessors keep the lower-case c, getcUserAddress and setcUserAddress; renaming the field
     * or accessors changes the property name that JavaBeans-style reflection sees.
     */
    private ReceivingAddress cUserAddress;  //收货人地址信息
    private InvoiceBeen cUserInvoice;       //发票信息
    private String mer_store_name ;  //商家名称
    private String mer_service_call; //商家电话
    private int ordm_status_refund;      //订单商品退款情况
    private String ordm_order_type; //订单类型
    private String ordm_share_log_id; //分享活动id
    private String poss_cut;//店员编号
    /**
     * Preset to code "1" and name "APP", the same defaults OrderBeen gives its own source fields;
     * the two objects are not linked, so each must be changed on its own.
     */
    private String ordm_source = "1";  //设备来源
    private String ordm_sourcename = "APP";  //设备来源
    private String mer_code_id ; //多商户编号
    private ShareLog shareLog;
    /**
     * Null until set; only its accessors touch it.
     */
    private List<PindanMember> userList;
    private String ordm_gen_type; //生成类型
    /**
     * gen_sett_money and gen_sett_integral hold amounts as Strings, unlike the double money fields
     * above, and no conversion between the two kinds happens here.
     */
    private String gen_sett_money;
    private String gen_sett_integral;
    private String sett_ac_type ;
    /**
     * Fills this merchant order from a StoreBean and returns this. sb must be non-null, and its
     * product list must be non-null with every element a CommoditySku, or the call stops with a
     * NullPointerException or ClassCastException partway through, leaving the fields assigned
     * before that step already overwritten.
     */
    public OrderMerBeen setOrderMer(StoreBean sb){
        // Each of these lines copies one store value into its field; fields not assigned here,
        // such as the ids, payment and status fields, keep their current values.
        ordm_coupon_id = sb.getM_coupon_id();
        ordm_coupon_money = sb.getM_coupon_money() ;
        ordm_delivery_type = sb.getDeliveryType() ;
        ordm_delivery_typename = sb.getDeliveryName() ;
        ordm_freight_money = sb.getMer_freight() ;
        ordm_invoice_content = sb.getInvoiceContent() ;
        ordm_invoice_contentname = sb.getInvoiceContentName() ;
        ordm_invoice_id = sb.getInvoiceTitleId();
        ordm_invoice_type=sb.getInvoiceType();
        ordm_invoice_typename = sb.getInvoiceTypeName();
        ordm_is_invoice = sb.getIsInvoice() ;
        ordm_mer_id = sb.getMer_id() ;
        // Worked example: total 100.00, discount 10.00 and freight 8.00 give 100 - 10 - 8 = 82.00.
        // Nothing clamps the result, so a discount plus freight larger than the total gives a
        // negative amount, for instance 10 - 4 - 8 = -2.
        ordm_money = sb.getTotalPrice() - sb.getDiscountPrice() - sb.getMer_freight();
        ordm_discount_money = sb.getDiscountPrice() ;
        ordm_remark = sb.getRemark() ;
        ordm_sku_number = sb.getTotalCount() ;
        // A fresh list on every call: calling setOrderMer twice leaves only the second store's
        // items, not both.
        orderSkuList = new ArrayList<>();
        // getProductList() is called again on every pass to read its size; an empty list leaves
        // orderSkuList empty but non-null.
        for (int i =0 ;i< sb.getProductList().size();i++){
            // Each product is cast to CommoditySku and turned into an OrderSubBeen by that
            // object's setOrderSku, and the entries are added in the store's product order.
            OrderSubBeen os = new OrderSubBeen().setOrderSku((CommoditySku) sb.getProductList().get(i));
            orderSkuList.add(os);
        }
            // Returning this allows the chained form new OrderMerBeen().setOrderMer(sb), the same
            // pattern used for OrderSubBeen on the line above.
            return this;
    }

    public String getOrdm_id() {
        return ordm_id;
    }

    public void setOrdm_id(String ordm_id) {
        this.ordm_id = ordm_id;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public String getOrdm_code() {
        return ordm_code;
    }

    public void setOrdm_code(String ordm_code) {
        this.ordm_code = ordm_code;
    }

    public String getOrdm_cancel_cause() {
        return ordm_cancel_cause;
    }

    public void setOrdm_cancel_cause(String ordm_cancel_cause) {
        this.ordm_cancel_cause = ordm_cancel_cause;
    }

    public String getOrdm_coupon_id() {
        return ordm_coupon_id;
    }

    public void setOrdm_coupon_id(String ordm_coupon_id) {
        this.ordm_coupon_id = ordm_coupon_id;
    }

    public double getOrdm_coupon_money() {
        return ordm_coupon_money;
    }

    public void setOrdm_coupon_money(double ordm_coupon_money) {
        this.ordm_coupon_money = ordm_coupon_money;
    }

    public String getOrdm_delivery_type() {
        return ordm_delivery_type;
    }

    public void setOrdm_delivery_type(String ordm_delivery_type) {
        this.ordm_delivery_type = ordm_delivery_type;
    }




    public double getOrdm_discount_money() {
        return ordm_discount_money;
    }

    public void setOrdm_discount_money(double ordm_discount_money) {
        this.ordm_discount_money = ordm_discount_money;
    }

    public double getOrdm_freight_money() {
        return ordm_freight_money;
    }

    public void setOrdm_freight_money(double ordm_freight_money) {
        this.ordm_freight_money = ordm_freight_money;
    }

    public String getOrdm_invoice_content() {
        return ordm_invoice_content;
    }

    public void setOrdm_invoice_content(String ordm_invoice_content) {
        this.ordm_invoice_content = ordm_invoice_content;
    }

    public String getOrdm_invoice_id() {
        return ordm_invoice_id;
    }

    public void setOrdm_invoice_id(String ordm_invoice_id) {
        this.ordm_invoice_id = ordm_invoice_id;
    }

    public String getOrdm_invoice_type() {
        return ordm_invoice_type;
    }

    public void setOrdm_invoice_type(String ordm_invoice_type) {
        this.ordm_invoice_type = ordm_invoice_type;
    }

    public int getOrdm_is_invoice() {
        return ordm_is_invoice;
    }

    public void setOrdm_is_invoice(int ordm_is_invoice) {
        this.ordm_is_invoice = ordm_is_invoice;
    }

    public String getOrdm_mer_id() {
        return ordm_mer_id;
    }

    public void setOrdm_mer_id(String ordm_mer_id) {
        this.ordm_mer_id = ordm_mer_id;
    }

    public double getOrdm_money() {
        return ordm_money;
    }

    /**
     * Overwrites the amount setOrderMer computed; nothing recomputes it afterwards, though a later
     * setOrderMer call replaces it again.
     */
    public void setOrdm_money(double ordm_money) {
        this.ordm_money = ordm_money;
    }

    public String getOrdm_ord_id() {
        return ordm_ord_id;
    }

    public void setOrdm_ord_id(String ordm_ord_id) {
        this.ordm_ord_id = ordm_ord_id;
    }

    public double getOrdm_prom_money() {
        return ordm_prom_money;
    }

    public void setOrdm_prom_money(double ordm_prom_money) {
        this.ordm_prom_money = ordm_prom_money;
    }


    public String getOrdm_invoice_contentname() {
        return ordm_invoice_contentname;
    }

    public void setOrdm_invoice_contentname(String ordm_invoice_contentname) {
        this.ordm_invoice_contentname = ordm_invoice_contentname;
    }

    public String getOrdm_invoice_name() {
        return ordm_invoice_name;
    }

    public void setOrdm_invoice_name(String ordm_invoice_name) {
        this.ordm_invoice_name = ordm_invoice_name;
    }

    public String getOrdm_invoice_typename() {
        return ordm_invoice_typename;
    }

    public void setOrdm_invoice_typename(String ordm_invoice_typename) {
        this.ordm_invoice_typename = ordm_invoice_typename;
    }



    public String getOrdm_remark() {
        return ordm_remark;
    }

    public void setOrdm_remark(String ordm_remark) {
        this.ordm_remark = ordm_remark;
    }

    public int getOrdm_status() {
        return ordm_status;
    }

    public void setOrdm_status(int ordm_status) {
        this.ordm_status = ordm_status;
    }

    public String getOrdm_created_id() {
        return ordm_created_id;
    }

    public void setOrdm_created_id(String ordm_created_id) {
        this.ordm_created_id = ordm_created_id;
    }

    public String getOrdm_created_name() {
        return ordm_created_name;
    }

    public void setOrdm_created_name(String ordm_created_name) {
        this.ordm_created_name = ordm_created_name;
    }

    public String getOrdm_created_at() {
        return ordm_created_at;
    }

    public void setOrdm_created_at(String ordm_created_at) {
        this.ordm_created_at = ordm_created_at;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show in this
     * object, as with the other list getters here.
     */
    public List<OrderSubBeen> getOrderSkuList() {
        return orderSkuList;
    }

    public void setOrderSkuList(List<OrderSubBeen> orderSkuList) {
        this.orderSkuList = orderSkuList;
    }

    public String getOrdm_delivery_typename() {
        return ordm_delivery_typename;
    }

    public void setOrdm_delivery_typename(String ordm_delivery_typename) {
        this.ordm_delivery_typename = ordm_delivery_typename;
    }

    public String getOrdm_statusname() {
        return ordm_statusname;
    }

    public void setOrdm_statusname(String ordm_statusname) {
        this.ordm_statusname = ordm_statusname;
    }

    public int getOrdm_sku_number() {
        return ordm_sku_number;
    }

    public void setOrdm_sku_number(int ordm_sku_number) {
        this.ordm_sku_number = ordm_sku_number;
    }

    public double getOrdm_pay_money() {
        return ordm_pay_money;
    }

    public void setOrdm_pay_money(double ordm_pay_money) {
        this.ordm_pay_money = ordm_pay_money;
    }

    public double getOrdm_redpacket_money() {
        return ordm_redpacket_money;
    }

    public void setOrdm_redpacket_money(double ordm_redpacket_money) {
        this.ordm_redpacket_money = ordm_redpacket_money;
    }

    public double getOrdm_integral_money() {
        return ordm_integral_money;
    }

    public void setOrdm_integral_money(double ordm_integral_money) {
        this.ordm_integral_money = ordm_integral_money;
    }

    public String getOrdm_pay_type() {
        return ordm_pay_type;
    }

    public void setOrdm_pay_type(String ordm_pay_type) {
        this.ordm_pay_type = ordm_pay_type;
    }

    public String getOrdm_pay_date() {
        return ordm_pay_date;
    }

    public void setOrdm_pay_date(String ordm_pay_date) {
        this.ordm_pay_date = ordm_pay_date;
    }

    public String getOrdm_pay_typename() {
        return ordm_pay_typename;
    }

    public void setOrdm_pay_typename(String ordm_pay_typename) {
        this.ordm_pay_typename = ordm_pay_typename;
    }

    public int getOrdm_status_pay() {
        return ordm_status_pay;
    }

    public void setOrdm_status_pay(int ordm_status_pay) {
        this.ordm_status_pay = ordm_status_pay;
    }

    public String getOrdm_status_payname() {
        return ordm_status_payname;
    }

    public void setOrdm_status_payname(String ordm_status_payname) {
        this.ordm_status_payname = ordm_status_payname;
    }

    public String getOrdm_tracking_number() {
        return ordm_tracking_number;
    }

    public void setOrdm_tracking_number(String ordm_tracking_number) {
        this.ordm_tracking_number = ordm_tracking_number;
    }

    public double getOrdm_discounts_1() {
        return ordm_discounts_1;
    }

    public void setOrdm_discounts_1(double ordm_discounts_1) {
        this.ordm_discounts_1 = ordm_discounts_1;
    }

    public double getOrdm_discounts_2() {
        return ordm_discounts_2;
    }

    public void setOrdm_discounts_2(double ordm_discounts_2) {
        this.ordm_discounts_2 = ordm_discounts_2;
    }

    public double getOrdm_discounts_3() {
        return ordm_discounts_3;
    }

    public void setOrdm_discounts_3(double ordm_discounts_3) {
        this.ordm_discounts_3 = ordm_discounts_3;
    }

    public double getOrdm_discounts_4() {
        return ordm_discounts_4;
    }

    public void setOrdm_discounts_4(double ordm_discounts_4) {
        this.ordm_discounts_4 = ordm_discounts_4;
    }

    public double getOrdm_discounts_5() {
        return ordm_discounts_5;
    }

    public void setOrdm_discounts_5(double ordm_discounts_5) {
        this.ordm_discounts_5 = ordm_discounts_5;
    }

    public double getOrdm_discounts_6() {
        return ordm_discounts_6;
    }

    public void setOrdm_discounts_6(double ordm_discounts_6) {
        this.ordm_discounts_6 = ordm_discounts_6;
    }

    public String getOrdm_out_date() {
        return ordm_out_date;
    }

    public void setOrdm_out_date(String ordm_out_date) {
        this.ordm_out_date = ordm_out_date;
    }

    public int getOrdm_is_evaluate() {
        return ordm_is_evaluate;
    }

    public void setOrdm_is_evaluate(int ordm_is_evaluate) {
        this.ordm_is_evaluate = ordm_is_evaluate;
    }

    public String getOrdm_adr_id() {
        return ordm_adr_id;
    }

    public void setOrdm_adr_id(String ordm_adr_id) {
        this.ordm_adr_id = ordm_adr_id;
    }

    public ReceivingAddress getcUserAddress() {
        return cUserAddress;
    }

    public void setcUserAddress(ReceivingAddress cUserAddress) {
        this.cUserAddress = cUserAddress;
    }

    public String getMer_service_call() {
        return mer_service_call;
    }

    public void setMer_service_call(String mer_service_call) {
        this.mer_service_call = mer_service_call;
    }

    public List<OrderProgressBean> getOrderLogList() {
        return orderLogList;
    }

    public void setOrderLogList(List<OrderProgressBean> orderLogList) {
        this.orderLogList = orderLogList;
    }

    public int getOrdm_status_refund() {
        return ordm_status_refund;
    }

    public void setOrdm_status_refund(int ordm_status_refund) {
        this.ordm_status_refund = ordm_status_refund;
    }

    public String getMer_store_name() {
        return mer_store_name;
    }

    public void setMer_store_name(String mer_store_name) {
        this.mer_store_name = mer_store_name;
    }

    public InvoiceBeen getcUserInvoice() {
        return cUserInvoice;
    }

    public void setcUserInvoice(InvoiceBeen cUserInvoice) {
        this.cUserInvoice = cUserInvoice;
    }

    public String getOrdm_source() {
        return ordm_source;
    }

    public void setOrdm_source(String ordm_source) {
        this.ordm_source = ordm_source;
    }

    public String getOrdm_sourcename() {
        return ordm_sourcename;
    }

    public void setOrdm_sourcename(String ordm_sourcename) {
        this.ordm_sourcename = ordm_sourcename;
    }

    public String getMer_code_id() {
        return mer_code_id;
    }

    public void setMer_code_id(String mer_code_id) {
        this.mer_code_id = mer_code_id;
    }

    public String getOrdm_order_type() {
        return ordm_order_type;
    }

    public void setOrdm_order_type(String ordm_order_type) {
        this.ordm_order_type = ordm_order_type;
    }

    public String getOrdm_share_log_id() {
        return ordm_share_log_id;
    }

    public void setOrdm_share_log_id(String ordm_share_log_id) {
        this.ordm_share_log_id = ordm_share_log_id;
    }
    public String getPoss_cut() {
        return poss_cut;
    }

    public void setPoss_cut(String poss_cut) {
        this.poss_cut = poss_cut;
    }

    public double getOrdm_discounts_9() {
        return ordm_discounts_9;
    }

    public void setOrdm_discounts_9(double ordm_discounts_9) {
        this.ordm_discounts_9 = ordm_discounts_9;
    }

    public String getOrdm_slog_type() {
        return ordm_slog_type;
    }

    public void setOrdm_slog_type(String ordm_slog_type) {
        this.ordm_slog_type = ordm_slog_type;
    }

    /**
     * Like the other list getters, hands back the held list itself rather than a copy.
     */
    public List<PindanMember> getUserList() {
        return userList;
    }

    public void setUserList(List<PindanMember> userList) {
        this.userList = userList;
    }

    public ShareLog getShareLog() {
        return shareLog;
    }

    public void setShareLog(ShareLog shareLog) {
        this.shareLog = shareLog;
    }

    public String getOrdm_gen_type() {
        return ordm_gen_type;
    }

    public void setOrdm_gen_type(String ordm_gen_type) {
        this.ordm_gen_type = ordm_gen_type;
    }

    public String getGen_sett_money() {
        return gen_sett_money;
    }

    public void setGen_sett_money(String gen_sett_money) {
        this.gen_sett_money = gen_sett_money;
    }

    public String getGen_sett_integral() {
        return gen_sett_integral;
    }

    public void setGen_sett_integral(String gen_sett_integral) {
        this.gen_sett_integral = gen_sett_integral;
    }

    public String getSett_ac_type() {
        return sett_ac_type;
    }

    public void setSett_ac_type(String sett_ac_type) {
        this.sett_ac_type = sett_ac_type;
    }
}
