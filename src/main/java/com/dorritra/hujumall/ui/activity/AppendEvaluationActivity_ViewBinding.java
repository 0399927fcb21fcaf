/*
 * Connects the activity's ButterKnife-annotated fields to views in its layout, routes their clicks
 * to onViewClicked, and undoes both in unbind. The one-argument constructor binds against the
 * window's decor view. The two-argument constructor looks up each id under source, checks its type
 * and stores it on the target. The three clickable views are also kept in fields here, so unbind
 * can remove their listeners after nulling the target's fields.
 */
package com.dorritra.hujumall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class AppendEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are already cleared.
   */
  private AppendEvaluationActivity target;

  /**
   * Kept only so unbind can detach this listener after the activity's own field has been nulled.
   */
  private View leftImageviewView;
  private View confirmView;
  private View otherFunctionView;

  @UiThread
  public AppendEvaluationActivity_ViewBinding(AppendEvaluationActivity target) {
    // The decor view is the root of the whole window, so this must run after the content view has
    // been set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppendEvaluationActivity_ViewBinding(final AppendEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing
    // from the layout. One lookup serves both the field and the click method.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    leftImageviewView = view;
    // ButterKnife's debouncing listener drops repeated taps that arrive before the previous one
    // has been handled, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType also checks the view's class and throws if it does not match the
    // field's type, for example an ImageView under a TextView id.
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    target.mProductImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'mProductImg'", ImageView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mSatisfactionStar = Utils.findRequiredViewAsType(source, R.id.satisfaction_star, "field 'mSatisfactionStar'", SimpleRatingBar.class);
    target.mEvaluateTime = Utils.findRequiredViewAsType(source, R.id.evaluate_time, "field 'mEvaluateTime'", TextView.class);
    target.mEvaluation = Utils.findRequiredViewAsType(source, R.id.evaluation, "field 'mEvaluation'", TextView.class);
    target.mEvaluationLayout = Utils.findRequiredViewAsType(source, R.id.evaluation_layout, "field 'mEvaluationLayout'", LinearLayout.class);
    target.mReviewTime = Utils.findRequiredViewAsType(source, R.id.review_time, "field 'mReviewTime'", TextView.class);
    target.mReviewContent = Utils.findRequiredViewAsType(source, R.id.review_content, "field 'mReviewContent'", TextView.class);
    target.mReviewLayout = Utils.findRequiredViewAsType(source, R.id.review_layout, "field 'mReviewLayout'", LinearLayout.class);
    target.mPicTips = Utils.findRequiredViewAsType(source, R.id.pic_tips, "field 'mPicTips'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mShowPicLayout = Utils.findRequiredViewAsType(source, R.id.show_pic_layout, "field 'mShowPicLayout'", LinearLayout.class);
    target.mAddEvaluation = Utils.findRequiredViewAsType(source, R.id.add_evaluation, "field 'mAddEvaluation'", EditText.class);
    target.mAddEvaluationLayout = Utils.findRequiredViewAsType(source, R.id.add_evaluation_layout, "field 'mAddEvaluationLayout'", LinearLayout.class);
    // Confirm, like the back and other_function views, goes through the same onViewClicked, which
    // tells the three apart by view id.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_function, "field 'mOtherFunction' and method 'onViewClicked'");
    target.mOtherFunction = Utils.castView(view, R.id.other_function, "field 'mOtherFunction'", TextView.class);
    otherFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mStoreStar = Utils.findRequiredViewAsType(source, R.id.store_star, "field 'mStoreStar'", SimpleRatingBar.class);
    target.mDistributionStar = Utils.findRequiredViewAsType(source, R.id.distribution_star, "field 'mDistributionStar'", SimpleRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppendEvaluationActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing, because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once it is done with
    // them.
    target.mLeftImageview = null;
    target.mCenterTextview = null;
    target.mProductImg = null;
    target.mProductName = null;
    target.mSatisfactionStar = null;
    target.mEvaluateTime = null;
    target.mEvaluation = null;
    target.mEvaluationLayout = null;
    target.mReviewTime = null;
    target.mReviewContent = null;
    target.mReviewLayout = null;
    target.mPicTips = null;
    target.mRecyclerview = null;
    target.mShowPicLayout = null;
    target.mAddEvaluation = null;
    target.mAddEvaluationLayout = null;
    target.mConfirm = null;
    target.mOtherFunction = null;
    target.mStoreStar = null;
    target.mDistributionStar = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    leftImageviewView.setOnClickListener(null);
    leftImageviewView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    otherFunctionView.setOnClickListener(null);
    otherFunctionView = null;
  }
}
