/*
 * Shows the daily sign-in screen: a three-column grid of sign-in days, the reward rules, the
 * streak count and a sign-in button. On start, getSignIn loads the point-reward settings and the
 * user's sign-in record in one sequence and fills the views. It also remembers the id of today's
 * entry in sign_id. Tapping the button calls SignIn, which posts that id, reloads the screen and
 * broadcasts a refresh event. Both requests show the shared progress dialog while they run and are
 * dropped when the activity is destroyed.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.IntegralConfigBeen;
import com.dorritra.hujumall.data.been.MySignInInfo;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.SignInListAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SignInActivity extends BaseActivity {


    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.left_textview)
    TextView mLeftTextview;

    @BindView(R.id.center_imageview)
    ImageView mCenterImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;

    @BindView(R.id.right_imageview)
    ImageView mRightImageview;
    @BindView(R.id.right_textview)
    TextView mRightTextview;

    /**
     * Starts empty so the adapter can be built before any data arrives; getSignIn later replaces
     * this reference with the server's list.
     */
    private List<MySignInInfo.SignInListBean> mSignInList = new ArrayList<>();
    @BindView(R.id.btn_sign_in)
    TextView mBtnSignIn;
    @BindView(R.id.sign_days)
    TextView mSignDays;
    @BindView(R.id.rlv_sign_in)
    RecyclerView mRlvSignIn;

    private SignInListAdapter mSignInListAdapter;
    /**
     * Id of the entry whose day label contains "今天"; it stays null until a loaded list has such an
     * entry, and SignIn does nothing while it is null.
     */
    private String sign_id;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("签到");
        // Three columns, so a list of seven days fills rows of 3, 3 and 1.
        final GridLayoutManager mManagerLayout=new GridLayoutManager(this,3);
        mRlvSignIn.setNestedScrollingEnabled(false);
        mRlvSignIn.setLayoutManager(mManagerLayout);
        mSignInListAdapter=new SignInListAdapter(mSignInList);
        mRlvSignIn.setAdapter(mSignInListAdapter);
        // Runs only after the adapter is attached, because the response handler pushes data into
        // mSignInListAdapter.
        getSignIn();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_sign_in;
    }
    /**
     * Starts the screen from the given context without extra intent flags, so callers are expected
     * to pass an Activity context.
     */
    public static void startSignInActivity(Context context){
        final Intent intent=new Intent(context,SignInActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_imageview, R.id.btn_sign_in})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.btn_sign_in:
                SignIn();
                break;
            default:
                break;
        }
    }
    /**
     * Both are set by getSignIn's handler as responses arrive and keep the last successful values.
     */
    private IntegralConfigBeen mIntegralConfigBeen;
    private MySignInInfo mMySignInInfo;
    @BindView(R.id.sign_tips)
    TextView mSignTips;
    public void getSignIn(){
        // concat subscribes to the reward-settings request first and to the sign-in list only
        // after it completes, so both responses reach the one consumer below in that order; an
        // error in the first skips the second.
        Observable.concat(
                HttpHelper.instance().mApi.getIntegralSet(),
                HttpHelper.instance().mApi.findSignInList()
        ).subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .doOnSubscribe(new Consumer<Disposable>() {
             @Override
             public void accept(Disposable disposable) throws Exception {
                 // Shown at subscription and hidden in doFinally, which runs on completion, error
                 // or disposal, so the dialog closes however the request ends.
                 progressDialog.show();
             }
         })
         .doFinally(new Action(){
             @Override
             public void run() throws Exception {
                 progressDialog.dismiss();
             }
         })
         .compose(RxLifecycle.bind(this).<BaseResponse<?>>disposeObservableWhen(LifecycleEvent.DESTROY))
         .subscribe(new Consumer<BaseResponse<?>>() {
             @Override
             public void accept(BaseResponse<?> listBaseResponse) throws Exception {
                 // A response whose success flag is false shows the server message and leaves the
                 // views unchanged.
                 if (listBaseResponse.isSuccess()){
                     // The runtime type of the data decides which response this is, since both
                     // arrive as BaseResponse<?>.
                     if (listBaseResponse.getData() instanceof IntegralConfigBeen){
                         mIntegralConfigBeen= (IntegralConfigBeen) listBaseResponse.getData();
                         // The three config values fill the %d slots in order; values 5, 7 and 20
                         // give "每日签到送5积分，连续签到7天，额外赠送20积分".
                         mSignTips.setText(String.format("每日签到送%d积分，连续签到%d天，额外赠送%d积分",mIntegralConfigBeen.getInte_signin_days(),mIntegralConfigBeen.getInte_signin_continuous(),mIntegralConfigBeen.getInte_signin_additional()));
                         mSignInListAdapter.setIntegralConfigBeen(mIntegralConfigBeen);
                     }
                     if (listBaseResponse.getData() instanceof MySignInInfo){
                         mMySignInInfo= (MySignInInfo) listBaseResponse.getData();

                         // Only the string "0" means not yet signed today; any other value,
                         // including null, marks the button as already signed. Comparing from the
                         // literal avoids dereferencing a null value.
                         if ("0".equals(mMySignInInfo.getIs_signIn())){
                             mBtnSignIn.setText("点击签到");
                             mBtnSignIn.setClickable(true);
                         }else {
                             mBtnSignIn.setText("已签到");
                             mBtnSignIn.setClickable(false);
                         }
                         mSignDays.setText("已连续签到"+mMySignInInfo.getSrecord_day_num()+"天");
                         mSignInList = mMySignInInfo.getSignInList();
                         mSignInListAdapter.setNewData(mSignInList);
                         // Takes the first entry whose day label contains "今天" and stops; if none
                         // matches, sign_id keeps its previous value.
                         for (int i = 0; i <mSignInList.size() ; i++) {
                         final MySignInInfo.SignInListBean signInListBean= mSignInList.get(i);
                         if (signInListBean.getSign_day().contains("今天")){
                           sign_id = signInListBean.getSign_id();
                           break;
                         }
                        }
                     }

                 }else {
                     showMsg(listBaseResponse.getMsg());
                 }
             }
         }, new Consumer<Throwable>() {
             @Override
             public void accept(Throwable throwable) throws Exception {
              // Network or parsing failures are logged and reported with a generic
              // connection-failure message.
              throwable.printStackTrace();
              showMsg(getString(R.string.connection_failure));
             }
         });
    }
    public void SignIn(){
        // Without today's entry id there is nothing to post, so the tap is ignored.
        if (sign_id == null){
            return;
        }
        HttpHelper.instance().mApi.operSignIn(sign_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .doFinally(new Action(){
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                })
                .compose(RxLifecycle.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()){
                            // Reloads the settings and the list from the server; the button is
                            // also disabled right here so it cannot be tapped again while that
                            // reload runs.
                            getSignIn();
                            mBtnSignIn.setText("已签到");
                            mBtnSignIn.setClickable(false);
                            showMsg("签到成功！");
                            //签到成功刷新
                            EventBus.getDefault().post("","refresh_integral");
                        }else {
                            // On a rejected sign-in the button state is left as it was, so the
                            // user can try again.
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
}
