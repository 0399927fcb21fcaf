/*
 * Binds MyConcernActivity's title bar views, tab strip and pager by resource id, and sends taps on
 * the back image and the right title text to onViewClicked. The one-argument constructor binds
 * against the activity window's decor view. The two clickable views are also kept here so unbind
 * can remove their listeners. unbind may run only once and leaves the activity's view fields null.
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
import com.dorritra.hujumall.widget.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;

public class MyConcernActivity_ViewBinding implements Unbinder {
  private MyConcernActivity target;

  private View viewLeftImageview;

  private View viewRightTextview;

  @UiThread
  public MyConcernActivity_ViewBinding(MyConcernActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyConcernActivity_ViewBinding(final MyConcernActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'leftImageview' and method 'onViewClicked'");
    target.leftImageview = Utils.castView(view, R.id.left_imageview, "field 'leftImageview'", ImageView.class);
    viewLeftImageview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'centerTextview'", TextView.class);
    // If the layout lacks this id, binding fails at once with this description in the error
    // message.
    view = Utils.findRequiredView(source, R.id.right_textview, "field 'rightTextview' and method 'onViewClicked'");
    target.rightTextview = Utils.castView(view, R.id.right_textview, "field 'rightTextview'", TextView.class);
    viewRightTextview = view;
    // Same handler as the back image; onViewClicked tells the two apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.common_tablayout, "field 'tabLayout'", CommonTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyConcernActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImageview = null;
    target.centerTextview = null;
    target.rightTextview = null;
    target.tabLayout = null;
    target.vpContent = null;

    // Removing the listeners releases their captured reference to the activity.
    viewLeftImageview.setOnClickListener(null);
    viewLeftImageview = null;
    viewRightTextview.setOnClickListener(null);
    viewRightTextview = null;
  }
}
