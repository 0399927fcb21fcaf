/*
 * Connects EditTextMultiActivity's annotated fields to views found by id under a root view. Clicks
 * on the back image and the right text both go to onViewClicked. Both clickable views are kept in
 * fields so that unbind can remove their listeners after nulling the bound fields; a second unbind
 * throws IllegalStateException.
 */
package com.dorritra.hujumall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

public class EditTextMultiActivity_ViewBinding implements Unbinder {
  private EditTextMultiActivity target;

  /**
   * Holds the view found for left_imageview so its listener can be detached later.
   */
  private View view7f080215;

  /**
   * Holds the view found for right_textview for the same purpose.
   */
  private View view7f08033b;

  @UiThread
  public EditTextMultiActivity_ViewBinding(EditTextMultiActivity target) {
    // Searches the window's decor view, which covers the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTextMultiActivity_ViewBinding(final EditTextMultiActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is missing; the message names the field and method.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    view7f080215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_textview, "field 'mRightTextview' and method 'onViewClicked'");
    target.mRightTextview = Utils.castView(view, R.id.right_textview, "field 'mRightTextview'", TextView.class);
    view7f08033b = view;
    // The save label shares onViewClicked with the back image; the activity branches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEditText'", EditText.class);
    target.mLimit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'mLimit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTextMultiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a repeated unbind is detected and rejected.
    this.target = null;

    target.mLeftImageview = null;
    target.mCenterTextview = null;
    target.mRightTextview = null;
    target.mEditText = null;
    target.mLimit = null;

    // Detaching the listeners stops the views from keeping a reference to the activity.
    view7f080215.setOnClickListener(null);
    view7f080215 = null;
    view7f08033b.setOnClickListener(null);
    view7f08033b = null;
  }
}
