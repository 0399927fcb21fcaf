/*
 * Password-recovery screen: the user enters a phone number, requests an SMS code, types the code
 * and moves on to SetPasswordActivity once the server accepts it. getMessageCode sends the phone
 * with type "4" and on success starts a 60-second countdown that disables the get-code button;
 * nextStep sends phone, code and the same "4" to checkCode. Both requests run on the io scheduler,
 * deliver results on the main thread and show progressDialog while pending. countTime is created
 * in initOperation and cancelled in onDestroy.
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
import com.dorritra.hujumall.http.HttpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 找回密码界面
 */
public class FindPasswordActivity extends BaseActivity {

  @BindView(R.id.left_imageview) ImageView leftImageview;
  @BindView(R.id.center_textview) TextView centerTextview;
  @BindView(R.id.et_phone) EditText etPhone;
  @BindView(R.id.get_code) TextView getCode;
  @BindView(R.id.et_message_code) EditText etMessageCode;
  @BindView(R.id.btn_next) Button btnNext;

  /**
   * Shared by getMessageCode, which starts it, and onDestroy, which cancels it.
   */
  private MyCount countTime;

  /**
   * Re-read from the edit texts on every click, so nextStep checks the current input and not the
   * number that requested the code.
   */
  private String phone;
  private String code;

  @Override protected void initOperation() {
    centerTextview.setText("找回密码");
    // 60 000 ms total with a 1 000 ms interval: onTick fires about once a second, and the label
    // counts down from about 60s to 1s before onFinish.
    countTime = new MyCount(60 * 1000, 1000);
  }

  @Override public int bindLayout() {
    return R.layout.activity_find_password;
  }

  public static void startFindPasswordActivity(Context context) {
    Intent intent = new Intent(context, FindPasswordActivity.class);
    context.startActivity(intent);
  }

  /**
   * One handler for three views; any other id falls through the switch and does nothing.
   */
  @OnClick({ R.id.left_imageview, R.id.get_code, R.id.btn_next }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.left_imageview:
        finish();
        break;
      case R.id.get_code:
        getMessageCode();
        break;
      case R.id.btn_next:
        nextStep();
        break;
    }
  }

  public void getMessageCode() {
    // Trimmed so a phone made only of spaces counts as empty and gets the prompt instead of a
    // request.
    phone = etPhone.getText().toString().trim();
    if (TextUtils.isEmpty(phone)) {
      showMsg("请输入手机号！");
    } else {
      HttpHelper.instance().mApi.getMessageCode(phone, "4")
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(new Consumer<Disposable>() {
            // Shows the dialog when the request starts; doFinally dismisses it after success,
            // error or disposal.
            @Override public void accept(Disposable disposable) throws Exception {
              progressDialog.show();
            }
          })
          .doFinally(new Action() {
            @Override public void run() throws Exception {
              progressDialog.dismiss();
            }
          })
          .compose(RxLifecycle.<BaseResponse<Object>>bind(this)
              .disposeObservableWhen(LifecycleEvent.DESTROY))
          .subscribe(new Consumer<BaseResponse<Object>>() {
            @Override public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
              if (objectBaseResponse.isSuccess()) {
                showMsg("验证码发送成功,请注意查收");
                // The countdown starts only after the server confirms sending; on failure the
                // button stays clickable and the server message is shown.
                countTime.start();
              } else {
                showMsg(objectBaseResponse.getMsg());
              }
            }
          }, new Consumer<Throwable>() {
            // Network or parsing errors land here: the trace is printed and a generic
            // connection-failure string is shown.
            @Override public void accept(Throwable throwable) throws Exception {
              throwable.printStackTrace();
              FindPasswordActivity.this.showMsg(getString(R.string.connection_failure));
            }
          });
    }
  }

  public void nextStep() {
    phone = etPhone.getText().toString().trim();
    code = etMessageCode.getText().toString().trim();
    if (TextUtils.isEmpty(phone)) {
      showMsg("请输入手机号！");
    } else if (TextUtils.isEmpty(code)) {
      showMsg("请输入验证码！");
    } else {
      HttpHelper.instance().mApi.checkCode(phone, code, "4")
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(new Consumer<Disposable>() {
            @Override public void accept(Disposable disposable) throws Exception {
              progressDialog.show();
            }
          })
          .doFinally(new Action() {
            @Override public void run() throws Exception {
              progressDialog.dismiss();
            }
          })
          .compose(RxLifecycle.<BaseResponse<Object>>bind(this)
              .disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
          .subscribe(new Consumer<BaseResponse<Object>>() {
            @Override public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
              if (objectBaseResponse.isSuccess()) {
                showMsg("验证成功！");
                // Passes the verified phone and code on; this screen is not finished, so going
                // back returns here.
                SetPasswordActivity.startSetPasswordActivity(FindPasswordActivity.this, phone,
                    code);
              } else {
                showMsg(objectBaseResponse.getMsg());
              }
            }
          }, new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) throws Exception {
              throwable.printStackTrace();
              FindPasswordActivity.this.showMsg(getString(R.string.connection_failure));
            }
          });
    }
  }

  /**
   * Non-static inner class so its callbacks can reach getCode on the activity.
   */
  class MyCount extends CountDownTimer {

    public MyCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    /**
     * Restores the dark color, original text and clickability once the 60 seconds end.
     */
    @Override public void onFinish() {
      getCode.setTextColor(Color.parseColor("#333333"));
      getCode.setText("获取验证码");
      getCode.setClickable(true);
    }

    @Override public void onTick(long millisUntilFinished) {
      getCode.setTextColor(Color.parseColor("#bfbfbf"));
      // Integer division truncates: at 45 300 ms left the label reads 45s后重新获取.
      getCode.setText((millisUntilFinished / 1000) + "s后重新获取");
      // Disabling clicks on each tick stops a new code request until onFinish re-enables the
      // button.
      getCode.setClickable(false);
    }
  }

  @Override protected void onDestroy() {
    // Cancelled before super.onDestroy so no later tick or finish touches the views of a destroyed
    // activity.
    countTime.cancel();
    super.onDestroy();
  }
}
