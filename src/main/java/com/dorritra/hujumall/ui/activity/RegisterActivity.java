/*
 * Registration screen where the user types a phone number, requests an SMS code, enters the code
 * and a password, accepts the agreement and submits. Both network calls subscribe on the io
 * scheduler and deliver on the main thread. Each one shows the shared progress dialog while it is
 * pending and is disposed through RxLifecycle on a lifecycle event. After a successful code
 * request, a 60-second countdown locks the get-code button. A successful registration returns
 * RESULT_OK with the phone number to the caller that started this activity through
 * startRegisterActivity.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.UserInfo;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.widget.NoEmojiEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.et_username)
    NoEmojiEditText etUsername;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.message_code)
    EditText messageCode;
    @BindView(R.id.et_password)
    NoEmojiEditText etPassword;
    @BindView(R.id.chk_showpwd)
    CheckBox chkShowpwd;
    @BindView(R.id.chk_agreement)
    CheckBox chkAgreement;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.agreement)
    TextView agreement;
    /**
     * user_type stays "1" and is sent with every register request. phone, password and code are
     * re-read from the input fields on each click before they are used.
     */
    private String phone, password, code, user_type = "1";
    /**
     * Created in initOperation, started only after the server confirms a code was sent, and
     * cancelled and nulled in onDestroy.
     */
    private MyCount countTime;

    @Override
    public int bindLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initOperation() {
        centerTextview.setText("新用户注册");

        // The countdown runs for 60000 ms in total and ticks every 1000 ms, so the label counts
        // down roughly one second per tick.
        countTime = new MyCount(60000, 1000);

        // Checking the box shows the password as plain text; unchecking it masks the password
        // again.
        chkShowpwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * Request code 11 lets the caller's onActivityResult tell this result apart and read the
     * "phone" extra.
     */
    public static void startRegisterActivity(Activity context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivityForResult(intent, 11);
    }

    /**
     * 获取验证码
     */
    public void getMessageCode() {
        // Trimming makes a phone field that holds only spaces count as empty, which blocks the
        // request.
        phone = etUsername.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsg("请输入手机号！");
            return;
        } else {
            HttpHelper.instance()
                    .mApi
                    .getMessageCode(phone, "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            progressDialog.show();
                        }
                    })
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            progressDialog.dismiss();
                        }
                    })
                    .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                    .subscribe(new Consumer<BaseResponse<Object>>() {
                        @Override
                        public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                            // The countdown starts only on a success response. A failure shows the
                            // server's message and leaves the button clickable.
                            if (objectBaseResponse.isSuccess()) {
                                showMsg("验证码发送成功,请注意查收");
                                countTime.start();
                            } else {
                                showMsg(objectBaseResponse.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Transport or parsing failures land here and show the generic
                        // connection-failure string instead of a server message.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            showMsg(getString(R.string.connection_failure));
                        }
                    });
        }
    }

    /**
     * Fields are checked in this order: phone, code, password, then the agreement box. The first
     * failed check shows a message and returns, so no request is sent.
     */
    public void register() {
        phone = etUsername.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsg("请输入手机号！");
            return;
        }
        code = messageCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showMsg("请输入验证码！");
            return;
        }
        password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showMsg("请输入密码！");
            return;
        }
        if (!chkAgreement.isChecked()) {
            showMsg("请先同意注册协议！");
            return;
        }
        // Sends the phone, code, password, user_type and the fixed value "2".
        HttpHelper.instance()
                .mApi
                .register(phone, code, password, user_type, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<UserInfo>>() {
                    @Override
                    public void accept(BaseResponse<UserInfo> objectBaseResponse) throws Exception {
                        // On success the phone number goes back in the result intent so the caller
                        // can read it after finish().
                        if (objectBaseResponse.isSuccess()) {
                            showMsg("注册成功，请登录！");
                            Intent intent = new Intent();
                            intent.putExtra("phone", phone);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            showMsg(objectBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    /**
     * As an inner class, the timer holds the activity, so it must be cancelled in onDestroy.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown finishes, the label and colour are restored and the button
            // becomes clickable again.
            getCode.setTextColor(Color.parseColor("#333333"));
            getCode.setText("获取验证码");
            getCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setTextColor(Color.parseColor("#bfbfbf"));
            // Integer division floors the seconds; for example, 45800 ms remaining shows 45.
            getCode.setText((millisUntilFinished / 1000) + "s后重新获取");
            // Disabling clicks on every tick stops getMessageCode from being triggered again
            // during the countdown.
            getCode.setClickable(false);
        }
    }

    /**
     * A single handler dispatches by view id for all five clickable views.
     */
    @OnClick({R.id.left_imageview, R.id.delete, R.id.get_code, R.id.btn_register, R.id.agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.delete:
                // Only the phone field is cleared; the code and password are kept.
                etUsername.setText("");
                break;
            case R.id.get_code:
                getMessageCode();
                break;
            case R.id.btn_register:
                register();
                break;
            case R.id.agreement:
                AgreementActivity.start(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, which would otherwise update getCode after the activity
        // is destroyed.
        if (countTime != null) {
            countTime.cancel();
            countTime = null;
        }
        super.onDestroy();
    }
}
