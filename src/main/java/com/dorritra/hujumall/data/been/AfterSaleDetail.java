/*
 * Holds one record as a tree of plain value objects, built only from private fields, getters and
 * setters, with no logic between them. The root keeps eight single nested beans and two lists of
 * nested beans; all ten nested types are static classes that implement Serializable, so the whole
 * graph can go through Java serialization together. Callers fill the tree through setters and read
 * it back through getters in any order; nothing is validated, derived or kept in step. Unset
 * references stay null and unset numeric fields stay 0 or 0.0, which the beans cannot tell apart
 * from a real zero.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-arg one that leaves every field null;
 * equals and hashCode are not overridden, so two instances holding the same values still compare
 * unequal and hash differently. Default serialization writes each non-transient field, so every
 * object placed in these fields must itself be serializable at run time or writing the root throws
 * NotSerializableException.
 */
public class AfterSaleDetail implements Serializable {

    /**
     * Starts as null; getSaleServiceDetail returns null until setSaleServiceDetail has stored a
     * bean, so readers must check before chaining calls on it.
     */
    private SaleServiceDetailBean saleServiceDetail;
    private SaleApplyDetailBean saleApplyDetail;
    private ReceviceAddressBean receviceAddress;
    private SaleGoodsDetailBean saleGoodsDetail;
    private ExpDetailBean expDetail;
    private GoodsDetailBean goodsDetail;
    private SaleDetailBean saleDetail;
    /**
     * Holds the caller's list reference as given; it stays null, not an empty list, until a setter
     * runs, so iterating without a null check throws NullPointerException.
     */
    private List<LogListBean> logList;
    /**
     * Same rules as logList: null until set, stored by reference, and serializable only when the
     * concrete list class and every element are.
     */
    private List<StatusListBean> statusList;
    /**
     * The property is spelled refuncLog in the field, getter and setter while its type is
     * RefundLogBean; any code that looks the property up by name has to use refuncLog exactly.
     */
    private RefundLogBean refuncLog;

    public SaleServiceDetailBean getSaleServiceDetail() {
        return saleServiceDetail;
    }

    public void setSaleServiceDetail(SaleServiceDetailBean saleServiceDetail) {
        this.saleServiceDetail = saleServiceDetail;
    }

    public SaleApplyDetailBean getSaleApplyDetail() {
        return saleApplyDetail;
    }

    public void setSaleApplyDetail(SaleApplyDetailBean saleApplyDetail) {
        this.saleApplyDetail = saleApplyDetail;
    }

    public ReceviceAddressBean getReceviceAddress() {
        return receviceAddress;
    }

    public void setReceviceAddress(ReceviceAddressBean receviceAddress) {
        this.receviceAddress = receviceAddress;
    }

    public SaleGoodsDetailBean getSaleGoodsDetail() {
        return saleGoodsDetail;
    }

    public void setSaleGoodsDetail(SaleGoodsDetailBean saleGoodsDetail) {
        this.saleGoodsDetail = saleGoodsDetail;
    }

    public ExpDetailBean getExpDetail() {
        return expDetail;
    }

    public void setExpDetail(ExpDetailBean expDetail) {
        this.expDetail = expDetail;
    }

    public GoodsDetailBean getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public SaleDetailBean getSaleDetail() {
        return saleDetail;
    }

    public void setSaleDetail(SaleDetailBean saleDetail) {
        this.saleDetail = saleDetail;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object's contents and any other holder of the same list.
     */
    public List<LogListBean> getLogList() {
        return logList;
    }

    /**
     * Keeps the passed reference without copying; later changes the caller makes to that list show
     * up through getLogList, and passing null clears it.
     */
    public void setLogList(List<LogListBean> logList) {
        this.logList = logList;
    }

    /**
     * Returns the live stored list, so callers that sort or filter it in place change what every
     * other reader of this object sees.
     */
    public List<StatusListBean> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<StatusListBean> statusList) {
        this.statusList = statusList;
    }

    public RefundLogBean getRefuncLog() {
        return refuncLog;
    }

    public void setRefuncLog(RefundLogBean refuncLog) {
        this.refuncLog = refuncLog;
    }

    /**
     * All thirteen fields are Strings, including the ones whose names suggest amounts and times,
     * so any arithmetic or date handling needs parsing first; Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on text that is not a number.
     */
    public static class RefundLogBean implements Serializable {

        private String ref_code;
        private String ref_ordm_id;
        private String ref_mer_id;
        private String ref_ser_apply_type;
        private String ref_apply_reason;
        private String ref_apply_time;
        /**
         * Read together with ref_ser_retrun_integral and ref_ser_retrun_freight below; each is an
         * independent String, and nothing here checks that they add up to anything or that they
         * hold numeric text.
         */
        private String ref_ser_return_money;
        private String ref_ser_retrun_integral;
        private String ref_ser_retrun_freight;
        private String ref_afer_id;
        private String ref_come;
        /**
         * Kept as text in the same way as the other amounts; for example "12.50" stays the exact
         * string given, with no rounding, until a caller parses it.
         */
        private String ordm_money;
        private String ref_created_at;

        /**
         * The accessors are listed in a different order from the field declarations; Java does not
         * tie them to each other, so a field is found by its name and not by its position.
         */
        public String getRef_mer_id() {
            return ref_mer_id;
        }

        public void setRef_mer_id(String ref_mer_id) {
            this.ref_mer_id = ref_mer_id;
        }

        public String getRef_apply_time() {
            return ref_apply_time;
        }

        public void setRef_apply_time(String ref_apply_time) {
            this.ref_apply_time = ref_apply_time;
        }

        public String getRef_ser_apply_type() {
            return ref_ser_apply_type;
        }

        public void setRef_ser_apply_type(String ref_ser_apply_type) {
            this.ref_ser_apply_type = ref_ser_apply_type;
        }

        public String getRef_come() {
            return ref_come;
        }

        public void setRef_come(String ref_come) {
            this.ref_come = ref_come;
        }

        public String getRef_created_at() {
            return ref_created_at;
        }

        public void setRef_created_at(String ref_created_at) {
            this.ref_created_at = ref_created_at;
        }

        public String getRef_ordm_id() {
            return ref_ordm_id;
        }

        public void setRef_ordm_id(String ref_ordm_id) {
            this.ref_ordm_id = ref_ordm_id;
        }

        public String getRef_ser_return_money() {
            return ref_ser_return_money;
        }

        public void setRef_ser_return_money(String ref_ser_return_money) {
            this.ref_ser_return_money = ref_ser_return_money;
        }

        public String getRef_ser_retrun_freight() {
            return ref_ser_retrun_freight;
        }

