/*
 * Lets the user pick one of two ways to verify identity, then chains the follow-up screens through
 * activity results. The caller passes a mode in the extra which. Mode 20 relabels both items for
 * changing the phone number, and any other value keeps the layout's own texts. Each item starts a
 * different activity under its own request code. onActivityResult then moves to the next step on
 * RESULT_OK, either finishing or returning the new phone to the caller.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;

public class SelectVerifyTypeActivity extends BaseActivity {


    /**
     * Started for a result, so the new phone number from step 23 reaches the caller under
     * requestCode.
     */
    public static void startByPhoneChange(Activity context, int which, int requestCode){
        Intent starter = new Intent(context, SelectVerifyTypeActivity.class);
        starter.putExtra("which", which);
        context.startActivityForResult(starter, requestCode);
    }

    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.describe1)
    TextView describe1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.describe2)
    TextView describe2;
    private int which;

    @Override
    protected void initOperation() {
        centerTextview.setText("选择验证方式");
        // A missing extra gives 0, which takes the non-phone branch in both the labels and the
        // clicks.
        which = getIntent().getIntExtra("which", 0);
        if (which == 20){
            title1.setText("通过验证原手机短信验证码修改");
            describe1.setText("绑定手机能正常收取短信验证码");
            title2.setText("通过支付密码验证码修改");
            describe2.setText("记得支付密码且原手机无法正常收到短信验证码");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_verify_type_select;
    }

    @OnClick({R.id.left_imageview, R.id.item1, R.id.item2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                onBackPressed();
                break;
            case R.id.item1:
                // In phone-change mode, item 1 verifies through the old phone (request 19).
                // Otherwise, item 1 starts the password change with false under request 21, which
                // closes this screen on success.
                if (which == 20){
                    VerifyPhoneActivity.startVerifyPhone(this, 19,20);
                }else {
                    ChangePasswordActivity.startChangePasswordByPhone(this, 21, false);
                }
                break;
            case R.id.item2:
                // In phone-change mode, item 2 verifies through the payment password (request 22).
                // Otherwise, item 2 verifies the phone first (request 20).
                if (which == 20){
                    PaymentSettingActivity.verify(this, 22);
                }else {
                    VerifyPhoneActivity.startVerifyPhone(this, 20, 21);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed steps are ignored. Requests 19 and 22 lead
        // to entering the new phone (23). Request 20 starts the password change with true. Request
        // 21 just closes.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 19:
                case 22:
                    ChangeNewPhoneActivity.start(this, 23);
                    break;
                case 20:
                    ChangePasswordActivity.startChangePasswordByPhone(this, 21, true);
                    break;
                case 21:
                    finish();
                    break;
                case 23:
                    // Only step 23 returns data: the phone from the new-phone screen's result is
                    // passed back to whoever started this screen.
                    Intent intent = new Intent();
                    intent.putExtra("phone", data.getStringExtra("phone"));
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    }
}
