/*
 * Binds the four view fields of FurnitureFragment to the views in its layout, and clears them
 * again on unbind. The constructor looks up each id in source and fails if a view is missing or
 * has another type.
 */
package com.dorritra.hujumall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.widget.LabelsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FurnitureFragment_ViewBinding implements Unbinder {
  private FurnitureFragment target;

  @UiThread
  public FurnitureFragment_ViewBinding(FurnitureFragment target, View source) {
    this.target = target;

    target.labLayout = Utils.findRequiredViewAsType(source, R.id.lab_layout, "field 'labLayout'", LinearLayout.class);
    target.labelMenu = Utils.findRequiredViewAsType(source, R.id.label_menu, "field 'labelMenu'", LabelsView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlvStore = Utils.findRequiredViewAsType(source, R.id.rlv_store, "field 'rlvStore'", RecyclerView.class);
  }

  /**
   * Nulls the fragment's view fields so they no longer point at the destroyed layout. A second
   * call throws IllegalStateException, because target is cleared after the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    FurnitureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labLayout = null;
    target.labelMenu = null;
    target.refreshLayout = null;
    target.rlvStore = null;
  }
}
