/*
 * Binds Instructions2Activity's views. The constructor looks up each view by id under the given
 * root, assigns it to the activity's field, and sends left-image clicks through a debouncing
 * listener to onViewClicked. unbind reverses this once.
 */
package com.dorritra.hujumall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

public class Instructions2Activity_ViewBinding implements Unbinder {
  private Instructions2Activity target;

  private View leftImageviewView;

  @UiThread
  public Instructions2Activity_ViewBinding(Instructions2Activity target) {
    // By default the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Instructions2Activity_ViewBinding(final Instructions2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming this field and method when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    // Kept so that unbind can remove the click listener.
    leftImageviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Instructions2Activity target = this.target;
    // A second unbind throws. target is cleared before the fields, so the binding counts as
    // released from that point on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftImageview = null;
    target.mCenterTextview = null;
    target.mContent = null;

    leftImageviewView.setOnClickListener(null);
    leftImageviewView = null;
  }
}
