/*
 * Holds one reply to a comment as eleven String fields with plain getters and setters. CommentBeen
 * keeps these in three places: a single commentRevertAddTo, a single commentMerRevert and the
 * commentRevertList. Because this class implements Serializable, serializing a CommentBeen carries
 * its replies along. No field is validated or derived, so any value not set stays null.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class CommentRevert implements Serializable {


  private String revt_id;
  /**
   * revt_ment_id is a plain string; no code here checks it against the ment_id of the CommentBeen
   * that holds this reply.
   */
  private String revt_ment_id;
  private String revt_content;
  private String revt_created_at;
  private String revt_created_date;
  private String revt_created_id;
  private String revt_created_name;
  private String revt_nick_name;
  private String revt_support_num;
  /**
   * revt_type is a free string with no allowed values enforced here. revt_support_num is a string
   * count that callers must parse before doing arithmetic.
   */
  private String revt_type;
  private String revt_user_img;

  public String getRevt_id() {
    return revt_id;
  }

  public void setRevt_id(String revt_id) {
    this.revt_id = revt_id;
  }

  public String getRevt_ment_id() {
    return revt_ment_id;
  }

  public void setRevt_ment_id(String revt_ment_id) {
    this.revt_ment_id = revt_ment_id;
  }

  public String getRevt_content() {
    return revt_content;
  }

  public void setRevt_content(String revt_content) {
    this.revt_content = revt_content;
  }

  public String getRevt_created_at() {
    return revt_created_at;
  }

  public void setRevt_created_at(String revt_created_at) {
    this.revt_created_at = revt_created_at;
  }

  public String getRevt_created_date() {
    return revt_created_date;
  }

  public void setRevt_created_date(String revt_created_date) {
    this.revt_created_date = revt_created_date;
  }

  public String getRevt_created_id() {
    return revt_created_id;
  }

  public void setRevt_created_id(String revt_created_id) {
    this.revt_created_id = revt_created_id;
  }

  public String getRevt_created_name() {
    return revt_created_name;
  }

  public void setRevt_created_name(String revt_created_name) {
    this.revt_created_name = revt_created_name;
  }

  public String getRevt_nick_name() {
    return revt_nick_name;
  }

  public void setRevt_nick_name(String revt_nick_name) {
    this.revt_nick_name = revt_nick_name;
  }

  public String getRevt_support_num() {
    return revt_support_num;
  }

  public void setRevt_support_num(String revt_support_num) {
    this.revt_support_num = revt_support_num;
  }

  public String getRevt_type() {
    return revt_type;
  }

  public void setRevt_type(String revt_type) {
    this.revt_type = revt_type;
  }

  public String getRevt_user_img() {
    return revt_user_img;
  }

  public void setRevt_user_img(String revt_user_img) {
    this.revt_user_img = revt_user_img;
  }
}
