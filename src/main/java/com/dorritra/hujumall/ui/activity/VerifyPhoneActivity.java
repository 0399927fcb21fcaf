/*
 * Runs an SMS verification screen for the stored phone number. The caller's which value picks the
 * state code that is sent with both the code request and the code check. Tapping get code requests
 * an SMS; on success the time is saved and a 60-second countdown disables the button. Typing
 * exactly four characters enables submit, which sends phone, code and state code to the server. On
 * success it sets RESULT_OK and finishes, so the caller's onActivityResult receives it; failures
 * show the server message in the error view or a toast.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.utils.UserPreferenceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 短信验证
 */
public class VerifyPhoneActivity extends BaseActivity {

    /**
     * Key under which onCodeSuccess stores the time of the last successful code request in the
     * "temp" preferences.
     */
    private static final String LAST_REQUEST_SMS_CODE_TIME = "last_request_sms_code_time";
    @BindView(R.id.center_textview)
    TextView title;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.action_positive)
    TextView actionPositive;
    @BindView(R.id.tips)
    TextView tips;
    /**
     * Chosen from which in initOperation; stays null when which is not 20, 21 or 22, and is passed
     * to the server as is.
     */
    private String stateCode;
    /**
     * Read from the launch intent extra, defaulting to 0.
     */
    private int which;
    /**
     * Countdown subscription, kept so onDestroy can dispose it.
     */
    private Disposable disposable;

    /**
     * Starts for a result, so the caller must handle requestCode in onActivityResult; which
     * selects the state code used by both server calls.
     */
    public static void startVerifyPhone(Activity context, int requestCode, int which) {
        Intent starter = new Intent(context, VerifyPhoneActivity.class);
        starter.putExtra("which", which);
        context.startActivityForResult(starter, requestCode);
    }

    @OnClick({R.id.action_positive, R.id.get_code, R.id.left_imageview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_positive:
                // 提交
                commit(code.getText().toString());
                break;
            case R.id.get_code:
                // 获取验证码
                requestCode(UserPreferenceUtil.getPhone());
                break;
            case R.id.left_imageview:
                onBackPressed();
                break;
        }
    }

    // 提交
    private void commit(String code) {
        // The request runs on the io scheduler, but the subscribeOn(mainThread) placed after
        // doOnSubscribe makes the dialog show on the main thread. Results arrive on the main
        // thread, the dialog is dismissed on success and on error, and the call is dropped when
        // the view is destroyed.
        HttpHelper.service().checkCode(UserPreferenceUtil.getPhone(), code, stateCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> progressDialog.show())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> progressDialog.dismiss())
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(response -> {
                    // Every branch sets RESULT_OK, so the caller gets the same result for any
                    // which value.
                    if (response.isSuccess()) {
                        if (this.which == 21) {
                            setResult(Activity.RESULT_OK);
                        }
                        else if (this.which == 20) {
                            setResult(Activity.RESULT_OK);
                        }
                        else {
                            setResult(Activity.RESULT_OK);
                        }
                        showMsg(response.getMsg());
                        finish();
                    } else {
                        // A rejected code keeps the screen open and shows the message under the
                        // input; the next edit hides it again.
                        showErrorTips(response.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showMsg(throwable.getMessage());
                });
    }

    /**
     * time is in milliseconds, and interval emits 0, 1, 2… once a second with no initial delay.
     * For 60000 the label reads 60s, 59s … 1s, and at tick 60 the button is enabled again.
     */
    private void timerDown(long time) {
        disposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (time > aLong * 1000) {
                        getCode.setText(String.format("重新发送（%ss）", (time - aLong * 1000) / 1000));
                        getCode.setEnabled(false);
                    } else {
                        getCode.setText("获取验证码");
                        getCode.setEnabled(true);
                        // The tag holds this same interval subscription, so disposing it here
                        // stops the ticks once the countdown has ended.
                        Disposable preDisposable = (Disposable) getCode.getTag();
                        if (preDisposable != null && !preDisposable.isDisposed()) {
                            preDisposable.dispose();
                        }
                        getCode.setTag(null);
                    }
                });
        getCode.setTag(disposable);
    }

    public void onCodeSuccess() {
        // Records when a code was last sent, then locks the get-code button for 60 seconds.
        SharedPreferences temp = getSharedPreferences("temp", MODE_PRIVATE);
        temp.edit().putLong(LAST_REQUEST_SMS_CODE_TIME, System.currentTimeMillis()).apply();
        timerDown(60 * 1000);
    }


    @BindView(R.id.error_tipe)
    TextView errorTipe;
    @BindView(R.id.get_code)
    TextView getCode;

    @Override
    public int bindLayout() {
        return R.layout.activity_verify_phone;
    }

    public void showErrorTips(String msg) {
        errorTipe.setVisibility(View.VISIBLE);
        errorTipe.setText(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running when the activity goes away.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void initOperation() {
        which = getIntent().getIntExtra("which", 0);
        if (which == 20) {
            stateCode = "7";
        } else if (which == 21) {
            stateCode = "2";
        } else if (which == 22) {
            stateCode = "6";
        }
        title.setText("验证绑定手机短信");
        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only at exactly four characters, and any edit hides the
                // previous error.
                actionPositive.setEnabled(s.length() == 4);
                errorTipe.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        String phone = UserPreferenceUtil.getPhone();
        // Shows only the last four digits, e.g. 12345678 gives 5678; a null or shorter number
        // shows a failure text instead.
        if (phone != null && phone.length() >= 4) {
            tips.setText(String.format("请输入手机尾号%s接收到的短信验证码", phone.substring(phone.length() - 4)));
        } else {
            tips.setText("获取账号主账号失败");
            showMsg("获取账号主账号失败");
        }

    }

    private void requestCode(String phone) {
        // Uses the same stateCode as commit, so the code that is sent and the code that is checked
        // belong to one which value. The server message is shown either way, and only success
        // starts the countdown.
        HttpHelper.instance().mApi.getMessageCode(phone, stateCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> progressDialog.show())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> progressDialog.dismiss())
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(response -> {
                    showMsg(response.getMsg());
                    if (response.isSuccess()) {
                        onCodeSuccess();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showMsg(throwable.getMessage());
                });
    }
}
