/*
 * Shows and changes which of three third-party accounts, QQ, Weibo and WeChat, are bound to the
 * signed-in user. Each row's unbind TextView carries a tag: "1" means bound and "0" means unbound.
 * initOperation sets the tags from the passed UserInfo, and the bind_user event and successful
 * unbinds update them later. The click handler reads the tag to choose between an unbind dialog
 * and a ShareSDK sign-in. Sign-in callbacks pass through mHandler, which builds a ThirdUserInfo
 * and opens ThirdMessageLoginActivity. Throughout the file, type "1" is QQ, "2" is Weibo and "3"
 * is WeChat.
 */
package com.dorritra.hujumall.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ThirdUserInfo;
import com.dorritra.hujumall.data.been.UserInfo;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.utils.SystemUtil;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 功能: 账号绑定
 */
public class AccountBindingActivity extends BaseActivity implements PlatformActionListener {

    /**
     * Each *_unbind view is both the clickable status label and the holder of the bound/unbound
     * tag that onViewClicked reads.
     */
    @BindView(R.id.weixin_unbind)
    TextView mWeixinUnbind;
    @BindView(R.id.qq_unbind)
    TextView mQqUnbind;
    @BindView(R.id.weibo_unbind)
    TextView mWeiboUnbind;
    private UserInfo mUserInfo;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    /**
     * The *_bind views are visible only while bound. The arrows become INVISIBLE rather than GONE
     * when unbound, so the row keeps its layout space.
     */
    @BindView(R.id.weixin_bind)
    TextView mWeixinBind;
    @BindView(R.id.qq_bind)
    TextView mQqBind;
    @BindView(R.id.weibo_bind)
    TextView mWeiboBind;
    @BindView(R.id.weixin_arrow)
    ImageView mWeixinArrow;
    @BindView(R.id.qq_arrow)
    ImageView mQqArrow;
    @BindView(R.id.weibo_arrow)
    ImageView mWeiboArrow;
    private Gson                        mGson = new Gson();
    @SuppressLint("HandlerLeak")
    private Handler                     mHandler              = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // Only the platform's stored user data is read here; the map passed to
                    // onComplete is not forwarded.
                    ThirdUserInfo mThirdUserInfo = new ThirdUserInfo();
                    Platform plat = (Platform) msg.obj;
                    plat.getDb().getToken();
                    String userId = plat.getDb().getUserId();
                    String nickName = plat.getDb().getUserName();
                    String headIcon = plat.getDb().getUserIcon();
                    String gender = plat.getDb().getUserGender();//性别
                    mThirdUserInfo.setNick_name(nickName);
                    // "m" gives sex 1, while "f" and any other or missing value give 0.
                    if ("m".equals(gender)) {
                        mThirdUserInfo.setSex(1);
                    } else if ("f".equals(gender)) {
                        mThirdUserInfo.setSex(0);
                    } else {
                        mThirdUserInfo.setSex(0);
                    }
                    mThirdUserInfo.setHead_url(headIcon);
                    // QQ and Weibo use the platform user id as OpenID, and any other platform, such
                    // as WeChat, uses its "unionid" value.
                    if (plat instanceof QQ) {
                        mThirdUserInfo.setOpenID(userId);
                        mThirdUserInfo.setType(1);
                    } else if (plat instanceof SinaWeibo) {
                        mThirdUserInfo.setOpenID(userId);
                        mThirdUserInfo.setType(2);
                    } else {
                        String unionID = plat.getDb().get("unionid");
                        mThirdUserInfo.setOpenID(unionID);
                        mThirdUserInfo.setType(3);
                    }
                    // Sets the bind flag on the info before it is handed to
                    // ThirdMessageLoginActivity.
                    mThirdUserInfo.setBind(true);
                    ThirdMessageLoginActivity.startAct(AccountBindingActivity.this, mThirdUserInfo);
                    break;
                }
                case 2:
                    Toast.makeText(AccountBindingActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(AccountBindingActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Callers must pass a non-null UserInfo, because initOperation reads it without a null check.
     */
    public static void start(Context context,UserInfo userInfo) {
        Intent starter = new Intent(context, AccountBindingActivity.class);
        starter.putExtra("user",userInfo);
        context.startActivity(starter);
    }

    @Override
    protected void initOperation() {
        mCenterTextview.setText("账号绑定");
        // This is null if the screen was started without the "user" extra, and then the next line
        // throws.
        mUserInfo = (UserInfo) getIntent().getSerializableExtra("user");
        // An empty or null QQ value marks the row unbound. For example, getQq() returning "" sets
        // the label to "未绑定" and the tag to "0", so a tap then starts qqLogin instead of the
        // dialog.
        if(TextUtils.isEmpty(mUserInfo.getQq())){
            mQqBind.setVisibility(View.GONE);
            mQqUnbind.setText("未绑定");
            mQqUnbind.setTag("0");
            mQqArrow.setVisibility(View.INVISIBLE);
        }else{
            mQqUnbind.setTag("1");
            mQqBind.setVisibility(View.VISIBLE);
            mQqUnbind.setText("解除绑定");
            mQqArrow.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(mUserInfo.getWeixin())){
            mWeixinBind.setVisibility(View.GONE);
            mWeixinUnbind.setText("未绑定");
            mWeixinUnbind.setTag("0");
            mWeixinArrow.setVisibility(View.INVISIBLE);
        }else{
            mWeixinBind.setVisibility(View.VISIBLE);
            mWeixinUnbind.setText("解除绑定");
            mWeixinUnbind.setTag("1");
            mWeixinArrow.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(mUserInfo.getWeibo())){
            mWeiboBind.setVisibility(View.GONE);
            mWeiboUnbind.setText("未绑定");
            mWeiboUnbind.setTag("0");
            mWeiboArrow.setVisibility(View.INVISIBLE);
        }else{
            mWeiboBind.setVisibility(View.VISIBLE);
            mWeiboUnbind.setText("解除绑定");
            mWeiboUnbind.setTag("1");
            mWeiboArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_account_binding;
    }
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Message.obtain reuses a pooled message. The platform travels in obj so that
        // handleMessage can read its stored user data.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = platform;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message msg = Message.obtain();
        msg.what = 2;
        msg.obj = platform;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message msg = Message.obtain();
        msg.what = 3;
        msg.obj = platform;
        mHandler.sendMessage(msg);
    }


    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Receives a type after a successful bind and switches only that row to the bound state, with
     * tag "1". Any value other than "1", "2" or "3" changes nothing.
     */
    @Subscriber(tag = "bind_user")
    void refreshUser(String action){
        switch (action){
            case "1":
                mQqUnbind.setTag("1");
                mQqBind.setVisibility(View.VISIBLE);
                mQqUnbind.setText("解除绑定");
                mQqArrow.setVisibility(View.VISIBLE);
                break;
            case "2":
                mWeiboBind.setVisibility(View.VISIBLE);
                mWeiboUnbind.setText("解除绑定");
                mWeiboUnbind.setTag("1");
                mWeiboArrow.setVisibility(View.VISIBLE);
                break;
            case "3":
                mWeixinBind.setVisibility(View.VISIBLE);
                mWeixinUnbind.setText("解除绑定");
                mWeixinUnbind.setTag("1");
                mWeixinArrow.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * qq登录
     */
    private void qqLogin() {
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        platform.setPlatformActionListener(this);
        platform.SSOSetting(false);
        authorize(platform);
    }


    /**
     * 微信登录
     */
    private void weiXinLogin() {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(this);
        platform.SSOSetting(false);
        authorize(platform);
    }

    /**
     * 新浪微博登录
     */
    private void sinaLogin() {
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        platform.setPlatformActionListener(this);
        platform.SSOSetting(false);
        authorize(platform);
    }

    private void authorize(Platform plat) {
        // A null platform makes this a no-op. Otherwise showUser starts the sign-in, and its
        // result arrives through the listener set just before, which is this activity.
        if (plat == null) {
        } else {
            plat.showUser(null);
        }
    }


    /**
     * A row opens the unbind dialog when its tag is "1"; an unbound row signs in with its platform
     * to bind it.
     */
    @OnClick({R.id.left_imageview, R.id.weibo_unbind, R.id.weixin_unbind, R.id.qq_unbind})
    public void onViewClicked(View view) {
        // getTag returns an Object, and the comparisons work because only String tags are set in
        // this class. A view with no tag yet yields null, which fails the check and leads to
        // sign-in.
        switch (view.getId()) {
            case R.id.left_imageview://返回键
                finish();
                break;
            case R.id.qq_unbind://qq解绑
                if("1".equals(mQqUnbind.getTag())){
                    showWarnningDialog("1");
                } else {
                    qqLogin();
                }
                break;
            case R.id.weibo_unbind://微博
                if("1".equals(mWeiboUnbind.getTag())){
                    showWarnningDialog("2");
                } else {
                    sinaLogin();
                }
                break;
            case R.id.weixin_unbind: //微信
                if("1".equals(mWeixinUnbind.getTag())){
                    showWarnningDialog("3");
                } else {
                    weiXinLogin();
                }
                break;

            default:
                break;
        }
    }
    public void showWarnningDialog(final String type) {
        // The dialog is shown first, and then its live window gets the custom width and content
        // view. The width is 0.8 of the screen, so a 1080 px screen gives 864 px.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setLayout((int) (SystemUtil.getInstance().getScreenWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dialog_confirm_bargain_buy);
        // In this layout btn_confirm serves as the cancel button and btn_continue as the confirm
        // button.
        TextView btnCancel = window.findViewById(R.id.btn_confirm);
        TextView btnConfirm = window.findViewById(R.id.btn_continue);
        TextView message = window.findViewById(R.id.message);
        TextView tv_title = window.findViewById(R.id.tv_title);
        tv_title.setVisibility(View.VISIBLE);
        btnCancel.setText("取消");
        btnConfirm.setText("确定解除");
        String textStr = "解除绑定后将无法使用共享登录，且无法同步订单及物流信息！";
        message.setText(textStr);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request starts before the dialog closes; its own progress dialog appears on
                // subscribe.
                unbindUser(type);
                dlg.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }



    public void unbindUser(final String type){
        // The request runs on the io scheduler and its results arrive on the main thread. The
        // progress dialog is shown on subscribe and hidden in doFinally. The stream is disposed on
        // DESTROY, so no callback touches the views of a destroyed activity.
        HttpHelper.instance().mApi.relieveBinding(type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        }).compose(RxLifecycle.<BaseResponse<Object>>bind(AccountBindingActivity.this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        // On success, only the row matching type is reset to unbound. On failure,
                        // the server message is shown and the row keeps its bound tag, so another
                        // tap reopens the dialog.
                        if(objectBaseResponse.isSuccess()){
                            switch (type){
                                case "1"://qq
                                    mQqBind.setVisibility(View.GONE);
                                    mQqUnbind.setText("未绑定");
                                    mQqUnbind.setTag("0");
                                    mQqArrow.setVisibility(View.INVISIBLE);
                                    break;
                                case "2"://微博
                                    mWeiboBind.setVisibility(View.GONE);
                                    mWeiboUnbind.setText("未绑定");
                                    mWeiboUnbind.setTag("0");
                                    mWeiboArrow.setVisibility(View.INVISIBLE);
                                    break;
                                case "3"://微信
                                    mWeixinBind.setVisibility(View.GONE);
                                    mWeixinUnbind.setText("未绑定");
                                    mWeixinUnbind.setTag("0");
                                    mWeixinArrow.setVisibility(View.INVISIBLE);
                                    break;
                            }
                            // Posted after the row reset, so subscribers to refresh_user are told
                            // about the change only once it has succeeded.
                            EventBus.getDefault().post("","refresh_user");
                        }else{
                            showMsg(objectBaseResponse.getMsg());
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parsing error leaves the row unchanged and shows the
                        // generic connection-failure text.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        progressDialog.dismiss();
                    }
                });
    }

}
