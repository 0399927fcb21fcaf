/*
 * Lets the user edit one profile field (nickname, name, phone or email) chosen by the "from"
 * extra, then saves it through the user-info API. initOperation reads the extras and sets up the
 * title, hint, input type and length limit; the save button copies the trimmed text into the
 * matching field and calls updateInfo. On a successful reply it returns the text to the caller as
 * a RESULT_OK "content" extra, broadcasts a refresh and stores the returned user data. It is meant
 * to be started through startEditTextSingleActivity so the caller receives that result.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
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
import com.dorritra.hujumall.utils.UserPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class EditTextSingleActivity extends BaseActivity {
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.right_textview)
    TextView mRightTextview;
    @BindView(R.id.editText)
    EditText mEditText;
    @BindView(R.id.tips)
    TextView mTips;

    private String mTitle;
    private String from;
    private String content;
    private String nickname;
    private String name;
    private String phone;
    private String email;

    // 保存用户信息使用
    private String id;
    private String sex;
    private String avatar;
    private String adcode;
    private String areas_name;

    @Override
    public int bindLayout() {
        return R.layout.activity_edit_text_single;
    }

    @Override
    protected void initOperation() {
        mRightTextview.setVisibility(View.VISIBLE);
        mRightTextview.setText("保存");
        mCenterTextview.setText(mTitle);
        // The extras must include a non-null "content" string, because its length is later used to
        // place the cursor.
        Bundle bd = getIntent().getExtras();
        from = bd.getString("from");
        content = bd.getString("content");
        // Any "from" value other than nick, name or phone falls through to the email branch. Each
        // branch replaces the filter array, so the length limit is 10 for nick and name, 11 for
        // phone and 30 for email; for example, a twelfth digit typed into the phone field is
        // dropped.
        if ("nick".equals(from)) {
            mCenterTextview.setText("设置昵称");
            mEditText.setHint("请输入昵称");
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else if ("name".equals(from)) {
            mCenterTextview.setText("设置姓名");
            mEditText.setHint("请输入姓名");
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else if ("phone".equals(from)) {
            mCenterTextview.setText("设置联系电话");
            mEditText.setHint("请输入联系电话");
            mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            mCenterTextview.setText("设置邮箱");
            mEditText.setHint("请输入邮箱");
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        }
        mEditText.setText(content);
        // Puts the cursor after the existing text, so typing appends to it instead of inserting at
        // the start.
        mEditText.setSelection(content.length());
    }

    /**
     * Uses startActivityForResult so the caller's onActivityResult gets the saved text under
     * "content" with the given request code.
     */
    public static void startEditTextSingleActivity(Activity context, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, EditTextSingleActivity.class);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }


    @OnClick({R.id.left_imageview, R.id.right_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                //返回
                finish();
                break;
            case R.id.right_textview:
                // 提交修改
                content = mEditText.getText().toString().trim();
                if ("nick".equals(from)) {
                    nickname = content;
                } else if ("name".equals(from)) {
                    name = content;
                } else if ("phone".equals(from)) {
                    phone = content;
                } else {
                    email = content;
                }
                updateInfo();
                break;
        }
    }

    /**
     * The request runs on the io scheduler and its result is handled on the main thread, so the
     * view and dialog calls in the callbacks are made on the UI thread.
     */
    public void updateInfo() {
        HttpHelper.instance().mApi.updateUserInfo(id, name, nickname, avatar, sex, email, adcode, areas_name)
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
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<UserInfo>>() {
                    @Override
                    public void accept(BaseResponse<UserInfo> response) throws Exception {

                        // The result and refresh event are sent before finish(), so the caller
                        // sees the new text and listeners of the "refresh_user" tag reload the
                        // user data.
                        if (response.isSuccess()) {
                            showMsg("修改成功!");
                            Intent intent = new Intent();
                            intent.putExtra("content", content);
                            setResult(RESULT_OK, intent);
                            EventBus.getDefault().post("", "refresh_user");
                            UserPreferenceUtil.putUserInfo(response.getData());
                            finish();
                        } else {
                            // A server rejection shows the server's message and keeps the screen
                            // open so the user can edit again.
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg("修改失败!");
                    }
                });
    }
}
