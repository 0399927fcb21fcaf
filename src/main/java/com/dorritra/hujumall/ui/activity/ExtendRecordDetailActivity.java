/*
 * Loads one settlement record by sett_id and fills a detail screen with the settlement and the
 * order it came from. startAct puts sett_id in the Intent, initOperation reads it and calls
 * getDetail, and a successful response goes to updateUi, which writes each field into its bound
 * TextView. The settlement's account type decides whether the amount is shown as money or as
 * points.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.OrderMerBeen;
import com.dorritra.hujumall.data.been.Settlement;
import com.dorritra.hujumall.data.been.SettlementDetail;
import com.dorritra.hujumall.http.HttpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ExtendRecordDetailActivity extends BaseActivity {


    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;

    @BindView(R.id.center_textview)
    TextView mCenterTextview;

    /**
     * Kept from the last successful response; updateUi reads its fields.
     */
    private Settlement mSettlement;
    private OrderMerBeen mOrderMerBeen;
    /**
     * Id of the settlement to fetch, read from the "sett_id" extra.
     */
    private String sett_id;

    @BindView(R.id.sett_money)
    TextView mSettMoney;

    @BindView(R.id.sett_code)
    TextView mSettCode;

    @BindView(R.id.sett_date)
    TextView mSettDate;

    @BindView(R.id.sett_type)
    TextView mSettType;

    @BindView(R.id.order_code)
    TextView mOrderCode;

    @BindView(R.id.total_price)
    TextView mTotalPrice;

    @BindView(R.id.prom_money)
    TextView mPromMoney;

    @BindView(R.id.coupon_money)
    TextView mCouponMoney;

    @BindView(R.id.red_bags_money)
    TextView mRedBagsMoney;

    @BindView(R.id.integral_money)
    TextView mIntegralMoney;

    @BindView(R.id.freight_money)
    TextView mFreightMoney;

    @BindView(R.id.pay_money)
    TextView mPayMoney;

    @BindView(R.id.pay_way)
    TextView mPayWay;

    /**
     * Labels next to the two amount fields; updateUi switches their text between the money wording
     * and the points wording.
     */
    @BindView(R.id.jsje1)
    TextView jsje1;

    @BindView(R.id.jsje2)
    TextView jsje2;

    @BindView(R.id.sett_money2)
    TextView mSettMoney2;

    @BindView(R.id.sett_status)
    TextView mSettStatus;

    @Override
    protected void initOperation() {

        mCenterTextview.setText("结算详情");

        // Null if the activity was started without startAct's extra; it is passed to the request
        // as it is.
        sett_id = getIntent().getStringExtra("sett_id");

        getDetail();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_extend_record_detail;
    }

    /**
     * ExtendRecordActivity calls this with the tapped row's getSett_id.
     */
    public static void startAct(Context context, String sett_id) {
        Intent intent = new Intent(context, ExtendRecordDetailActivity.class);
        intent.putExtra("sett_id", sett_id);
        context.startActivity(intent);
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }

    public void getDetail() {
        HttpHelper.instance().mApi
                .getFCodeRecordsDetail(sett_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Hidden again by doFinally once the request ends in any way.
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                })
                .compose(RxLifecycle.<BaseResponse<SettlementDetail>>bind(this).<BaseResponse<SettlementDetail>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<SettlementDetail>>() {
                    @Override
                    public void accept(BaseResponse<SettlementDetail> response) throws Exception {

                        if (response.isSuccess()) {
                            // The response data must carry both a settlement and an order, because
                            // updateUi dereferences each without a null check.
                            updateUi(response.getData());
                        } else {
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Prints the failure and shows the connection failure message; no field is
                        // filled.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Runs on the main thread through observeOn in getDetail, which it needs because it writes to
     * views.
     */
    public void updateUi(SettlementDetail settlementDetail) {
        mSettlement = settlementDetail.getSettlement();
        mOrderMerBeen = settlementDetail.getOrderMer();

        // Type "1" shows sett_money after a ¥ sign; any other value, including null, shows
        // sett_integral with no ¥. Example: with money type t, money 12.5 gives "t¥12.5", while
        // points 300 give "t300".
        if ("1".equals(mSettlement.getSett_ac_type())) {
            jsje1.setText("结算金额");
            jsje2.setText("结算金额");
            mSettMoney.setText(String.format("%s¥%s", mSettlement.getSett_money_type(), mSettlement.getSett_money()));
            // Both amount views get the same text.
            mSettMoney2.setText(String.format("%s¥%s", mSettlement.getSett_money_type(), mSettlement.getSett_money()));
        } else {
            jsje1.setText("结算积分");
            jsje2.setText("结算积分");
            mSettMoney.setText(String.format("%s%s", mSettlement.getSett_money_type(), mSettlement.getSett_integral()));
            mSettMoney2.setText(String.format("%s%s", mSettlement.getSett_money_type(), mSettlement.getSett_integral()));
        }

        mSettCode.setText(mSettlement.getSett_code());
        mSettDate.setText(mSettlement.getSett_date());
        mSettType.setText(mSettlement.getSett_type_name());

        mOrderCode.setText(mOrderMerBeen.getOrdm_code());
        // Every order amount is shown as ¥ followed by the server's value unchanged, with no
        // rounding here.
        mTotalPrice.setText(String.format("¥%s", mOrderMerBeen.getOrdm_money()));
        mPromMoney.setText(String.format("¥%s", mOrderMerBeen.getOrdm_prom_money()));
        mCouponMoney.setText(String.format("¥%s", mOrderMerBeen.getOrdm_coupon_money()));
        mRedBagsMoney.setText(String.format("¥%s", mOrderMerBeen.getOrdm_redpacket_money()));
        mIntegralMoney.setText(String.format("¥%s", mOrderMerBeen.getOrdm_integral_money()));
        mFreightMoney.setText(String.format("¥%s", mOrderMerBeen.getOrdm_freight_money()));
        mPayMoney.setText(String.format("¥%s", mOrderMerBeen.getOrdm_pay_money()));
        mPayWay.setText(mOrderMerBeen.getOrdm_pay_typename());
    }
}
