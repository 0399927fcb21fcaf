/*
 * Password change screen with two modes, picked by the "phoneVerified" intent extra. With the
 * extra false the user must supply the old password. With it true, the old-password row is hidden
 * and the change goes through a phone-verified request. On submit the screen checks the fields
 * locally, sends the chosen request, shows the server's message and finishes with RESULT_OK on
 * success.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.http.HttpHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.old_password)
    AutoCompleteTextView oldPassword;
    @BindView(R.id.new_password)
    AutoCompleteTextView newPassword;
    @BindView(R.id.new_password2)
    AutoCompleteTextView newPassword2;
    @BindView(R.id.error_tipe)
    TextView errorTipe;
    @BindView(R.id.action_positive)
    TextView actionPositive;

    /**
     * Read from the intent in initOperation, then used again on submit to choose both the
     * validation and the request.
     */
    private boolean phoneVerified;

    /**
     * If the extra is absent, the screen reads it as false and asks for the old password.
     */
    public static void startChangePasswordByPhone(Activity context, int requestCode, boolean phoneVerified) {
        Intent starter = new Intent(context, ChangePasswordActivity.class);
        starter.putExtra("phoneVerified", phoneVerified);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void initOperation() {
        centerTextview.setText("修改密码");
        // The button starts enabled; all checking happens on click.
        actionPositive.setEnabled(true);

        phoneVerified = getIntent().getBooleanExtra("phoneVerified", false);
        // Hiding the parent of the old-password field removes its whole row; the new-password row
        // then gets a 20dp top margin, converted to pixels.
        if (phoneVerified) {
            ((View) oldPassword.getParent()).setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((View) newPassword.getParent()).getLayoutParams();
            layoutParams.topMargin = UIUtil.dip2px(this, 20);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_change_password;
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        onBackPressed();
    }

    @OnClick(R.id.action_positive)
    public void onViewClicked2() {
        String old = oldPassword.getText().toString();
        String new1 = newPassword.getText().toString();
        String new2 = newPassword2.getText().toString();

        // The checks run in order and stop at the first failure: with phoneVerified false and an
        // empty old password, that tip is shown even if the new entries differ.
        if (!phoneVerified && TextUtils.isEmpty(old)) {
            showErrorTips("旧密码不能为空");
            return;
        }

        if (TextUtils.isEmpty(new1)) {
            showErrorTips("请输入新的登录密码");
            return;
        }

        // For "abc" and "abd" the mismatch tip is shown; an empty second entry after a filled
        // first one also fails here.
        if (!new1.equals(new2)) {
            showErrorTips("两次输入的密码不一致");
            return;
        }

        Observable<BaseResponse> baseResponseObservable;
        // The two calls differ in their leading number (2 for the phone route, 1 for the
        // old-password route) and in whether the old password is sent.
        if (phoneVerified) {
            baseResponseObservable = HttpHelper.service().updatePasswordByPhone(2, new1, new2);
        } else {
            baseResponseObservable = HttpHelper.service().updatePasswordByOld(1, old, new1, new2);
        }

        // Network work runs on io; the dialog is shown on the main thread at subscription and
        // hidden on success or error, and the call is disposed when the view is destroyed.
        baseResponseObservable.subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> progressDialog.show())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> progressDialog.dismiss())
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(baseResponse -> {
                    // The message is shown on both success and failure; only success closes the
                    // screen.
                    showMsg(baseResponse.getMsg());
                    if (baseResponse.isSuccess()) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showMsg(throwable.getMessage());
                });
    }

    /**
     * The tip stays visible, and only a later call replaces its text; nothing in this class hides
     * it again.
     */
    public void showErrorTips(String msg) {
        errorTipe.setVisibility(View.VISIBLE);
        errorTipe.setText(msg);
    }
}
