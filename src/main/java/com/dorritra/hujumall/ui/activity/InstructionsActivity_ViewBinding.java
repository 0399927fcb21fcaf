/*
 * Binds the back image and two text views of InstructionsActivity into the activity's fields, and
 * sends clicks on the back image to the activity's onViewClicked. The constructor looks up each
 * view by id and throws if one is missing. unbind reverses the bindings and may run only once,
 * since a second call throws.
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

public class InstructionsActivity_ViewBinding implements Unbinder {
    private InstructionsActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view it was set on.
     */
    private View leftImageviewView;

    @UiThread
    public InstructionsActivity_ViewBinding(InstructionsActivity target) {
        // This form binds against the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InstructionsActivity_ViewBinding(final InstructionsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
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
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InstructionsActivity target = this.target;
        // target is cleared first, so a repeated unbind fails fast instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftImageview = null;
        target.mCenterTextview = null;
        target.mContent = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        leftImageviewView.setOnClickListener(null);
        leftImageviewView = null;
    }
}
