/*
 * Binds the RecyclerView with id recycler_view into SuiteChoiceItemFragment's field and clears it
 * again on unbind.
 */
package com.dorritra.hujumall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

public class SuiteChoiceItemFragment_ViewBinding implements Unbinder {
  private SuiteChoiceItemFragment target;

  @UiThread
  public SuiteChoiceItemFragment_ViewBinding(SuiteChoiceItemFragment target, View source) {
    this.target = target;

    // Fails with an exception if the inflated layout has no recycler_view or it is not a
    // RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuiteChoiceItemFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
