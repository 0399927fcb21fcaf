/*
 * Connects RedBagDetailActivity's annotated fields to the views in its layout, routes clicks on
 * the three clickable views to onViewClicked, and undoes all of this in unbind. The constructor
 * looks up each view under the given source view, casts it to its field's type and assigns it to
 * the target. The three clickable views are also kept in fields here so that unbind can remove
 * their listeners. unbind may run only once; a second call throws.
 */
package com.dorritra.hujumall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

public class RedBagDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings have already been released.
   */
  private RedBagDetailActivity target;

  /**
   * These three fields exist only so that unbind can detach the click listeners from the views
   * they hold.
   */
  private View view2131296956;

  private View view2131296963;

  private View view2131297611;

  @UiThread
  public RedBagDetailActivity_ViewBinding(RedBagDetailActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedBagDetailActivity_ViewBinding(final RedBagDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id. A layout missing
    // any bound view therefore fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    view2131296956 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one. It passes
    // the clicked view to onViewClicked so the activity's switch can tell the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    target.mBagAmount = Utils.findRequiredViewAsType(source, R.id.bag_amount, "field 'mBagAmount'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    target.mLimitAmount = Utils.findRequiredViewAsType(source, R.id.limit_amount, "field 'mLimitAmount'", TextView.class);
    target.mLimitKind = Utils.findRequiredViewAsType(source, R.id.limit_kind, "field 'mLimitKind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.limit_kind_layout, "field 'mLimitKindLayout' and method 'onViewClicked'");
    target.mLimitKindLayout = Utils.castView(view, R.id.limit_kind_layout, "field 'mLimitKindLayout'", LinearLayout.class);
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUseRecord = Utils.findRequiredViewAsType(source, R.id.use_record, "field 'mUseRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.use_record_layout, "field 'mUseRecordLayout' and method 'onViewClicked'");
    target.mUseRecordLayout = Utils.castView(view, R.id.use_record_layout, "field 'mUseRecordLayout'", LinearLayout.class);
    view2131297611 = view;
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
    RedBagDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftImageview = null;
    target.mCenterTextview = null;
    target.mBagAmount = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mLimitAmount = null;
    target.mLimitKind = null;
    target.mLimitKindLayout = null;
    target.mUseRecord = null;
    target.mUseRecordLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views stop
    // referencing the activity.
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131297611.setOnClickListener(null);
    view2131297611 = null;
  }
}
