/*
 * Binds the widgets of a return-goods detail layout to fields of ReturnGoodsDetailActivity and
 * sends clicks on seven of those widgets to target.onViewClicked. The constructor looks up each
 * view by resource id under a root view, casts it to the field's declared widget type and stores
 * it on the activity. For the seven clickable views it also keeps the raw View in a private field
 * of this binding, so that unbind can detach their listeners after the activity's own fields have
 * been cleared. unbind works once per binding: it nulls the target, clears every activity field it
 * set, then removes the listeners.
 */
package com.dorritra.hujumall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

/**
 * Implements ButterKnife's Unbinder, so the owner gets a single unbind call to release every
 * reference this binding created.
 */
public class ReturnGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; unbind sets it to null, and a null here means the
   * bindings have already been cleared.
   */
  private ReturnGoodsDetailActivity target;

  /**
   * These seven fields mirror the seven views that got a click listener; unbind needs its own
   * handles because it nulls the activity's fields before it removes the listeners.
   */
  private View viewLeftImageview;
  private View viewLogisticsCompanyLayout;
  private View viewBtnConfirm;
  private View viewBtnCancle;
  private View viewBtnExplain;
  private View viewBtnClose;
  private View viewBtnAgain;

  /**
   * Convenience constructor for an activity that binds against its whole window.
   */
  @UiThread
  public ReturnGoodsDetailActivity_ViewBinding(ReturnGoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the window's
    // view tree, including the content set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below is required: if an id is missing under source, or its view cannot be cast to
   * the requested type, ButterKnife throws, and the message carries the field description string
   * passed in. Fields bound before that point stay set on the target, and the later ones are never
   * assigned.
   */
  @UiThread
  public ReturnGoodsDetailActivity_ViewBinding(final ReturnGoodsDetailActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, which needs both its raw View and a typed
    // cast.
    View view;
    // Clickable views are found and cast in two steps: the uncast View is kept for the listener
    // and for the private field, while the cast result goes to the activity field.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    viewLeftImageview = view;
    // DebouncingOnClickListener suppresses clicks that arrive in rapid succession before calling
    // doClick, which guards against double taps firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so one handler on the activity serves all seven
        // clickable views and can tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and cast in
    // one call and keeps no extra reference in this binding.
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreName'", TextView.class);
    target.mLabState = Utils.findRequiredViewAsType(source, R.id.lab_state, "field 'mLabState'", ImageView.class);
    target.mReturnState = Utils.findRequiredViewAsType(source, R.id.return_state, "field 'mReturnState'", TextView.class);
    target.mReturnTips = Utils.findRequiredViewAsType(source, R.id.return_tips, "field 'mReturnTips'", TextView.class);
    target.mServiceNumber = Utils.findRequiredViewAsType(source, R.id.service_number, "field 'mServiceNumber'", TextView.class);
    target.mServiceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'mServiceTime'", TextView.class);
    // The cast checks against the support-library RecyclerView imported above, so the layout must
    // use that widget class for rlv_deal_node and the other rlv_ ids.
    target.mRlvDealNode = Utils.findRequiredViewAsType(source, R.id.rlv_deal_node, "field 'mRlvDealNode'", RecyclerView.class);
    target.mRlvDealProgress = Utils.findRequiredViewAsType(source, R.id.rlv_deal_progress, "field 'mRlvDealProgress'", RecyclerView.class);
    target.mLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.logistics_company, "field 'mLogisticsCompany'", TextView.class);
    // The logistics company row is a LinearLayout that takes clicks itself, so the whole row is
    // the click target, not just the mLogisticsCompany text inside it.
    view = Utils.findRequiredView(source, R.id.logistics_company_layout, "field 'mLogisticsCompanyLayout' and method 'onViewClicked'");
    target.mLogisticsCompanyLayout = Utils.castView(view, R.id.logistics_company_layout, "field 'mLogisticsCompanyLayout'", LinearLayout.class);
    viewLogisticsCompanyLayout = view;
    // Same debounced routing to onViewClicked as the back image; the handler receives this
    // LinearLayout, not the TextView inside it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLogisticsNumber and mFreight are cast to EditText, while their counterparts
    // mLogisticsNumber2 and mFreight2 further down are cast to TextView; the cast type must match
    // the widget declared in the layout, or binding throws.
    target.mLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.logistics_number, "field 'mLogisticsNumber'", EditText.class);
    target.mFreight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'mFreight'", EditText.class);
    target.mRlvUpload = Utils.findRequiredViewAsType(source, R.id.rlv_upload, "field 'mRlvUpload'", RecyclerView.class);
    // The confirm control is bound as a TextView, so a Button in the layout also passes the cast
    // because Button extends TextView.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
    viewBtnConfirm = view;
    // Third clickable view; its listener is removed in unbind through viewBtnConfirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Several LinearLayout containers are bound here and below without listeners.
    target.mSendMerchantLayout = Utils.findRequiredViewAsType(source, R.id.send_merchant_layout, "field 'mSendMerchantLayout'", LinearLayout.class);
    target.mReceiveLayout = Utils.findRequiredViewAsType(source, R.id.receive_layout, "field 'mReceiveLayout'", LinearLayout.class);
    target.mLogisticsCompany2 = Utils.findRequiredViewAsType(source, R.id.logistics_company2, "field 'mLogisticsCompany2'", TextView.class);
    target.mLogisticsNumber2 = Utils.findRequiredViewAsType(source, R.id.logistics_number2, "field 'mLogisticsNumber2'", TextView.class);
    target.mFreight2 = Utils.findRequiredViewAsType(source, R.id.freight2, "field 'mFreight2'", TextView.class);
    target.mRlvVoucher = Utils.findRequiredViewAsType(source, R.id.rlv_voucher, "field 'mRlvVoucher'", RecyclerView.class);
    target.mSendMerchantLayout2 = Utils.findRequiredViewAsType(source, R.id.send_merchant_layout2, "field 'mSendMerchantLayout2'", LinearLayout.class);
    target.mReceiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'mReceiver'", TextView.class);
    target.mReceivePhone = Utils.findRequiredViewAsType(source, R.id.receive_phone, "field 'mReceivePhone'", TextView.class);
    target.mReceiveAddress = Utils.findRequiredViewAsType(source, R.id.receive_address, "field 'mReceiveAddress'", TextView.class);
    target.mAfterSaleType = Utils.findRequiredViewAsType(source, R.id.after_sale_type, "field 'mAfterSaleType'", TextView.class);
    target.mApplyTime = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'mApplyTime'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'mOrderNumber'", TextView.class);
    target.mProductCode = Utils.findRequiredViewAsType(source, R.id.product_code, "field 'mProductCode'", TextView.class);
    target.mProductNumber = Utils.findRequiredViewAsType(source, R.id.product_number, "field 'mProductNumber'", TextView.class);
    target.mReturnWay = Utils.findRequiredViewAsType(source, R.id.return_way, "field 'mReturnWay'", TextView.class);
    target.mApplyReason = Utils.findRequiredViewAsType(source, R.id.apply_reason, "field 'mApplyReason'", TextView.class);
    target.mApplyExplication = Utils.findRequiredViewAsType(source, R.id.apply_explication, "field 'mApplyExplication'", TextView.class);
    target.mRlvVoucher2 = Utils.findRequiredViewAsType(source, R.id.rlv_voucher2, "field 'mRlvVoucher2'", RecyclerView.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'mContact'", TextView.class);
    target.mContactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'mContactPhone'", TextView.class);
    target.mReviewState = Utils.findRequiredViewAsType(source, R.id.review_state, "field 'mReviewState'", TextView.class);
    target.mReviewTime = Utils.findRequiredViewAsType(source, R.id.review_time, "field 'mReviewTime'", TextView.class);
    target.mReviewRemark = Utils.findRequiredViewAsType(source, R.id.review_remark, "field 'mReviewRemark'", TextView.class);
    target.mBackMoneyState = Utils.findRequiredViewAsType(source, R.id.back_money_state, "field 'mBackMoneyState'", TextView.class);
    target.mDealTime = Utils.findRequiredViewAsType(source, R.id.deal_time, "field 'mDealTime'", TextView.class);
    target.mBackMoney = Utils.findRequiredViewAsType(source, R.id.back_money, "field 'mBackMoney'", TextView.class);
    target.mBackFreight = Utils.findRequiredViewAsType(source, R.id.back_freight, "field 'mBackFreight'", TextView.class);
    target.mBackExplanation = Utils.findRequiredViewAsType(source, R.id.back_explanation, "field 'mBackExplanation'", TextView.class);
    target.mProductImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'mProductImg'", ImageView.class);
    target.mLabGift = Utils.findRequiredViewAsType(source, R.id.lab_gift, "field 'mLabGift'", TextView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mProductPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mProductPrice'", TextView.class);
    target.mProductSpecifications = Utils.findRequiredViewAsType(source, R.id.product_specifications, "field 'mProductSpecifications'", TextView.class);
    target.mProductNum = Utils.findRequiredViewAsType(source, R.id.product_num, "field 'mProductNum'", TextView.class);
    // The real_*, integral and total_back_money ids are all bound as plain TextView, so any value
    // shown in them is set as text by the activity, not computed here.
    target.mRealPayMoney = Utils.findRequiredViewAsType(source, R.id.real_pay_money, "field 'mRealPayMoney'", TextView.class);
    target.mRealBackMoney = Utils.findRequiredViewAsType(source, R.id.real_back_money, "field 'mRealBackMoney'", TextView.class);
    target.mRealBackFreight = Utils.findRequiredViewAsType(source, R.id.real_back_freight, "field 'mRealBackFreight'", TextView.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'mIntegral'", TextView.class);
    target.mTotalBackMoney = Utils.findRequiredViewAsType(source, R.id.total_back_money, "field 'mTotalBackMoney'", TextView.class);
    // The cancel, explain, close and again controls follow the same two-step pattern, so all four
    // are TextView fields with debounced listeners and private handles for unbind.
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'mBtnCancle' and method 'onViewClicked'");
    target.mBtnCancle = Utils.castView(view, R.id.btn_cancle, "field 'mBtnCancle'", TextView.class);
    viewBtnCancle = view;
    // Every listener is an anonymous class that captures the final target parameter, so the view
    // keeps the activity reachable until unbind sets its listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_explain, "field 'mBtnExplain' and method 'onViewClicked'");
    target.mBtnExplain = Utils.castView(view, R.id.btn_explain, "field 'mBtnExplain'", TextView.class);
    viewBtnExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", TextView.class);
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_again, "field 'mBtnAgain' and method 'onViewClicked'");
    target.mBtnAgain = Utils.castView(view, R.id.btn_again, "field 'mBtnAgain'", TextView.class);
    viewBtnAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups have no listeners; the order of the lookups matters only in that a
    // failure stops binding at that point.
    target.mReceiveState = Utils.findRequiredViewAsType(source, R.id.receive_state, "field 'mReceiveState'", TextView.class);
    target.mReceiveTime = Utils.findRequiredViewAsType(source, R.id.receive_time, "field 'mReceiveTime'", TextView.class);
    target.mMainShape = Utils.findRequiredViewAsType(source, R.id.main_shape, "field 'mMainShape'", TextView.class);
    target.mSupShape = Utils.findRequiredViewAsType(source, R.id.sup_shape, "field 'mSupShape'", TextView.class);
    target.mGiftShape = Utils.findRequiredViewAsType(source, R.id.gift_shape, "field 'mGiftShape'", TextView.class);
    target.mInvoiceShape = Utils.findRequiredViewAsType(source, R.id.invoice_shape, "field 'mInvoiceShape'", TextView.class);
    target.mReceiveRemark = Utils.findRequiredViewAsType(source, R.id.receive_remark, "field 'mReceiveRemark'", TextView.class);
    target.mReceiveGoodsLayout = Utils.findRequiredViewAsType(source, R.id.receive_goods_layout, "field 'mReceiveGoodsLayout'", LinearLayout.class);
    target.mReturnMoneyLayout = Utils.findRequiredViewAsType(source, R.id.return_money_layout, "field 'mReturnMoneyLayout'", LinearLayout.class);
    target.mMerDealLayout = Utils.findRequiredViewAsType(source, R.id.mer_deal_layout, "field 'mMerDealLayout'", LinearLayout.class);
    target.mBottomBtnLayout = Utils.findRequiredViewAsType(source, R.id.bottom_btn_layout, "field 'mBottomBtnLayout'", LinearLayout.class);
    target.mReturnMoneyLayout2 = Utils.findRequiredViewAsType(source, R.id.return_money_layout2, "field 'mReturnMoneyLayout2'", LinearLayout.class);
    target.mTipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'mTipsLayout'", LinearLayout.class);
    target.mFeedbackName = Utils.findRequiredViewAsType(source, R.id.feedback_name, "field 'mFeedbackName'", TextView.class);
    target.mContactAddressLayout = Utils.findRequiredViewAsType(source, R.id.contact_address_layout, "field 'mContactAddressLayout'", LinearLayout.class);
    target.mContactAddress = Utils.findRequiredViewAsType(source, R.id.contact_address, "field 'mContactAddress'", TextView.class);
    target.mBackMoneyLayout = Utils.findRequiredViewAsType(source, R.id.back_money_layout, "field 'mBackMoneyLayout'", LinearLayout.class);
    target.mBackFreightLayout = Utils.findRequiredViewAsType(source, R.id.back_freight_layout, "field 'mBackFreightLayout'", LinearLayout.class);
    // Last binding; after this point every activity field listed in unbind has been assigned.
    target.mFeedbackDesName = Utils.findRequiredViewAsType(source, R.id.feedback_des_name, "field 'mFeedbackDesName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the rest of the method still has
    // the activity while the binding itself already reads as unbound.
    ReturnGoodsDetailActivity target = this.target;
    // A second unbind call finds target null and throws, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as spent before any of the field resets below
    // run.
    this.target = null;

    // Every view field that the constructor assigned on the activity is reset to null, so the
    // activity no longer references the layout's widgets after unbind; the list must stay in step
    // with the constructor when a binding is added or removed.
    target.mLeftImageview = null;
    target.mCenterTextview = null;
    target.mStoreName = null;
    target.mLabState = null;
    target.mReturnState = null;
    target.mReturnTips = null;
    target.mServiceNumber = null;
    target.mServiceTime = null;
    target.mRlvDealNode = null;
    target.mRlvDealProgress = null;
    target.mLogisticsCompany = null;
    target.mLogisticsCompanyLayout = null;
    target.mLogisticsNumber = null;
    target.mFreight = null;
    target.mRlvUpload = null;
    target.mBtnConfirm = null;
    target.mSendMerchantLayout = null;
    target.mReceiveLayout = null;
    target.mLogisticsCompany2 = null;
    target.mLogisticsNumber2 = null;
    target.mFreight2 = null;
    target.mRlvVoucher = null;
    target.mSendMerchantLayout2 = null;
    target.mReceiver = null;
    target.mReceivePhone = null;
    target.mReceiveAddress = null;
    target.mAfterSaleType = null;
    target.mApplyTime = null;
    target.mOrderNumber = null;
    target.mProductCode = null;
    target.mProductNumber = null;
    target.mReturnWay = null;
    target.mApplyReason = null;
    target.mApplyExplication = null;
    target.mRlvVoucher2 = null;
    target.mContact = null;
    target.mContactPhone = null;
    target.mReviewState = null;
    target.mReviewTime = null;
    target.mReviewRemark = null;
    target.mBackMoneyState = null;
    target.mDealTime = null;
    target.mBackMoney = null;
    target.mBackFreight = null;
    target.mBackExplanation = null;
    target.mProductImg = null;
    target.mLabGift = null;
    target.mProductName = null;
    target.mProductPrice = null;
    target.mProductSpecifications = null;
    target.mProductNum = null;
    target.mRealPayMoney = null;
    target.mRealBackMoney = null;
    target.mRealBackFreight = null;
    target.mIntegral = null;
    target.mTotalBackMoney = null;
    target.mBtnCancle = null;
    target.mBtnExplain = null;
    target.mBtnClose = null;
    target.mBtnAgain = null;
    target.mReceiveState = null;
    target.mReceiveTime = null;
    target.mMainShape = null;
    target.mSupShape = null;
    target.mGiftShape = null;
    target.mInvoiceShape = null;
    target.mReceiveRemark = null;
    target.mReceiveGoodsLayout = null;
    target.mReturnMoneyLayout = null;
    target.mMerDealLayout = null;
    target.mBottomBtnLayout = null;
    target.mReturnMoneyLayout2 = null;
    target.mTipsLayout = null;
    target.mFeedbackName = null;
    target.mContactAddressLayout = null;
    target.mContactAddress = null;
    target.mBackMoneyLayout = null;
    target.mBackFreightLayout = null;
    target.mFeedbackDesName = null;

    // Setting each listener to null breaks the reference from the view to the anonymous listener
    // and, through it, to the activity; the private handle is then dropped as well.
    viewLeftImageview.setOnClickListener(null);
    viewLeftImageview = null;
    // The logistics company row is handled the same way as the back image, through its own saved
    // handle, because target.mLogisticsCompanyLayout was already nulled above.
    viewLogisticsCompanyLayout.setOnClickListener(null);
    viewLogisticsCompanyLayout = null;
    // The confirm control's listener is removed through viewBtnConfirm for the same reason.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    // The cancel, explain, close and again handles are cleared in the same order they were bound;
    // each pair removes the listener and then drops the saved View.
    viewBtnCancle.setOnClickListener(null);
    viewBtnCancle = null;
    viewBtnExplain.setOnClickListener(null);
    viewBtnExplain = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    // Last of the seven saved handles; after this, the binding holds no references to views or to
    // the activity.
    viewBtnAgain.setOnClickListener(null);
    viewBtnAgain = null;
  }
}
