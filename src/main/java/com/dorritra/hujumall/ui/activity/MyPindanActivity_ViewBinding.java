/*
 * Connects MyPindanActivity's bound fields and click handler to views found by id under a root
 * view, and undoes this in unbind. A lookup that finds no view, or a view of the wrong type,
 * throws with a message naming the field. The back image and the more-products button both send
 * clicks to onViewClicked, which switches on the view id. unbind nulls every field, removes both
 * listeners and may run only once.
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

public class MyPindanActivity_ViewBinding implements Unbinder {
  private MyPindanActivity target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View view2131296956;

  private View view2131296478;

  @UiThread
  public MyPindanActivity_ViewBinding(MyPindanActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPindanActivity_ViewBinding(final MyPindanActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain view first, so the same instance can be cast into the field, given a
    // listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'leftImageview' and method 'onViewClicked'");
    target.leftImageview = Utils.castView(view, R.id.left_imageview, "field 'leftImageview'", ImageView.class);
    view2131296956 = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a quick double tap does not finish twice or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'centerTextview'", TextView.class);
    target.rightTextview = Utils.findRequiredViewAsType(source, R.id.right_textview, "field 'rightTextview'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.common_tablayout, "field 'tabLayout'", CommonTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_more_product, "field 'mBtnMoreProduct' and method 'onViewClicked'");
    target.mBtnMoreProduct = Utils.castView(view, R.id.btn_more_product, "field 'mBtnMoreProduct'", TextView.class);
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPindanActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImageview = null;
    target.centerTextview = null;
    target.rightTextview = null;
    target.tabLayout = null;
    target.vpContent = null;
    target.mBtnMoreProduct = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
  }
}
