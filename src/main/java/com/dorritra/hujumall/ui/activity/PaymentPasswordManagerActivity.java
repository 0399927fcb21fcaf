/*
 * Shows whether a payment password is set, judging only by the value stored in UserPreferenceUtil,
 * and offers a button to set or change it. The status check is local and synchronous, so updateUi
 * clears LoadingHelper's loading state almost at once. The button starts phone verification with
 * request code 24. A RESULT_OK for that code continues to PaymentSettingActivity to set the
 * password, and onNewIntent reruns the status check.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.dorritra.hujumall.widget.loadingview.LoadingHelper;

public class PaymentPasswordManagerActivity extends BaseActivity {

    /**
     * Passed to VerifyPhoneActivity to mark the payment-password flow; 24 is the request code
     * matched in onActivityResult.
     */
    public static final int PAYMENT_PASSWORD = 0x16;
    @BindView(R.id.center_textview)
    TextView title;

    @BindView(R.id.status_image)
    ImageView statusImage;
    @BindView(R.id.status_tips)
    TextView statusTips;
    @BindView(R.id.action_positive)
    TextView actionPositive;
    @BindView(R.id.content)
    LinearLayout content;

    private LoadingHelper loadingHelper;

    public static void start(Context context) {
        Intent starter = new Intent(context, PaymentPasswordManagerActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_payment_password_manager;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancelled verification, leaves the screen unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 24:
                    PaymentSettingActivity.startSetPassword(this);
                    break;
            }
        }
    }

    @Override
    protected void initOperation() {
        title.setText("支付密码管理");

        loadingHelper = LoadingHelper.with(content);
        loadingHelper.setOnRetryClickListener(view -> {
            loadingHelper.showLoading();
            requestPaymentSetStatus();
        });
        loadingHelper.showLoading();
        //请求支付状态
        requestPaymentSetStatus();
    }

    /**
     * 请求支付密码状态
     */
    private void requestPaymentSetStatus() {
        // An empty or null stored value counts as not set.
        String paymentPassword = UserPreferenceUtil.getPaymentPassword();

        updateUi(!TextUtils.isEmpty(paymentPassword));


    }


    public void updateUi(Boolean aBoolean) {

        loadingHelper.restore();
        // The tag records the current state on the button; both branches keep the button visible
        // and differ only in image and text.
        actionPositive.setTag(aBoolean);
        if (aBoolean) {
            statusImage.setImageResource(R.mipmap.zhifumima_c);
            statusTips.setText("已设置支付密码！");
            actionPositive.setText("修改支付密码");
            actionPositive.setVisibility(View.VISIBLE);
        } else {
            statusImage.setImageResource(R.mipmap.zhifumima_s);
            statusTips.setText("未设置支付密码");
            actionPositive.setText("立即设置");
            actionPositive.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.left_imageview, R.id.action_positive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                onBackPressed();
                break;
            case R.id.action_positive:
                // Setting and changing the password both go through the same verification,
                // whatever state the tag holds.
                VerifyPhoneActivity.startVerifyPhone(this, 24, PAYMENT_PASSWORD);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadingHelper.showLoading();
        requestPaymentSetStatus();
    }
}
