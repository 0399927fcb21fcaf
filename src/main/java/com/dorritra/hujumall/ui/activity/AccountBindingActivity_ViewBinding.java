/*
 * Connects an AccountBindingActivity to the views in its layout. The constructor looks up each
 * required view by id, casts it and stores it in the activity's matching field. On four of those
 * views (the left image and the three unbind texts) it also sets a click listener that calls the
 * activity's onViewClicked. Those four views are kept in this object's fields so that unbind can
 * detach their listeners. unbind is meant to run once after binding: it clears the activity's
 * fields and the listeners, and a second call throws.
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

public class AccountBindingActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are already
     * released.
     */
    private AccountBindingActivity target;

    /**
     * Views that carry a click listener, held only so that unbind can remove it; each is null
     * after unbind.
     */
    private View view2131296956;
    private View view2131297640;
    private View view2131297636;
    private View view2131297253;

    @UiThread
    public AccountBindingActivity_ViewBinding(AccountBindingActivity target) {
        // Binds against the window's decor view, so every id is searched in the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountBindingActivity_ViewBinding(final AccountBindingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
        // Casting checks that the found view really is an ImageView, and the error would name the
        // field.
        target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
        view2131296956 = view;
        // The debouncing listener ignores taps that follow too closely on one already handled, so
        // a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view, so a single handler serves all four clickable views.
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one call, and this object does not
        // keep them.
        target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
        target.mWeixinBind = Utils.findRequiredViewAsType(source, R.id.weixin_bind, "field 'mWeixinBind'", TextView.class);
        view = Utils.findRequiredView(source, R.id.weixin_unbind, "field 'mWeixinUnbind' and method 'onViewClicked'");
        target.mWeixinUnbind = Utils.castView(view, R.id.weixin_unbind, "field 'mWeixinUnbind'", TextView.class);
        view2131297640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mWeiboBind = Utils.findRequiredViewAsType(source, R.id.weibo_bind, "field 'mWeiboBind'", TextView.class);
        view = Utils.findRequiredView(source, R.id.weibo_unbind, "field 'mWeiboUnbind' and method 'onViewClicked'");
        target.mWeiboUnbind = Utils.castView(view, R.id.weibo_unbind, "field 'mWeiboUnbind'", TextView.class);
        view2131297636 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mQqBind = Utils.findRequiredViewAsType(source, R.id.qq_bind, "field 'mQqBind'", TextView.class);
        view = Utils.findRequiredView(source, R.id.qq_unbind, "field 'mQqUnbind' and method 'onViewClicked'");
        target.mQqUnbind = Utils.castView(view, R.id.qq_unbind, "field 'mQqUnbind'", TextView.class);
        view2131297253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mWeixinArrow = Utils.findRequiredViewAsType(source, R.id.weixin_arrow, "field 'mWeixinArrow'", ImageView.class);
        target.mWeiboArrow = Utils.findRequiredViewAsType(source, R.id.weibo_arrow, "field 'mWeiboArrow'", ImageView.class);
        target.mQqArrow = Utils.findRequiredViewAsType(source, R.id.qq_arrow, "field 'mQqArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountBindingActivity target = this.target;
        // Guards against a second unbind, which would otherwise remove listeners from fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding counts as released even before the fields are reset.
        this.target = null;

        target.mLeftImageview = null;
        target.mCenterTextview = null;
        target.mWeixinBind = null;
        target.mWeixinUnbind = null;
        target.mWeiboBind = null;
        target.mWeiboUnbind = null;
        target.mQqBind = null;
        target.mQqUnbind = null;
        target.mWeixinArrow = null;
        target.mWeiboArrow = null;
        target.mQqArrow = null;

        // Removing each listener drops its reference to the activity, so a view that outlives the
        // activity does not keep it reachable.
        view2131296956.setOnClickListener(null);
        view2131296956 = null;
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
        view2131297636.setOnClickListener(null);
        view2131297636 = null;
        view2131297253.setOnClickListener(null);
        view2131297253 = null;
    }
}
