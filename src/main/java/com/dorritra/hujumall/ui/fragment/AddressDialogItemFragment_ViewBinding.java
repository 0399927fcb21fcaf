/*
 * Finds the lv_popu view in the given root and assigns it to the target's RecyclerView field, then
 * clears that field on unbind. A second unbind throws IllegalStateException.
 */
package com.dorritra.hujumall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

public class AddressDialogItemFragment_ViewBinding implements Unbinder {
  private AddressDialogItemFragment target;

  @UiThread
  public AddressDialogItemFragment_ViewBinding(AddressDialogItemFragment target, View source) {
    this.target = target;

    target.mLvPopu = Utils.findRequiredViewAsType(source, R.id.lv_popu, "field 'mLvPopu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDialogItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its field is cleared, so the null check above catches any repeat
    // call.
    this.target = null;

    target.mLvPopu = null;
  }
}
