/*
 * Lets a user who arrives from a third-party login bind a phone number and log in with an SMS
 * code. The caller passes a ThirdUserInfo to startAct, and initOperation reads it back along with
 * creating a 60-second countdown. Tapping get_code requests a code for the typed phone and, on
 * success, starts the countdown, which greys out and disables the button. Tapping btn_login sends
 * the phone, the code and the third-party fields in one request. On success it saves the user and
 * login state, posts EventBus events and finishes. Both requests show progressDialog until they
 * end.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.dorritra.hujumall.data.been.ThirdUserInfo;
import com.dorritra.hujumall.data.been.UserInfo;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.dorritra.hujumall.widget.NoEmojiEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class ThirdMessageLoginActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.et_username)
    NoEmojiEditText etUsername;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Created once in initOperation and reused for every code request, and cancelled in onDestroy.
     */
    private MyCount countTime;
    private String phone;
    private String code;
    private ThirdUserInfo mThirdUserInfo;

    @Override
    protected void initOperation() {
        centerTextview.setText("绑定手机号并登录");

        // Reads the extra stored under "third" by startAct; every third-party field in the login
        // request comes from this object.
        mThirdUserInfo = (ThirdUserInfo) getIntent().getSerializableExtra("third");
        // 60,000 ms total with a tick every 1,000 ms; a tick with 59,500 ms left shows 59 seconds.
        countTime = new MyCount(60 * 1000, 1000);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_third_message_login;
    }

    public static void startAct(Context context, ThirdUserInfo userInfo){
        Intent intent = new Intent(context, ThirdMessageLoginActivity.class);
        // The key must stay "third" to match the read in initOperation, and the value is read back
        // with getSerializableExtra.
        intent.putExtra("third", userInfo);
        context.startActivity(intent);
    }

    /**
     * One handler serves all three ids; the switch picks the action from the clicked view's id.
     */
    @OnClick({R.id.get_code, R.id.left_imageview, R.id.btn_login})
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
            default:
                break;
        }
    }


    public void messageLogin(){
        // Values are trimmed, so input made only of spaces counts as empty and is rejected below.
        phone = etUsername.getText().toString().trim();
        code = etVerificationCode.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            showMsg("请输入手机号！");
            return;
        }
        if(TextUtils.isEmpty(code)){
            showMsg("请输入验证码！");
            return;
        }

        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the callbacks may touch views.
        HttpHelper.instance().mApi.addCustom(phone, code, mThirdUserInfo.getOpenID(), mThirdUserInfo.getWx_openid(), mThirdUserInfo.getNick_name(),
                mThirdUserInfo.getHead_url(), mThirdUserInfo.getSex(), mThirdUserInfo.getType(), "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The dialog appears when the request is subscribed, and doFinally hides it on
                    // success, on error or on disposal.
                    progressDialog.show();
                })
                .doFinally(() -> progressDialog.dismiss())
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<UserInfo>>() {
                    @Override
                    public void accept(BaseResponse<UserInfo> userInfoBaseResponse) throws Exception {
                        if (userInfoBaseResponse.isSuccess()) {
                            // User data and login state are saved before the events are posted, so
                            // listeners that react to them can read the new state.
                            UserPreferenceUtil.putUserInfo(userInfoBaseResponse.getData());
                            UserPreferenceUtil.putLoginState(true);
                            showMsg("登录成功!");
                            EventBus.getDefault().post("", "refresh_user");
                            // The bind_user event, tagged with the third-party type, is sent only
                            // when the ThirdUserInfo is marked as bound.
                            if (mThirdUserInfo.isBind()) {
                                EventBus.getDefault().post(String.valueOf(mThirdUserInfo.getType()), "bind_user");
                            }
                            finish();
                        } else {
                            // On a server-side failure the server's message is shown and the
                            // screen stays open for another try.
                            showMsg(userInfoBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any transport or parse error shows the same generic connection-failure
                        // text.
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    /**
     * 获取验证码
     */
    public void getMessageCode(){
        phone = etUsername.getText().toString().trim();
        // Only emptiness is checked; the phone number's format is left to the server.
        if(TextUtils.isEmpty(phone)){
            showMsg("请输入手机号！");
            return;
        }
        HttpHelper.instance().mApi.getMessageCode(phone, "5")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    progressDialog.show();
                })
                .doFinally(() -> progressDialog.dismiss())
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        if (objectBaseResponse.isSuccess()) {
                            showMsg("验证码发送成功,请注意查收");
                            // The countdown starts only after the server accepts, so a failed
                            // request leaves the button usable.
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

    /**
     * 定义一个倒计时的内部类
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the normal colour, label and clickability once the 60 seconds run out.
            getCode.setTextColor(Color.parseColor("#333333"));
            getCode.setText("获取验证码");
            getCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setTextColor(Color.parseColor("#bfbfbf"));
            // Integer division drops the fraction, so 4,999 ms left shows 4 seconds.
            getCode.setText(millisUntilFinished / 1000 +"s后重新获取");
            // Turns clicks off on every tick, so taps during the countdown cannot request another
            // code.
            getCode.setClickable(false);
        }
    }

    
    @Override
    protected void onDestroy() {
        // Cancels the timer so that ticks stop updating getCode after the activity is destroyed.
        countTime.cancel();
        super.onDestroy();
    }
}