        public void setRef_ser_retrun_freight(String ref_ser_retrun_freight) {
            this.ref_ser_retrun_freight = ref_ser_retrun_freight;
        }

        public String getOrdm_money() {
            return ordm_money;
        }

        public void setOrdm_money(String ordm_money) {
            this.ordm_money = ordm_money;
        }

        public String getRef_apply_reason() {
            return ref_apply_reason;
        }

        public void setRef_apply_reason(String ref_apply_reason) {
            this.ref_apply_reason = ref_apply_reason;
        }

        public String getRef_code() {
            return ref_code;
        }

        public void setRef_code(String ref_code) {
            this.ref_code = ref_code;
        }

        public String getRef_afer_id() {
            return ref_afer_id;
        }

        public void setRef_afer_id(String ref_afer_id) {
            this.ref_afer_id = ref_afer_id;
        }

        public String getRef_ser_retrun_integral() {
            return ref_ser_retrun_integral;
        }

        public void setRef_ser_retrun_integral(String ref_ser_retrun_integral) {
            this.ref_ser_retrun_integral = ref_ser_retrun_integral;
        }
    }

    /**
     * Two fields are ints and the rest Strings; new StatusListBean().getSta_status() returns 0 and
     * getSta_name() returns null, so an entry that never received a status reads the same as one
     * whose status is 0.
     */
    public static class StatusListBean implements Serializable {

        private String sta_id;
        private String sta_after_id;
        /**
         * A primitive int, so an unset value reads as 0 rather than null; code that branches on
         * this value cannot detect that it was never filled.
         */
        private int sta_status;
        private String sta_create_time;
        private String sta_name;
        /**
         * Also a primitive int with a default of 0, holding whatever the setter last received with
         * no range check.
         */
        private int sta_flag;

        /**
         * Ids and the time in this bean are plain Strings, so comparing or ordering entries by
         * sta_create_time is a text comparison unless the caller parses it.
         */
        public String getSta_id() {
            return sta_id;
        }

        public void setSta_id(String sta_id) {
            this.sta_id = sta_id;
        }

        public int getSta_status() {
            return sta_status;
        }

        public void setSta_status(int sta_status) {
            this.sta_status = sta_status;
        }

        public String getSta_create_time() {
            return sta_create_time;
        }

        public void setSta_create_time(String sta_create_time) {
            this.sta_create_time = sta_create_time;
        }

        public String getSta_name() {
            return sta_name;
        }

        public void setSta_name(String sta_name) {
            this.sta_name = sta_name;
        }

        public int getSta_flag() {
            return sta_flag;
        }

        public void setSta_flag(int sta_flag) {
            this.sta_flag = sta_flag;
        }

        public String getSta_after_id() {
            return sta_after_id;
        }

        public void setSta_after_id(String sta_after_id) {
            this.sta_after_id = sta_after_id;
        }
    }

    /**
     * Mostly Strings with one int status; like the other nested beans it is static, so an instance
     * can be created and serialized alone without an enclosing AfterSaleDetail.
     */
    public static class LogListBean implements Serializable {

        private String id;
        private String mer_id;
        private String apply_content;
        /**
         * Primitive int defaulting to 0; the bean stores any int the setter receives, negative
         * values included.
         */
        private int apply_status;
        private String after_id;
        /**
         * create_time is text, so two entries sort by it correctly only if the strings share one
         * fixed format.
         */
        private String create_time;
        private String create_username;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMer_id() {
            return mer_id;
        }

        public void setMer_id(String mer_id) {
            this.mer_id = mer_id;
        }

        public String getApply_content() {
            return apply_content;
        }

        public void setApply_content(String apply_content) {
            this.apply_content = apply_content;
        }

        public int getApply_status() {
            return apply_status;
        }

        public void setApply_status(int apply_status) {
            this.apply_status = apply_status;
        }

        public String getAfter_id() {
            return after_id;
        }

        public void setAfter_id(String after_id) {
            this.after_id = after_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCreate_username() {
            return create_username;
        }

        public void setCreate_username(String create_username) {
            this.create_username = create_username;
        }
    }

    /**
     * A flat bean whose field names repeat names found in other nested beans: log_* as in
     * SaleApplyDetailBean, ser_* as in SaleServiceDetailBean, exp_* as in ExpDetailBean. Each copy
     * is its own field, so setting one never updates the other and the two can disagree.
     */
    public static class SaleDetailBean implements Serializable {
        private String log_return_adress_id;

        private String after_created_name;
        private String after_user_name;

        private String adr_recevice_name;
        private String adr_recevice_phone;

        /**
         * Several beans hold an id whose name ends in after_id (after_id here and in LogListBean,
         * sta_after_id, det_after_id, log_after_id, ser_after_id, exp_after_id); the class does
         * not check that they agree.
         */
        private String after_id;
        private String mer_store_name;
        /**
         * Held as a String, while the neighbouring price fields in GoodsDetailBean are doubles;
         * GoodsDetailBean also declares a String field with this same name, and the two are
         * separate.
         */
        private String ords_sku_dis_price;
        private String ords_com_name;
        private String afer_code;
        private String after_created_at;
        private String ordm_code;

        /**
         * log_created_at, exp_no and ser_create_time mirror same-named fields in
         * SaleApplyDetailBean, ExpDetailBean and SaleServiceDetailBean, each stored independently
         * here.
         */
        private String log_created_at;
        private String exp_no;
        private String ser_create_time;
        private String after_user_phone;
        private String name;
        private String phone;
        private String after_area_name;
        private String after_area_id;
        private String after_area_desc;
        /**
         * after_type, after_count and after_status are primitive ints, so unset values read as 0
         * and a real 0 cannot be told apart from a missing one.
         */
        private int after_type;
        private int after_count;
        /**
         * after_return is text, not a number or flag, and is stored exactly as passed, null
         * included.
         */
        private String after_return;
        private int log_after_type;
        private String exp_mer_exp_name;
        /**
         * Kept as text like the other amounts in this bean; a caller parsing "0" and one finding
         * null take different paths, since only the null case throws on Double.parseDouble.
         */
        private String after_return_money;
        /**
         * after_imgs is a single String, not a list; any splitting into separate images is left to
         * whoever reads it.
         */
        private String after_imgs;
        private String after_reason;
        private String log_return_adress;
        private String exp_create_time;
        private String after_created_id;
        /**
         * Primitive int defaulting to 0; after_statusname and after_statustips, declared further
         * down, are separate Strings the setter for this field does not touch.
         */
        private int after_status;
        private String after_desc;
        private int log_status_return;

