/*
 * Connects SignInActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view id in the given root, stores the view in the matching field and
 * routes taps on the back icon and the sign-in button to onViewClicked. unbind then clears all of
 * it.
 */
package com.dorritra.hujumall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View leftImageviewView;

  private View btnSignInView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    // Kept so unbind can detach this listener later.
    leftImageviewView = view;
    // The debouncing listener ignores a second click delivered in quick succession, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLeftTextview = Utils.findRequiredViewAsType(source, R.id.left_textview, "field 'mLeftTextview'", TextView.class);
    target.mCenterImageview = Utils.findRequiredViewAsType(source, R.id.center_imageview, "field 'mCenterImageview'", ImageView.class);
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    target.mRightImageview = Utils.findRequiredViewAsType(source, R.id.right_imageview, "field 'mRightImageview'", ImageView.class);
    target.mRightTextview = Utils.findRequiredViewAsType(source, R.id.right_textview, "field 'mRightTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'mBtnSignIn' and method 'onViewClicked'");
    target.mBtnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'mBtnSignIn'", TextView.class);
    btnSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSignDays = Utils.findRequiredViewAsType(source, R.id.sign_days, "field 'mSignDays'", TextView.class);
    target.mRlvSignIn = Utils.findRequiredViewAsType(source, R.id.rlv_sign_in, "field 'mRlvSignIn'", RecyclerView.class);
    target.mSignTips = Utils.findRequiredViewAsType(source, R.id.sign_tips, "field 'mSignTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind call finds target already null and throws instead of touching the cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and then the listeners drops the links between the views and the
    // activity, so neither keeps the other reachable after unbind.
    target.mLeftImageview = null;
    target.mLeftTextview = null;
    target.mCenterImageview = null;
    target.mCenterTextview = null;
    target.mRightImageview = null;
    target.mRightTextview = null;
    target.mBtnSignIn = null;
    target.mSignDays = null;
    target.mRlvSignIn = null;
    target.mSignTips = null;

    leftImageviewView.setOnClickListener(null);
    leftImageviewView = null;
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
  }
}
