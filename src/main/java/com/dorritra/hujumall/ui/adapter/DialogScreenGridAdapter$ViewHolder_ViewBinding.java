/*
 * Finds the kind_item TextView in an inflated grid cell and stores it in the holder, then clears
 * that reference when unbind is called.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

public class DialogScreenGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogScreenGridAdapter.ViewHolder target;

  @UiThread
  public DialogScreenGridAdapter$ViewHolder_ViewBinding(DialogScreenGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view is missing or has another type; the quoted field name goes into that
    // error message.
    target.kindItem = Utils.findRequiredViewAsType(source, R.id.kind_item, "field 'kindItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogScreenGridAdapter.ViewHolder target = this.target;
    // The target is nulled once, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kindItem = null;
  }
}
