/*
 * Connects PromotionProductListActivity to its layout. It finds ten views under a root view,
 * checks each one against its field's type and assigns it, and sends clicks on the back image and
 * the go-to-cart button to onViewClicked. The two clickable views are kept so that unbind can
 * remove their listeners. unbind clears the target first, so a second call fails instead of
 * working on already cleared fields.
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

public class PromotionProductListActivity_ViewBinding implements Unbinder {
  private PromotionProductListActivity target;

  private View view2131296956;

  private View view2131296465;

  @UiThread
  public PromotionProductListActivity_ViewBinding(PromotionProductListActivity target) {
    // Searches from the window's decor view, which holds the whole content layout set for the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionProductListActivity_ViewBinding(final PromotionProductListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView. A layout change that drops or retypes these views therefore fails here, not later
    // with a null field.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Same debounced routing as the back button; onViewClicked tells the two apart by view id.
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
    PromotionProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Each anonymous listener holds the activity, and the views may outlive it, so the listeners
    // are removed as well as the fields.
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
  }
}
