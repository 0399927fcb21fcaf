/*
 * Binds the views of MyExtensionActivity's layout into the activity's fields and attaches click
 * listeners, then undoes both in unbind. The two-argument constructor looks up every view under
 * source and casts the ones stored on the activity. It routes clicks on eleven views to the
 * activity's onViewClicked methods through debouncing listeners. Each clickable view is also kept
 * in a private field here so unbind can remove its listener. unbind may run only once, after which
 * the activity's view fields are null.
 */
package com.dorritra.hujumall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

public class MyExtensionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and cleared to null by unbind, which also
   * uses that null to detect a second unbind call.
   */
  private MyExtensionActivity target;

  /**
   * Holds the back-image view only so unbind can detach its listener. The other view fields below
   * serve the same purpose for their own clickable views.
   */
  private View view2131296956;

  private View view2131296461;

  private View view2131296496;

  private View view2131296618;

  private View view2131296617;

  private View view2131297047;

  private View view2131297054;

  private View view2131297139;

  private View view2131297137;

  private View view2131296586;

  private View view2131296588;

  @UiThread
  public MyExtensionActivity_ViewBinding(MyExtensionActivity target) {
    // Uses the window's decor view as the search root, so every id must be found somewhere in the
    // activity's whole window. The activity's content view must therefore already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExtensionActivity_ViewBinding(final MyExtensionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from source. A layout
    // lacking any bound id stops construction here rather than leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview', method 'onViewClicked', and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before it is assigned. The label
    // names the field in the resulting error.
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    view2131296956 = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes it. The debouncing base class suppresses repeated clicks arriving in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both overloads run on each click of the back image: the no-argument one first, then the
        // one receiving the clicked view. Every other listener here calls only the one-argument
        // form.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed get no listener and no private field. findRequiredViewAsType
    // does the lookup and the type check in one step.
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    target.mMemberAllCount = Utils.findRequiredViewAsType(source, R.id.member_all_count, "field 'mMemberAllCount'", TextView.class);
    target.mMemberRegisterCount = Utils.findRequiredViewAsType(source, R.id.member_register_count, "field 'mMemberRegisterCount'", TextView.class);
    target.mPayedCount = Utils.findRequiredViewAsType(source, R.id.payed_count, "field 'mPayedCount'", TextView.class);
    target.mNotPayCount = Utils.findRequiredViewAsType(source, R.id.not_pay_count, "field 'mNotPayCount'", TextView.class);
    target.mCommissionGet = Utils.findRequiredViewAsType(source, R.id.commission_get, "field 'mCommissionGet'", TextView.class);
    target.mCommissionNot = Utils.findRequiredViewAsType(source, R.id.commission_not, "field 'mCommissionNot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_explain, "field 'mBtnExplain' and method 'onViewClicked'");
    target.mBtnExplain = Utils.castView(view, R.id.btn_explain, "field 'mBtnExplain'", TextView.class);
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mExtendNo = Utils.findRequiredViewAsType(source, R.id.extend_no, "field 'mExtendNo'", TextView.class);
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'mQrCode'", ImageView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onViewClicked'");
    target.mBtnShare = Utils.castView(view, R.id.btn_share, "field 'mBtnShare'", TextView.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitlePc = Utils.findRequiredViewAsType(source, R.id.title_pc, "field 'mTitlePc'", TextView.class);
    target.mUrlPc = Utils.findRequiredViewAsType(source, R.id.url_pc, "field 'mUrlPc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_pc, "field 'mCopyPc' and method 'onViewClicked'");
    target.mCopyPc = Utils.castView(view, R.id.copy_pc, "field 'mCopyPc'", TextView.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleApp = Utils.findRequiredViewAsType(source, R.id.title_app, "field 'mTitleApp'", TextView.class);
    target.mUrlApp = Utils.findRequiredViewAsType(source, R.id.url_app, "field 'mUrlApp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_app, "field 'mCopyApp' and method 'onViewClicked'");
    target.mCopyApp = Utils.castView(view, R.id.copy_app, "field 'mCopyApp'", TextView.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six summary layouts below are clickable but never stored on the activity. They exist
    // only in these private fields, and unbind clears only their listeners.
    view = Utils.findRequiredView(source, R.id.member_all_layout, "method 'onViewClicked'");
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_register_layout, "method 'onViewClicked'");
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_payed_layout, "method 'onViewClicked'");
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_notpay_layout, "method 'onViewClicked'");
    view2131297137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commission_get_layout, "method 'onViewClicked'");
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commission_not_layout, "method 'onViewClicked'");
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field, so the field clearing below can still
    // reach the activity.
    MyExtensionActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field assigned in the constructor, so the activity no longer references
    // the old view tree.
    target.mLeftImageview = null;
    target.mCenterTextview = null;
    target.mMemberAllCount = null;
    target.mMemberRegisterCount = null;
    target.mPayedCount = null;
    target.mNotPayCount = null;
    target.mCommissionGet = null;
    target.mCommissionNot = null;
    target.mBtnExplain = null;
    target.mExtendNo = null;
    target.mQrCode = null;
    target.mTips = null;
    target.mBtnShare = null;
    target.mTitlePc = null;
    target.mUrlPc = null;
    target.mCopyPc = null;
    target.mTitleApp = null;
    target.mUrlApp = null;
    target.mCopyApp = null;

    // Removing each listener drops the anonymous object that captured the activity. The view
    // reference is then released from this binding.
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
  }
}
