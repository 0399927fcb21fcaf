/*
 * Runs the account-and-password login screen, plus third-party login through ShareSDK (WeChat, QQ,
 * Weibo) and a QQ path through the Tencent SDK. A password login posts the trimmed credentials to
 * the server. Accounts that the server flags for activation get an SMS-code dialog, with a resend
 * countdown, before the session is stored. Every path that succeeds stores the returned user
 * through UserPreferenceUtil, posts a "refresh_user" EventBus event and finishes the activity.
 * Third-party results are first turned into a ThirdUserInfo and then checked against the server in
 * checkBind.
 */
package com.dorritra.hujumall.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ThirdUserInfo;
import com.dorritra.hujumall.data.been.WeiboUserInfo;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.utils.CommonUtil;
import com.dorritra.hujumall.utils.SystemUtil;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.dorritra.hujumall.widget.NoEmojiEditText;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class CodeLoginActivity extends BaseActivity implements PlatformActionListener {
    @BindView(R.id.et_username)
    NoEmojiEditText etUsername;
    @BindView(R.id.et_password)
    NoEmojiEditText etPassword;
    @BindView(R.id.btn_find)
    TextView btnFind;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.wechat_login)
    ImageView wechatLogin;
    @BindView(R.id.qq_login)
    ImageView qqLogin;
    @BindView(R.id.weibo_login)
    ImageView weiboLogin;
    @BindView(R.id.hide_chk)
    CheckBox hideChk;
    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.right_textview)
    TextView rightTextview;
    @BindView(R.id.new_user)
    TextView newUser;
    /**
     * Private "login_state" store that keeps only the last successful username under "loginName",
     * so it can be refilled on the next visit.
     */
    private SharedPreferences preferences;
    /**
     * Captured by login(); activateAccount later reuses userName to save "loginName", so
     * activation relies on login() having run first.
     */
    private String userName;
    private String password;

    /**
     * Tencent SDK handle; BaseUiListener writes the open id and access token into it before user
     * info is requested.
     */
    private Tencent mTencent;
    private UserInfo mUserInfo;

    /**
     * Resend countdown for the activation dialog; the dialog creates it, and dismissing the dialog
     * or destroying the activity cancels it and sets it to null.
     */
    private MyCount countTime;
    private AlertDialog activateDialog;
    /**
     * Receives the Tencent SDK result that onActivityResult forwards for the Tencent request
     * codes.
     */
    private BaseUiListener mIUiListener = new BaseUiListener();

    @Override
    protected void initOperation() {
        centerTextview.setText("登录");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        rightTextview.setText("注册");
        rightTextview.setTextColor(Color.parseColor("#f9860a"));
        rightTextview.setVisibility(View.VISIBLE);
        // Keeps the clear icon visible only while the username field has text; typing, setText and
        // the delete button all pass through afterTextChanged.
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    delete.setVisibility(View.GONE);
                } else {
                    delete.setVisibility(View.VISIBLE);
                }
            }
        });

        hideChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A checked box shows the password as plain text; an unchecked box masks it again.
                if (isChecked) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        // setText fires the watcher above, so the clear icon already matches the restored name;
        // when no name is saved the value is null and the field stays empty.
        preferences = getSharedPreferences("login_state", Context.MODE_PRIVATE);
        String name = preferences.getString("loginName", null);
        etUsername.setText(name);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @OnClick({R.id.btn_find, R.id.btn_login, R.id.btn_register, R.id.delete, R.id.left_imageview, R.id.right_textview,
            R.id.wechat_login, R.id.qq_login, R.id.weibo_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_find:
                FindPasswordActivity.startFindPasswordActivity(this);
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_register:
                RegisterActivity.startRegisterActivity(this);
                break;
            case R.id.delete:
                etUsername.setText("");
                break;
            case R.id.left_imageview:
                finish();
                break;
            case R.id.wechat_login:
                weiXinLogin();
                break;
            case R.id.qq_login:
                qqLogin();
                break;
            case R.id.weibo_login:
                sinaLogin();
                break;
            case R.id.right_textview:
                RegisterActivity.startRegisterActivity(this);
                break;
        }
    }

    /**
     * Starts this screen from any Context with no extras.
     */
    public static void startCodeLoginActivity(Context context) {
        Intent intent = new Intent(context, CodeLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (countTime != null) {
            countTime.cancel();
            countTime = null;
        }
        if (activateDialog != null && activateDialog.isShowing()) {
            activateDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Validates the trimmed fields in order (username first, then password) and shows one prompt
     * for the first empty one. Otherwise it sends the login request on the IO scheduler and
     * handles the reply on the main thread. The progress dialog is shown on subscribe and
     * dismissed in doFinally on success, error or disposal. The subscription is disposed at
     * DESTROY, so no callback runs after the activity is gone.
     */
    public void login() {
        userName = etUsername.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            showMsg("请输入用户名！");
        } else if (TextUtils.isEmpty(password)) {
            showMsg("请输入密码！");
        } else {
            HttpHelper.instance().mApi
                    .login(userName, password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe((Disposable disposable) -> {
                        progressDialog.show();
                    }).doFinally(()
                    -> progressDialog.dismiss())
                    .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                    .subscribe((BaseResponse<com.dorritra.hujumall.data.been.UserInfo> userInfoBaseResponse) -> {
                        if (userInfoBaseResponse.isSuccess()) {
                            // An is_activity value of "1" means the account still needs SMS
                            // activation; nothing is saved, and the dialog takes over with the
                            // returned phone number.
                            if ("1".equals(userInfoBaseResponse.getData().getIs_activity())) {
                                actDialogShow(userInfoBaseResponse.getData().getPhone());
                            } else {
                                // commit() writes the username synchronously before finish(), so
                                // initOperation can restore it next time.
                                preferences.edit().putString("loginName", userName).commit();
                                UserPreferenceUtil.putUserInfo(userInfoBaseResponse.getData());
                                UserPreferenceUtil.putLoginState(true);
                                showMsg("登录成功!");
                                // The empty payload is posted under the "refresh_user" tag;
                                // subscribers react to the tag alone.
                                EventBus.getDefault().post("", "refresh_user");
                                finish();
                            }
                        } else {
                            showMsg(userInfoBaseResponse.getMsg());
                        }
                    }, (Throwable throwable) -> {
                        showMsg(getString(R.string.connection_failure));
                    });
        }
    }

    /**
     * Builds the non-cancellable activation dialog for the given phone number. Its send-code
     * button requests an SMS and starts the 60 s countdown; its confirm button sends the entered
     * code to activateAccount. Only the cancel button or a successful activation closes it, and
     * its dismiss listener stops the countdown.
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
        // The custom view is installed on the window after show(). The AlertDialog builds its own
        // content when it is first shown, which would replace a view set earlier.
        activateDialog.show();
        // A BitmapDrawable with no bitmap draws nothing, so the window background becomes
        // transparent and only the inflated layout is visible.
        activateDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        activateDialog.getWindow().setContentView(v);
        WindowManager.LayoutParams params = activateDialog.getWindow().getAttributes();
        params.width = SystemUtil.dp2px(300);
        activateDialog.getWindow().setAttributes(params);
        // let the code field take focus and show the soft keyboard
        activateDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Back and outside taps cannot close the dialog, so the user has to confirm or press
        // cancel.
        activateDialog.setCancelable(false);
        activateDialog.setCanceledOnTouchOutside(false);
        activateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (countTime != null) {
                    countTime.cancel();
                    countTime = null;
                }
            }
        });

        // The number is masked by CommonUtil.hidePhoneNum before it is displayed.
        tvPhone.setText("已绑定手机号" + CommonUtil.hidePhoneNum(phone));
        // 60000 ms with 1000 ms ticks gives a countdown of about sixty one-second steps; it only
        // starts once a code has been sent successfully.
        countTime = new MyCount(60000, 1000, getCode);
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMessageCode(phone);
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etCode.getText().toString().trim();
                // An empty code is rejected locally and no request is sent.
                if (TextUtils.isEmpty(code)) {
                    showMsg("请输入验证码！");
                } else {
                    activateAccount(phone, code);
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                activateDialog.dismiss();
            }
        });
    }

    /**
     * Requests an SMS code for the phone with the fixed type argument "5". It uses the same
     * progress, threading and lifecycle handling as login(). Only a successful response starts the
     * countdown, so a failed send leaves the button clickable for another try.
     */
    public void getMessageCode(String phone) {
        HttpHelper.instance().mApi
                .getMessageCode(phone, "5")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    progressDialog.show();
                })
                .doFinally(() -> {
                    progressDialog.dismiss();
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe((BaseResponse<Object> objectBaseResponse) -> {
                    if (objectBaseResponse.isSuccess()) {
                        showMsg("验证码发送成功,请注意查收");
                        countTime.start();
                    } else {
                        showMsg(objectBaseResponse.getMsg());

                    }
                }, (Throwable throwable) -> {
                    throwable.printStackTrace();
                    showMsg(getString(R.string.connection_failure));
                });
    }

    /**
     * Sends the phone and code to the activation endpoint. On success it stores the returned user
     * in the same way as a normal login: the dialog is dismissed, the username captured by login()
     * is saved, the session is stored, "refresh_user" is posted and the screen finishes.
     */
    public void activateAccount(String phone, String code) {
        HttpHelper.service()
                .activateAccount(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    progressDialog.show();
                })
                .doFinally(() -> {
                    progressDialog.dismiss();
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe((BaseResponse<com.dorritra.hujumall.data.been.UserInfo> userInfoBaseResponse) -> {
                    if (userInfoBaseResponse.isSuccess()) {
                        // The dialog is dismissed first so its dismiss listener cancels the
                        // countdown before the activity finishes.
                        activateDialog.dismiss();
                        preferences.edit().putString("loginName", userName).commit();
                        UserPreferenceUtil.putUserInfo(userInfoBaseResponse.getData());
                        UserPreferenceUtil.putLoginState(true);
                        showMsg("激活成功!");
                        EventBus.getDefault().post("", "refresh_user");
                        finish();
                    } else {
                        showMsg(userInfoBaseResponse.getMsg());
                    }
                }, (Throwable throwable) -> {
                    showMsg(getString(R.string.connection_failure));
                });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // 成功
                    Platform platform = (Platform) msg.obj;

                    // The platform's local store already holds the user id, name, icon and gender
                    // after a completed showUser call.
                    String userId = platform.getDb().getUserId();
                    String userName = platform.getDb().getUserName();
                    String userIcon = platform.getDb().getUserIcon();
                    String userGender = platform.getDb().getUserGender();

                    ThirdUserInfo thirdUserInfo = new ThirdUserInfo();
                    thirdUserInfo.setOpenID(userId);
                    thirdUserInfo.setNick_name(userName);
                    // Gender "m" maps to sex 1; "f" and any other value map to 0.
                    if ("m".equals(userGender)) {
                        thirdUserInfo.setSex(1);
                    } else if ("f".equals(userGender)) {
                        thirdUserInfo.setSex(0);
                    } else {
                        thirdUserInfo.setSex(0);
                    }
                    thirdUserInfo.setHead_url(userIcon);
                    // Type code sent to the server: 1 for QQ and 2 for Weibo. Every other platform
                    // gets 3, which in this screen can only be WeChat.
                    if (platform instanceof QQ) {
                        thirdUserInfo.setType(1);
                    } else if (platform instanceof SinaWeibo) {
                        thirdUserInfo.setType(2);
                    } else {
                        thirdUserInfo.setType(3);
                    }
                    checkBind(thirdUserInfo);
                }
                break;
                case 2:
                    Toast.makeText(CodeLoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(CodeLoginActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

    };

    /**
     * The three ShareSDK callbacks only wrap the platform in a message and pass it to mHandler,
     * leaving all UI and network work to the main thread.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Message message = Message.obtain();
        message.what = 1;
        message.obj = platform;
        mHandler.sendMessage(message);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message message = Message.obtain();
        message.what = 2;
        message.obj = platform;
        mHandler.sendMessage(message);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message message = Message.obtain();
        message.what = 3;
        message.obj = platform;
        mHandler.sendMessage(message);
    }

    /**
     * Asks the server whether the (type, openID) pair is already bound to an account. A success
     * with a non-empty token means the user is logged in: the session is stored, "refresh_user" is
     * posted and the screen finishes. A success with an empty token hands the collected profile to
     * ThirdMessageLoginActivity to finish binding. Unlike a password login, this path does not
     * save "loginName".
     */
    public void checkBind(ThirdUserInfo thirdUserInfo) {
        HttpHelper.service()
                .checkJoinRegister(thirdUserInfo.getType(), thirdUserInfo.getOpenID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable disposable) -> {
                    progressDialog.show();
                })
                .doFinally(() -> {
                    progressDialog.dismiss();
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe((BaseResponse<com.dorritra.hujumall.data.been.UserInfo> response) -> {
                    if (response.isSuccess()) {
                        if (!TextUtils.isEmpty(response.getData().getToken())) {
                            UserPreferenceUtil.putUserInfo(response.getData());
                            UserPreferenceUtil.putLoginState(true);
                            showMsg("登录成功!");
                            EventBus.getDefault().post("", "refresh_user");
                            finish();
                        } else {
                            ThirdMessageLoginActivity.startAct(this, thirdUserInfo);
                        }
                    } else {
                        showMsg(response.getMsg());
                    }
                }, (Throwable throwable) -> {
                    showMsg(getString(R.string.connection_failure));
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    finish();
                    break;
                case 11:
                    if (data != null) {
                        String phone = data.getStringExtra("phone");
                        etUsername.setText(phone);
                    }
                    break;
                // Tencent SDK request codes
                case 10102:
                case 11101:
                    // The Tencent SDK parses the returned data and reports to mIUiListener, which
                    // starts the QQ profile lookup.
                    Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
                    break;
            }
        }
    }

    /**
     * Turns the get-code TextView into a countdown: grey and not clickable while ticking, dark and
     * clickable again when finished.
     */
    class MyCount extends CountDownTimer {
        TextView getCode;

        public MyCount(long millisInFuture, long countDownInterval, TextView textView) {
            super(millisInFuture, countDownInterval);
            this.getCode = textView;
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
            // Whole seconds left by integer division; for example, 45500 ms left shows as 45.
            getCode.setText(millisUntilFinished / 1000 + "s后重新获取");
            getCode.setClickable(false);
        }


    }


    /**
     * Handles the Tencent SDK authorisation result. It reads openid, access_token and expires_in
     * from the JSON and sets them on mTencent so the QQ token is valid. It then requests the user
     * profile and passes nickname, gender and the figureurl_qq_1 avatar to checkBind with type 1,
     * the same code the ShareSDK QQ path uses. A JSONException in the first step is only printed,
     * so the user sees no message.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            Thread.currentThread().getName();
            Log.d("TAG", "response received");
            JSONObject obj = (JSONObject) response;
            try {
                final String openID = obj.getString("openid");
                final String accessToken = obj.getString("access_token");
                final String expires = obj.getString("expires_in");
                mTencent.setOpenId(openID);
                mTencent.setAccessToken(accessToken, expires);
                mUserInfo = new UserInfo(CodeLoginActivity.this, mTencent.getQQToken());
                mUserInfo.getUserInfo(new IUiListener() {

                    @Override
                    public void onComplete(Object response) {
                        try {
                            JSONObject jsonObject = (JSONObject) response;
                            String nickName = jsonObject.getString("nickname");
                            String gender = jsonObject.getString("gender");
                            String headUrl = jsonObject.getString("figureurl_qq_1");
                            ThirdUserInfo thirdUserInfo = new ThirdUserInfo();
                            thirdUserInfo.setNick_name(nickName);
                            thirdUserInfo.setType(1);
                            thirdUserInfo.setOpenID(openID);
                            // This path stores the raw gender string through setGender, whereas
                            // the ShareSDK path maps gender to a numeric sex.
                            thirdUserInfo.setGender(gender);
                            thirdUserInfo.setHead_url(headUrl);
                            checkBind(thirdUserInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showMsg("登录失败");
                        }
                    }

                    @Override
                    public void onError(UiError uiError) {
                        showMsg("登录失败");
                    }

                    @Override
                    public void onCancel() {
                        showMsg("登录取消");
                    }

                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(CodeLoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(CodeLoginActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each of the three platform login methods fetches its platform from ShareSDK, points
     * callbacks at this activity, passes false to SSOSetting and starts authorisation; results
     * arrive in onComplete, onError or onCancel.
     */
    private void qqLogin() {
        Platform qq = cn.sharesdk.framework.ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(this);
        qq.SSOSetting(false);
        authorize(qq);
    }

    private void weiXinLogin() {
        Platform wechat = cn.sharesdk.framework.ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(this);
        wechat.SSOSetting(false);
        authorize(wechat);
    }

    private void sinaLogin() {
        Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        sinaWeibo.setPlatformActionListener(this);
        sinaWeibo.SSOSetting(false);
        authorize(sinaWeibo);
    }

    /**
     * showUser(null) authorises the platform if needed and loads the current user's profile into
     * the platform store that mHandler reads. A null platform is ignored silently.
     */
    private void authorize(Platform plat) {
        if (plat != null) {
            plat.showUser(null);
        }
    }

    private void getWeiboUser(final String uid, String path) {
        HttpHelper.service()
                .callWeiboUser(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progressDialog.show())
                .doFinally(() -> progressDialog.dismiss())
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe((WeiboUserInfo response) -> {
                    ThirdUserInfo thirdUserInfo = new ThirdUserInfo();
                    thirdUserInfo.setNick_name(response.getScreen_name());
                    if ("m".equals(response.getGender())) {
                        thirdUserInfo.setSex(1);
                    } else if ("f".equals(response.getGender())) {
                        thirdUserInfo.setSex(0);
                    } else {
                        thirdUserInfo.setSex(0);
                    }
                    thirdUserInfo.setHead_url(response.getProfile_image_url());
                    thirdUserInfo.setType(2);
                    thirdUserInfo.setOpenID(uid);
                    checkBind(thirdUserInfo);
                }, (Throwable throwable) -> {
                    throwable.printStackTrace();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                });
    }
}
