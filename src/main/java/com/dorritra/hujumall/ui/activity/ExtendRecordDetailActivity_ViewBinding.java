/*
 * Connects the views of an ExtendRecordDetailActivity to its fields and click handler, following
 * ButterKnife's Unbinder contract. The constructor looks up each view by resource ID under a
 * source view and stores it in the matching field of the target. It also wires the left image's
 * click to target.onViewClicked(). unbind() reverses this by clearing every field it set and
 * detaching the click listener, and it may run only once per binding. The binding must be created
 * on the UI thread after the activity's content exists, because every lookup requires its view to
 * be present.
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

public class ExtendRecordDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind() sets this to null, which is how a second
     * unbind() call is detected.
     */
    private ExtendRecordDetailActivity target;

    /**
     * Keeps the clickable view so unbind() can remove its listener; it stays set until unbind().
     */
    private View view2131296956;

    @UiThread
    public ExtendRecordDetailActivity_ViewBinding(ExtendRecordDetailActivity target) {
        // Searches from the window's decor view, so any view in the activity's content can be
        // found; the activity must already have set its content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExtendRecordDetailActivity_ViewBinding(final ExtendRecordDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the ID is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
        view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
        target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
        view2131296956 = view;
        // The debouncing listener stops rapid repeated taps from each running the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mSettMoney = Utils.findRequiredViewAsType(source, R.id.sett_money, "field 'mSettMoney'", TextView.class);
        target.jsje1 = Utils.findRequiredViewAsType(source, R.id.jsje1, "field 'jsje1'", TextView.class);
        target.jsje2 = Utils.findRequiredViewAsType(source, R.id.jsje2, "field 'jsje2'", TextView.class);
        target.mSettCode = Utils.findRequiredViewAsType(source, R.id.sett_code, "field 'mSettCode'", TextView.class);
        target.mSettDate = Utils.findRequiredViewAsType(source, R.id.sett_date, "field 'mSettDate'", TextView.class);
        target.mSettStatus = Utils.findRequiredViewAsType(source, R.id.sett_status, "field 'mSettStatus'", TextView.class);
        target.mSettType = Utils.findRequiredViewAsType(source, R.id.sett_type, "field 'mSettType'", TextView.class);
        target.mOrderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'mOrderCode'", TextView.class);
        target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
        target.mPromMoney = Utils.findRequiredViewAsType(source, R.id.prom_money, "field 'mPromMoney'", TextView.class);
        target.mCouponMoney = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'mCouponMoney'", TextView.class);
        target.mRedBagsMoney = Utils.findRequiredViewAsType(source, R.id.red_bags_money, "field 'mRedBagsMoney'", TextView.class);
        target.mIntegralMoney = Utils.findRequiredViewAsType(source, R.id.integral_money, "field 'mIntegralMoney'", TextView.class);
        target.mFreightMoney = Utils.findRequiredViewAsType(source, R.id.freight_money, "field 'mFreightMoney'", TextView.class);
        target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'mPayMoney'", TextView.class);
        target.mPayWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'mPayWay'", TextView.class);
        target.mSettMoney2 = Utils.findRequiredViewAsType(source, R.id.sett_money2, "field 'mSettMoney2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExtendRecordDetailActivity target = this.target;
        // A binding can be cleared only once; a second call throws here before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCenterTextview = null;
        target.mLeftImageview = null;
        target.mSettMoney = null;
        target.jsje1 = null;
        target.jsje2 = null;
        target.mSettCode = null;
        target.mSettDate = null;
        target.mSettStatus = null;
        target.mSettType = null;
        target.mOrderCode = null;
        target.mTotalPrice = null;
        target.mPromMoney = null;
        target.mCouponMoney = null;
        target.mRedBagsMoney = null;
        target.mIntegralMoney = null;
        target.mFreightMoney = null;
        target.mPayMoney = null;
        target.mPayWay = null;
        target.mSettMoney2 = null;

        // Removing the listener drops the anonymous class's reference to the target, so the view
        // no longer holds the activity.
        view2131296956.setOnClickListener(null);
        view2131296956 = null;
    }
}
