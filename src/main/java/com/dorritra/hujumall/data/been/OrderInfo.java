/*
 * Holds the identifiers and payment details of a placed order: the platform order id, the order
 * code, an order-number count, the payment method, the payment serial number and, for balance
 * payment, the amount still to pay. Every value passes through an unchecked getter and setter, and
 * all but the payment method are Strings.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class OrderInfo implements Serializable {

    /**
     * 平台订单号
     */
    private String ord_id ;
    /**
     * 订单编号
     */
    private String ord_code;


    /**
     * 单号数量
     */
    private String order_count  ;
    //支付方式
    private int pay_way ;

    //支付流水号
    private String pay_serial_number ;
    /************余额支付**************/
    /**
     * 待支付金额
     */
    private String wait_pay_money ;


    public String getOrd_id() {
        return ord_id;
    }

    public void setOrd_id(String ord_id) {
        this.ord_id = ord_id;
    }

    public String getOrd_code() {
        return ord_code;
    }

    public void setOrd_code(String ord_code) {
        this.ord_code = ord_code;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getPay_serial_number() {
        return pay_serial_number;
    }

    public void setPay_serial_number(String pay_serial_number) {
        this.pay_serial_number = pay_serial_number;
    }

    public String getWait_pay_money() {
        return wait_pay_money;
    }

    public void setWait_pay_money(String wait_pay_money) {
        this.wait_pay_money = wait_pay_money;
    }

    /**
     * pay_way is a primitive int, so an unset payment method reads as 0, not null, unlike the
     * String fields in this class.
     */
    public int getPay_way() {
        return pay_way;
    }

    public void setPay_way(int pay_way) {
        this.pay_way = pay_way;
    }
}
