/*
 * Connects the views of ThirdLoginBindActivity's layout to the activity's fields, and sends clicks
 * on seven of them to its single onViewClicked(View). The constructor looks up each view by id
 * under a source root and casts it to the field's type before storing it on the target. For each
 * clickable view it also keeps its own reference, so that unbind can detach the listener later.
 * unbind then clears every field and listener, and a second call to unbind throws. Clicks pass
 * through ButterKnife's DebouncingOnClickListener, which suppresses repeated clicks that arrive in
 * quick succession.
 */
package com.dorritra.hujumall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.widget.NoEmojiEditText;

public class ThirdLoginBindActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null means the bindings are already cleared.
   */
  private ThirdLoginBindActivity target;

  /**
   * Each view field like this one keeps a clickable view so unbind can remove its listener after
   * the target's own field has been nulled.
   */
  private View view2131296956;

  private View view2131296680;

  private View view2131296809;

  private View view2131296338;

  private View view2131296438;

  private View view2131296426;

  private View view2131296463;

  @UiThread
  public ThirdLoginBindActivity_ViewBinding(ThirdLoginBindActivity target) {
    // Uses the window's decor view as the root, so the whole window is searched; the content view
    // must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdLoginBindActivity_ViewBinding(final ThirdLoginBindActivity target, View source) {
    // Stores the target first so unbind has something to clear even though every lookup below can
    // throw.
    this.target = target;

    View view;
    // Throws if the id is absent from the layout, and the quoted text names the field and method
    // in the error; castView throws in the same way if the view is of another type.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    view2131296956 = view;
    // Passes the clicked view on so the one onViewClicked can tell the seven clickable views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler need no stored copy, so the lookup and cast are done in one
    // call.
    target.mLeftTextview = Utils.findRequiredViewAsType(source, R.id.left_textview, "field 'mLeftTextview'", TextView.class);
    target.mCenterImageview = Utils.findRequiredViewAsType(source, R.id.center_imageview, "field 'mCenterImageview'", ImageView.class);
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    target.mRightImageview = Utils.findRequiredViewAsType(source, R.id.right_imageview, "field 'mRightImageview'", ImageView.class);
    target.mRightTextview = Utils.findRequiredViewAsType(source, R.id.right_textview, "field 'mRightTextview'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
    // The view must be a NoEmojiEditText, not just an EditText, or the cast fails.
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", NoEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMessageCode = Utils.findRequiredViewAsType(source, R.id.message_code, "field 'mMessageCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", NoEmojiEditText.class);
    target.mHideChk = Utils.findRequiredViewAsType(source, R.id.hide_chk, "field 'mHideChk'", CheckBox.class);
    target.mChkAgreement = Utils.findRequiredViewAsType(source, R.id.chk_agreement, "field 'mChkAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agreement, "field 'mAgreement' and method 'onViewClicked'");
    target.mAgreement = Utils.castView(view, R.id.agreement, "field 'mAgreement'", TextView.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAgreementLayout = Utils.findRequiredViewAsType(source, R.id.agreement_layout, "field 'mAgreementLayout'", LinearLayout.class);
    target.messageCodeLayout = Utils.findRequiredViewAsType(source, R.id.message_code_layout, "field 'messageCodeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'onViewClicked'");
    target.mBtnBind = Utils.castView(view, R.id.btn_bind, "field 'mBtnBind'", Button.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id and the field are spelled bnt_switch and mBntSwitch, and they must match the layout
    // and the activity exactly.
    view = Utils.findRequiredView(source, R.id.bnt_switch, "field 'mBntSwitch' and method 'onViewClicked'");
    target.mBntSwitch = Utils.castView(view, R.id.bnt_switch, "field 'mBntSwitch'", TextView.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_find, "field 'mBtnFind' and method 'onViewClicked'");
    target.mBtnFind = Utils.castView(view, R.id.btn_find, "field 'mBtnFind'", TextView.class);
    view2131296463 = view;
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
    // Copies the target to a local and nulls the field, so the next call can detect that cleanup
    // has already run.
    ThirdLoginBindActivity target = this.target;
    // Calling unbind twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views so they are not kept alive through the activity
    // after teardown.
    target.mLeftImageview = null;
    target.mLeftTextview = null;
    target.mCenterImageview = null;
    target.mCenterTextview = null;
    target.mRightImageview = null;
    target.mRightTextview = null;
    target.mTips = null;
    target.mEtUsername = null;
    target.mDelete = null;
    target.mMessageCode = null;
    target.mGetCode = null;
    target.mEtPassword = null;
    target.mHideChk = null;
    target.mChkAgreement = null;
    target.mAgreement = null;
    target.mAgreementLayout = null;
    target.messageCodeLayout = null;
    target.mBtnBind = null;
    target.mBntSwitch = null;
    target.mBtnFind = null;

    // Removes each listener, because the anonymous listener captured the target; the stored views
    // are needed here since the target's fields are already null.
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
  }
}
