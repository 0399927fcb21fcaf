/*
 * Shows an already written product review for one order and offers the next step: adding photos,
 * adding a follow-up review, or going back. initData runs on first start and again from
 * onNewIntent; it reads the order id from the intent, sets up a four-column photo grid and calls
 * getEvaluationDatail. That request fills in the product image, ratings, text, photos and reply
 * section, and derives flag1 (photos present) and flag2 (an addition present). The same two flags
 * set the footer labels and visibility after the response and choose which screen onViewClicked
 * opens, so the two places must change together.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.dorritra.hujumall.data.been.CommentBeen;
import com.dorritra.hujumall.data.been.CommentGrade;
import com.dorritra.hujumall.data.been.CommentWrapBeen;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.EvaluationPicAdapter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 查看商品评价（已写评价）
 */

public class ViewEvaluationActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.product_img)
    ImageView mProductImg;
    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.satisfaction_star)
    SimpleRatingBar mSatisfactionStar;
    @BindView(R.id.evaluate_time)
    TextView mEvaluateTime;
    @BindView(R.id.evaluation)
    TextView mEvaluation;
    @BindView(R.id.evaluation_layout)
    LinearLayout mEvaluationLayout;
    @BindView(R.id.review_time)
    TextView mReviewTime;
    @BindView(R.id.review_content)
    TextView mReviewContent;
    @BindView(R.id.review_layout)
    LinearLayout mReviewLayout;
    @BindView(R.id.pic_tips)
    TextView mPicTips;
    @BindView(R.id.btn_tips)
    TextView mBtnTips;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.show_pic_layout)
    LinearLayout mShowPicLayout;
    @BindView(R.id.add_evaluation)
    EditText mAddEvaluation;
    @BindView(R.id.add_evaluation_layout)
    LinearLayout mAddEvaluationLayout;
    @BindView(R.id.confirm)
    TextView mConfirm;
    @BindView(R.id.other_function)
    TextView mOtherFunction;
    @BindView(R.id.store_star)
    SimpleRatingBar mStoreStar;
    @BindView(R.id.distribution_star)
    SimpleRatingBar mDistributionStar;
    /**
     * Grid adapter for the review's photos; each initData call builds a new one, and setNewData
     * refills it once the detail arrives.
     */
    private EvaluationPicAdapter gridAdapter;
    /**
     * Photo URLs split from the comment's comma-separated ment_imgs; it stays null until a
     * successful response with photos, so the first adapter is built with null.
     */
    private ArrayList<String> imgList;
    /**
     * True when the loaded comment has photos (ment_imgs is non-empty); together with flag2 it
     * picks the footer texts in getEvaluationDatail and the routing in onViewClicked.
     */
    private boolean flag1;
    /**
     * True when ment_add_to is anything but "0"; both flags stay false until the first successful
     * response, so a click before that is routed as if the review had no photos and no addition.
     */
    private boolean flag2;
    /**
     * Order id from the "ords_id" extra; it is sent with the detail request and passed on to the
     * show-picture and append screens.
     */
    private String ords_id;
    /**
     * Last successful response data; it is replaced on every reload.
     */
    private CommentWrapBeen commentWap;

    /**
     * Delegates to initData so that first start and onNewIntent share one setup path.
     */
    @Override
    protected void initOperation() {
        initData();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before initData, because initData reads ords_id through getIntent();
        // without it, a relaunch into this instance would reload the old order.
        setIntent(intent);
        initData();
    }

    /**
     * 初始化数据
     */
    public void initData() {
        mCenterTextview.setText("查看评价");
        ords_id = getIntent().getStringExtra("ords_id");
        // The append input and the photo tip exist in the shared layout but stay hidden on this
        // view-only screen.
        mAddEvaluationLayout.setVisibility(View.GONE);
        mPicTips.setVisibility(View.GONE);
        // Nested scrolling is turned off so the grid moves with the surrounding page instead of
        // scrolling on its own.
        mRecyclerview.setNestedScrollingEnabled(false);
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        // imgList is null on the first call, or still holds the previous order's photos on a
        // relaunch, until the response replaces the data with setNewData.
        gridAdapter = new EvaluationPicAdapter(imgList);
        mRecyclerview.setAdapter(gridAdapter);
        gridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                /*
                  点击图片查看大图
                 */
                switch (view.getId()) {
                    case R.id.pic:
                        // Opens the preview at the tapped index with the adapter's full current
                        // list; for example, tapping the third of five photos passes position 2
                        // and all five URLs.
                        PhotoPreviewActivity.startPhotoPreviewActivity(ViewEvaluationActivity.this, position, gridAdapter.getData());
                        break;
                }
            }
        });
        /*
          获取评价详情
         */
        getEvaluationDatail();
    }


    /**
     * Reuses the show-picture layout; views this screen does not need are hidden in initData or in
     * the response handler.
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_wait_show_pic;
    }

    /**
     * 启动当前页面
     *
     * @param context
     * @param ords_id
     */
    public static void startViewEvaluationActivity(Context context, String ords_id) {
        Intent intent_activity = new Intent(context, ViewEvaluationActivity.class);
        intent_activity.putExtra("ords_id", ords_id);
        context.startActivity(intent_activity);
    }


    /**
     * Routing depends on flag1 and flag2 as last set by a successful response and mirrors the
     * labels chosen there.
     */
    @OnClick({R.id.left_imageview, R.id.confirm, R.id.other_function})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                /*
                  返回
                 */
                finish();
                break;
            case R.id.confirm:
                /*
                  去晒图/追加评价
                 */
                if (!flag1 && !flag2) {
                    EvaluationShowPicActivity.startEvaluationShowPicActivity(ViewEvaluationActivity.this, ords_id);
                }
                if (flag1 && !flag2) {
                    //追加评价
                    AppendEvaluationActivity.startAppendEvaluationActivity(ViewEvaluationActivity.this, ords_id);
                }
                if (!flag1 && flag2) {
                    EvaluationShowPicActivity.startEvaluationShowPicActivity(ViewEvaluationActivity.this, ords_id);
                }
                break;
            case R.id.other_function:
                /*
                  返回/去追加评价
                 */
                if (flag1 && flag2) {
                    finish();
                }
                if (!flag1 && !flag2) {
                    AppendEvaluationActivity.startAppendEvaluationActivity(ViewEvaluationActivity.this, ords_id);
                }
                break;
        }
    }

    /**
     * Runs the request on the io scheduler and handles the result on the main thread, where every
     * view update below happens.
     */
    public void getEvaluationDatail() {
        /*
            获取评价详情
         */
        HttpHelper.instance().mApi.getCommentDetail(ords_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
        }).compose(RxLifecycle.bind(ViewEvaluationActivity.this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<CommentWrapBeen>>() {
                    @Override
                    public void accept(BaseResponse<CommentWrapBeen> response) throws Exception {
                        if (response.isSuccess()) {
                            commentWap = response.getData();
                            // Only the first of the comma-separated SKU image URLs is shown; for
                            // example, "a.jpg,b.jpg" loads a.jpg, and the default image appears if
                            // loading fails.
                            if(!TextUtils.isEmpty( commentWap.getOrderSku().getOrds_sku_imgs())){
                                String url[] = commentWap.getOrderSku().getOrds_sku_imgs().split(",");
                                Glide.with(ViewEvaluationActivity.this).load(url[0]).error(R.mipmap.fangad_default).into(mProductImg);
                            }

                            CommentBeen comment = response.getData().getComment();
                            // The satisfaction rating is used as sent, unlike the store and
                            // delivery grades below, which are halved.
                            if (!TextUtils.isEmpty(comment.getMent_rate_num()))
                                mSatisfactionStar.setRating(Float.parseFloat(comment.getMent_rate_num()));
                            mEvaluateTime.setText(comment.getMent_created_at());
                            if (TextUtils.isEmpty(comment.getMent_content())) {
                                mEvaluation.setText("此用户没有填写评价。");
                            } else {
                                mEvaluation.setText(comment.getMent_content());
                            }
                            // An empty ment_imgs hides the photo section; otherwise the list is
                            // split on commas and pushed into the existing adapter.
                            if (TextUtils.isEmpty(comment.getMent_imgs())) {
                                mShowPicLayout.setVisibility(View.GONE);
                                flag1 = false;
                            } else {
                                flag1 = true;
                                mShowPicLayout.setVisibility(View.VISIBLE);
                                imgList = new ArrayList<>(Arrays.asList(comment.getMent_imgs().split(",")));
                                gridAdapter.setNewData(imgList);
                            }
                            // Only the exact string "0" counts as no addition; null or any other
                            // value sets flag2 and fills the reply views from
                            // getCommentRevertAddTo.
                            if ("0".equals(comment.getMent_add_to())) {
                                flag2 = false;
                                mReviewLayout.setVisibility(View.GONE);
                            } else {
                                flag2 = true;
                                mReviewLayout.setVisibility(View.VISIBLE);
                                mReviewTime.setText(comment.getCommentRevertAddTo().getRevt_created_at());
                                mReviewContent.setText(comment.getCommentRevertAddTo().getRevt_content());
                            }
                            // Four footer states follow from the two flags: both set shows only
                            // back; neither set offers photos or append; photos only offers
                            // append; addition only offers photos.
                            if (flag1 && flag2) {
                                mBtnTips.setVisibility(View.GONE);
                                mConfirm.setVisibility(View.GONE);
                                mOtherFunction.setVisibility(View.VISIBLE);
                                mOtherFunction.setText("返回");
                            } else if (!flag1 && !flag2) {
                                mBtnTips.setVisibility(View.VISIBLE);
                                mBtnTips.setText("已评价,你可以晒图或追加1次评价");
                                mConfirm.setVisibility(View.VISIBLE);
                                mOtherFunction.setVisibility(View.VISIBLE);
                                mConfirm.setText("晒图");
                                mOtherFunction.setText("追加评价");
                            } else if (flag1 && !flag2) {
                                mBtnTips.setVisibility(View.VISIBLE);
                                mBtnTips.setText("已评价晒图,你也可以追加1次评价");
                                mConfirm.setVisibility(View.VISIBLE);
                                mConfirm.setText("追加评价");
                                mOtherFunction.setVisibility(View.GONE);
                            } else {
                                mBtnTips.setVisibility(View.VISIBLE);
                                mBtnTips.setText("已评价,你可以晒图");
                                mConfirm.setVisibility(View.VISIBLE);
                                mConfirm.setText("晒图");
                                mOtherFunction.setVisibility(View.GONE);
                            }
                            // Grades are halved for the star bars; for example, "7" becomes 3.5
                            // stars, and an empty grade leaves the bar unchanged.
                            CommentGrade commentGrade = response.getData().getCommentGrade();
                            if (!TextUtils.isEmpty(commentGrade.getGrade_mer_num())) {
                                mStoreStar.setRating(Float.parseFloat(commentGrade.getGrade_mer_num()) / 2);
                            }
                            if (!TextUtils.isEmpty(commentGrade.getGrade_courier_num())) {
                                mDistributionStar.setRating(Float.parseFloat(commentGrade.getGrade_courier_num()) / 2);
                            }
                        } else {
                            // A failed response leaves the flags and views as they were and only
                            // shows the server message.
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parsing error shows the generic connection-failure text,
                        // and the dialog is still dismissed by doFinally.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }
}
