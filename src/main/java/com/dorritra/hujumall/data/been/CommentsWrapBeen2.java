/*
 * Groups one CommentGrade with a list of OrderSubBeen and an is_mer_grade string, and unlike
 * CommentWrapBeen carries no CommentBeen. The list setter keeps the caller's list reference, so
 * later changes to that list show through getOrderSkuList.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class CommentsWrapBeen2 implements Serializable {

  private CommentGrade commentGrade;

  public List<OrderSubBeen> getOrderSkuList() {
    return orderSkuList;
  }

  public void setOrderSkuList(List<OrderSubBeen> orderSkuList) {
    this.orderSkuList = orderSkuList;
  }

  private List<OrderSubBeen> orderSkuList;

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

  private String is_mer_grade;

}
