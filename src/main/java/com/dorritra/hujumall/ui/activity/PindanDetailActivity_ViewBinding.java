/*
 * Links PindanDetailActivity's annotated fields and click handlers to the views of its layout, and
 * undoes that link on unbind. The constructor finds each view by id under the source view, casts
 * it to the field's type and stores it on the target. Views that have a click binding also get a
 * debouncing listener that forwards to the target's onViewClicked, and they are kept in the view
 * fields here. unbind reverses all of this: it nulls the target's fields and detaches those
 * listeners, and it may be called only once per binding.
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

public class PindanDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private PindanDetailActivity target;

  /**
   * The views below hold click listeners and are kept only so that unbind can detach them.
   */
  private View view2131296956;

  private View view2131297310;

  private View view2131296471;

  private View view2131297357;

  private View view2131296507;

  private View view2131297211;

  @UiThread
  public PindanDetailActivity_ViewBinding(PindanDetailActivity target) {
    // With no explicit root, the whole window's decor view is searched, so the activity's layout
    // must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PindanDetailActivity_ViewBinding(final PindanDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // the methods in that error message.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview', method 'onViewClicked', and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    view2131296956 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap runs the handlers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back arrow is bound to two handlers: the no-argument overload runs first, then the
        // one that takes the view.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    // Fields without a click binding are found and cast in a single step.
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_imageview, "field 'mRightImageview' and method 'onViewClicked'");
    target.mRightImageview = Utils.castView(view, R.id.right_imageview, "field 'mRightImageview'", ImageView.class);
    view2131297310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTextview = Utils.findRequiredViewAsType(source, R.id.right_textview, "field 'rightTextview'", TextView.class);
    target.mProductImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'mProductImg'", ImageView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mGroupPrice = Utils.findRequiredViewAsType(source, R.id.group_price, "field 'mGroupPrice'", TextView.class);
    target.mPindanCount = Utils.findRequiredViewAsType(source, R.id.pindan_count, "field 'mPindanCount'", TextView.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'mOriginalPrice'", TextView.class);
    target.mLabLayout = Utils.findRequiredViewAsType(source, R.id.lab_layout, "field 'mLabLayout'", LinearLayout.class);
    target.mPindanState = Utils.findRequiredViewAsType(source, R.id.pindan_state, "field 'mPindanState'", TextView.class);
    target.mNeedCount = Utils.findRequiredViewAsType(source, R.id.need_count, "field 'mNeedCount'", TextView.class);
    target.mRemainTime = Utils.findRequiredViewAsType(source, R.id.remain_time, "field 'mRemainTime'", TextView.class);
    target.mRlvMember = Utils.findRequiredViewAsType(source, R.id.rlv_member, "field 'mRlvMember'", RecyclerView.class);
    // The join button, rule layout, view-order button and product layout all forward to
    // onViewClicked(View), which has to tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'mBtnJoin' and method 'onViewClicked'");
    target.mBtnJoin = Utils.castView(view, R.id.btn_join, "field 'mBtnJoin'", TextView.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_layout, "field 'mRuleLayout' and method 'onViewClicked'");
    target.mRuleLayout = Utils.castView(view, R.id.rule_layout, "field 'mRuleLayout'", LinearLayout.class);
    view2131297357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlvRecommend = Utils.findRequiredViewAsType(source, R.id.rlv_recommend, "field 'mRlvRecommend'", RecyclerView.class);
    target.mGoingLayout = Utils.findRequiredViewAsType(source, R.id.going_layout, "field 'mGoingLayout'", LinearLayout.class);
    target.mRlvMember2 = Utils.findRequiredViewAsType(source, R.id.rlv_member2, "field 'mRlvMember2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_view_order, "field 'mBtnViewOrder' and method 'onViewClicked'");
    target.mBtnViewOrder = Utils.castView(view, R.id.btn_view_order, "field 'mBtnViewOrder'", TextView.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProductName2 = Utils.findRequiredViewAsType(source, R.id.product_name2, "field 'mProductName2'", TextView.class);
    target.successTips = Utils.findRequiredViewAsType(source, R.id.success_tips, "field 'successTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_layout, "field 'mProductLayout' and method 'onViewClicked'");
    target.mProductLayout = Utils.castView(view, R.id.product_layout, "field 'mProductLayout'", LinearLayout.class);
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSuccessLayout = Utils.findRequiredViewAsType(source, R.id.success_layout, "field 'mSuccessLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PindanDetailActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Drops the activity's references to every bound view.
    target.mLeftImageview = null;
    target.mCenterTextview = null;
    target.mRightImageview = null;
    target.rightTextview = null;
    target.mProductImg = null;
    target.mProductName = null;
    target.mGroupPrice = null;
    target.mPindanCount = null;
    target.mOriginalPrice = null;
    target.mLabLayout = null;
    target.mPindanState = null;
    target.mNeedCount = null;
    target.mRemainTime = null;
    target.mRlvMember = null;
    target.mBtnJoin = null;
    target.mRuleLayout = null;
    target.mRlvRecommend = null;
    target.mGoingLayout = null;
    target.mRlvMember2 = null;
    target.mBtnViewOrder = null;
    target.mProductName2 = null;
    target.successTips = null;
    target.mProductLayout = null;
    target.mSuccessLayout = null;

    // Each listener is removed so the view no longer calls back into the activity, and only then
    // is the reference dropped.
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
  }
}
