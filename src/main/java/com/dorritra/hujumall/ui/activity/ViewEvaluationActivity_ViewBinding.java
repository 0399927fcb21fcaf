/*
 * Binds the views of ViewEvaluationActivity to its fields, wires their clicks to onViewClicked,
 * and releases both again later. The constructor looks up each id under the given root view and
 * fails with a message naming the field if a view is missing or has the wrong type. The back,
 * confirm and other-function views also get click listeners that forward to onViewClicked, and
 * they are kept in fields so that unbind can detach them. unbind clears every bound field on the
 * activity and can succeed only once.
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

public class ViewEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that null as its guard against a
   * second call.
   */
  private ViewEvaluationActivity target;

  /**
   * References to the three clickable views, held only so that unbind can remove their listeners.
   */
  private View leftImageviewView;
  private View confirmView;
  private View otherFunctionView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  @UiThread
  public ViewEvaluationActivity_ViewBinding(ViewEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewEvaluationActivity_ViewBinding(final ViewEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message if the view is absent, which is why it
    // names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    leftImageviewView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap cannot
    // open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds the view and casts it to the field's type in one step; views without click handling
    // need no separate reference.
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
    target.mBtnTips = Utils.findRequiredViewAsType(source, R.id.btn_tips, "field 'mBtnTips'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mShowPicLayout = Utils.findRequiredViewAsType(source, R.id.show_pic_layout, "field 'mShowPicLayout'", LinearLayout.class);
    target.mAddEvaluation = Utils.findRequiredViewAsType(source, R.id.add_evaluation, "field 'mAddEvaluation'", EditText.class);
    target.mAddEvaluationLayout = Utils.findRequiredViewAsType(source, R.id.add_evaluation_layout, "field 'mAddEvaluationLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_function, "field 'mOtherFunction' and method 'onViewClicked'");
    target.mOtherFunction = Utils.castView(view, R.id.other_function, "field 'mOtherFunction'", TextView.class);
    otherFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStoreStar = Utils.findRequiredViewAsType(source, R.id.store_star, "field 'mStoreStar'", SimpleRatingBar.class);
    target.mDistributionStar = Utils.findRequiredViewAsType(source, R.id.distribution_star, "field 'mDistributionStar'", SimpleRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewEvaluationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was already cleared
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mBtnTips = null;
    target.mRecyclerview = null;
    target.mShowPicLayout = null;
    target.mAddEvaluation = null;
    target.mAddEvaluationLayout = null;
    target.mConfirm = null;
    target.mOtherFunction = null;
    target.mStoreStar = null;
    target.mDistributionStar = null;

    // Listeners are removed after the fields are cleared so the views no longer call into a
    // finished activity.
    leftImageviewView.setOnClickListener(null);
    leftImageviewView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    otherFunctionView.setOnClickListener(null);
    otherFunctionView = null;
  }
}
