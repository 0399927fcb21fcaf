/*
 * Connects the views of RedBagProductListActivity's layout to the activity's fields and sends
 * clicks on the back image and the go-car button to its onViewClicked. The constructor looks up
 * each required view under the source root and writes it into the target. It also keeps the two
 * clickable views so that unbind can detach their listeners later. unbind clears the target
 * reference first, so a second call throws instead of running twice.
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

public class RedBagProductListActivity_ViewBinding implements Unbinder {
  private RedBagProductListActivity target;

  private View view2131296956;

  private View view2131296465;

  @UiThread
  public RedBagProductListActivity_ViewBinding(RedBagProductListActivity target) {
    // The window's decor view is used as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedBagProductListActivity_ViewBinding(final RedBagProductListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the hierarchy, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    // The view is kept in a field only so that unbind can remove this listener.
    view2131296956 = view;
    // DebouncingOnClickListener ignores a click that arrives while another debounced click is
    // still being handled, so a rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step.
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreName'", TextView.class);
    target.mLabPromotion = Utils.findRequiredViewAsType(source, R.id.lab_promotion, "field 'mLabPromotion'", TextView.class);
    target.mPromotionContent = Utils.findRequiredViewAsType(source, R.id.promotion_content, "field 'mPromotionContent'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    target.mStillPrice = Utils.findRequiredViewAsType(source, R.id.still_price, "field 'mStillPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_car, "field 'mBtnGoCar' and method 'onViewClicked'");
    target.mBtnGoCar = Utils.castView(view, R.id.btn_go_car, "field 'mBtnGoCar'", TextView.class);
    view2131296465 = view;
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
    RedBagProductListActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before the fields are cleared, so any later call hits the guard
    // above.
    this.target = null;

    target.mLeftImageview = null;
    target.mCenterTextview = null;
    target.mStoreName = null;
    target.mLabPromotion = null;
    target.mPromotionContent = null;
    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mTotalPrice = null;
    target.mStillPrice = null;
    target.mBtnGoCar = null;

    // The listeners are removed because the anonymous classes capture the activity; clearing them
    // keeps the views from holding it.
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
  }
}
