/*
 * Builds the account page: it pads the toolbar below the status bar, sets up pull-to-refresh and a
 * one-time layout listener that hooks scroll events, then shows either a logged-out placeholder or
 * the loaded profile. getUserInfo zips the profile and order-count requests into one UserInfoWrap,
 * stores the profile in the userInfo field, renders it through setData and updates the two order
 * badges, while getOrderCount refreshes only the badges. Tagged event bus messages trigger a full
 * reload, a badge reload or a reset to the logged-out view, and pull-to-refresh reuses
 * getUserInfo. Scrolling fades in the toolbar background over the first 200dp, and the click
 * handler routes each entry to its screen, sending logged-out users to login for most of them.
 */
package com.dorritra.hujumall.ui.fragment;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.OrderCount;
import com.dorritra.hujumall.data.been.UserInfo;
import com.dorritra.hujumall.data.been.UserInfoWrap;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.http.api.ApiException;
import com.dorritra.hujumall.ui.activity.AfterSaleActivity;
import com.dorritra.hujumall.ui.activity.FCodeActivity;
import com.dorritra.hujumall.ui.activity.HelpCenterActivity;
import com.dorritra.hujumall.ui.activity.LoginActivity;
import com.dorritra.hujumall.ui.activity.ManageAddressActivity;
import com.dorritra.hujumall.ui.activity.MessageCenterActivity;
import com.dorritra.hujumall.ui.activity.MyBargainActivity;
import com.dorritra.hujumall.ui.activity.MyConcernActivity;
import com.dorritra.hujumall.ui.activity.MyCoupon2Activity;
import com.dorritra.hujumall.ui.activity.MyEvaluationActivity;
import com.dorritra.hujumall.ui.activity.MyExtensionActivity;
import com.dorritra.hujumall.ui.activity.MyIntegralActivity;
import com.dorritra.hujumall.ui.activity.MyLuckdrawActivity;
import com.dorritra.hujumall.ui.activity.MyPindanActivity;
import com.dorritra.hujumall.ui.activity.MyRedBags2Activity;
import com.dorritra.hujumall.ui.activity.MyTreasureHuntActivity;
import com.dorritra.hujumall.ui.activity.OrderListActivity;
import com.dorritra.hujumall.ui.activity.PersonalSettingsActivity;
import com.dorritra.hujumall.ui.activity.SettingActivity;
import com.dorritra.hujumall.ui.activity.SignInActivity;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.dorritra.hujumall.widget.ObservableScrollView;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.simple.eventbus.Subscriber;

/**
 * The fragment is its own scroll listener, which drives the toolbar fade, and its own refresh
 * listener, which reloads the profile on pull-down.
 */
public class MineFragment extends BaseFragment implements ObservableScrollView.ScrollViewListener, OnRefreshListener {


    @BindView(R.id.mine_info_layout)
    LinearLayout mMineInfoLayout;
    @BindView(R.id.avatar)
    ImageView mAvatar;
    @BindView(R.id.setup)
    ImageView mSetup;
    @BindView(R.id.nick_name)
    TextView mNickName;
    @BindView(R.id.phone)
    TextView mPhone;

    private int layoutHeight;
    /**
     * Holds only the zipped subscription from getUserInfo, so onDestroyView can cancel that
     * request when the view goes away.
     */
    private Disposable mDisposable;

    @BindView(R.id.all_order_layout)
    RelativeLayout mAllOrderLayout;
    @BindView(R.id.wait_pay_layout)
    RelativeLayout mWaitPayLayout;
    @BindView(R.id.ongoing_layout)
    RelativeLayout mOngoingLayout;
    @BindView(R.id.evaluate_layout)
    LinearLayout mEvaluateLayout;
    @BindView(R.id.after_sale_layout)
    RelativeLayout mAfterSaleLayout;
    @BindView(R.id.address_layout)
    LinearLayout mAddressLayout;
    @BindView(R.id.integral_layout)
    LinearLayout mIntegralLayout;
    @BindView(R.id.wait_pay_num)
    TextView mWaitPayNum;
    @BindView(R.id.ongoing_num)
    TextView mOngoingNum;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;


