/*
 * Shows one bargain (price-cut) record. initOperation reads log_sha_id, log_id and type from the
 * launching intent, then getBargainDetail loads the record, and updateUi fills the product, price,
 * countdown, helper, buyer ticker, recommendation and store sections from it. updateUi also keeps
 * parts of the response in fields (mBargainDetail, mComDetail, mStoreBean, mExpStoreBeen) that
 * onViewClicked reads later; most click branches check them for null and do nothing before the
 * first load. Buying runs through buyNow, which chains a bargain-succeed request into an
 * add-to-cart request, then opens order confirmation and reloads the detail. A single MyCount
 * timer shows the remaining time and is cancelled in onDestroy.
 */
package com.dorritra.hujumall.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BargainDetail;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComDetailBean;
import com.dorritra.hujumall.data.been.ExpStoreBeen;
import com.dorritra.hujumall.data.been.PindanMember;
import com.dorritra.hujumall.data.been.ProductSha;
import com.dorritra.hujumall.data.been.StoreBean;
import com.dorritra.hujumall.data.param.CommodityParam;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.http.api.ApiException;
import com.dorritra.hujumall.ui.adapter.BargainMemberAdapter;
import com.dorritra.hujumall.ui.adapter.BargainRmdProductAdapter;
import com.dorritra.hujumall.utils.CommonUtil;
import com.dorritra.hujumall.utils.SystemUtil;
import com.dorritra.hujumall.widget.BargainProgressView;
import com.dorritra.hujumall.widget.CircleImageView;
import com.dorritra.hujumall.widget.FlowLayout;
import com.dorritra.hujumall.widget.GridDivider;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class BargainDetail2Activity extends BaseActivity {


    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.right_textview)
    TextView rightTextview;
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.right_imageview)
    ImageView mRightImageview;
    @BindView(R.id.product_img)
    ImageView mProductImg;
    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.min_price)
    TextView mMinPrice;
    @BindView(R.id.original_price)
    TextView mOriginalPrice;
    @BindView(R.id.save_money)
    TextView mSaveMoney;
    @BindView(R.id.user_cut_des)
    TextView mUserCutDes;
    @BindView(R.id.cut_state)
    TextView mCutState;
    @BindView(R.id.target_price)
    TextView mTargetPrice;
    @BindView(R.id.remain_time)
    TextView mRemainTime;
    @BindView(R.id.bargain_progress)
    BargainProgressView mBargainProgress;
    @BindView(R.id.btn_invite)
    TextView mBtnInvite;
    @BindView(R.id.btn_direct_buy)
    TextView mBtnDirectBuy;
    @BindView(R.id.distance)
    TextView mDistance;
    @BindView(R.id.all_count)
    TextView mAllCount;
    @BindView(R.id.vf)
    ViewFlipper mVf;
    @BindView(R.id.friend_count)
    TextView mFriendCount;
    @BindView(R.id.rlv_friend)
    RecyclerView mRlvFriend;
    @BindView(R.id.rlv_bargain)
    RecyclerView mRlvRecommend;

    /**
     * Backing list handed to BargainMemberAdapter when it is created. updateUi later replaces the
     * adapter data through setNewData, so this list is not kept in sync after the first load.
     */
    private List<PindanMember> mMemberList = new ArrayList<>();
    @BindView(R.id.success_layout)
    LinearLayout mSuccessLayout;
    @BindView(R.id.goods_score)
    TextView mGoodsScore;
    @BindView(R.id.service_score)
    TextView mServiceScore;
    @BindView(R.id.logistics_score)
    TextView mLogisticsScore;
    /**
     * Merchant from the last loaded detail, or null before any load succeeds. The follow,
     * store-page and experience-store click branches depend on it.
     */
    private StoreBean mStoreBean;
    /**
     * Experience store from the last loaded detail. updateUi reads its name, area, address and
     * distance without a null check, so a loaded detail is expected to carry it.
     */
    private ExpStoreBeen mExpStoreBeen;
    @BindView(R.id.goto_store_layout)
    LinearLayout mGotoStoreLayout;
    @BindView(R.id.divider_experience)
    View mDividerExperience;
    @BindView(R.id.experience_store_layout)
    LinearLayout mExperienceStoreLayout;
    @BindView(R.id.address_detail)
    TextView mAddressDetail;
    @BindView(R.id.attention_layout)
    LinearLayout mAttentionLayout;
    @BindView(R.id.btn_buy)
    TextView mBtnBuy;
    @BindView(R.id.btn_help)
    TextView mBtnHelp;
    @BindView(R.id.lab_layout)
    FlowLayout mLabLayout;
    @BindView(R.id.store_logo)
    ImageView mStoreLogo;
    @BindView(R.id.store_name)
    TextView mStoreName;
    @BindView(R.id.store_lab)
    TextView mStoreLab;
    @BindView(R.id.branch_store)
    TextView mBranchStore;
    @BindView(R.id.store_attention)
    TextView mStoreAttention;
    @BindView(R.id.progress_layout)
    LinearLayout mProgressLayout;
    @BindView(R.id.btn_more_friends)
    TextView btnMoreFriends;
    /**
     * Intent extra that picks the button set in initOperation: "1" gives the owner's own view, and
     * any other value, including null, gives the friend's view.
     */
    private String type;
    private BargainMemberAdapter mMemberAdapter;
    private BargainRmdProductAdapter mRmdProductAdapter;

    /**
     * Intent extra sent to the detail request as slash_sha_id, then reused in buyNow as the cart
     * item's sha_id and for order confirmation.
     */
    private String log_sha_id;
    /**
     * Intent extra sent as slash_id. It is also the id for operBargainSucceed, the share link and
     * the order confirmation screen.
     */
    private String log_id;
    /**
     * Product and bargain state from the last load. Share, direct buy, the order-detail fallback
     * and MyCount.onFinish all read it.
     */
    private ComDetailBean mComDetail;
    private BargainDetail mBargainDetail;
    /**
     * Serializes the one-item cart list into the JSON body that buyNow passes to addShopCart.
     */
    private Gson mGson = new Gson();

    /**
     * Backing list for the recommendation adapter. updateUi replaces its contents through
     * setNewData.
     */
    private List<ProductSha> mRecommendList = new ArrayList<>();
    @BindView(R.id.free_price)
    TextView freePrice;

    @BindView(R.id.publish_declaration)
    TextView mPublishDeclaration;
    @BindView(R.id.publisher_img)
    CircleImageView mPublisherImg;
    @BindView(R.id.publisher_name)
    TextView mPublisherName;
    @BindView(R.id.publisher_layout)
    LinearLayout mPublisherLayout;

    /**
     * Packs the three ids under the keys that initOperation reads back. The srh_id argument is
     * stored under "log_sha_id".
     */
    public static void start(Context context, String srh_id, String log_id, String type) {
        Intent starter = new Intent(context, BargainDetail2Activity.class);
        starter.putExtra("log_sha_id", srh_id);
        starter.putExtra("log_id", log_id);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    /**
     * Sets up the header and share icon, reads the intent extras, picks which buttons to show,
     * wires both lists, and then starts the first load. Everything else on the screen stays at its
     * layout defaults until updateUi runs.
     */
    @Override
    protected void initOperation() {
        mCenterTextview.setText("砍价详情");
        mRightImageview.setVisibility(View.VISIBLE);
        rightTextview.setVisibility(View.GONE);
        mRightImageview.setImageResource(R.mipmap.share);

        log_sha_id = getIntent().getStringExtra("log_sha_id");
        log_id = getIntent().getStringExtra("log_id");
        type = getIntent().getStringExtra("type");

        // The owner sees invite and direct-buy buttons and no publisher block. Any other type
        // shows the publisher block with help and buy buttons instead.
        if ("1".equals(type)) {
            mPublisherLayout.setVisibility(View.GONE);
            mUserCutDes.setText("我的砍价");
            mBtnInvite.setVisibility(View.VISIBLE);
            mBtnDirectBuy.setVisibility(View.VISIBLE);
            mBtnHelp.setVisibility(View.GONE);
            mBtnBuy.setVisibility(View.GONE);
        } else {
            mPublisherLayout.setVisibility(View.VISIBLE);
            mUserCutDes.setText("好友的砍价进度");
            mBtnInvite.setVisibility(View.GONE);
            mBtnDirectBuy.setVisibility(View.GONE);
            mBtnHelp.setVisibility(View.VISIBLE);
            mBtnBuy.setVisibility(View.VISIBLE);
        }
        // A provisional 5-column grid. updateUi swaps the layout manager once the real helper
        // count is known.
        mRlvFriend.setLayoutManager(new GridLayoutManager(this, 5));
        GridDivider gridDivider = new GridDivider(20, Color.WHITE, 1);
        mRlvFriend.addItemDecoration(gridDivider);
        mRlvFriend.setNestedScrollingEnabled(false);
        // Nested scrolling is off for both lists, so they scroll with the page instead of on their
        // own.
        mMemberAdapter = new BargainMemberAdapter(mMemberList);
        mRlvFriend.setAdapter(mMemberAdapter);

        mRlvRecommend.setLayoutManager(new LinearLayoutManager(BargainDetail2Activity.this));
        mRlvRecommend.setNestedScrollingEnabled(false);
        mRmdProductAdapter = new BargainRmdProductAdapter(mRecommendList);
        mRlvRecommend.setAdapter(mRmdProductAdapter);
        // Looks up the tapped row in the adapter's current data by position and opens the product
        // detail for its sku id.
        mRmdProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductSha recommendProduct = mRmdProductAdapter.getData().get(position);
                ProductDetailActivity.startProductDetailActivity(BargainDetail2Activity.this, recommendProduct.getSku_id());
            }
        });

        // Loads with the ids just read from the intent. If either extra was missing, the null
        // value is passed through to the request.
        getBargainDetail(log_sha_id, log_id);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_bargain_detail2;
    }


    /**
     * Single handler for every clickable view listed in the annotation. The branches that need
     * loaded data check the matching field first.
     */
    @OnClick({R.id.left_imageview, R.id.right_imageview, R.id.btn_invite, R.id.experience_store_layout, R.id.btn_view_rule, R.id.btn_direct_buy, R.id.goto_store_layout, R.id.btn_more_friends, R.id.attention_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.attention_layout:
                if (mStoreBean != null) {
                    // Follow state is read back from the button text. updateUi, addStoreFollow and
                    // cancelMerchantFollows write a followed or unfollowed label, and a label
                    // holding the followed marker sends the tap to cancel instead of follow.
                    if (!mStoreAttention.getText().toString().contains("已关")) {
                        addStoreFollow(mStoreBean.getMer_id());
                    } else {
                        cancelMerchantFollows(mStoreBean.getMer_id());
                    }
                }
                break;
            case R.id.btn_direct_buy:
                // Direct buy goes through a confirmation dialog first, because buying ends further
                // bargaining.
                if (mComDetail != null) {
                    showWarnningDialog(mComDetail);
                }
                break;
            case R.id.left_imageview:
                finish();
                break;
            case R.id.right_imageview:
                // Shares the current record. The link inside the shared content is built from
                // log_id.
                if (mComDetail != null) {
                    showShare(mComDetail, log_id);
                }
                break;
            case R.id.btn_invite:
                // The tag is set by updateUi from log_status: "0" shares, "1" buys at the cut
                // price, "2" opens the bargain list. "3", or no tag, opens the order detail once
                // the detail has loaded.
                if ("0".equals(view.getTag())) {
                    showShare(mComDetail, log_id);
                } else if ("1".equals(view.getTag())) {
                    buyNow(mComDetail);
                } else if ("2".equals(view.getTag())) {
                    BargainListActivity.startAct(this);
                } else if (mComDetail != null) {
                    OrderDetailActivity.startOrderDetailActivity(this, mComDetail.getLog_ordm_id());
                }
                break;
            case R.id.btn_view_rule:
                Instructions2Activity.startInstructions2Activity(this, "砍价规则及说明", getString(R.string.kanjia_des));
                break;
            case R.id.btn_more_friends:
                // Shows the full helper list in place of the first ten. updateUi makes this button
                // visible only when there are more than ten helpers.
                mMemberAdapter.setNewData(mBargainDetail.getHelpCutList());
                break;
            case R.id.goto_store_layout:
                if (mStoreBean != null) {
                    // The store page address is built from the merchant's code id and opened in
                    // the in-app web view.
                    String url = "https://m.mall.example/shop-" + mStoreBean.getMer_code_id();
                    ActWebviewActivity.startActWebviewActivity(this,url);
                }
                break;
            case R.id.experience_store_layout:
                if (mExpStoreBeen != null) {
                    // Passes the experience store id and distance together with the merchant id
                    // taken from mStoreBean.
                    ExperienceStoreActivity.startExperienceStoreActivity(this, mExpStoreBeen.getExp_id(), mExpStoreBeen.getDistance(),mStoreBean.getMer_id());
                }
                break;
            default:
                break;
        }
    }

    /**
     * At most one timer is kept. updateUi cancels the previous one before replacing it, and
     * onDestroy cancels it so no tick writes to views after the activity is gone.
     */
    private MyCount mMyCount;

    @Override
    protected void onDestroy() {

        // Cancel before super.onDestroy, so the timer stops before the activity finishes tearing
        // down.
        if (mMyCount != null) {
            mMyCount.cancel();
            mMyCount = null;
        }

        super.onDestroy();
    }


    //获取详情
    public void getBargainDetail(String slash_sha_id, String slash_id) {
        // The request runs on the io scheduler and its result is delivered on the main thread. The
        // progress dialog shows on subscribe and is dismissed in doFinally on success, error or
        // disposal. The subscription is disposed at DESTROY. A success flag leads to updateUi, a
        // server failure shows the server message, and a thrown error shows the generic connection
        // message. buyNow calls this again to refresh the screen after an order is placed.
        HttpHelper.instance().mApi.getBargainDetail(slash_sha_id, slash_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<BargainDetail>>() {
                    @Override
                    public void accept(BaseResponse<BargainDetail> detailBeanResponse) throws Exception {
                        if (detailBeanResponse.isSuccess()) {
                            updateUi(detailBeanResponse.getData());
                        } else {
                            showMsg(detailBeanResponse.getMsg());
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

    @SuppressLint("DefaultLocale")
    private void updateUi(BargainDetail bargainDetail) {
        mBargainDetail = bargainDetail;
        mComDetail = bargainDetail.getComDetail();
        mStoreBean = bargainDetail.getMerchant();
        mExpStoreBeen = bargainDetail.getMevo();
        // sku_imgs holds comma-separated URLs; only the first is loaded, for example "a.jpg,b.jpg"
        // loads "a.jpg".
        if (!TextUtils.isEmpty(mComDetail.getSku_imgs())) {
            String[] url = mComDetail.getSku_imgs().split(",");
            Glide.with(this).load(url[0]).error(R.mipmap.fangad_default).into(mProductImg);
        }
        mProductName.setText(mComDetail.getCom_name());
        if (!TextUtils.isEmpty(mComDetail.getPoss_cut())) {
            // A lowest possible price of 0 shows the free label instead of a price. When poss_cut
            // is empty, neither view's visibility is changed.
            if (Float.parseFloat(mComDetail.getPoss_cut()) == 0) {
                mMinPrice.setVisibility(View.GONE);
                freePrice.setVisibility(View.VISIBLE);
            } else {
                mMinPrice.setVisibility(View.VISIBLE);
                freePrice.setVisibility(View.GONE);
            }
        }

        mMinPrice.setText("¥" + mComDetail.getPoss_cut());
        mOriginalPrice.setText("¥" + mComDetail.getSku_selling_price());
        // ORs the strike-through flag into the existing paint flags, so the other flags stay in
        // place.
        mOriginalPrice.getPaint().setFlags(mOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mBtnDirectBuy.setText(String.format("当前价购买（剩余%s件）", mComDetail.getPoss_remain_count()));


        // The end time is parsed as "yyyy-MM-dd HH:mm:ss". Only a future end time starts the
        // countdown. For example, an end at 12:00:00 with now at 10:30:00 gives 5,400,000 ms,
        // counted down in 1000 ms steps.
        if (!TextUtils.isEmpty(mComDetail.getLog_end_at())) {
            DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            DateTime endTime = DateTime.parse(mComDetail.getLog_end_at(), format);
            DateTime nowTime = new DateTime();
            if (nowTime.isBefore(endTime)) {
                Duration d = new Duration(nowTime, endTime);
                long time = d.getMillis();
                // Reloads after buyNow come back through here, so the old timer is cancelled
                // first; otherwise two timers would write to mRemainTime.
                if (mMyCount != null) {
                    mMyCount.cancel();
                }
                mMyCount = new MyCount(time, 1000, mRemainTime);
                mMyCount.start();
            } else {
                // End time already passed: the final price and the progress bar are shown at once,
                // and the remaining-time view gets the ended text, which the status "2" branch
                // later checks.
                if (Float.parseFloat(mComDetail.getLog_cut_price()) == 0) {
                    mTargetPrice.setText("免单");
                } else {
                    mTargetPrice.setText("¥" + mComDetail.getLog_cut_price());
                }

                mBargainProgress.setPrice(Float.parseFloat(mComDetail.getSku_selling_price()), Float.parseFloat(mComDetail.getPoss_cut()),
                        Float.parseFloat(mComDetail.getLog_cut_price()));
                mRemainTime.setText("已结束");
                mBtnInvite.setText("已过期");
                mBtnDirectBuy.setVisibility(View.GONE);
            }
        }

        // Status "1" is an active bargain. This branch needs both poss_cut and log_cut_price to be
        // non-empty; otherwise it leaves the views as the time block set them.
        if ("1".equals(mComDetail.getLog_status())) {
            if (!TextUtils.isEmpty(mComDetail.getPoss_cut()) && !TextUtils.isEmpty(mComDetail.getLog_cut_price())) {
                if (Float.parseFloat(mComDetail.getLog_cut_price()) == 0) {
                    mTargetPrice.setText("免单");
                } else {
                    mTargetPrice.setText("¥" + mComDetail.getLog_cut_price());
                }


                mBargainProgress.setPrice(Float.parseFloat(mComDetail.getSku_selling_price()), Float.parseFloat(mComDetail.getPoss_cut()),
                        Float.parseFloat(mComDetail.getLog_cut_price()));

                // When the current price has reached the lowest possible price, the bargain is
                // complete and the main button becomes a buy button with tag "1". For example,
                // poss_cut "9.90" and log_cut_price "9.90" show the success block. Any other pair
                // keeps the progress block and tag "0" for inviting.
                if (Float.parseFloat(mComDetail.getPoss_cut()) == Float.parseFloat(mComDetail.getLog_cut_price())) {
                    mSuccessLayout.setVisibility(View.VISIBLE);
                    mCutState.setText("成功砍至");
                    // Savings are the selling price minus the current cut price, to two decimals:
                    // 99.00 − 9.90 gives 89.10.
                    mSaveMoney.setText(String.format("已砍价节省 ¥%.2f", Double.parseDouble(mComDetail.getSku_selling_price()) - Double.parseDouble(mComDetail.getLog_cut_price())));
                    mProgressLayout.setVisibility(View.GONE);
                    mBtnInvite.setTag("1");
                    mBtnInvite.setText(String.format("¥%s价购买（剩余%s件）", mComDetail.getPoss_cut(), mComDetail.getPoss_remain_count()));
                    mBtnDirectBuy.setVisibility(View.GONE);
                } else {
                    mBtnInvite.setTag("0");
                    mBtnInvite.setText("邀请好友帮我砍价");

                    mSuccessLayout.setVisibility(View.GONE);
                    mProgressLayout.setVisibility(View.VISIBLE);
                    mBtnDirectBuy.setVisibility(View.VISIBLE);
                }
            }
        } else if ("2".equals(mComDetail.getLog_status())) {
            // Status "2" shows the success block and a buy button at log_cut_price. If the time
            // block already wrote the ended text, the button is relabelled and disabled.
            mSuccessLayout.setVisibility(View.VISIBLE);
            mProgressLayout.setVisibility(View.GONE);
            mCutState.setText("成功砍至");
            if (Float.parseFloat(mComDetail.getLog_cut_price()) == 0) {
                mTargetPrice.setText("免单");
            } else {
                mTargetPrice.setText("¥" + mComDetail.getLog_cut_price());
            }
            mSaveMoney.setText(String.format("已砍价节省 ¥%.2f", Double.parseDouble(mComDetail.getSku_selling_price()) - Double.parseDouble(mComDetail.getLog_cut_price())));
            mBtnInvite.setTag("1");
            mBtnInvite.setText(String.format("¥%s价购买（剩余%s件）", mComDetail.getLog_cut_price(), mComDetail.getPoss_remain_count()));
            mBtnDirectBuy.setVisibility(View.GONE);

            if (mRemainTime.getText().toString().contains("结束")) {
                mBtnInvite.setText("已结束");
                mBtnInvite.setEnabled(false);
            }
        } else if ("3".equals(mComDetail.getLog_status())) {
            // Status "3" shows the failure state with an icon, hides the target price, and sets
            // tag "2" so the button opens the bargain list.
            mSuccessLayout.setVisibility(View.VISIBLE);
            mProgressLayout.setVisibility(View.GONE);
            mCutState.setText("砍价失败");
            Drawable drawableLeft = getResources().getDrawable(R.mipmap.xq_fail);
            mCutState.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            mCutState.setCompoundDrawablePadding(SystemUtil.dp2px(5));


            mSaveMoney.setText("活动已过期");
            mBtnInvite.setTag("2");
            mBtnInvite.setText("去砍其他好货");
            mTargetPrice.setVisibility(View.GONE);
            mBtnDirectBuy.setVisibility(View.GONE);
        } else {
            // Any other status, including null, is treated as an order already placed: tag "3",
            // and the button opens the order detail for mComDetail's order id.
            mSuccessLayout.setVisibility(View.VISIBLE);
            mProgressLayout.setVisibility(View.GONE);
            mCutState.setText("成功砍至");
            if (Float.parseFloat(mComDetail.getLog_cut_price()) == 0) {
                mTargetPrice.setText("免单");
            } else {
                mTargetPrice.setText("¥" + mComDetail.getLog_cut_price());
            }
            mSaveMoney.setText(String.format("已砍价节省 ¥%.2f", Double.parseDouble(mComDetail.getSku_selling_price()) - Double.parseDouble(mComDetail.getLog_cut_price())));
            mBtnInvite.setTag("3");
            mBtnInvite.setText("查看订单详情");
            mBtnDirectBuy.setVisibility(View.GONE);
        }

        // Cleared first so a reload does not add a second set of labels. Each menu entry becomes a
        // 12sp grey TextView with a leading icon and a 10dp right margin, and the layout is hidden
        // when the list is null or empty.
        mLabLayout.removeAllViews();
        if (bargainDetail.getMenuList() != null && bargainDetail.getMenuList().size() > 0) {
            mLabLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < bargainDetail.getMenuList().size(); i++) {
                TextView textView = new TextView(this);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setText(bargainDetail.getMenuList().get(i).getName());
                Drawable drawable = getResources().getDrawable(R.mipmap.tedian);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
                textView.setCompoundDrawablePadding(SystemUtil.dp2px(3));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, SystemUtil.dp2px(10), 0);
                textView.setLayoutParams(params);
                mLabLayout.addView(textView);
            }
        } else {
            mLabLayout.setVisibility(View.GONE);
        }

        // Buyer ticker: the count comes from the list size, and addBuyRecords fills the flipper.
        // The whole ticker is hidden when the list is null or empty.
        if (bargainDetail.getSuccessBuyList() != null && bargainDetail.getSuccessBuyList().size() > 0) {
            mAllCount.setVisibility(View.VISIBLE);
            mAllCount.setText(String.format("已有%s人砍价购买成功！", mBargainDetail.getSuccessBuyList().size()));
            addBuyRecords(bargainDetail.getSuccessBuyList());

        } else {
            mAllCount.setVisibility(View.GONE);
        }

        // The helper list is used without a null check from here on. The column count is the
        // helper count capped at 5: 3 helpers give 3 columns and 7 give 5.
        mFriendCount.setText(String.format("已有%d位好友助力砍价", bargainDetail.getHelpCutList().size()));
        if (bargainDetail.getHelpCutList().size() >= 5) {
            mRlvFriend.setLayoutManager(new GridLayoutManager(BargainDetail2Activity.this, 5));
        } else {
            // a grid needs at least one column, even without helpers
            mRlvFriend.setLayoutManager(new GridLayoutManager(BargainDetail2Activity.this, Math.max(1, bargainDetail.getHelpCutList().size())));
        }

        // More than ten helpers shows only the first ten, copied into a new list so the adapter's
        // list is separate from getHelpCutList(). The more-friends button then swaps in the full
        // list.
        if (bargainDetail.getHelpCutList().size() > 10) {
            btnMoreFriends.setVisibility(View.VISIBLE);
            mMemberAdapter.setNewData(new ArrayList<>(bargainDetail.getHelpCutList().subList(0, 10)));
        } else {
            btnMoreFriends.setVisibility(View.GONE);
            mMemberAdapter.setNewData(bargainDetail.getHelpCutList());
        }

        // Replaces the recommendation rows. A tap on a row reads back from this adapter data by
        // position.
        mRmdProductAdapter.setNewData(bargainDetail.getRecommendList());

        Glide.with(this).load(mStoreBean.getMer_store_logo()).error(R.mipmap.changad_default).into(mStoreLogo);
        mStoreName.setText(mStoreBean.getMer_store_name());
        mStoreLab.setText(mStoreBean.getMer_store_type_name());
        // An empty grade shows 0.0. Otherwise the grade is halved and shown with one decimal, so
        // "9" shows as 4.5. The service and logistics scores below follow the same rule.
        if (TextUtils.isEmpty(mStoreBean.getMer_sku_grade())) {
            mGoodsScore.setText(String.format("商品 %.1f", Float.parseFloat("0")));
        } else {
            mGoodsScore.setText(String.format("商品 %.1f", Float.parseFloat(mStoreBean.getMer_sku_grade()) / 2));
        }
        if (TextUtils.isEmpty(mStoreBean.getMer_grade())) {
            mServiceScore.setText(String.format("服务 %.1f", Float.parseFloat("0")));
        } else {
            mServiceScore.setText(String.format("服务 %.1f", Float.parseFloat(mStoreBean.getMer_grade()) / 2));
        }

        if (TextUtils.isEmpty(mStoreBean.getMer_express_grade())) {
            mLogisticsScore.setText(String.format("物流 %.1f", Float.parseFloat("0")));
        } else {
            mLogisticsScore.setText(String.format("物流 %.1f", Float.parseFloat(mStoreBean.getMer_express_grade()) / 2));
        }
        // The experience-store row and its divider are shown only when the store has a name.
        if (TextUtils.isEmpty(mExpStoreBeen.getExp_name())) {
            mExperienceStoreLayout.setVisibility(View.GONE);
            mDividerExperience.setVisibility(View.GONE);
        } else {
            mExperienceStoreLayout.setVisibility(View.VISIBLE);
            mDividerExperience.setVisibility(View.VISIBLE);
            mBranchStore.setText(mExpStoreBeen.getExp_name());
        }

        // Sets the follow label that onViewClicked reads back to decide between follow and cancel.
        if (mStoreBean.getFollow_count() > 0) {
            mStoreAttention.setText("已关注店铺");
        } else {
            mStoreAttention.setText("关注店铺");
        }

        // Commas are stripped from the area name before the street address is appended, so "A,B,C"
        // plus "D" shows "ABCD".
        String addr = mExpStoreBeen.getExp_area_name().replace(",", "");

        mAddressDetail.setText(String.format("%s%s", addr, mExpStoreBeen.getExp_area_address()));

        // The raw distance is formatted by CommonUtil.switchDistance before it is shown.
        mDistance.setText(String.format("距离%s", CommonUtil.switchDistance(mExpStoreBeen.getDistance())));


    }


    /**
     * Rebuilds the flipper from scratch with one inflated row per buyer, then starts cycling
     * through the rows. A buyer with no name is shown by their phone number as returned by
     * hidePhoneNum.
     */
    public void addBuyRecords(final List<PindanMember> detailBean) {
        mVf.removeAllViews();
        for (int i = 0; i < detailBean.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.bargain_person_item2, null);
            CircleImageView mPersonHead = view.findViewById(R.id.member_head);
            TextView mPersonName = view.findViewById(R.id.member_name);
            TextView mPrice = view.findViewById(R.id.final_price);

            final PindanMember detailBean_child = detailBean.get(i);

            Glide.with(this).load(detailBean_child.getAvatar()).error(R.mipmap.head_def).into(mPersonHead);
            mPersonName.setText(TextUtils.isEmpty(detailBean_child.getName()) ? CommonUtil.hidePhoneNum(detailBean_child.getPhone()) : detailBean_child.getName());
            mPrice.setText("刚刚以 ¥" + detailBean_child.getLog_cut_price() + "购买");
            mVf.addView(view);
        }
        mVf.startFlipping();
    }

    /**
     * The dialog is shown first, and its window content is then replaced with the custom layout.
     * That is why the buttons and message are looked up on the window, not on an inflated view.
     * The message states the current cut price, and confirming calls buyNow with that same bean.
     */
    public void showWarnningDialog(final ComDetailBean bargainDetail) {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_confirm_bargain_buy);

        TextView btnConfirm = window.findViewById(R.id.btn_confirm);
        TextView btnCancel = window.findViewById(R.id.btn_continue);
        TextView message = window.findViewById(R.id.message);

        // HTML text: the price is wrapped in a coloured font tag, and a line break separates it
        // from the warning. Html.fromHtml turns this into styled text.
        String textStr = "您将以 <font color=\"#FF4800\">¥" + bargainDetail.getLog_cut_price() + " </font>价格购买当前商品<br/>一旦确认将无法再继续砍价?";

        message.setText(Html.fromHtml(textStr));

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // buyNow is called before the dialog closes. The request runs on its own, so
                // closing the dialog does not cancel it.
                buyNow(bargainDetail);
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

    public void buyNow(final ComDetailBean data) {
        // Two chained requests: operBargainSucceed(log_id) first, and only if it succeeds,
        // addShopCart with a single cart entry. subscribeOn applies to the whole chain, so both
        // requests run on the io scheduler.
        HttpHelper.instance().mApi.operBargainSucceed(log_id)
                .flatMap(new Function<BaseResponse<Object>, ObservableSource<BaseResponse<Object>>>() {
                    @Override
                    public ObservableSource<BaseResponse<Object>> apply(BaseResponse<Object> bargainResponse) throws Exception {
                        if (bargainResponse.isSuccess()) {
                            // One selected item with quantity "1" and source type "4". It is
                            // linked to log_id in both share-log fields and to log_sha_id, and
                            // carries the selling price as the old price.
                            List<CommodityParam> commodityParamList = new ArrayList<>();
                            CommodityParam commodityParam = new CommodityParam();
                            commodityParam.setShop_is_selected("1");
                            commodityParam.setShop_mer_id(data.getMer_id());
                            commodityParam.setShop_sku_id(data.getSku_id());
                            commodityParam.setShop_sku_number("1");
                            commodityParam.setShop_source_type("4");
                            commodityParam.setShare_log_id(log_id);
                            commodityParam.setShop_share_log_id(log_id);
                            commodityParam.setSha_id(log_sha_id);
                            commodityParam.setShop_sku_oldprice(data.getSku_selling_price() + "");
                            commodityParamList.add(commodityParam);
                            return HttpHelper.instance().mApi.addShopCart(mGson.toJson(commodityParamList));
                        } else {
                            // Throwing here skips addShopCart and routes the failure to the error
                            // consumer below, which shows this server message.
                            throw new ApiException(bargainResponse.getMsg());
                        }
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> bargainResponse) throws Exception {
                        if (bargainResponse.isSuccess()) {
                            // After the cart add succeeds, order confirmation opens with the same
                            // source type "4" and both ids. This screen then reloads, so its
                            // status reflects the placed order when the user comes back.
                            ComfirmOrderActivity.startComfirmOrderActivity(BargainDetail2Activity.this, "4", log_sha_id, log_id);
                            getBargainDetail(log_sha_id, log_id);
                        } else {
                            showMsg(bargainResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // ApiException carries the server message thrown in flatMap above. Any
                        // other error shows the generic connection message.
                        if (throwable instanceof ApiException) {
                            showMsg(throwable.getMessage());
                        } else {
                            showMsg(getString(R.string.connection_failure));
                        }
                        progressDialog.dismiss();
                    }
                });
    }


    //关注店铺
    public void addStoreFollow(String mer_id) {
        // Follows the merchant. Success is judged by checkData rather than isSuccess, and the
        // subscription is disposed at DESTROY_VIEW. On success the label changes to the followed
        // text that onViewClicked checks next time.
        HttpHelper.instance().mApi.addMerchantFollows(mer_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> detailBeanBaseResponse) throws Exception {
                        if (checkData(detailBeanBaseResponse)) {
                            mStoreAttention.setText("已关注店铺");

                            showMsg("关注成功");
                        } else {
                            showMsg(detailBeanBaseResponse.getMsg());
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

    //取消关注
    public void cancelMerchantFollows(String mer_id) {
        // Unfollows the merchant and, on success, restores the unfollowed label, so the next tap
        // on the follow area follows again.
        HttpHelper.instance().mApi.cancelMerchantFollows(mer_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> detailBeanBaseResponse) throws Exception {
                        if (detailBeanBaseResponse.isSuccess()) {
                            mStoreAttention.setText("关注店铺");
                            showMsg("取消关注成功");
                        } else {
                            showMsg(detailBeanBaseResponse.getMsg());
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
     * The title shows the lowest possible price, or the free wording when that price is 0 or
     * missing. The image is the first of the comma-separated product images, or an empty string
     * when there are none. The share callback only logs errors; completion and cancel do nothing.
     */
    private void showShare(ComDetailBean data, String log_id) {

        String title;
        if (!TextUtils.isEmpty(data.getPoss_cut())) {
            title = "发现一件好货,砍价最低" + (Float.parseFloat(data.getPoss_cut()) == 0 ? "免单" : "¥" + data.getPoss_cut()) + "购,请帮我砍一刀！";
        } else {
            title = "发现一件好货,砍价最低免单购,请帮我砍一刀！";
        }
        String imgUrl = "";
        if (!TextUtils.isEmpty(data.getSku_imgs())) {
            imgUrl = data.getSku_imgs().split(",")[0];
        }
        OnekeyShare oks = new OnekeyShare();
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("TAG", throwable.toString());
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(title);
        // titleUrl是标题的网络链接
        String proUrl = "https://m.mall.example/kanjia/bang-kan?id=" + log_id;

        oks.setTitleUrl(proUrl);
        // text是分享文本
        oks.setText(data.getCom_name());
        oks.setImageUrl(imgUrl);

        oks.setUrl(proUrl);
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.mall.example");
        // 启动分享GUI
        oks.show(this);
    }


    /**
     * Counts down from the given milliseconds at the given interval and writes the formatted time
     * to the passed TextView. It is an inner class, so onFinish reads the activity's mComDetail
     * and buttons.
     */
    class MyCount extends CountDownTimer {
        private TextView mTextView;

        public MyCount(long m, long interval, TextView textView) {
            super(m, interval);
            mTextView = textView;
        }

        @Override
        public void onFinish() {

            // When time runs out during an active bargain (status "1"), the invite button is
            // marked expired and disabled, and direct buy is hidden. Statuses "2" to "4" only
            // change the remaining-time text.
            switch (mComDetail.getLog_status()) {
                case "1":
                    mTextView.setText("已结束");
                    mBtnInvite.setText("已过期");
                    mBtnInvite.setEnabled(false);
                    mBtnDirectBuy.setVisibility(View.GONE);
                    break;
                case "2":
                case "3":
                case "4":
                    mTextView.setText("已结束");
                    break;
                default:
                    break;
            }
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long m) {

            // Splits the remaining milliseconds into days and the hour, minute and second parts.
            // For example, 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second, shown as
            // 1天01:01:01.
            long day = m / (24 * 60 * 60 * 1000);
            long hours = (m / (60 * 60 * 1000) % 24);
            long minute = (m / (60 * 1000) % 60);
            long second = (m / 1000 % 60);
            String sHour;
            // Hours, minutes and seconds are zero-padded to two digits; days are not padded.
            if (hours > 9) {
                sHour = hours + "";
            } else {
                sHour = "0" + hours;
            }
            String sMin;
            if (minute > 9) {
                sMin = minute + "";
            } else {
                sMin = "0" + minute;
            }
            String s;
            if (second > 9) {
                s = second + "";
            } else {
                s = "0" + second;
            }

            if (mTextView != null) {
                mTextView.setText(String.format("%d天%s:%s:%s", day, sHour, sMin, s));
            }

        }
    }

}
