/*
 * Shows the user's points balance and the rules for earning points. Both are reloaded when the
 * screen opens, when it is pulled to refresh, or when it receives a "refresh_integral" bus event.
 * getMyIntegrals merges two network requests and tells their replies apart by the type of their
 * data: the balance fills mJifenNum, and the rule set goes through setConfigUi. A progress dialog
 * covers the load, and the pull-to-refresh spinner is stopped when the merged request ends. Clicks
 * on the bound rows open other screens, or close this one and post a tab change on the bus.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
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
import com.dorritra.hujumall.data.been.IntegralConfigBeen;
import com.dorritra.hujumall.data.been.MyIntegralBeen;
import com.dorritra.hujumall.http.HttpHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Description: 我的积分
 */
public class MyIntegralActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.right_textview)
    TextView mRightTextview;
    @BindView(R.id.jifen_title)
    TextView mJifenTitle;
    @BindView(R.id.jifen_num)
    TextView mJifenNum;
    @BindView(R.id.day_sign_layout)
    LinearLayout mDaySignLayout;
    @BindView(R.id.evaluate_layout)
    LinearLayout mEvaluateLayout;
    @BindView(R.id.evaluate_score)
    TextView mEvaluateScore;
    @BindView(R.id.show_pic_layout)
    LinearLayout mShowPicLayout;
    @BindView(R.id.show_pic_score)
    TextView mShowPicScore;
    @BindView(R.id.spread_score)
    TextView mSpreadScore;
    @BindView(R.id.shangcheng_layout)
    LinearLayout mShangchengLayout;
    @BindView(R.id.shopping_score)
    TextView mShoppingScore;
    @BindView(R.id.dikou_layout)
    LinearLayout mDikouLayout;
    @BindView(R.id.choujiang_layout)
    LinearLayout mChoujiangLayout;
    @BindView(R.id.task_score)
    TextView mTaskScore;
    @BindView(R.id.sign_score)
    TextView mSignScore;
    @BindView(R.id.do_task_layout)
    LinearLayout mDoTaskLayout;
    @BindView(R.id.do_promotion_layout)
    LinearLayout mDoPromotionLayout;
    @BindView(R.id.go_shopping_layout)
    LinearLayout mGoShoppingLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;

    /**
     * Last balance reply received. Only its sum is read, to fill mJifenNum.
     */
    private MyIntegralBeen myIntegralBeen;
    /**
     * Last rule-set reply received, passed straight to setConfigUi.
     */
    private IntegralConfigBeen mIntegralConfigBeen;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("我的积分");
        mRightTextview.setText("常见问题");
        mRightTextview.setVisibility(View.VISIBLE);
        // Makes pulling the scroll area call onRefresh, which repeats the same load as opening the
        // screen.
        mRefreshLayout.setOnRefreshListener(this);
        // First load; its progress dialog shows as soon as the merged stream is subscribed.
        getMyIntegrals();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_integral;
    }

    public static void startMyIntegralActivity(Context context) {
        Intent intent = new Intent(context, MyIntegralActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.jifen_num, R.id.day_sign_layout, R.id.evaluate_layout, R.id.show_pic_layout,
            R.id.shangcheng_layout, R.id.choujiang_layout, R.id.do_task_layout, R.id.do_promotion_layout,
            R.id.go_shopping_layout, R.id.dikou_layout, R.id.jifen_title, R.id.left_imageview, R.id.right_textview})
    public void onViewClicked(View view) {
        // Only the points-draw case assigns and uses this.
        String mUrl;
        switch (view.getId()) {
            // Both the balance number and its title open the points detail screen.
            case R.id.jifen_num:
                IntegralDetailActivity.startIntegralDetailActivity(this);
                break;
            case R.id.day_sign_layout://签到
                SignInActivity.startSignInActivity(this);
                break;
            case R.id.do_promotion_layout://我要推广
                TuiGuangActivity.startTuiGuangActivity(this);
                break;
            case R.id.evaluate_layout://评价
                PingjiaActivity.startInstructionsActivity(this);
                break;
            case R.id.show_pic_layout://晒图
                // The value 1 is passed through unchanged to MyEvaluationActivity's launcher.
                MyEvaluationActivity.startMyEvaluateActivity(this, 1);
                break;
            case R.id.shangcheng_layout://商城
                // The points-mall row only shows a toast and opens nothing.
                showMsg("功能开发中！");
                break;
            case R.id.choujiang_layout://积分抽奖
                // Opens a fixed web address in the in-app web view.
                mUrl = "https://m.mall.example/integral/draw";
                ActWebviewActivity.startActWebviewActivity(this, mUrl);
                break;
            case R.id.do_task_layout:
                MyTaskActivity.startMyTaskActivity(this);
                break;
            case R.id.jifen_title:
                IntegralDetailActivity.startIntegralDetailActivity(this);
                break;
            case R.id.go_shopping_layout://立即购物 首页（0）
                // Closes this screen and posts the value 0 under the "change_tab" tag. The
                // points-deduction row below does the same.
                finish();
                EventBus.getDefault().post(0, "change_tab");
                break;
            case R.id.left_imageview:
                finish();
                break;
            case R.id.right_textview:
                IntegralProblemActivity.startIntegralProblemActivity(this);
                break;
            case R.id.dikou_layout://积分抵扣
                finish();
                EventBus.getDefault().post(0, "change_tab");
                break;
            default:
                break;
        }
    }

    public void getMyIntegrals() {
        // merge subscribes to both requests at once and emits each reply as it arrives, in either
        // order. The consumer therefore cannot rely on the balance arriving before the rules.
        Observable.merge(HttpHelper.instance().mApi.getMyIntegral(), HttpHelper.instance().mApi.getIntegralSet())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs once for the merged stream, not once per request, so one dialog
                        // covers both calls.
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs once, when both requests finish, when either fails, or
                        // when the stream is disposed. The dialog and spinner are therefore
                        // released on every path.
                        progressDialog.dismiss();
                        mRefreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycle.bind(this).<BaseResponse<? extends Serializable>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<? extends Serializable>>() {
                    @Override
                    public void accept(BaseResponse<? extends Serializable> baseResponse) throws Exception {
                        // A failed reply only shows its message; the other reply can still update
                        // the screen.
                        if (baseResponse.isSuccess()) {
                            // Each reply is routed by the runtime type of its data. Data of any
                            // other type, or null data, is silently ignored.
                            if (baseResponse.getData() instanceof MyIntegralBeen) {
                                myIntegralBeen = (MyIntegralBeen) baseResponse.getData();
                                mJifenNum.setText(myIntegralBeen.getIntemy_sum());
                            }
                            if (baseResponse.getData() instanceof IntegralConfigBeen) {
                                mIntegralConfigBeen = (IntegralConfigBeen) baseResponse.getData();
                                setConfigUi(mIntegralConfigBeen);
                            }
                        } else {
                            showMsg(baseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error from either request ends the whole merged stream. Any reply not
                        // yet received is dropped, and only this message appears.
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    /**
     * Fills the earning-rule labels from the config. For example, a sign-in value of 5 becomes
     * "+5积分/天". Each %d conversion needs an integer value from its getter.
     */
    public void setConfigUi(IntegralConfigBeen integralConfigBeen) {
        mSignScore.setText(String.format("+%d积分/天", integralConfigBeen.getInte_signin_days()));
        mEvaluateScore.setText(String.format("+%d积分", integralConfigBeen.getInte_sku_evaluatenum()));
        mShowPicScore.setText(String.format("+%d积分", integralConfigBeen.getInte_sku_baskmonadnum()));
        // inte_way selects how shopping points are shown: 1 shows a single maximum, 2 takes the
        // maximum from the money-rule list, and 3 hides the label while keeping its space. Any
        // other value leaves the label as it was.
        switch (integralConfigBeen.getInte_way()) {
            case 1:
                mShoppingScore.setText(String.format("最高可得%d积分", integralConfigBeen.getInte_pay_baskmonadnum()));
                mShoppingScore.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (integralConfigBeen.getIntegralMoneyRuleList() != null && integralConfigBeen.getIntegralMoneyRuleList().size() > 0) {
                    // Uses the last rule in the list, so a list whose last entry gives 200 shows
                    // "最高可得200积分". A null or empty list leaves both text and visibility unchanged.
                    mShoppingScore.setText(String.format("最高可得%d积分", integralConfigBeen.getIntegralMoneyRuleList().get(integralConfigBeen.getIntegralMoneyRuleList().size() - 1).getRelem_integral()));
                    mShoppingScore.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                mShoppingScore.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean openEventBus() {
        // Returning true tells the base class that this screen uses the event bus, which
        // refreshInte relies on to receive posts.
        return true;
    }

    @Subscriber(tag = "refresh_integral")
    void refreshInte(String msg) {
        getMyIntegrals();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reload. The spinner is stopped by doFinally in getMyIntegrals once the
        // merged stream ends.
        getMyIntegrals();
    }
}
