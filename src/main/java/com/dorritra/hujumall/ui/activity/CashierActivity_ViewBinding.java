/*
 * Wires CashierActivity's annotated fields to views found under a source view and routes taps on
 * five of them to onViewClicked. The constructor looks up each view by id, casts it to the field's
 * type and assigns it; the five clickable views are also kept here. unbind reverses this by
 * clearing the activity's fields and detaching those listeners. It can run only once per binding.
 */
package com.dorritra.hujumall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

public class CashierActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private CashierActivity target;

  /**
   * The five clickable views are kept so unbind can remove their listeners; views without click
   * handlers need no such field.
   */
  private View view2131296956;

  private View view2131296483;

  private View view2131297639;

  private View view2131297646;

  private View view2131297644;

  @UiThread
  public CashierActivity_ViewBinding(CashierActivity target) {
    // With no source given, the lookup starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashierActivity_ViewBinding(final CashierActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    // castView fails if the found view is not an ImageView.
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    view2131296956 = view;
    // A debouncing listener drops rapid repeat taps before delegating to onViewClicked with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are found and cast in one call and keep no extra reference here.
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    target.mPayAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'mPayAmount'", TextView.class);
    target.mOrderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'mOrderCode'", TextView.class);
    target.mChkWeixin = Utils.findRequiredViewAsType(source, R.id.chk_weixin, "field 'mChkWeixin'", CheckBox.class);
    target.mChkZhifubao = Utils.findRequiredViewAsType(source, R.id.chk_zhifubao, "field 'mChkZhifubao'", CheckBox.class);
    target.mChkYinlian = Utils.findRequiredViewAsType(source, R.id.chk_yinlian, "field 'mChkYinlian'", CheckBox.class);
    target.mChkJingdong = Utils.findRequiredViewAsType(source, R.id.chk_jingdong, "field 'mChkJingdong'", CheckBox.class);
    target.mChkNonghang = Utils.findRequiredViewAsType(source, R.id.chk_nonghang, "field 'mChkNonghang'", CheckBox.class);
    target.mChkGonghang = Utils.findRequiredViewAsType(source, R.id.chk_gonghang, "field 'mChkGonghang'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", TextView.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_layout, "field 'mWeixinLayout' and method 'onViewClicked'");
    target.mWeixinLayout = Utils.castView(view, R.id.weixin_layout, "field 'mWeixinLayout'", LinearLayout.class);
    view2131297639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifubao_layout, "field 'mZhifubaoLayout' and method 'onViewClicked'");
    target.mZhifubaoLayout = Utils.castView(view, R.id.zhifubao_layout, "field 'mZhifubaoLayout'", LinearLayout.class);
    view2131297646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinlian_layout, "field 'mYinlianLayout' and method 'onViewClicked'");
    target.mYinlianLayout = Utils.castView(view, R.id.yinlian_layout, "field 'mYinlianLayout'", LinearLayout.class);
    view2131297644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashierActivity target = this.target;
    // A second unbind throws rather than clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding views after unbinding.
    target.mLeftImageview = null;
    target.mCenterTextview = null;
    target.mPayAmount = null;
    target.mOrderCode = null;
    target.mChkWeixin = null;
    target.mChkZhifubao = null;
    target.mChkYinlian = null;
    target.mChkJingdong = null;
    target.mChkNonghang = null;
    target.mChkGonghang = null;
    target.mBtnPay = null;
    target.mWeixinLayout = null;
    target.mZhifubaoLayout = null;
    target.mYinlianLayout = null;

    // Each listener captures target, so removing them drops those references from the views.
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131297639.setOnClickListener(null);
    view2131297639 = null;
    view2131297646.setOnClickListener(null);
    view2131297646 = null;
    view2131297644.setOnClickListener(null);
    view2131297644 = null;
  }
}
