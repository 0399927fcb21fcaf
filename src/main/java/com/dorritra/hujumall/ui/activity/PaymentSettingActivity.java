/*
 * Runs a six-digit payment password screen in one of four modes, picked by the integer "mode"
 * extra: verify the current password to start a change, verify it and hand a result back to the
 * caller, enter a new password, or confirm the new one. The static starters set the mode.
 * initOperation maps it to LauncherMode and sets up the input, and initUi labels the screen.
 * autoNext fires when the sixth digit is typed or the positive button is tapped, and acts by mode.
 * The change flow chains screens: CHANGE verifies with the server and opens NEW, NEW passes the
 * typed digits to NEW2 through the intent, and NEW2 compares and submits both.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.dorritra.hujumall.widget.PaymentPasswordInputView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class PaymentSettingActivity extends BaseActivity {
    @BindView(R.id.center_textview)
    TextView title;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.password)
    PaymentPasswordInputView password;
    @BindView(R.id.error_tipe)
    TextView errorTipe;
    @BindView(R.id.action_positive)
    TextView actionPositive;
    /**
     * Holds VERIFY until initOperation replaces it with the mode read from the intent.
     */
    private LauncherMode launcherMode = LauncherMode.VERIFY;

    /**
     * Each constant carries the integer used as the "mode" extra, but valueOf(int) matches on
     * literal cases rather than on the stored field.
     */
    public enum LauncherMode{

        CHANGE(1),
        VERIFY(2),
        NEW(3),
        NEW2(4);

        private int mode;

        LauncherMode(int mode) {
            this.mode = mode;
        }

        /**
         * Overloads the built-in valueOf(String). Any value outside 1 to 4, such as 0 or 7, gives
         * VERIFY.
         */
        public static LauncherMode valueOf(int mode){
            LauncherMode launcherMode;
            switch (mode){
                case 1:
                    launcherMode = CHANGE;
                    break;
                case 2:
                    launcherMode = VERIFY;
                    break;
                case 3:
                    launcherMode = NEW;
                    break;
                case 4:
                    launcherMode = NEW2;
                    break;
                default:
                    launcherMode = VERIFY;          // default: verify payment password
            }
            return launcherMode;
        }

    }

    /**
     * Starts CHANGE (1), the first step of the change flow, without asking for a result.
     */
    public static void startToVerifyOriginPassword(Context context){
        Intent starter = new Intent(context, PaymentSettingActivity.class);
        starter.putExtra("mode", 1);
        context.startActivity(starter);
    }

    /**
     * Starts VERIFY (2) for a result, so it needs an Activity. The caller gets RESULT_OK only
     * after the server accepts the password.
     */
    public static void verify(Activity context, int requestCode){
        Intent starter = new Intent(context, PaymentSettingActivity.class);
        starter.putExtra("mode", 2);
        context.startActivityForResult(starter, requestCode);
    }

    /**
     * Starts NEW (3), opened after the original password has been verified.
     */
    public static void startSetPassword(Context context){
        Intent starter = new Intent(context, PaymentSettingActivity.class);
        starter.putExtra("mode", 3);
        context.startActivity(starter);
    }

    /**
     * Starts NEW2 (4) and carries the first entry in the "password" extra, which autoNext reads
     * back for comparison.
     */
    public static void startConfirmPassword(Context context, String password){
        Intent starter = new Intent(context, PaymentSettingActivity.class);
        starter.putExtra("mode", 4);
        starter.putExtra("password", password);
        context.startActivity(starter);
    }


    @Override
    protected void initOperation() {
        // A missing extra falls back to 2, which is VERIFY, the same as the field default.
        int mode = getIntent().getIntExtra("mode", 2);
        launcherMode = LauncherMode.valueOf(mode);
        // Returning false from onCreateActionMode stops the selection menu. Together with
        // disabling long click, this prevents copying or pasting into the field.
        password.setCustomSelectionActionModeCallback(new ActionModeCallbackInterceptor());
        password.setLongClickable(false);
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reaching exactly six characters enables the button and submits at once. Any
                // shorter length disables it. Every edit hides the error line, so a failed
                // attempt's message clears as soon as a digit changes.
                if (s.length() == 6){
                    actionPositive.setEnabled(true);
                    autoNext();
                }else {
                    actionPositive.setEnabled(false);
                }
                errorTipe.setVisibility(View.INVISIBLE);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initUi();
    }

    private void initUi(){
        switch (launcherMode){
            case NEW:
                title.setText("输入新支付密码");
                tips.setText("请输入新的6位支付密码！");
                actionPositive.setText("下一步");

                break;
            case NEW2:
                title.setText("确认新支付密码");
                tips.setText("请再次输入新的6位支付密码！");
                actionPositive.setText("确定");
                break;
            case CHANGE:
                title.setText("验证原支付密码");
                tips.setText("请输入原6位支付密码！");
                actionPositive.setText("下一步");
                break;
            case VERIFY:
                title.setText("验证支付密码");
                tips.setText("请输入支付密码，以验证身份");
                // VERIFY hides the button, so submission depends only on typing the sixth digit.
                actionPositive.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reads the whole field each time. Because the button also calls this, tapping it after a
     * failure resubmits the same six digits.
     */
    private void autoNext(){
        String currentPassword = password.getText().toString();
        switch (launcherMode){
            case NEW:
                startConfirmPassword(this, currentPassword);
                // Closes the NEW screen so that pressing back on the confirmation screen does not
                // return to it.
                finish();
                break;
            case NEW2:
                // confirm new password
                String password1 = getIntent().getStringExtra("password");
                changeNewPassword(password1, currentPassword);
                break;
            case CHANGE:
                // verify original password
                verifyOriginPassword(currentPassword, true);
                break;
            case VERIFY:
                verifyOriginPassword(currentPassword, false);
                break;
        }

    }

    /**
     * isChange picks the next step after the server accepts: true opens NEW and closes this
     * screen, false returns RESULT_OK to the caller. A server rejection shows its message inline,
     * and a request error shows connection_failure. The progress dialog opens on subscribe and
     * closes on terminate. The subscription is disposed on DESTROY.
     */
    private void verifyOriginPassword(String currentPassword, boolean isChange){
        HttpHelper.service().verifyOriginPassword(currentPassword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> progressDialog.show())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> progressDialog.dismiss())
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(response -> {
                    if (response.isSuccess()){
                        showMsg(response.getMsg());
                        if (isChange){
                            startSetPassword(this);
                            finish();
                        }else{
                            returnBack();
                        }
                    }else{
                        showErrorMes(response.getMsg());
                    }
                }, throwable -> showErrorMes(getString(R.string.connection_failure)));
    }

    /**
     * Compares the two entries locally before any request is made. If they differ, the message is
     * shown inline and the screen stays open for another try.
     */
    private void changeNewPassword(String password1, String password2){
        if (!password2.equals(password1)){
            showErrorMes("两次输入的密码不一致");
            return;
        }

        HttpHelper.service().changeNewPaymentPassword(password1, password2)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> progressDialog.show())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> progressDialog.dismiss())
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(response -> {
                    if (response.isSuccess()){
                        showMsg(response.getMsg());
                        // On success a fresh random UUID string is stored through setPayPassword,
                        // not the typed digits. Then the password manager screen opens and this
                        // one closes.
                        String s = UUID.randomUUID().toString();
                        UserPreferenceUtil.setPayPassword(s);
                        PaymentPasswordManagerActivity.start(this);
                        finish();
                    }else{
                        showErrorMes(response.getMsg());
                    }
                }, throwable -> showErrorMes(getString(R.string.connection_failure)));

    }

    /**
     * An action-mode callback that refuses to create, prepare or handle any menu, so no text
     * action menu can appear on the password field.
     */
    private static class ActionModeCallbackInterceptor implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_payment_setting;
    }

    /**
     * The back arrow sets no result, so a VERIFY caller receives Android's default
     * RESULT_CANCELED.
     */
    @OnClick({R.id.action_positive, R.id.left_imageview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_positive:
                autoNext();
                break;
            case R.id.left_imageview:
                onBackPressed();
                break;
        }
    }

    /**
     * The message stays visible until the next edit to the password field hides it.
     */
    public void showErrorMes(String msg) {
        errorTipe.setVisibility(View.VISIBLE);
        errorTipe.setText(msg);
    }

    /**
     * Sets RESULT_OK before finishing so the caller of verify can read it in onActivityResult.
     */
    public void returnBack() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
