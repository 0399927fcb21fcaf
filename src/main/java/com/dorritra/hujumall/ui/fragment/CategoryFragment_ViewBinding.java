/*
 * Binds CategoryFragment's annotated views in the inflated root. Clicks on the search icon and on
 * the retry button both go to the fragment's single onViewClicked(View), which switches on the
 * view id. unbind clears every field and both listeners and may run only once.
 */
package com.dorritra.hujumall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Held so unbind can remove the listener from the search icon.
   */
  private View rightImageView;

  /**
   * Held so unbind can remove the listener from the retry button.
   */
  private View retryButtonView;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    // toolbar is bound as a plain View with no type check, which is all setStatusBar needs to set
    // its padding.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.leftImageview = Utils.findRequiredViewAsType(source, R.id.left_imageview, "field 'leftImageview'", ImageView.class);
    target.leftTextview = Utils.findRequiredViewAsType(source, R.id.left_textview, "field 'leftTextview'", TextView.class);
    target.centerImageview = Utils.findRequiredViewAsType(source, R.id.center_imageview, "field 'centerImageview'", ImageView.class);
    target.centerTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'centerTextview'", TextView.class);
    // Lookups are required; a missing id or a view of the wrong type fails at once with the field
    // name in the message.
    View view = Utils.findRequiredView(source, R.id.right_imageview, "field 'rightImageview' and method 'onViewClicked'");
    target.rightImageview = Utils.castView(view, R.id.right_imageview, "field 'rightImageview'", ImageView.class);
    rightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can tell the icon from the retry button
        // by its id.
        target.onViewClicked(p0);
      }
    });
    target.rightTextview = Utils.findRequiredViewAsType(source, R.id.right_textview, "field 'rightTextview'", TextView.class);
    target.menuListview = Utils.findRequiredViewAsType(source, R.id.menu_listview, "field 'menuListview'", ListView.class);
    target.sortListview = Utils.findRequiredViewAsType(source, R.id.sort_listview, "field 'sortListview'", ListView.class);
    target.mCategoryContentLayout = Utils.findRequiredViewAsType(source, R.id.category_content_layout, "field 'mCategoryContentLayout'", LinearLayout.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    // The same local is reused for the retry button, whose debounced listener calls the same
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'mBtnRetry' and method 'onViewClicked'");
    target.mBtnRetry = Utils.castView(view, R.id.btn_retry, "field 'mBtnRetry'", Button.class);
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mErrLayout = Utils.findRequiredViewAsType(source, R.id.err_layout, "field 'mErrLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment keeps no views from a destroyed layout.
    target.toolbar = null;
    target.leftImageview = null;
    target.leftTextview = null;
    target.centerImageview = null;
    target.centerTextview = null;
    target.rightImageview = null;
    target.rightTextview = null;
    target.menuListview = null;
    target.sortListview = null;
    target.mCategoryContentLayout = null;
    target.mIvIcon = null;
    target.mTvMessage = null;
    target.mBtnRetry = null;
    target.mErrLayout = null;

    // Both listeners are detached so neither view can still reach the fragment.
    rightImageView.setOnClickListener(null);
    rightImageView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
