/*
 * Binds the four progress views of CommonProgressDialog to its fields by id, and clears them again
 * on unbind. The one-argument constructor looks the views up in the dialog window's decor view.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, and the string names
 * the field in that error.
 */
package com.dorritra.hujumall.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

public class CommonProgressDialog_ViewBinding implements Unbinder {
  private CommonProgressDialog target;

  @UiThread
  public CommonProgressDialog_ViewBinding(CommonProgressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonProgressDialog_ViewBinding(CommonProgressDialog target, View source) {
    this.target = target;

    target.mProgressMessage = Utils.findRequiredViewAsType(source, R.id.progress_message, "field 'mProgressMessage'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mProgressPercent = Utils.findRequiredViewAsType(source, R.id.progress_percent, "field 'mProgressPercent'", TextView.class);
    target.mProgressNumber = Utils.findRequiredViewAsType(source, R.id.progress_number, "field 'mProgressNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProgressDialog target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressMessage = null;
    target.mProgress = null;
    target.mProgressPercent = null;
    target.mProgressNumber = null;
  }
}
