/*
 * Shows the outcome of a WeChat Pay payment along with recommended products. onCreate inflates the
 * screen and runs initView, which reads the source flag and price from the "weixin_pay"
 * preferences and starts the recommendation request; only after that is the launching intent
 * handed to the WeChat API, which calls onResp with the result. onResp switches the page between
 * its success and failure states; on success it posts a "pay_success" event and, when the source
 * flag is 0, asks the server whether a lottery is open. The preferences are cleared when the
 * activity is destroyed.
 */
package com.dorritra.hujumall.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.LottoBean;
import com.dorritra.hujumall.data.been.OrderInfo;
import com.dorritra.hujumall.data.been.ProductBean;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.activity.ActWebviewActivity;
import com.dorritra.hujumall.ui.activity.OrderListActivity;
import com.dorritra.hujumall.ui.activity.ProductDetailActivity;
import com.dorritra.hujumall.ui.adapter.RecommendProductAdapter;
import com.dorritra.hujumall.utils.SystemUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, View.OnClickListener {

    /**
     * Longer than the 23-character log tag limit, hence the LongLogTag suppression on onResp.
     */
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;
    private SharedPreferences sharedPreferences;
    ImageView mLeftImageview;
    TextView mCenterTextview;
    RelativeLayout btnLayout;
    ImageView mLabSuccess;//成功提示图片，
    TextView mMessageSuccess;//成功信息提示
    RecyclerView mRecyclerview;//推荐商品列表
    TextView mTips;
    TextView mPayWay;
    TextView mPayAmount;
    TextView mViewOrder;
    TextView mChoosePay;

    /**
     * Paging arguments for the recommendation request; nothing in this class changes them, so each
     * request asks for page 1 with 15 items.
     */
    private int current_page = 1;
    private int per_page = 15;
    private String show_type = "2";
    private List<ProductBean> recommnedList = new ArrayList<>();
    private RecommendProductAdapter mRecommendProductAdapter;//商品列表适配器

    /**
     * Read from preferences in initView; 0 shows the button bar and enables the lottery check
     * after success, while any other value hides the bar and skips the check.
     */
    private int from;
    private boolean success;
    private OrderInfo mOrderInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        initView();

        // initView must run before handleIntent, because handleIntent can call onResp, which
        // writes to the views and reads from.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    public void initView() {
        // Missing keys fall back to 0 for from and "0" for the price, which is what happens once
        // onDestroy has cleared the file.
        sharedPreferences = getSharedPreferences("weixin_pay", MODE_PRIVATE);
        from = sharedPreferences.getInt("from", 0);
        mLeftImageview = findViewById(R.id.left_imageview);
        mLeftImageview.setOnClickListener(this);
        btnLayout = findViewById(R.id.btn_layout);
        mCenterTextview = findViewById(R.id.center_textview);
        mLabSuccess = findViewById(R.id.lab_success);
        mMessageSuccess = findViewById(R.id.message_success);
        mTips = findViewById(R.id.tips);
        mPayWay = findViewById(R.id.pay_way);
        mPayAmount = findViewById(R.id.pay_amount);
        mViewOrder = findViewById(R.id.view_order);
        mViewOrder.setOnClickListener(this);
        mChoosePay = findViewById(R.id.choose_pay);
        mChoosePay.setOnClickListener(this);
        mRecyclerview = findViewById(R.id.recyclerview);
        mCenterTextview.setText("支付结果");
        mPayWay.setText("微信支付");
        mPayAmount.setText("¥" + sharedPreferences.getString("weixinPrice", "0"));
        if (from != 0) {
            btnLayout.setVisibility(View.GONE);
        } else {
            btnLayout.setVisibility(View.VISIBLE);

        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setNestedScrollingEnabled(false);
        mRecommendProductAdapter = new RecommendProductAdapter(recommnedList);
        mRecyclerview.setAdapter(mRecommendProductAdapter);
        mRecommendProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the product up in the adapter's current data, which getRecommendProduct
                // replaces, and opens the detail page for its SKU id.
                ProductDetailActivity.startProductDetailActivity(WXPayEntryActivity.this, mRecommendProductAdapter.getData().get(position).getCommoditySku().getSku_id());
            }
        });
        // Recommendations load whatever the payment result turns out to be.
        getRecommendProduct();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery, and the new intent is handed
        // to the API so a later result also reaches onResp.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored; only payment responses are handled.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

        // Stays empty in the default branch, so an unrecognised error code shows an empty toast
        // while the page shows failure.
        String result = "";
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "支付成功";
                // The lottery check runs only when the source flag is 0.
                if (from == 0) {
                    getIsChance();
                }
                mViewOrder.setVisibility(View.VISIBLE);
                mChoosePay.setVisibility(View.GONE);
                mTips.setVisibility(View.GONE);
                mMessageSuccess.setText("订单支付成功！");
                mLabSuccess.setImageResource(R.mipmap.tip_success);
                // Posts an empty string under the "pay_success" tag for EventBus subscribers
                // registered on that tag.
                EventBus.getDefault().post("", "pay_success");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "取消支付";
                mMessageSuccess.setText("取消支付！");
                mViewOrder.setVisibility(View.GONE);
                mChoosePay.setVisibility(View.VISIBLE);
                mTips.setVisibility(View.VISIBLE);
                mLabSuccess.setImageResource(R.mipmap.tip_err);
                break;
            // Auth denial and any other code show the same failure layout as cancel: tips and the
            // choose-pay button visible, the view-order button hidden.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "支付失败";
                mMessageSuccess.setText("订单支付失败！");
                mViewOrder.setVisibility(View.GONE);
                mChoosePay.setVisibility(View.VISIBLE);
                mTips.setVisibility(View.VISIBLE);
                mLabSuccess.setImageResource(R.mipmap.tip_err);
                break;
            default:
                mMessageSuccess.setText("订单支付失败！");
                mViewOrder.setVisibility(View.GONE);
                mChoosePay.setVisibility(View.VISIBLE);
                mTips.setVisibility(View.VISIBLE);
                mLabSuccess.setImageResource(R.mipmap.tip_err);
                break;
        }

        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Back and choose-pay both finish this activity; view-order opens the order list with the
        // argument 2.
        switch (v.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.view_order:
                OrderListActivity.startAct(WXPayEntryActivity.this, 2);
                break;
            case R.id.choose_pay:
                finish();
                break;
        }
    }

    private void getIsChance() {
        // The request runs on the io scheduler and its result arrives on the main thread; the
        // RxLifecycle binding disposes it on DESTROY so a late reply does not touch a destroyed
        // activity.
        HttpHelper.instance().mApi.getOrderIsOpen("2").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxLifecycle.bind(WXPayEntryActivity.this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<LottoBean>>() {
                    @Override
                    public void accept(BaseResponse<LottoBean> httpResponse) throws Exception {
                        if (httpResponse.isSuccess()) {
                            // The dialog is offered only when a successful response carries a
                            // non-empty lot_id.
                            if (!TextUtils.isEmpty(httpResponse.getData().getLot_id())) {
                                showLotDialog(httpResponse.getData().getLot_external_address());
                            }
                        } else {
                            // A server-side failure shows the server's own message; a transport
                            // error shows the connection failure string instead.
                            Toast.makeText(WXPayEntryActivity.this, httpResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        Toast.makeText(WXPayEntryActivity.this, getString(R.string.connection_failure), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void showLotDialog(String url) {
        final AlertDialog dlg = new AlertDialog.Builder(WXPayEntryActivity.this).create();
        // show() comes first, so the layout and content set afterwards replace what the dialog
        // creates when it is shown.
        dlg.show();
        Window window = dlg.getWindow();
        // An empty BitmapDrawable gives the window no visible background, so only the custom
        // layout is drawn.
        window.setBackgroundDrawable(new BitmapDrawable());
        double d = 0.8;
        // Width is 80% of the screen width; for example, a 1080 px screen gives 864 px, and the
        // height wraps the content.
        window.setLayout((int) (SystemUtil.getInstance().getScreenWidth() * d), LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dialog_confirm_lottery);
        TextView btnCancel = window.findViewById(R.id.btn_cancel);
        TextView btnConfirm = window.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm opens the lottery address in the web view activity and closes the
                // dialog; cancel only closes it.
                ActWebviewActivity.startActWebviewActivity(WXPayEntryActivity.this, url);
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

    public void getRecommendProduct() {
        // Uses the same threading and lifecycle binding as getIsChance.
        HttpHelper.instance().mApi.getRecommendProduct(show_type, current_page, per_page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxLifecycle.bind(WXPayEntryActivity.this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<ComPageList<ProductBean>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<ProductBean>> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            // The field is replaced by the server rows and handed to the adapter,
                            // so item clicks read the new data.
                            recommnedList = listBaseResponse.getData().getRows();
                            mRecommendProductAdapter.setNewData(recommnedList);
                        } else {
                            Toast.makeText(WXPayEntryActivity.this, listBaseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        Toast.makeText(WXPayEntryActivity.this, getString(R.string.connection_failure), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every key in the weixin_pay file, so a later result screen falls back to from 0
        // and a price of "0" unless new values are written.
        sharedPreferences.edit().clear().apply();
    }
}
