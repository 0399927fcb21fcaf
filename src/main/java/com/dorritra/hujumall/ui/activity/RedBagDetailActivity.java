/*
 * Shows the details of one red packet: it reads a log id and a display type from the launching
 * intent, fetches that packet from the server once, and fills the amount, validity dates, spending
 * threshold, scope and order-record rows from the response. startRedBagDetailActivity writes the
 * two extras that initOperation reads, so their keys must stay in step. The fetched packet is kept
 * in mRedBag, which the order-record row's click handler later reads.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import com.dorritra.hujumall.data.been.RedBagBeen;
import com.dorritra.hujumall.http.HttpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RedBagDetailActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.bag_amount)
    TextView mBagAmount;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.limit_amount)
    TextView mLimitAmount;
    @BindView(R.id.limit_kind)
    TextView mLimitKind;
    @BindView(R.id.limit_kind_layout)
    LinearLayout mLimitKindLayout;
    @BindView(R.id.use_record)
    TextView mUseRecord;
    @BindView(R.id.use_record_layout)
    LinearLayout mUseRecordLayout;
    private String log_id;
    private RedBagBeen mRedBag;
    /**
     * Display type; 2, which is also the default when the extra is missing, makes setData show the
     * order-record row, and any other value hides it.
     */
    private int mType=2;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("红包详情");
        log_id = getIntent().getStringExtra("log_id");
        mType = getIntent().getIntExtra("type",2);
        // The response is handled asynchronously in getBonusDetail, so the views keep their layout
        // defaults until it returns.
        getBonusDetail(log_id);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_red_bag_detail;
    }

    /**
     * The extra keys written here must match the ones read in initOperation.
     */
    public static void startRedBagDetailActivity(Context context, String log_id, int type) {
        Intent intent = new Intent(context, RedBagDetailActivity.class);
        intent.putExtra("log_id", log_id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_imageview, R.id.limit_kind_layout, R.id.use_record_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            // Clicks on the scope row are bound but do nothing.
            case R.id.limit_kind_layout:
                break;
            case R.id.use_record_layout:
                // Passes the full comma-separated order code string, not the shortened text shown
                // in mUseRecord.
                WholeOrderActivity.startWholeOrderActivity(this,null,mRedBag.getLog_order_code());
                break;
        }
    }

    /**
     * The request runs on the IO scheduler and its result is delivered on the main thread. The
     * progress dialog is shown on subscribe and dismissed in doFinally, so it closes on success,
     * failure or disposal. The subscription is disposed at DESTROY, so no callback touches the
     * views after that.
     */
    public void getBonusDetail(String log_id) {
        HttpHelper.instance().mApi.getBonusDetail(log_id)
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
                .subscribe(new Consumer<BaseResponse<RedBagBeen>>() {
                    @Override
                    public void accept(BaseResponse<RedBagBeen> cartResponse) throws Exception {
                        if (cartResponse.isSuccess()) {
                            // Stored before setData so that the order-record click has the packet
                            // to read.
                            mRedBag = cartResponse.getData();
                            setData(cartResponse.getData());
                        } else {
                            showMsg(cartResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing failures end up here and show the generic
                        // connection-failure text.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    public void setData(RedBagBeen redBagBeen) {
        mBagAmount.setText(redBagBeen.getLog_bon_money()+"元");
        mStartTime.setText(redBagBeen.getBon_effect_start());
        mEndTime.setText(redBagBeen.getBon_effect_end());
        // Only type 3 packets carry a spending threshold; every other type shows the fixed
        // no-limit label.
        if(redBagBeen.getBon_type()==3){
            mLimitAmount.setText(redBagBeen.getBon_goods_money());
        }else{
            mLimitAmount.setText("不限");
        }
        String descible="";
        // Maps scope codes 1 to 5 to their labels; any other code leaves the label empty.
        switch (redBagBeen.getBon_use_type()){
            case "1":
                descible="全场通用";
                break;
            case "2":
                descible="限类目使用";
                break;
            case "3":
                descible="限品牌使用";
                break;
            case "4":
                descible="限店铺使用";
                break;
            case "5":
                descible="限商品使用";
                break;
        }
        mLimitKind.setText(descible);
        if(mType==2) {
            mUseRecordLayout.setVisibility(View.VISIBLE);
            // The order code may hold several codes separated by commas. For example,
            // "A123,B45678" is shown as "订单：A123,B45...", with the second code cut to at most 3
            // characters, while the single code "A123" is shown whole.
            String[] ids=redBagBeen.getLog_order_code().split(",");
            if(ids.length>1){
                mUseRecord.setText("订单："+ids[0]+","+ids[1].substring(0,Math.min(3,ids[1].length()))+"...");
            }else{
                mUseRecord.setText("订单："+ids[0]);
            }

        }else{
            mUseRecordLayout.setVisibility(View.GONE);
        }

    }
}
