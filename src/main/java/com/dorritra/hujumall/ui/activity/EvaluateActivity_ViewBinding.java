/*
 * Connects EvaluateActivity's annotated view fields to the views in its layout and routes clicks
 * on the back image and the confirm view to onViewClicked. Construction looks up each view by id
 * under a root view and fails fast if one is absent or has the wrong type. It keeps the two
 * clickable views so their listeners can be removed later. unbind may run only once: it nulls the
 * activity's fields, detaches both listeners and drops the activity reference, and a second call
 * throws.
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

public class EvaluateActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null also marks the binding as already released.
     */
    private EvaluateActivity target;

    /**
     * Kept so unbind can remove the click listener from the back image.
     */
    private View view2131296956;
    /**
     * Kept so unbind can remove the click listener from the confirm view.
     */
    private View view2131296601;

    @UiThread
    public EvaluateActivity_ViewBinding(EvaluateActivity target) {
        // Uses the window's decor view as the lookup root, so it must run after the content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the field and method if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
        target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
        view2131296956 = view;
        // The debouncing listener ignores clicks that arrive in rapid succession after one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup also checks the view's type and throws if it does not match.
        target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
        target.mProductImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'mProductImg'", ImageView.class);
        target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
        target.mEvTips = Utils.findRequiredViewAsType(source, R.id.ev_tips, "field 'mEvTips'", TextView.class);
        target.mSatisfactionStar = Utils.findRequiredViewAsType(source, R.id.satisfaction_star, "field 'mSatisfactionStar'", SimpleRatingBar.class);
        target.mEtEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'mEtEvaluate'", EditText.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mStoreStar = Utils.findRequiredViewAsType(source, R.id.store_star, "field 'mStoreStar'", SimpleRatingBar.class);
        target.mDistributionStar = Utils.findRequiredViewAsType(source, R.id.distribution_star, "field 'mDistributionStar'", SimpleRatingBar.class);
        view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
        target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", TextView.class);
        view2131296601 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mStoreStar2 = Utils.findRequiredViewAsType(source, R.id.store_star2, "field 'mStoreStar2'", SimpleRatingBar.class);
        target.mDistributionStar2 = Utils.findRequiredViewAsType(source, R.id.distribution_star2, "field 'mDistributionStar2'", SimpleRatingBar.class);
        target.mOrderEvaluationLayout = Utils.findRequiredViewAsType(source, R.id.order_evaluation_layout, "field 'mOrderEvaluationLayout'", LinearLayout.class);
        target.mOrderEvaluationLayout2 = Utils.findRequiredViewAsType(source, R.id.order_evaluation_layout2, "field 'mOrderEvaluationLayout2'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EvaluateActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released together with the layout.
        target.mLeftImageview = null;
        target.mCenterTextview = null;
        target.mProductImg = null;
        target.mProductName = null;
        target.mEvTips = null;
        target.mSatisfactionStar = null;
        target.mEtEvaluate = null;
        target.mRecyclerview = null;
        target.mStoreStar = null;
        target.mDistributionStar = null;
        target.mConfirm = null;
        target.mStoreStar2 = null;
        target.mDistributionStar2 = null;
        target.mOrderEvaluationLayout = null;
        target.mOrderEvaluationLayout2 = null;

        // Removing the listeners breaks the link from the views back to the activity.
        view2131296956.setOnClickListener(null);
        view2131296956 = null;
        view2131296601.setOnClickListener(null);
        view2131296601 = null;
    }
}
