/*
 * Binds the views of an order-list layout to fields of OrderKindFragment and routes clicks on
 * three of them to the fragment's single onViewClicked handler. The constructor looks up each view
 * by id in the given source view and fails at once if a required one is missing. It also keeps its
 * own references to the three clickable views. unbind later nulls the fragment fields, detaches
 * those listeners and drops the references, so the constructor must run first and unbind may run
 * only once.
 */
package com.dorritra.hujumall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderKindFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private OrderKindFragment target;

  /**
   * The three clickable views are kept apart from the target's fields so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View btnDeleteView;
  private View allChkLayoutView;
  private View btnAllPayView;

  @UiThread
  public OrderKindFragment_ViewBinding(final OrderKindFragment target, View source) {
    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    // findRequiredView throws with the quoted description if the id is absent from source, so a
    // layout that drops this view fails here instead of leaving a null field.
    View view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onViewClicked'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", ImageView.class);
    btnDeleteView = view;
    // Debounced listener that forwards to the same onViewClicked as the other two clickable views;
    // the fragment tells them apart by the view passed in as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", RelativeLayout.class);
    // Bound as a plain View, so no type check is made on this divider.
    target.mSearchDivider = Utils.findRequiredView(source, R.id.search_divider, "field 'mSearchDivider'");
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The checkbox itself gets no listener; its enclosing layout, bound next, receives the clicks.
    target.mAllChk = Utils.findRequiredViewAsType(source, R.id.all_chk, "field 'mAllChk'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.all_chk_layout, "field 'mAllChkLayout' and method 'onViewClicked'");
    target.mAllChkLayout = Utils.castView(view, R.id.all_chk_layout, "field 'mAllChkLayout'", LinearLayout.class);
    allChkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_pay, "field 'mBtnAllPay' and method 'onViewClicked'");
    target.mBtnAllPay = Utils.castView(view, R.id.btn_all_pay, "field 'mBtnAllPay'", TextView.class);
    btnAllPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAllPayLayout = Utils.findRequiredViewAsType(source, R.id.all_pay_layout, "field 'mAllPayLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderKindFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mBtnDelete = null;
    target.mSearchLayout = null;
    target.mSearchDivider = null;
    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mAllChk = null;
    target.mAllChkLayout = null;
    target.mBtnAllPay = null;
    target.mAllPayLayout = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // keeping it alive.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    allChkLayoutView.setOnClickListener(null);
    allChkLayoutView = null;
    btnAllPayView.setOnClickListener(null);
    btnAllPayView = null;
  }
}
