/*
 * Wires MultiEvaluateActivity's views to its fields by resource id, and sends taps on the back
 * image and on the confirm text to the activity's onViewClicked. The two-argument constructor does
 * every lookup against a given root view; the one-argument form uses the activity window's decor
 * view as that root. Views that get a click listener are also kept in this object's own fields so
 * unbind can detach those listeners later. unbind may run only once, and afterwards the activity's
 * bound view fields are null.
 */
package com.dorritra.hujumall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class MultiEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private MultiEvaluateActivity target;

  private View viewLeftImageview;

  private View viewConfirm;

  @UiThread
  public MultiEvaluateActivity_ViewBinding(MultiEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiEvaluateActivity_ViewBinding(final MultiEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method from this description, if the layout
    // lacks the id, so a missing view shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    viewLeftImageview = view;
    // Both listeners forward to the same onViewClicked, which tells the two sources apart by the
    // view passed in; the debouncing listener drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    target.mRlvEvaluate = Utils.findRequiredViewAsType(source, R.id.rlv_evaluate, "field 'mRlvEvaluate'", RecyclerView.class);
    target.mStoreStar = Utils.findRequiredViewAsType(source, R.id.store_star, "field 'mStoreStar'", SimpleRatingBar.class);
    target.mDistributionStar = Utils.findRequiredViewAsType(source, R.id.distribution_star, "field 'mDistributionStar'", SimpleRatingBar.class);
    target.mOrderEvaluationLayout = Utils.findRequiredViewAsType(source, R.id.order_evaluation_layout, "field 'mOrderEvaluationLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStoreStar2 = Utils.findRequiredViewAsType(source, R.id.store_star2, "field 'mStoreStar2'", SimpleRatingBar.class);
    target.mDistributionStar2 = Utils.findRequiredViewAsType(source, R.id.distribution_star2, "field 'mDistributionStar2'", SimpleRatingBar.class);
    target.mOrderEvaluationLayout2 = Utils.findRequiredViewAsType(source, R.id.order_evaluation_layout2, "field 'mOrderEvaluationLayout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiEvaluateActivity target = this.target;
    // A second call throws because target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftImageview = null;
    target.mCenterTextview = null;
    target.mRlvEvaluate = null;
    target.mStoreStar = null;
    target.mDistributionStar = null;
    target.mOrderEvaluationLayout = null;
    target.mConfirm = null;
    target.mStoreStar2 = null;
    target.mDistributionStar2 = null;
    target.mOrderEvaluationLayout2 = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // these views no longer keep it reachable.
    viewLeftImageview.setOnClickListener(null);
    viewLeftImageview = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
