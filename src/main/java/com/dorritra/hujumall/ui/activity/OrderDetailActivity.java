/*
 * Shows the full detail of one order, looked up by the "ordm_id" intent extra. It fetches the
 * order and the cancel-reason list, and setData binds the order into the views. setData also picks
 * which action buttons show from the order status, the refund status and the order type, and
 * starts countdown timers when needed. Each action button calls the API and then either re-fetches
 * the order so setData runs again, finishes the screen, or opens another screen. The click
 * handlers read mOrderMerBeen, which getOrderDetail fills, so they work only after the first
 * successful load.
 */
package com.dorritra.hujumall.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.DictionaryData;
import com.dorritra.hujumall.data.been.OrderInfo;
import com.dorritra.hujumall.data.been.OrderMerBeen;
import com.dorritra.hujumall.data.been.OrderProgressBean;
import com.dorritra.hujumall.data.been.OrderSubBeen;
import com.dorritra.hujumall.data.been.PindanMember;
import com.dorritra.hujumall.data.been.ReceivingAddress;
import com.dorritra.hujumall.data.param.CommodityParam;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.DialogCancelOrderAdapter;
import com.dorritra.hujumall.ui.adapter.OrderDetailProductAdapter;
import com.dorritra.hujumall.ui.adapter.PindanMemberAdapter;
import com.dorritra.hujumall.utils.CommonUtil;
import com.dorritra.hujumall.utils.DialogManager;
import com.dorritra.hujumall.utils.SystemUtil;
import com.dorritra.hujumall.utils.TimeUtil;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.dorritra.hujumall.widget.GridDivider;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.simple.eventbus.EventBus;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.right_textview)
    TextView mRightTextview;
    @BindView(R.id.oder_state_layoout)
    LinearLayout mOderStateLayoout;
    @BindView(R.id.surplus_time)
    TextView mSurplusTime;
    @BindView(R.id.order_state)
    TextView mOrderState;
    @BindView(R.id.logistics)
    TextView mLogistics;
    @BindView(R.id.logistics_time)
    TextView mLogisticsTime;
    @BindView(R.id.logistics_layout)
    LinearLayout mLogisticsLayout;
    @BindView(R.id.receiver)
    TextView mReceiver;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.address_detail)
    TextView mAddressDetail;
    @BindView(R.id.default_address_layout)
    LinearLayout mDefaultAddressLayout;
    @BindView(R.id.rlv_member)
    RecyclerView mRlvMember;
    @BindView(R.id.rlv_store_product)
    RecyclerView mRlvStoreProduct;
    @BindView(R.id.coupon_layout)
    LinearLayout mCouponLayout;
    @BindView(R.id.pindan_state)
    TextView mPindanState;
    @BindView(R.id.bargain_state)
    TextView mBargainState;
    @BindView(R.id.cut_state)
    TextView mCutState;
    @BindView(R.id.order_number)
    TextView mOrderNumber;
    @BindView(R.id.create_time)
    TextView mCreateTime;
    @BindView(R.id.pay_way)
    TextView mPayWay;
    @BindView(R.id.pay_time)
    TextView mPayTime;
    @BindView(R.id.distribution_way)
    TextView mDistributionWay;
    @BindView(R.id.invoice_type)
    TextView mInvoiceType;
    @BindView(R.id.invoice_title)
    TextView mInvoiceTitle;
    @BindView(R.id.invoice_content)
    TextView mInvoiceContent;
    @BindView(R.id.identify_number)
    TextView mIdentifyNumber;
    @BindView(R.id.remark)
    TextView mRemark;
    @BindView(R.id.product_total_number)
    TextView mProductTotalNumber;
    @BindView(R.id.product_total_price)
    TextView mProductTotalPrice;
    @BindView(R.id.product_descending_price)
    TextView mProductDescendingPrice;
    @BindView(R.id.product_coupon_price)
    TextView mProductCouponPrice;
    @BindView(R.id.product_redbag_price)
    TextView mProductRedbagPrice;
    @BindView(R.id.product_integral_price)
    TextView mProductIntegralPrice;
    @BindView(R.id.product_freight)
    TextView mProductFreight;
    @BindView(R.id.pay_money)
    TextView mPayMoney;
    @BindView(R.id.company_invoice_layout)
    LinearLayout mCompanyInvoiceLayout;
    @BindView(R.id.btn_view_invoice)
    TextView mBtnViewInvoice;
    @BindView(R.id.btn_view_evaluate)
    TextView mBtnViewEvaluate;
    @BindView(R.id.target_price)
    TextView mTargetPrice;
    @BindView(R.id.need_count)
    TextView mNeedCount;
    @BindView(R.id.bargain_act_layout)
    LinearLayout mBargainActLayout;
    @BindView(R.id.pindan_act_layout)
    LinearLayout mPindanActLayout;
    @BindView(R.id.invoice_layout)
    LinearLayout mInvoiceLayout;
    @BindView(R.id.save_money)
    TextView mSaveMoney;
    @BindView(R.id.btn_gopay)
    TextView mBtnGopay;
    @BindView(R.id.btn_buy_again)
    TextView mBtnBuyAgain;
    @BindView(R.id.btn_cancel)
    TextView mBtnCancel;
    @BindView(R.id.btn_delete)
    TextView mBtnDelete;
    @BindView(R.id.btn_confirm_goods)
    TextView mBtnConfirmGoods;
    @BindView(R.id.company_address)
    TextView mCompanyAddress;
    @BindView(R.id.company_phone)
    TextView mCompanyPhone;
    @BindView(R.id.company_bank)
    TextView mCompanyBank;
    @BindView(R.id.company_bank_no)
    TextView mCompanyBankNo;
    @BindView(R.id.pay_layout)
    LinearLayout mPayLayout;
    @BindView(R.id.invoice_divider)
    View mInvoiceDivider;
    @BindView(R.id.btn_evaluate)
    TextView mBtnEvaluate;
    @BindView(R.id.pay_way_layout)
    LinearLayout mPayWwayLayout;
    @BindView(R.id.divider_pay_way)
    View mDividerPayway;
    @BindView(R.id.btn_invite)
    TextView mBtnInvite;
    @BindView(R.id.remain_time)
    TextView mRemainTime;
    /**
     * Adapter for the product list. The store header view is attached to it, and setData gives it
     * new rows on each bind.
     */
    private OrderDetailProductAdapter mOrderDetailProductAdapter;
    /**
     * Set from the intent in initOperation and again in onNewIntent. Cancel, delete, pay, confirm
     * and evaluate all send this id, not a field of mOrderMerBeen.
     */
    private String mOrderId = "";
    /**
     * Stays null until getOrderDetail succeeds. It is then replaced on every re-fetch, and the
     * click handlers and share code read it directly.
     */
    private OrderMerBeen mOrderMerBeen;
    /**
     * Replaced by the order's own sku list in setData rather than filled in place. The adapter is
     * handed the new list through setNewData.
     */
    private List<OrderSubBeen> mOrderSubBeenList = new ArrayList<>();
    /**
     * Filled from the order in setData. The header's contact button checks it for empty before
     * dialling.
     */
    private String merPhone = "";
    private DialogCancelOrderAdapter cancelOrderAdapter;
    /**
     * Name of the reason last tapped in the cancel dialog. It stays null if none was tapped, is
     * sent as is to cancleOrder, and is reset to empty after a successful cancel.
     */
    private String mReason;
    /**
     * Replaced as a whole by getCancleReason. showCancelDialog builds a new adapter from it each
     * time it opens, so the dialog shows whatever list has arrived by then.
     */
    private List<DictionaryData> reasonList = new ArrayList<>();
    /**
     * Payment countdown for status 1. setData cancels it before each re-bind, and onDestroy
     * cancels it too.
     */
    private MyCount countTime;
    TextView storeName;
    /**
     * Store header row above the products. It holds the store name and a contact button, and is
     * inflated once in initOperation.
     */
    private View header;
    /**
     * Reused backing list for the member grid. setData clears and refills it on each bind, so
     * re-fetches do not stack up members.
     */
    private List<PindanMember> mMemberList = new ArrayList<>();
    @BindView(R.id.tv_view_pindan)
    TextView tvViewPindan;
    private PindanMemberAdapter mPindanMemberAdapter;
    /**
     * Countdown to the pindan end time. Like countTime, it is cancelled before each re-bind and on
     * destroy, so two timers never write the same views.
     */
    private MyCount2 mMyCount2;
    private RxPermissions rxPermissions;
    @Override
    protected void initOperation() {
        mCenterTextview.setText("订单详情");
        // The extra key must match the one written by startOrderDetailActivity.
        mOrderId = getIntent().getStringExtra("ordm_id");
        rxPermissions = new RxPermissions(this);
        // Inflating against the list's parent with attach set to false gives the header the right
        // layout params. The adapter attaches it later through addHeaderView.
        header = LayoutInflater.from(this).inflate(R.layout.activity_whole_order_store, (ViewGroup) mRlvStoreProduct.getParent(), false);
        // The store layout is shared with another screen. Its checkbox area is hidden here because
        // nothing on this screen can be selected.
        header.findViewById(R.id.chk_store_layout).setVisibility(View.GONE);
        storeName = header.findViewById(R.id.store_name);
        storeName.setPadding(SystemUtil.dp2px(15),0,0,0);
        storeName.setOnClickListener(v -> {
            // The link is built from the merchant code of the loaded order. Tapping the store name
            // before the first load has nothing to read.
            String url="https://m.shop.example/shop-"+mOrderMerBeen.getMer_code_id();
            ActWebviewActivity.startActWebviewActivity(this,url);
        });
        // In this header the view with the order_state id is reused as the contact-merchant
        // button, so its text and click handler are replaced here.
        TextView callPhone = header.findViewById(R.id.order_state);
        callPhone.setText("联系商家");
        callPhone.setOnClickListener(v -> {
            // merPhone is empty before the first bind or when the order carries no service number.
            // In that case a message is shown instead of dialling.
            if (TextUtils.isEmpty(merPhone)) {
                showMsg("暂时无法获取到商家号码！");
            } else {
                CommonUtil.call(OrderDetailActivity.this, merPhone);
            }
        });


        // The grid has five columns. setData pads the member list with placeholders up to the
        // share count, so the cells fill the rows.
        mRlvMember.setLayoutManager(new GridLayoutManager(this,5));
        GridDivider gridDivider = new GridDivider(20, Color.WHITE,1);
        mRlvMember.addItemDecoration(gridDivider);
        mRlvMember.setNestedScrollingEnabled(false);
        mPindanMemberAdapter = new PindanMemberAdapter(mMemberList);
        mRlvMember.setAdapter(mPindanMemberAdapter);
        mRlvStoreProduct.setLayoutManager(new LinearLayoutManager(this));
        mRlvStoreProduct.setHasFixedSize(true);
        mRlvStoreProduct.setNestedScrollingEnabled(false);
        mOrderDetailProductAdapter = new OrderDetailProductAdapter(mOrderSubBeenList);
        mRlvStoreProduct.setAdapter(mOrderDetailProductAdapter);
        // The header goes in after the adapter is set. It renders as the first row, above every
        // product.
        mOrderDetailProductAdapter.addHeaderView(header);

        // Both requests run at the same time and do not depend on each other. The reasons are only
        // needed once the cancel dialog opens.
        getCancleReason();
        getOrderDetail(mOrderId);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_order_detail;
    }

    /**
     * Puts the order id under the same "ordm_id" key that initOperation and onNewIntent read back.
     */
    public static void startOrderDetailActivity(Context mContext, String ordm_id) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("ordm_id", ordm_id);
        mContext.startActivity(intent);
    }


    /**
     * Runs when an existing instance is brought back with a new intent. setIntent must come first,
     * or getIntent would still return the old order id. Both requests are then repeated for the
     * new order.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("tag","onNewINtent执行了");
        setIntent(intent);
        mOrderId = getIntent().getStringExtra("ordm_id");
        getCancleReason();
        getOrderDetail(mOrderId);
    }
    /**
     * One handler for every action view. Some cases read mOrderMerBeen, or its share log, so they
     * need a loaded order and, for the pindan or bargain cases, a share log.
     */
    @OnClick({R.id.left_imageview, R.id.btn_cancel, R.id.btn_delete, R.id.btn_buy_again, R.id.btn_gopay, R.id.btn_view_invoice, R.id.btn_view_evaluate,R.id.btn_confirm_goods,R.id.btn_evaluate,R.id.logistics_layout,R.id.bargain_act_layout,R.id.pindan_act_layout, R.id.btn_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                this.finish();
                break;
            case R.id.pindan_act_layout:
                PindanDetailActivity.start(this,mOrderMerBeen.getShareLog().getLog_sha_id(),mOrderMerBeen.getShareLog().getLog_id());
                break;
            case R.id.bargain_act_layout:
                // Opens the bargain detail with the share and log ids of this order plus a fixed
                // "1" argument.
                BargainDetail2Activity.start(this, mOrderMerBeen.getShareLog().getLog_sha_id(), mOrderMerBeen.getShareLog().getLog_id(),"1");
                break;
            case R.id.logistics_layout:
                LogisticsDetailActivity.startLogisticsDetailActivity(this,mOrderMerBeen.getOrderLogList());
                break;
            case R.id.btn_cancel:
                showCancelDialog(mOrderId);
                break;

            case R.id.btn_delete:
                // The delete request is sent only from the dialog's positive button. The dialog is
                // dismissed right after the request starts.
                DialogManager.deleteOrderDialog(this, (dialog, which) -> {
                    deleteOrder(mOrderId);
                    dialog.dismiss();
                }).show();
                break;

            case R.id.btn_buy_again:
                buyNow(mOrderMerBeen);
                break;

            case R.id.btn_gopay:
                goPay(mOrderId);
                break;

            case R.id.btn_view_invoice:
                break;

            case R.id.btn_view_evaluate:
                ViewEvaluation2Activity.startViewEvaluation2Activity(this, mOrderId);
                break;

            case R.id.btn_confirm_goods:
                confirmOr(mOrderId);
                break;

            case R.id.btn_evaluate:
                ViewEvaluation2Activity.startViewEvaluation2Activity(this, mOrderId);
                break;
            case R.id.btn_invite:
                showShare(mOrderMerBeen);
                break;
        }
    }


    /**
     * Asks for confirmation first. Only the dialog's positive button calls comfirmGoods.
     */
    public void confirmOr(String ordm_ids) {
        DialogManager.cconfirmReceiveGoodsDialog(this, (dialog, which) -> {
            comfirmGoods(ordm_ids);
            dialog.dismiss();
        }).show();
    }

    public void getOrderDetail(String orderId) {
        // The request runs on the io scheduler and its result is handled on the main thread. The
        // progress dialog is shown on subscribe and hidden in doFinally, which also runs on error.
        // The lifecycle binding disposes the stream on DESTROY, so no callback touches views after
        // that.
        HttpHelper.instance().mApi.getOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progressDialog.show())
                .doFinally(() -> progressDialog.dismiss())
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // Stored before setData runs, because setData reads the mOrderMerBeen
                        // field in several branches instead of its parameter.
                        mOrderMerBeen = response.getData();
                        setData(mOrderMerBeen);
                    } else {
                        showMsg(response.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showMsg(getString(R.string.connection_failure));
                });
    }

    @SuppressLint("DefaultLocale")
    public void setData(OrderMerBeen orderMerBeen) {
        // A successful response with no data leaves every view as it was.
        if (orderMerBeen == null)
            return;
        // Runs on every bind, including re-fetches after cancel or confirm. Without it, an old
        // timer would keep overwriting the countdown text.
        if (countTime != null) {
            countTime.cancel();
        }
        if (mMyCount2 != null) {
            mMyCount2.cancel();
        }
        // Default state text from the server. Several branches below overwrite it.
        mOrderState.setText(orderMerBeen.getOrdm_statusname());
        //切换订单状态
        switch (orderMerBeen.getOrdm_status()) {
            // Status 1 is awaiting payment. The pay-way rows are hidden, and the countdown decides
            // whether paying is still offered.
            case 1://待支付
                mPayWwayLayout.setVisibility(View.GONE);
                mDividerPayway.setVisibility(View.GONE);
                mSurplusTime.setVisibility(View.VISIBLE);
                long remainingTime = TimeUtil.getRemainingTime(orderMerBeen.getOrdm_created_at());
                // A negative remaining time means the payment window has already closed. The
                // timeout text is shown and the pay button is hidden, with no timer started.
                if(remainingTime<0){
                    mOrderState.setText("支付超时");
                    mBtnGopay.setVisibility(View.GONE);
                }else {
                    mBtnGopay.setVisibility(View.VISIBLE);
                    // Ticks every second for the remaining milliseconds. onFinish hides the pay
                    // button when the window closes.
                    countTime = new MyCount(remainingTime, 1000);
                    countTime.start();
                }
                mBtnCancel.setVisibility(View.VISIBLE);
                mBtnBuyAgain.setVisibility(View.GONE);
                mBtnDelete.setVisibility(View.GONE);
                mBtnViewInvoice.setVisibility(View.GONE);
                mBtnViewEvaluate.setVisibility(View.GONE);
                mBtnConfirmGoods.setVisibility(View.GONE);
                mBtnEvaluate.setVisibility(View.GONE);
                break;
            case 2:
                // Only when the refund status is 1 is the cancel button shown, and only then are
                // the pindan states examined. Any other refund status shows the server's status
                // name and hides cancel.
                if (mOrderMerBeen.getOrdm_status_refund() == 1) {
                    if ("3".equals(mOrderMerBeen.getOrdm_order_type())) {
                        //判断拼单状态
                        if(mOrderMerBeen.getShareLog()!=null && "1".equals(mOrderMerBeen.getShareLog().getLog_status())){
                            mBtnInvite.setVisibility(View.VISIBLE);
                            mOrderState.setText("付款成功");
                            tvViewPindan.setText("");
                            mRemainTime.setVisibility(View.VISIBLE);
                            mNeedCount.setVisibility(View.VISIBLE);
                        }else  if(mOrderMerBeen.getShareLog()!=null && "2".equals(mOrderMerBeen.getShareLog().getLog_status())){
                            tvViewPindan.setText("查看详情");
                            mBtnInvite.setVisibility(View.GONE);
                            mOrderState.setText("拼单成功，待出库");
                            mRemainTime.setVisibility(View.GONE);
                            mNeedCount.setVisibility(View.GONE);
                        }else {
                            tvViewPindan.setText("查看详情");
                            mBtnInvite.setVisibility(View.GONE);
                            mOrderState.setText("拼单失败");
                            mRemainTime.setVisibility(View.GONE);
                            mNeedCount.setVisibility(View.GONE);
                        }
                    } else if ("4".equals(mOrderMerBeen.getOrdm_order_type())) {
                        mBtnInvite.setVisibility(View.GONE);
                    } else {
                        mBtnInvite.setVisibility(View.GONE);
                    }

                    mBtnCancel.setVisibility(View.VISIBLE);
                } else {
                    mOrderState.setText(orderMerBeen.getOrdm_statusname());
                    mBtnCancel.setVisibility(View.GONE);
                }
                mPayWwayLayout.setVisibility(View.VISIBLE);
                mDividerPayway.setVisibility(View.VISIBLE);
                mBtnBuyAgain.setVisibility(View.GONE);
                mBtnDelete.setVisibility(View.GONE);
                mBtnViewInvoice.setVisibility(View.GONE);
                mBtnViewEvaluate.setVisibility(View.GONE);
                mBtnGopay.setVisibility(View.GONE);
                mBtnConfirmGoods.setVisibility(View.GONE);
                mBtnEvaluate.setVisibility(View.GONE);

                break;

            // Statuses 3 and 4 share one layout: pay-way visible, only cancel offered.
            case 3:
            case 4:
                mPayWwayLayout.setVisibility(View.VISIBLE);
                mDividerPayway.setVisibility(View.VISIBLE);
                mBtnCancel.setVisibility(View.VISIBLE);
                mBtnBuyAgain.setVisibility(View.GONE);
                mBtnDelete.setVisibility(View.GONE);
                mBtnViewInvoice.setVisibility(View.GONE);
                mBtnViewEvaluate.setVisibility(View.GONE);
                mBtnGopay.setVisibility(View.GONE);
                mBtnConfirmGoods.setVisibility(View.GONE);
                mBtnEvaluate.setVisibility(View.GONE);
                mBtnInvite.setVisibility(View.GONE);
                break;

            // Status 5 offers buy-again and confirm-receipt.
            case 5:
                mPayWwayLayout.setVisibility(View.VISIBLE);
                mDividerPayway.setVisibility(View.VISIBLE);
                mBtnCancel.setVisibility(View.GONE);
                mBtnBuyAgain.setVisibility(View.VISIBLE);
                mBtnDelete.setVisibility(View.GONE);
                mBtnViewInvoice.setVisibility(View.GONE);
                mBtnViewEvaluate.setVisibility(View.GONE);
                mBtnGopay.setVisibility(View.GONE);
                mBtnConfirmGoods.setVisibility(View.VISIBLE);
                mBtnEvaluate.setVisibility(View.GONE);
                mBtnInvite.setVisibility(View.GONE);
                break;
            // Status 6 leaves the pay-way rows as they were last set. The evaluate buttons depend
            // on the evaluation flag.
            case 6:
                mBtnCancel.setVisibility(View.GONE);
                mBtnBuyAgain.setVisibility(View.VISIBLE);
                mBtnDelete.setVisibility(View.VISIBLE);
                mBtnViewInvoice.setVisibility(View.GONE);
                mBtnGopay.setVisibility(View.GONE);
                mBtnConfirmGoods.setVisibility(View.GONE);
                mBtnInvite.setVisibility(View.GONE);
                // Exactly one of the two evaluate buttons shows. View-evaluation shows when the
                // flag is 1, and write-evaluation shows otherwise.
                if (orderMerBeen.getOrdm_is_evaluate() == 1) {//已评价1 未评价0
                    mBtnViewEvaluate.setVisibility(View.VISIBLE);
                    mBtnEvaluate.setVisibility(View.GONE);
                } else {
                    mBtnViewEvaluate.setVisibility(View.GONE);
                    mBtnEvaluate.setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                mPayWwayLayout.setVisibility(View.VISIBLE);
                mDividerPayway.setVisibility(View.VISIBLE);
                mBtnCancel.setVisibility(View.GONE);
                mBtnBuyAgain.setVisibility(View.VISIBLE);
                mBtnViewInvoice.setVisibility(View.GONE);
                mBtnViewEvaluate.setVisibility(View.GONE);
                mBtnGopay.setVisibility(View.GONE);
                mBtnConfirmGoods.setVisibility(View.GONE);
                mBtnEvaluate.setVisibility(View.GONE);
                mSurplusTime.setVisibility(View.GONE);
                mBtnInvite.setVisibility(View.GONE);
                // Refund statuses 2, 3 and 5 hide delete. Every other refund value shows it.
                if ((orderMerBeen.getOrdm_status_refund() == 2) || (orderMerBeen.getOrdm_status_refund() == 3) ||  (orderMerBeen.getOrdm_status_refund() == 5)) {
                    mBtnDelete.setVisibility(View.GONE);
                }else {
                    mBtnDelete.setVisibility(View.VISIBLE);
                }
                break;
        }

        // 快递信息
        List<OrderProgressBean> progressList = orderMerBeen.getOrderLogList();
        // Only the first entry of the log list is shown in the summary row. The whole list is
        // passed on when the row is tapped.
        if (progressList.size() > 0) {
            mLogisticsLayout.setVisibility(View.VISIBLE);
            mLogistics.setText(progressList.get(0).getLog_content());
            mLogisticsTime.setText(progressList.get(0).getLog_time());
        } else {
            mLogisticsLayout.setVisibility(View.GONE);
        }
        // 收货地址信息
        ReceivingAddress receiveAddress = orderMerBeen.getcUserAddress();
        mReceiver.setText(String.format("收货人：%s", receiveAddress.getAdr_recevice_name()));
        mPhone.setText(receiveAddress.getAdr_recevice_phone());
        // Slashes in the area name are removed before the street part is appended. For example,
        // "A/B/C" becomes "ABC".
        String address = receiveAddress.getAdr_area_name().replaceAll("/", "");
        mAddressDetail.setText(String.format("收货地址：%s%s", address, receiveAddress.getAdr_desc()));
        // 商品信息
        mOrderSubBeenList = orderMerBeen.getOrderSkuList();
        // Hands the adapter the order's own list. The header added in initOperation stays above
        // the new rows.
        mOrderDetailProductAdapter.setNewData(mOrderSubBeenList);
        // 订单信息
        storeName.setText(orderMerBeen.getMer_store_name());
        merPhone = orderMerBeen.getMer_service_call();
        mOrderNumber.setText(String.format("订单编号：%s", orderMerBeen.getOrdm_code()));
        mCreateTime.setText(String.format("下单时间：%s", orderMerBeen.getOrdm_created_at()));
        // 拼团和砍价的活动信息
        if("3".equals(mOrderMerBeen.getOrdm_order_type())){//拼单
            if(mOrderMerBeen.getShareLog()!=null && !TextUtils.isEmpty(mOrderMerBeen.getShareLog().getLog_id())){
                // While the order is still unpaid (status 1), the pindan block stays hidden even
                // if a share log exists.
                if(1 == orderMerBeen.getOrdm_status()){
                    mPindanActLayout.setVisibility(View.GONE);
                }else {
                    mPindanActLayout.setVisibility(View.VISIBLE);
                }
                mNeedCount.setText(String.format("还差%d人拼成，",mOrderMerBeen.getShareLog().getLog_residue_count()));
                mMemberList.clear();
                // 未付款的其他成员显示为占位
                for (int i = 0; i < mOrderMerBeen.getUserList().size(); i++) {
                    PindanMember pMember = mOrderMerBeen.getUserList().get(i);
                    if("1".equals(pMember.getSlog_ordm_status())){
                        mMemberList.add(pMember);
                    }else {
                        if(UserPreferenceUtil.getUserId().equals(pMember.getUser_id())){
                            mMemberList.add(pMember);
                        }else {
                            PindanMember memberp = new PindanMember("?");
                            mMemberList.add(memberp);
                        }
                    }
                }
                // 空缺名额补占位
                int tem = Integer.parseInt(mOrderMerBeen.getShareLog().getLog_shar_count()) - mOrderMerBeen.getUserList().size();
                for (int i = 0; i < tem; i++) {
                    PindanMember memberp = new PindanMember("?");
                    mMemberList.add(memberp);
                }

                mPindanMemberAdapter.setNewData(mMemberList);

                //判断拼单状态
                if("1".equals(mOrderMerBeen.getShareLog().getLog_status())){
                    mPindanState.setText("[拼单中]");
                    //显示倒计时
                    if(!TextUtils.isEmpty(mOrderMerBeen.getShareLog().getLog_end_at())) {
                        DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                        DateTime endTime = DateTime.parse(mOrderMerBeen.getShareLog().getLog_end_at(), format);
                        DateTime nowTime = new DateTime();

                        // Milliseconds from now until the end time. Zero or a negative value means
                        // the pindan has already run out, so the timeout text is shown and no
                        // timer starts.
                        long during = new Duration(nowTime, endTime).getMillis();
                        if(during>0) {
                            mMyCount2 = new MyCount2(during, 1000,mRemainTime);
                            mMyCount2.start();
                            //计算剩余时分
                            Period period = new Period(nowTime, endTime);
                            // This hours-and-minutes text from the Period shows at once. It is
                            // then replaced by MyCount2's onTick, which counts from the total
                            // milliseconds.
                            mRemainTime.setText(String.format("剩余%d时%d分结束", period.getHours(), period.getMinutes()));
                        }else {
                            mRemainTime.setText("拼单超时");
                        }
                    }
                }else if("2".equals(mOrderMerBeen.getShareLog().getLog_status())){
                    mPindanState.setText("[拼单成功]");
                    mNeedCount.setVisibility(View.GONE);
                    mRemainTime.setVisibility(View.GONE);
                }else {
                    mPindanState.setText("[拼单失败]");
                    mRemainTime.setText("拼单失败");
                    // The failure type refines the text. A type other than "1", "2" or "3" keeps
                    // the generic failure text set just above.
                    switch (mOrderMerBeen.getShareLog().getLog_defeated_type()){
                        case "1":
                            mRemainTime.setText("拼单失败，活动结束");
                            break;
                        case "2":
                            mRemainTime.setText("拼单失败，未能按时凑齐人数");
                            break;
                        case "3":
                            mRemainTime.setText("拼单失败，已取消");
                            break;
                    }
                }
            }else {
                mPindanActLayout.setVisibility(View.GONE);
            }
        }else if ("4".equals(mOrderMerBeen.getOrdm_order_type())){//砍价
            if (mOrderMerBeen.getShareLog() != null && !TextUtils.isEmpty(mOrderMerBeen.getShareLog().getLog_id())) {
                mBargainActLayout.setVisibility(View.VISIBLE);
                // An empty cut price, or one that parses to zero, shows the free-order label. Any
                // other value is shown with a currency sign. A non-numeric value makes parseFloat
                // throw.
                if(TextUtils.isEmpty(mOrderMerBeen.getShareLog().getLog_cut_price()) || Float.parseFloat(mOrderMerBeen.getShareLog().getLog_cut_price())==0){
                    mTargetPrice.setText("免单");
                }else {
                    mTargetPrice.setText("¥" + mOrderMerBeen.getShareLog().getLog_cut_price());
                }

                // Saving equals the first sku's selling price minus the cut price, with an empty
                // cut price treated as 0. For example, 99.0 minus "19.9" prints "79.10".
                mSaveMoney.setText(String.format("已砍价节省 ¥%.2f", mOrderMerBeen.getOrderSkuList().get(0).getOrds_sku_selling_price() - Double.parseDouble(TextUtils.isEmpty(mOrderMerBeen.getShareLog().getLog_cut_price()) ? "0" : mOrderMerBeen.getShareLog().getLog_cut_price())));
            }else {
                mBargainActLayout.setVisibility(View.GONE);
            }
        } else {
            mPindanActLayout.setVisibility(View.GONE);
            mBargainActLayout.setVisibility(View.GONE);
        }

        // With no pay date, a default online-payment text is shown and the pay-time row is hidden.
        // Otherwise the server's pay-type name and the date are shown.
        if (TextUtils.isEmpty(orderMerBeen.getOrdm_pay_date())) {
            mPayWay.setText("支付方式：在线支付");
            mPayTime.setVisibility(View.GONE);
        } else {
            mPayWay.setText(String.format("支付方式：%s", orderMerBeen.getOrdm_pay_typename()));
            mPayTime.setVisibility(View.VISIBLE);
            mPayTime.setText(String.format("支付时间：%s", orderMerBeen.getOrdm_pay_date()));
        }
        mDistributionWay.setText(String.format("配送方式：%s", orderMerBeen.getOrdm_delivery_typename()));
        // An invoice flag of 0 hides the invoice section. If the flag is set but there is no
        // invoice object, the section is hidden too, although the text fields below are still
        // filled.
        if (orderMerBeen.getOrdm_is_invoice() == 0) {
            mInvoiceLayout.setVisibility(View.GONE);
            mInvoiceDivider.setVisibility(View.GONE);
        } else {
            if (orderMerBeen.getcUserInvoice() != null) {
                mInvoiceLayout.setVisibility(View.VISIBLE);
                mInvoiceDivider.setVisibility(View.VISIBLE);
                if (orderMerBeen.getcUserInvoice().getInv_type() == 1) {//发票类型：1：企业
                    mCompanyInvoiceLayout.setVisibility(View.VISIBLE);
                } else {
                    mCompanyInvoiceLayout.setVisibility(View.GONE);
                }
            } else {
                mInvoiceLayout.setVisibility(View.GONE);
                mInvoiceDivider.setVisibility(View.GONE);
            }
            mInvoiceType.setText(String.format("发票类型：%s", orderMerBeen.getOrdm_invoice_typename()));
            // Without an invoice object the title is left empty, so the format never reads a field
            // of null.
            mInvoiceTitle.setText(String.format("发票抬头：%s", orderMerBeen.getcUserInvoice() != null ? orderMerBeen.getcUserInvoice().getInv_title() : ""));
            mInvoiceContent.setText(String.format("发票内容：%s", orderMerBeen.getOrdm_invoice_contentname()));
            // Each optional company line shows only when the invoice exists and that field is
            // non-empty. Otherwise the line is hidden.
            if (orderMerBeen.getcUserInvoice() != null && !TextUtils.isEmpty(orderMerBeen.getcUserInvoice().getInv_duty_no())) {
                mIdentifyNumber.setVisibility(View.VISIBLE);
                mIdentifyNumber.setText(String.format("纳税识别号：%s", orderMerBeen.getcUserInvoice().getInv_duty_no()));
            } else {
                mIdentifyNumber.setVisibility(View.GONE);
            }
            if (orderMerBeen.getcUserInvoice() != null && !TextUtils.isEmpty(orderMerBeen.getcUserInvoice().getInv_company_address())) {
                mCompanyAddress.setVisibility(View.VISIBLE);
                mCompanyAddress.setText(String.format("企业地址：%s", orderMerBeen.getcUserInvoice().getInv_company_address()));
            } else {
                mCompanyAddress.setVisibility(View.GONE);
            }
            if (orderMerBeen.getcUserInvoice() != null && !TextUtils.isEmpty(orderMerBeen.getcUserInvoice().getInv_phone())) {
                mCompanyPhone.setVisibility(View.VISIBLE);
                mCompanyPhone.setText(String.format("电话号码：%s", orderMerBeen.getcUserInvoice().getInv_phone()));
            } else {
                mCompanyPhone.setVisibility(View.GONE);
            }
            if (orderMerBeen.getcUserInvoice() != null && !TextUtils.isEmpty(orderMerBeen.getcUserInvoice().getInv_bank_name())) {
                mCompanyBank.setVisibility(View.VISIBLE);
                mCompanyBank.setText(String.format("开户银行：%s", orderMerBeen.getcUserInvoice().getInv_bank_name()));
            } else {
                mCompanyBank.setVisibility(View.GONE);
            }
            if (orderMerBeen.getcUserInvoice() != null && !TextUtils.isEmpty(orderMerBeen.getcUserInvoice().getInv_bank_no())) {
                mCompanyBankNo.setVisibility(View.VISIBLE);
                mCompanyBankNo.setText(String.format("银行账号：%s", orderMerBeen.getcUserInvoice().getInv_bank_no()));
            } else {
                mCompanyBankNo.setVisibility(View.GONE);
            }
        }
        mRemark.setText(orderMerBeen.getOrdm_remark());

        // 费用信息
        mProductTotalNumber.setText(orderMerBeen.getOrdm_sku_number() + "");
        // Amounts are formatted to two decimals, so 12.5 shows as "¥12.50". Deductions get a
        // leading minus sign and freight a plus sign.
        mProductTotalPrice.setText(String.format("¥%.2f", orderMerBeen.getOrdm_money()));
        mProductDescendingPrice.setText(String.format("-¥%.2f", orderMerBeen.getOrdm_prom_money()));
        mProductCouponPrice.setText(String.format("-¥%.2f", orderMerBeen.getOrdm_coupon_money()));
        mProductRedbagPrice.setText(String.format("-¥%.2f", orderMerBeen.getOrdm_redpacket_money()));
        mProductIntegralPrice.setText(String.format("-¥%.2f", orderMerBeen.getOrdm_integral_money()));
        mProductFreight.setText(String.format("+¥%.2f", orderMerBeen.getOrdm_freight_money()));
        mPayMoney.setText(String.format("¥%.2f", orderMerBeen.getOrdm_pay_money()));
    }

    /**
     * Builds a new bottom dialog on each call, listing the reasons fetched so far.
     */
    public void showCancelDialog(String ordm_id) {
        final Dialog cancelDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_order, null);
        LinearLayout confirm = dialogView.findViewById(R.id.btn_confirm);
        ImageView cancel =  dialogView.findViewById(R.id.cancel);
        confirm.setOnClickListener(v -> {
            // Sends whatever mReason holds when confirm is pressed, even null if no reason was
            // tapped.
            cancleOrder(ordm_id, mReason);
            cancelDialog.dismiss();
        });
        cancel.setOnClickListener(v -> {
            cancelDialog.dismiss();
        });
        RecyclerView recyclerView = dialogView.findViewById(R.id.rlv_reason);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        // A new adapter is built from the current reasonList, so a list that arrived after
        // initOperation is still shown.
        cancelOrderAdapter = new DialogCancelOrderAdapter(reasonList);
        recyclerView.setAdapter(cancelOrderAdapter);
        cancelOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            cancelOrderAdapter.setSelectPosition(position);
            // The reason's name, not its position, is kept for the cancel request. Tapping another
            // row replaces it.
            mReason = cancelOrderAdapter.getData().get(position).getName();
        });

        cancelDialog.setContentView(dialogView);
        Window dialogWindow = cancelDialog.getWindow();
        if (reasonList.size() > 5){
        }
        // Full width, content height, pinned to the bottom with a transparent background, so the
        // dialog reads as a bottom sheet.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        cancelDialog.show();
    }

    /**
     * Loads the dictionary entries for the "cancle_reason" key. No progress dialog is shown for
     * this background fetch.
     */
    public void getCancleReason() {
        HttpHelper.instance().mApi.getCancelReason("cancle_reason")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(objectBaseResponse -> {
                    if (objectBaseResponse.isSuccess()) {
                        // Replaces the list reference. An already open dialog keeps its old
                        // adapter until it is reopened.
                        reasonList = objectBaseResponse.getData();
                    } else {
                        showMsg(objectBaseResponse.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showMsg(getString(R.string.connection_failure));
                });
    }



    /**
     * On success the order is re-fetched, so setData redraws the buttons for the new status, and
     * the chosen reason is cleared.
     */
    public void cancleOrder(String ordm_id, String reason) {
        HttpHelper.instance().mApi.cancelOrder(ordm_id, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    progressDialog.show();
                })
                .doFinally(() -> {
                    progressDialog.dismiss();
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(objectBaseResponse -> {
                    if (objectBaseResponse.isSuccess()) {
                        getOrderDetail(mOrderId);
                        mReason = "";
                    } else {
                        showMsg(objectBaseResponse.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showMsg(getString(R.string.connection_failure));
                });
    }

    /**
     * On success it shows a message, re-fetches the order, and posts an empty payload under the
     * "refresh_order" tag, so subscribers on that tag can reload.
     */
    public void comfirmGoods(String ordm_ids) {
        HttpHelper.instance().mApi.confirmGoods(ordm_ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    progressDialog.show();
                })
                .doFinally(() -> {
                    progressDialog.dismiss();
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(objectBaseResponse -> {
                    if (objectBaseResponse.isSuccess()) {
                        showMsg("收货成功！");
                        getOrderDetail(mOrderId);
                        EventBus.getDefault().post("", "refresh_order");
                    } else {
                        showMsg(objectBaseResponse.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showMsg(getString(R.string.connection_failure));
                });
    }

    /**
     * Serialises the cart items into the JSON string that addShopCart sends.
     */
    private Gson mGson =new Gson();
    /**
     * Rebuilds the order's skus as selected cart items. Items flagged as a present ("1") are
     * skipped. Quantity and price are sent as strings.
     */
    public void buyNow(OrderMerBeen merBeen) {
        List<CommodityParam> commodityParamList = new ArrayList<>();
        for (int i = 0; i < merBeen.getOrderSkuList().size(); i++) {
            if(!"1".equals(merBeen.getOrderSkuList().get(i).getSku_is_present())){
                CommodityParam commodityParam = new CommodityParam();
                commodityParam.setShop_is_selected("1");
                commodityParam.setShop_mer_id(merBeen.getOrdm_mer_id());
                commodityParam.setShop_sku_id(merBeen.getOrderSkuList().get(i).getOrds_sku_id());
                commodityParam.setShop_sku_number(merBeen.getOrderSkuList().get(i).getOrds_sku_num() + "");
                commodityParam.setShop_sku_oldprice(merBeen.getOrderSkuList().get(i).getOrds_sku_selling_price() + "");
                // The fcode-price flag is set only when the order's discounts_5 value is 0 and the
                // stored user is an fcode member ("1").
                if(0 == merBeen.getOrdm_discounts_5() && "1".equals(UserPreferenceUtil.getUserInfo().getIs_fcode_member())){
                    commodityParam.setShop_is_usefcode_price("1");
                }
                commodityParamList.add(commodityParam);
            }
        }
        HttpHelper.instance().mApi.addShopCart(mGson.toJson(commodityParamList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    progressDialog.show();
                })
                .doFinally(() -> {
                    progressDialog.dismiss();
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(cartResponse -> {
                    if (cartResponse.isSuccess()) {
                        ShoppingCartActivity.startShoppingCartActivity(this);
                    } else {
                        showMsg(cartResponse.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showMsg(getString(R.string.connection_failure));
                    progressDialog.dismiss();
                });
    }

    /**
     * Asks for the payment details of this order, with null as the second argument. On success it
     * opens the cashier with the returned info and mode 0.
     */
    public void goPay(String ordm_ids) {
        HttpHelper.instance().mApi.findPayDetails(ordm_ids, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    progressDialog.show();
                })
                .doFinally(() -> {
                    progressDialog.dismiss();
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(objectBaseResponse -> {
                    if (objectBaseResponse.isSuccess()) {
                        OrderInfo orderInfo = objectBaseResponse.getData();
                        CashierActivity.startCashierActivity(OrderDetailActivity.this, orderInfo, 0);
                    } else {
                        showMsg(objectBaseResponse.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showMsg(getString(R.string.connection_failure));
                });
    }

    /**
     * On success the screen closes, since the order no longer exists. On failure it stays open
     * with the server's message.
     */
    public void deleteOrder(String ordm_id) {
        HttpHelper.instance().mApi.deleteOrder(ordm_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    progressDialog.show();
                })
                .doFinally(() -> {
                    progressDialog.dismiss();
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(objectBaseResponse -> {
                    if (objectBaseResponse.isSuccess()) {
                        finish();
                    } else {
                        showMsg(objectBaseResponse.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showMsg(getString(R.string.connection_failure));
                });
    }

    /**
     * 分享
     * @param orderMerBeen
     */
    private void showShare(OrderMerBeen orderMerBeen) {
        // The title is built from the share count, the poss_cut value and the first product's
        // name. It needs a share log and at least one sku.
        String title = "【拼单】"+orderMerBeen.getShareLog().getLog_shar_count()+"人拼单仅需¥"+orderMerBeen.getPoss_cut()+","+orderMerBeen.getOrderSkuList().get(0).getOrds_com_name();
        String imgUrl = "";
        if(!TextUtils.isEmpty(orderMerBeen.getOrderSkuList().get(0).getOrds_sku_imgs())){
            // The sku image field may hold several comma-separated entries. Only the first is
            // used, and it stays empty when the field is empty.
            String[] url = orderMerBeen.getOrderSkuList().get(0).getOrds_sku_imgs().split(",");
            imgUrl = url[0];
        }
        OnekeyShare oks = new OnekeyShare();

        // Only errors are acted on, by logging them. Completion and cancel do nothing.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("TAG", throwable.toString());
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 标题
        oks.setTitle(title);
        // 标题链接
        String proUrl ="https://m.shop.example/pindan/info?id="+orderMerBeen.getShareLog().getLog_id();
        // The same link is used for the title and the shared URL, built from the share log id.
        oks.setTitleUrl(proUrl);
        // 分享文本
        oks.setText(orderMerBeen.getOrderSkuList().get(0).getOrds_com_name());
        // 分享网络图片
        oks.setImageUrl(imgUrl);
        // 分享链接
        oks.setUrl(proUrl);
        // 网站名称
        oks.setSite(getString(R.string.app_name));
        // 网站地址
        oks.setSiteUrl("http://www.shop.example");
        // 启动分享GUI
        oks.show(this);
    }



    /**
     * Cancelling both timers stops their ticks from writing to views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (countTime != null) {
            countTime.cancel();
        }
        if(mMyCount2!=null){
            mMyCount2.cancel();
        }
        super.onDestroy();
    }

    /**
     * Counts down to the pindan end and writes the remaining hours and minutes into the view it
     * was given.
     */
    class MyCount2 extends CountDownTimer {
        private TextView mTextView;
        public MyCount2(long millisInFuture, long countDownInterval, TextView mTextView) {
            super(millisInFuture, countDownInterval);
            this.mTextView = mTextView;
        }

        @Override
        public void onFinish() {
            // When time runs out, the invite button is disabled and hidden, and the state text
            // switches to the timed-out-and-cancelled text.
            mBtnInvite.setEnabled(false);
            mBtnInvite.setVisibility(View.GONE);
            mOrderState.setText("拼单超时取消");
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {
            // Hours are taken from the total, not modulo 24. For example, 93,780,000 ms gives 26
            // hours and 3 minutes.
            long hours = millisUntilFinished / (60 * 60 * 1000);
            long minute = (millisUntilFinished / 60000) % 60;
            long second = (millisUntilFinished / 1000) % 60;
            if(mTextView!=null)
                mTextView.setText(String.format("剩余%d时%d分结束",hours,minute));
        }
    }

    /**
     * Counts down the payment window for status 1, updating the surplus-time view every second.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the window closes, the timeout text is shown and the countdown and pay button
            // are hidden.
            mOrderState.setText("支付超时");
            mSurplusTime.setVisibility(View.GONE);
            mBtnGopay.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 5,025,000 ms gives hour 1, minute 83 % 60 = 23 and second 5025 % 60 =
            // 45.
            long hour = millisUntilFinished / (60 * 60 * 1000);
            long minute = (millisUntilFinished / 60000) % 60;
            long second = (millisUntilFinished / 1000) % 60;
            mSurplusTime.setText("(剩余："
                    + hour + "小时"
                    + minute + "分"
                    + second + "秒)");
        }
    }
}
