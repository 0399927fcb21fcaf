/*
 * Shows a buyer's existing review of one order item and lets them submit a follow-up comment on
 * it. The order item id arrives as the "ords_id" intent extra, which startAppendEvaluationActivity
 * sets. initOperation sets up the title, the four-column picture grid and its preview tap, then
 * calls getEvaluationDatail. That fetch fills the views and stores the review's ment_id in
 * mRevtParam, so a submission from the confirm button through upLoadEvaluation relies on the fetch
 * having succeeded first. Both network calls run on the io scheduler, deliver results on the main
 * thread, show progressDialog while in flight, and are disposed when the activity is destroyed.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dorritra.hujumall.data.param.RevtParam;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.EvaluationPicAdapter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;

import org.simple.eventbus.EventBus;

public class AppendEvaluationActivity extends BaseActivity {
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
    private EvaluationPicAdapter gridAdapter;
    /**
     * Order item id from the intent; it is sent with the detail request and passed to
     * ViewEvaluationActivity after a successful submit.
     */
    private String ords_id;
    private CommentWrapBeen commentWap;
    /**
     * Null until the fetched review turns out to have pictures; it is then rebuilt from the
     * comma-separated image list.
     */
    private ArrayList<String> imgList;
    private String imgUrls = "";
    private Gson mGson = new Gson();
    /**
     * Request body built in two steps: the review id comes from the detail response, and the
     * content and type come from upLoadEvaluation.
     */
    private RevtParam mRevtParam;
    private int count;


    @Override
    protected void initOperation() {
        mCenterTextview.setText("发表追评");
        mOtherFunction.setVisibility(View.GONE);
        // The reply section stays hidden on this screen; only the original review, its pictures
        // and the input box are shown.
        mReviewLayout.setVisibility(View.GONE);
        // Null if the activity was started without the extra; the value is passed unchanged to
        // getCommentDetail.
        ords_id = getIntent().getStringExtra("ords_id");

        mConfirm.setText("提交追评");
        // With nested scrolling off, the grid does not take part in nested scrolling with its
        // parent, so the outer container handles scroll gestures.
        mRecyclerview.setNestedScrollingEnabled(false);
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        // imgList is still null here; the real picture list reaches the adapter later through
        // setNewData in the fetch callback.
        gridAdapter = new EvaluationPicAdapter(imgList);
        mRecyclerview.setAdapter(gridAdapter);
        gridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.pic:
                        // The preview opens at the tapped index over the adapter's current list,
                        // so index and list always refer to the same data.
                        PhotoPreviewActivity.startPhotoPreviewActivity(AppendEvaluationActivity.this, position, gridAdapter.getData());
                        break;
                }
            }
        });
        mRevtParam = new RevtParam();
        // Called only after mRevtParam exists, because the success callback writes the review id
        // into it.
        getEvaluationDatail();

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_wait_show_pic;
    }

    /**
     * The extra key must match the one read in initOperation, or ords_id arrives as null.
     */
    public static void startAppendEvaluationActivity(Context context, String ords_id) {
        Intent intent = new Intent(context, AppendEvaluationActivity.class);
        intent.putExtra("ords_id", ords_id);
        context.startActivity(intent);
    }

    /**
     * other_function is bound here but has no case in the switch, so a tap on it does nothing.
     */
    @OnClick({R.id.confirm, R.id.left_imageview, R.id.other_function})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                upLoadEvaluation();
                break;
            case R.id.left_imageview:
                finish();
                break;
        }
    }

    //获取评论详情
    public void getEvaluationDatail() {
        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can touch views directly.
        HttpHelper.instance().mApi.getCommentDetail(ords_id).subscribeOn(Schedulers.io())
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
                        // doFinally runs after success, after an error, and on disposal, so the
                        // dialog closes in all three cases.
                        progressDialog.dismiss();
                    }
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<CommentWrapBeen>>() {
                               @Override
                               public void accept(BaseResponse<CommentWrapBeen> response) throws Exception {
                                   if (response.isSuccess()) {
                                       commentWap = response.getData();
                                       // Only the first URL is loaded: "a.jpg,b.jpg" gives a.jpg.
                                       // The mipmap placeholder is shown if that load fails.
                                       if (!TextUtils.isEmpty(commentWap.getOrderSku().getOrds_sku_imgs())) {
                                           String[] url = commentWap.getOrderSku().getOrds_sku_imgs().split(",");
                                           Glide.with(AppendEvaluationActivity.this).load(url[0]).error(R.mipmap.fangad_default).into(mProductImg);
                                       }
                                       CommentBeen comment = response.getData().getComment();
                                       // Saves the review id that the later follow-up submission
                                       // refers to.
                                       mRevtParam.setRevt_ment_id(comment.getMent_id());
                                       if (!TextUtils.isEmpty(comment.getMent_rate_num())) {
                                           // Float.parseFloat throws on non-numeric text; RxJava
                                           // then passes that exception to the error consumer,
                                           // which shows the connection failure message.
                                           mSatisfactionStar.setRating(Float.parseFloat(comment.getMent_rate_num()));
                                       }
                                       mEvaluateTime.setText(comment.getMent_created_at());
                                       // Empty review text is replaced with a fixed placeholder
                                       // sentence rather than left blank.
                                       if (TextUtils.isEmpty(comment.getMent_content())) {
                                           mEvaluation.setText("此用户没有填写评价。");
                                       } else {
                                           mEvaluation.setText(comment.getMent_content());
                                       }

                                       // The picture section is hidden when the review has no
                                       // images. Otherwise the comma list, for example "p1,p2",
                                       // becomes a mutable two-item list that is handed to the
                                       // grid.
                                       if (TextUtils.isEmpty(comment.getMent_imgs())) {
                                           mShowPicLayout.setVisibility(View.GONE);
                                       } else {
                                           mShowPicLayout.setVisibility(View.VISIBLE);
                                           imgList = new ArrayList<>(Arrays.asList(comment.getMent_imgs().split(",")));
                                           gridAdapter.setNewData(imgList);
                                       }

                                       CommentGrade commentGrade = response.getData().getCommentGrade();
                                       if (!TextUtils.isEmpty(commentGrade.getGrade_mer_num())) {
                                           // The grade is halved before it is shown: a value of
                                           // "8" shows as 4.0 stars. The courier grade below is
                                           // scaled the same way.
                                           mStoreStar.setRating(Float.parseFloat(commentGrade.getGrade_mer_num()) / 2);
                                       }
                                       if (!TextUtils.isEmpty(commentGrade.getGrade_courier_num())) {
                                           mDistributionStar.setRating(Float.parseFloat(commentGrade.getGrade_courier_num()) / 2);
                                       }
                                   } else {
                                       showMsg(response.getMsg());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                // Reached on network failure, on a failed response parse, or on an
                                // exception thrown inside the success consumer.
                                showMsg(getString(R.string.connection_failure));
                            }
                        });


    }

    /**
     * Validates the input, completes mRevtParam and posts it, then moves to the review view on
     * success.
     */
    public void upLoadEvaluation() {
        // The input is trimmed, so text made only of whitespace counts as empty and is rejected.
        String appendEv = mAddEvaluation.getText().toString().trim();
        if (TextUtils.isEmpty(appendEv)) {
            showMsg("请填写追加评论！");
        } else {
            mRevtParam.setRevt_content(appendEv);
            //1为追评
            mRevtParam.setRevt_type("1");
            // The body is mRevtParam serialized by Gson. It carries the review id saved during the
            // fetch, plus the content and type set just above.
            HttpHelper.instance().mApi.addCommentRevert(mGson.toJson(mRevtParam)).subscribeOn(Schedulers.io())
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
                    .subscribe(new Consumer<BaseResponse<Object>>() {
                                   @Override
                                   public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                                       if (objectBaseResponse.isSuccess()) {
                                           showMsg("提交成功！");
                                           // Posts an empty string under the tag
                                           // "refresh_comment"; subscribers registered for that
                                           // tag use it as a reload signal.
                                           EventBus.getDefault().post("", "refresh_comment");
                                           // Opens the review view for the same order and finishes
                                           // this screen, so going back does not return to the
                                           // submitted form.
                                           ViewEvaluationActivity.startViewEvaluationActivity(AppendEvaluationActivity.this, ords_id);
                                           finish();
                                       } else {
                                           showMsg(objectBaseResponse.getMsg());
                                       }
                                   }
                               }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    showMsg(getString(R.string.connection_failure));

                                }
                            });
        }
    }

}
