/*
 * Screen for entering and confirming a new phone number: the user types an 11-digit number,
 * requests an SMS code for it, types the 4-digit code, and submits. A successful code request
 * stores the number in verifyPhone, locks the phone field and starts a 60-second countdown on the
 * get_code button. While that countdown runs, the button's view tag holds its Disposable.
 * Submitting first checks the code with the server, then asks it to change the phone number. On
 * success it saves the number locally and returns it to the caller as the "phone" result extra.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class ChangeNewPhoneActivity extends BaseActivity {
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.error_tipe)
    TextView errorTipe;
    @BindView(R.id.action_positive)
    TextView actionPositive;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.delete)
    ImageView delete;

    /**
     * Number the last code was sent to, null until a code request succeeds and reset by the delete
     * button; commit submits this value, not the current text of the phone field.
     */
    private String verifyPhone;
    /**
     * Countdown subscription, disposed in onDestroy if it is still running.
     */
    private Disposable disposable;

    /**
     * The caller receives RESULT_OK with the new number in the "phone" extra through
     * onActivityResult under requestCode.
     */
    public static void start(Activity context, int requestCode) {
        Intent starter = new Intent(context, ChangeNewPhoneActivity.class);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void initOperation() {
        centerTextview.setText("设置新手机号");
        // Stays disabled until the phone field holds exactly 11 characters.
        getCode.setEnabled(false);
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                delete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);

                // During a countdown the tag is non-null, so editing the number cannot re-enable
                // the button before the countdown ends.
                if (getCode.getTag() == null) {
                    getCode.setEnabled(s.length() == 11);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only at exactly four characters; three or five leave it
                // disabled.
                actionPositive.setEnabled(s.length() == 4);
                // Any edit to the code hides the previous error tip.
                errorTipe.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_change_new_phone;
    }

    @OnClick({R.id.left_imageview, R.id.action_positive, R.id.get_code, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                onBackPressed();
                break;
            case R.id.action_positive:
                commit(verifyPhone, code.getText().toString());
                break;
            case R.id.get_code:
                requestCode(phone.getText().toString());
                break;
            case R.id.delete:
                verifyPhone = null;
                phone.setEnabled(true);
                code.setText("");
                phone.setText("");
                phone.requestFocus();
                break;
            default:
                break;
        }
    }

    /**
     * s is the entered code; both checks run before any network call, and their tips stay visible
     * until the code field changes.
     */
    private void commit(String verifyPhone, String s) {
        if (TextUtils.isEmpty(verifyPhone)) {
            showErrorTips("请先通过手机号获取验证码");
            return;
        }
        if (TextUtils.isEmpty(s)) {
            showErrorTips("请输入验证码");
            return;
        }
        // The "7" argument matches the one sent in requestCode; a failed check becomes an
        // exception in map, so changeNewPhone is never called and the error consumer shows the
        // server's message. Threading is the same as in requestCode.
        HttpHelper.service().checkCode(verifyPhone, s, "7")
                .map(res -> {
                    if (!res.isSuccess()) {
                        throw new Exception(res.getMsg());
                    } else {
                        return verifyPhone;
                    }
                })
                .flatMap(phone -> HttpHelper.service().changeNewPhone(phone, s))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> progressDialog.show())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> progressDialog.dismiss())
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(response -> {
                    // The code check passed, but the change itself can still fail; that message
                    // goes to the inline error tip instead of showMsg.
                    if (response.isSuccess()) {
                        Intent data = new Intent();
                        // The number is stored in preferences and returned to the caller before
                        // the screen closes.
                        data.putExtra("phone", verifyPhone);
                        UserPreferenceUtil.setPhone(verifyPhone);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    } else {
                        showErrorTips(response.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showMsg(throwable.getMessage());
                });
    }

    private void showErrorTips(String msg) {
        errorTipe.setVisibility(View.VISIBLE);
        errorTipe.setText(msg);
    }

    private void requestCode(String phone) {
        // The first subscribeOn runs the request on the io scheduler, and the second moves the
        // subscription, and with it the dialog shown in doOnSubscribe, onto the main thread.
        // doOnTerminate hides the dialog on success or error, and the call is disposed when the
        // view is destroyed.
        HttpHelper.instance().mApi.getMessageCode(phone, "7")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> progressDialog.show())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> progressDialog.dismiss())
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(response -> {
                    // The server's message is shown whether or not the request succeeded.
                    showMsg(response.getMsg());
                    if (response.isSuccess()) {
                        onCodeSuccess(phone);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showMsg(throwable.getMessage());
                });
    }

    /**
     * Locks the number the code was sent to, so the number submitted later cannot differ from it.
     */
    public void onCodeSuccess(String phone) {
        verifyPhone = phone;
        this.phone.setEnabled(false);
        // 60 * 1000 ms is 60 seconds.
        timerDown(60 * 1000);
    }

    private void timerDown(long time) {
        // interval emits 0, 1, 2 and so on, the first at once and then once per second; the
        // lifecycle binding also stops it when the activity is destroyed.
        disposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // With time = 60000, tick 0 shows 60s and tick 59 shows 1s; tick 60 fails this
                    // test and resets the button.
                    if (time > aLong * 1000) {
                        getCode.setText(String.format("重新发送（%ss）", (time - aLong * 1000) / 1000));
                        getCode.setEnabled(false);
                    } else {
                        getCode.setText("获取验证码");
                        getCode.setEnabled(phone.getText().length() == 11);
                        // The tag holds this same subscription, so disposing it ends the interval;
                        // clearing the tag hands control of the button back to the phone watcher.
                        Disposable tag = (Disposable) getCode.getTag();
                        if (tag != null && !tag.isDisposed()) {
                            tag.dispose();
                        }
                        getCode.setTag(null);
                    }
                });
        // a non-null tag marks a running countdown
        getCode.setTag(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown if it is still ticking when the activity goes away.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
