/*
 * Looks up views by id in the order detail layout, stores them in OrderDetailActivity's fields,
 * and sends clicks on thirteen of them to the activity's single onViewClicked(View) handler. The
 * two-argument constructor does every lookup in one pass, so the activity's view fields can be
 * used as soon as it returns. Each clickable view is also kept here as a plain View, because
 * unbind() needs it to detach the listener after the activity's own fields have been cleared.
 * unbind() may run only once: it clears the target reference first, then nulls the activity's
 * fields, then removes listeners.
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

/**
 * Serves as the Unbinder for one bound activity instance and holds that activity until unbind()
 * clears the reference.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats a null here as a second call and
   * rejects it.
   */
  private OrderDetailActivity target;

  /**
   * These thirteen references repeat views already stored on the target, typed only as View;
   * unbind() removes click listeners through them because the target's fields are null by that
   * point.
   */
  private View leftImageviewView;
  private View logisticsLayoutView;
  private View btnCancelView;
  private View btnBuyAgainView;
  private View btnDeleteView;
  private View btnViewInvoiceView;
  private View btnViewEvaluateView;
  private View btnGopayView;
  private View btnConfirmGoodsView;
  private View btnEvaluateView;
  private View pindanActLayoutView;
  private View btnInviteView;
  private View bargainActLayoutView;

  /**
   * Uses the window's decor view as the search root, so any id inside the activity's content can
   * be found; the content view must already be set, or the first required lookup fails with an
   * IllegalStateException.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so lookups can run against any hierarchy that holds these ids; every
   * lookup is required, so one missing id or a view of the wrong class aborts binding with an
   * IllegalStateException whose message includes the quoted field description.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a click listener.
    View view;
    // Clickable views are fetched untyped and cast in a separate step, so the same untyped
    // reference can be saved for unbind() and given the listener.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    leftImageviewView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // only after the main thread has moved on, so a double tap, or a quick tap on a second bound
    // view, reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the tapped view through unchanged; that view is the only thing the shared handler
        // receives to tell the thirteen sources apart.
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and cast in one call
    // and keeps no extra reference here, since they carry no listener to remove.
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    target.mRightTextview = Utils.findRequiredViewAsType(source, R.id.right_textview, "field 'mRightTextview'", TextView.class);
    target.mOrderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'mOrderState'", TextView.class);
    target.mOderStateLayoout = Utils.findRequiredViewAsType(source, R.id.oder_state_layoout, "field 'mOderStateLayoout'", LinearLayout.class);
    target.mLogistics = Utils.findRequiredViewAsType(source, R.id.logistics, "field 'mLogistics'", TextView.class);
    target.mLogisticsTime = Utils.findRequiredViewAsType(source, R.id.logistics_time, "field 'mLogisticsTime'", TextView.class);
    // The logistics row is a LinearLayout, so the whole row, not just its text, acts as the tap
    // target.
    view = Utils.findRequiredView(source, R.id.logistics_layout, "field 'mLogisticsLayout' and method 'onViewClicked'");
    target.mLogisticsLayout = Utils.castView(view, R.id.logistics_layout, "field 'mLogisticsLayout'", LinearLayout.class);
    logisticsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mReceiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'mReceiver'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mAddressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'mAddressDetail'", TextView.class);
    target.mDefaultAddressLayout = Utils.findRequiredViewAsType(source, R.id.default_address_layout, "field 'mDefaultAddressLayout'", LinearLayout.class);
    // The RecyclerView is only located here; nothing in this class sets its adapter or layout
    // manager, and it shows no items until they are set.
    target.mRlvStoreProduct = Utils.findRequiredViewAsType(source, R.id.rlv_store_product, "field 'mRlvStoreProduct'", RecyclerView.class);
    target.mPayWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'mPayWay'", TextView.class);
    target.mPayTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'mPayTime'", TextView.class);
    target.mPayWwayLayout = Utils.findRequiredViewAsType(source, R.id.pay_way_layout, "field 'mPayWwayLayout'", LinearLayout.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'mOrderNumber'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'mCreateTime'", TextView.class);
    target.mCouponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'mCouponLayout'", LinearLayout.class);
    target.mDistributionWay = Utils.findRequiredViewAsType(source, R.id.distribution_way, "field 'mDistributionWay'", TextView.class);
    target.mInvoiceType = Utils.findRequiredViewAsType(source, R.id.invoice_type, "field 'mInvoiceType'", TextView.class);
    target.mInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.invoice_title, "field 'mInvoiceTitle'", TextView.class);
    target.mInvoiceContent = Utils.findRequiredViewAsType(source, R.id.invoice_content, "field 'mInvoiceContent'", TextView.class);
    target.mIdentifyNumber = Utils.findRequiredViewAsType(source, R.id.identify_number, "field 'mIdentifyNumber'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", TextView.class);
    target.mProductTotalNumber = Utils.findRequiredViewAsType(source, R.id.product_total_number, "field 'mProductTotalNumber'", TextView.class);
    target.mProductTotalPrice = Utils.findRequiredViewAsType(source, R.id.product_total_price, "field 'mProductTotalPrice'", TextView.class);
    target.mProductDescendingPrice = Utils.findRequiredViewAsType(source, R.id.product_descending_price, "field 'mProductDescendingPrice'", TextView.class);
    target.mProductCouponPrice = Utils.findRequiredViewAsType(source, R.id.product_coupon_price, "field 'mProductCouponPrice'", TextView.class);
    target.mProductRedbagPrice = Utils.findRequiredViewAsType(source, R.id.product_redbag_price, "field 'mProductRedbagPrice'", TextView.class);
    target.mProductIntegralPrice = Utils.findRequiredViewAsType(source, R.id.product_integral_price, "field 'mProductIntegralPrice'", TextView.class);
    target.mProductFreight = Utils.findRequiredViewAsType(source, R.id.product_freight, "field 'mProductFreight'", TextView.class);
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'mPayMoney'", TextView.class);
    target.mPayLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'mPayLayout'", LinearLayout.class);
    target.mSurplusTime = Utils.findRequiredViewAsType(source, R.id.surplus_time, "field 'mSurplusTime'", TextView.class);
    // Each of the eight action buttons from here on follows the same steps: look up, cast to
    // TextView, save the raw view, attach a debounced listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_again, "field 'mBtnBuyAgain' and method 'onViewClicked'");
    target.mBtnBuyAgain = Utils.castView(view, R.id.btn_buy_again, "field 'mBtnBuyAgain'", TextView.class);
    btnBuyAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onViewClicked'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_invoice, "field 'mBtnViewInvoice' and method 'onViewClicked'");
    target.mBtnViewInvoice = Utils.castView(view, R.id.btn_view_invoice, "field 'mBtnViewInvoice'", TextView.class);
    btnViewInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_evaluate, "field 'mBtnViewEvaluate' and method 'onViewClicked'");
    target.mBtnViewEvaluate = Utils.castView(view, R.id.btn_view_evaluate, "field 'mBtnViewEvaluate'", TextView.class);
    btnViewEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gopay, "field 'mBtnGopay' and method 'onViewClicked'");
    target.mBtnGopay = Utils.castView(view, R.id.btn_gopay, "field 'mBtnGopay'", TextView.class);
    btnGopayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_goods, "field 'mBtnConfirmGoods' and method 'onViewClicked'");
    target.mBtnConfirmGoods = Utils.castView(view, R.id.btn_confirm_goods, "field 'mBtnConfirmGoods'", TextView.class);
    btnConfirmGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_evaluate, "field 'mBtnEvaluate' and method 'onViewClicked'");
    target.mBtnEvaluate = Utils.castView(view, R.id.btn_evaluate, "field 'mBtnEvaluate'", TextView.class);
    btnEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCompanyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'mCompanyAddress'", TextView.class);
    target.mCompanyPhone = Utils.findRequiredViewAsType(source, R.id.company_phone, "field 'mCompanyPhone'", TextView.class);
    target.mCompanyBank = Utils.findRequiredViewAsType(source, R.id.company_bank, "field 'mCompanyBank'", TextView.class);
    target.mCompanyBankNo = Utils.findRequiredViewAsType(source, R.id.company_bank_no, "field 'mCompanyBankNo'", TextView.class);
    target.mCompanyInvoiceLayout = Utils.findRequiredViewAsType(source, R.id.company_invoice_layout, "field 'mCompanyInvoiceLayout'", LinearLayout.class);
    target.mInvoiceLayout = Utils.findRequiredViewAsType(source, R.id.invoice_layout, "field 'mInvoiceLayout'", LinearLayout.class);
    // pindan_act_layout is bound as a LinearLayout and made clickable as a whole, like the
    // logistics row.
    view = Utils.findRequiredView(source, R.id.pindan_act_layout, "field 'mPindanActLayout' and method 'onViewClicked'");
    target.mPindanActLayout = Utils.castView(view, R.id.pindan_act_layout, "field 'mPindanActLayout'", LinearLayout.class);
    pindanActLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two dividers are bound as plain View with no cast, so the layout may use any view
    // class for them.
    target.mInvoiceDivider = Utils.findRequiredView(source, R.id.invoice_divider, "field 'mInvoiceDivider'");
    target.mDividerPayway = Utils.findRequiredView(source, R.id.divider_pay_way, "field 'mDividerPayway'");
    target.mPindanState = Utils.findRequiredViewAsType(source, R.id.pindan_state, "field 'mPindanState'", TextView.class);
    target.mNeedCount = Utils.findRequiredViewAsType(source, R.id.need_count, "field 'mNeedCount'", TextView.class);
    target.mRemainTime = Utils.findRequiredViewAsType(source, R.id.remain_time, "field 'mRemainTime'", TextView.class);
    // Like mRlvStoreProduct, this list is located but not configured here.
    target.mRlvMember = Utils.findRequiredViewAsType(source, R.id.rlv_member, "field 'mRlvMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'mBtnInvite' and method 'onViewClicked'");
    target.mBtnInvite = Utils.castView(view, R.id.btn_invite, "field 'mBtnInvite'", TextView.class);
    btnInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBargainState = Utils.findRequiredViewAsType(source, R.id.bargain_state, "field 'mBargainState'", TextView.class);
    target.mCutState = Utils.findRequiredViewAsType(source, R.id.cut_state, "field 'mCutState'", TextView.class);
    target.mTargetPrice = Utils.findRequiredViewAsType(source, R.id.target_price, "field 'mTargetPrice'", TextView.class);
    target.mSaveMoney = Utils.findRequiredViewAsType(source, R.id.save_money, "field 'mSaveMoney'", TextView.class);
    target.tvViewPindan = Utils.findRequiredViewAsType(source, R.id.tv_view_pindan, "field 'tvViewPindan'", TextView.class);
    // Last binding; a new clickable view needs its own field, a listener set here and a matching
    // removal in unbind(), or the removal step has nothing to act on.
    view = Utils.findRequiredView(source, R.id.bargain_act_layout, "field 'mBargainActLayout' and method 'onViewClicked'");
    target.mBargainActLayout = Utils.castView(view, R.id.bargain_act_layout, "field 'mBargainActLayout'", LinearLayout.class);
    bargainActLayoutView = view;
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
    OrderDetailActivity target = this.target;
    // A second call finds the target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown so a repeat call is rejected even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy, and any use of one
    // of these views after unbinding fails fast with a NullPointerException.
    target.mLeftImageview = null;
    target.mCenterTextview = null;
    target.mRightTextview = null;
    target.mOrderState = null;
    target.mOderStateLayoout = null;
    target.mLogistics = null;
    target.mLogisticsTime = null;
    target.mLogisticsLayout = null;
    target.mReceiver = null;
    target.mPhone = null;
    target.mAddressDetail = null;
    target.mDefaultAddressLayout = null;
    target.mRlvStoreProduct = null;
    target.mPayWay = null;
    target.mPayTime = null;
    target.mPayWwayLayout = null;
    target.mOrderNumber = null;
    target.mCreateTime = null;
    target.mCouponLayout = null;
    target.mDistributionWay = null;
    target.mInvoiceType = null;
    target.mInvoiceTitle = null;
    target.mInvoiceContent = null;
    target.mIdentifyNumber = null;
    target.mRemark = null;
    target.mProductTotalNumber = null;
    target.mProductTotalPrice = null;
    target.mProductDescendingPrice = null;
    target.mProductCouponPrice = null;
    target.mProductRedbagPrice = null;
    target.mProductIntegralPrice = null;
    target.mProductFreight = null;
    target.mPayMoney = null;
    target.mPayLayout = null;
    target.mSurplusTime = null;
    target.mBtnCancel = null;
    target.mBtnBuyAgain = null;
    target.mBtnDelete = null;
    target.mBtnViewInvoice = null;
    target.mBtnViewEvaluate = null;
    target.mBtnGopay = null;
    target.mBtnConfirmGoods = null;
    target.mBtnEvaluate = null;
    target.mCompanyAddress = null;
    target.mCompanyPhone = null;
    target.mCompanyBank = null;
    target.mCompanyBankNo = null;
    target.mCompanyInvoiceLayout = null;
    target.mInvoiceLayout = null;
    target.mPindanActLayout = null;
    target.mInvoiceDivider = null;
    target.mDividerPayway = null;
    target.mPindanState = null;
    target.mNeedCount = null;
    target.mRemainTime = null;
    target.mRlvMember = null;
    target.mBtnInvite = null;
    target.mBargainState = null;
    target.mCutState = null;
    target.mTargetPrice = null;
    target.mSaveMoney = null;
    target.tvViewPindan = null;
    target.mBargainActLayout = null;

    // Listeners are removed through the saved references because the target fields were nulled
    // above; each anonymous listener captures the activity, so a listener left attached would keep
    // the activity reachable from its view.
    leftImageviewView.setOnClickListener(null);
    leftImageviewView = null;
    logisticsLayoutView.setOnClickListener(null);
    logisticsLayoutView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnBuyAgainView.setOnClickListener(null);
    btnBuyAgainView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnViewInvoiceView.setOnClickListener(null);
    btnViewInvoiceView = null;
    btnViewEvaluateView.setOnClickListener(null);
    btnViewEvaluateView = null;
    btnGopayView.setOnClickListener(null);
    btnGopayView = null;
    btnConfirmGoodsView.setOnClickListener(null);
    btnConfirmGoodsView = null;
    btnEvaluateView.setOnClickListener(null);
    btnEvaluateView = null;
    pindanActLayoutView.setOnClickListener(null);
    pindanActLayoutView = null;
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
    // Final teardown step; every field cleared in this block must have been assigned in the
    // constructor, or the setOnClickListener call on it throws a NullPointerException.
    bargainActLayoutView.setOnClickListener(null);
    bargainActLayoutView = null;
  }
}
