/*
 * Binds MyRedBags2Activity's fields to views found by id under a root view. Clicks on the back
 * image and on the right header text go to onViewClicked, which tells them apart by id. A missing
 * or wrongly typed view makes the constructor throw with the field's name. unbind clears all five
 * fields and both listeners, and throws if called twice.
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

public class MyRedBags2Activity_ViewBinding implements Unbinder {
  private MyRedBags2Activity target;

  private View view2131296956;

  private View view2131297315;

  @UiThread
  public MyRedBags2Activity_ViewBinding(MyRedBags2Activity target) {
    // The decor view as root covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRedBags2Activity_ViewBinding(final MyRedBags2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'leftImageview' and method 'onViewClicked'");
    target.leftImageview = Utils.castView(view, R.id.left_imageview, "field 'leftImageview'", ImageView.class);
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'centerTextview'", TextView.class);
    // Looked up as a plain view first, so the same instance can be cast into the field, given a
    // click listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.right_textview, "field 'rightTextview' and method 'onViewClicked'");
    target.rightTextview = Utils.castView(view, R.id.right_textview, "field 'rightTextview'", TextView.class);
    view2131297315 = view;
    // Debouncing drops extra clicks until the main thread has handled the current one, so a quick
    // double tap opens the instructions screen once.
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
    MyRedBags2Activity target = this.target;
    // target is nulled on the first call, so this stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImageview = null;
    target.centerTextview = null;
    target.rightTextview = null;
    target.tabLayout = null;
    target.vpContent = null;

    // The listeners are removed because each one holds a reference to the activity.
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131297315.setOnClickListener(null);
    view2131297315 = null;
  }
}
