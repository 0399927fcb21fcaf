/*
 * Shows the confirmation after an order is submitted, with the order's payment serial number and a
 * pay button only while money is still owed. The OrderInfo comes from the "order_info" extra that
 * startComfirmOrderSuccessActivity sets. The on-screen tip and the view-order button both use the
 * same zero test on wait_pay_money. The screen closes itself when a "pay_success" event arrives on
 * the event bus.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.OrderInfo;

import org.simple.eventbus.Subscriber;

public class ComfirmOrderSuccessActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.lab_success)
    ImageView mLabSuccess;
    @BindView(R.id.message_success)
    TextView mMessageSuccess;
    @BindView(R.id.order_number)
    TextView mOrderNumber;
    @BindView(R.id.tips)
    TextView mTips;
    @BindView(R.id.pay_now)
    TextView mPayNow;
    @BindView(R.id.view_order)
    TextView mViewOrder;

    private OrderInfo mOrderInfo;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("订单提交成功");
        // Requires the "order_info" extra, so the screen must be opened through the static starter
        // below.
        mOrderInfo = (OrderInfo) getIntent().getSerializableExtra("order_info");
        mOrderNumber.setText(mOrderInfo.getPay_serial_number());

        // The order counts as free when wait_pay_money is non-empty and parses to zero. "0.00"
        // gives 0.0, which hides the pay button. "12.50" or an empty string keeps it visible.
        if (!TextUtils.isEmpty(mOrderInfo.getWait_pay_money()) && Double.parseDouble(mOrderInfo.getWait_pay_money()) == 0) {
            mTips.setText("订单已免单，无需再支付！");
            mPayNow.setVisibility(View.GONE);
        } else {
            mTips.setText("请在24小时内完成订单支付,以免系统取消订单！");
            mPayNow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_comfirm_order_success;
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * When another screen posts the "pay_success" tag, this screen closes; the message is ignored.
     */
    @Subscriber(tag = "pay_success")
    void refreshData(String msg) {
        finish();
    }

    @OnClick({R.id.left_imageview, R.id.pay_now, R.id.view_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.pay_now:
                CashierActivity.startCashierActivity(this, mOrderInfo, 0);
                break;
            case R.id.view_order:
                // Same zero test as initOperation: a free order opens the order list with 2, any
                // other order with 1, and the return skips the second call.
                if (!TextUtils.isEmpty(mOrderInfo.getWait_pay_money()) && Double.parseDouble(mOrderInfo.getWait_pay_money()) == 0) {
                    OrderListActivity.startAct(this, 2);
                    return;
                }
                OrderListActivity.startAct(this, 1);
                break;
            default:
                break;
        }
    }

    public static void startComfirmOrderSuccessActivity(Context context, OrderInfo orderInfo) {
        Intent intent = new Intent(context, ComfirmOrderSuccessActivity.class);
        intent.putExtra("order_info", orderInfo);
        context.startActivity(intent);
    }
}
