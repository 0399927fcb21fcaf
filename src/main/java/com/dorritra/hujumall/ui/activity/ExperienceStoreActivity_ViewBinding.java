/*
 * Binds the experience store screen's views from a root view into the target activity's fields. It
 * also routes six clickable views to the activity's single onViewClicked handler. The banner, the
 * store details, the two recycler views, the total price and the refresh layout are only stored.
 * The back, location, right text, search row, btn_share and btn_go_car_layout views receive
 * debouncing click listeners. The last two of these are held only by this class, because the
 * activity has no field for them. unbind may be called at most once and clears the fields and the
 * listeners together.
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
import com.dorritra.hujumall.widget.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ExperienceStoreActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and that null is the double-unbind check.
   */
  private ExperienceStoreActivity target;

  /**
   * The six View fields keep the clickable views for unbind. For btn_share and btn_go_car_layout,
   * these fields are the only reference held here.
   */
  private View view2131296956;

  private View view2131296986;

  private View view2131297315;

  private View view2131297397;

  private View view2131296496;

  private View view2131296466;

  @UiThread
  public ExperienceStoreActivity_ViewBinding(ExperienceStoreActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceStoreActivity_ViewBinding(final ExperienceStoreActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws on a missing or wrongly typed view. A failure stops binding part-way and
    // leaves the later fields unset.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.store_banner, "field 'homeBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'leftImageview' and method 'onViewClicked'");
    target.leftImageview = Utils.castView(view, R.id.left_imageview, "field 'leftImageview'", ImageView.class);
    view2131296956 = view;
    // All six listeners call the same onViewClicked, so that method has to branch on the clicked
    // view's id. The debouncing listener suppresses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'centerTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_layout, "field 'locationLayout' and method 'onViewClicked'");
    target.locationLayout = Utils.castView(view, R.id.location_layout, "field 'locationLayout'", LinearLayout.class);
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mExpStoreName = Utils.findRequiredViewAsType(source, R.id.exp_store_name, "field 'mExpStoreName'", TextView.class);
    target.mBusinessHours = Utils.findRequiredViewAsType(source, R.id.business_hours, "field 'mBusinessHours'", TextView.class);
    target.mServicePhone = Utils.findRequiredViewAsType(source, R.id.service_phone, "field 'mServicePhone'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", TextView.class);
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowlayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.right_textview, "field 'mRightTextview' and method 'onViewClicked'");
    target.mRightTextview = Utils.castView(view, R.id.right_textview, "field 'mRightTextview'", TextView.class);
    view2131297315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_row, "field 'mSearchRow' and method 'onViewClicked'");
    target.mSearchRow = Utils.castView(view, R.id.search_row, "field 'mSearchRow'", TextView.class);
    view2131297397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlvLeft = Utils.findRequiredViewAsType(source, R.id.rlv_left, "field 'mRlvLeft'", RecyclerView.class);
    target.mRlvRight = Utils.findRequiredViewAsType(source, R.id.rlv_right, "field 'mRlvRight'", RecyclerView.class);
    target.noCategoryLayout = Utils.findRequiredViewAsType(source, R.id.no_category_layout, "field 'noCategoryLayout'", LinearLayout.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // This view is bound only for its click. Its description names just the method, so a missing
    // view is reported against the method rather than a field.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_car_layout, "method 'onViewClicked'");
    view2131296466 = view;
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
    ExperienceStoreActivity target = this.target;
    // The first call clears target, so any later call throws here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view tree.
    target.homeBanner = null;
    target.leftImageview = null;
    target.centerTextview = null;
    target.locationLayout = null;
    target.mExpStoreName = null;
    target.mBusinessHours = null;
    target.mServicePhone = null;
    target.mAddress = null;
    target.mDistance = null;
    target.mFlowlayout = null;
    target.mRightTextview = null;
    target.mSearchRow = null;
    target.mRlvLeft = null;
    target.mRlvRight = null;
    target.noCategoryLayout = null;
    target.mTotalPrice = null;
    target.mRefreshLayout = null;

    // Listeners are detached through the saved views, which is why those references exist. Each
    // anonymous listener captured the activity as target, so leaving them attached would keep the
    // activity reachable from the views.
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131297315.setOnClickListener(null);
    view2131297315 = null;
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
  }
}
