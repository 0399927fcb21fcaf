/*
 * Groups one CommentGrade, one OrderSubBeen, one CommentBeen and an is_mer_grade string, each with
 * a plain getter and setter. CommentsWrapBeen2 has a similar shape but holds a list of
 * OrderSubBeen and no comment.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class CommentWrapBeen implements Serializable {

  private CommentGrade commentGrade;

  public OrderSubBeen getOrderSku() {
    return orderSku;
  }

  public void setOrderSku(OrderSubBeen orderSku) {
    this.orderSku = orderSku;
  }

  private OrderSubBeen orderSku;

  public CommentGrade getCommentGrade() {
    return commentGrade;
  }

  public void setCommentGrade(CommentGrade commentGrade) {
    this.commentGrade = commentGrade;
  }

  public String getIs_mer_grade() {
    return is_mer_grade;
  }

  public void setIs_mer_grade(String is_mer_grade) {
    this.is_mer_grade = is_mer_grade;
  }

  /**
   * is_mer_grade is a String, not a boolean; this class gives its values no meaning.
   */
  private String is_mer_grade;


  public CommentBeen getComment() {
    return comment;
  }

  public void setComment(CommentBeen comment) {
    this.comment = comment;
  }

  private CommentBeen comment;
}
