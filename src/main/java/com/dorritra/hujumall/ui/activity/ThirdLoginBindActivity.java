/*
 * Lets a user who signed in through QQ, Weibo or WeChat (type 1, 2 or 3 in ThirdUserInfo) link
 * that identity to a shop account, either an existing one by phone and password or a new one
 * registered with an SMS code. The screen has two modes chosen by the "need" intent extra;
 * initOperation and onNewIntent read the extras and show or hide the code and agreement rows, and
 * onViewClicked routes the bind button to bindAccount or bindAccountNot. Each network call runs on
 * the io scheduler, shows progressDialog while active, and is disposed on DESTROY. If an existing
 * account comes back unactivated, actDialogShow asks for an SMS code, and activateAccount then
 * calls bindAccount again.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ThirdUserInfo;
import com.dorritra.hujumall.data.been.UserInfo;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.utils.CommonUtil;
import com.dorritra.hujumall.utils.SystemUtil;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.dorritra.hujumall.widget.NoEmojiEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * 第三方账号绑定
 */

public class ThirdLoginBindActivity extends BaseActivity {
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.left_textview)
    TextView mLeftTextview;
    @BindView(R.id.center_imageview)
    ImageView mCenterImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.right_imageview)
    ImageView mRightImageview;
    @BindView(R.id.right_textview)
    TextView mRightTextview;
    @BindView(R.id.bnt_switch)
    TextView mBntSwitch;
    @BindView(R.id.et_username)
    NoEmojiEditText mEtUsername;
    @BindView(R.id.delete)
    ImageView mDelete;
    @BindView(R.id.message_code)
    EditText mMessageCode;
    @BindView(R.id.get_code)
    TextView mGetCode;
    @BindView(R.id.message_code_layout)
    LinearLayout messageCodeLayout;
    @BindView(R.id.et_password)
    NoEmojiEditText mEtPassword;
    @BindView(R.id.hide_chk)
    CheckBox mHideChk;
    @BindView(R.id.btn_bind)
    Button mBtnBind;
    @BindView(R.id.btn_find)
    TextView mBtnFind;
    @BindView(R.id.chk_agreement)
    CheckBox mChkAgreement;
    @BindView(R.id.agreement)
    TextView mAgreement;
    @BindView(R.id.agreement_layout)
    LinearLayout mAgreementLayout;
    @BindView(R.id.tips)
    TextView mTips;

    /**
     * True for registering a new account (code and agreement rows visible), false for binding an
     * existing one; read from the "need" extra and used by onViewClicked to pick the bind request.
     */
    private boolean mNeedRegister;
    /**
     * Third-party profile from the "third" extra; its openID, nickname, avatar, sex and type are
     * sent with both bind requests and passed on when switching modes.
     */
    private ThirdUserInfo mThirdUserInfo;
    private int mType;
    /**
     * Countdown for the main screen's get-code button, made once in initOperation and cancelled in
     * onDestroy.
     */
    private MyCount countTime;
    /**
     * Last values read from the input fields by the validation steps; bindAccount rereads them
     * from the fields each time rather than reusing these.
     */
    private String phone;
    private String password;
    private String code;
    /**
     * Countdown for the get-code button inside the activation dialog; replaced on each
     * actDialogShow and cancelled and nulled when that dialog is dismissed or the activity is
     * destroyed.
     */
    private MyCount countTime2;
    private AlertDialog activateDialog;

    /**
     * @param info            第三方登录所需参数
     * @param needRegisterUse 是否需要注册新账号（否则为绑定已有账号）
     */
    public static void startAct(Context context, ThirdUserInfo info, boolean needRegisterUse) {
        Intent intent = new Intent(context, ThirdLoginBindActivity.class);
        intent.putExtra("need", needRegisterUse);
        intent.putExtra("third", info);
        context.startActivity(intent);
    }


    @Override
    protected void initOperation() {
        // The extras decide the mode; "need" defaults to false, so a missing flag gives the
        // bind-existing-account layout.
        mNeedRegister = getIntent().getBooleanExtra("need", false);
        mThirdUserInfo = (ThirdUserInfo) getIntent().getSerializableExtra("third");
        mType = mThirdUserInfo.getType();
        // The type decides which platform the welcome tip names; any value other than 1, 2 or 3
        // leaves the tip text unchanged.
        switch (mType) {
            case 1:
                mTips.setText("欢迎来到示例商城，完成绑定后可使用QQ一键登录");
                break;
            case 2:
                mTips.setText("欢迎来到示例商城，完成绑定后可使用微博一键登录");
                break;
            case 3:
                mTips.setText("欢迎来到示例商城，完成绑定后可使用微信一键登录");
                break;
        }
        if (mNeedRegister) {
            mCenterTextview.setText("联合登录");
            mAgreementLayout.setVisibility(View.VISIBLE);
            messageCodeLayout.setVisibility(View.VISIBLE);
            mBntSwitch.setText("已有示例商城账号");

        } else {
            mCenterTextview.setText("联合登录");
            mAgreementLayout.setVisibility(View.GONE);
            messageCodeLayout.setVisibility(View.GONE);
            mBntSwitch.setText("没有示例商城账号");
        }
        // 60000 ms total with a 1000 ms tick gives a one-minute cooldown that updates the get-code
        // label about once a second.
        countTime = new MyCount(60000, 1000, mGetCode);
        mHideChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means show: HideReturnsTransformationMethod displays the password as
                // plain text, PasswordTransformationMethod masks it again.
                if (isChecked) {
                    //如果点击的是隐藏则显示密码
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //否则隐藏密码
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("tag", "onNewINtent执行了");
        setIntent(intent);
        mNeedRegister = getIntent().getBooleanExtra("need", false);
        mThirdUserInfo = (ThirdUserInfo) getIntent().getSerializableExtra("third");
        mType = mThirdUserInfo.getType();
        switch (mType) {
            case 1:
                mTips.setText("欢迎来到示例商城，完成绑定后可使用QQ一键登录");
                break;
            case 2:
                mTips.setText("欢迎来到示例商城，完成绑定后可使用微博一键登录");
                break;
            case 3:
                mTips.setText("欢迎来到示例商城，完成绑定后可使用微信一键登录");
                break;
        }
        if (mNeedRegister) {
            mCenterTextview.setText("联合登录");
            mAgreementLayout.setVisibility(View.VISIBLE);
            messageCodeLayout.setVisibility(View.VISIBLE);
            mBntSwitch.setText("已有示例商城账号");

        } else {
            mCenterTextview.setText("联合登录");
            mAgreementLayout.setVisibility(View.GONE);
            messageCodeLayout.setVisibility(View.GONE);
            mBntSwitch.setText("没有示例商城账号");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_third_login_bind;
    }

    /**
     * Requests an SMS code for phone; the type string is passed through unchanged. The given
     * countdown starts only when the server reports success, so a failed request leaves the button
     * clickable, and the caller chooses which button's countdown (main screen or dialog) runs.
     */
    public void getMessageCode(final String phone, String type, final MyCount myCount) {
        HttpHelper.instance().mApi.getMessageCode(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after success, error or disposal, so the progress dialog
                        // is closed on every path, including when DESTROY disposes the request.
                        progressDialog.dismiss();
                    }
                })
                .compose(RxLifecycle.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new io.reactivex.functions.Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        if (objectBaseResponse.isSuccess()) {
                            showMsg("验证码发送成功,请注意查收");
                            myCount.start();
                        } else {
                            showMsg(objectBaseResponse.getMsg());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                    }
                });

    }

    /**
     * Binds the third-party identity to an existing account. It checks phone then password,
     * stopping at the first empty field after trimming, then sends both with the third-party
     * profile.
     */
    public void bindAccount() {
        phone = mEtUsername.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsg("请输入手机号！");
            return;
        }
        password = mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showMsg("请输入密码！");
            return;
        }
        HttpHelper.service().bindUserHas(phone, password, mThirdUserInfo.getOpenID(), mThirdUserInfo.getNick_name(),
                mThirdUserInfo.getHead_url(), mThirdUserInfo.getSex(), mThirdUserInfo.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                })
                .compose(RxLifecycle.bind(this).<BaseResponse<UserInfo>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<UserInfo>>() {
                    @Override
                    public void accept(BaseResponse<UserInfo> response) throws Exception {
                        if (response.isSuccess()) {
                            // A successful reply may still describe an unactivated account; then
                            // nothing is stored and the activation dialog opens for the phone
                            // number the server returned.
                            if ("1".equals(response.getData().getIs_activity())) {
                                //账号未激活
                                actDialogShow(response.getData().getPhone());
                            } else {
                                //账号已激活
                                UserPreferenceUtil.putUserInfo(response.getData());
                                UserPreferenceUtil.putLoginState(true);
                                showMsg("登录成功!");
                                EventBus.getDefault().post("", "refresh_user");
                                finish();
                            }

                        } else {
                            showMsg(response.getMsg());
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
     * Registers a new account and binds it. Checks run in order phone, SMS code, password, then
     * the agreement box, and each failure shows one message and returns before any request. Unlike
     * bindAccount, a successful reply is stored and finishes the screen with no activation check.
     */
    public void bindAccountNot() {
        phone = mEtUsername.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsg("请输入手机号！");
            return;
        }
        code = mMessageCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showMsg("请输入验证码！");
            return;
        }
        password = mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showMsg("请输入密码！");
            return;
        }
        if (!mChkAgreement.isChecked()) {
            showMsg("请先同意注册协议！");
            return;
        }
        HttpHelper.service().bindUserHasNot(phone, password, code, mThirdUserInfo.getOpenID(), mThirdUserInfo.getNick_name(),
                mThirdUserInfo.getHead_url(), mThirdUserInfo.getSex(), mThirdUserInfo.getType(), "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                })
                .compose(RxLifecycle.bind(this).<BaseResponse<UserInfo>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<UserInfo>>() {
                    @Override
                    public void accept(BaseResponse<UserInfo> response) throws Exception {
                        if (response.isSuccess()) {
                            UserPreferenceUtil.putUserInfo(response.getData());
                            UserPreferenceUtil.putLoginState(true);
                            showMsg("登录成功!");
                            EventBus.getDefault().post("", "refresh_user");
                            finish();
                        } else {
                            showMsg(response.getMsg());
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
     * One handler for all clickable views; the switch matches the view id to its action.
     */
    @OnClick({R.id.btn_bind, R.id.btn_find, R.id.delete, R.id.bnt_switch, R.id.get_code, R.id.left_imageview, R.id.agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                //点击绑定
                if (mNeedRegister) {
                    //绑定一个新账号
                    bindAccountNot();
                } else {
                    //绑定已有账号
                    bindAccount();
                }
                break;
            case R.id.btn_find:
                FindPasswordActivity.startFindPasswordActivity(this);
                break;
            case R.id.delete:
                mEtUsername.setText("");
                break;
            // Opens this screen again through startAct with the opposite mode flag and the same
            // third-party profile, so the user moves between bind-existing and register-new
            // without losing the profile.
            case R.id.bnt_switch:
                //切换账号---有账号与注册账号
                if (mNeedRegister) {
                    startAct(this, mThirdUserInfo, false);
                } else {
                    startAct(this, mThirdUserInfo, true);
                }
                break;
            case R.id.get_code:
                // The code request needs a phone number first; an empty field stops here and the
                // countdown is not started.
                phone = mEtUsername.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showMsg("请输入手机号！");
                    return;
                }
                getMessageCode(phone, "5", countTime);
                break;
            case R.id.agreement:
                AgreementActivity.start(this);
                break;
            case R.id.left_imageview:
                finish();
                break;
        }
    }

    /**
     * Builds the account activation dialog by hand. show() runs before setContentView on the
     * window so the custom layout replaces the default AlertDialog content; the empty
     * BitmapDrawable clears the default background, and the width is set from 300 via dp2px.
     * Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the code field get focus and the
     * soft keyboard. The dialog cannot be cancelled by back or an outside touch, so it closes only
     * through the cancel button or a successful activation.
     */
    private void actDialogShow(String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_activate_account, null);
        TextView tvPhone = v.findViewById(R.id.phone);
        TextView getCode = v.findViewById(R.id.get_code);
        EditText etCode = v.findViewById(R.id.code);
        TextView btn_sure = v.findViewById(R.id.dialog_btn_sure);
        TextView btn_cancel = v.findViewById(R.id.dialog_btn_cancel);
        activateDialog = builder.create();
        activateDialog.show();
        activateDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        activateDialog.getWindow().setContentView(v);
        //设置width
        WindowManager.LayoutParams params = activateDialog.getWindow().getAttributes();
        params.width = SystemUtil.dp2px(300);
        activateDialog.getWindow().setAttributes(params);
        activateDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        activateDialog.setCancelable(false);
        activateDialog.setCanceledOnTouchOutside(false);
        //添加对话框监听
        activateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (countTime2 != null) {
                    countTime2.cancel();
                    countTime2 = null;
                }
            }
        });
        // Shows the bound number through CommonUtil.hidePhoneNum rather than in full.
        tvPhone.setText("已绑定手机号" + CommonUtil.hidePhoneNum(phone));
        // A new countdown is made for each dialog because it drives this dialog's own get-code
        // view, not the main screen's.
        countTime2 = new MyCount(60000, 1000, getCode);
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMessageCode(phone, "5", countTime2);
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty trimmed code only shows a message; the dialog stays open for another
                // try.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showMsg("请输入验证码！");
                } else {
                    activateAccount(phone, code);
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activateDialog.dismiss();
            }
        });
    }

    /**
     * Activates the account for phone with the SMS code. On success it closes the dialog, which
     * also cancels countTime2, and calls bindAccount again. That second bind rereads the phone and
     * password fields on screen, so it relies on them still holding the values used for the first
     * attempt.
     */
    public void activateAccount(String phone, String verifyCode) {
        HttpHelper.service().activateAccount(phone, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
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
                .compose(RxLifecycle.bind(this).<BaseResponse<UserInfo>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new io.reactivex.functions.Consumer<BaseResponse<UserInfo>>() {
                    @Override
                    public void accept(BaseResponse<UserInfo> userInfoBaseResponse) throws Exception {
                        if (userInfoBaseResponse.isSuccess()) {
                            activateDialog.dismiss();
                            showMsg("激活成功!");
                            bindAccount();

                        } else {
                            showMsg(userInfoBaseResponse.getMsg());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike the other error handlers, this one shows the connection message
                        // without printing the stack trace.
                        showMsg(getString(R.string.connection_failure));
                    }
                });

    }

    @Override
    protected void onDestroy() {
        if (countTime != null) {
            countTime.cancel();
            countTime = null;
        }
        if (countTime2 != null) {
            countTime2.cancel();
            countTime2 = null;
        }
        super.onDestroy();
    }

    /**
     * Countdown that drives one get-code TextView: while running it greys the label, shows the
     * remaining seconds and blocks clicks, and on finish restores the label and makes it clickable
     * again.
     */
    class MyCount extends CountDownTimer {
        TextView getCode;

        public MyCount(long millisInFuture, long countDownInterval, TextView textView) {
            super(millisInFuture, countDownInterval);
            getCode = textView;
        }

        @Override
        public void onFinish() {
            getCode.setTextColor(Color.parseColor("#333333"));
            getCode.setText("获取验证码");
            getCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setTextColor(Color.parseColor("#bfbfbf"));
            // Integer division drops the fraction, so 59500 ms remaining shows "59s后重新获取".
            getCode.setText(millisUntilFinished / 1000 + "s后重新获取");
            // Clearing clickable on every tick keeps the button disabled for the whole countdown,
            // so a second code cannot be requested until onFinish.
            getCode.setClickable(false);
        }
    }
}
