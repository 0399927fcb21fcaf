/*
 * Connects SecKillActivity2's annotated fields to the views in its layout and routes clicks on the
 * left image to onViewClicked. The constructor looks up each view by id under a source view, and
 * unbind reverses that work. unbind nulls the fields and detaches the click listener. A binding
 * can be unbound once; a second call throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecKillActivity2_ViewBinding implements Unbinder {
  private SecKillActivity2 target;

  /**
   * Keeps the clickable view so unbind can detach its listener after the fields are nulled.
   */
  private View view2131296956;

  @UiThread
  public SecKillActivity2_ViewBinding(SecKillActivity2 target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecKillActivity2_ViewBinding(final SecKillActivity2 target, View source) {
    this.target = target;

    View view;
    // The description names the field and method, and it appears in the exception thrown when the
    // id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    view2131296956 = view;
    // The debouncing listener drops clicks that follow too closely, so a fast double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", NoScrollViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLeftTextview = Utils.findRequiredViewAsType(source, R.id.left_textview, "field 'mLeftTextview'", TextView.class);
    target.mCenterImageview = Utils.findRequiredViewAsType(source, R.id.center_imageview, "field 'mCenterImageview'", ImageView.class);
    target.mRightImageview = Utils.findRequiredViewAsType(source, R.id.right_imageview, "field 'mRightImageview'", ImageView.class);
    target.mRightTextview = Utils.findRequiredViewAsType(source, R.id.right_textview, "field 'mRightTextview'", TextView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.common_tablayout, "field 'mTablayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecKillActivity2 target = this.target;
    // A cleared target marks the binding as already unbound, so a repeat call fails loudly instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftImageview = null;
    target.mCenterTextview = null;
    target.mVpContent = null;
    target.mRefreshLayout = null;
    target.mLeftTextview = null;
    target.mCenterImageview = null;
    target.mRightImageview = null;
    target.mRightTextview = null;
    target.mTablayout = null;

    // Detaching the listener drops its reference to the activity.
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
  }
}
