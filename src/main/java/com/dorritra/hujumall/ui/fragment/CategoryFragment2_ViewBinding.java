/*
 * Binds CategoryFragment2's annotated fields to views in the given root and attaches the search
 * icon's click handler, and unbind undoes both. The constructor must run against the inflated
 * layout before the fragment reads any bound field. unbind may run only once.
 */
package com.dorritra.hujumall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

public class CategoryFragment2_ViewBinding implements Unbinder {
  private CategoryFragment2 target;

  /**
   * Kept so unbind can detach the click listener from the search icon.
   */
  private View rightImageView;

  @UiThread
  public CategoryFragment2_ViewBinding(final CategoryFragment2 target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type fails here with a message
    // naming the field, rather than as a later null dereference.
    target.mLeftImageview = Utils.findRequiredViewAsType(source, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    target.mLeftTextview = Utils.findRequiredViewAsType(source, R.id.left_textview, "field 'mLeftTextview'", TextView.class);
    target.mCenterImageview = Utils.findRequiredViewAsType(source, R.id.center_imageview, "field 'mCenterImageview'", ImageView.class);
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    // The search icon is looked up once, cast for the field, and also given a listener that calls
    // onViewClicked.
    View view = Utils.findRequiredView(source, R.id.right_imageview, "field 'mRightImageview' and method 'onViewClicked'");
    target.mRightImageview = Utils.castView(view, R.id.right_imageview, "field 'mRightImageview'", ImageView.class);
    rightImageView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted
    // through, so a quick double tap opens the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRightTextview = Utils.findRequiredViewAsType(source, R.id.right_textview, "field 'mRightTextview'", TextView.class);
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigation'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mRvSortLeft = Utils.findRequiredViewAsType(source, R.id.rv_sort_left, "field 'mRvSortLeft'", RecyclerView.class);
    target.mRvSortRight = Utils.findRequiredViewAsType(source, R.id.rv_sort_right, "field 'mRvSortRight'", RecyclerView.class);
    target.mSortContentLayout = Utils.findRequiredViewAsType(source, R.id.sort_content_layout, "field 'mSortContentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment2 target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a destroyed layout.
    target.mLeftImageview = null;
    target.mLeftTextview = null;
    target.mCenterImageview = null;
    target.mCenterTextview = null;
    target.mRightImageview = null;
    target.mRightTextview = null;
    target.mNavigation = null;
    target.mToolbar = null;
    target.mDivider = null;
    target.mRvSortLeft = null;
    target.mRvSortRight = null;
    target.mSortContentLayout = null;

    // Removing the listener means the view no longer refers back to the fragment.
    rightImageView.setOnClickListener(null);
    rightImageView = null;
  }
}
