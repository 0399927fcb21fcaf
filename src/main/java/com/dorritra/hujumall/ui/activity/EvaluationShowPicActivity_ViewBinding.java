/*
 * Looks up each view the evaluation screen needs inside a root view, stores it into the matching
 * field of the target activity, and wires three of those views to the activity's single
 * onViewClicked handler. The one-argument constructor uses the activity's window decor view as the
 * root, so the content view must already be set when it runs. unbind reverses the work by clearing
 * the target fields and detaching the three click listeners, and it may be called only once.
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

public class EvaluationShowPicActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private EvaluationShowPicActivity target;

  /**
   * The three View fields keep the clickable views so unbind can still remove their listeners
   * after the target's own fields are nulled.
   */
  private View view2131296956;

  private View view2131296601;

  private View view2131297147;

  @UiThread
  public EvaluationShowPicActivity_ViewBinding(EvaluationShowPicActivity target) {
    // Uses the decor view as the lookup root. If setContentView has not run yet, the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationShowPicActivity_ViewBinding(final EvaluationShowPicActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, quoting the description string in the error.
    // The same view is then cast into the field and also kept here as a raw reference for unbind.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    view2131296956 = view;
    // The debouncing listener drops rapid repeated taps. Every clickable view forwards to the same
    // onViewClicked, so the activity has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and type-checked in one call. A view of the wrong
    // class throws instead of being stored.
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
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", TextView.class);
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_function, "field 'mOtherFunction' and method 'onViewClicked'");
    target.mOtherFunction = Utils.castView(view, R.id.other_function, "field 'mOtherFunction'", TextView.class);
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run one after another, so the first missing or wrongly typed view throws and leaves
    // every later field unset.
    target.mStoreStar = Utils.findRequiredViewAsType(source, R.id.store_star, "field 'mStoreStar'", SimpleRatingBar.class);
    target.mDistributionStar = Utils.findRequiredViewAsType(source, R.id.distribution_star, "field 'mDistributionStar'", SimpleRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationShowPicActivity target = this.target;
    // Guards against a second unbind: target is cleared on the first call, so a repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view tree be released while the activity object lives on.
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

    // Removing the listeners breaks the link from each view back to the activity, which every
    // anonymous listener captured as target.
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
  }
}
