/*
 * Connects the layout views of FCodeBuyActivity to its fields and sends clicks on four of them
 * (back image, agreement, buy and give) to its onViewClicked, and unbind reverses this. Views are
 * searched under a root view and cast to each field's type. The clickable ones are kept privately
 * so their listeners can be removed. Construction is meant for the UI thread, and unbind works
 * only once.
 */
package com.dorritra.hujumall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

public class FCodeBuyActivity_ViewBinding implements Unbinder {
  private FCodeBuyActivity target;

  /**
   * Held only for unbind, which detaches each listener and drops the reference.
   */
  private View leftImageviewView;

  private View agreementView;

  private View btnBuyView;

  private View btnGiveView;

  /**
   * Searches the whole window from its decor view, so the layout must already be set as the
   * content view.
   */
  @UiThread
  public FCodeBuyActivity_ViewBinding(FCodeBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a mismatched type makes Butterknife throw with the quoted description, naming
   * the field at bind time.
   */
  @UiThread
  public FCodeBuyActivity_ViewBinding(final FCodeBuyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    leftImageviewView = view;
    // Debounced: a second click before the posted re-enable runnable runs is dropped, so a fast
    // double tap on any of these views reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    target.mServiceName = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'mServiceName'", TextView.class);
    target.mPayWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'mPayWay'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mOldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'mOldPrice'", TextView.class);
    target.mServiceDescribe = Utils.findRequiredViewAsType(source, R.id.service_describe, "field 'mServiceDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agreement, "field 'mAgreement' and method 'onViewClicked'");
    target.mAgreement = Utils.castView(view, R.id.agreement, "field 'mAgreement'", TextView.class);
    agreementView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_give, "field 'mBtnGive' and method 'onViewClicked'");
    target.mBtnGive = Utils.castView(view, R.id.btn_give, "field 'mBtnGive'", TextView.class);
    btnGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WebView is only looked up and cast; it gets no listener here.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
  }

  /**
   * Clearing target first makes a second call fail at the null check. Listeners are removed
   * because each one captures the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    FCodeBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftImageview = null;
    target.mCenterTextview = null;
    target.mServiceName = null;
    target.mPayWay = null;
    target.mPrice = null;
    target.mOldPrice = null;
    target.mServiceDescribe = null;
    target.mAgreement = null;
    target.mBtnBuy = null;
    target.mBtnGive = null;
    target.mWebview = null;

    leftImageviewView.setOnClickListener(null);
    leftImageviewView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    btnGiveView.setOnClickListener(null);
    btnGiveView = null;
  }
}
