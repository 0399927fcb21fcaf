/*
 * Lets a user pick up to eight photos and attach them to the existing comment for the order whose
 * id arrives in the "ords_id" extra. On start, initOperation sets up a four-column photo grid with
 * an add footer and loads the comment detail, which fills the rating bars and text views and
 * stores the comment id in mCommentParam. Pressing confirm needs both a selection and a loaded
 * detail; it then fetches an upload token and domain, compresses and uploads every photo, joins
 * the returned keys into one comma-separated URL string and sends mCommentParam as JSON. A
 * successful submit posts an EventBus event and closes the screen.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.dorritra.hujumall.config.AppConfig;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CommentBeen;
import com.dorritra.hujumall.data.been.CommentGrade;
import com.dorritra.hujumall.data.been.CommentWrapBeen;
import com.dorritra.hujumall.data.been.QiLiuData;
import com.dorritra.hujumall.data.param.CommentParam;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.ChoosePicAdapter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;
import com.yanzhenjie.album.api.ImageMultipleWrapper;
import com.yanzhenjie.album.api.widget.Widget;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.reactivestreams.Subscription;
import org.simple.eventbus.EventBus;

import top.zibin.luban.Luban;

public class EvaluationShowPicActivity extends BaseActivity {
    /**
     * Number of photos whose upload came back OK in the current upload round; reset by
     * uploadImg2QiNiu and compared against the selection size.
     */
    private int count;
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.pic_tips)
    TextView mPicTips;
    @BindView(R.id.other_function)
    TextView mOtherFunction;
    @BindView(R.id.confirm)
    TextView mConfirm;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.show_pic_layout)
    LinearLayout mShowPicLayout;
    @BindView(R.id.satisfaction_star)
    SimpleRatingBar mSatisfactionStar;
    @BindView(R.id.evaluate_time)
    TextView mEvaluateTime;
    @BindView(R.id.add_evaluation)
    EditText mAddEvaluation;
    @BindView(R.id.add_evaluation_layout)
    LinearLayout mAddEvaluationLayout;
    @BindView(R.id.product_img)
    ImageView mProductImg;
    @BindView(R.id.product_name)
    TextView mProductName;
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
    @BindView(R.id.store_star)
    SimpleRatingBar mStoreStar;
    @BindView(R.id.distribution_star)
    SimpleRatingBar mDistributionStar;
    /**
     * Request body for the submit call: getEvaluationDatail fills the comment id and
     * uploadImg2QiNiu fills the joined image URLs before upLoadEvaluation serialises it with
     * mGson.
     */
    private CommentParam mCommentParam;
    /**
     * Uploader used by syncPut on the pool threads, configured from AppConfig.QINIU_CONFIGURATION.
     */
    private UploadManager uploadManager = new UploadManager(AppConfig.QINIU_CONFIGURATION);
    private ChoosePicAdapter gridAdapter;
    /**
     * Current photo selection, null until the picker first returns; it is also passed back to the
     * picker as the checked list and drives the confirm check and the upload loop.
     */
    private ArrayList<AlbumFile> mAlbumFiles;
    /**
     * Add-photo cell shown after the grid items; replaceImages detaches and re-attaches this
     * single inflated view rather than inflating a new one.
     */
    private View footer;
    private String ords_id;
    private List<String> picList;
    /**
     * Built as ",url1,url2…" during an upload round; the leading comma is stripped before it is
     * stored in mCommentParam.
     */
    private String imgUrls = "";
    private Gson mGson = new Gson();
    /**
     * Comment detail from the server; null means it has not loaded yet, which makes confirm reload
     * it instead of uploading.
     */
    private CommentWrapBeen commentWap;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("添加晒图");
        mOtherFunction.setVisibility(View.GONE);
        mAddEvaluationLayout.setVisibility(View.GONE);
        ords_id=getIntent().getStringExtra("ords_id");
        mConfirm.setText("提交晒图");
        mRecyclerview.setNestedScrollingEnabled(false);
        // Four columns with nested scrolling off so the grid scrolls with the surrounding layout.
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        gridAdapter = new ChoosePicAdapter(mAlbumFiles);
        mRecyclerview.setAdapter(gridAdapter);
        gridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Tapping a photo opens the full-size preview at that index; tapping its
                    // delete badge removes it and lets replaceImages restore the add footer when
                    // the count drops below eight.
                    case R.id.pic:
                        jumpView(position);
                        break;
                    case R.id.pic_del:
                        gridAdapter.remove(position);
                        replaceImages();
                        break;
                }
            }
        });
        footer = getLayoutInflater().inflate(R.layout.choose_pic_add_item, null);
        gridAdapter.setFooterView(footer);
        // Footer as flow makes the add cell sit in the grid like another item instead of spanning
        // a full row.
        gridAdapter.setFooterViewAsFlow(true);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPickImageGallery();
            }
        });

        mCommentParam = new CommentParam();
        // The detail is requested on open so the comment id is ready before the user presses
        // confirm.
        getEvaluationDatail();

    }

    //选择图片
    private void openPickImageGallery() {
        // The picker allows multiple choice with camera, three columns and at most eight photos,
        // and pre-checks the current selection so reopening keeps earlier picks.
        Album.image(this)
                .multipleChoice()
                .filterMimeType(new Filter<String>() {
                    @Override
                    public boolean filter(String attributes) {
                        // Returns true only for a non-empty MIME type ending in "gif"; an empty or
                        // null type returns false.
                        return !TextUtils.isEmpty(attributes) && attributes.endsWith("gif");
                    }
                })
                .camera(true)
                .columnCount(3)
                .selectCount(8)
                .checkedList(mAlbumFiles)
                .widget(
                        Widget.newLightBuilder(this)
                                .title("图片选择")
                                .statusBarColor(Color.WHITE)
                                .toolBarColor(Color.WHITE)
                                .mediaItemCheckSelector(Color.parseColor("#FF4800"), Color.parseColor("#FF4800"))
                                .bucketItemCheckSelector(Color.parseColor("#FF4800"), Color.parseColor("#FF4800"))
                                .buttonStyle(
                                        Widget.ButtonStyle.newLightBuilder(this)
                                                .setButtonSelector(Color.WHITE, Color.WHITE)
                                                .build()
                                )
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // The picker result replaces the whole selection, so photos unchecked in
                        // the picker disappear from the grid too.
                        mAlbumFiles = result;
                        gridAdapter.setNewData(mAlbumFiles);
                        replaceImages();
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {

                    }
                })
                .start();
    }

    //跳转查看大图
    public void jumpView(int position) {
        // Collects every grid item's path in grid order so the preview can page through all photos
        // starting from the tapped position.
        picList = new ArrayList<>();
        for (int i = 0; i < gridAdapter.getData().size(); i++) {
            picList.add(gridAdapter.getData().get(i).getPath());
        }
        PhotoPreviewActivity.startPhotoPreviewActivity(this, position, picList);
    }

    //选择完成以后替换相机图片
    private void replaceImages() {
        // Eight matches the picker's selectCount, so once eight photos are shown the add cell is
        // removed; below eight it is attached again only if not already present, which avoids
        // adding a second footer.
        if (gridAdapter.getData().size() >= 8) {
            gridAdapter.removeAllFooterView();
        } else if (gridAdapter.getFooterLayoutCount() == 0) {
            gridAdapter.setFooterView(footer);
        }
    }
    @Override
    public int bindLayout() {
        return R.layout.activity_wait_show_pic;
    }

    /**
     * Entry point for other screens; the id put here is the one initOperation reads back.
     */
    public static void startEvaluationShowPicActivity(Context context,String ords_id){
        Intent intent=new Intent(context,EvaluationShowPicActivity.class);
        intent.putExtra("ords_id",ords_id);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_imageview, R.id.confirm, 2131297147})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.confirm:
                // Three cases: no photos shows a prompt; photos but no detail yet reloads the
                // detail, so the user has to press confirm again; otherwise the upload chain
                // starts with the token request.
                if (mAlbumFiles == null || mAlbumFiles.size() == 0) {
                    showMsg("请选择需要晒图的照片！");
                } else if (commentWap == null) {
                    getEvaluationDatail();
                } else {
                    getConfig();
                }
                break;
        }
    }

    //获取评价详情
    public void getEvaluationDatail() {
        HttpHelper.instance().mApi.getCommentDetail(ords_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The progress dialog is shown on subscribe and dismissed in doFinally, so
                        // it closes on success, server error and network error alike; the
                        // lifecycle binding drops the request when the activity is destroyed.
                        progressDialog.show();
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                })
                .compose(RxLifecycle.bind(EvaluationShowPicActivity.this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<CommentWrapBeen>>() {
                    @Override
                    public void accept(BaseResponse<CommentWrapBeen> baseResponse) throws Exception {
                        if (baseResponse.isSuccess()) {
                            commentWap=baseResponse.getData();
                            // The comment id is taken before anything else so the later submit
                            // targets this comment.
                            mCommentParam.setMent_id(commentWap.getComment().getMent_id());
                            if (!TextUtils.isEmpty(commentWap.getOrderSku().getOrds_sku_imgs())){
                                // The SKU image field may hold several comma-separated URLs; only
                                // the first one is shown, with a default image on load failure.
                                String[] url=commentWap.getOrderSku().getOrds_sku_imgs().split(",");
                                Glide.with(EvaluationShowPicActivity.this).load(url[0]).error(R.mipmap.fangad_default).into(mProductImg);
                            }
                            //评论
                            CommentBeen comment=baseResponse.getData().getComment();
                            if (!TextUtils.isEmpty(comment.getMent_rate_num())){
                                // The satisfaction value is parsed as a float and used as the
                                // rating directly, unlike the two grades below.
                                mSatisfactionStar.setRating(Float.parseFloat(comment.getMent_rate_num()));
                            }
                            mEvaluateTime.setText(comment.getMent_created_at());
                            if (TextUtils.isEmpty(comment.getMent_content())){
                                mEvaluation.setText("此用户没有填写评价。");
                            }else {
                                mEvaluation.setText(comment.getMent_content());
                            }
                            // A value of "0" hides the follow-up block; any other value, including
                            // null, shows it and reads the reply time and text.
                            if ("0".equals(comment.getMent_add_to())){
                                mReviewLayout.setVisibility(View.GONE);
                            }else {
                                mReviewLayout.setVisibility(View.VISIBLE);
                                mReviewTime.setText(comment.getCommentRevertAddTo().getRevt_created_at());
                                mReviewContent.setText(comment.getCommentRevertAddTo().getRevt_content());
                            }
                            //分数
                            CommentGrade commentGrade=baseResponse.getData().getCommentGrade();
                            if (!TextUtils.isEmpty(commentGrade.getGrade_mer_num())){
                                // Grades are halved before display, so a grade of "8" shows as 4
                                // stars on both the store and the delivery bar.
                                mStoreStar.setRating(Float.parseFloat(commentGrade.getGrade_mer_num())/2);
                            }
                            if (!TextUtils.isEmpty(commentGrade.getGrade_courier_num())){
                                mDistributionStar.setRating(Float.parseFloat(commentGrade.getGrade_courier_num())/2);

                            }
                        } else {
                            showMsg(baseResponse.getMsg());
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


    //从服务器获取上传凭证
    public void getConfig() {
        // Only this chain feeds uploadImg2QiNiu, so each submit fetches a fresh token; it shows no
        // progress dialog of its own, the first upload shows it.
        HttpHelper.instance().mApi.getQiliuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<QiLiuData>>() {
                    @Override
                    public void accept(BaseResponse<QiLiuData> qiLiuDataBaseResponse) throws Exception {
                        if (qiLiuDataBaseResponse.isSuccess()) {
                            // These static fields carry the domain and token into uploadImg2QiNiu.
                            // A non-success response starts no upload and shows the server message.
                            AppConfig.BUCKET_TEST_URL = qiLiuDataBaseResponse.getData().getDomain();
                            AppConfig.BUCKET_TOKEN = qiLiuDataBaseResponse.getData().getToken();
                            uploadImg2QiNiu();
                        } else {
                            showMsg(qiLiuDataBaseResponse.getMsg());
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
     * Three worker threads, so at most three photos are compressed and uploaded at the same time;
     * shut down in onDestroy.
     */
    private ExecutorService fixedThread = Executors.newFixedThreadPool(3);

    /**
     * Count of upload streams that have ended, successfully or not, in the current round.
     */
    private int finished;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fixedThread.shutdown();
    }

    private void uploadImg2QiNiu() {
        // Counters and the URL string are reset because a failed round can be retried by pressing
        // confirm again.
        count = 0;
        finished = 0;
        imgUrls = "";
        for (int i = 0; i < mAlbumFiles.size(); i++) {
            // Each photo gets its own stream: compress, then a blocking upload on a pool thread,
            // then results on the main thread, which is why count, finished and imgUrls need no
            // locking.
            Flowable.just(mAlbumFiles.get(i).getPath())
                    .map(new Function<String, File>() {
                        @Override
                        public File apply(String filePath) throws Exception {
                            // Luban compresses the file, with 100 as its ignoreBy threshold, and
                            // the returned file is what gets uploaded.
                            return Luban.with(EvaluationShowPicActivity.this)
                                    .ignoreBy(100)
                                    .get(filePath);
                        }
                    })
                    .map(new Function<File, ResponseInfo>() {
                        @Override
                        public ResponseInfo apply(File file) throws Exception {
                            // The compressed file's name is used as the storage key and the token
                            // comes from the static field set in getConfig.
                            return uploadManager.syncPut(
                                    file,
                                    file.getName(), AppConfig.BUCKET_TOKEN, null);
                        }
                    })
                    .subscribeOn(Schedulers.from(fixedThread))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(Subscription subscription) throws Exception {
                            progressDialog.show();
                        }
                    })
                    .doFinally(new io.reactivex.functions.Action() {
                        @Override
                        public void run() throws Exception {
                            // doFinally runs after the result consumer, so count already includes
                            // this photo. The dialog is dismissed only when all streams ended and
                            // at least one failed; with three photos and two successes finished
                            // reaches 3 while count is 2, so it closes. If all succeed it stays
                            // open and upLoadEvaluation's own doFinally closes it.
                            if (++finished == mAlbumFiles.size() && count != mAlbumFiles.size()) {
                                progressDialog.dismiss();
                            }
                        }
                    })
                    .subscribe(new Consumer<ResponseInfo>() {
                        @Override
                        public void accept(ResponseInfo responseInfo) throws Exception {
                            if (responseInfo.isOK()) {
                                //将返回的文件名拼接成完整的图片路径，用逗号分隔
                                imgUrls = imgUrls + "," + AppConfig.BUCKET_TEST_URL + responseInfo.response.getString("key");
                                count++;
                                // The submit fires exactly once, when the last successful upload
                                // arrives; any failed photo keeps count below the size and no
                                // submit happens.
                                if (count == mAlbumFiles.size()) {
                                    // Drops the leading comma: with domain D and keys a.jpg and
                                    // b.jpg, ",Da.jpg,Db.jpg" becomes "Da.jpg,Db.jpg".
                                    mCommentParam.setMent_imgs(imgUrls.replaceFirst(",",""));
                                    upLoadEvaluation();
                                }
                            } else {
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

    //上传评价到服务端
    public void upLoadEvaluation() {
        // Sends the comment id and joined image URLs as one JSON string built from mCommentParam.
        HttpHelper.instance().mApi.addCommentImgs(mGson.toJson(mCommentParam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                })
                .compose(RxLifecycle.bind(EvaluationShowPicActivity.this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        if (objectBaseResponse.isSuccess()) {
                            showMsg("提交成功！");
                            // Posts an empty-string payload under the "refresh_comment" tag so
                            // subscribers with that tag can reload, then closes this screen.
                            EventBus.getDefault().post("", "refresh_comment");
                            finish();
                        } else {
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
