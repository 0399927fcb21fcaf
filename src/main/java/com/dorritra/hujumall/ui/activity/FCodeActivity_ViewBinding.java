/*
 * Wires the views of an FCodeActivity layout to the activity's fields and routes clicks on nine of
 * them to its onViewClicked, then undoes all of it in unbind. The constructor looks up each id
 * under a root view and casts it to the field's type. It also keeps a private reference to every
 * clickable view so that unbind can later remove that view's listener. Both constructors are meant
 * for the UI thread, and unbind works only once, after which the activity's bound fields are null.
 */
package com.dorritra.hujumall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.widget.CircleImageView;

public class FCodeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which also marks the binding
   * as cleared.
   */
  private FCodeActivity target;

  /**
   * These clickable views are held only so unbind can detach their listeners; the activity's own
   * fields are cleared separately.
   */
  private View leftImageviewView;

  private View rightTextviewView;

  private View personLayoutView;

  private View btnGiveView;

  private View btnExtensionView;

  private View btnBuyView;

  private View goUseView;

  private View taskLayoutView;

  private View productLayoutView;

  /**
   * Binds against the window's decor view, so every id is searched in the whole activity window.
   * The content view must already be set, or the lookups fail.
   */
  @UiThread
  public FCodeActivity_ViewBinding(FCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up views under source. A missing id, or a view of another type, makes Butterknife throw
   * with the quoted field description in its message, so a layout change surfaces here at bind
   * time.
   */
  @UiThread
  public FCodeActivity_ViewBinding(final FCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found untyped first, so the same View can be cast into the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    leftImageviewView = view;
    // The debouncing listener drops a repeat click until a re-enable runnable posted to the main
    // thread has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view reports to this one handler, which must tell them apart by the
        // passed view's id.
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in one step, and no reference is kept for
    // unbind.
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_textview, "field 'mRightTextview' and method 'onViewClicked'");
    target.mRightTextview = Utils.castView(view, R.id.right_textview, "field 'mRightTextview'", TextView.class);
    rightTextviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", CircleImageView.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.account, "field 'mAccount'", TextView.class);
    target.mFLab = Utils.findRequiredViewAsType(source, R.id.f_lab, "field 'mFLab'", TextView.class);
    target.mFState = Utils.findRequiredViewAsType(source, R.id.f_state, "field 'mFState'", TextView.class);
    target.limitTime = Utils.findRequiredViewAsType(source, R.id.limit_time, "field 'limitTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_layout, "field 'mPersonLayout' and method 'onViewClicked'");
    target.mPersonLayout = Utils.castView(view, R.id.person_layout, "field 'mPersonLayout'", LinearLayout.class);
    personLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_give, "field 'mBtnGive' and method 'onViewClicked'");
    target.mBtnGive = Utils.castView(view, R.id.btn_give, "field 'mBtnGive'", TextView.class);
    btnGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_extension, "field 'mBtnExtension' and method 'onViewClicked'");
    target.mBtnExtension = Utils.castView(view, R.id.btn_extension, "field 'mBtnExtension'", TextView.class);
    btnExtensionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onViewClicked'");
    target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", TextView.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIntegralExtension = Utils.findRequiredViewAsType(source, R.id.integral_extension, "field 'mIntegralExtension'", TextView.class);
    target.mIntegralTask = Utils.findRequiredViewAsType(source, R.id.integral_task, "field 'mIntegralTask'", TextView.class);
    target.mIntegralBuy = Utils.findRequiredViewAsType(source, R.id.integral_buy, "field 'mIntegralBuy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_use, "field 'mGoUse' and method 'onViewClicked'");
    target.mGoUse = Utils.castView(view, R.id.go_use, "field 'mGoUse'", TextView.class);
    goUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlvInterest = Utils.findRequiredViewAsType(source, R.id.rlv_interest, "field 'mRlvInterest'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.task_layout, "field 'mTaskLayout' and method 'onViewClicked'");
    target.mTaskLayout = Utils.castView(view, R.id.task_layout, "field 'mTaskLayout'", LinearLayout.class);
    taskLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlvTask = Utils.findRequiredViewAsType(source, R.id.rlv_task, "field 'mRlvTask'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.product_layout, "field 'mProductLayout' and method 'onViewClicked'");
    target.mProductLayout = Utils.castView(view, R.id.product_layout, "field 'mProductLayout'", LinearLayout.class);
    productLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlvProduct = Utils.findRequiredViewAsType(source, R.id.rlv_product, "field 'mRlvProduct'", RecyclerView.class);
  }

  /**
   * Undoes the binding; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of touching
    // the activity again.
    this.target = null;

    // Nulling the activity's fields lets the views be released even if the activity object is
    // still reachable.
    target.mLeftImageview = null;
    target.mCenterTextview = null;
    target.mRightTextview = null;
    target.mAvatar = null;
    target.mAccount = null;
    target.mFLab = null;
    target.mFState = null;
    target.limitTime = null;
    target.mPersonLayout = null;
    target.mBtnGive = null;
    target.mBtnExtension = null;
    target.mBtnBuy = null;
    target.mIntegralExtension = null;
    target.mIntegralTask = null;
    target.mIntegralBuy = null;
    target.mGoUse = null;
    target.mRlvInterest = null;
    target.mTaskLayout = null;
    target.mRlvTask = null;
    target.mProductLayout = null;
    target.mRlvProduct = null;

    // Each listener captures the activity, so it is removed before the stored view is dropped;
    // otherwise a view that outlives the binding would keep the activity reachable.
    leftImageviewView.setOnClickListener(null);
    leftImageviewView = null;
    rightTextviewView.setOnClickListener(null);
    rightTextviewView = null;
    personLayoutView.setOnClickListener(null);
    personLayoutView = null;
    btnGiveView.setOnClickListener(null);
    btnGiveView = null;
    btnExtensionView.setOnClickListener(null);
    btnExtensionView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    goUseView.setOnClickListener(null);
    goUseView = null;
    taskLayoutView.setOnClickListener(null);
    taskLayoutView = null;
    productLayoutView.setOnClickListener(null);
    productLayoutView = null;
  }
}
