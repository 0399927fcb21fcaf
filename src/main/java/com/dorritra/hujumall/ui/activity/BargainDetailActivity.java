/*
 * Shows one bargain-priced SKU and lets the user pick a delivery address and a variant, then
 * starts a price-cut request. initOperation reads the SKU and product name that start put in the
 * intent, fills the views, runs a countdown to the bargain's end and loads the default address
 * into mReceivingAddress. The cut button needs that address; it opens showConfirmDialog, whose
 * confirm button calls confirmBargain, which checks the bargain before posting the cut and then
 * opens BargainDetail2Activity with the returned log id. Confirming in the variant picker replaces
 * mCommoditySku, so later cuts and dialogs use the chosen SKU.
 */
package com.dorritra.hujumall.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BargainResult;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.CplistBean;
import com.dorritra.hujumall.data.been.ReceivingAddress;
import com.dorritra.hujumall.data.been.WrapCplist;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.http.api.ApiException;
import com.dorritra.hujumall.widget.ProductBargainSkuDialog;
import com.bumptech.glide.Glide;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class BargainDetailActivity extends BaseActivity {
    @BindView(R.id.center_textview)
    TextView title;
    @BindView(R.id.product_img)
    ImageView mProductImg;
    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.min_price)
    TextView mMinPrice;
    @BindView(R.id.btn_cut)
    TextView mBtnCut;
    @BindView(R.id.original_price)
    TextView mOriginalPrice;
    @BindView(R.id.remain_time)
    TextView mRemainTime;
    @BindView(R.id.style_kind)
    TextView mStyleKind;
    /**
     * Sent unchanged as the type argument of addShareLogByCut; nothing in this class reassigns it.
     */
    private String mType = "1";
    /**
     * Created only when the current time lies inside the bargain window, so it can stay null,
     * which onDestroy checks.
     */
    private MyCount mMyCount;
    /**
     * Holds "1" or "0" from mChkChoose and is read when the cut request is built; it stays "0"
     * until the checkbox reports a change.
     */
    private String selectStore = "0";
    @BindView(R.id.chk_choose)
    CheckBox mChkChoose;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.lab_layout)
    LinearLayout mLabLayout;
    @BindView(R.id.style_kind_layout)
    LinearLayout mStyleKindLayout;
    /**
     * The SKU every handler reads; it starts as the intent extra and is replaced when a variant is
     * confirmed in bargainSkuDialog.
     */
    private CommoditySku mCommoditySku;
    private String com_name;
    /**
     * Null until the default address loads or the user picks one; the cut button refuses to
     * proceed while it is null or has an empty id.
     */
    private ReceivingAddress mReceivingAddress;
    /**
     * Written only by getDefaultAddress; showConfirmDialog builds its own local string of the same
     * name instead of reading this.
     */
    private String recAddress;
    /**
     * Built lazily on the first variant request and then reused, so later calls only show it
     * again.
     */
    private ProductBargainSkuDialog bargainSkuDialog;
    @BindView(R.id.address_layout)
    LinearLayout mAddressLayout;
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.right_textview)
    TextView mRightTextview;
    @BindView(R.id.free_price)
    TextView freePrice;

    /**
     * The extra keys "sku" and "com_name" must match the ones initOperation reads back; the SKU
     * travels as a Serializable.
     */
    public static void start(Context context, CommoditySku commoditySku, String com_name) {
        Intent intent = new Intent(context, BargainDetailActivity.class);
        intent.putExtra("sku", commoditySku);
        intent.putExtra("com_name", com_name);
        context.startActivity(intent);
    }


    @Override
    protected void initOperation() {
        title.setText("砍价详情");
        // Precondition: the activity is launched through start, because the SKU is dereferenced
        // right away with no null check.
        mCommoditySku = (CommoditySku) getIntent().getSerializableExtra("sku");
        com_name = getIntent().getStringExtra("com_name");
        // 商品图片
        if (!TextUtils.isEmpty(mCommoditySku.getSku_imgs())) {
            // Only the first of the comma-separated image URLs is loaded; the default drawable is
            // shown when loading fails or there are no images.
            String[] url = mCommoditySku.getSku_imgs().split(",");
            Glide.with(this).load(url[0] + "?imageView2/0/w/400/h/400").error(R.mipmap.fangad_default).into(mProductImg);
        } else {
            mProductImg.setImageResource(R.mipmap.fangad_default);
        }

        // 商品名字
        mProductName.setText(com_name);
        // 商品原价
        mOriginalPrice.setText("¥" + mCommoditySku.getSku_selling_price());
        // Strike-through is added to the paint's existing flags.
        mOriginalPrice.getPaint().setFlags(mOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // 商品类别
        if (!TextUtils.isEmpty(mCommoditySku.getSku_property_vname()) && !TextUtils.isEmpty(mCommoditySku.getSku_property_name())) {
            // Joins the property values in order, one per property name: names "color,size" and
            // values "red,L" give ",red,L", and replaceFirst drops the leading comma to leave
            // "red,L". Expects at least as many values as names.
            String[] skuName = mCommoditySku.getSku_property_name().split(",");
            String[] skuVale = mCommoditySku.getSku_property_vname().split(",");
            StringBuilder type = new StringBuilder();

            for (int i = 0; i < skuName.length; i++) {
                type.append(",").append(skuVale[i]);
            }
            mStyleKind.setText(type.toString().replaceFirst(",", ""));
        }

        // Price and countdown are set only for a SKU whose bargain exists and has a non-empty id;
        // otherwise those views keep their layout defaults.
        if (mCommoditySku.getBargain() != null && !TextUtils.isEmpty(mCommoditySku.getBargain().getBar_id())) {
            // 最低价格
            if (Float.parseFloat(mCommoditySku.getBargain().getNow_price()) == 0) {
                mMinPrice.setVisibility(View.GONE);
                freePrice.setVisibility(View.VISIBLE);

            } else {
                mMinPrice.setVisibility(View.VISIBLE);
                freePrice.setVisibility(View.GONE);
            }
            mMinPrice.setText("¥" + mCommoditySku.getBargain().getNow_price());

            // 剩余时间
            DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            // Both times must match the pattern "yyyy-MM-dd HH:mm:ss", or parsing throws and
            // initOperation stops here.
            DateTime startTime = DateTime.parse(mCommoditySku.getBargain().getBar_start_time(), format);
            DateTime endTime = DateTime.parse(mCommoditySku.getBargain().getBar_end_time(), format);
            DateTime nowTime = new DateTime();
            // The comparisons are strict, so a moment before the start, at either bound, or after
            // the end all count as outside the window and disable the cut button.
            if (nowTime.isAfter(startTime) && nowTime.isBefore(endTime)) {
                // Remaining time is end minus now in milliseconds; an end two hours away gives
                // 7,200,000, ticking once per second.
                Duration d = new Duration(nowTime, endTime);
                long time = d.getMillis();
                mMyCount = new MyCount(time, 1000, mRemainTime);
                mMyCount.start();
            } else {
                mRemainTime.setText("00:00:00");
                mBtnCut.setEnabled(false);
            }
        }

        mChkChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                selectStore = isChecked ? "1" : "0";
            }
        });
        // The request is asynchronous, so a cut tapped before it returns still meets a null
        // address and shows the prompt.
        getDefaultAddress();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_bargain_detail;
    }

    @OnClick({R.id.left_imageview, R.id.btn_cut, R.id.btn_view_rule, R.id.address_layout, R.id.style_kind_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.btn_cut:
                // A loaded address with an empty id counts as missing, the same test
                // getDefaultAddress uses before showing it.
                if (mReceivingAddress == null || TextUtils.isEmpty(mReceivingAddress.getAdr_id())) {
                    showMsg("请选择收货地址");
                    break;
                }
                showConfirmDialog(mCommoditySku, mReceivingAddress);
                break;
            case R.id.btn_view_rule:
                Instructions2Activity.startInstructions2Activity(this, "砍价规则及说明", getString(R.string.kanjia_des));
                break;
            case R.id.address_layout:
                // The current address id, or null, is passed so the chooser can mark it; the
                // result comes back through onActivityResult, which accepts only request code 100.
                ChooseDeliveryAddressActivity.startChooseDeliveryAddressActivity(this, mReceivingAddress != null ? mReceivingAddress.getAdr_id() : null);
                break;
            case R.id.style_kind_layout:
                // Assumes the current SKU has a bargain, since its bar id is read without a check.
                getShaSku(mCommoditySku.getSku_com_id(), mCommoditySku.getBargain().getBar_id(), mCommoditySku);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Slashes are stripped from the area name before the detail is appended, so "A/B/C" plus
        // "No. 5" shows "ABCNo. 5". recAddress is not updated here.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            mReceivingAddress = (ReceivingAddress) data.getSerializableExtra("address");
            String address = mReceivingAddress.getAdr_area_name().replaceAll("/", "");
            mAddress.setText(address + mReceivingAddress.getAdr_desc());
        }
    }

    /**
     * Counts down once per interval, writing days and zero-padded hours, minutes and seconds into
     * the given view, and turns the cut button off at the end.
     */
    class MyCount extends CountDownTimer {

        private TextView mTextView;

        public MyCount(long millisInFuture, long countDownInterval, TextView textView) {
            super(millisInFuture, countDownInterval);
            this.mTextView = textView;
        }

        @Override
        public void onFinish() {
            // Both calls are needed to stop the cut button responding once the count reaches zero.
            mBtnCut.setEnabled(false);
            mBtnCut.setClickable(false);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {

            // Each unit is taken from the total and reduced modulo the next larger unit:
            // 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second, shown as "1天01:01:01".
            long day = millisUntilFinished / (24 * 60 * 60 * 1000);
            long hour = (millisUntilFinished / (60 * 60 * 1000) % 24);
            long minute = (millisUntilFinished / (60 * 1000) % 60);
            long second = (millisUntilFinished / 1000 % 60);
            String sHour, sMin, s;
            // Values below 10 get a leading zero so each field is two digits; days are not padded.
            if (hour > 9) {
                sHour = "" + hour;
            } else {
                sHour = "0" + hour;
            }

            if (minute > 9) {
                sMin = "" + minute;
            } else {
                sMin = "0" + minute;
            }

            if (second > 9) {
                s = "" + second;
            } else {
                s = "0" + second;
            }

            if (mTextView != null) {
                mTextView.setText(String.format("%d天%s:%s:%s", day, sHour, sMin, s));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks writing to views after the activity is gone, and clearing
        // the field avoids cancelling twice.
        if (mMyCount != null) {
            mMyCount.cancel();
            mMyCount = null;
        }
        super.onDestroy();
    }

    /**
     * 获取默认地址
     */
    public void getDefaultAddress() {
        // The call runs on the io scheduler, results arrive on the main thread, and the stream is
        // disposed at DESTROY so callbacks never touch a destroyed activity.
        HttpHelper.instance().mApi.getAddressDefault()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<ReceivingAddress>>() {
                    @Override
                    public void accept(BaseResponse<ReceivingAddress> response) throws Exception {
                        if (response.isSuccess()) {
                            mReceivingAddress = response.getData();
                            // A successful response whose address has an empty id is still stored,
                            // but the text is left unchanged and the cut button keeps refusing it.
                            if (!TextUtils.isEmpty(mReceivingAddress.getAdr_id())) {
                                String tmp = mReceivingAddress.getAdr_area_name().replaceAll("/", "");
                                recAddress = tmp + mReceivingAddress.getAdr_desc();
                                mAddress.setText(recAddress);
                            }
                        } else {
                            showMsg(response.getMsg());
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

    /**
     * 点击确认发起砍价
     */
    public void confirmBargain(CommoditySku commoditySku, ReceivingAddress receivingAddress) {

        // The bargain is checked first. Throwing inside flatMap skips the cut request and sends
        // the ApiException to the error consumer below, which shows the server's message.
        HttpHelper.instance().mApi.checkMarketingBargain(commoditySku.getBargain().getBar_id()).flatMap(new Function<BaseResponse<Object>, ObservableSource<BaseResponse<BargainResult>>>() {
            @Override
            public ObservableSource<BaseResponse<BargainResult>> apply(BaseResponse<Object> response) throws Exception {
                if (!response.isSuccess()) {
                    throw new ApiException(response.getMsg());
                }
                // The cut request sends the SKU passed in, its bargain id, mType, a null argument,
                // the address id and selectStore as read when this function runs.
                return HttpHelper.instance().mApi.addShareLogByCut(commoditySku.getSku_id(), commoditySku.getSku_com_id(), commoditySku.getBargain().getBar_id(), mType, null, receivingAddress.getAdr_id(), selectStore);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The progress dialog is shown on subscribe and doFinally dismisses it
                        // after success, error or disposal, so it never stays up.
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                })
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<BargainResult>>() {
                    @Override
                    public void accept(BaseResponse<BargainResult> response) throws Exception {
                        if (response.isSuccess()) {
                            // The next screen receives the bargain id of the current mCommoditySku
                            // and the log id from the response; this activity then finishes so
                            // back does not return here.
                            BargainDetail2Activity.start(BargainDetailActivity.this, mCommoditySku.getBargain().getBar_id(), response.getData().getLog_id(), "1");
                            finish();
                        } else {
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // An ApiException comes from the failed bargain check in flatMap and
                        // carries the server's message; any other error is treated as a connection
                        // failure.
                        if (throwable instanceof ApiException) {
                            showMsg(throwable.getMessage());
                        } else {
                            showMsg(getString(R.string.connection_failure));
                        }
                    }
                });
    }

    /**
     * 弹框确认砍价信息
     */
    public void showConfirmDialog(CommoditySku commoditySku, ReceivingAddress receivingAddress) {
        // The custom layout is set after show so it replaces the content the dialog installs when
        // it is first shown.
        AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_confirm_bargain_info);
        TextView btnConfirm = window.findViewById(R.id.btn_confirm);
        TextView btnCancel = window.findViewById(R.id.btn_cancel);
        TextView styleKind = window.findViewById(R.id.style_kind);
        TextView address = window.findViewById(R.id.address);

        //用户地址
        String tmp = receivingAddress.getAdr_area_name().replaceAll("/", "");
        String recAddress = tmp + receivingAddress.getAdr_desc();
        address.setText(recAddress);

        // Unlike initOperation, this builds the variant text without checking the property
        // strings, so both must be present on the SKU.
        String[] skuName = commoditySku.getSku_property_name().split(",");
        String[] skuVale = commoditySku.getSku_property_vname().split(",");
        StringBuilder type = new StringBuilder();

        for (int i = 0; i < skuName.length; i++) {
            type.append(",").append(skuVale[i]);
        }
        styleKind.setText(type.toString().replaceFirst(",", ""));

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm starts the request and closes the dialog at once; the progress dialog
                // takes over while the request runs.
                confirmBargain(commoditySku, receivingAddress);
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

    /**
     * 获取sku列表
     */
    public void getShaSku(String com_id, String sha_id, final CommoditySku sku) {
        // Loads the variant list for the product and bargain ids and opens the picker on success;
        // errors only show a message.
        HttpHelper.instance().mApi.getCommoditySkuDetail(com_id, sha_id)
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
                .subscribe(new Consumer<BaseResponse<WrapCplist>>() {
                    @Override
                    public void accept(BaseResponse<WrapCplist> response) throws Exception {
                        if (response.isSuccess()) {
                            showBargainSpecDialog(response.getData().getCplist(), sku);
                        } else {
                            showMsg(response.getMsg());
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

    /**
     * 显示砍价规格弹窗
     */
    public void showBargainSpecDialog(List<CplistBean> skuList, CommoditySku commoditySku) {

        // The data is set only on this first creation, so later calls show the same dialog with
        // the list and SKU from the first fetch.
        if (bargainSkuDialog == null) {
            bargainSkuDialog = new ProductBargainSkuDialog(this);
            bargainSkuDialog.setData(commoditySku.getSku_com_id(), skuList, commoditySku);
            bargainSkuDialog.setOnSkuSelectedListener(new ProductBargainSkuDialog.OnSkuSelectedListener() {
                @Override
                public void onSelectedSku(CommoditySku selectedSku) {

                }

                @Override
                public void onBtnConfirmClick(CommoditySku selectedSku) {
                    // Replacing the field makes the next cut, confirmation dialog and variant
                    // request use the chosen SKU. The countdown is not restarted and the bargain
                    // times are not read again.
                    mCommoditySku = selectedSku;
                    // 商品图片
                    if (!TextUtils.isEmpty(mCommoditySku.getSku_imgs())) {
                        String[] url = mCommoditySku.getSku_imgs().split(",");
                        Glide.with(BargainDetailActivity.this).load(url[0] + "?imageView2/0/w/400/h/400").error(R.mipmap.fangad_default).into(mProductImg);
                    } else {
                        mProductImg.setImageResource(R.mipmap.fangad_default);
                    }

                    // 最低价格
                    if (Float.parseFloat(mCommoditySku.getBargain().getNow_price()) == 0) {
                        mMinPrice.setVisibility(View.GONE);
                        freePrice.setVisibility(View.VISIBLE);

                    } else {
                        mMinPrice.setVisibility(View.VISIBLE);
                        freePrice.setVisibility(View.GONE);
                    }
                    mMinPrice.setText("¥" + mCommoditySku.getBargain().getNow_price());

                    mOriginalPrice.setText("¥" + mCommoditySku.getSku_selling_price());
                    // 商品类别
                    if (!TextUtils.isEmpty(mCommoditySku.getSku_property_vname()) && !TextUtils.isEmpty(mCommoditySku.getSku_property_name())) {
                        String[] skuName = mCommoditySku.getSku_property_name().split(",");
                        String[] skuVale = mCommoditySku.getSku_property_vname().split(",");
                        StringBuilder type = new StringBuilder();

                        for (int i = 0; i < skuName.length; i++) {
                            type.append(",").append(skuVale[i]);
                        }
                        mStyleKind.setText(type.toString().replaceFirst(",", ""));
                    }

                    // The dialog closes only after the screen has been updated with the chosen
                    // variant.
                    bargainSkuDialog.dismiss();
                }
            });
            bargainSkuDialog.show();
        } else {
            bargainSkuDialog.show();
        }
    }

}