        /**
         * These ser_*_type ints share names with fields in SaleServiceDetailBean and
         * log_return_type shares its name with SaleApplyDetailBean; the copies here are filled
         * only through their own setters.
         */
        private String after_sku_id;
        private int ser_return_type;
        private int ser_change_type;
        private int ser_add_type;
        private int ser_update_type;
        private int log_return_type;

        /**
         * Same four log_status_* names as in SaleApplyDetailBean, as separate primitive ints that
         * all start at 0.
         */
        private int log_status_add;
        private int log_status_update;
        private int log_status_change;

        private String det_create_time;
        private String after_ordm_id;

        /**
         * This getter sits above the declarations of after_statusname and after_statustips; Java
         * lets methods use fields declared anywhere in the class body, so moving declarations
         * around does not change behaviour.
         */
        public int getLog_status_return() {
            return log_status_return;
        }

        public void setLog_status_return(int log_status_return) {
            this.log_status_return = log_status_return;
        }

        /**
         * Declared between methods; position in the class body has no effect because neither field
         * has an initializer.
         */
        private String after_statusname;
        private String after_statustips;

        public String getAfter_statusname() {
            return after_statusname;
        }

        public void setAfter_statusname(String after_statusname) {
            this.after_statusname = after_statusname;
        }

        public String getAfter_statustips() {
            return after_statustips;
        }

        public void setAfter_statustips(String after_statustips) {
            this.after_statustips = after_statustips;
        }

        public String getSer_create_time() {
            return ser_create_time;
        }

