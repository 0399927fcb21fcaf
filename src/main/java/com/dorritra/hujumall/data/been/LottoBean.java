/*
 * Holds one record's values as a mutable, serializable bean in which each private field is read
 * and written only through its own get/set pair. No validation, conversion or link between fields
 * takes place. A new instance has every String field null and lot_count at 0 until setters run,
 * and no call order is required.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, private
 * fields included. Adding, removing or retyping a field therefore makes copies serialized earlier
 * fail to deserialize.
 */
public class LottoBean implements Serializable {

    private String lot_id;
    private String lot_external_address;
    private String lot_name;
    /**
     * This is the only numeric field here. An unset value reads back as 0, which cannot be told
     * apart from a real zero.
     */
    private int lot_count;
    /**
     * Unlike lot_count, this count is kept as text, so a caller needing a number must parse it.
     * Parsing null or non-digit text, such as "" or "12a", throws.
     */
    private String lot_record_count;
    private String lot_code_id;
    private String lot_platform_type;
    private String lot_date;
    private String lot_end_time;
    private String lot_desc;
    private String lot_act_type;
    private String lot_background_img;
    private String lot_link_rul;
    private String lot_model_img;

    public String getLot_id() {
        return lot_id;
    }

    public void setLot_id(String lot_id) {
        this.lot_id = lot_id;
    }

    public String getLot_external_address() {
        return lot_external_address;
    }

    public void setLot_external_address(String lot_external_address) {
        this.lot_external_address = lot_external_address;
    }

    public String getLot_name() {
        return lot_name;
    }

    public void setLot_name(String lot_name) {
        this.lot_name = lot_name;
    }

    public int getLot_count() {
        return lot_count;
    }

    public void setLot_count(int lot_count) {
        this.lot_count = lot_count;
    }

    public String getLot_record_count() {
        return lot_record_count;
    }

    public void setLot_record_count(String lot_record_count) {
        this.lot_record_count = lot_record_count;
    }

    public String getLot_code_id() {
        return lot_code_id;
    }

    public void setLot_code_id(String lot_code_id) {
        this.lot_code_id = lot_code_id;
    }

    public String getLot_platform_type() {
        return lot_platform_type;
    }

    public void setLot_platform_type(String lot_platform_type) {
        this.lot_platform_type = lot_platform_type;
    }

    public String getLot_date() {
        return lot_date;
    }

    public void setLot_date(String lot_date) {
        this.lot_date = lot_date;
    }

    public String getLot_end_time() {
        return lot_end_time;
    }

    public void setLot_end_time(String lot_end_time) {
        this.lot_end_time = lot_end_time;
    }

    public String getLot_desc() {
        return lot_desc;
    }

    public void setLot_desc(String lot_desc) {
        this.lot_desc = lot_desc;
    }

    public String getLot_act_type() {
        return lot_act_type;
    }

    public void setLot_act_type(String lot_act_type) {
        this.lot_act_type = lot_act_type;
    }

    public String getLot_background_img() {
        return lot_background_img;
    }

    public void setLot_background_img(String lot_background_img) {
        this.lot_background_img = lot_background_img;
    }

    public String getLot_link_rul() {
        return lot_link_rul;
    }

    public void setLot_link_rul(String lot_link_rul) {
        this.lot_link_rul = lot_link_rul;
    }

    public String getLot_model_img() {
        return lot_model_img;
    }

    public void setLot_model_img(String lot_model_img) {
        this.lot_model_img = lot_model_img;
    }
}
