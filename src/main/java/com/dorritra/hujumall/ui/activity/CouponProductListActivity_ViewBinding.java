/*
 * Connects the annotated view fields of CouponProductListActivity to views found by id under a
 * root view. Clicks on the back image and the cart button both go to onViewClicked, which tells
 * them apart by id. The two clickable views are kept in fields so that unbind can detach their
 * listeners after nulling every bound field. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.dorritra.hujumall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponProductListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CouponProductListActivity target;

  /**
   * Holds the view found for left_imageview so unbind can remove its click listener.
   */
  private View view7f080215;

  /**
   * Holds the view found for btn_go_car for the same reason.
   */
  private View view7f080121;

  @UiThread
  public CouponProductListActivity_ViewBinding(CouponProductListActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponProductListActivity_ViewBinding(final CouponProductListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent; the string names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    view7f080215 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding a click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are found and checked against the expected type in one step.
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    target.mCouponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'mCouponName'", TextView.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreName'", TextView.class);
    target.mLabPromotion = Utils.findRequiredViewAsType(source, R.id.lab_promotion, "field 'mLabPromotion'", TextView.class);
    target.mPromotionContent = Utils.findRequiredViewAsType(source, R.id.promotion_content, "field 'mPromotionContent'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    target.mStillPrice = Utils.findRequiredViewAsType(source, R.id.still_price, "field 'mStillPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_car, "field 'mBtnGoCar' and method 'onViewClicked'");
    target.mBtnGoCar = Utils.castView(view, R.id.btn_go_car, "field 'mBtnGoCar'", TextView.class);
    view7f080121 = view;
    // The cart button shares onViewClicked with the back image.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind fails fast.
    this.target = null;

    target.mLeftImageview = null;
    target.mCenterTextview = null;
    target.mCouponName = null;
    target.mStoreName = null;
    target.mLabPromotion = null;
    target.mPromotionContent = null;
    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mTotalPrice = null;
    target.mStillPrice = null;
    target.mBtnGoCar = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listener.
    view7f080215.setOnClickListener(null);
    view7f080215 = null;
    view7f080121.setOnClickListener(null);
    view7f080121 = null;
  }
}