    /**
     * Pixel size of 200dp, set in initOperation. onScrollChanged divides by it, so it must be
     * non-zero before any scroll callback arrives.
     */
    private int dp200;
    @Nullable
    @BindView(R.id.scrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.coupon_layout)
    LinearLayout mCouponLayout;
    @BindView(R.id.red_bags_layout)
    LinearLayout mRedBagsLayout;
    @BindView(R.id.help_layout)
    LinearLayout mHelpLayout;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.my_concern_layout)
    LinearLayout mMyConcernLayout;
    @BindView(R.id.my_message_layout)
    LinearLayout mMyMessageLayout;
    @BindView(R.id.extension_layout)
    LinearLayout extensionLayout;
    @BindView(R.id.service_layout)
    LinearLayout mServiceLayout;
    @BindView(R.id.canceled_layout)
    RelativeLayout mCanceledLayout;


    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Setup order matters. The status bar padding and dp200 are prepared first, and the refresh
     * listener is wired next. The scroll listener is attached only after the header has been laid
     * out. The logged-out state is then applied directly, while the logged-in state is fetched
     * from the network.
     */
    @Override
    protected void initOperation() {
        setStatusBar();
        // Computed before the layout listener can attach the scroll listener, which guards
        // onScrollChanged against dividing by zero.
        dp200 = UIUtil.dip2px(getContext(), 200);
        mRefreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used, so load-more is turned off and the layout never asks for
        // a next page.
        mRefreshLayout.setEnableLoadMore(false);

        ViewTreeObserver vto = mMineInfoLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this body run once; otherwise every later
                // layout pass would re-read the height and re-attach the scroll listener.
                mMineInfoLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                layoutHeight = mMineInfoLayout.getHeight();
                // Scroll events start flowing only from here, after the first layout pass, so the
                // fade never runs before the views have sizes.
                mScrollView.setScrollViewListener(MineFragment.this);
            }
        });
        // Logged-out users get placeholder text, the default avatar, hidden badges and no
        // extension entry, with no network call. The same reset appears in loginOutRefresh and
        // must stay in step with it.
        if (!UserPreferenceUtil.isLogin()) {
            mNickName.setText("未登录");
            mPhone.setText("");
            mAvatar.setImageResource(R.mipmap.head_def);
            mOngoingNum.setVisibility(View.INVISIBLE);
            mWaitPayNum.setVisibility(View.INVISIBLE);
            extensionLayout.setVisibility(View.GONE);
        } else {
            getUserInfo();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * Pushes the toolbar content down by the system status bar height so it is not drawn under the
     * status bar. This applies on KitKat and later.
     */
    public void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight1 = -1;
            //获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the system dimension is not found, so the size is read
            // only for a positive id.
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
            }
            toolbar.setPadding(0, statusBarHeight1, 0, 0);
        }
    }


    @Override
    protected boolean openEventBus() {
        return true;
    }


    /**
     * Handles the "refresh_user" tag by reloading both the profile and the order counts. The
     * string payload is ignored.
     */
    @Subscriber(tag = "refresh_user")
    void refreshUser(String value) {
        getUserInfo();
    }

    /**
     * Handles the "refresh_order_count" tag by reloading only the two badges, leaving the profile
     * untouched.
     */
    @Subscriber(tag = "refresh_order_count")
    void refreshCount(String value) {
        getOrderCount();
    }

    /**
     * Handles the "login_out" tag by putting the header back to the same logged-out state that
     * initOperation shows. It does not touch the userInfo field.
     */
    @Subscriber(tag = "login_out")
    void loginOutRefresh(String value) {
        mNickName.setText("未登录");
        mPhone.setText("");
        mAvatar.setImageResource(R.mipmap.head_def);
        mOngoingNum.setVisibility(View.INVISIBLE);
        mWaitPayNum.setVisibility(View.INVISIBLE);
        extensionLayout.setVisibility(View.GONE);
    }


    /**
     * One handler serves every listed entry. Most cases check the login state first and open
     * LoginActivity instead of the target screen when no user is logged in.
     */
    @OnClick({R.id.avatar,
            R.id.extension_layout,
            R.id.setup,
            R.id.btn_sign,
            R.id.my_pindan_layout,
            R.id.all_order_layout,
            R.id.canceled_layout,
            R.id.wait_pay_layout,
            R.id.ongoing_layout,
            R.id.evaluate_layout,
            R.id.after_sale_layout,
            R.id.coupon_layout,
            R.id.red_bags_layout,
            R.id.f_code_layout,
            R.id.my_treasure_hunt_layout,
            R.id.my_bargain_layout,
            R.id.integral_layout,
            R.id.address_layout,
            R.id.service_layout,
            R.id.help_layout,
            R.id.my_message_layout,
            R.id.my_concern_layout,
            R.id.my_luck_draw_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.canceled_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    // The canceled entry opens the order list with index 4, while the all,
                    // waiting-payment and ongoing entries below pass 0, 1 and 2.
                    OrderListActivity.startAct(mContext, 4);
                }
                break;
            case R.id.avatar:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    PersonalSettingsActivity.startPersonalSettingsActivity(mContext);
                }
                break;
            // Settings opens without a login check.
            case R.id.setup:
                SettingActivity.startSettingActivity(mContext);
                break;
            case R.id.my_pindan_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    MyPindanActivity.startAct(mContext, 0);
                }
                break;
            case R.id.all_order_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    OrderListActivity.startAct(mContext, 0);
                }
                break;
            case R.id.wait_pay_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    OrderListActivity.startAct(mContext, 1);
                }
                break;
            case R.id.ongoing_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    OrderListActivity.startAct(mContext, 2);
                }
                break;
            case R.id.evaluate_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    MyEvaluationActivity.startMyEvaluateActivity(mContext, 0);
                }
                break;
            case R.id.after_sale_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    AfterSaleActivity.startAct(mContext, 0);
                }
                break;
            case R.id.coupon_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    MyCoupon2Activity.startMyCouponTwoActivity(mContext);
                }
                break;
            case R.id.my_message_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    MessageCenterActivity.start(mContext);
                }
                break;
            case R.id.my_bargain_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    MyBargainActivity.startAct(mContext, 0);
                }
                break;
            case R.id.f_code_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    FCodeActivity.startAct(mContext);
                }
                break;
            case R.id.my_treasure_hunt_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    MyTreasureHuntActivity.start(mContext);
                }
                break;
            case R.id.red_bags_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    MyRedBags2Activity.startMyRedBagsActivity(mContext);
                }
                break;
            case R.id.integral_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    MyIntegralActivity.startMyIntegralActivity(mContext);
                }

                break;
            case R.id.address_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    ManageAddressActivity.startManageAddressActivity(mContext);
                }
                break;
            // Help center opens without a login check.
            case R.id.help_layout:
                HelpCenterActivity.startHelpCenterActivity(mContext);
                break;
            case R.id.service_layout:
                // The service entry only shows a message and opens no screen.
                showMsg("功能开发中！");
                break;
            case R.id.btn_sign:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    SignInActivity.startSignInActivity(mContext);
                }
                break;
            case R.id.my_concern_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    MyConcernActivity.startMyConcernActivity(mContext);
                }
                break;
            case R.id.my_luck_draw_layout:
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    MyLuckdrawActivity.start(mContext);
                }
                break;
            case R.id.extension_layout:
                // Opens without a login check. setData shows this entry only when the profile has
                // the fcode member flag, and both logout paths hide it.
                MyExtensionActivity.start(mContext);
                break;

        }
    }


    /**
     * Loads the profile and the order counts together. It shows the progress dialog while the
     * request runs, updates the header and badges on success, and falls back to the logged-out
     * header when the server reports an error.
     */
    public void getUserInfo() {
        // zip waits for both requests and combines them into one UserInfoWrap. If either request
        // fails at the network level, the whole call goes to the error consumer.
        mDisposable = Observable.zip(HttpHelper.instance().mApi.getUserInfo(), HttpHelper.instance().mApi.getOrderCount(), new BiFunction<BaseResponse<UserInfo>, BaseResponse<OrderCount>, UserInfoWrap>() {
            @Override
            public UserInfoWrap apply(BaseResponse<UserInfo> userInfoBaseRespone, BaseResponse<OrderCount> orderCountBaseRespone) throws Exception {
                UserInfoWrap userInfoWrap = new UserInfoWrap();
                // The profile response is checked before the order-count response, so when both
                // report failure the profile's message is the one shown. Throwing ApiException
                // sends the call to the error consumer rather than to the success consumer.
                if (!userInfoBaseRespone.isSuccess()) {
                    throw new ApiException(userInfoBaseRespone.getMsg());
                }
                userInfoWrap.setUserInfo(userInfoBaseRespone.getData());
                if (!orderCountBaseRespone.isSuccess()) {
                    throw new ApiException(orderCountBaseRespone.getMsg());
                }
                userInfoWrap.setOrderCount(orderCountBaseRespone.getData());
                return userInfoWrap;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // This step sits downstream of subscribeOn, so it runs on the thread that calls
                // getUserInfo, not on the io scheduler.
                progressDialog.show();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                // doFinally runs after success, after an error, and on dispose. It always closes
                // the dialog and stops the refresh spinner, so a failed pull-to-refresh does not
                // keep spinning.
                progressDialog.dismiss();
                mRefreshLayout.finishRefresh();
            }
        }).subscribe(new Consumer<UserInfoWrap>() {
                         @Override
                         public void accept(UserInfoWrap userRespone) throws Exception {
                             // A null profile does not reset the name or avatar. It only hides
                             // both badges, and the order-count block below may show them again.
                             if (userRespone.getUserInfo() != null) {
                                 userInfo = userRespone.getUserInfo();
                                 UserPreferenceUtil.putUserInfo(userInfo);
                                 setData();
                             } else {
                                 mWaitPayNum.setVisibility(View.INVISIBLE);
                                 mOngoingNum.setVisibility(View.INVISIBLE);
                             }
                             if (userRespone.getOrderCount() != null) {
                                 // Counts arrive as strings and are compared to "0" as text. For
                                 // example, a wait_count of "3" shows the badge with "3", while
                                 // "0" hides it.
                                 if ("0".equals(userRespone.getOrderCount().getWait_count())) {
                                     mWaitPayNum.setVisibility(View.INVISIBLE);
                                 } else {
                                     mWaitPayNum.setText(userRespone.getOrderCount().getWait_count());
                                     mWaitPayNum.setVisibility(View.VISIBLE);
                                 }
                                 if ("0".equals(userRespone.getOrderCount().getProceed_count())) {
                                     mOngoingNum.setVisibility(View.INVISIBLE);
                                 } else {
                                     mOngoingNum.setVisibility(View.VISIBLE);
                                     mOngoingNum.setText(userRespone.getOrderCount().getProceed_count());
                                 }
                             }

                         }
                     }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // A server-reported failure, which arrives as ApiException, resets the
                        // header to the logged-out view and shows the server message. Any other
                        // error only shows the generic connection message and keeps the current
                        // header.
                        if (throwable instanceof ApiException) {
                            mNickName.setText("未登录");
                            mPhone.setText("");
                            mAvatar.setImageResource(R.mipmap.head_def);
                            mOngoingNum.setVisibility(View.INVISIBLE);
                            mWaitPayNum.setVisibility(View.INVISIBLE);
                            showMsg(throwable.getMessage());
                        } else {
                            showMsg(getString(R.string.connection_failure));
                        }
                    }
                });

    }

    /**
     * Refreshes only the two badges. Its subscription is not stored in mDisposable, so
     * onDestroyView does not cancel it.
     */
    public void getOrderCount() {
        HttpHelper.instance().mApi.getOrderCount().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                        mRefreshLayout.finishRefresh();
                    }
                }).subscribe(new Consumer<BaseResponse<OrderCount>>() {
                    @Override
                    public void accept(BaseResponse<OrderCount> orderRespone) throws Exception {
                        // On success the badges follow the same "0"-means-hidden rule as
                        // getUserInfo. On failure the server message is shown and the badges keep
                        // their previous state.
                        if (orderRespone.isSuccess()) {
                            if ("0".equals(orderRespone.getData().getWait_count())) {
                                mWaitPayNum.setVisibility(View.INVISIBLE);
                            } else {
                                mWaitPayNum.setText(orderRespone.getData().getWait_count());
                                mWaitPayNum.setVisibility(View.VISIBLE);
                            }
                            if ("0".equals(orderRespone.getData().getProceed_count())) {
                                mOngoingNum.setVisibility(View.INVISIBLE);
                            } else {
                                mOngoingNum.setVisibility(View.VISIBLE);
                                mOngoingNum.setText(orderRespone.getData().getProceed_count());
                            }
                        } else {
                            showMsg(orderRespone.getMsg());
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
     * The last profile received by getUserInfo, which is also saved to preferences. setData reads
     * it.
     */
    private UserInfo userInfo;

    /**
     * Renders the userInfo field into the header. It must be called only after userInfo is set, as
     * getUserInfo does.
     */
    public void setData() {
        if (TextUtils.isEmpty(userInfo.getNickname())) {
            // An empty or null nickname shows placeholder text instead of a blank label.
            mNickName.setText("未设置昵称");
        } else {
            mNickName.setText(userInfo.getNickname());
        }
        // The extension entry is shown only when the member flag is the string "1". Any other
        // value, including null, hides it.
        if ("1".equals(userInfo.getIs_fcode_member())) {
            extensionLayout.setVisibility(View.VISIBLE);
        } else {
            extensionLayout.setVisibility(View.GONE);
        }
        mPhone.setText(userInfo.getPhone());
        // Glide loads the avatar and falls back to the default head image if loading fails.
        Glide.with(mContext).load(userInfo.getAvatar()).error(R.mipmap.head_def).into(mAvatar);
    }

    /**
     * Fades the toolbar in as the page scrolls. Below dp200 the alpha grows linearly, and past it
     * a fixed opaque color is set. For example, with dp200 = 600 px and scrollY = 300, the alpha
     * is 300 * 255 / 600 = 127 by integer division.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int scrollY, int oldx, int oldy) {
        if (scrollY > dp200) {
            toolbar.setBackgroundColor(Color.parseColor("#FC7925"));
        } else {
            toolbar.setBackgroundColor(Color.argb(scrollY * 255 / dp200, 252, 151, 37));
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Pull-down reloads the profile and counts. doFinally in getUserInfo ends the refresh
        // animation.
        getUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the pending zip stops its callbacks from touching views after they are
        // destroyed. The null check covers the case where getUserInfo never ran because the user
        // was logged out.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

}
