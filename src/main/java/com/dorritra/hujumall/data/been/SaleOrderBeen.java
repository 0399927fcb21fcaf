/*
 * Represents one order header together with a list of its line items, as mutable fields with
 * getters and setters. The header fields are Strings, and the items are OrderSubBeen instances
 * held in list. Nothing is validated or derived.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class SaleOrderBeen implements Serializable {

    private String ordm_id;
    private String ordm_code;
    /**
     * ordm_ids is a String separate from ordm_id. No code here relates the two.
     */
    private String ordm_ids;

    public String getOrdm_code() {
        return ordm_code;
    }

    public void setOrdm_code(String ordm_code) {
        this.ordm_code = ordm_code;
    }

    private String mer_store_name;
    private String mer_service_call;
    private String ordm_created_at;


    public String getMer_service_call() {
        return mer_service_call;
    }

    public void setMer_service_call(String mer_service_call) {
        this.mer_service_call = mer_service_call;
    }

    public String getMer_store_name() {
        return mer_store_name;
    }

    public void setMer_store_name(String mer_store_name) {
        this.mer_store_name = mer_store_name;
    }

    public String getOrdm_id() {
        return ordm_id;
    }

    public void setOrdm_id(String ordm_id) {
        this.ordm_id = ordm_id;
    }

    public String getOrdm_ids() {
        return ordm_ids;
    }

    public void setOrdm_ids(String ordm_ids) {
        this.ordm_ids = ordm_ids;
    }

    public String getOrdm_created_at() {
        return ordm_created_at;
    }

    public void setOrdm_created_at(String ordm_created_at) {
        this.ordm_created_at = ordm_created_at;
    }

    public List<OrderSubBeen> getList() {
        return list;
    }

    public void setList(List<OrderSubBeen> list) {
        this.list = list;
    }

    /**
     * Null until setList is called, and the setter keeps the caller's reference. Serializing this
     * bean also serializes each element, so the element type must be Serializable.
     */
    private List<OrderSubBeen> list;

}
