/*
 * Holds ten string fields for a comment, set and read through plain accessors with no validation;
 * every field is null until set.
 */
package com.dorritra.hujumall.data.param;

public class CommentParam {

    String ment_id;
    String ment_imgs;
    String ment_content;
    /**
     * The rate and the two grade values are strings too, so no numeric range is enforced here.
     */
    String ment_rate_num;
    String ment_sku_id;
    String ment_ords_id;
    String ment_ordm_id;
    /**
     * ment_add_to is a string like the other fields, not a boolean.
     */
    String ment_add_to;
    String grade_mer_num;
    String grade_courier_num;


    public String getMent_id() {
        return ment_id;
    }

    public void setMent_id(String ment_id) {
        this.ment_id = ment_id;
    }

    public String getMent_imgs() {
        return ment_imgs;
    }

    public void setMent_imgs(String ment_imgs) {
        this.ment_imgs = ment_imgs;
    }

    public String getMent_content() {
        return ment_content;
    }

    public void setMent_content(String ment_content) {
        this.ment_content = ment_content;
    }

    public String getMent_rate_num() {
        return ment_rate_num;
    }

    public void setMent_rate_num(String ment_rate_num) {
        this.ment_rate_num = ment_rate_num;
    }

    public String getMent_sku_id() {
        return ment_sku_id;
    }

    public void setMent_sku_id(String ment_sku_id) {
        this.ment_sku_id = ment_sku_id;
    }

    public String getMent_ords_id() {
        return ment_ords_id;
    }

    public void setMent_ords_id(String ment_ords_id) {
        this.ment_ords_id = ment_ords_id;
    }

    public String getMent_ordm_id() {
        return ment_ordm_id;
    }

    public void setMent_ordm_id(String ment_ordm_id) {
        this.ment_ordm_id = ment_ordm_id;
    }

    public String getMent_add_to() {
        return ment_add_to;
    }

    public void setMent_add_to(String ment_add_to) {
        this.ment_add_to = ment_add_to;
    }

    public String getGrade_mer_num() {
        return grade_mer_num;
    }

    public void setGrade_mer_num(String grade_mer_num) {
        this.grade_mer_num = grade_mer_num;
    }

    public String getGrade_courier_num() {
        return grade_courier_num;
    }

    public void setGrade_courier_num(String grade_courier_num) {
        this.grade_courier_num = grade_courier_num;
    }
}
