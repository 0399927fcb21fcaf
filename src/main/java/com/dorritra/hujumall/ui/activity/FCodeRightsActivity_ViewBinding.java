/*
 * Binds FCodeRightsActivity's title-bar views to its fields and wires the back icon to
 * onViewClicked; unbind clears both fields and the listener. It must run after the content view is
 * set, because a missing required view throws.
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

public class FCodeRightsActivity_ViewBinding implements Unbinder {
  private FCodeRightsActivity target;

  /**
   * Keeps the clicked view so that unbind can remove its listener.
   */
  private View view2131296956;

  @UiThread
  public FCodeRightsActivity_ViewBinding(FCodeRightsActivity target) {
    // Searches for the bound ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FCodeRightsActivity_ViewBinding(final FCodeRightsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    view2131296956 = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FCodeRightsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftImageview = null;
    target.mCenterTextview = null;

    view2131296956.setOnClickListener(null);
    view2131296956 = null;
  }
}
