/*
 * Binds the views of a MyCoupon2Activity screen into the activity's fields and sends taps on the
 * left image and the right text to the activity's onViewClicked. The two views that get click
 * listeners are also kept in this object's own fields so that unbind can detach them later. unbind
 * clears every bound field and listener, and it may run only once because a second call throws.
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

public class MyCoupon2Activity_ViewBinding implements Unbinder {
  private MyCoupon2Activity target;

  private View view2131296956;

  private View view2131297315;

  @UiThread
  public MyCoupon2Activity_ViewBinding(MyCoupon2Activity target) {
    // The decor view is the root of the whole window, so the search covers every view the activity
    // shows. The layout must already be set, because a required view that cannot be found raises
    // an exception.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCoupon2Activity_ViewBinding(final MyCoupon2Activity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the error message when the id is missing. The raw
    // view is kept so that one lookup serves both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'leftImageview' and method 'onViewClicked'");
    target.leftImageview = Utils.castView(view, R.id.left_imageview, "field 'leftImageview'", ImageView.class);
    view2131296956 = view;
    // The debouncing listener filters out rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'centerTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_textview, "field 'rightTextview' and method 'onViewClicked'");
    target.rightTextview = Utils.castView(view, R.id.right_textview, "field 'rightTextview'", TextView.class);
    view2131297315 = view;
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
    MyCoupon2Activity target = this.target;
    // Setting target to null first is what makes a second unbind call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImageview = null;
    target.centerTextview = null;
    target.rightTextview = null;
    target.tabLayout = null;
    target.vpContent = null;

    // The anonymous listeners capture target, so they are removed here so the views no longer hold
    // on to the activity.
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131297315.setOnClickListener(null);
    view2131297315 = null;
  }
}
