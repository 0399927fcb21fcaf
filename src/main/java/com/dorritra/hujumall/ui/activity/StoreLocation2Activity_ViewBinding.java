/*
 * Connects StoreLocation2Activity's annotated fields to the views found under a root view, and
 * routes clicks on the back icon, call row and navigation row to its onViewClicked. Each clickable
 * view is also kept in its own field so unbind can detach its listener later. Binding must run on
 * the UI thread after the layout is set. unbind clears every reference and can run only once.
 */
package com.dorritra.hujumall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;
import com.baidu.mapapi.map.MapView;

public class StoreLocation2Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here marks the bindings as already cleared.
     */
    private StoreLocation2Activity target;

    private View viewLeftImageview;
    private View viewCallPhone;
    private View viewGoNavigation;

    @UiThread
    public StoreLocation2Activity_ViewBinding(StoreLocation2Activity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreLocation2Activity_ViewBinding(final StoreLocation2Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
        target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
        viewLeftImageview = view;
        // The debouncing listener ignores rapid repeat clicks before forwarding one to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without click handlers are looked up and cast in one step; a view of the wrong
        // type throws with the field name.
        target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreName'", TextView.class);
        target.mBtnHide = Utils.findRequiredViewAsType(source, R.id.btn_hide, "field 'mBtnHide'", ImageView.class);
        target.mDistanceAddress = Utils.findRequiredViewAsType(source, R.id.distance_address, "field 'mDistanceAddress'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
        target.mBusinessHours = Utils.findRequiredViewAsType(source, R.id.business_hours, "field 'mBusinessHours'", TextView.class);
        view = Utils.findRequiredView(source, R.id.call_phone, "field 'mCallPhone' and method 'onViewClicked'");
        target.mCallPhone = Utils.castView(view, R.id.call_phone, "field 'mCallPhone'", LinearLayout.class);
        viewCallPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_navigation, "field 'mGoNavigation' and method 'onViewClicked'");
        target.mGoNavigation = Utils.castView(view, R.id.go_navigation, "field 'mGoNavigation'", LinearLayout.class);
        viewGoNavigation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreLocation2Activity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's references to its views.
        target.mLeftImageview = null;
        target.mCenterTextview = null;
        target.mMapView = null;
        target.mStoreName = null;
        target.mBtnHide = null;
        target.mDistanceAddress = null;
        target.mPhone = null;
        target.mBusinessHours = null;
        target.mCallPhone = null;
        target.mGoNavigation = null;

        // Each listener is removed before its view reference is dropped, so the views stop holding
        // callbacks into the activity.
        viewLeftImageview.setOnClickListener(null);
        viewLeftImageview = null;
        viewCallPhone.setOnClickListener(null);
        viewCallPhone = null;
        viewGoNavigation.setOnClickListener(null);
        viewGoNavigation = null;
    }
}
