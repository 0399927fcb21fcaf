/*
 * Lets the user choose whether to apply points to an order and returns that choice to the caller.
 * The caller starts it with startIntegralUseActivity, passing order parameters in a Bundle.
 * initOperation reads them, and getIntegralUse fetches the deduction offer, filling the info texts
 * and the option label opt_one. Tapping the info row opens a two-option dialog that sets current.
 * Confirm returns current as "use_integral" with RESULT_OK, or just finishes if nothing was
 * picked.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.IntegralUseBeen;
import com.dorritra.hujumall.http.HttpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class IntegralUseActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.integral_rule)
    TextView mIntegralRule;
    @BindView(R.id.integral_info2)
    TextView mIntegralInfo2;
    @BindView(R.id.integral_info)
    TextView mIntegralInfo;
    @BindView(R.id.spinner1)
    Spinner mSpinner1;
    @BindView(R.id.use_integral_layout)
    LinearLayout mUseIntegralLayout;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;

    /**
     * Order parameters copied from the start Bundle and passed unchanged to the deduction request.
     */
    private String area_code;
    private String ordm_coupon_id;
    private String shop_source_type;
    private String log_id;
    private String sha_id;
    private String share_log_id;
    /**
     * Last successful deduction data. inteSelection reads it only when opt_one is set, and both
     * are set in the same success branch.
     */
    private IntegralUseBeen deductionMoney;


    /**
     * Choice state: -1 means nothing picked, 1 means use points, 0 means do not use.
     */
    private int current = -1;
    /**
     * Label for the use-points option. It stays empty until a request succeeds, and inteSelection
     * treats empty as a signal to fetch again.
     */
    private String opt_one;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("使用积分抵扣");
        // getExtras returns null when no extras were given, so the activity must be started with a
        // Bundle, as the static starter does.
        Bundle bundle = getIntent().getExtras();
        area_code = bundle.getString("area_code");
        ordm_coupon_id = bundle.getString("ordm_coupon_id");
        shop_source_type = bundle.getString("shop_source_type");
        log_id = bundle.getString("log_id");
        sha_id = bundle.getString("sha_id");
        share_log_id = bundle.getString("share_log_id");

        getIntegralUse();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_integral_use;
    }

    public static void startIntegralUseActivity(Activity context, Bundle bundle) {
        Intent intent = new Intent(context, IntegralUseActivity.class);
        intent.putExtras(bundle);
        // Request code 500; the caller's onActivityResult must match it to read "use_integral".
        context.startActivityForResult(intent,500);
    }

    @OnClick({R.id.left_imageview, R.id.integral_info, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.btn_confirm:
                // With no choice, no result is set, so the caller receives the default
                // RESULT_CANCELED.
                if (current == -1) {
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("use_integral", current);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.integral_info:
                inteSelection();
                break;
        }
    }

    public void getIntegralUse() {
        // The request runs on the IO scheduler and results arrive on the main thread. The progress
        // dialog shows on subscribe and is dismissed in doFinally, and the request is disposed on
        // destroy.
        HttpHelper.instance().mApi.getIntegralDeductionUse(area_code, ordm_coupon_id, shop_source_type, log_id, sha_id, share_log_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .compose(RxLifecycle.bind(IntegralUseActivity.this).<BaseResponse<IntegralUseBeen>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                }).subscribe(new Consumer<BaseResponse<IntegralUseBeen>>() {
            @Override
            public void accept(BaseResponse<IntegralUseBeen> listBaseResponse) throws Exception {
                if (listBaseResponse.isSuccess()) {
                    deductionMoney = listBaseResponse.getData();
                    // A deduction amount of "0" means no usable points, and opt_one gets that same
                    // text so the dialog path stays blocked. Otherwise the label is points, text
                    // and amount concatenated, for example "500积分抵扣5元" for 500 points and 5.
                    if ("0".equals(listBaseResponse.getData().getUseDeductionMoney())) {
                        mIntegralInfo.setText("无可用积分");
                        opt_one = "无可用积分";
                    } else {
                        opt_one = listBaseResponse.getData().getUseDeductionIntemy() + "积分抵扣" + listBaseResponse.getData().getUseDeductionMoney() + "元";
                    }
                    // Html.fromHtml turns the font tags into colored spans that highlight the
                    // total and usable point counts.
                    String html = "当前共<font color=\"#FF4800\">" + listBaseResponse.getData().getIntemy_sum() +
                            "</font>积分," +
                            "可用积分<font color=\"#FF4800\">" + listBaseResponse.getData().getUseDeductionIntemy() +
                            "</font>,选择使用积分";
                    mIntegralInfo2.setText(Html.fromHtml(html));
                    // The rule text shown below comes from the show_3 field of the response.
                    mIntegralRule.setText(listBaseResponse.getData().getShow_3());
                } else {
                    showMsg(listBaseResponse.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                showMsg(getString(R.string.connection_failure));
            }
        });
    }

    public void inteSelection() {
        // No label means no request has succeeded yet, so it fetches again instead of opening the
        // dialog.
        if (TextUtils.isEmpty(opt_one)) {
            getIntegralUse();
        } else {
            // With no usable points, tapping the info row does nothing.
            if ("0".equals(deductionMoney.getUseDeductionMoney()))
                return;
            // setContentView runs after show(), so the custom layout replaces the content the
            // dialog created when it was shown.
            final AlertDialog dlg = new AlertDialog.Builder(this).create();
            dlg.show();
            Window window = dlg.getWindow();
            window.setContentView(R.layout.dialog_integral_use);
            final CheckedTextView optionOne = window.findViewById(R.id.option_one);
            optionOne.setText(opt_one);
            final CheckedTextView optionTwo = window.findViewById(R.id.option_two);
            optionTwo.setText("不使用");
            // Pre-checks the option matching the current choice; with -1 neither check state is
            // changed.
            if (current == 1) {
                optionOne.setChecked(true);
                optionTwo.setChecked(false);
            } else if (current == 0) {
                optionOne.setChecked(false);
                optionTwo.setChecked(true);
            }
            optionOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The choice is only stored and shown here; it reaches the caller when confirm
                    // is tapped.
                    current = 1;
                    mIntegralInfo.setText(optionOne.getText().toString());
                    dlg.dismiss();
                }
            });
            optionTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    current = 0;
                    mIntegralInfo.setText(optionTwo.getText().toString());
                    dlg.dismiss();
                }
            });
        }
    }
}
