/*
 * Shows the account settings screen: it loads the signed-in user's profile from the server and
 * fills in the nickname, phone and avatar, or shows a sign-in prompt when no user is logged in.
 * Row clicks open other screens, most of them only after a login check that sends the user to
 * LoginActivity instead. The profile request is kept in mDisposable, so a new fetch cancels the
 * old one and onDestroy cancels any fetch still running; logout is tied to the activity's destroy
 * event instead. Event bus posts tagged "login_out" and "refresh_user" reset or reload the header,
 * and loginOut itself posts the first of these.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.UserInfo;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.utils.DialogManager;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;

    @BindView(R.id.center_textview)
    TextView mCenterTextview;

    @BindView(R.id.avatar)
    ImageView mAvatar;

    @BindView(R.id.nick_name)
    TextView mNickName;

    @BindView(R.id.person_layout)
    LinearLayout mPersonLayout;

    @BindView(R.id.pay_password_layout)
    LinearLayout mPayPasswordLayout;

    @BindView(R.id.phone)
    TextView mPhone;

    @BindView(R.id.login_out_layout)
    LinearLayout loginOutLayout;

    @BindView(R.id.phone_setting_layout)
    LinearLayout mPhoneSettingLayout;

    @BindView(R.id.btn_login_out)
    TextView mBtnLoginOut;

    @BindView(R.id.modify_password_layout)
    LinearLayout mModifyPasswordLayout;
    /**
     * Last profile returned by a successful getUserInfo; setUi reads it and the account-binding
     * row hands it on.
     */
    private UserInfo mUserInfo;
    /**
     * Holds the avatar URL for the preview screen. setUi clears and refills it, so it has at most
     * one entry, and it is empty when the avatar is blank or after logout.
     */
    private List<String> imagesList = new ArrayList<>();
    /**
     * Subscription of the newest profile request, kept so that getUserInfo and onDestroy can
     * cancel it.
     */
    private Disposable mDisposable;

    @Override
    protected void initOperation() {

        mCenterTextview.setText("账户设置");
        // Either fetches the profile, whose success later makes the phone and logout rows visible
        // through setUi, or shows the logged-out header directly.
        if (UserPreferenceUtil.isLogin()) {
            getUserInfo();
        } else {
            mNickName.setText("登录/注册");
            mPhone.setVisibility(View.GONE);
            mAvatar.setImageResource(R.mipmap.head_def);
            loginOutLayout.setVisibility(View.GONE);
        }



    }

    @Override
    public int bindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Runs when a successful loginOut posts this tag, and for any other poster of it. It puts the
     * header back into the same logged-out state that initOperation shows at start.
     */
    @Subscriber(tag = "login_out")
    void logonOutRefresh(String data) {
        mNickName.setText("登录/注册");
        mPhone.setVisibility(View.GONE);
        mAvatar.setImageResource(R.mipmap.head_def);
        loginOutLayout.setVisibility(View.GONE);
    }

    /**
     * Reloads the profile from the server whenever any screen posts this tag.
     */
    @Subscriber(tag = "refresh_user")
    void refreshUser(String data) {
        getUserInfo();
    }

    /**
     * Must run only after mUserInfo is set, since it reads it without a null check; getUserInfo
     * calls it on the main thread after a response passes checkData. A blank nickname shows
     * placeholder text instead.
     */
    public void setUi() {
        mPhone.setVisibility(View.VISIBLE);
        loginOutLayout.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(mUserInfo.getNickname())) {
            mNickName.setText("未设置昵称");
        } else {
            mNickName.setText(mUserInfo.getNickname());
        }
        mPhone.setText(mUserInfo.getPhone());
        // Clearing first keeps the list at one entry across repeated refreshes. For example, a
        // profile with avatar "" leaves the list empty, so a later avatar click opens nothing.
        imagesList.clear();
        if (!TextUtils.isEmpty(mUserInfo.getAvatar())) {
            imagesList.add(mUserInfo.getAvatar());
        }
        // Glide shows head_def if the load fails, so a bad URL still leaves a default picture in
        // place.
        Glide.with(this).load(mUserInfo.getAvatar()).error(R.mipmap.head_def).into(mAvatar);
    }

    public static void startSettingActivity(Context context) {
        Intent mIntent = new Intent(context, SettingActivity.class);
        context.startActivity(mIntent);
    }

    @OnClick({R.id.left_imageview, R.id.modify_password_layout, R.id.person_layout, R.id.pay_password_layout, R.id.bind_account_layout, R.id.avatar, R.id.phone_setting_layout, R.id.about_layout,R.id.btn_login_out})
    public void onViewClicked(View view) {
        // Each protected row checks login first. The break inside the if leaves the switch, so the
        // target screen is not opened and the user goes to LoginActivity instead. The back image,
        // About and the logout button skip the check.
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.modify_password_layout:

                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(this);
                    break;
                }
                SelectVerifyTypeActivity.startByPhoneChange(this, 21, 18);
                break;
            case R.id.person_layout:

                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(this);
                    break;
                }
                PersonalSettingsActivity.startPersonalSettingsActivity(SettingActivity.this);
                break;
            case R.id.pay_password_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(this);
                    break;
                }
                PaymentPasswordManagerActivity.start(this);
                break;
            case R.id.bind_account_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(this);
                    break;
                }
                // It passes mUserInfo as last fetched, which is null until getUserInfo succeeds.
                AccountBindingActivity.start(this, mUserInfo);
                break;
            case R.id.phone_setting_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(this);
                    break;
                }
                BindPhoneManagerActivity.start(this);
                break;
            case R.id.btn_login_out:
                // Logout starts only from the dialog's confirm callback. The dialog is dismissed
                // as soon as the request is started, not when it finishes.
                DialogManager.loginOutDialog(this, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        loginOut();
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.about_layout:
                AboutActivity.start(this);
                break;

            case R.id.avatar:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(this);
                    break;
                }
                // No preview is opened when the user has no avatar URL.
                if (imagesList.size() > 0) {
                    PhotoPreviewActivity.startPhotoPreviewActivity(this, 0, imagesList);
                }
                break;
        }
    }

    public void getUserInfo() {


        // Disposing the previous request first means only the newest response can reach setUi, so
        // a slow earlier reply cannot overwrite fresher data.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Network work runs on the io scheduler and results arrive on the main thread, which the
        // view updates in the callbacks need.
        mDisposable = HttpHelper.instance().mApi.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The doFinally below hides this dialog on success, on error and on
                        // dispose alike, so every show is paired with a dismiss.
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                })
                .subscribe(new Consumer<BaseResponse<UserInfo>>() {
                    @Override
                    public void accept(BaseResponse<UserInfo> userRespone) throws Exception {

                        // checkData decides whether the response counts as valid. Otherwise the
                        // server's message is shown and the header keeps what it showed before.
                        if (checkData(userRespone)) {
                            mUserInfo = userRespone.getData();
                            setUi();
                        } else {
                            showMsg(userRespone.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Network or parse failures only show a generic connection message, and
                        // mUserInfo keeps its earlier value.
                        showMsg(getString(R.string.connection_failure));
                    }
                });


    }

    public void loginOut() {


        // Not stored in mDisposable, so a profile refresh does not cancel it; the compose below
        // disposes it when the activity is destroyed.
        HttpHelper.instance().mApi.loginOut()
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
                .compose(RxLifecycle.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> userInfoBaseResponse) throws Exception {
                        // Local state is wiped only on success. Clearing imagesList stops the
                        // avatar preview, and clearUserInfo drops the stored user data.
                        if (userInfoBaseResponse.isSuccess()) {

                            imagesList.clear();
                            UserPreferenceUtil.clearUserInfo();
                            showMsg("退出登录成功!");
                            // The event reaches logonOutRefresh in this activity and any other
                            // subscriber to the tag; the payload is an empty string because only
                            // the tag matters.
                            EventBus.getDefault().post("", "login_out");

                        } else {
                            showMsg(userInfoBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels an in-flight profile request so its callbacks cannot touch views after the
        // activity is gone. This happens before super.onDestroy runs.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
