/*
 * Shows the outcome of a payment for the OrderInfo passed in the launching Intent, then loads a
 * list of recommended products below it. startPayResultActivity packs the order, the success flag
 * and the origin into extras. initOperation reads them back and fills the payment method, amount
 * and success or failure views. After a success opened with origin 0, getIsChance asks the server
 * whether a lottery applies and may open showLotDialog, which leads to a web page.
 * getRecommendProduct runs on every open and feeds RecommendProductAdapter, and both requests are
 * disposed when the activity is destroyed.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.OrderInfo;
import com.dorritra.hujumall.data.been.ProductBean;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.RecommendProductAdapter;
import com.dorritra.hujumall.utils.SystemUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.lab_success)
    ImageView mLabSuccess;
    @BindView(R.id.message_success)
    TextView mMessageSuccess;
    @BindView(R.id.tips)
    TextView mTips;
    @BindView(R.id.pay_way)
    TextView mPayWay;
    @BindView(R.id.pay_amount)
    TextView mPayAmount;
    @BindView(R.id.view_order)
    TextView mViewOrder;
    @BindView(R.id.choose_pay)
    TextView mChoosePay;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.btn_layout)
    RelativeLayout btnLayout;

    /**
     * Page and page size never change, so only the first page of 15 recommended products is
     * requested.
     */
    private int current_page = 1;

    private int per_page = 15;

    private String show_type = "2";
    private RecommendProductAdapter mRecommendProductAdapter;
    /**
     * Holds the latest rows; getRecommendProduct swaps in the response list rather than appending
     * to this one.
     */
    private List<ProductBean> recommnedList = new ArrayList<>();
    private OrderInfo mOrderInfo;
    private boolean success;
    private int from;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("支付结果");
        // The extras use the keys written by startPayResultActivity; success defaults to false and
        // from defaults to 0 when absent.
        mOrderInfo = (OrderInfo) getIntent().getSerializableExtra("order_info");
        success = getIntent().getBooleanExtra("success", false);
        from = getIntent().getIntExtra("from", 0);
        // Any pay_way other than the two CashierActivity constants is shown with the bank-card
        // label.
        if (mOrderInfo.getPay_way() == CashierActivity.WEIXIN) {
            mPayWay.setText("微信支付");
        } else if (mOrderInfo.getPay_way() == CashierActivity.ZHIFUBAO) {
            mPayWay.setText("支付宝支付");
        } else {
            mPayWay.setText("银联支付");
        }
        mPayAmount.setText("¥" + mOrderInfo.getWait_pay_money());
        // A nonzero from hides the button row, and the lottery check runs only when from is 0 and
        // the payment succeeded.
        if (from != 0) {
            btnLayout.setVisibility(View.GONE);
        } else {
            if (success) {
                getIsChance();
            }
            btnLayout.setVisibility(View.VISIBLE);
        }
        if (success) {
            mViewOrder.setVisibility(View.VISIBLE);
            mChoosePay.setVisibility(View.GONE);
            mTips.setVisibility(View.GONE);
            mMessageSuccess.setText("订单支付成功！");
            mLabSuccess.setImageResource(R.mipmap.tip_success);
            // Posts an empty event tagged refresh_order_count so subscribers elsewhere can reload
            // order counts after a successful payment.
            EventBus.getDefault().post("", "refresh_order_count");
        } else {
            mMessageSuccess.setText("订单支付失败！");
            mViewOrder.setVisibility(View.GONE);
            mChoosePay.setVisibility(View.VISIBLE);
            mTips.setVisibility(View.VISIBLE);
            mLabSuccess.setImageResource(R.mipmap.tip_err);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        mRecyclerview.setLayoutManager(layoutManager);
        // Turned off so the list does not take part in nested scrolling with an enclosing
        // scrolling parent.
        mRecyclerview.setNestedScrollingEnabled(false);
        mRecommendProductAdapter = new RecommendProductAdapter(recommnedList);
        mRecyclerview.setAdapter(mRecommendProductAdapter);
        // A tapped item's sku_id is read from the adapter's current data, so it follows whatever
        // list setNewData last installed.
        mRecommendProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductDetailActivity.startProductDetailActivity(PayResultActivity.this, mRecommendProductAdapter.getData().get(position).getCommoditySku().getSku_id());
        });
        getRecommendProduct();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_pay_result;
    }

    public static void startPayResultActivity(Context context, OrderInfo orderInfo, boolean success, int from) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("order_info", orderInfo);
        intent.putExtra("success", success);
        intent.putExtra("from",from);
        context.startActivity(intent);
    }

    /**
     * Results arrive on the main thread. A success with an empty or null lot_id does nothing,
     * while a server failure or a network error shows a message.
     */
    private void getIsChance() {
        HttpHelper.instance().mApi.getOrderIsOpen("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        if (!TextUtils.isEmpty(response.getData().getLot_id())) {
                            showLotDialog(response.getData().getLot_external_address());
                        }
                    } else {
                        showMsg(response.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showMsg(getString(R.string.connection_failure));
                });
    }

    /**
     * The dialog is shown first so its window exists, then the window content is replaced with the
     * lottery layout. Width is 80 percent of the screen, so a 1080 px screen gives 864 px. Confirm
     * opens url in ActWebviewActivity and dismisses; cancel only dismisses.
     */
    public void showLotDialog(String url){
        AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();
        // An empty BitmapDrawable draws nothing, which removes the default dialog background so
        // the custom layout's own look shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setLayout((int) (SystemUtil.getInstance().getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dialog_confirm_lottery);
        TextView btnCancel = window.findViewById(R.id.btn_cancel);//在布局中找到btn_cancel
        TextView btnConfirm = window.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActWebviewActivity.startActWebviewActivity(PayResultActivity.this,url);
                dlg.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });

    }

    /**
     * 获取推荐商品列表数据
     */
    public void getRecommendProduct() {
        HttpHelper.instance().mApi.getRecommendProduct(show_type, current_page, per_page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The progress dialog opens on subscribe, and doFinally closes it on success,
                    // on error or on disposal.
                    progressDialog.show();
                })
                .doFinally(() -> {
                    progressDialog.dismiss();
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(listBaseResponse -> {
                    if (listBaseResponse.isSuccess()) {
                        // The field is replaced by the response rows, so the field and the adapter
                        // refer to the same list afterwards.
                        recommnedList = listBaseResponse.getData().getRows();
                        mRecommendProductAdapter.setNewData(recommnedList);
                    } else {
                        showMsg(listBaseResponse.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showMsg(getString(R.string.connection_failure));
                });
    }

    /**
     * The back arrow and the choose-payment button both just finish this screen; view order opens
     * OrderListActivity with argument 1.
     */
    @OnClick({R.id.left_imageview, R.id.view_order, R.id.choose_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.view_order:
                OrderListActivity.startAct(this, 1);
                break;
            case R.id.choose_pay:
                finish();
                break;
        }
    }
}
