/*
 * Holds one set of grade values as eight String fields with matching getters and setters and no
 * logic, so each value is whatever string was set, or null. CommentWrapBeen and CommentsWrapBeen2
 * each reference one of these through their commentGrade field.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class CommentGrade implements Serializable {

  private String grade_id;
  private String grade_mer_id;
  private String grade_express_id;
  private String grade_courier_num;
  private String grade_ordm_id;
  /**
   * grade_sku_num, grade_final_num and grade_mer_num are strings, not numbers. Nothing here
   * computes grade_final_num from the other grades, so it holds only what a caller sets.
   */
  private String grade_sku_num;
  private String grade_final_num;
  private String grade_mer_num;

  public String getGrade_mer_num() {
    return grade_mer_num;
  }

  public void setGrade_mer_num(String grade_mer_num) {
    this.grade_mer_num = grade_mer_num;
  }

  public String getGrade_mer_id() {
    return grade_mer_id;
  }

  public void setGrade_mer_id(String grade_mer_id) {
    this.grade_mer_id = grade_mer_id;
  }

  public String getGrade_express_id() {
    return grade_express_id;
  }

  public void setGrade_express_id(String grade_express_id) {
    this.grade_express_id = grade_express_id;
  }

  public String getGrade_id() {
    return grade_id;
  }

  public void setGrade_id(String grade_id) {
    this.grade_id = grade_id;
  }

  public String getGrade_courier_num() {
    return grade_courier_num;
  }

  public void setGrade_courier_num(String grade_courier_num) {
    this.grade_courier_num = grade_courier_num;
  }

  public String getGrade_ordm_id() {
    return grade_ordm_id;
  }

  public void setGrade_ordm_id(String grade_ordm_id) {
    this.grade_ordm_id = grade_ordm_id;
  }

  public String getGrade_sku_num() {
    return grade_sku_num;
  }

  public void setGrade_sku_num(String grade_sku_num) {
    this.grade_sku_num = grade_sku_num;
  }

  public String getGrade_final_num() {
    return grade_final_num;
  }

  public void setGrade_final_num(String grade_final_num) {
    this.grade_final_num = grade_final_num;
  }
}
