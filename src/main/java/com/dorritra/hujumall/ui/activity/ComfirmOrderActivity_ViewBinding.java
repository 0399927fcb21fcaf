/*
 * Binds the order-confirmation activity's fields to views under a root view and sends clicks on
 * seven of them to its onViewClicked. unbind undoes all of it. The constructor looks up each view
 * by id and throws with the quoted field description if a view is missing or has the wrong type.
 * Clickable views are also kept in private fields so unbind can detach their listeners later. The
 * annotations require both calls on the UI thread. unbind may run only once, because it clears
 * target first and a second call throws.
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

public class ComfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which also marks this binding as
   * cleared.
   */
  private ComfirmOrderActivity target;

  /**
   * The seven clickable views are remembered separately because unbind nulls the activity's fields
   * before it removes listeners and still needs these references.
   */
  private View leftImageviewView;

  private View defaultAddressLayoutView;

  private View noAddressLayoutView;

  private View btnConfirmView;

  private View couponLayoutView;

  private View redBagsLayoutView;

  private View integralLayoutView;

  @UiThread
  public ComfirmOrderActivity_ViewBinding(ComfirmOrderActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComfirmOrderActivity_ViewBinding(final ComfirmOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast for the activity's field,
    // remembered, and given a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; the quoted text names the
    // field in the exception thrown on a missing id or a type mismatch.
    target.centerTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'centerTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    leftImageviewView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap does not
    // run onViewClicked twice. All seven listeners call the same method, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.default_address_layout, "field 'mDefaultAddressLayout' and method 'onViewClicked'");
    target.mDefaultAddressLayout = Utils.castView(view, R.id.default_address_layout, "field 'mDefaultAddressLayout'", LinearLayout.class);
    defaultAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_address_layout, "field 'mNoAddressLayout' and method 'onViewClicked'");
    target.mNoAddressLayout = Utils.castView(view, R.id.no_address_layout, "field 'mNoAddressLayout'", LinearLayout.class);
    noAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are just assigned; nothing is detached from them later, so no extra
    // reference is kept.
    target.mRlvStoreProduct = Utils.findRequiredViewAsType(source, R.id.rlv_store_product, "field 'mRlvStoreProduct'", RecyclerView.class);
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'mPayMoney'", TextView.class);
    target.mReceiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'mReceiver'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mAddressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'mAddressDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    // The confirm button is cast to LinearLayout, so the layout must declare btn_confirm on a
    // LinearLayout or subclass, or castView throws.
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", LinearLayout.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'mCouponLayout' and method 'onViewClicked'");
    target.mCouponLayout = Utils.castView(view, R.id.coupon_layout, "field 'mCouponLayout'", LinearLayout.class);
    couponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_bags_layout, "field 'mRedBagsLayout' and method 'onViewClicked'");
    target.mRedBagsLayout = Utils.castView(view, R.id.red_bags_layout, "field 'mRedBagsLayout'", LinearLayout.class);
    redBagsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_layout, "field 'mIntegralLayout' and method 'onViewClicked'");
    target.mIntegralLayout = Utils.castView(view, R.id.integral_layout, "field 'mIntegralLayout'", LinearLayout.class);
    integralLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every remaining lookup is display-only and required. Removing any of these ids from the
    // layout makes the constructor throw, and the activity fails at bind time.
    target.mProductTotalNumber = Utils.findRequiredViewAsType(source, R.id.product_total_number, "field 'mProductTotalNumber'", TextView.class);
    target.couponNumber = Utils.findRequiredViewAsType(source, R.id.coupon_number, "field 'couponNumber'", TextView.class);
    target.honggbaoNumber = Utils.findRequiredViewAsType(source, R.id.honggbao_number, "field 'honggbaoNumber'", TextView.class);
    target.youhuiquan = Utils.findRequiredViewAsType(source, R.id.youhuiquan, "field 'youhuiquan'", TextView.class);
    target.hongbao = Utils.findRequiredViewAsType(source, R.id.hongbao, "field 'hongbao'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.mProductTotalPrice = Utils.findRequiredViewAsType(source, R.id.product_total_price, "field 'mProductTotalPrice'", TextView.class);
    target.mProductDescendingPrice = Utils.findRequiredViewAsType(source, R.id.product_descending_price, "field 'mProductDescendingPrice'", TextView.class);
    target.mProductCouponPrice = Utils.findRequiredViewAsType(source, R.id.product_coupon_price, "field 'mProductCouponPrice'", TextView.class);
    target.mProductRedbagPrice = Utils.findRequiredViewAsType(source, R.id.product_redbag_price, "field 'mProductRedbagPrice'", TextView.class);
    target.mProductIntegralPrice = Utils.findRequiredViewAsType(source, R.id.product_integral_price, "field 'mProductIntegralPrice'", TextView.class);
    target.mProductFreight = Utils.findRequiredViewAsType(source, R.id.product_freight, "field 'mProductFreight'", TextView.class);
    target.pindanState = Utils.findRequiredViewAsType(source, R.id.pindan_state, "field 'pindanState'", TextView.class);
    target.mRlvMember = Utils.findRequiredViewAsType(source, R.id.rlv_member, "field 'mRlvMember'", RecyclerView.class);
    target.pindanLayout = Utils.findRequiredViewAsType(source, R.id.pindan_layout, "field 'pindanLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the rest of the method can still null
    // the activity's fields.
    ComfirmOrderActivity target = this.target;
    // Guards against a second unbind: once target is null, calling again throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no view references after unbinding.
    target.centerTextview = null;
    target.mLeftImageview = null;
    target.mDefaultAddressLayout = null;
    target.mNoAddressLayout = null;
    target.mRlvStoreProduct = null;
    target.mPayMoney = null;
    target.mReceiver = null;
    target.mPhone = null;
    target.mAddressDetail = null;
    target.mBtnConfirm = null;
    target.mCouponLayout = null;
    target.mRedBagsLayout = null;
    target.mIntegralLayout = null;
    target.mProductTotalNumber = null;
    target.couponNumber = null;
    target.honggbaoNumber = null;
    target.youhuiquan = null;
    target.hongbao = null;
    target.jifen = null;
    target.mProductTotalPrice = null;
    target.mProductDescendingPrice = null;
    target.mProductCouponPrice = null;
    target.mProductRedbagPrice = null;
    target.mProductIntegralPrice = null;
    target.mProductFreight = null;
    target.pindanState = null;
    target.mRlvMember = null;
    target.pindanLayout = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the activity through the anonymous listeners that capture target.
    leftImageviewView.setOnClickListener(null);
    leftImageviewView = null;
    defaultAddressLayoutView.setOnClickListener(null);
    defaultAddressLayoutView = null;
    noAddressLayoutView.setOnClickListener(null);
    noAddressLayoutView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    couponLayoutView.setOnClickListener(null);
    couponLayoutView = null;
    redBagsLayoutView.setOnClickListener(null);
    redBagsLayoutView = null;
    integralLayoutView.setOnClickListener(null);
    integralLayoutView = null;
  }
}
