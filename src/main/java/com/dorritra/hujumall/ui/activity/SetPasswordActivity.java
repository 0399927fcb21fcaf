/*
 * Lets the user enter a new password for a phone number and verification code that arrive as
 * intent extras, then submits all three to the server. Before sending, setPassword checks the
 * phone, the code and the trimmed password in that order. It shows a message for the first one
 * that is empty. A progress dialog covers the request. On success the login screen opens and this
 * activity closes; otherwise the server's message or a connection-failure text is shown.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SetPasswordActivity extends BaseActivity {
    public static final int CHANGE_PASSWORD = 21;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.hide_chk)
    CheckBox hideChk;

    /**
     * Read from the intent in initOperation; it stays null if the starter omitted it, and
     * setPassword reports that instead of sending.
     */
    private String phone;
    private String code;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    /**
     * The trimmed input captured when confirm is pressed, and the value sent to the server.
     */
    private String newPwd;

    @Override
    protected void initOperation() {
        centerTextview.setText("设置新密码");
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        // Checked shows the password as plain text, and unchecked masks it again.
        hideChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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

    @Override
    public int bindLayout() {
        return R.layout.activity_set_password;
    }

    /**
     * Launches without expecting a result; initOperation reads phone and code back from these
     * extras.
     */
    public static void startSetPasswordActivity(Context context, String phone, String code) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }


    @OnClick({R.id.left_imageview, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.confirm:
                setPassword();
                break;

        }
    }


    public void setPassword() {
        // Trimmed, so input of only spaces counts as empty and triggers the prompt, and
        // surrounding spaces never reach the server.
        newPwd = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsg("未获取到手机号！");
        } else if (TextUtils.isEmpty(code)) {
            showMsg("未获取到验证码！");
        } else if (TextUtils.isEmpty(newPwd)) {
            showMsg("请输入新密码！");
        } else {
            // The request runs on an IO thread with callbacks on the main thread. It is disposed
            // on DESTROY, so a response arriving after the activity is gone is dropped.
            HttpHelper.instance().mApi.setNewPassword(phone, code, newPwd)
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
                            // Runs on success, error or disposal, so the dialog never stays on
                            // screen.
                            progressDialog.dismiss();
                        }
                    })
                    .compose(RxLifecycle.bind(SetPasswordActivity.this).disposeObservableWhen(LifecycleEvent.DESTROY))
                    .subscribe(new Consumer<BaseResponse<UserInfo>>() {
                        @Override
                        public void accept(BaseResponse<UserInfo> userInfoBaseResponse) throws Exception {
                            if (userInfoBaseResponse.isSuccess()) {
                                showMsg("设置成功,请重新登录！");
                                // The user has to log in again with the new password, so the login
                                // screen opens and this one finishes.
                                LoginActivity.startLoginActivity(SetPasswordActivity.this);
                                finish();
                            } else {
                                showMsg(userInfoBaseResponse.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Every transport error gets the same generic text; the throwable
                            // itself is not logged here.
                            showMsg(getString(R.string.connection_failure));
                        }
                    });
        }
    }


}
