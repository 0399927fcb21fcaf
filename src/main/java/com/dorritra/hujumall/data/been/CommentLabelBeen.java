/*
 * Describes one comment label with its category and two counts, all String fields with plain
 * accessors and no logic. CommentWrap2Been carries a list of these alongside a page of comments.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class CommentLabelBeen implements Serializable {


  private String label_id;
  private String label_name;
  /**
   * comment_count and label_selected_count are strings, so sorting or summing them needs parsing
   * first; as text, "10" sorts before "9".
   */
  private String comment_count;
  private String label_cate_id;
  private String label_cate_name;
  private String label_selected_count;

  public String getLabel_id() {
    return label_id;
  }

  public void setLabel_id(String label_id) {
    this.label_id = label_id;
  }

  public String getLabel_name() {
    return label_name;
  }

  public void setLabel_name(String label_name) {
    this.label_name = label_name;
  }

  public String getComment_count() {
    return comment_count;
  }

  public void setComment_count(String comment_count) {
    this.comment_count = comment_count;
  }

  public String getLabel_cate_id() {
    return label_cate_id;
  }

  public void setLabel_cate_id(String label_cate_id) {
    this.label_cate_id = label_cate_id;
  }

  public String getLabel_cate_name() {
    return label_cate_name;
  }

  public void setLabel_cate_name(String label_cate_name) {
    this.label_cate_name = label_cate_name;
  }

  public String getLabel_selected_count() {
    return label_selected_count;
  }

  public void setLabel_selected_count(String label_selected_count) {
    this.label_selected_count = label_selected_count;
  }
}
