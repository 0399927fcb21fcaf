/*
 * Confirms a desktop login started by scanning a QR code. start() puts the scanned login_token in
 * the intent, initOperation reads it, and the login button sends it to the server through loginQR.
 * On success the progress dialog stays up for two seconds before the page closes. On a server
 * rejection or request error the dialog is dismissed, a message is shown, and the page stays open
 * so the user can try again. Cancel and the back arrow just close the page.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * PC端扫码登录确认页面，点击登录发送确认登录请求
 */
public class PcComfirmLoginActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView title;
    @BindView(R.id.btn_cancel)
    TextView mBtnCancel;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    /**
     * Read once in initOperation and sent unchanged. It is null if the activity was started
     * without the extra.
     */
    private String login_token;

    public static void start(Context context, String login_token) {
        Intent starter = new Intent(context, PcComfirmLoginActivity.class);
        starter.putExtra("login_token", login_token);
        context.startActivity(starter);
    }



    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void initOperation() {
        title.setText("账户登录");
        login_token=getIntent().getStringExtra("login_token");

    }


    @Override
    public int bindLayout() {
        return R.layout.activity_pc_comfirm_login;
    }


    /**
     * The back arrow and cancel both finish without sending anything. Only the login button
     * contacts the server.
     */
    @OnClick({R.id.left_imageview, R.id.btn_cancel, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_login:
                confirm();
                break;
        }
    }

    /**
     * Sends the request on the io scheduler and handles the reply on the main thread. The dialog
     * opens on subscribe, and each outcome branch below dismisses it itself. The subscription is
     * disposed at DESTROY_VIEW.
     */
    public void confirm(){
        HttpHelper.service()
                .loginQR(login_token)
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
                    }
                })
                .compose(RxLifecycleCompact.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> listBaseResponse) throws Exception {
                        // Success shows no message. The still-visible dialog is the only feedback
                        // before the page closes.
                        if (listBaseResponse.isSuccess()){
                            // keep the dialog shown briefly, then close the page
                            Observable.timer(2000, TimeUnit.MILLISECONDS).
                                    subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            progressDialog.dismiss();
                                            finish();
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {

                                        }
                                    });
                        }else {
                            // Dismisses first, then shows the server's message. The page stays
                            // open, so tapping login again resends the same token.
                            progressDialog.dismiss();
                            showMsg(listBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request failures print the stack trace and show the connection_failure
                        // string.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        progressDialog.dismiss();
                    }
                });

    }
}
