/*
 * Shows a Super membership purchase page and turns a buy or give choice into an order that is
 * handed to the cashier screen. startAct passes a type and a permanent flag, and initOperation
 * reads them to decide which of the buy and give buttons appear. initOperation then sets up the
 * WebView and fetches the page detail, whose price, payment mode and HTML description fill the
 * screen. Buying calls getConfirmInfo directly with shop type 1. Giving first opens a bottom
 * dialog that collects a friend's phone and message, then calls getConfirmInfo with type 2. Both
 * requests show the shared progress dialog and are disposed when the activity is destroyed.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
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
import com.dorritra.hujumall.data.been.FCodeSet;
import com.dorritra.hujumall.data.been.FCodeWrap;
import com.dorritra.hujumall.data.been.OrderInfo;
import com.dorritra.hujumall.http.HttpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.simple.eventbus.Subscriber;

public class FCodeBuyActivity extends BaseActivity {
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.service_name)
    TextView mServiceName;
    @BindView(R.id.pay_way)
    TextView mPayWay;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.old_price)
    TextView mOldPrice;
    @BindView(R.id.service_describe)
    TextView mServiceDescribe;
    @BindView(R.id.agreement)
    TextView mAgreement;
    @BindView(R.id.btn_buy)
    TextView mBtnBuy;
    @BindView(R.id.btn_give)
    TextView mBtnGive;
    @BindView(R.id.webview)
    WebView mWebview;
    /**
     * Launch type from the intent: "1" means buy-only mode, and any other value, null included,
     * gives the give layout.
     */
    private String mType;
    /**
     * Flag from the intent. Outside buy mode, "1" hides the buy button and leaves only give.
     */
    private String permanent;
    /**
     * Source code and name, sent unchanged with every confirm request.
     */
    private String fmeo_source = "1";
    private String fmeo_sourcename = "APP";
    /**
     * The buy button sets this to "1" and the dialog's confirm sets it to "2" just before each
     * request, so it matches the action that sent it.
     */
    private String fmeo_shop_type;//购买类型： 1购买2赠送
    /**
     * Phone and message stay null until the give dialog's confirm stores them. From then on they
     * are passed as stored with every later request, a purchase included.
     */
    private String fmeo_friend_phone;//赠送Super会员的手机号
    private String fmeo_friend_leave;//赠言信息
    /**
     * The most recent give dialog, kept so a successful order can dismiss it.
     */
    private Dialog friendDialog;
    /**
     * Pricing from the last detail response; null until that response arrives.
     */
    private FCodeSet mFCodeSet;

    /**
     * initOperation reads both extras back. A missing type leads to the give layout, and a missing
     * permanent then shows both buttons.
     */
    public static void startAct(Context context, String type, String permanent) {
        Intent intent = new Intent(context, FCodeBuyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("permanent", permanent);
        context.startActivity(intent);
    }

    @Override
    protected void initOperation() {
        mCenterTextview.setText("购买Super会员");
        mType = getIntent().getStringExtra("type");
        permanent = getIntent().getStringExtra("permanent");
        // ORs the strike-through flag into the existing paint flags, so flags already set are
        // kept.
        mOldPrice.getPaint().setFlags(mOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Buy mode shows only buy. Otherwise, permanent "1" shows only give, and any other value
        // shows give plus a buy button relabelled as renew.
        if ("1".equals(mType)) {
            fmeo_shop_type = "1";
            mBtnBuy.setVisibility(View.VISIBLE);
            mBtnGive.setVisibility(View.GONE);
        } else {
            if ("1".equals(permanent)) {//无限时长
                mBtnBuy.setVisibility(View.GONE);
                mBtnGive.setVisibility(View.VISIBLE);
            } else {
                mBtnBuy.setVisibility(View.VISIBLE);
                mBtnBuy.setText("立即续费");
                mBtnGive.setVisibility(View.VISIBLE);
            }
        }

        WebSettings webSettings = mWebview.getSettings();
        webSettings.setUserAgentString("huju-app-android");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        // Text zoom is a percentage, so 300 draws page text at three times its default size.
        webSettings.setTextZoom(300);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // The fetch starts after the views and WebView are configured, and its result arrives on
        // the main thread to fill them.
        getBuyDetail();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_f_code_buy;
    }

    /**
     * Returning true registers the activity with the event bus, so refreshData receives the
     * pay_success tag.
     */
    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * After a payment, only buy mode closes the page; in the other modes it stays open.
     */
    @Subscriber(tag = "pay_success")
    void refreshData(String data) {
        if ("1".equals(mType)) {
            finish();
        }
    }

    @OnClick({R.id.left_imageview, R.id.agreement, R.id.btn_buy, R.id.btn_give})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.btn_buy:
                // The type is reset to "1" here because an earlier give attempt may have left it
                // at "2".
                fmeo_shop_type = "1";
                getConfirmInfo();
                break;
            case R.id.btn_give:
                showDialog();
                break;
        }
    }

    /**
     * Work subscribes on the IO scheduler and results come back on the main thread, with the
     * progress dialog shown for the whole request. The subscription is disposed on DESTROY so no
     * callback touches a destroyed activity. A server-side failure shows the server's message, and
     * a network error shows the generic failure string.
     */
    public void getBuyDetail() {
        HttpHelper.instance().mApi.getFCodeBuyDetail()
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
                .compose(RxLifecycle.<BaseResponse<FCodeWrap>>bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<FCodeWrap>>() {
                    @Override
                    public void accept(BaseResponse<FCodeWrap> response) throws Exception {
                        if (response.isSuccess()) {
                            updateUi(response.getData());
                        } else {
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        progressDialog.dismiss();
                    }
                });
    }

    private String htmlThree = "";

    /**
     * Takes the set from the wrapper. A validity flag of "1" selects the one-time, long-term
     * wording, and anything else selects the yearly wording. The price gets a ¥ prefix, so 99
     * shows as ¥99.
     */
    public void updateUi(FCodeWrap fCodeWrap) {
        mFCodeSet = fCodeWrap.getfCodeSet();
        if("1".equals(mFCodeSet.getFms_validity_date())){
            mPayWay.setText("付费模式：一次付费长期有效");
        }else{
            mPayWay.setText("付费模式：按年购买");
        }
        mPrice.setText("¥" + mFCodeSet.getFms_shop_price());

        // The HTML is stored as received, while the WebView gets the copy with resized images.
        htmlThree = fCodeWrap.getContent().getContent();
        // With a null base URL the page loads as about:blank, so only absolute resource URLs in
        // the HTML can load.
        mWebview.loadDataWithBaseURL(null, getNewContent(htmlThree), "text/html", "utf-8", null);
    }

    /**
     * 将html文本内容中所有<img>标签的宽度设为100%，高度设为auto
     *
     * @param htmltext
     * @return
     */
    public static String getNewContent(String htmltext) {

        // Jsoup wraps a fragment in html, head and body, so the result is a full document: an
        // input of <img src="a.png"> comes back inside a body as <img src="a.png" width="100%"
        // height="auto">. Any exception returns the input unchanged.
        try {

            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");

            for (Element element : elements) {
                // Replaces any width or height already on the tag, so each image spans the page
                // width and keeps its aspect ratio.
                element.attr("width", "100%")
                        .attr("height", "auto");
            }

            return doc.toString();

        } catch (Exception e) {
            return htmltext;
        }
    }

    public void showDialog() {
        // A new dialog is built on each call and replaces the field, so text typed earlier is not
        // kept.
        friendDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_f_code_give, null);
        ImageView close = dialogView.findViewById(R.id.close);
        TextView btnConfirm = dialogView.findViewById(R.id.btn_confirm);
        EditText account = dialogView.findViewById(R.id.friend_account);
        EditText remark = dialogView.findViewById(R.id.et_remark);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                friendDialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are trimmed and stored in the fields before they are checked. An empty
                // phone leaves the dialog open with a prompt and sends nothing.
                fmeo_friend_phone = account.getText().toString().trim();
                fmeo_friend_leave = remark.getText().toString().trim();
                if (TextUtils.isEmpty(fmeo_friend_phone)) {
                    showMsg("请填写朋友账号/手机号！");
                } else {
                    fmeo_shop_type = "2";
                    getConfirmInfo();
                }
            }
        });

        friendDialog.setContentView(dialogView);
        Window dialogWindow = friendDialog.getWindow();
        // Full width with bottom gravity pins the dialog to the lower edge of the screen.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent); // 去除白色边框
        dialogWindow.setWindowAnimations(R.style.AnimBottom); // 添加动画
        friendDialog.show();
    }

    /**
     * Creates the order from the current shop type and friend fields. On success, any give dialog
     * is dismissed and the order goes to CashierActivity with 1 as the last argument. Progress
     * handling and disposal work as in getBuyDetail.
     */
    public void getConfirmInfo() {
        HttpHelper.instance().mApi.getFCodePayDetails(fmeo_source, fmeo_sourcename, fmeo_shop_type, fmeo_friend_phone, fmeo_friend_leave)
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
                .compose(RxLifecycle.<BaseResponse<OrderInfo>>bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<OrderInfo>>() {
                    @Override
                    public void accept(BaseResponse<OrderInfo> response) throws Exception {
                        if (response.isSuccess()) {
                            // Null when only buy has been used, because only showDialog creates
                            // the dialog.
                            if (friendDialog != null) {
                                friendDialog.dismiss();
                            }
                            CashierActivity.startCashierActivity(FCodeBuyActivity.this, response.getData(), 1);
                        } else {
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        progressDialog.dismiss();
                    }
                });
    }
}
