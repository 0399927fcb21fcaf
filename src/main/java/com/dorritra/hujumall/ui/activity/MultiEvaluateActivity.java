/*
 * Shows the products of one order, found by the "ordm_id" extra, for review, together with either
 * rating inputs or the grades already given. initOperation sets up the list, its adapter and the
 * CommentParam, then getEvaluationDatail fills them from the server. uploadImg2QiNiu compresses
 * each chosen picture, uploads it to Qiniu and collects the resulting URLs into the param. Once
 * every picture has succeeded, upLoadEvaluation posts the param as a one-element JSON list. A
 * successful post broadcasts a "refresh_comment" event and closes the screen.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.dorritra.hujumall.config.AppConfig;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CommentGrade;
import com.dorritra.hujumall.data.been.CommentsWrapBeen2;
import com.dorritra.hujumall.data.been.OrderSubBeen;
import com.dorritra.hujumall.data.param.CommentParam;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.ChoosePicAdapter;
import com.dorritra.hujumall.ui.adapter.MultiEvaluateAdapter;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.yanzhenjie.album.AlbumFile;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscription;
import org.simple.eventbus.EventBus;

import top.zibin.luban.Luban;

public class MultiEvaluateActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.rlv_evaluate)
    RecyclerView mRlvEvaluate;
    @BindView(R.id.confirm)
    TextView mConfirm;
    @BindView(R.id.store_star)
    SimpleRatingBar mStoreStar;
    @BindView(R.id.distribution_star)
    SimpleRatingBar mDistributionStar;
    @BindView(R.id.store_star2)
    SimpleRatingBar mStoreStar2;
    @BindView(R.id.distribution_star2)
    SimpleRatingBar mDistributionStar2;
    @BindView(R.id.order_evaluation_layout)
    LinearLayout mOrderEvaluationLayout;
    @BindView(R.id.order_evaluation_layout2)
    LinearLayout mOrderEvaluationLayout2;
    /**
     * Order id from the launch intent, sent with the comment detail request.
     */
    private String ordm_id;
    /**
     * Replaced by the product list from the detail response and passed to the adapter.
     */
    private List<OrderSubBeen> mSubBeenList;
    private MultiEvaluateAdapter mMultiEvaluateAdapter;
    private CommentsWrapBeen2 commentWap;
    /**
     * The single comment body; uploadImg2QiNiu sets its image list before upLoadEvaluation sends
     * it.
     */
    private CommentParam mCommentParam;
    private Gson mGson = new Gson();

    @Override
    protected void initOperation() {
        mCenterTextview.setText("评价晒图");
        ordm_id = getIntent().getStringExtra("ordm_id");
        mRlvEvaluate.setNestedScrollingEnabled(false);
        mRlvEvaluate.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts from mSubBeenList as it is at this point and gets the server list
        // later through setNewData.
        mMultiEvaluateAdapter=new MultiEvaluateAdapter(mSubBeenList);
        mRlvEvaluate.setAdapter(mMultiEvaluateAdapter);
        mCommentParam=new CommentParam();
        getEvaluationDatail();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_multi_evaluate;
    }

    public static void startMultiEvaluateActivity(Context context, String ordm_id) {
        Intent intent = new Intent(context, MultiEvaluateActivity.class);
        intent.putExtra("ordm_id", ordm_id);
        context.startActivity(intent);
    }

    /**
     * Only the back icon has a case; the confirm view falls into the default branch.
     */
    @OnClick({R.id.left_imageview, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Built with the app's Qiniu configuration; its syncPut blocks, which is why the upload
     * streams subscribe on the IO scheduler.
     */
    private UploadManager uploadManager = new UploadManager(AppConfig.QINIU_CONFIGURATION);
    private ArrayList<AlbumFile> mAlbumFiles;
    private ChoosePicAdapter gridAdapter;
    /**
     * Comma-separated URL list built up by successful uploads; it keeps a leading comma until that
     * comma is stripped.
     */
    private String imgUrls = "";
    private List<String> picList;

    /**
     * count tallies successful uploads and finished tallies streams that ended either way; both
     * are reset at the start of each upload round and updated in callbacks delivered on the main
     * thread.
     */
    private int count;
    private int finished;

    /**
     * 上传图片至七牛云，并调用上传接口
     */
    private void uploadImg2QiNiu() {
        count = 0;
        finished = 0;
        imgUrls = "";
        // Each picture gets its own stream, so uploads run at the same time and can finish in any
        // order; that is why progress is tracked by counters and not by position.
        for (int i=0;i<mAlbumFiles.size();i++){
            Flowable.just(mAlbumFiles.get(i).getPath())
                    .map(new Function<String, File>() {
                        @Override
                        public File apply(String filePath) throws Exception {
                            //压缩图片
                            return Luban.with(MultiEvaluateActivity.this).ignoreBy(100).get(filePath);
                        }
                    })
                    .map(new Function<File, ResponseInfo>() {
                        @Override
                        public ResponseInfo apply(File file) throws Exception {
                            //上传图片
                            return uploadManager.syncPut(file, file.getName(), AppConfig.BUCKET_TOKEN, null);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(Subscription subscription) throws Exception {
                            // Each stream shows the dialog when it is subscribed, so show is
                            // called once per picture.
                            progressDialog.show();
                        }
                    })
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            // Dismisses after the last stream ends unless all of them succeeded;
                            // in that case upLoadEvaluation has taken over the dialog and
                            // dismisses it when the post ends. E.g. 3 pictures with 2 successes:
                            // finished reaches 3 with count at 2, so the dialog closes here.
                            if (++finished == mAlbumFiles.size() && count != mAlbumFiles.size()) {
                                progressDialog.dismiss();
                            }
                        }
                    })
                    .subscribe(new Consumer<ResponseInfo>() {
                        @Override
                        public void accept(ResponseInfo responseInfo) throws Exception {
                            if (responseInfo.isOK()) {
                                // Appends the base URL plus the key returned in the upload
                                // response.
                                imgUrls += ("," + AppConfig.BUCKET_TEST_URL + responseInfo.response.getString("key"));
                                count+=1;
                                // The comment is sent only when every picture succeeded; e.g. keys
                                // a and b give ",URLa,URLb", and replaceFirst drops the leading
                                // comma to leave "URLa,URLb".
                                if (count==mAlbumFiles.size()){
                                    mCommentParam.setMent_imgs(imgUrls.replaceFirst(",", ""));
                                    upLoadEvaluation();
                                }
                            } else {
                                // A failure here leaves count short of the picture total, so
                                // upLoadEvaluation is not called in this round.
                                showMsg("图片上传失败！");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            showMsg("图片上传失败！");
                        }
                    });
        }
    }

    /**
     * Loads the order's comment detail and shows the progress dialog while the request runs; the
     * stream is disposed when the activity is destroyed.
     */
    public void getEvaluationDatail(){
        HttpHelper.instance().mApi.getCommentDetailPc(ordm_id)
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
                .subscribe(new Consumer<BaseResponse<CommentsWrapBeen2>>() {
                    @Override
                    public void accept(BaseResponse<CommentsWrapBeen2> response) throws Exception {
                        if (response.isSuccess()){
                            commentWap=response.getData();
                            // Keeps the product list from the response and gives it to the
                            // adapter, which redraws the rows.
                            mSubBeenList = response.getData().getOrderSkuList();
                            mMultiEvaluateAdapter.setNewData(mSubBeenList);
                            // "0" shows the rating input layout; any other value shows the second
                            // layout and fills its bars from the grades already stored.
                            if ("0".equals(response.getData().getIs_mer_grade())){
                                mOrderEvaluationLayout.setVisibility(View.VISIBLE);
                                mOrderEvaluationLayout2.setVisibility(View.GONE);
                            }else {
                                mOrderEvaluationLayout.setVisibility(View.GONE);
                                mOrderEvaluationLayout2.setVisibility(View.VISIBLE);
                                CommentGrade commentGrade = response.getData().getCommentGrade();
                                if (!TextUtils.isEmpty(commentGrade.getGrade_mer_num())){
                                    // Stored grades are halved for the bar, e.g. "8" becomes 4.0;
                                    // an empty grade leaves the bar as it is.
                                    mStoreStar2.setRating(Float.parseFloat(commentGrade.getGrade_mer_num())/2);
                                }
                                if (!TextUtils.isEmpty(commentGrade.getGrade_courier_num())) {
                                    mDistributionStar2.setRating(Float.parseFloat(commentGrade.getGrade_courier_num()) / 2);
                                }
                            }
                        }else{
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Network and parsing failures both show only the generic connection
                        // message.
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    /**
     * Wraps the single param in a list and sends it as JSON, showing the progress dialog while the
     * request runs.
     */
    public void upLoadEvaluation(){
        List<CommentParam> commentParamList = new ArrayList<>();
        commentParamList.add(mCommentParam);
        HttpHelper.instance().mApi.addComment(mGson.toJson(commentParamList))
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
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        if (objectBaseResponse.isSuccess()){
                            showMsg("提交成功！");
                            //通知刷新评价
                            EventBus.getDefault().post("","refresh_comment");
                            // The screen closes only on success; on a failed response the user
                            // stays here and sees the server's message.
                            finish();
                        }else{
                            showMsg(objectBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }
}
