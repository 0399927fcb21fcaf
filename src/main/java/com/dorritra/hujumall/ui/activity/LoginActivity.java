/*
 * Logs a user in with a phone number plus an SMS code, or through QQ, WeChat or Weibo
 * authorization via ShareSDK. The SMS path is get_code → getMessageCode, which starts the
 * 60-second MyCount lock on the button, then btn_login → messageLogin, which saves the user on
 * success. The third-party path is a button → qqLogin/weiXinLogin/sinaLogin → authorize; the
 * ShareSDK callbacks post to mHandler, which builds a ThirdUserInfo and hands it to qqCheck (QQ)
 * or checkBind (Weibo, WeChat). Each successful login stores the user through UserPreferenceUtil,
 * posts the "refresh_user" event and finishes the screen.
 */
package com.dorritra.hujumall.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
import com.dorritra.hujumall.config.AppConfig;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ThirdUserInfo;
import com.dorritra.hujumall.data.been.UnionBean;
import com.dorritra.hujumall.data.been.UserInfo;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.dorritra.hujumall.widget.NoEmojiEditText;
import com.google.gson.Gson;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

//登录  微信登录、QQ登录、微博登录
public class LoginActivity extends BaseActivity implements PlatformActionListener {

    @BindView(R.id.et_username)
    NoEmojiEditText etUsername;
    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.right_textview)
    TextView rightTextview;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Shared Gson instance; only qqCheck uses it, to parse the QQ unionid reply.
     */
    private Gson mGson = new Gson();
    /**
     * Set from the username field by messageLogin and getMessageCode; the login success callback
     * reads it later to remember the number.
     */
    private String phone;
    private String code;
    /**
     * The "login" preferences file. messageLogin writes "loginPhone" into it after a successful
     * SMS login, and initOperation reads it to prefill the field.
     */
    private SharedPreferences preferences;
    /**
     * Created in initOperation and cancelled in onDestroy, so initOperation must have run before
     * the activity is destroyed.
     */
    private MyCount countTime;
    @BindView(R.id.delete)
    ImageView delete;

    /**
     * Moves ShareSDK results onto the main thread. It is created while the activity is
     * constructed, so it binds to that thread's looper, and the UI and network calls below run
     * there. msg.what values 1, 2 and 3 come from onComplete, onError and onCancel.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Platform platform = (Platform) msg.obj;
                    // Only the QQ branch uses the token; qqCheck exchanges it for the open ID.
                    String token = platform.getDb().getToken();// 获取授权token
                    String userId = platform.getDb().getUserId();// 获取用户账号
                    String userName = platform.getDb().getUserName();//昵称
                    String userIcon = platform.getDb().getUserIcon();//头像
                    String userGender = platform.getDb().getUserGender();//性别
                    ThirdUserInfo thirdUserInfo = new ThirdUserInfo();
                    thirdUserInfo.setNick_name(userName);
                    // Only "m" maps to 1; "f", null and any other value map to 0.
                    if ("m".equals(userGender)) {
                        thirdUserInfo.setSex(1);
                    } else if ("f".equals(userGender)) {
                        thirdUserInfo.setSex(0);
                    } else {
                        thirdUserInfo.setSex(0);
                    }
                    thirdUserInfo.setHead_url(userIcon);

                    // Each platform gets its own type code: QQ 1, Weibo 2, and 3 for any other
                    // platform, which here is WeChat. QQ has no open ID yet, so qqCheck fetches
                    // one from the token first. Weibo uses the user ID as its open ID, while
                    // WeChat uses the stored "unionid" as its open ID and keeps the user ID as
                    // wx_openid.
                    if (platform instanceof QQ) {
                        thirdUserInfo.setType(1);
                        qqCheck(token, thirdUserInfo);
                    } else if (platform instanceof SinaWeibo) {
                        thirdUserInfo.setOpenID(userId);
                        thirdUserInfo.setType(2);
                        checkBind(thirdUserInfo);
                    } else {
                        String unionid = platform.getDb().get("unionid");
                        thirdUserInfo.setOpenID(unionid);
                        thirdUserInfo.setWx_openid(platform.getDb().getUserId());
                        thirdUserInfo.setType(3);
                        checkBind(thirdUserInfo);
                    }

                    break;
                case 2:
                    Toast toast = Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT);
                    toast.show();
                    break;
                case 3:
                    Toast toast1 = Toast.makeText(LoginActivity.this, "授权取消", Toast.LENGTH_SHORT);
                    toast1.show();
                    break;
            }
        }
    };


    /**
     * 该方法中初始化 UI 控件
     */
    @Override
    protected void initOperation() {
        centerTextview.setText("短信验证码登录");
        rightTextview.setText("注册");
        // Turns the right title item into an orange register link; a click on it opens
        // RegisterActivity.
        rightTextview.setTextColor(Color.parseColor("#f9860a"));
        rightTextview.setVisibility(View.VISIBLE);

        // A 60-second countdown that ticks once per second; it is started only after a code has
        // been sent.
        countTime = new MyCount(60000, 1000);

        // Shows the clear button only while the phone field holds text. An empty field hides it,
        // including after the delete click clears the field.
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
        // Prefills the phone from the last successful SMS login. A missing key gives null, which
        // leaves the field empty.
        preferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        String name = preferences.getString("loginPhone", null);
        etUsername.setText(name);
    }

    /**
     * 该方法中设置布局
     *
     * @return 布局 id
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_message_login;
    }

    /**
     * 打开一个Activity
     *
     * @param context 启动该Activity 的上下文
     */
    public static void startLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opts into the BaseActivity event-bus hook, which the refresh_user subscriber below needs in
     * order to receive posts.
     */
    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Closes this screen when any "refresh_user" post arrives, such as the one each login success
     * here sends; the payload string is ignored.
     */
    @Subscriber(tag = "refresh_user")
    void refreshUser(String tag) {
        finish();
    }

    /**
     * Routes every bound click by view id. Delete only clears the phone field, and the text
     * watcher then hides the delete button.
     */
    @OnClick({R.id.left_imageview, R.id.right_textview, R.id.get_code, R.id.btn_login, R.id.btn_code_login, R.id.weibo_login, R.id.qq_login, R.id.wechat_login, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.get_code:
                getMessageCode();
                break;
            case R.id.btn_login:
                messageLogin();
                break;
            case R.id.btn_code_login:
                CodeLoginActivity.startCodeLoginActivity(this);
                break;
            case R.id.right_textview:
                //注册
                RegisterActivity.startRegisterActivity(LoginActivity.this);
                break;
            case R.id.weibo_login: //微博登录
                sinaLogin();
                break;
            case R.id.qq_login: //QQ登录
                qqLogin();
                break;
            case R.id.wechat_login: //微信登录
                weiXinLogin();
                break;
            case R.id.delete: //删除
                etUsername.setText("");
                break;
        }
    }

    //验证码登录
    public void messageLogin() {
        // Both fields are trimmed. A blank phone is reported before a blank code, and either one
        // stops the request.
        phone = etUsername.getText().toString().trim();
        code = etVerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsg("请输入手机号！");
            return;
        } else if (TextUtils.isEmpty(code)) {
            showMsg("请输入验证码！");
            return;
        }

        // The request runs on the IO scheduler and its results arrive on the main thread. The
        // progress dialog shows on subscribe and doFinally dismisses it after success, error or
        // disposal. The subscription is disposed on DESTROY, so no callback touches a destroyed
        // screen.
        HttpHelper.instance().mApi.messageLogin(phone, code)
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
                .compose(RxLifecycle.bind(this).<BaseResponse<UserInfo>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<UserInfo>>() {
                    @Override
                    public void accept(BaseResponse<UserInfo> userInfoBaseResponse) throws Exception {
                        if (userInfoBaseResponse.isSuccess()) {
                            // Saves the phone so that initOperation can prefill it next time.
                            preferences.edit().putString("loginPhone", phone).commit();
                            UserPreferenceUtil.putUserInfo(userInfoBaseResponse.getData());
                            UserPreferenceUtil.putLoginState(true);   //设置登入状态
                            showMsg("登录成功!");
                            EventBus.getDefault().post("", "refresh_user");
                            // Lets a caller that started this screen for a result know the login
                            // succeeded.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showMsg(userInfoBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any transport or parsing error shows the generic connection-failure
                        // text; the dialog is still dismissed by doFinally.
                        showMsg(getString(R.string.connection_failure));
                    }
                });

    }

    /**
     * ShareSDK callback; wraps the platform in message 1 for mHandler instead of handling it on
     * the calling thread.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = platform;
        mHandler.sendMessage(msg);
    }

    /**
     * Failure and cancel only lead to a toast through messages 2 and 3; no login state changes.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message msg = Message.obtain();
        msg.what = 2;
        msg.obj = platform;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message msg = Message.obtain();
        msg.what = 3;
        msg.obj = platform;
        mHandler.sendMessage(msg);
    }


    //获取验证码
    public void getMessageCode() {
        // Only the phone is needed to request a code; a blank one stops before any request is
        // sent.
        phone = etUsername.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsg("请输入手机号！");
            return;
        }

        // The fixed second argument "3" is passed through unchanged. Unlike the login calls, this
        // stream is disposed on DESTROY_VIEW.
        HttpHelper.instance().mApi.getMessageCode(phone, "3")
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
                .compose(RxLifecycle.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        if (objectBaseResponse.isSuccess()) {
                            //验证码发送成功,请注意查收
                            showMsg("验证码发送成功,请注意查收");
                            // Starts the 60-second lock on get_code only after the server reports
                            // that the code was sent. A failure response or an error leaves the
                            // button usable.
                            countTime.start();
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

    //qq 登录
    public void qqCheck(String accessToken, final ThirdUserInfo thirdUserInfo) {
        // Two chained calls. First the token is exchanged at AppConfig.QQ_UNIONID_URL for a
        // unionid, which becomes the open ID. Then checkJoinRegister is called with type 1 and
        // that ID. Both calls run on the IO scheduler.
        HttpHelper.instance().mApi.getUnionid(AppConfig.QQ_UNIONID_URL, accessToken, "1")
                .flatMap(new Function<ResponseBody, ObservableSource<BaseResponse<UserInfo>>>() {

                    @Override
                    public ObservableSource<BaseResponse<UserInfo>> apply(ResponseBody responseBody) throws Exception {
                        // The raw body loses 9 characters at the front and 3 at the end before it
                        // is parsed as JSON; for a 60-character body that keeps characters 9 to
                        // 56. A body shorter than 12 characters makes substring throw, and that
                        // exception reaches the error consumer.
                        String uni = responseBody.string();
                        String s = uni.substring(9, uni.length() - 3);
                        UnionBean unionBean = mGson.fromJson(s, UnionBean.class);
                        thirdUserInfo.setOpenID(unionBean.getUnionid());
                        return HttpHelper.service().checkJoinRegister(thirdUserInfo.getType(), thirdUserInfo.getOpenID());
                    }
                }).subscribeOn(Schedulers.io())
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
                .compose(RxLifecycle.bind(this).<BaseResponse<UserInfo>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<UserInfo>>() {
                    @Override
                    public void accept(BaseResponse<UserInfo> response) throws Exception {
                        // A success with a non-empty token counts as logged in. A success with an
                        // empty token opens ThirdMessageLoginActivity with the collected
                        // ThirdUserInfo, and that path does not finish this screen.
                        if (response.isSuccess()) {
                            if (!TextUtils.isEmpty(response.getData().getToken())) {
                                UserPreferenceUtil.putUserInfo(response.getData());
                                UserPreferenceUtil.putLoginState(true);
                                showMsg("登录成功!");
                                EventBus.getDefault().post("", "refresh_user");
                                finish();
                            } else {
                                ThirdMessageLoginActivity.startAct(LoginActivity.this, thirdUserInfo);
                            }
                        } else {
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showMsg(getString(com.dorritra.hujumall.R.string.connection_failure));
                    }
                });
    }

    //微信  微博登录
    public void checkBind(final ThirdUserInfo thirdUserInfo) {
        // Follows the same outcome rules as qqCheck, but the open ID is already set by mHandler,
        // so checkJoinRegister is called directly.
        HttpHelper.service().checkJoinRegister(thirdUserInfo.getType(), thirdUserInfo.getOpenID())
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
                .compose(RxLifecycle.bind(this).<BaseResponse<UserInfo>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<UserInfo>>() {
                    @Override
                    public void accept(BaseResponse<UserInfo> response) throws Exception {
                        if (response.isSuccess()) {
                            if (!TextUtils.isEmpty(response.getData().getToken())) {
                                UserPreferenceUtil.putUserInfo(response.getData());
                                UserPreferenceUtil.putLoginState(true);
                                showMsg("登录成功!");
                                EventBus.getDefault().post("", "refresh_user");
                                finish();
                            } else {
                                ThirdMessageLoginActivity.startAct(LoginActivity.this, thirdUserInfo);
                            }
                        } else {
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showMsg(getString(com.dorritra.hujumall.R.string.connection_failure));
                    }
                });
    }


    /**
     * The three platform starters differ only in the platform name. Each registers this activity
     * as the listener, so results come back through onComplete, onError or onCancel.
     */
    private void qqLogin() {
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        platform.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        platform.SSOSetting(false);
        // 获取用户资料
        authorize(platform);
    }

    private void weiXinLogin() {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        platform.SSOSetting(false);
        // 获取用户资料
        authorize(platform);
    }

    private void sinaLogin() {
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        platform.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        platform.SSOSetting(false);
        // 获取用户资料
        authorize(platform);
    }

    /**
     * showUser(null) starts authorization and fetches the user's profile. A null platform is
     * skipped silently, with no message to the user.
     */
    private void authorize(Platform plat) {
        if (plat != null) {
            plat.showUser(null);
        }
    }


    @Override
    protected void onDestroy() {
        // Stops the countdown so that onTick and onFinish no longer update get_code after
        // destruction.
        countTime.cancel();
        super.onDestroy();
    }

    /**
     * Drives the get_code label during the wait. Each tick greys the label and disables clicks,
     * which blocks repeat code requests; finishing restores the text, color and clickability.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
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
            // Whole seconds are truncated; for example, 45300 ms left shows "45s后重新获取".
            getCode.setText(millisUntilFinished / 1000 + "s后重新获取");
            getCode.setClickable(false);
        }
    }
}
