/*
 * Binds the store screen's layout views to fields of a StoreActivity, wires seven clickable views
 * to its single click handler, and undoes both on request. The constructor looks up each view by
 * resource id under a root view, casts it to the field's type and assigns it straight into the
 * activity, so those fields are usable only after construction. The clickable views are also kept
 * here so that unbind can detach their listeners. unbind may run once; afterwards the activity's
 * bound fields are null and this object no longer refers to the activity.
 */
package com.dorritra.hujumall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

/**
 * Implementing Unbinder lets an owner release every binding through that interface alone, without
 * knowing this class.
 */
public class StoreActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here marks the bindings as already
     * released.
     */
    private StoreActivity target;

    /**
     * Kept only for unbind: these references let it remove the click listeners without looking the
     * views up again, even after the activity's own fields are nulled.
     */
    private View experienceStoreLayoutView;
    private View leftImageviewView;
    private View rightImageviewView;

    private View concernLayoutView;
    private View carLayoutView;
    private View consultLayoutView;

    private View searchRowView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or every required lookup fails.
     */
    @UiThread
    public StoreActivity_ViewBinding(StoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: a missing id or a view of another class throws an exception
     * whose message names the field from the quoted description, so the layout and the fields must
     * agree.
     */
    @UiThread
    public StoreActivity_ViewBinding(final StoreActivity target, View source) {
        this.target = target;

        // Display-only fields are found and cast in one call; only views that also take clicks go
        // through the two-step find-then-cast below.
        target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);

        target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_list, "field 'mExpandableListView'", ExpandableListView.class);
        target.rlvRight = Utils.findRequiredViewAsType(source, R.id.rlv_right, "field 'rlvRight'", RecyclerView.class);

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'",
                AppBarLayout.class);

        // The view is fetched untyped first because the same instance serves as both the field
        // value and the click source; the description names the field and the method for error
        // messages.
        View view = Utils.findRequiredView(source, R.id.experience_store_layout,
                "field 'experienceStoreLayout' and method 'onViewClicked'");
        target.experienceStoreLayout = Utils.castView(view, R.id.experience_store_layout,
                "field 'experienceStoreLayout'", LinearLayout.class);
        experienceStoreLayoutView = view;
        // The debouncing listener drops further clicks until a runnable posted to the view
        // re-enables it, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All seven listeners forward to this one method, so it must tell the sources
                // apart, for example by the clicked view's id.
                target.onViewClicked(view);
            }
        });
        // The local view variable is reused for each clickable view, so each one must be stored in
        // its own field before it is overwritten here.
        view = Utils.findRequiredView(source, R.id.left_imageview, "field 'leftImageview' and method 'onViewClicked'");
        target.leftImageview = Utils.castView(view, R.id.left_imageview, "field 'leftImageview'", ImageView.class);
        leftImageviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_imageview, "field 'rightImageview' and method 'onViewClicked'");
        target.rightImageview = Utils.castView(view, R.id.right_imageview, "field 'rightImageview'", ImageView.class);
        rightImageviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout,
                "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);

        view = Utils.findRequiredView(source, R.id.concern_layout, "field 'concernLayout' and method 'onViewClicked'");
        target.concernLayout = Utils.castView(view, R.id.concern_layout, "field 'concernLayout'", LinearLayout.class);
        concernLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // carNumber sits between clickable lookups but is display-only, so it gets no listener and
        // no entry for unbind to clear.
        target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.car_layout, "field 'carLayout' and method 'onViewClicked'");
        target.carLayout = Utils.castView(view, R.id.car_layout, "field 'carLayout'", RelativeLayout.class);
        carLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.consult_layout, "field 'consultLayout' and method 'onViewClicked'");
        target.consultLayout = Utils.castView(view, R.id.consult_layout, "field 'consultLayout'", LinearLayout.class);
        consultLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The header, score and experience-store views below are display-only and are bound
        // without listeners.
        target.mStoreBg = Utils.findRequiredViewAsType(source, R.id.store_bg, "field 'mStoreBg'", ImageView.class);
        target.mStoreLogo = Utils.findRequiredViewAsType(source, R.id.store_logo, "field 'mStoreLogo'", ImageView.class);
        target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreName'", TextView.class);
        target.cart = Utils.findRequiredViewAsType(source, R.id.cart, "field 'cart'", TextView.class);
        target.mStoreType = Utils.findRequiredViewAsType(source, R.id.store_type, "field 'mStoreType'", TextView.class);
        target.mGoodsScore = Utils.findRequiredViewAsType(source, R.id.goods_score, "field 'mGoodsScore'", TextView.class);
        target.mSerScore = Utils.findRequiredViewAsType(source, R.id.ser_score, "field 'mSerScore'", TextView.class);
        target.mLogisticsScore = Utils.findRequiredViewAsType(source, R.id.logistics_score, "field 'mLogisticsScore'", TextView.class);
        target.mMainCamp = Utils.findRequiredViewAsType(source, R.id.main_camp, "field 'mMainCamp'", TextView.class);
        target.mConcernText = Utils.findRequiredViewAsType(source, R.id.concern_text, "field 'mConcernText'", TextView.class);

        target.mExpStoreName = Utils.findRequiredViewAsType(source, R.id.exp_store_name, "field 'mExpStoreName'", TextView.class);
        target.mExpDistance = Utils.findRequiredViewAsType(source, R.id.exp_distance, "field 'mExpDistance'", TextView.class);
        target.mStoreBanner = Utils.findRequiredViewAsType(source, R.id.store_banner, "field 'mStoreBanner'", ImageView.class);

        // The search row is found as a plain View and then cast to TextView, so a search_row id on
        // a non-TextView fails here at binding time rather than later.
        view = Utils.findRequiredView(source, R.id.search_row, "field 'mSearchRow' and method 'onViewClicked'");
        target.mSearchRow = Utils.castView(view, R.id.search_row, "field 'mSearchRow'", TextView.class);
        searchRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Subclasses that override this must call it, since only this method clears the listeners held
     * through the stored views.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the field be cleared first while the local can still reach the
        // activity's fields.
        StoreActivity target = this.target;
        // A second call finds null here and throws instead of dereferencing the view fields that
        // were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each bound field drops the activity's references to views of the released
        // hierarchy; reading any of them afterwards yields null.
        target.llBar = null;
        target.title = null;

        target.mExpandableListView = null;
        target.rlvRight = null;

        target.toolbar = null;
        target.appbarLayout = null;
        target.experienceStoreLayout = null;
        target.leftImageview = null;
        target.rightImageview = null;

        target.collapsingToolbarLayout = null;
        target.concernLayout = null;
        target.carNumber = null;
        target.carLayout = null;
        target.consultLayout = null;

        target.mStoreBg = null;
        target.mStoreLogo = null;
        target.mStoreName = null;
        target.cart = null;
        target.mStoreType = null;
        target.mGoodsScore = null;
        target.mSerScore = null;
        target.mLogisticsScore = null;
        target.mMainCamp = null;
        target.mConcernText = null;
        target.mExpStoreName = null;
        target.mExpDistance = null;
        target.mStoreBanner = null;
        target.mSearchRow = null;

        // Each anonymous listener captures the activity, so a view that outlives it would
        // otherwise keep the activity reachable; clearing the listeners breaks that link.
        experienceStoreLayoutView.setOnClickListener(null);
        experienceStoreLayoutView = null;
        leftImageviewView.setOnClickListener(null);
        leftImageviewView = null;
        rightImageviewView.setOnClickListener(null);
        rightImageviewView = null;
        concernLayoutView.setOnClickListener(null);
        concernLayoutView = null;
        carLayoutView.setOnClickListener(null);
        carLayoutView = null;
        consultLayoutView.setOnClickListener(null);
        consultLayoutView = null;
        searchRowView.setOnClickListener(null);
        searchRowView = null;
    }
}
