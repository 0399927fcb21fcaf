/*
 * Carries one record as a Serializable data holder: mostly text fields, one boolean selection flag
 * and a list of InvoiceType entries, all reached through getters and setters that store and return
 * values without checks. Values such as the latitude, longitude, start, end, distance and count
 * are kept as Strings, so any arithmetic or comparison on them needs parsing by the caller, and
 * null or non-numeric text must be handled there.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class ExpStoreBeen implements Serializable {

    /**
     * Every String field starts as null; no getter substitutes an empty string or any other
     * default.
     */
    private String exp_id;
    private String exp_name;
    private String exp_area_address;
    private String exp_area_id;
    private String exp_area_name;
    private String exp_desc;
    private String exp_end;
    private String exp_img;
    /**
     * exp_lat and exp_lon are Strings, so a caller computing a position must parse them, for
     * example with Double.parseDouble, and handle null or malformed text.
     */
    private String exp_lat;
    private String exp_lon;
    private String exp_phone;
    private String exp_service;
    private String exp_start;
    private String mer_id;
    private String mer_store_name;
    private String service_name;
    private String foll_id;
    /**
     * A primitive boolean, so it reads false until setEditSelected(true) is called; it is the only
     * non-text flag in the bean.
     */
    private boolean editSelected;
    /**
     * distance and dist are two independent fields with their own accessors; setting one leaves
     * the other unchanged.
     */
    private String distance;
    private String dist;
    private String service_img;
    private String exp_count;
    /**
     * Each element must itself be Serializable for serializing this bean to succeed; otherwise
     * Java serialization throws NotSerializableException.
     */
    private List<InvoiceType> list;
    private String exp_code_id;

    public String getExp_id() {
        return exp_id;
    }

    public void setExp_id(String exp_id) {
        this.exp_id = exp_id;
    }

    public String getExp_name() {
        return exp_name;
    }

    public void setExp_name(String exp_name) {
        this.exp_name = exp_name;
    }

    public String getExp_area_address() {
        return exp_area_address;
    }

    public void setExp_area_address(String exp_area_address) {
        this.exp_area_address = exp_area_address;
    }

    public String getExp_area_id() {
        return exp_area_id;
    }

    public void setExp_area_id(String exp_area_id) {
        this.exp_area_id = exp_area_id;
    }

    public String getExp_area_name() {
        return exp_area_name;
    }

    public void setExp_area_name(String exp_area_name) {
        this.exp_area_name = exp_area_name;
    }

    public String getExp_desc() {
        return exp_desc;
    }

    public void setExp_desc(String exp_desc) {
        this.exp_desc = exp_desc;
    }

    public String getExp_end() {
        return exp_end;
    }

    public void setExp_end(String exp_end) {
        this.exp_end = exp_end;
    }

    public String getExp_img() {
        return exp_img;
    }

    public void setExp_img(String exp_img) {
        this.exp_img = exp_img;
    }

    public String getExp_lat() {
        return exp_lat;
    }

    public void setExp_lat(String exp_lat) {
        this.exp_lat = exp_lat;
    }

    public String getExp_lon() {
        return exp_lon;
    }

    public void setExp_lon(String exp_lon) {
        this.exp_lon = exp_lon;
    }

    public String getExp_phone() {
        return exp_phone;
    }

    public void setExp_phone(String exp_phone) {
        this.exp_phone = exp_phone;
    }

    public String getExp_service() {
        return exp_service;
    }

    public void setExp_service(String exp_service) {
        this.exp_service = exp_service;
    }

    public String getExp_start() {
        return exp_start;
    }

    public void setExp_start(String exp_start) {
        this.exp_start = exp_start;
    }

    public String getMer_id() {
        return mer_id;
    }

    public void setMer_id(String mer_id) {
        this.mer_id = mer_id;
    }

    public String getMer_store_name() {
        return mer_store_name;
    }

    public void setMer_store_name(String mer_store_name) {
        this.mer_store_name = mer_store_name;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getFoll_id() {
        return foll_id;
    }

    public void setFoll_id(String foll_id) {
        this.foll_id = foll_id;
    }

    public boolean isEditSelected() {
        return editSelected;
    }

    public void setEditSelected(boolean editSelected) {
        this.editSelected = editSelected;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getService_img() {
        return service_img;
    }

    public void setService_img(String service_img) {
        this.service_img = service_img;
    }

    public String getExp_count() {
        return exp_count;
    }

    public void setExp_count(String exp_count) {
        this.exp_count = exp_count;
    }

    /**
     * Returns the stored list reference, not a copy, so changes made through it alter this bean;
     * it is null until setList is called.
     */
    public List<InvoiceType> getList() {
        return list;
    }

    public void setList(List<InvoiceType> list) {
        this.list = list;
    }

    public String getExp_code_id() {
        return exp_code_id;
    }

    public void setExp_code_id(String exp_code_id) {
        this.exp_code_id = exp_code_id;
    }

    /**
     * The accessors for dist sit at the end, apart from those for distance, though both are plain
     * String fields with no link between them.
     */
    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }
}
