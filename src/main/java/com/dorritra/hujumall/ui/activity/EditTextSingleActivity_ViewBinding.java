/*
 * Connects EditTextSingleActivity's annotated fields and click handler to views in its layout,
 * using ButterKnife. The constructor looks up each view by id, fails if a required view is
 * missing, and wires the back and save views to onViewClicked through debounced listeners. unbind
 * clears those fields and listeners, and a second call throws.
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

public class EditTextSingleActivity_ViewBinding implements Unbinder {
  private EditTextSingleActivity target;

  private View leftImageviewView;

  private View rightTextviewView;

  @UiThread
  public EditTextSingleActivity_ViewBinding(EditTextSingleActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTextSingleActivity_ViewBinding(final EditTextSingleActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing or wrong-typed view tells
    // which binding broke.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    leftImageviewView = view;
    // The debounced listener drops a repeat tap that arrives before the first one is handled, so
    // save cannot send two requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_textview, "field 'mRightTextview' and method 'onViewClicked'");
    target.mRightTextview = Utils.castView(view, R.id.right_textview, "field 'mRightTextview'", TextView.class);
    rightTextviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEditText'", EditText.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTextSingleActivity target = this.target;
    // Clearing target first makes a repeat unbind fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftImageview = null;
    target.mCenterTextview = null;
    target.mRightTextview = null;
    target.mEditText = null;
    target.mTips = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    leftImageviewView.setOnClickListener(null);
    leftImageviewView = null;
    rightTextviewView.setOnClickListener(null);
    rightTextviewView = null;
  }
}
