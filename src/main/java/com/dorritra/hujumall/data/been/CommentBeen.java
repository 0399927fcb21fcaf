/*
 * Holds one comment record as plain string fields plus three links to CommentRevert objects:
 * commentRevertAddTo, commentRevertList and commentMerRevert. There is no logic here. Each getter
 * returns its field and each setter assigns the passed reference, so any field never set stays
 * null. The class is Serializable with no declared serialVersionUID, so the JVM derives one from
 * the class shape, and adding, removing or retyping a field makes earlier serialized instances
 * unreadable.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class CommentBeen implements Serializable {

  /**
   * Every scalar field is a String, including counts such as ment_rate_num, ment_support_num and
   * ment_reply_num, so callers parse numbers themselves and handle null. Accessor names copy the
   * field names exactly, e.g. getMent_id, which makes the JavaBean property name "ment_id".
   */
  private String ment_id;
  private String ment_mer_id;
  private String ment_ords_id;
  /**
   * grade_express_id, grade_mer_num and grade_courier_num share names with fields of CommentGrade,
   * but nothing copies or compares values between the two classes.
   */
  private String grade_express_id;
  private String ment_rate_num;
  private String ment_created_at;
  private String ment_content;
  private String ment_imgs;
  private String grade_mer_num;
  private String ment_user_img;
  private String ment_buy_date;
  private String ment_support_num;
  private String ment_sku_id;
  private String ment_reply_num;
  private String ment_sku_property;
  /**
   * is_praise is a String, not a boolean, so any test on it is a string comparison made by the
   * caller; no allowed values are imposed here.
   */
  private String is_praise;
  private String ment_nick_name;
  private String ment_add_to;
  private String ment_created_name;
  private String grade_courier_num;
  private String ment_created_date;
  private String ment_ordm_id;

  public CommentRevert getCommentRevertAddTo() {
    return commentRevertAddTo;
  }

  /**
   * The getter for this field sits above it, and its setter is the last method of the class.
   * Serializing a CommentBeen carries the CommentRevert objects along, which works because
   * CommentRevert implements Serializable.
   */
  private CommentRevert commentRevertAddTo;//回复追评

  public List<CommentRevert> getCommentRevertList() {
    return commentRevertList;
  }

  /**
   * The list is stored, not copied, so later changes to the caller's list show through
   * getCommentRevertList. Passing null makes the getter return null rather than an empty list.
   */
  public void setCommentRevertList(List<CommentRevert> commentRevertList) {
    this.commentRevertList = commentRevertList;
  }

  private List<CommentRevert> commentRevertList;//卖家回复

  public CommentRevert getCommentMerRevert() {
    return commentMerRevert;
  }

  public void setCommentMerRevert(CommentRevert commentMerRevert) {
    this.commentMerRevert = commentMerRevert;
  }

  /**
   * This is a single reply independent of commentRevertList; nothing here keeps the two in step.
   */
  private CommentRevert commentMerRevert;

  public String getMent_id() {
    return ment_id;
  }

  public void setMent_id(String ment_id) {
    this.ment_id = ment_id;
  }

  public String getMent_mer_id() {
    return ment_mer_id;
  }

  public void setMent_mer_id(String ment_mer_id) {
    this.ment_mer_id = ment_mer_id;
  }

  public String getMent_ords_id() {
    return ment_ords_id;
  }

  public void setMent_ords_id(String ment_ords_id) {
    this.ment_ords_id = ment_ords_id;
  }

  public String getGrade_express_id() {
    return grade_express_id;
  }

  public void setGrade_express_id(String grade_express_id) {
    this.grade_express_id = grade_express_id;
  }

  public String getMent_rate_num() {
    return ment_rate_num;
  }

  public void setMent_rate_num(String ment_rate_num) {
    this.ment_rate_num = ment_rate_num;
  }

  public String getMent_created_at() {
    return ment_created_at;
  }

  public void setMent_created_at(String ment_created_at) {
    this.ment_created_at = ment_created_at;
  }

  public String getMent_content() {
    return ment_content;
  }

  public void setMent_content(String ment_content) {
    this.ment_content = ment_content;
  }

  public String getMent_imgs() {
    return ment_imgs;
  }

  public void setMent_imgs(String ment_imgs) {
    this.ment_imgs = ment_imgs;
  }

  public String getGrade_mer_num() {
    return grade_mer_num;
  }

  public void setGrade_mer_num(String grade_mer_num) {
    this.grade_mer_num = grade_mer_num;
  }

  public String getMent_user_img() {
    return ment_user_img;
  }

  public void setMent_user_img(String ment_user_img) {
    this.ment_user_img = ment_user_img;
  }

  public String getMent_buy_date() {
    return ment_buy_date;
  }

  public void setMent_buy_date(String ment_buy_date) {
    this.ment_buy_date = ment_buy_date;
  }

  public String getMent_support_num() {
    return ment_support_num;
  }

  public void setMent_support_num(String ment_support_num) {
    this.ment_support_num = ment_support_num;
  }

  public String getMent_sku_id() {
    return ment_sku_id;
  }

  public void setMent_sku_id(String ment_sku_id) {
    this.ment_sku_id = ment_sku_id;
  }

  public String getMent_reply_num() {
    return ment_reply_num;
  }

  public void setMent_reply_num(String ment_reply_num) {
    this.ment_reply_num = ment_reply_num;
  }

  public String getMent_sku_property() {
    return ment_sku_property;
  }

  public void setMent_sku_property(String ment_sku_property) {
    this.ment_sku_property = ment_sku_property;
  }

  public String getIs_praise() {
    return is_praise;
  }

  public void setIs_praise(String is_praise) {
    this.is_praise = is_praise;
  }

  public String getMent_nick_name() {
    return ment_nick_name;
  }

  public void setMent_nick_name(String ment_nick_name) {
    this.ment_nick_name = ment_nick_name;
  }

  public String getMent_add_to() {
    return ment_add_to;
  }

  public void setMent_add_to(String ment_add_to) {
    this.ment_add_to = ment_add_to;
  }

  public String getMent_created_name() {
    return ment_created_name;
  }

  public void setMent_created_name(String ment_created_name) {
    this.ment_created_name = ment_created_name;
  }

  public String getGrade_courier_num() {
    return grade_courier_num;
  }

  public void setGrade_courier_num(String grade_courier_num) {
    this.grade_courier_num = grade_courier_num;
  }

  public String getMent_created_date() {
    return ment_created_date;
  }

  public void setMent_created_date(String ment_created_date) {
    this.ment_created_date = ment_created_date;
  }

  public String getMent_ordm_id() {
    return ment_ordm_id;
  }

  public void setMent_ordm_id(String ment_ordm_id) {
    this.ment_ordm_id = ment_ordm_id;
  }

  public void setCommentRevertAddTo(CommentRevert commentRevertAddTo) {
    this.commentRevertAddTo = commentRevertAddTo;
  }

}
