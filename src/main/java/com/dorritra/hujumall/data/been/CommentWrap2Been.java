/*
 * Pairs a list of CommentLabelBeen labels with a ComPageList of CommentBeen comments. Both setters
 * store the passed reference without copying, and both getters return null until set.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class CommentWrap2Been implements Serializable {

  private List<CommentLabelBeen> commentLabelList;
  private ComPageList<CommentBeen> commentList;


  public List<CommentLabelBeen> getCommentLabelList() {
    return commentLabelList;
  }

  public void setCommentLabelList(List<CommentLabelBeen> commentLabelList) {
    this.commentLabelList = commentLabelList;
  }

  public ComPageList<CommentBeen> getCommentList() {
    return commentList;
  }

  public void setCommentList(ComPageList<CommentBeen> commentList) {
    this.commentList = commentList;
  }
}
