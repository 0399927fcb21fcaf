/*
 * ButterKnife view binding for the navigation grid's ViewHolder. The constructor fills its image
 * and name fields from the row view, and unbind clears them again.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

public class NavGridViewAdpter$ViewHolder_ViewBinding implements Unbinder {
  private NavGridViewAdpter.ViewHolder target;

  @UiThread
  public NavGridViewAdpter$ViewHolder_ViewBinding(NavGridViewAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name is used in that error message.
    target.moduleImage = Utils.findRequiredViewAsType(source, R.id.module_image, "field 'moduleImage'", ImageView.class);
    target.moduleName = Utils.findRequiredViewAsType(source, R.id.module_name, "field 'moduleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavGridViewAdpter.ViewHolder target = this.target;
    // A second unbind call fails here, because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moduleImage = null;
    target.moduleName = null;
  }
}
