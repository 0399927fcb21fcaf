/*
 * Shows the user's promotion figures: member and order counts, commissions, a promotion code, a QR
 * image and two share addresses. initOperation starts a network request whose callbacks run on the
 * main thread. A progress dialog stays up while the request runs, and the request is disposed when
 * the activity is destroyed. On success, updateUi fills the views and keeps the data so that
 * sharing can use the QR image. Taps copy an address, open the share sheet, or open detail
 * screens, with the order screens told apart by a string code.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.MyExtension;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.utils.SystemUtil;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyExtensionActivity extends BaseActivity {


    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.member_all_count)
    TextView mMemberAllCount;
    @BindView(R.id.member_register_count)
    TextView mMemberRegisterCount;
    @BindView(R.id.payed_count)
    TextView mPayedCount;
    @BindView(R.id.not_pay_count)
    TextView mNotPayCount;
    @BindView(R.id.commission_get)
    TextView mCommissionGet;
    @BindView(R.id.commission_not)
    TextView mCommissionNot;
    @BindView(R.id.btn_explain)
    TextView mBtnExplain;
    @BindView(R.id.btn_share)
    TextView mBtnShare;
    @BindView(R.id.qr_code)
    ImageView mQrCode;
    @BindView(R.id.url_pc)
    TextView mUrlPc;
    @BindView(R.id.copy_pc)
    TextView mCopyPc;
    @BindView(R.id.title_pc)
    TextView mTitlePc;
    @BindView(R.id.url_app)
    TextView mUrlApp;
    @BindView(R.id.copy_app)
    TextView mCopyApp;
    @BindView(R.id.title_app)
    TextView mTitleApp;
    @BindView(R.id.tips)
    TextView mTips;
    @BindView(R.id.extend_no)
    TextView mExtendNo;

    /**
     * No extras are passed; all the shown data comes from the request made in initOperation.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MyExtensionActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_extension;
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void initOperation() {
        mCenterTextview.setText("我的推广");
        // Until the response arrives, the views keep the text from the layout.
        getExtension();
    }

    @OnClick({R.id.left_imageview, R.id.btn_explain, R.id.btn_share, R.id.copy_pc, R.id.copy_app,
            R.id.member_all_layout, R.id.member_register_layout, R.id.order_notpay_layout, R.id.order_payed_layout,
            R.id.commission_get_layout, R.id.commission_not_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.btn_explain:
                //推广说明
                ExtensionIntroduceActivity
                        .startAct(this);
                break;
            case R.id.btn_share:
                //分享
                showShare();
                break;
            case R.id.copy_pc:
                //复制地址
                SystemUtil.getInstance().copeString(mUrlPc.getText().toString());
                showMsg("复制成功！");
                break;
            case R.id.copy_app:
                //复制地址
                SystemUtil.getInstance().copeString(mUrlApp.getText().toString());
                showMsg("复制成功！");
                break;
            case R.id.member_all_layout:
                //我的会员
                ExtendmemberActivity.startAct(this, null);
                break;
            // The four order-related layouts open the same screen and differ only in the code
            // passed, "1" to "4".
            case R.id.member_register_layout:
                //订单统计-全部
                ExtendOrderActivity.startAct(this, "1");
                break;
            case R.id.order_payed_layout:
                //订单统计-已支付
                ExtendOrderActivity.startAct(this, "2");
                break;
            case R.id.order_notpay_layout:
                //订单统计-未支付
                ExtendOrderActivity.startAct(this, "3");
                break;
            case R.id.commission_get_layout:
                //佣金记录
                ExtendRecordActivity.startAct(this);
                break;
            case R.id.commission_not_layout:
                //待入账
                ExtendOrderActivity.startAct(this, "4");
                break;
        }
    }


    /**
     * 获取我的推广信息
     */
    public void getExtension() {

        // The request runs on the io scheduler and its results come back on the main thread, so
        // updateUi and showMsg can touch views directly.
        HttpHelper.instance().mApi.getMyExtension()
                .subscribeOn(Schedulers.io())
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
        })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<MyExtension>>() {
                    @Override
                    public void accept(
                            BaseResponse<MyExtension> response) throws Exception {

                        // If isSuccess is false, only the server message is shown. The views stay
                        // unchanged and mMyExtension stays null, so the share button does nothing.
                        if (response.isSuccess()) {
                            updateUi(response.getData());
                        } else {
                            showMsg(response.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The dialog is also dismissed here, before doFinally dismisses it again.
                        // Dismissing a dialog that is no longer showing has no effect.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        progressDialog.dismiss();
                    }
                });
    }


    /**
     * This is null until the first successful response. showShare checks it before building the
     * share sheet.
     */
    private MyExtension mMyExtension;

    public void updateUi(MyExtension myExtension) {
        mMyExtension = myExtension;
        mMemberAllCount.setText(myExtension.getFmeg_sum());
        mMemberRegisterCount.setText(myExtension.getFmeg_order_sum());
        mPayedCount.setText(myExtension.getFmeg_order_sum_paid());
        mNotPayCount.setText(myExtension.getFmeg_order_sum_unpaid());
        // For example, an fmeg_sett_yes_sum of "120" and an fmeg_settinte_yes_sum of "30" display
        // as ¥120/30.
        mCommissionGet.setText("¥" + myExtension.getFmeg_sett_yes_sum() + "/" + myExtension.getFmeg_settinte_yes_sum());
        mCommissionNot.setText("¥" + myExtension.getFmeg_sett_no_sum() + "/" + myExtension.getFmeg_settinte_no_sum());

        // Only the code sits inside the font tag, so Html.fromHtml colours the code but not the
        // label in front of it.
        String exCode = " 推广编码：<font color=\"#FF4800\">" + myExtension.getFmeg_code() + "</font>";
        mExtendNo.setText(Html.fromHtml(exCode));

        // Glide ties this load to the activity's lifecycle, so it stops when the activity is
        // destroyed.
        Glide.with(this).load(myExtension.getFmeg_qr_img()).into(mQrCode);
        mUrlPc.setText(myExtension.getFmeg_pc_address());
        mUrlApp.setText(myExtension.getFmeg_app_address());
    }

    public void showShare() {
        if (mMyExtension == null) {
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Title, title link, text and URL are all left empty, so what is shared is the QR image
        // plus the site name and site URL.
        oks.setTitle("");
        oks.setTitleUrl("");
        oks.setText("");

        // setImageUrl 是网络的图片路径
        oks.setImageUrl(mMyExtension.getFmeg_qr_img());

        oks.setUrl("");
        // The site name is taken from the app_name string resource.
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://www.shop.example");

        // 启动分享GUI
        oks.show(this);
    }
}
