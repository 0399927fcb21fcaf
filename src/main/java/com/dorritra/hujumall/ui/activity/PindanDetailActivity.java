/*
 * Shows one pindan record, identified by log_id, and lets the user join it or share it.
 * initOperation reads the two intent extras, sets up the two member grids and the recommendation
 * list, then calls getPindanDetail. That request is chained into a SKU lookup, and updateUi then
 * fills prices, member seats, status panels and a countdown. Clicks go through onViewClicked and
 * do nothing until comDetail is set, except for the rules page. Joining runs getShaSku, then
 * showPindanSpecDialog, then pindanBuyNow, which posts a cart entry and opens order confirmation;
 * the MyCount timer is cancelled in onDestroy.
 */
package com.dorritra.hujumall.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComDetailBean;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.CplistBean;
import com.dorritra.hujumall.data.been.PindanDetail;
import com.dorritra.hujumall.data.been.PindanMember;
import com.dorritra.hujumall.data.been.ProductSha;
import com.dorritra.hujumall.data.param.CommodityParam;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.http.api.ApiException;
import com.dorritra.hujumall.ui.adapter.PindanMemberAdapter;
import com.dorritra.hujumall.ui.adapter.PindanRmdProductAdapter;
import com.dorritra.hujumall.utils.SystemUtil;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.dorritra.hujumall.widget.GridDivider;
import com.dorritra.hujumall.widget.ProductPindanSkuDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class PindanDetailActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.rlv_member)
    RecyclerView mRlvMember;
    @BindView(R.id.rlv_recommend)
    RecyclerView mRlvRecommend;
    @BindView(R.id.btn_join)
    TextView mBtnJoin;
    @BindView(R.id.rule_layout)
    LinearLayout mRuleLayout;
    @BindView(R.id.group_price)
    TextView mGroupPrice;
    @BindView(R.id.original_price)
    TextView mOriginalPrice;
    @BindView(R.id.need_count)
    TextView mNeedCount;
    @BindView(R.id.pindan_count)
    TextView mPindanCount;
    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.lab_layout)
    LinearLayout mLabLayout;
    @BindView(R.id.right_imageview)
    ImageView mRightImageview;
    @BindView(R.id.product_img)
    ImageView mProductImg;
    @BindView(R.id.product_name2)
    TextView mProductName2;
    @BindView(R.id.product_layout)
    LinearLayout mProductLayout;
    @BindView(R.id.remain_time)
    TextView mRemainTime;
    @BindView(R.id.rlv_member2)
    RecyclerView mRlvMember2;
    @BindView(R.id.btn_view_order)
    TextView mBtnViewOrder;
    @BindView(R.id.success_tips)
    TextView successTips;
    @BindView(R.id.success_layout)
    LinearLayout mSuccessLayout;
    @BindView(R.id.going_layout)
    LinearLayout mGoingLayout;
    @BindView(R.id.pindan_state)
    TextView mPindanState;
    @BindView(R.id.right_textview)
    TextView rightTextview;

    /**
     * Backs the first member grid. updateUi clears and refills it, padding empty seats with "?"
     * members. Both member adapters are built on this list, but updateUi later gives the second
     * adapter the raw user list.
     */
    private List<PindanMember> mMemberList = new ArrayList<>();
    private List<ProductSha> mPindanRecommendList = new ArrayList<>();
    private PindanMemberAdapter mPindanMemberAdapter;
    private PindanMemberAdapter mPindanMemberAdapter2;
    private PindanRmdProductAdapter mRmdProductAdapter;

    /**
     * Null until updateUi runs. onViewClicked treats null as "detail not loaded yet" and ignores
     * every click except the rules link.
     */
    private ComDetailBean comDetail;
    /**
     * Fetched record's id. It is also sent twice in the cart parameters, passed to the
     * confirmation screen and placed in the share link.
     */
    private String log_id;
    /**
     * Passed to getCommoditySkuDetail when the user asks to join.
     */
    private String sha_id;
    /**
     * Written on the io thread inside flatMap and read afterwards by the subscriber on the main
     * thread.
     */
    private PindanDetail mPindanDetail;
    /**
     * Kept so that onDestroy can cancel the countdown.
     */
    private MyCount mMyCount;
    /**
     * Result of the second request in getPindanDetail, handed through getShaSku to the dialog as
     * its starting SKU. It stays null if that request fails.
     */
    private CommoditySku selectedSku;
    /**
     * Created on the first join and reused on later ones.
     */
    private ProductPindanSkuDialog pindanSpecDialog;
    private Gson mGson = new Gson();

    /**
     * Both ids travel as intent extras under the keys "sha_id" and "log_id", which initOperation
     * reads back.
     */
    public static void start(Context context, String sha_id, String log_id) {
        Intent starter = new Intent(context, PindanDetailActivity.class);
        starter.putExtra("sha_id", sha_id);
        starter.putExtra("log_id", log_id);
        context.startActivity(starter);
    }

    /**
     * ButterKnife binds the back arrow to this no-argument method. The same id is listed on
     * onViewClicked(View), where it matches no case.
     */
    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void initOperation() {
        mCenterTextview.setText("拼单详情");
        mRightImageview.setVisibility(View.VISIBLE);
        rightTextview.setVisibility(View.GONE);
        mRightImageview.setImageResource(R.mipmap.share);
        // Must be read before getPindanDetail at the end of this method, because the request is
        // keyed by log_id.
        log_id = getIntent().getStringExtra("log_id");
        sha_id = getIntent().getStringExtra("sha_id");

        // Five columns is only a starting value; updateUi swaps in a manager sized to the real
        // seat count.
        mRlvMember.setLayoutManager(new GridLayoutManager(this, 5));
        GridDivider gridDivider = new GridDivider(20, -1, 1);
        mRlvMember.addItemDecoration(gridDivider);
        mRlvMember.setNestedScrollingEnabled(false);
        mPindanMemberAdapter = new PindanMemberAdapter(mMemberList);
        mRlvMember.setAdapter(mPindanMemberAdapter);

        mRlvMember2.setLayoutManager(new GridLayoutManager(this, 5));
        GridDivider gridDivider2 = new GridDivider(20, -1, 1);
        mRlvMember2.addItemDecoration(gridDivider2);
        mRlvMember2.setNestedScrollingEnabled(false);
        mPindanMemberAdapter2 = new PindanMemberAdapter(mMemberList);
        mRlvMember2.setAdapter(mPindanMemberAdapter2);

        mRlvRecommend.setLayoutManager(new LinearLayoutManager(this));
        mRlvRecommend.setNestedScrollingEnabled(false);
        mRmdProductAdapter = new PindanRmdProductAdapter(mPindanRecommendList);
        mRlvRecommend.setAdapter(mRmdProductAdapter);
        // Reads the item from the adapter's current data rather than the field list, so it stays
        // correct after setNewData replaces the list.
        mRmdProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductSha recommendProduct = mRmdProductAdapter.getData().get(position);
            ProductDetailActivity.startProductDetailActivity(PindanDetailActivity.this,recommendProduct.getSku_id());
        });

        // This is the only request made on start; the other screens' data waits for user clicks.
        getPindanDetail(log_id);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_pindan_detail;
    }

    @OnClick({R.id.left_imageview, R.id.btn_join, R.id.right_imageview,
            R.id.rule_layout, R.id.btn_view_order, R.id.product_layout})
    public void onViewClicked(View view) {
        // Until the detail has loaded, only the rules open.
        if (comDetail == null && view.getId() != R.id.rule_layout) {
            return;
        }
        switch (view.getId()) {
            case R.id.right_imageview:
                showShare(comDetail, log_id);
                break;
            case R.id.product_layout:
                ProductDetailActivity.startProductDetailActivity(this, comDetail.getSku_id());
                break;
            case R.id.btn_join:
                // updateUi tags the button "0" when the stored phone matches the record's phone.
                // In that case the button opens sharing instead of joining.
                if ("0".equals(view.getTag())) {
                    showShare(comDetail, log_id);
                    return;
                }
                // Sends selectedSku from getPindanDetail; the request itself uses only the com id
                // and sha_id.
                getShaSku(comDetail.getSku_com_id(), sha_id, selectedSku);
                break;
            case R.id.rule_layout:
                Instructions2Activity.startInstructions2Activity(this, "拼单规则及说明", getString(R.string.pindan_des));
                break;
            case R.id.btn_view_order:
                OrderDetailActivity.startOrderDetailActivity(this, comDetail.getLog_ordm_id());
                break;
        }
    }

    public void getPindanDetail(String log_id) {
        // Chains two requests: the pindan detail first, then getCommoditySkuByValue with the
        // sku_id of its comDetail. If the detail response is unsuccessful, flatMap throws
        // ApiException, so the second request never starts and the error branch shows the server
        // message.
        HttpHelper.instance().mApi.getPindanDetail(log_id)
                .flatMap(new Function<BaseResponse<PindanDetail>, ObservableSource<BaseResponse<CommoditySku>>>() {
                    @Override
                    public ObservableSource<BaseResponse<CommoditySku>> apply(BaseResponse<PindanDetail> detailResponse) throws Exception {
                        if (!detailResponse.isSuccess()) {
                            throw new ApiException(detailResponse.getMsg());
                        }
                        // Kept in a field because the output of flatMap carries only the SKU
                        // response, and the subscriber still needs the detail.
                        mPindanDetail = detailResponse.getData();
                        return HttpHelper.instance().mApi.getCommoditySkuByValue(null, null, mPindanDetail.getComDetail().getSku_id());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progressDialog.show())
                .doFinally(() -> progressDialog.dismiss())
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(response -> {
                    // Runs even when the SKU response failed. The page still renders and only
                    // selectedSku is left unset.
                    updateUi(mPindanDetail);
                    if (response.isSuccess()) {
                        selectedSku = response.getData();
                    } else {
                        showMsg(response.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // An ApiException here comes from flatMap and carries the server text. Every
                    // other throwable is reported as a connection failure.
                    if (throwable instanceof ApiException) {
                        showMsg(throwable.getMessage());
                    } else {
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    @SuppressLint("DefaultLocale")
    public void updateUi(PindanDetail pindanDetail) {

        comDetail = pindanDetail.getComDetail();
        if (!TextUtils.isEmpty(comDetail.getSku_imgs())) {
            // sku_imgs is a comma-separated list and the first entry is the cover. For example,
            // "a.jpg,b.jpg" loads a.jpg.
            String[] url = comDetail.getSku_imgs().split(",");
            Glide.with(this).load(url[0]).error(R.mipmap.fangad_default).into(mProductImg);
        }
        mProductName.setText(comDetail.getCom_name());
        mProductName2.setText(comDetail.getCom_name());
        mGroupPrice.setText("¥" + comDetail.getPoss_cut());
        mOriginalPrice.setText("¥" + comDetail.getSku_selling_price());//原售价(删除线)
        // OR-ing adds strike-through to the price while keeping the paint's existing flags.
        mOriginalPrice.getPaint().setFlags(mOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mPindanCount.setText(comDetail.getMeau_name());

        if (UserPreferenceUtil.getPhone().equals(comDetail.getPhone())) {
            mBtnJoin.setTag("0");
            mBtnJoin.setText("邀请好友拼单");
        } else {
            mBtnJoin.setTag("1");
            mBtnJoin.setText("我要参团");
        }

        // Each label becomes a 12sp grey TextView with an icon on its left, 3dp of icon padding
        // and a 10dp right margin, appended to mLabLayout.
        if (pindanDetail.getMenuList() != null && pindanDetail.getMenuList().size() > 0) {
            mLabLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < pindanDetail.getMenuList().size(); i++) {
                TextView textView = new TextView(this);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setText(pindanDetail.getMenuList().get(i).getName());
                Drawable drawableLeft = getResources().getDrawable(R.mipmap.tedian);
                // setCompoundDrawables draws nothing without bounds, so the drawable is given its
                // minimum size here.
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                textView.setCompoundDrawables(drawableLeft, null, null, null);
                textView.setCompoundDrawablePadding(SystemUtil.dp2px(3));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, SystemUtil.dp2px(10), 0);
                textView.setLayoutParams(params);
                mLabLayout.addView(textView);
            }
        } else {
            mLabLayout.setVisibility(View.GONE);
        }

        mNeedCount.setText(String.format("还差%d人拼成，", comDetail.getHas_join_count()));
        //成员列表
        mMemberList.clear();
        // A member with status "1", or the current user's own entry, is shown as-is. Any other
        // member is masked as a "?" placeholder, so the list length equals the user list length.
        for (int i = 0; i < pindanDetail.getUserList().size(); i++) {
            PindanMember pMember = pindanDetail.getUserList().get(i);
            if ("1".equals(pMember.getSlog_ordm_status())) {
                mMemberList.add(pMember);
            } else {
                if(UserPreferenceUtil.getUserId().equals(pMember.getUser_id())){
                    mMemberList.add(pMember);
                }else {
                    PindanMember memberp = new PindanMember("?");
                    mMemberList.add(memberp);
                }
            }
        }
        // sha_join_count is the total number of seats; seats not yet taken are padded with "?".
        // For example, 3 seats and 1 user gives 2 placeholders and 3 cells. If users already meet
        // or exceed the seats, the loop does not run.
        int memberCount = Integer.parseInt(comDetail.getSha_join_count());
        int tem = memberCount - pindanDetail.getUserList().size();
        for (int i = 0; i < tem; i++) {
            PindanMember memberp = new PindanMember("?");
            mMemberList.add(memberp);
        }
        // Columns are capped at five. For example, 3 seats gives 3 columns in one row, while 8
        // seats gives 5 columns over two rows.
        if (memberCount > 5) {
            mRlvMember.setLayoutManager(new GridLayoutManager(this, 5));
            mRlvMember2.setLayoutManager(new GridLayoutManager(this, 5));
        } else {
            mRlvMember.setLayoutManager(new GridLayoutManager(this, memberCount));
            mRlvMember2.setLayoutManager(new GridLayoutManager(this, memberCount));
        }
        mPindanMemberAdapter.setNewData(mMemberList);
        // The second grid shows only the real users, with no placeholders or masking.
        mPindanMemberAdapter2.setNewData(pindanDetail.getUserList());

        // Status "1" shows the in-progress panel with a countdown, "2" the success text, and any
        // other value the failure text.
        if ("1".equals(comDetail.getLog_status())) {
            mSuccessLayout.setVisibility(View.GONE);
            mGoingLayout.setVisibility(View.VISIBLE);
            //倒计时
            if (!TextUtils.isEmpty(comDetail.getLog_end_at())) {
                // The end time is parsed in the device's default time zone and compared with the
                // current time.
                DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                DateTime endTime = DateTime.parse(comDetail.getLog_end_at(), format);
                DateTime nowTime = new DateTime();
                if (nowTime.isBefore(endTime)) {
                    Duration duration = new Duration(nowTime, endTime);
                    long during = duration.getMillis();
                    // The timer covers the remaining milliseconds and ticks every 1000 ms.
                    mMyCount = new MyCount(during, 1000, mRemainTime);
                    mMyCount.start();

                    Period period = new Period(nowTime, endTime);
                    // Text is set at once from a Period, whose hour field excludes whole days. The
                    // timer's ticks then overwrite it with total hours.
                    mRemainTime.setText(String.format("剩余%d时%d分结束", period.getHours(), period.getMinutes()));
                } else {
                    // A passed end time shows the timeout text and disables the join button
                    // without starting a timer.
                    mRemainTime.setText("拼单超时");
                    mBtnJoin.setEnabled(false);
                }
            }
        } else {
            if ("2".equals(comDetail.getLog_status())) {
                mSuccessLayout.setVisibility(View.VISIBLE);
                successTips.setText("恭喜您拼单成功");
                mGoingLayout.setVisibility(View.GONE);
            } else {
                mSuccessLayout.setVisibility(View.VISIBLE);
                mGoingLayout.setVisibility(View.GONE);
                successTips.setText("拼单失败");
                // Reason codes "1", "2" and "3" each choose a specific message. Any other code
                // keeps the generic failure text set just above.
                switch (comDetail.getLog_defeated_type()) {
                    case "1":
                        successTips.setText("拼单失败，活动结束");
                        break;
                    case "2":
                        successTips.setText("拼单失败，未能按时凑齐人数");
                        break;
                    case "3":
                        successTips.setText("拼单失败，已取消");
                        break;
                }
                Drawable drawableLeft = getResources().getDrawable(R.mipmap.xq_fail);
                successTips.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                successTips.setCompoundDrawablePadding(SystemUtil.dp2px(5));
            }
        }
        mRmdProductAdapter.setNewData(pindanDetail.getRecommendList());
    }

    /**
     * The dialog is built, given data and given its listener only on the first call. Later calls
     * just show it again, so their plistBeans and commoditySku are not applied.
     */
    public void showPindanSpecDialog(List<CplistBean> plistBeans, CommoditySku commoditySku) {
        if (pindanSpecDialog == null) {
            pindanSpecDialog = new ProductPindanSkuDialog(this);
            pindanSpecDialog.setData(comDetail.getSku_com_id(), plistBeans, commoditySku);
            pindanSpecDialog.setOnSkuSelectedListener(new ProductPindanSkuDialog.OnSkuSelectedListener() {
                @Override
                public void onSelectedSku(CommoditySku selectedSku, int number) {

                }

                @Override
                public void onBtnConfirmClick(CommoditySku selectedSku, int number) {
                    // A quantity of 0 is reported as out of stock and nothing is bought.
                    if (number == 0) {
                        showMsg("商品库存不足！");
                        return;
                    }
                    // When sha_is_limit is "2", a per-purchase cap applies. For example, with a
                    // limit of 2, a quantity of 3 is rejected with a message.
                    if ("2".equals(selectedSku.getShare().getSha_is_limit())) {
                        if (number > selectedSku.getShare().getSha_limit_count()) {
                            showMsg("超过活动商品购买数量！");
                            return;
                        }
                    }
                    // The purchase is started before the dialog closes. The dialog is closed only
                    // on this path; the rejections above leave it open.
                    pindanBuyNow(selectedSku, number);
                    pindanSpecDialog.dismiss();
                }
            });
            pindanSpecDialog.show();
        } else {
            pindanSpecDialog.show();
        }
    }


    /**
     * Fetches the cplist for this commodity and sha_id, then opens the spec dialog with it and the
     * passed-in sku. The sku never reaches the request.
     */
    public void getShaSku(String com_id, String sha_id, CommoditySku sku) {
        HttpHelper.instance().mApi.getCommoditySkuDetail(com_id, sha_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    progressDialog.show();
                })
                .doFinally(() -> {
                    progressDialog.dismiss();
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        showPindanSpecDialog(response.getData().getCplist(), sku);
                    } else {
                        showMsg(response.getMsg());
                    }
                }, (Throwable throwable) -> {
                    throwable.printStackTrace();
                    showMsg(getString(R.string.connection_failure));
                });
    }

    /**
     * Builds a one-item list that Gson serializes to JSON for addShopCart. Source type "3" is the
     * same code later passed to the confirmation screen, and log_id fills both share-log fields.
     */
    public void pindanBuyNow(CommoditySku commoditySku, int number) {
        List<CommodityParam> commodityParamList = new ArrayList<>();
        CommodityParam commodityParam = new CommodityParam();
        commodityParam.setShop_is_selected("1");
        commodityParam.setShop_mer_id(commoditySku.getSku_mer_id());
        commodityParam.setShop_sku_id(commoditySku.getSku_id());
        commodityParam.setShop_sku_number("" + number);
        commodityParam.setShop_source_type("3");
        commodityParam.setSha_id(commoditySku.getShare().getSha_id());
        commodityParam.setShare_log_id(log_id);
        commodityParam.setShop_share_log_id(log_id);
        commodityParam.setShop_sku_oldprice("" + commoditySku.getSku_selling_price());
        // Only F-code members get the flag; for everyone else the field is left unset.
        if ("1".equals(UserPreferenceUtil.getUserInfo().getIs_fcode_member())) {
            commodityParam.setShop_is_usefcode_price("1");
        }
        commodityParamList.add(commodityParam);
        HttpHelper.instance().mApi.addShopCart(mGson.toJson(commodityParamList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    progressDialog.show();
                })
                .doFinally(() -> {
                    progressDialog.dismiss();
                })
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(cartResponse -> {
                    if (cartResponse.isSuccess()) {
                        // The confirmation screen opens only after the cart accepts the item, with
                        // the same type "3", the SKU's sha_id and log_id.
                        ComfirmOrderActivity.startComfirmOrderActivity(PindanDetailActivity.this, "3", commoditySku.getShare().getSha_id(), log_id);
                    } else {
                        showMsg(cartResponse.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showMsg(getString(R.string.connection_failure));
                    progressDialog.dismiss();
                });
    }

    /**
     * Looks up a SKU by sku_id but keeps nothing. Only an unsuccessful response or a thrown error
     * produces a message.
     */
    public void getActOfSku(String sku_id) {
        HttpHelper.instance().mApi.getCommoditySkuByValue(null, null,
                sku_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(baseResponse -> {
                    if (!baseResponse.isSuccess()) {
                        showMsg(baseResponse.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showMsg(getString(R.string.connection_failure));
                });
    }

    /**
     * Builds the share title from seat count, group price and name. For example, "3", "9.9" and
     * "Tea" give "【拼单】3人拼单仅需¥9.9,Tea". The link carries log_id as its id parameter.
     */
    private void showShare(ComDetailBean comDetail, String log_id) {

        String title = "【拼单】" + comDetail.getSha_join_count() + "人拼单仅需¥" + comDetail.getPoss_cut() + "," + comDetail.getCom_name();
        String imgUrl = "";
        if (!TextUtils.isEmpty(comDetail.getSku_imgs())) {
            // Uses the first image in the comma list, or the empty string when there are no
            // images.
            imgUrl = comDetail.getSku_imgs().split(",")[0];
        }
        OnekeyShare oks = new OnekeyShare();
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Only share errors are logged; completion and cancel do nothing.
                Log.d("TAG", throwable.toString());
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 分享标题
        oks.setTitle(title);
        // The same link is used both as the title link and as the content URL.
        String proUrl = "https://m.shop.example/pindan/info?id="+log_id;
        oks.setTitleUrl(proUrl);
        // 分享文本
        oks.setText(comDetail.getCom_name());
        oks.setImageUrl(imgUrl);//网络图片的url
        oks.setUrl(proUrl);
        // 分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // 分享此内容的网站地址
        oks.setSiteUrl("http://www.shop.example");
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * A CountDownTimer created on the main thread, so its callbacks run there and may touch views.
     * onTick writes to the passed view, while onFinish writes to the activity's fields directly.
     */
    class MyCount extends CountDownTimer {
        private TextView mTextView;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCount(long millisInFuture, long countDownInterval, TextView textView) {
            super(millisInFuture, countDownInterval);
            mTextView = textView;
        }


        @Override
        public void onFinish() {
            // mRemainTime is the same view the timer was built with, so this replaces the last
            // tick text. Disabling join matches the expired branch in updateUi.
            mRemainTime.setText("拼单超时");
            mBtnJoin.setEnabled(false);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {
            // Hours are not wrapped at 24. For example, 5,400,000 ms gives hour 1 and minute 30,
            // and 26 hours remaining shows as 26.
            long hour = millisUntilFinished / (1000 * 60 * 60);
            long minute = (millisUntilFinished / (1000 * 60)) % 60;
            long s = (millisUntilFinished / 1000) % 60;
            if (mTextView != null) {
                mTextView.setText(String.format("剩余%d时%d分结束", hour, minute));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so that no tick or finish callback runs against a
        // destroyed activity.
        if (mMyCount != null) {
            mMyCount.cancel();
            mMyCount = null;
        }
        super.onDestroy();
    }

}