        public void setSer_create_time(String ser_create_time) {
            this.ser_create_time = ser_create_time;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAfter_reason() {
            return after_reason;
        }

        public void setAfter_reason(String after_reason) {
            this.after_reason = after_reason;
        }

        public int getLog_status_update() {
            return log_status_update;
        }

        public void setLog_status_update(int log_status_update) {
            this.log_status_update = log_status_update;
        }

        public int getLog_status_add() {
            return log_status_add;
        }

        public void setLog_status_add(int log_status_add) {
            this.log_status_add = log_status_add;
        }

        public String getAfter_ordm_id() {
            return after_ordm_id;
        }

        public void setAfter_ordm_id(String after_ordm_id) {
            this.after_ordm_id = after_ordm_id;
        }

        public int getSer_update_type() {
            return ser_update_type;
        }

        public void setSer_update_type(int ser_update_type) {
            this.ser_update_type = ser_update_type;
        }

        public String getAfter_sku_id() {
            return after_sku_id;
        }

        public void setAfter_sku_id(String after_sku_id) {
            this.after_sku_id = after_sku_id;
        }

        public String getLog_created_at() {
            return log_created_at;
        }

        public void setLog_created_at(String log_created_at) {
            this.log_created_at = log_created_at;
        }

        public String getAfter_created_at() {
            return after_created_at;
        }

        public void setAfter_created_at(String after_created_at) {
            this.after_created_at = after_created_at;
        }

        public String getAfer_code() {
            return afer_code;
        }

        public void setAfer_code(String afer_code) {
            this.afer_code = afer_code;
        }

        public String getAdr_recevice_name() {
            return adr_recevice_name;
        }

        public void setAdr_recevice_name(String adr_recevice_name) {
            this.adr_recevice_name = adr_recevice_name;
        }

        public String getDet_create_time() {
            return det_create_time;
        }

        public void setDet_create_time(String det_create_time) {
            this.det_create_time = det_create_time;
        }

        public int getSer_return_type() {
            return ser_return_type;
        }

        public void setSer_return_type(int ser_return_type) {
            this.ser_return_type = ser_return_type;
        }

        public int getSer_change_type() {
            return ser_change_type;
        }

        public void setSer_change_type(int ser_change_type) {
            this.ser_change_type = ser_change_type;
        }

        public String getLog_return_adress_id() {
            return log_return_adress_id;
        }

        public void setLog_return_adress_id(String log_return_adress_id) {
            this.log_return_adress_id = log_return_adress_id;
        }

        public String getAfter_created_name() {
            return after_created_name;
        }

        public void setAfter_created_name(String after_created_name) {
            this.after_created_name = after_created_name;
        }

        public String getAfter_user_name() {
            return after_user_name;
        }

        public void setAfter_user_name(String after_user_name) {
            this.after_user_name = after_user_name;
        }

        public String getOrdm_code() {
            return ordm_code;
        }

        public void setOrdm_code(String ordm_code) {
            this.ordm_code = ordm_code;
        }

        public int getLog_after_type() {
            return log_after_type;
        }

        public void setLog_after_type(int log_after_type) {
            this.log_after_type = log_after_type;
        }

        public int getAfter_type() {
            return after_type;
        }

        public void setAfter_type(int after_type) {
            this.after_type = after_type;
        }

        public String getAfter_area_name() {
            return after_area_name;
        }

        public void setAfter_area_name(String after_area_name) {
            this.after_area_name = after_area_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLog_return_adress() {
            return log_return_adress;
        }

        public void setLog_return_adress(String log_return_adress) {
            this.log_return_adress = log_return_adress;
        }

        public int getAfter_status() {
            return after_status;
        }

        public void setAfter_status(int after_status) {
            this.after_status = after_status;
        }

        public String getAfter_desc() {
            return after_desc;
        }

        public void setAfter_desc(String after_desc) {
            this.after_desc = after_desc;
        }

        public String getAfter_area_id() {
            return after_area_id;
        }

        public void setAfter_area_id(String after_area_id) {
            this.after_area_id = after_area_id;
        }

        public int getSer_add_type() {
            return ser_add_type;
        }

        public void setSer_add_type(int ser_add_type) {
            this.ser_add_type = ser_add_type;
        }

        public String getAfter_return() {
            return after_return;
        }

        public void setAfter_return(String after_return) {
            this.after_return = after_return;
        }

        public String getAfter_created_id() {
            return after_created_id;
        }

        public void setAfter_created_id(String after_created_id) {
            this.after_created_id = after_created_id;
        }

        public String getAdr_recevice_phone() {
            return adr_recevice_phone;
        }

        public void setAdr_recevice_phone(String adr_recevice_phone) {
            this.adr_recevice_phone = adr_recevice_phone;
        }

        public String getAfter_id() {
            return after_id;
        }

        public void setAfter_id(String after_id) {
            this.after_id = after_id;
        }

        public String getExp_create_time() {
            return exp_create_time;
        }

        public void setExp_create_time(String exp_create_time) {
            this.exp_create_time = exp_create_time;
        }

        public String getAfter_return_money() {
            return after_return_money;
        }

        public void setAfter_return_money(String after_return_money) {
            this.after_return_money = after_return_money;
        }

        public String getAfter_user_phone() {
            return after_user_phone;
        }

        public void setAfter_user_phone(String after_user_phone) {
            this.after_user_phone = after_user_phone;
        }

        public String getExp_no() {
            return exp_no;
        }

        public void setExp_no(String exp_no) {
            this.exp_no = exp_no;
        }

        public String getExp_mer_exp_name() {
            return exp_mer_exp_name;
        }

        public void setExp_mer_exp_name(String exp_mer_exp_name) {
            this.exp_mer_exp_name = exp_mer_exp_name;
        }

        public int getAfter_count() {
            return after_count;
        }

        public void setAfter_count(int after_count) {
            this.after_count = after_count;
        }

        public String getAfter_imgs() {
            return after_imgs;
        }

        public void setAfter_imgs(String after_imgs) {
            this.after_imgs = after_imgs;
        }

        public int getLog_status_change() {
            return log_status_change;
        }

        public void setLog_status_change(int log_status_change) {
            this.log_status_change = log_status_change;
        }

        public String getMer_store_name() {
            return mer_store_name;
        }

        public void setMer_store_name(String mer_store_name) {
            this.mer_store_name = mer_store_name;
        }

        public String getOrds_com_name() {
            return ords_com_name;
        }

        public void setOrds_com_name(String ords_com_name) {
            this.ords_com_name = ords_com_name;
        }

        public int getLog_return_type() {
            return log_return_type;
        }

        public void setLog_return_type(int log_return_type) {
            this.log_return_type = log_return_type;
        }

        public String getAfter_area_desc() {
            return after_area_desc;
        }

        public void setAfter_area_desc(String after_area_desc) {
            this.after_area_desc = after_area_desc;
        }

        public String getOrds_sku_dis_price() {
            return ords_sku_dis_price;
        }

        public void setOrds_sku_dis_price(String ords_sku_dis_price) {
            this.ords_sku_dis_price = ords_sku_dis_price;
        }
    }

    /**
     * Mixes doubles for money-like values, ints for counts and flags, Strings for ids and text,
     * and two fields typed as Object; some fields are declared between and after the methods that
     * use them.
     */
    public static class GoodsDetailBean implements Serializable {
        private String ords_sku_mer_id;
        /**
         * A primitive double, so an unset value reads as 0.0; binary doubles do not hold most
         * decimal fractions exactly, for example 0.1 plus 0.2 gives 0.30000000000000004 in Java.
         */
        private double ords_freight_money;
        /**
         * Typed as Object, so getSkuPlummet returns it uncast and a caller must cast, getting
         * ClassCastException if the stored type differs; serializing the bean also requires the
         * stored object to be serializable.
         */
        private Object skuPlummet;
        private String sku_property_text;
        private int com_freight_type;
        /**
         * Same as skuPlummet: an untyped Object whose run-time class decides both what callers may
         * cast it to and whether the enclosing graph can be serialized.
         */
        private Object merchantFreight;

        private String ords_sku_property_id;
        private double ords_sku_market_price;
        private String ords_sku_imgs;
        private String ords_ordm_id;
        private String ords_sku_id;
        /**
         * ords_sku_inventory, ords_sku_count and mer_postage are primitive ints with a default of
         * 0 and no lower or upper bound enforced by the setters.
         */
        private int ords_sku_inventory;
        private String ords_com_code;
        private String shop_id;
        private String ords_updated_name;
        private double ords_coupon_money;
        private String ords_created_at;
        private String ords_id;
        private String ords_prom_ids;
        private int ords_sku_count;
        private String ords_ord_id;
        private String ords_com_slogan;
        private double ords_plum_price;
        private double ords_prom_money;
        private String ords_sku_code;
        /**
         * ords_update_id is an int, while ords_created_id just below and most other ids in these
         * beans are Strings.
         */
        private int ords_update_id;
        /**
         * ords_sku_selling_price, ords_sku_price, ords_sku_market_price and ords_plum_price are
         * separate doubles; the bean never computes one from another, so each must be set on its
         * own.
         */
        private double ords_sku_selling_price;
        private int mer_postage;
        private double ords_sku_price;
        private String ords_created_id;
        /**
         * ords_discounts_1 is declared as an int, while ords_discounts_2 to ords_discounts_6 are
         * doubles, so code reading all six together works with two numeric types.
         */
        private int ords_discounts_1;
        private double ords_discounts_2;
        private double ords_discounts_3;
        private double ords_discounts_4;
        private double ords_discounts_5;
        private double ords_discounts_6;
        private String ordm_receive_date;
        private double ords_integral_money;
        private int ords_is_commentaddto;
        /**
         * ords_sku_is_present and sku_is_present are two independent Strings; filling one leaves
         * the other null.
         */
        private String ords_sku_is_present;
        private String sku_is_present;
        private int ords_is_commentimg;
        private String ords_sku_artno;
        /**
         * A double read through getCom_fixed_freight, stored next to the int com_freight_type and
         * the String com_freight_template, none of which affects the others.
         */
        private double com_fixed_freight;
        /**
         * The only price-like field in this bean held as a String; callers mixing it with the
         * double prices must parse it first.
         */
        private String ords_sku_dis_price;

        public String getOrds_sku_mer_id() {
            return ords_sku_mer_id;
        }

        public void setOrds_sku_mer_id(String ords_sku_mer_id) {
            this.ords_sku_mer_id = ords_sku_mer_id;
        }

        public double getOrds_freight_money() {
            return ords_freight_money;
        }

        public void setOrds_freight_money(double ords_freight_money) {
            this.ords_freight_money = ords_freight_money;
        }

        /**
         * Accessors for com_fixed_freight and the Object fields are placed ahead of the rest; the
         * order has no meaning to Java.
         */
        public double getCom_fixed_freight() {
            return com_fixed_freight;
        }

        public void setCom_fixed_freight(double com_fixed_freight) {
            this.com_fixed_freight = com_fixed_freight;
        }

        /**
         * Returns the stored Object as is; with no generic type to guide it, the compiler cannot
         * check what callers cast the result to.
         */
        public Object getSkuPlummet() {
            return skuPlummet;
        }

        public void setSkuPlummet(Object skuPlummet) {
            this.skuPlummet = skuPlummet;
        }

        public String getSku_property_text() {
            return sku_property_text;
        }

        public void setSku_property_text(String sku_property_text) {
            this.sku_property_text = sku_property_text;
        }

        public int getCom_freight_type() {
            return com_freight_type;
        }

        public void setCom_freight_type(int com_freight_type) {
            this.com_freight_type = com_freight_type;
        }

        public Object getMerchantFreight() {
            return merchantFreight;
        }

        public void setMerchantFreight(Object merchantFreight) {
            this.merchantFreight = merchantFreight;
        }

        public double getOrds_sku_market_price() {
            return ords_sku_market_price;
        }

        public void setOrds_sku_market_price(double ords_sku_market_price) {
            this.ords_sku_market_price = ords_sku_market_price;
        }

        /**
         * Declared between accessors; without initializers, where a field sits in the class body
         * changes nothing at run time.
         */
        private double ords_redpacket_money;
        private String com_freight_template;

        public int getOrds_is_commentimg() {
            return ords_is_commentimg;
        }

        public void setOrds_is_commentimg(int ords_is_commentimg) {
            this.ords_is_commentimg = ords_is_commentimg;
        }

        public String getOrds_ordm_id() {
            return ords_ordm_id;
        }

        public void setOrds_ordm_id(String ords_ordm_id) {
            this.ords_ordm_id = ords_ordm_id;
        }

        public int getOrds_update_id() {
            return ords_update_id;
        }

        public void setOrds_update_id(int ords_update_id) {
            this.ords_update_id = ords_update_id;
        }

        public String getOrds_ord_id() {
            return ords_ord_id;
        }

        public void setOrds_ord_id(String ords_ord_id) {
            this.ords_ord_id = ords_ord_id;
        }

        public String getOrds_sku_imgs() {
            return ords_sku_imgs;
        }

        public void setOrds_sku_imgs(String ords_sku_imgs) {
            this.ords_sku_imgs = ords_sku_imgs;
        }

        public String getOrds_prom_ids() {
            return ords_prom_ids;
        }

        public void setOrds_prom_ids(String ords_prom_ids) {
            this.ords_prom_ids = ords_prom_ids;
        }

        /**
         * Reads ords_sku_property_name, which is declared a few lines below; forward use of a
         * field inside a method body is legal Java.
         */
        public String getOrds_sku_property_name() {
            return ords_sku_property_name;
        }

        public void setOrds_sku_property_name(String ords_sku_property_name) {
            this.ords_sku_property_name = ords_sku_property_name;
        }

        public String getOrds_created_name() {
            return ords_created_name;
        }

        public void setOrds_created_name(String ords_created_name) {
            this.ords_created_name = ords_created_name;
        }

        /**
         * A second block of fields placed mid-class; ords_is_comment here is an int, as are
         * ords_is_commentimg and ords_is_commentaddto declared earlier.
         */
        private String ords_sku_property_vid;
        private String ords_sku_property_vname;
        private String ords_sku_property_name;
        private int ords_is_comment;
        private String ords_created_name;

        public String getOrds_sku_artno() {
            return ords_sku_artno;
        }

        public void setOrds_sku_artno(String ords_sku_artno) {
            this.ords_sku_artno = ords_sku_artno;
        }

        public String getOrds_com_code() {
            return ords_com_code;
        }

        public void setOrds_com_code(String ords_com_code) {
            this.ords_com_code = ords_com_code;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getOrdm_receive_date() {
            return ordm_receive_date;
        }

        public void setOrdm_receive_date(String ordm_receive_date) {
            this.ordm_receive_date = ordm_receive_date;
        }

        public double getOrds_sku_selling_price() {
            return ords_sku_selling_price;
        }

        public void setOrds_sku_selling_price(double ords_sku_selling_price) {
            this.ords_sku_selling_price = ords_sku_selling_price;
        }

        public String getOrds_com_slogan() {
            return ords_com_slogan;
        }

        public void setOrds_com_slogan(String ords_com_slogan) {
            this.ords_com_slogan = ords_com_slogan;
        }

        public int getOrds_sku_count() {
            return ords_sku_count;
        }

        public void setOrds_sku_count(int ords_sku_count) {
            this.ords_sku_count = ords_sku_count;
        }

        public String getOrds_id() {
            return ords_id;
        }

        public void setOrds_id(String ords_id) {
            this.ords_id = ords_id;
        }

        public String getOrds_created_id() {
            return ords_created_id;
        }

        public void setOrds_created_id(String ords_created_id) {
            this.ords_created_id = ords_created_id;
        }

        /**
         * Returns ords_sku_volume, declared at the end of the class, as a primitive int defaulting
         * to 0.
         */
        public int getOrds_sku_volume() {
            return ords_sku_volume;
        }

        public void setOrds_sku_volume(int ords_sku_volume) {
            this.ords_sku_volume = ords_sku_volume;
        }

        public String getOrds_sku_dis_price() {
            return ords_sku_dis_price;
        }

        public void setOrds_sku_dis_price(String ords_sku_dis_price) {
            this.ords_sku_dis_price = ords_sku_dis_price;
        }

        public double getOrds_plum_price() {
            return ords_plum_price;
        }

        public void setOrds_plum_price(double ords_plum_price) {
            this.ords_plum_price = ords_plum_price;
        }

        public double getOrds_sku_price() {
            return ords_sku_price;
        }

        public void setOrds_sku_price(double ords_sku_price) {
            this.ords_sku_price = ords_sku_price;
        }

        public int getOrds_discounts_1() {
            return ords_discounts_1;
        }

        public void setOrds_discounts_1(int ords_discounts_1) {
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

        /**
         * The parameter is an int while the field it fills is a double; Java widens the int on
         * assignment, so 3 is stored as 3.0.
         */
        public void setOrds_discounts_6(int ords_discounts_6) {
            this.ords_discounts_6 = ords_discounts_6;
        }

        public String getOrds_sku_code() {
            return ords_sku_code;
        }

        public void setOrds_sku_code(String ords_sku_code) {
            this.ords_sku_code = ords_sku_code;
        }

        public String getOrds_sku_id() {
            return ords_sku_id;
        }

        public void setOrds_sku_id(String ords_sku_id) {
            this.ords_sku_id = ords_sku_id;
        }

        public int getOrds_sku_inventory() {
            return ords_sku_inventory;
        }

        public void setOrds_sku_inventory(int ords_sku_inventory) {
            this.ords_sku_inventory = ords_sku_inventory;
        }

        public double getOrds_prom_money() {
            return ords_prom_money;
        }

        public void setOrds_prom_money(double ords_prom_money) {
            this.ords_prom_money = ords_prom_money;
        }

        public int getMer_postage() {
            return mer_postage;
        }

        public void setMer_postage(int mer_postage) {
            this.mer_postage = mer_postage;
        }

        public String getOrds_created_at() {
            return ords_created_at;
        }

        public void setOrds_created_at(String ords_created_at) {
            this.ords_created_at = ords_created_at;
        }

        public int getOrds_is_comment() {
            return ords_is_comment;
        }

        public void setOrds_is_comment(int ords_is_comment) {
            this.ords_is_comment = ords_is_comment;
        }

        public String getOrds_sku_property_vid() {
            return ords_sku_property_vid;
        }

        public void setOrds_sku_property_vid(String ords_sku_property_vid) {
            this.ords_sku_property_vid = ords_sku_property_vid;
        }

        /**
         * Reads ords_com_brand_id from the trailing field block at the end of the class.
         */
        public String getOrds_com_brand_id() {
            return ords_com_brand_id;
        }

        public void setOrds_com_brand_id(String ords_com_brand_id) {
            this.ords_com_brand_id = ords_com_brand_id;
        }

        public String getOrds_sku_property_vname() {
            return ords_sku_property_vname;
        }

        public void setOrds_sku_property_vname(String ords_sku_property_vname) {
            this.ords_sku_property_vname = ords_sku_property_vname;
        }

        public int getOrds_is_commentaddto() {
            return ords_is_commentaddto;
        }

        public void setOrds_is_commentaddto(int ords_is_commentaddto) {
            this.ords_is_commentaddto = ords_is_commentaddto;
        }

        public double getOrds_coupon_money() {
            return ords_coupon_money;
        }

        public void setOrds_coupon_money(double ords_coupon_money) {
            this.ords_coupon_money = ords_coupon_money;
        }

        public String getCom_freight_template() {
            return com_freight_template;
        }

        public void setCom_freight_template(String com_freight_template) {
            this.com_freight_template = com_freight_template;
        }

        public double getOrds_redpacket_money() {
            return ords_redpacket_money;
        }

        public void setOrds_redpacket_money(double ords_redpacket_money) {
            this.ords_redpacket_money = ords_redpacket_money;
        }

        public String getOrds_com_id() {
            return ords_com_id;
        }

        public void setOrds_com_id(String ords_com_id) {
            this.ords_com_id = ords_com_id;
        }

        public double getOrds_integral_money() {
            return ords_integral_money;
        }

        public void setOrds_integral_money(double ords_integral_money) {
            this.ords_integral_money = ords_integral_money;
        }

        public String getOrds_sku_property_id() {
            return ords_sku_property_id;
        }

        public void setOrds_sku_property_id(String ords_sku_property_id) {
            this.ords_sku_property_id = ords_sku_property_id;
        }

        public String getOrds_sku_is_present() {
            return ords_sku_is_present;
        }

        public void setOrds_sku_is_present(String ords_sku_is_present) {
            this.ords_sku_is_present = ords_sku_is_present;
        }

        public String getSku_is_present() {
            return sku_is_present;
        }

        public void setSku_is_present(String sku_is_present) {
            this.sku_is_present = sku_is_present;
        }

        public String getOrds_updated_name() {
            return ords_updated_name;
        }

        public void setOrds_updated_name(String ords_updated_name) {
            this.ords_updated_name = ords_updated_name;
        }

        public String getOrds_updated_at() {
            return ords_updated_at;
        }

        public void setOrds_updated_at(String ords_updated_at) {
            this.ords_updated_at = ords_updated_at;
        }

        /**
         * Returns the double ords_sku_weight, which defaults to 0.0 when never set.
         */
        public double getOrds_sku_weight() {
            return ords_sku_weight;
        }

        public void setOrds_sku_weight(double ords_sku_weight) {
            this.ords_sku_weight = ords_sku_weight;
        }

        /**
         * GoodsDetailBean has its own mer_store_name and ords_com_name, separate from the
         * same-named fields in SaleDetailBean.
         */
        public String getMer_store_name() {
            return mer_store_name;
        }

        public void setMer_store_name(String mer_store_name) {
            this.mer_store_name = mer_store_name;
        }

        public String getOrds_com_name() {
            return ords_com_name;
        }

        public void setOrds_com_name(String ords_com_name) {
            this.ords_com_name = ords_com_name;
        }

        public String getOrds_sku_barcode() {
            return ords_sku_barcode;
        }

        public void setOrds_sku_barcode(String ords_sku_barcode) {
            this.ords_sku_barcode = ords_sku_barcode;
        }

        public int getOrds_sku_num() {
            return ords_sku_num;
        }

        public void setOrds_sku_num(int ords_sku_num) {
            this.ords_sku_num = ords_sku_num;
        }

        /**
         * The last block of fields, declared after all the accessors that read and write them.
         */
        private String ords_com_id;
        private String ords_sku_barcode;
        private String ords_com_brand_id;
        private String ords_com_name;
        private String mer_store_name;
        private String ords_updated_at;
        private double ords_sku_weight;
        private int ords_sku_volume;
        /**
         * Kept apart from ords_sku_count, declared near the top; both are ints and neither is
         * copied into the other.
         */
        private int ords_sku_num;//购买数量

    }

    /**
     * All eight fields are Strings, exp_money included, so the amount must be parsed before any
     * arithmetic and a null stays null.
     */
    public static class ExpDetailBean implements Serializable {
        /**
         * exp_mer_exp_id : 物流ID
         * exp_id : 物流详情id
         * exp_create_time : 物流创建时间
         * exp_imgs : 物流图片凭证
         * exp_no : 物流单号
         * exp_money : 物流费用
         * exp_mer_exp_name : 物流名称
         */

        private String exp_mer_exp_id;
        private String exp_id;
        private String exp_create_time;
        private String exp_imgs;
        private String exp_no;
        private String exp_money;
        private String exp_mer_exp_name;
        /**
         * Not listed in the field notes above; like the other after ids across these beans,
         * nothing checks it against them.
         */
        private String exp_after_id;

        public String getExp_mer_exp_id() {
            return exp_mer_exp_id;
        }

        public void setExp_mer_exp_id(String exp_mer_exp_id) {
            this.exp_mer_exp_id = exp_mer_exp_id;
        }

        public String getExp_id() {
            return exp_id;
        }

        public void setExp_id(String exp_id) {
            this.exp_id = exp_id;
        }

        public String getExp_create_time() {
            return exp_create_time;
        }

        public void setExp_create_time(String exp_create_time) {
            this.exp_create_time = exp_create_time;
        }

        public String getExp_imgs() {
            return exp_imgs;
        }

        public void setExp_imgs(String exp_imgs) {
            this.exp_imgs = exp_imgs;
        }

        public String getExp_no() {
            return exp_no;
        }

        public void setExp_no(String exp_no) {
            this.exp_no = exp_no;
        }

        public String getExp_mer_exp_name() {
            return exp_mer_exp_name;
        }

        public void setExp_mer_exp_name(String exp_mer_exp_name) {
            this.exp_mer_exp_name = exp_mer_exp_name;
        }

        public String getExp_money() {
            return exp_money;
        }

        public void setExp_money(String exp_money) {
            this.exp_money = exp_money;
        }

        public String getExp_after_id() {
            return exp_after_id;
        }

        public void setExp_after_id(String exp_after_id) {
            this.exp_after_id = exp_after_id;
        }
    }

    /**
     * All eight fields are Strings; the goods and invoice fields are stored as raw text with no
     * parsing or checks.
     */
    public static class SaleGoodsDetailBean implements Serializable {

        private String det_id;
        private String det_after_id;
        private String det_desc;

        private String det_create_time;
        /**
         * det_mer_goods, det_free_goods, det_main_goods and det_invoice are plain Strings, so a
         * caller wanting a flag or number from them must interpret the text itself.
         */
        private String det_mer_goods;
        private String det_free_goods;
        private String det_main_goods;
        private String det_invoice;

        public String getDet_desc() {
            return det_desc;
        }

        public void setDet_desc(String det_desc) {
            this.det_desc = det_desc;
        }

        public String getDet_invoice() {
            return det_invoice;
        }

        public void setDet_invoice(String det_invoice) {
            this.det_invoice = det_invoice;
        }

        public String getDet_create_time() {
            return det_create_time;
        }

        public void setDet_create_time(String det_create_time) {
            this.det_create_time = det_create_time;
        }

        public String getDet_mer_goods() {
            return det_mer_goods;
        }

        public void setDet_mer_goods(String det_mer_goods) {
            this.det_mer_goods = det_mer_goods;
        }

        public String getDet_id() {
            return det_id;
        }

        public void setDet_id(String det_id) {
            this.det_id = det_id;
        }

        public String getDet_after_id() {
            return det_after_id;
        }

        public void setDet_after_id(String det_after_id) {
            this.det_after_id = det_after_id;
        }

        public String getDet_free_goods() {
            return det_free_goods;
        }

        public void setDet_free_goods(String det_free_goods) {
            this.det_free_goods = det_free_goods;
        }

        public String getDet_main_goods() {
            return det_main_goods;
        }

        public void setDet_main_goods(String det_main_goods) {
            this.det_main_goods = det_main_goods;
        }
    }

    /**
     * Eight String fields plus two ints, adr_type and adr_default, that read 0 until set.
     */
    public static class ReceviceAddressBean implements Serializable {
        /**
         * adr_id : ID
         * adr_mer_id : 商家ID
         * adr_detail : 地址详情
         * adr_serder : 收件人
         * adr_area_name : 收件地址(省市区)
         * adr_phone : 收件人手机号
         * adr_desc : 收货地址的描述
         * adr_area_id : 地址的ID 省市区id
         */

        private String adr_id;
        private String adr_mer_id;
        private String adr_detail;
        private String adr_serder;
        /**
         * adr_type and adr_default are not in the field notes above; as primitives they cannot be
         * null, so an address built without them reports 0 for both.
         */
        private int adr_type;
        private int adr_default;
        private String adr_area_name;
        private String adr_phone;
        private String adr_desc;
        private String adr_area_id;

        public String getAdr_id() {
            return adr_id;
        }

        public void setAdr_id(String adr_id) {
            this.adr_id = adr_id;
        }

        public String getAdr_mer_id() {
            return adr_mer_id;
        }

        public void setAdr_mer_id(String adr_mer_id) {
            this.adr_mer_id = adr_mer_id;
        }

        public String getAdr_detail() {
            return adr_detail;
        }

        public void setAdr_detail(String adr_detail) {
            this.adr_detail = adr_detail;
        }

        public int getAdr_type() {
            return adr_type;
        }

        public void setAdr_type(int adr_type) {
            this.adr_type = adr_type;
        }

        public String getAdr_serder() {
            return adr_serder;
        }

        public void setAdr_serder(String adr_serder) {
            this.adr_serder = adr_serder;
        }

        public int getAdr_default() {
            return adr_default;
        }

        public void setAdr_default(int adr_default) {
            this.adr_default = adr_default;
        }

        public String getAdr_area_name() {
            return adr_area_name;
        }

        public void setAdr_area_name(String adr_area_name) {
            this.adr_area_name = adr_area_name;
        }

        public String getAdr_phone() {
            return adr_phone;
        }

        public void setAdr_phone(String adr_phone) {
            this.adr_phone = adr_phone;
        }

        public String getAdr_desc() {
            return adr_desc;
        }

        public void setAdr_desc(String adr_desc) {
            this.adr_desc = adr_desc;
        }

        public String getAdr_area_id() {
            return adr_area_id;
        }

        public void setAdr_area_id(String adr_area_id) {
            this.adr_area_id = adr_area_id;
        }
    }

    /**
     * Mostly text fields plus six ints; several names also appear in SaleDetailBean, and the two
     * beans are filled independently.
     */
    public static class SaleApplyDetailBean implements Serializable {
        /**
         * log_id : id
         * log_created_at : 售后时间
         * log_return_type : 退回方式
         * log_return_adress : 退货地址
         * log_content : 备注
         * log_after_id : 售后单ID
         */

        private String log_id;
        private String log_created_at;
        /**
         * An int defaulting to 0; SaleDetailBean has a log_return_type of its own that setting
         * this one does not change.
         */
        private int log_return_type;
        private String log_return_adress;
        private String log_content;
        private String log_after_id;
        /**
         * log_created_id and log_created_name are separate Strings from the log_* fields in
         * SaleDetailBean.
         */
        private String log_created_id;

        /**
         * log_after_type is an int, while log_return_adress_id just below is a String.
         */
        private int log_after_type;
        private String log_return_adress_id;

        /**
         * Four primitive int status fields, all 0 on a new instance, so a bean read before they
         * are set reports 0 for each.
         */
        private int log_status_add;
        private int log_status_update;
        private int log_status_change;
        private int log_status_return;
        private String log_created_name;

        public int getLog_status_return() {
            return log_status_return;
        }

        public void setLog_status_return(int log_status_return) {
            this.log_status_return = log_status_return;
        }

        public String getLog_created_name() {
            return log_created_name;
        }

        public void setLog_created_name(String log_created_name) {
            this.log_created_name = log_created_name;
        }


        public int getLog_status_update() {
            return log_status_update;
        }

        public void setLog_status_update(int log_status_update) {
            this.log_status_update = log_status_update;
        }

        public int getLog_status_add() {
            return log_status_add;
        }

        public void setLog_status_add(int log_status_add) {
            this.log_status_add = log_status_add;
        }

        public String getLog_after_id() {
            return log_after_id;
        }

        public void setLog_after_id(String log_after_id) {
            this.log_after_id = log_after_id;
        }

        public String getLog_created_at() {
            return log_created_at;
        }

        public void setLog_created_at(String log_created_at) {
            this.log_created_at = log_created_at;
        }

        public int getLog_status_change() {
            return log_status_change;
        }

        public void setLog_status_change(int log_status_change) {
            this.log_status_change = log_status_change;
        }


        public String getLog_return_adress_id() {
            return log_return_adress_id;
        }

        public void setLog_return_adress_id(String log_return_adress_id) {
            this.log_return_adress_id = log_return_adress_id;
        }

        public int getLog_after_type() {
            return log_after_type;
        }

        public void setLog_after_type(int log_after_type) {
            this.log_after_type = log_after_type;
        }

        public String getLog_created_id() {
            return log_created_id;
        }

        public void setLog_created_id(String log_created_id) {
            this.log_created_id = log_created_id;
        }

        public int getLog_return_type() {
            return log_return_type;
        }

        public void setLog_return_type(int log_return_type) {
            this.log_return_type = log_return_type;
        }

        public String getLog_return_adress() {
            return log_return_adress;
        }

        public void setLog_return_adress(String log_return_adress) {
            this.log_return_adress = log_return_adress;
        }

        public String getLog_content() {
            return log_content;
        }

        public void setLog_content(String log_content) {
            this.log_content = log_content;
        }

        public String getLog_id() {
            return log_id;
        }

        public void setLog_id(String log_id) {
            this.log_id = log_id;
        }
    }

    /**
     * Mixes Strings for ids, text and amounts with six ints for types; the ser_*_type and
     * ser_create_time names recur in SaleDetailBean as separate fields.
     */
    public static class SaleServiceDetailBean implements Serializable {
        /**
         * ser_id : id
         * ser_no : 快递单号
         * ser_mer_exp_id : 物流id
         * ser_apply_type : 申请状态
         * ser_create_time : 生成时间
         */

        private String ser_id;
        private String ser_no;
        /**
         * ser_after_type and ser_apply_type are ints that start at 0; neither appears in
         * SaleDetailBean, so this bean is the only holder of these two values.
         */
        private int ser_after_type;
        private String ser_mer_exp_id;
        private int ser_apply_type;
        private String ser_create_time;
        /**
         * ser_return_money and ser_retrun_freight are text, so for example "5" and "5.00" are
         * different strings even though they parse to the same number.
         */
        private String ser_return_money;
        private String ser_retrun_freight;
        private String ser_ordm_code;
        private String ser_after_id;
        private String ser_desc;

        private String ser_apply_desc;
        /**
         * These four ints share names with fields in SaleDetailBean; the values here and there are
         * set independently and may differ.
         */
        private int ser_return_type;
        private int ser_change_type;
        private int ser_add_type;
        private int ser_update_type;
        /**
         * ser_mer_exp_name and ser_mer_exp_id are Strings, separate from exp_mer_exp_name and
         * exp_mer_exp_id in ExpDetailBean.
         */
        private String ser_mer_exp_name;
        private String ser_ordm_id;

        public String getSer_after_id() {
            return ser_after_id;
        }

        public void setSer_after_id(String ser_after_id) {
            this.ser_after_id = ser_after_id;
        }

        public String getSer_ordm_id() {
            return ser_ordm_id;
        }

        public void setSer_ordm_id(String ser_ordm_id) {
            this.ser_ordm_id = ser_ordm_id;
        }

        public String getSer_create_time() {
            return ser_create_time;
        }

        public void setSer_create_time(String ser_create_time) {
            this.ser_create_time = ser_create_time;
        }

        public String getSer_desc() {
            return ser_desc;
        }

        public void setSer_desc(String ser_desc) {
            this.ser_desc = ser_desc;
        }

        public String getSer_mer_exp_id() {
            return ser_mer_exp_id;
        }

        public void setSer_mer_exp_id(String ser_mer_exp_id) {
            this.ser_mer_exp_id = ser_mer_exp_id;
        }

        public String getSer_return_money() {
            return ser_return_money;
        }

        public void setSer_return_money(String ser_return_money) {
            this.ser_return_money = ser_return_money;
        }

        public String getSer_ordm_code() {
            return ser_ordm_code;
        }

        public void setSer_ordm_code(String ser_ordm_code) {
            this.ser_ordm_code = ser_ordm_code;
        }

        public int getSer_update_type() {
            return ser_update_type;
        }

        public void setSer_update_type(int ser_update_type) {
            this.ser_update_type = ser_update_type;
        }

        public String getSer_mer_exp_name() {
            return ser_mer_exp_name;
        }

        public void setSer_mer_exp_name(String ser_mer_exp_name) {
            this.ser_mer_exp_name = ser_mer_exp_name;
        }

        public int getSer_return_type() {
            return ser_return_type;
        }

        public void setSer_return_type(int ser_return_type) {
            this.ser_return_type = ser_return_type;
        }

        public int getSer_change_type() {
            return ser_change_type;
        }

        public void setSer_change_type(int ser_change_type) {
            this.ser_change_type = ser_change_type;
        }

        public String getSer_apply_desc() {
            return ser_apply_desc;
        }

        public void setSer_apply_desc(String ser_apply_desc) {
            this.ser_apply_desc = ser_apply_desc;
        }

        public String getSer_id() {
            return ser_id;
        }

        public void setSer_id(String ser_id) {
            this.ser_id = ser_id;
        }

        /**
         * Returns the primitive ser_apply_type, 0 when never set, so a caller cannot tell an unset
         * value from a real 0.
         */
        public int getSer_apply_type() {
            return ser_apply_type;
        }

        public void setSer_apply_type(int ser_apply_type) {
            this.ser_apply_type = ser_apply_type;
        }

        public String getSer_retrun_freight() {
            return ser_retrun_freight;
        }

        public void setSer_retrun_freight(String ser_retrun_freight) {
            this.ser_retrun_freight = ser_retrun_freight;
        }

        public int getSer_after_type() {
            return ser_after_type;
        }

        public void setSer_after_type(int ser_after_type) {
            this.ser_after_type = ser_after_type;
        }

        public String getSer_no() {
            return ser_no;
        }

        public void setSer_no(String ser_no) {
            this.ser_no = ser_no;
        }

        public int getSer_add_type() {
            return ser_add_type;
        }

        public void setSer_add_type(int ser_add_type) {
            this.ser_add_type = ser_add_type;
        }
    }
}
