/*
 * Lets a buyer rate one order item and post a review, with optional photos. On start it reads the
 * order-item id from the intent, sets up a four-column photo grid with an add cell, and fetches
 * the comment detail. That detail fills the shared CommentParam with ids and decides whether store
 * and delivery ratings must be entered or are only shown. Confirming checks the ratings and writes
 * them into that param; with photos it first fetches an upload token, then compresses and uploads
 * each photo in parallel, and posts the review only after every upload succeeds. Without photos it
 * posts at once, then broadcasts a refresh event and closes.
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
import com.dorritra.hujumall.data.been.CommentGrade;
import com.dorritra.hujumall.data.been.CommentWrapBeen;
import com.dorritra.hujumall.data.been.OrderSubBeen;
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

public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.product_img)
    ImageView mProductImg;
    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.ev_tips)
    TextView mEvTips;
    @BindView(R.id.satisfaction_star)
    SimpleRatingBar mSatisfactionStar;
    @BindView(R.id.et_evaluate)
    EditText mEtEvaluate;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.store_star)
    SimpleRatingBar mStoreStar;
    @BindView(R.id.distribution_star)
    SimpleRatingBar mDistributionStar;
    @BindView(R.id.confirm)
    TextView mConfirm;
    @BindView(R.id.store_star2)
    SimpleRatingBar mStoreStar2;
    @BindView(R.id.distribution_star2)
    SimpleRatingBar mDistributionStar2;
    @BindView(R.id.order_evaluation_layout)
    LinearLayout mOrderEvaluationLayout;
    @BindView(R.id.order_evaluation_layout2)
    LinearLayout mOrderEvaluationLayout2;

    private ChoosePicAdapter gridAdapter;
    /**
     * Photos picked in the album screen; null until the first pick. Its size is both the number of
     * uploads started and the success count the upload callbacks wait for.
     */
    private ArrayList<AlbumFile> mAlbumFiles;
    /**
     * Add-photo cell shown after the grid; replaceImages detaches and re-attaches this same view
     * instance.
     */
    private View footer;
    /**
     * Comment detail from getEvaluationDatail; stays null until that request succeeds, and
     * confirmData refuses to submit while it is null.
     */
    private CommentWrapBeen commentWap;
    private String ords_id;

    private UploadManager uploadManager = new UploadManager(AppConfig.QINIU_CONFIGURATION);
    /**
     * Comma-joined URLs of uploaded photos, built in the upload callbacks and reset at the start
     * of each upload round.
     */
    private String imgUrls = "";
    private Gson mGson = new Gson();

    /**
     * Number of photos uploaded successfully in the current round; reaching the photo count
     * triggers the review post.
     */
    private int count;
    /**
     * Number of upload streams that have ended, by success or failure, in the current round; used
     * only to decide when to dismiss the progress dialog.
     */
    private int finished;
    /**
     * Request body built up across calls: ids come from the detail response, ratings and text from
     * confirmData, and image URLs from the uploads.
     */
    private CommentParam mCommentParam;
    /**
     * At most three photos compress and upload at once; the pool is shut down in onDestroy.
     */
    private ExecutorService fixedThread = Executors.newFixedThreadPool(3); //启动七牛多线程上传
    private List<String> picList;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown stops the pool from taking new work but lets uploads already queued or running
        // finish.
        fixedThread.shutdown();
    }

    @Override
    protected void initOperation() {
        mCenterTextview.setText("评价晒图");
        // The key must match the one startEvaluateActivity writes.
        ords_id = getIntent().getStringExtra("ords_id");
        // Nested scrolling is off, so the grid moves with its parent instead of scrolling
        // separately.
        mRecyclerview.setNestedScrollingEnabled(false);
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        gridAdapter = new ChoosePicAdapter(mAlbumFiles);
        mRecyclerview.setAdapter(gridAdapter);
        gridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.pic://跳转图片查看
                        jumpView(position);
                        break;
                    case R.id.pic_del://删除图片
                        // After a removal the grid may be under the limit again, so the add cell
                        // can come back.
                        gridAdapter.remove(position);
                        replaceImages();
                        break;
                }
            }
        });

        // 因为Adapter继承了BaseQuickAdapter，所以可以直接加上一个Footer。
        footer = getLayoutInflater().inflate(R.layout.choose_pic_add_item, null);
        gridAdapter.setFooterView(footer);
        // Lays the footer out as one grid cell after the last photo rather than as a full-width
        // row.
        gridAdapter.setFooterViewAsFlow(true);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPickImageGallery();
            }
        });
        mCommentParam = new CommentParam();
        // Fetches the ids and rating mode; until it returns, confirm fails with the connection
        // message.
        getEvaluationDatail();
    }

    /**
     * Opens a multi-select album picker with a camera option, allowing up to 8 photos and
     * prechecking the current selection; the result replaces both the field and the grid data.
     */
    private void openPickImageGallery() {
        Album.image(this) // Image selection.
                .multipleChoice()
                .filterMimeType(new Filter<String>() {
                    @Override
                    public boolean filter(String attributes) {
                        return !TextUtils.isEmpty(attributes) && attributes.endsWith("gif");
                    }
                })
                .camera(true)
                .columnCount(3)
                .selectCount(8)
                .checkedList(mAlbumFiles)
                .widget(
                        Widget.newLightBuilder(this)
                                .title("图片选择")       // Title.
                                .statusBarColor(Color.WHITE)      // StatusBar color.
                                .toolBarColor(Color.WHITE)        // Toolbar color.
                                .mediaItemCheckSelector(Color.parseColor("#FF4800"), Color.parseColor("#FF4800")) // Checkbox selector.
                                .bucketItemCheckSelector(Color.parseColor("#FF4800"), Color.parseColor("#FF4800")) // Chose folder. Checkbox selector.
                                .buttonStyle(
                                        Widget.ButtonStyle.newLightBuilder(this)           // Button style's selector, text color and background selector.
                                                .setButtonSelector(Color.WHITE, Color.WHITE)
                                                .build()
                                )
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // The result replaces the previous selection entirely.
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

    /**
     * Collects the paths of all shown photos in grid order and opens the previewer at the tapped
     * index, so position must index that same list.
     */
    public void jumpView(int position) {
        picList = new ArrayList<>();
        for (int i = 0; i < gridAdapter.getData().size(); i++) {
            picList.add(gridAdapter.getData().get(i).getPath());
        }
        PhotoPreviewActivity.startPhotoPreviewActivity(this, position, picList);
    }

    /**
     * 刷新是否显示加号
     *
     */
    private void replaceImages() {
        // Eight matches the picker's selectCount, so the add cell disappears at the limit;
        // removing one of 8 photos gives 7 and brings it back.
        if (gridAdapter.getData().size() >= 8) {
            gridAdapter.removeAllFooterView();
        } else {
            // Checked first so the footer is not added a second time when the grid is already
            // below the limit.
            if (gridAdapter.getFooterLayoutCount() == 0) {
                gridAdapter.setFooterView(footer);
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_evaluate;
    }

    public static void startEvaluateActivity(Context context, String ords_id) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra("ords_id", ords_id);
        context.startActivity(intent);
    }

    /**
     * Handles clicks on the back image and the confirm view, both wired by ButterKnife.
     */
    @OnClick({R.id.left_imageview, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.confirm:
                confirmData();
                break;
        }
    }

    /**
     * 获取七牛云配置
     */
    public void getConfig() {
        // The token and domain go into static AppConfig fields before uploadImg2QiNiu runs,
        // because the uploads read both from there.
        HttpHelper.instance().mApi.getQiliuToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY)).subscribe(new Consumer<BaseResponse<QiLiuData>>() {
            @Override
            public void accept(BaseResponse<QiLiuData> qiLiuDataBaseResponse) throws Exception {
                if (qiLiuDataBaseResponse.isSuccess()) {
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

    //确认提交订单评价
    public void confirmData() {
        // The cast truncates, so half a star gives 0 and is rejected, and 3.5 gives 3.
        int safNum = (int) mSatisfactionStar.getRating();
        if (safNum == 0) {
            showMsg("请对商品满意度进行评分!");
            return;
        } else {
            mCommentParam.setMent_rate_num(safNum + "");
            // Null until getEvaluationDatail succeeds; the store and delivery check below depends
            // on it.
            if (commentWap == null) {
                showMsg(getString(R.string.connection_failure));
                return;
            }
            // For any other value the second layout shows stored grades, and these two fields stay
            // unset in the request.
            if ("0".equals(commentWap.getIs_mer_grade())) {//需要对店铺和配送进行评分
                // The rating is doubled before the cast, so 3.5 stars becomes 7; sent values
                // range from 0 to twice the bar's maximum.
                int storeNum = (int) (mStoreStar.getRating() * 2);
                // Because of the doubling, half a star passes as 1; only an untouched bar gives 0.
                if (storeNum == 0) {
                    showMsg("请对店铺服务进行评分!");
                    return;
                } else {
                    mCommentParam.setGrade_mer_num(storeNum + "");
                }
                int disNum = (int) (mDistributionStar.getRating() * 2);
                if (disNum == 0) {
                    showMsg("请对配送服务进行评分!");
                    return;
                } else {
                    mCommentParam.setGrade_courier_num(disNum + "");
                }
            }
            mCommentParam.setMent_add_to("0");
            mCommentParam.setMent_content(mEtEvaluate.getText().toString().trim());
            // With photos, the review post waits for the token and all uploads; otherwise it goes
            // out at once.
            if (mAlbumFiles != null && mAlbumFiles.size() > 0) {//上传图片
                getConfig();
            } else {
                upLoadEvaluation();
            }
        }
    }

    /**
     * Starts one stream per selected photo. Each compresses its file and uploads it synchronously
     * on the three-thread pool, then reports on the main thread, where count and finished are
     * updated, so no locking is needed.
     */
    private void uploadImg2QiNiu() {
        imgUrls = "";
        count = 0;
        finished = 0;
        for (int i = 0; i < mAlbumFiles.size(); i++) {
            Flowable.just(mAlbumFiles.get(i).getPath())
                    .map(new Function<String, File>() {
                        @Override
                        public File apply(String filePath) throws Exception {
                            // Luban compresses the image; ignoreBy(100) skips compression for
                            // files under 100 KB.
                            return Luban.with(EvaluateActivity.this)
                                    .ignoreBy(100)
                                    .get(filePath);
                        }
                    })
                    .map(new Function<File, ResponseInfo>() {
                        @Override
                        public ResponseInfo apply(File file) throws Exception {
                            // The file name is used as the storage key, and the call blocks until
                            // the upload ends, which is why it runs off the main thread.
                            return uploadManager.syncPut(file, file.getName(), AppConfig.BUCKET_TOKEN, null);
                        }
                    }).subscribeOn(Schedulers.from(fixedThread)).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Subscription>() {
                @Override
                public void accept(Subscription subscription) throws Exception {
                    progressDialog.show();
                }
            }).doFinally(new io.reactivex.functions.Action() {
                @Override
                public void run() throws Exception {
                    // Dismisses only when every stream has ended and at least one failed; on full
                    // success the review post takes over the dialog. With 3 photos and 2
                    // successes, finished reaches 3 while count is 2, so it dismisses.
                    if (++finished == mAlbumFiles.size() && count != mAlbumFiles.size()) {
                        progressDialog.dismiss();
                    }
                }
            }).subscribe(new Consumer<ResponseInfo>() {
                @Override
                public void accept(ResponseInfo responseInfo) throws Exception {
                    if (responseInfo.isOK()) {
                        // URLs are appended in completion order with a leading comma, which can
                        // differ from selection order; for domain D, keys a and b give ",Da,Db".
                        imgUrls = imgUrls + "," + AppConfig.BUCKET_TEST_URL + responseInfo.response.getString("key");
                        count++;
                        if (count == mAlbumFiles.size()) {
                            // Strips only the leading comma, giving "Da,Db", and posts once the
                            // last success arrives.
                            mCommentParam.setMent_imgs(imgUrls.replaceFirst(",", ""));
                            upLoadEvaluation();
                        }
                    } else {
                        // A failed photo leaves count short, so this round never posts the review;
                        // the user has to confirm again.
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

    //获取评价信息
    public void getEvaluationDatail() {
        // Loads the item detail while the progress dialog shows; the request is disposed when the
        // activity is destroyed.
        HttpHelper.instance().mApi.getCommentDetail(ords_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                progressDialog.show();
            }
        }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        }).compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY)).subscribe(new Consumer<BaseResponse<CommentWrapBeen>>() {
            @Override
            public void accept(BaseResponse<CommentWrapBeen> response) throws Exception {
                if (response.isSuccess()) {
                    commentWap = response.getData();
                    OrderSubBeen orderbeen = response.getData().getOrderSku();
                    // These three ids identify the item in the later submission.
                    mCommentParam.setMent_sku_id(orderbeen.getOrds_sku_id());
                    mCommentParam.setMent_ordm_id(orderbeen.getOrds_ordm_id());
                    mCommentParam.setMent_ords_id(orderbeen.getOrds_id());
                    // "0" means the user rates store and delivery here; any other value shows
                    // stored grades on read-only bars.
                    if ("0".equals(response.getData().getIs_mer_grade())) {//需要对店铺和配送进行评分
                        mOrderEvaluationLayout.setVisibility(View.VISIBLE);
                        mOrderEvaluationLayout2.setVisibility(View.GONE);
                    } else {
                        mOrderEvaluationLayout.setVisibility(View.GONE);
                        mOrderEvaluationLayout2.setVisibility(View.VISIBLE);
                        CommentGrade commentGrade = response.getData().getCommentGrade();
                        if (!TextUtils.isEmpty(commentGrade.getGrade_mer_num())) {
                            // Stored grades are on a doubled scale, and halving mirrors
                            // confirmData: "7" shows 3.5 stars.
                            mStoreStar2.setRating(Float.parseFloat(commentGrade.getGrade_mer_num()) / 2);
                        }
                        if (!TextUtils.isEmpty(commentGrade.getGrade_courier_num())) {
                            mDistributionStar2.setRating(Float.parseFloat(commentGrade.getGrade_courier_num()) / 2);
                        }
                    }
                    // Only the first of the comma-separated image URLs is shown, with a default
                    // image if loading fails.
                    if (!TextUtils.isEmpty(commentWap.getOrderSku().getOrds_sku_imgs())) {
                        String[] url = commentWap.getOrderSku().getOrds_sku_imgs().split(",");
                        Glide.with(EvaluateActivity.this).load(url[0]).error(R.mipmap.fangad_default).into(mProductImg);
                    }
                    mProductName.setText(commentWap.getOrderSku().getOrds_com_name());
                } else {
                    showMsg(response.getMsg());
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

    //提交评价
    public void upLoadEvaluation() {
        // The single param is wrapped in a list so the request body is a JSON array.
        List<CommentParam> commentParamList = new ArrayList<>();
        commentParamList.add(mCommentParam);
        HttpHelper.instance().mApi.addComment(mGson.toJson(commentParamList)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                progressDialog.show();
            }
        }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        }).compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY)).subscribe(new Consumer<BaseResponse<Object>>() {
            @Override
            public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                if (objectBaseResponse.isSuccess()) {
                    showMsg("提交成功！");
                    //通知刷新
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
