/*
 * Binds MyTaskActivity's annotated fields to views found under a root view and routes clicks on
 * left_imageview and right_textview to onViewClicked. The constructor must run before the activity
 * uses those fields. unbind nulls every field and detaches both listeners, so the activity stops
 * holding the views.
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

public class MyTaskActivity_ViewBinding implements Unbinder {
  private MyTaskActivity target;

  private View view2131296956;

  private View view2131297315;

  @UiThread
  public MyTaskActivity_ViewBinding(MyTaskActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTaskActivity_ViewBinding(final MyTaskActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'leftImageview' and method 'onViewClicked'");
    target.leftImageview = Utils.castView(view, R.id.left_imageview, "field 'leftImageview'", ImageView.class);
    // The view is kept in view2131296956 so unbind can remove the listener added next.
    view2131296956 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.centerTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'centerTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_textview, "field 'rightTextview' and method 'onViewClicked'");
    target.rightTextview = Utils.castView(view, R.id.right_textview, "field 'rightTextview'", TextView.class);
    // Kept in view2131297315 for the same reason, so unbind can reach this listener.
    view2131297315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.common_tablayout, "field 'tabLayout'", CommonTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskActivity target = this.target;
    // A second unbind fails fast instead of silently repeating the clearing on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImageview = null;
    target.centerTextview = null;
    target.rightTextview = null;
    target.tabLayout = null;
    target.vpContent = null;

    // Detaching the listeners drops the views' references to the activity held through the
    // anonymous click handlers.
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131297315.setOnClickListener(null);
    view2131297315 = null;
  }
}
