/*
 * Shows the membership dashboard: a fixed grid of six member rights, up to two tasks, up to four
 * products and a header that changes with membership status. initOperation builds the three
 * RecyclerViews and their click handlers, then getFCodeDetail zips three requests into one
 * FCodeInfo that updateUi renders. fCodeMine is shared state: updateUi sets it and the task and
 * give-button handlers read it. Until the first load succeeds it is null, so task buttons only
 * show the "not a member" message and the give button does nothing. A "pay_success" event-bus
 * message reloads everything.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.FCodeInfo;
import com.dorritra.hujumall.data.been.FCodeMine;
import com.dorritra.hujumall.data.been.MemberRights;
import com.dorritra.hujumall.data.been.ProductBean;
import com.dorritra.hujumall.data.been.TaskBeen;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.http.api.ApiException;
import com.dorritra.hujumall.ui.adapter.FCodeInterestAdapter;
import com.dorritra.hujumall.ui.adapter.FCodeProductAdapter;
import com.dorritra.hujumall.ui.adapter.FCodeTaskAdapter;
import com.dorritra.hujumall.utils.CommonUtil;
import com.dorritra.hujumall.utils.StringUtils;
import com.dorritra.hujumall.widget.CircleImageView;
import com.dorritra.hujumall.widget.GridDivider;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class FCodeActivity extends BaseActivity {

    public static void startAct(Context context) {
        Intent starter = new Intent(context, FCodeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initOperation() {
        mCenterTextview.setText("Super会员");
        mRightTextview.setText("说明");
        mRightTextview.setVisibility(View.VISIBLE);

        // The rights list is built locally and never changes; any tap on it opens the same rights
        // page, whatever the position.
        interestList.add(new MemberRights(R.mipmap.zxjg, "专享价格", "商品专属优惠价格"));
        interestList.add(new MemberRights(R.mipmap.jfjb, "积分加倍", "购物返双倍积分"));
        interestList.add(new MemberRights(R.mipmap.zxrw, "专享任务", "获得更多积分"));
        interestList.add(new MemberRights(R.mipmap.zqyj, "赚取佣金", "专场精选商品"));
        interestList.add(new MemberRights(R.mipmap.gwzc, "购物专场", "专场精选商品"));
        interestList.add(new MemberRights(R.mipmap.yxfw, "优先服务", "优先享受平台服务"));
        mRlvInterest.setLayoutManager(new GridLayoutManager(this, 2));
        // Nested scrolling is turned off and focus refused, so the list scrolls as part of the
        // page and does not take focus itself.
        mRlvInterest.setNestedScrollingEnabled(false);
        mRlvInterest.setFocusable(false);
        GridDivider gridDivider = new GridDivider(10, Color.WHITE, 1);
        mRlvInterest.addItemDecoration(gridDivider);
        mInterestAdapter = new FCodeInterestAdapter(interestList);
        mRlvInterest.setAdapter(mInterestAdapter);
        mInterestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到权益信息页
                FCodeRightsActivity.startAct(FCodeActivity.this);
            }
        });


        // The task adapter starts on the empty taskList and receives data later from updateUi.
        mRlvTask.setLayoutManager(new LinearLayoutManager(this));
        mRlvTask.setNestedScrollingEnabled(false);
        mRlvTask.setFocusable(false);
        mTaskAdapter = new FCodeTaskAdapter(taskList);
        mRlvTask.setAdapter(mTaskAdapter);
        // Only the btn_task child is handled. It works only when fCodeMine has loaded and
        // fme_is_fcode is exactly "1".
        mTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_task:
                        //跳转
                        if (fCodeMine == null || !"1".equals(fCodeMine.getFme_is_fcode())) {
                            showMsg("您还不是Super会员,请先购买会员！");
                        } else {
                            // The position indexes the adapter's own data, which is the trimmed
                            // list of at most two tasks, not taskList.
                            StringUtils.taskJump(FCodeActivity.this, mTaskAdapter.getData().get(position).getItask_code_type());
                        }
                        break;
                }
            }
        });

        mRlvProduct.setLayoutManager(new GridLayoutManager(this, 2));
        mRlvProduct.setNestedScrollingEnabled(false);
        mRlvProduct.setFocusable(false);
        GridDivider divider = new GridDivider(10, Color.WHITE, 1);
        mRlvProduct.addItemDecoration(divider);
        mProductAdapter = new FCodeProductAdapter(productList);
        mRlvProduct.setAdapter(mProductAdapter);
        mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens product detail using the SKU id of the tapped product in the adapter's
                // data, which holds at most four items.
                ProductDetailActivity.startProductDetailActivity(FCodeActivity.this, mProductAdapter.getData().get(position).getCommoditySkua().getSku_id());
            }
        });

        getFCodeDetail();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_f_code;
    }

    /**
     * Null until updateUi first runs; replaced on each reload.
     */
    private FCodeMine fCodeMine;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.rlv_interest)
    RecyclerView mRlvInterest;
    @BindView(R.id.avatar)
    CircleImageView mAvatar;
    @BindView(R.id.account)
    TextView mAccount;
    @BindView(R.id.f_lab)
    TextView mFLab;
    @BindView(R.id.limit_time)
    TextView limitTime;
    @BindView(R.id.f_state)
    TextView mFState;
    @BindView(R.id.go_use)
    TextView mGoUse;
    @BindView(R.id.integral_extension)
    TextView mIntegralExtension;
    @BindView(R.id.integral_task)
    TextView mIntegralTask;
    @BindView(R.id.integral_buy)
    TextView mIntegralBuy;
    @BindView(R.id.btn_give)
    TextView mBtnGive;
    @BindView(R.id.btn_extension)
    TextView mBtnExtension;
    @BindView(R.id.btn_buy)
    TextView mBtnBuy;
    @BindView(R.id.rlv_task)
    RecyclerView mRlvTask;
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.rlv_product)
    RecyclerView mRlvProduct;
    @BindView(R.id.right_textview)
    TextView mRightTextview;
    @BindView(R.id.person_layout)
    LinearLayout mPersonLayout;
    @BindView(R.id.task_layout)
    LinearLayout mTaskLayout;
    @BindView(R.id.product_layout)
    LinearLayout mProductLayout;


    /**
     * The adapters start on these empty lists; updateUi replaces taskList and productList with the
     * server's lists.
     */
    private List<MemberRights> interestList = new ArrayList<>();
    private List<TaskBeen> taskList = new ArrayList<>();
    private List<ProductBean> productList = new ArrayList<>();
    private FCodeInterestAdapter mInterestAdapter;
    private FCodeTaskAdapter mTaskAdapter;
    private FCodeProductAdapter mProductAdapter;

    @OnClick({R.id.go_use, R.id.btn_give, R.id.btn_extension, R.id.btn_buy, R.id.left_imageview, R.id.person_layout, R.id.product_layout, R.id.right_textview, R.id.task_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_use:
                //去使用
                MyIntegralActivity.startMyIntegralActivity(this);
                break;
            // Does nothing before the first load. Passes "2" as the first argument, and "1" or "2"
            // as the second depending on whether fme_is_valid is "1".
            case R.id.btn_give:
                //赠送会员(已经再getFCodeDetail()中初始化)
                if (fCodeMine != null) {
                    if ("1".equals(fCodeMine.getFme_is_valid())) {
                        FCodeBuyActivity.startAct(this, "2", "1");
                    } else {
                        FCodeBuyActivity.startAct(this, "2", "2");
                    }
                }
                break;
            case R.id.btn_extension:
                //直接推广,跳转到推广界面(不做判断)
                MyExtensionActivity.start(this);
                break;
            case R.id.btn_buy:
                //购买
                FCodeBuyActivity.startAct(this, "1", "");
                break;
            case R.id.left_imageview:
                finish();
                break;
            case R.id.product_layout:
                FCodeProductListActivity.startAct(this);
                break;
            case R.id.right_textview:
                FCodeIntroduceActivity.startAct(this);
                break;
            case R.id.task_layout:
                // Passes the full task list from the server, not the two shown. Before the first
                // load this is the empty initial list.
                FCodeTaskActivity.startAct(this, taskList);
                break;
        }
    }

    public void getFCodeDetail() {
        // zip emits only after all three requests respond. A response with isSuccess false throws
        // ApiException, which ends the stream in the error consumer, so the user sees the generic
        // connection-failure text rather than the server's message.
        Observable.zip(
                HttpHelper.instance().mApi.getFCodeMemberDetail(),
                HttpHelper.instance().mApi.getFCodeTaskList(),
                HttpHelper.instance().mApi.getFCodeCommodityMainPage(1, 4),
                new Function3<BaseResponse<FCodeMine>, BaseResponse<List<TaskBeen>>, BaseResponse<ComPageList<ProductBean>>, FCodeInfo>() {
                    @Override
                    public FCodeInfo apply(BaseResponse<FCodeMine> fCodeMineBaseResponse, BaseResponse<List<TaskBeen>> listBaseResponse, BaseResponse<ComPageList<ProductBean>> comPageListBaseResponse) throws Exception {
                        FCodeInfo fCodeInfo = new FCodeInfo();
                        if (fCodeMineBaseResponse.isSuccess()) {
                            fCodeInfo.setFCodeMine(fCodeMineBaseResponse.getData());
                        } else {
                            throw new ApiException(fCodeMineBaseResponse.getMsg());
                        }
                        if (listBaseResponse.isSuccess()) {
                            fCodeInfo.setTaskList(listBaseResponse.getData());
                        } else {
                            throw new ApiException(listBaseResponse.getMsg());
                        }
                        if (comPageListBaseResponse.isSuccess()) {
                            // Only the rows of the page object are kept; updateUi trims them to
                            // four.
                            fCodeInfo.setProductList(comPageListBaseResponse.getData().getRows());
                        } else {
                            throw new ApiException(comPageListBaseResponse.getMsg());
                        }

                        return fCodeInfo;
                    }
                })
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
                .compose(RxLifecycle.bind(this).<FCodeInfo>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<FCodeInfo>() {
                    @Override
                    public void accept(FCodeInfo fCodeInfo) throws Exception {
                        updateUi(fCodeInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This path also covers any ApiException thrown in the zip function.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Each "pay_success" event repeats all three requests and redraws the page, for example after
     * a purchase made from FCodeBuyActivity.
     */
    @Subscriber(tag = "pay_success")
    void refreshData(String message) {
        getFCodeDetail();
    }

    public void updateUi(FCodeInfo fCodeInfo) {
        //第一部分：个人信息部分
        fCodeMine = fCodeInfo.getFCodeMine();
        Glide.with(this).load(fCodeMine.getAvatar()).error(R.mipmap.head_def).into(mAvatar);
        mAccount.setText(CommonUtil.hidePhoneNum(fCodeMine.getPhone()));
        // Only the exact string "1" counts as a member; null or any other value takes the
        // non-member branch.
        if ("1".equals(fCodeMine.getFme_is_fcode())) {
            mFLab.setSelected(true);
            //是会员
            mBtnGive.setVisibility(View.VISIBLE);
            mBtnExtension.setVisibility(View.VISIBLE);
            mBtnBuy.setVisibility(View.GONE);

            // When fme_is_valid is "1" the state reads as permanent and the expiry line is hidden.
            // Otherwise the state is hidden and the expiry line shows the end time followed by the
            // expiry suffix.
            if ("1".equals(fCodeMine.getFme_is_valid())) {
                mFState.setText("永久有效");
                limitTime.setVisibility(View.GONE);
                mFState.setVisibility(View.VISIBLE);
            } else {
                mFState.setText("年费");
                mFState.setVisibility(View.GONE);
                limitTime.setVisibility(View.VISIBLE);
                limitTime.setText(fCodeMine.getFme_effective_end_time() + " 到期");
            }
            // The three points fields are set only for members.
            mIntegralExtension.setText(fCodeMine.getFme_generalize_integral());
            mIntegralTask.setText(fCodeMine.getFme_task_integral());
            mIntegralBuy.setText(fCodeMine.getFme_shop_integral());
        } else {
            mFLab.setSelected(false);
            //不是会员
            mFState.setText("还不是Super会员");
            mBtnGive.setVisibility(View.GONE);
            mBtnExtension.setVisibility(View.GONE);
            mBtnBuy.setVisibility(View.VISIBLE);
        }

        //第二部分：专享任务
        taskList = fCodeInfo.getTaskList();
        if (taskList.size() > 2) {
            mTaskAdapter.setNewData(new ArrayList<>(taskList.subList(0, 2)));
        } else {
            mTaskAdapter.setNewData(taskList);
        }

        //第三部分：购物专场
        productList = fCodeInfo.getProductList();
        // Capped at four in the same way: with 6 products the adapter gets a copy of items 0 to 3.
        if (productList.size() > 4) {
            mProductAdapter.setNewData(new ArrayList<>(productList.subList(0, 4)));
        } else {
            mProductAdapter.setNewData(productList);
        }
    }
}
