/*
 * Connects PingjiaActivity to its layout. It looks up the back image, the title text, the go_use
 * text and the user introduction text under a root view, stores them in the activity's fields, and
 * routes clicks on the back image and go_use to onViewClicked. The two clickable views are also
 * kept here so that unbind can detach their listeners. unbind may run only once, and after it the
 * activity's view fields are null.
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

public class PingjiaActivity_ViewBinding implements Unbinder {
  private PingjiaActivity target;

  private View view2131296956;

  private View view2131296826;

  @UiThread
  public PingjiaActivity_ViewBinding(PingjiaActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingjiaActivity_ViewBinding(final PingjiaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    view2131296956 = view;
    // Debounced listener: a second click that arrives before the first has been released is
    // dropped, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_use, "field 'mGoUse' and method 'onViewClicked'");
    target.mGoUse = Utils.castView(view, R.id.go_use, "field 'mGoUse'", TextView.class);
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserIntroduce = Utils.findRequiredViewAsType(source, R.id.user_introduce, "field 'mUserIntroduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingjiaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftImageview = null;
    target.mCenterTextview = null;
    target.mGoUse = null;
    target.mUserIntroduce = null;

    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
  }
}
