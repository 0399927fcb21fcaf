/*
 * Binds the back image and title text of IntegralProblemActivity into its fields and routes
 * back-image clicks to onViewClicked. unbind clears these bindings and throws if called a second
 * time.
 */
package com.dorritra.hujumall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

public class IntegralProblemActivity_ViewBinding implements Unbinder {
    private IntegralProblemActivity target;

    /**
     * Kept so unbind can remove the listener from the exact view it was set on.
     */
    private View leftImageviewView;

    @UiThread
    public IntegralProblemActivity_ViewBinding(IntegralProblemActivity target) {
        // This form binds against the window's decor view, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralProblemActivity_ViewBinding(final IntegralProblemActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the string names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
        target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
        leftImageviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralProblemActivity target = this.target;
        // Nulling target before clearing fields makes a repeated unbind throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftImageview = null;
        target.mCenterTextview = null;

        // Removing the listener releases the anonymous listener's reference to the activity.
        leftImageviewView.setOnClickListener(null);
        leftImageviewView = null;
    }
}
