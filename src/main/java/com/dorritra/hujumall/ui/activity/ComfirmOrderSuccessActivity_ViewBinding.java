/*
 * Binds the order-success screen's eight views to its fields and sends clicks on three of them to
 * onViewClicked. unbind reverses this. Each lookup throws with the quoted field description if its
 * id is missing or the view has another type. The clickable views are kept in private fields so
 * their listeners can be detached on unbind. Both calls belong on the UI thread. A second unbind
 * throws because target is cleared on the first.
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

public class ComfirmOrderSuccessActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind nulls it to mark the binding as cleared.
   */
  private ComfirmOrderSuccessActivity target;

  /**
   * Kept so unbind can remove this view's listener after the activity's field has been nulled; the
   * same holds for payNowView and viewOrderView.
   */
  private View leftImageviewView;

  private View payNowView;

  private View viewOrderView;

  @UiThread
  public ComfirmOrderSuccessActivity_ViewBinding(ComfirmOrderSuccessActivity target) {
    // The decor view is the search root, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComfirmOrderSuccessActivity_ViewBinding(final ComfirmOrderSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Looks up the view once, casts it for the field, remembers it, and attaches a debouncing
    // listener that ignores rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    leftImageviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views need no remembered reference, since nothing has to be detached from them.
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    target.mLabSuccess = Utils.findRequiredViewAsType(source, R.id.lab_success, "field 'mLabSuccess'", ImageView.class);
    target.mMessageSuccess = Utils.findRequiredViewAsType(source, R.id.message_success, "field 'mMessageSuccess'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'mOrderNumber'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
    // The pay button is bound and clickable whatever its visibility; initOperation hides it for
    // free orders.
    view = Utils.findRequiredView(source, R.id.pay_now, "field 'mPayNow' and method 'onViewClicked'");
    target.mPayNow = Utils.castView(view, R.id.pay_now, "field 'mPayNow'", TextView.class);
    payNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_order, "field 'mViewOrder' and method 'onViewClicked'");
    target.mViewOrder = Utils.castView(view, R.id.view_order, "field 'mViewOrder'", TextView.class);
    viewOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComfirmOrderSuccessActivity target = this.target;
    // A second unbind finds target already null and throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity holds.
    target.mLeftImageview = null;
    target.mCenterTextview = null;
    target.mLabSuccess = null;
    target.mMessageSuccess = null;
    target.mOrderNumber = null;
    target.mTips = null;
    target.mPayNow = null;
    target.mViewOrder = null;

    // Removes each listener before dropping the view, so the views no longer reach the activity
    // through listeners that capture target.
    leftImageviewView.setOnClickListener(null);
    leftImageviewView = null;
    payNowView.setOnClickListener(null);
    payNowView = null;
    viewOrderView.setOnClickListener(null);
    viewOrderView = null;
  }
}
