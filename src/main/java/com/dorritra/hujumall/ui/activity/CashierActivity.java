/*
 * Shows the amount and serial number of the OrderInfo passed in by startCashierActivity, lets the
 * user pick a payment row, and on the pay button asks the server for payment parameters and hands
 * them to the Alipay or WeChat SDK. initOperation must run first, because it reads the intent
 * extras into mOrderInfo, from and source_type and fills viewList, which checkTab and both pay
 * methods rely on. checkTab records the choice in currentPayWay, and onViewClicked dispatches on
 * it. Both pay chains fetch on an IO thread, update the UI on the main thread, show progressDialog
 * while running and are disposed when the view is destroyed.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.OrderInfo;
import com.dorritra.hujumall.data.been.PayResult;
import com.dorritra.hujumall.data.been.ResultWeixin;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.http.api.ApiException;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CashierActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.pay_amount)
    TextView mPayAmount;
    @BindView(R.id.order_code)
    TextView mOrderCode;
    @BindView(R.id.chk_weixin)
    CheckBox mChkWeixin;
    @BindView(R.id.chk_zhifubao)
    CheckBox mChkZhifubao;
    @BindView(R.id.chk_yinlian)
    CheckBox mChkYinlian;
    @BindView(R.id.chk_jingdong)
    CheckBox mChkJingdong;
    @BindView(R.id.chk_nonghang)
    CheckBox mChkNonghang;
    @BindView(R.id.chk_gonghang)
    CheckBox mChkGonghang;
    @BindView(R.id.btn_pay)
    TextView mBtnPay;
    @BindView(R.id.weixin_layout)
    LinearLayout mWeixinLayout;
    @BindView(R.id.zhifubao_layout)
    LinearLayout mZhifubaoLayout;
    @BindView(R.id.yinlian_layout)
    LinearLayout mYinlianLayout;
    /**
     * Read from the order_info extra in initOperation; onViewClicked writes the chosen pay way
     * into it, and zhifubaoPay passes it on to PayResultActivity.
     */
    private OrderInfo mOrderInfo;
    private String name = "alipay_sdk=alipay-sdk-java-dynamicVersionNo&app_id=YOUR_ALIPAY_APP_ID&biz_content=%7B%22body%22%3A%22%E6%94%AF%E4%BB%98%E8%AE%A2%E5%8D%95%22%2C%22out_trade_no%22%3A%2205f9c64e7b1a42e79ddae07f26c7e0c4_1%22%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%2C%22subject%22%3A%22%E6%94%AF%E4%BB%98%E8%AE%A2%E5%8D%95%22%2C%22timeout_express%22%3A%2230m%22%2C%22total_amount%22%3A%220.01%22%7D&charset=utf-8&format=json&method=alipay.trade.app.pay&notify_url=http%3A%2F%2Fpay.example%2Fc%2Fpay%2Falipay_callback+&sign=YOUR_SIGN&sign_type=RSA2&timestamp=2018-05-30+15%3A24%3A03&version=1.0";

    /**
     * Created and registered in initOperation; weixinPay sends its PayReq through it.
     */
    private IWXAPI api;
    private SharedPreferences sharedPreferences;
    private String openid;
    /**
     * Defaults to WEIXIN, so pressing pay before tapping any row goes to weixinPay.
     */
    private int currentPayWay = WEIXIN;

    /**
     * 0 when the extra is absent; 1 switches source_type to "2". It is also forwarded to
     * PayResultActivity and stored for WeChat.
     */
    private int from;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("收银台");

        // registerApp must have run before weixinPay calls sendReq; both calls use the same app
        // id.
        api=WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        sharedPreferences = getSharedPreferences("weixin_pay", MODE_PRIVATE);
        // The order_info extra must be a non-null OrderInfo, or the setText calls below throw;
        // startCashierActivity always supplies it.
        mOrderInfo = (OrderInfo) getIntent().getSerializableExtra("order_info");
        from = getIntent().getIntExtra("from", 0);
        // Insertion order is what checkTab relies on: index 0, 1 and 2 become pay ways 1, 2 and 3.
        viewList.add(mChkWeixin);
        viewList.add(mChkZhifubao);
        viewList.add(mChkYinlian);

        mPayAmount.setText("¥" + mOrderInfo.getWait_pay_money());
        mOrderCode.setText(mOrderInfo.getPay_serial_number());

        // Field initializers run before this method, so this overrides the default "1". For
        // example, from = 1 gives "2", and from = 0 keeps "1".
        if (from == 1)
            source_type = "2";

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_cashier;
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Finishes on any post tagged pay_success and ignores the payload, including the post
     * zhifubaoPay makes from this activity after starting PayResultActivity.
     */
    @Subscriber(tag = "pay_success")
    void refreshData(String data) {
        finish();
    }

    /**
     * The from value sets source_type and is carried through to PayResultActivity.
     */
    public static void startCashierActivity(Context context, OrderInfo orderInfo, int from) {
        Intent intent = new Intent(context, CashierActivity.class);
        intent.putExtra("order_info", orderInfo);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }


    /**
     * source_type：来源类型，from == 1 时为 "2"
     */
    private String source_type = "1";

    /**
     * 微信支付
     */
    public static final int WEIXIN = 1;

    /**
     * 支付宝支付
     */
    public static final int ZHIFUBAO = 2;

    /**
     * 银联支付
     */
    public static final int YINLIAN = 3;

    /**
     * Holds mChkWeixin, mChkZhifubao and mChkYinlian in that order, matching WEIXIN, ZHIFUBAO and
     * YINLIAN minus one.
     */
    List<CheckBox> viewList = new ArrayList<>();

    /**
     * 设置对应的复选框
     */
    public void checkTab(int position) {
        // Example: checkTab(1) checks mChkZhifubao, unchecks the other two and sets currentPayWay
        // to 2 (ZHIFUBAO). A position outside 0..2 unchecks every box and leaves currentPayWay
        // unchanged.
        for (int i = 0; i < viewList.size(); i++) {
            if (i == position) {
                viewList.get(i).setChecked(true);
                currentPayWay = position + 1;
            } else {
                viewList.get(i).setChecked(false);
            }
        }
    }

    /**
     * Requests a signed order string for the serial number and source_type, runs the Alipay SDK
     * with it, and opens PayResultActivity with the outcome.
     */
    public void zhifubaoPay() {

        HttpHelper.instance().mApi.alipay_app(mOrderInfo.getPay_serial_number(), source_type)
                .map(new Function<BaseResponse<Object>, PayResult>() {
                    @Override
                    public PayResult apply(BaseResponse<Object> stringBaseResponse) throws Exception {
                        Log.d("map", Thread.currentThread().getName());
                        // Throwing inside map routes the server's message to the error consumer,
                        // which shows it as is.
                        if (!stringBaseResponse.isSuccess()) {
                            throw new ApiException(stringBaseResponse.getMsg());
                        }

                        // payV2 blocks until the SDK returns, so it runs here on the IO thread
                        // chosen by subscribeOn, never on the main thread.
                        PayTask alipay = new PayTask(CashierActivity.this);
                        Map<String, String> result = alipay.payV2(stringBaseResponse.getData().toString(), true);
                        return new PayResult(result);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on the thread that calls subscribe, which is the main thread when
                        // started from a click.
                        CashierActivity.this.progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally fires after success, error or disposal, so the dialog also
                        // closes when the lifecycle disposes the chain.
                        progressDialog.dismiss();
                    }
                })
                .compose(RxLifecycle.bind(CashierActivity.this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<PayResult>() {
                    @Override
                    public void accept(PayResult payResult) throws Exception {
                        payResult.getResult();
                        // Only status "9000" counts as success; any other status opens
                        // PayResultActivity with false.
                        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                            showMsg("支付成功");
                            PayResultActivity.startPayResultActivity(CashierActivity.this, mOrderInfo, true, from);
                            // This post also reaches refreshData here, which finishes this screen
                            // after PayResultActivity has been started.
                            EventBus.getDefault().post("","pay_success");
                        } else {
                            showMsg("支付失败");
                            PayResultActivity.startPayResultActivity(CashierActivity.this, mOrderInfo, false, from);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // ApiException carries a server message; anything else, such as a network
                        // error, shows the generic connection_failure text.
                        if (throwable instanceof ApiException)
                            showMsg(throwable.getMessage());
                        else
                            showMsg(getString(R.string.connection_failure));
                        progressDialog.dismiss();
                    }
                });

    }

    @OnClick({R.id.weixin_layout, R.id.zhifubao_layout, R.id.yinlian_layout, R.id.btn_pay, R.id.left_imageview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.weixin_layout:
                checkTab(0);
                break;
            case R.id.zhifubao_layout:
                checkTab(1);
                break;
            case R.id.yinlian_layout:
                checkTab(2);
                break;
            case R.id.btn_pay:
                // Stored before dispatch so the OrderInfo handed to PayResultActivity carries the
                // selected way.
                mOrderInfo.setPay_way(currentPayWay);
                switch (currentPayWay) {
                    case WEIXIN:
                        weixinPay();
                        break;
                    case ZHIFUBAO:
                        zhifubaoPay();
                        break;
                }
                break;
        }
    }

    /**
     * 微信支付
     */
    public void weixinPay() {

       // Saves price, order id and from in the weixin_pay preferences before the request starts.
       SharedPreferences.Editor editor= sharedPreferences.edit();
        editor.putString("weixinPrice",mOrderInfo.getWait_pay_money());
        editor.putString("orderId",mOrderInfo.getOrd_id());
        editor.putInt("from",from);
        // commit writes synchronously, so the values are on disk before the network call below
        // begins.
        editor.commit();
        editor.apply();
        // The map step turns the server's ResultWeixin into a PayReq and sends it on the IO
        // thread.
        HttpHelper.instance().mApi.weixin_app(mOrderInfo.getPay_serial_number(), source_type,openid)
                .map(new Function<BaseResponse<ResultWeixin>, Boolean>() {
                    @Override
                    public Boolean apply(BaseResponse<ResultWeixin> stringBaseResponse) throws Exception {
                        Log.d("map", Thread.currentThread().getName());
                        if (!stringBaseResponse.isSuccess()) {
                            throw new ApiException(stringBaseResponse.getMsg());
                        }
                        // Each field is copied unchanged from the ResultWeixin data; only extData
                        // is set locally.
                        PayReq request = new PayReq();
                        request.appId = stringBaseResponse.getData().getAppid();
                        request.partnerId=stringBaseResponse.getData().getPartnerid();
                        request.prepayId= stringBaseResponse.getData().getPrepayid();
                        request.nonceStr= stringBaseResponse.getData().getNoncestr();
                        request.timeStamp= stringBaseResponse.getData().getTimestamp();
                        request.packageValue= stringBaseResponse.getData().getPackage_x();
                        request.sign= stringBaseResponse.getData().getSign();
                        request.extData= "app data" ;

                      // sendReq only reports whether the request reached WeChat, not the payment
                      // outcome. The success consumer shows a message when it is false.
                      return  api.sendReq(request);

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        CashierActivity.this.progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                })
                .compose(RxLifecycle.bind(CashierActivity.this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean payResult) throws Exception {
                        if (!payResult)
                            showMsg("支付失败");



                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The progressDialog is closed by doFinally on this path too.
                        throwable.printStackTrace();
                        if (throwable instanceof ApiException)
                            showMsg(throwable.getMessage());
                        else
                            showMsg(getString(R.string.connection_failure));
                    }
                });


    }
}
