/*
 * Connects PayResultActivity's annotated fields and its click handler to views in the layout. The
 * constructor finds each required view by id in the source view, casts it to the field's type and
 * assigns it. Three of those views also get a debouncing click listener that forwards to
 * onViewClicked. unbind reverses this by clearing fields and listeners, and it may run only once
 * because a second call throws.
 */
package com.dorritra.hujumall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View viewLeftImageview;
  private View viewViewOrder;
  private View viewChoosePay;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Without an explicit root, lookups start at the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // The same View is also kept in viewLeftImageview so unbind can still detach its listener
    // after the field itself is cleared.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    viewLeftImageview = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // layout or has the wrong type.
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    target.mLabSuccess = Utils.findRequiredViewAsType(source, R.id.lab_success, "field 'mLabSuccess'", ImageView.class);
    target.mMessageSuccess = Utils.findRequiredViewAsType(source, R.id.message_success, "field 'mMessageSuccess'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
    target.mPayWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'mPayWay'", TextView.class);
    target.mPayAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'mPayAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_order, "field 'mViewOrder' and method 'onViewClicked'");
    target.mViewOrder = Utils.castView(view, R.id.view_order, "field 'mViewOrder'", TextView.class);
    viewViewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_pay, "field 'mChoosePay' and method 'onViewClicked'");
    target.mChoosePay = Utils.castView(view, R.id.choose_pay, "field 'mChoosePay'", TextView.class);
    viewChoosePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    // Nulling target before clearing the fields marks the binding as spent; a second call then
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftImageview = null;
    target.mCenterTextview = null;
    target.mLabSuccess = null;
    target.mMessageSuccess = null;
    target.mTips = null;
    target.mPayWay = null;
    target.mPayAmount = null;
    target.mViewOrder = null;
    target.mChoosePay = null;
    target.mRecyclerview = null;
    target.btnLayout = null;

    // Listeners are detached so the views stop holding anonymous classes that reference the
    // activity.
    viewLeftImageview.setOnClickListener(null);
    viewLeftImageview = null;
    viewViewOrder.setOnClickListener(null);
    viewViewOrder = null;
    viewChoosePay.setOnClickListener(null);
    viewChoosePay = null;
  }
}
