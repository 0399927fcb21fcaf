/*
 * Holds one task record as thirteen String fields with plain getter and setter pairs and no logic.
 * Being Serializable, it can be put into an Intent extra or Bundle. It declares no
 * serialVersionUID, so its stream version is derived from the class shape, and adding or removing
 * a field changes it.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class TaskBeen implements Serializable{

    /**
     * Every field, including ones named like counts or yes/no markers, is a String whose unset
     * value is null, so numeric use needs parsing and flag checks need string comparison.
     */
    private String itask_id;
    private String itask_name;
    private String itask_code_type;
    /**
     * Integer.parseInt on this value throws NumberFormatException for null or non-digit text, so
     * any parsing must guard against that.
     */
    private String itask_integral_num;
    private String itask_rule_explain;
    private String itask_is_repetition;
    /**
     * itask_status and itask_is_finish are separate fields; setting one does not change the other.
     */
    private String itask_status;
    private String itask_astrict_num;
    private String itask_img;
    private String itask_is_fcode;
    /**
     * Compare with equals on a string value, not ==, since string identity between instances is
     * not guaranteed.
     */
    private String itask_is_finish;
    private String itask_link;
    /**
     * Kept as raw text; no date parsing or format check happens here.
     */
    private String itask_created_at;

    public String getItask_id() {
        return itask_id;
    }

    public void setItask_id(String itask_id) {
        this.itask_id = itask_id;
    }

    public String getItask_name() {
        return itask_name;
    }

    public void setItask_name(String itask_name) {
        this.itask_name = itask_name;
    }

    public String getItask_code_type() {
        return itask_code_type;
    }

    public void setItask_code_type(String itask_code_type) {
        this.itask_code_type = itask_code_type;
    }

    public String getItask_integral_num() {
        return itask_integral_num;
    }

    public void setItask_integral_num(String itask_integral_num) {
        this.itask_integral_num = itask_integral_num;
    }

    public String getItask_rule_explain() {
        return itask_rule_explain;
    }

    public void setItask_rule_explain(String itask_rule_explain) {
        this.itask_rule_explain = itask_rule_explain;
    }

    public String getItask_is_repetition() {
        return itask_is_repetition;
    }

    public void setItask_is_repetition(String itask_is_repetition) {
        this.itask_is_repetition = itask_is_repetition;
    }

    public String getItask_status() {
        return itask_status;
    }

    public void setItask_status(String itask_status) {
        this.itask_status = itask_status;
    }

    public String getItask_astrict_num() {
        return itask_astrict_num;
    }

    public void setItask_astrict_num(String itask_astrict_num) {
        this.itask_astrict_num = itask_astrict_num;
    }

    public String getItask_img() {
        return itask_img;
    }

    public void setItask_img(String itask_img) {
        this.itask_img = itask_img;
    }

    public String getItask_is_fcode() {
        return itask_is_fcode;
    }

    public void setItask_is_fcode(String itask_is_fcode) {
        this.itask_is_fcode = itask_is_fcode;
    }

    public String getItask_is_finish() {
        return itask_is_finish;
    }

    public void setItask_is_finish(String itask_is_finish) {
        this.itask_is_finish = itask_is_finish;
    }

    public String getItask_link() {
        return itask_link;
    }

    public void setItask_link(String itask_link) {
        this.itask_link = itask_link;
    }

    public String getItask_created_at() {
        return itask_created_at;
    }

    public void setItask_created_at(String itask_created_at) {
        this.itask_created_at = itask_created_at;
    }

}
