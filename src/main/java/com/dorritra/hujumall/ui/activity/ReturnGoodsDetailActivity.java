/*
 * Shows one after-sale service order and lets the user act on it. initOperation reads the order id
 * from the launching intent, sets up the lists and calls getAfterDetail. That call's response goes
 * to setUI, which caches each section, runs handleState to pick the sections and buttons shown,
 * then fills in every text field. Cancel, close and shipment confirmation each post to the server
 * and, on success, call getAfterDetail again so the same page redraws from the new server state.
 * Shipping runs in a fixed order: confirmSend validates, getConfig fetches an upload token,
 * uploadImg2QiNiu stores every picked image, and upLoadData posts the shipment only after all
 * images succeed.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.config.AppConfig;
import com.dorritra.hujumall.data.been.AfterSaleDetail;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ExpressBeen;
import com.dorritra.hujumall.data.been.QiLiuData;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.ChoosePicAdapter;
import com.dorritra.hujumall.ui.adapter.DealNodeAdapter;
import com.dorritra.hujumall.ui.adapter.DealProgressAdapter;
import com.dorritra.hujumall.ui.adapter.DialogLogisticsAdapter;
import com.dorritra.hujumall.ui.adapter.VoucherAdapter;
import com.dorritra.hujumall.utils.CommonUtil;
import com.dorritra.hujumall.utils.DialogManager;
import com.dorritra.hujumall.utils.MoneyUtil;
import com.dorritra.hujumall.utils.TimeUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.reactivestreams.Subscription;

import top.zibin.luban.Luban;

/**
 * 售后详情
 */
public class ReturnGoodsDetailActivity extends BaseActivity {
    /**
     * ButterKnife fills these fields from the layout ids when binding runs, and every method from
     * initOperation on reads them, so they must not be used before the layout is bound.
     */
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.after_sale_type)
    TextView mAfterSaleType;
    @BindView(R.id.lab_state)
    ImageView mLabState;
    @BindView(R.id.return_state)
    TextView mReturnState;
    @BindView(R.id.receive_state)
    TextView mReceiveState;
    @BindView(R.id.return_tips)
    TextView mReturnTips;
    @BindView(R.id.rlv_deal_node)
    RecyclerView mRlvDealNode;
    @BindView(R.id.send_merchant_layout)
    LinearLayout mSendMerchantLayout;
    @BindView(R.id.send_merchant_layout2)
    LinearLayout mSendMerchantLayout2;
    @BindView(R.id.receive_goods_layout)
    LinearLayout mReceiveGoodsLayout;
    @BindView(R.id.return_money_layout)
    LinearLayout mReturnMoneyLayout;
    @BindView(R.id.return_money_layout2)
    LinearLayout mReturnMoneyLayout2;
    @BindView(R.id.tips_layout)
    LinearLayout mTipsLayout;
    @BindView(R.id.receive_layout)
    LinearLayout mReceiveLayout;
    @BindView(R.id.mer_deal_layout)
    LinearLayout mMerDealLayout;
    @BindView(R.id.rlv_deal_progress)
    RecyclerView mRlvDealProgress;
    @BindView(R.id.btn_cancle)
    TextView mBtnCancle;
    @BindView(R.id.btn_again)
    TextView mBtnAgain;
    @BindView(R.id.btn_explain)
    TextView mBtnExplain;
    @BindView(R.id.rlv_upload)
    RecyclerView mRlvUpload;
    /**
     * Shows the name of the courier picked in the logistics dialog; the text is display only, and
     * the chosen courier itself lives in currentExpress.
     */
    @BindView(R.id.logistics_company)
    TextView mLogisticsCompany;
    /**
     * Tracking number and freight inputs for the return shipment; confirmSend requires both to be
     * non-blank after trimming, and upLoadData sends the trimmed text exactly as typed, with no
     * number parsing.
     */
    @BindView(R.id.logistics_number)
    EditText mLogisticsNumber;
    @BindView(R.id.freight)
    EditText mFreight;
    @BindView(R.id.btn_close)
    TextView mBtnClose;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.review_state)
    TextView mReviewState;
    @BindView(R.id.review_time)
    TextView mReviewTime;
    @BindView(R.id.review_remark)
    TextView mReviewRemark;
    @BindView(R.id.feedback_name)
    TextView mFeedbackName;
    @BindView(R.id.feedback_des_name)
    TextView mFeedbackDesName;
    @BindView(R.id.service_number)
    TextView mServiceNumber;
    @BindView(R.id.service_time)
    TextView mServiceTime;
    @BindView(R.id.store_name)
    TextView mStoreName;
    @BindView(R.id.receiver)
    TextView mReceiver;
    @BindView(R.id.receive_phone)
    TextView mReceivePhone;
    @BindView(R.id.receive_address)
    TextView mReceiveAddress;
    @BindView(R.id.apply_time)
    TextView mApplyTime;
    @BindView(R.id.order_number)
    TextView mOrderNumber;
    @BindView(R.id.product_number)
    TextView mProductNumber;
    @BindView(R.id.return_way)
    TextView mReturnWay;
    @BindView(R.id.product_code)
    TextView mProductCode;
    @BindView(R.id.apply_reason)
    TextView mApplyReason;
    @BindView(R.id.apply_explication)
    TextView mApplyExplication;
    @BindView(R.id.rlv_voucher2)
    RecyclerView mRlvVoucher2;
    @BindView(R.id.contact)
    TextView mContact;
    @BindView(R.id.contact_phone)
    TextView mContactPhone;
    @BindView(R.id.contact_address)
    TextView mContactAddress;
    @BindView(R.id.logistics_company2)
    TextView mLogisticsCompany2;
    @BindView(R.id.logistics_number2)
    TextView mLogisticsNumber2;
    @BindView(R.id.freight2)
    TextView mFreight2;
    @BindView(R.id.rlv_voucher)
    RecyclerView mRlvVoucher;
    @BindView(R.id.product_img)
    ImageView mProductImg;
    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.product_price)
    TextView mProductPrice;
    @BindView(R.id.product_specifications)
    TextView mProductSpecifications;
    @BindView(R.id.product_num)
    TextView mProductNum;
    @BindView(R.id.deal_time)
    TextView mDealTime;
    @BindView(R.id.main_shape)
    TextView mMainShape;
    @BindView(R.id.sup_shape)
    TextView mSupShape;
    @BindView(R.id.gift_shape)
    TextView mGiftShape;
    @BindView(R.id.invoice_shape)
    TextView mInvoiceShape;
    @BindView(R.id.receive_remark)
    TextView mReceiveRemark;
    @BindView(R.id.receive_time)
    TextView mReceiveTime;
    @BindView(R.id.back_money)
    TextView mBackMoney;
    @BindView(R.id.back_freight)
    TextView mBackFreight;
    @BindView(R.id.back_money_state)
    TextView mBackMoneyState;
    @BindView(R.id.back_explanation)
    TextView mBackExplanation;
    @BindView(R.id.integral)
    TextView mIntegral;
    @BindView(R.id.lab_gift)
    TextView mLabGift;
    @BindView(R.id.real_pay_money)
    TextView mRealPayMoney;
    @BindView(R.id.real_back_money)
    TextView mRealBackMoney;
    @BindView(R.id.real_back_freight)
    TextView mRealBackFreight;
    @BindView(R.id.total_back_money)
    TextView mTotalBackMoney;
    @BindView(R.id.back_money_layout)
    LinearLayout mBackMoneyLayout;
    @BindView(R.id.back_freight_layout)
    LinearLayout mBackFreightLayout;
    @BindView(R.id.bottom_btn_layout)
    LinearLayout mBottomBtnLayout;
    @BindView(R.id.contact_address_layout)
    LinearLayout mContactAddressLayout;
    /**
     * Tap target that opens the courier dialog through onViewClicked and showBackWayDialog.
     */
    @BindView(R.id.logistics_company_layout)
    LinearLayout mLogisticsCompanyLayout;

    /**
     * Service order id taken from the "after_id" intent extra. Every server call in this class
     * sends it, so it must be set before getAfterDetail runs at the end of initOperation.
     */
    private String after_id;
    /**
     * Backing lists for the status node row and the progress timeline. setUI points these fields
     * at the server's lists and hands them to the adapters, so the empty lists created here only
     * serve the first layout pass before data arrives.
     */
    private List<AfterSaleDetail.StatusListBean> nodeList = new ArrayList<>();
    private List<AfterSaleDetail.LogListBean> progressList = new ArrayList<>();
    private DealNodeAdapter mDealNodeAdapter;
    private DealProgressAdapter mDealProgressAdapter;
    /**
     * Images picked as shipping proof. Only the picker callback assigns it, so it stays unset
     * until the user picks. confirmSend will not ship while it is null or empty, and
     * uploadImg2QiNiu uses its size as the target for both upload counters.
     */
    private ArrayList<AlbumFile> mAlbumFiles;
    private ChoosePicAdapter gridAdapter;
    /**
     * Local file paths rebuilt by jumpView on every thumbnail tap and passed to the preview
     * screen.
     */
    private List<String> picList;
    /**
     * The add-image tile is kept as a field so replaceImages can attach the same view again after
     * removeAllFooterView has taken it off the grid.
     */
    private View footer;
    private String statusName;//状态名
    private String tips;//提示
    private VoucherAdapter mVoucherAdapter;
    private VoucherAdapter mVoucherAdapter2;
    /**
     * URLs for the shipping proof grid and the application proof grid. setUI rebuilds each one by
     * splitting a comma-separated string from the response.
     */
    List<String> voucherList = new ArrayList<>();
    List<String> voucher2List = new ArrayList<>();
    /**
     * Couriers from the last successful fetch in showBackWayDialog; each fetch replaces the whole
     * list.
     */
    List<ExpressBeen> logisticsList = new ArrayList<>();//物流公司
    private int tmpState;

    /**
     * Sections of the last detail response, cached by setUI. handleState reads mSaleDetailBean and
     * mSaleServiceDetailBean from here, and the re-apply button reads mGoodsDetailBean, so each
     * refresh replaces all of them together.
     */
    private AfterSaleDetail.SaleServiceDetailBean mSaleServiceDetailBean;//售后方案明细
    private AfterSaleDetail.SaleApplyDetailBean mSaleApplyDetailBean;//申请原因明细
    private AfterSaleDetail.ReceviceAddressBean mReceviceAddressBean;//卖家收货地址
    private AfterSaleDetail.SaleGoodsDetailBean mSaleGoodsDetailBean;//收货明细
    private AfterSaleDetail.ExpDetailBean mExpDetailBean;//物流信息
    private AfterSaleDetail.GoodsDetailBean mGoodsDetailBean;//商品明细
    private AfterSaleDetail.SaleDetailBean mSaleDetailBean;

    private List<AfterSaleDetail.LogListBean> mLogListBeans;//跟踪信息
    private List<AfterSaleDetail.StatusListBean> mStatusListBeans;//节点信息
    /**
     * Courier chosen in the logistics dialog. It stays null until a row is tapped, which makes
     * confirmSend stop with a message, and upLoadData reads its id and name when posting the
     * shipment.
     */
    private ExpressBeen currentExpress;//选中的物流
    private DialogLogisticsAdapter logisticsAdapter;
    /**
     * Storage upload client shared by every image upload. Its blocking syncPut runs on the worker
     * pool below, not on the main thread.
     */
    private UploadManager uploadManager = new UploadManager(AppConfig.QINIU_CONFIGURATION);
    /**
     * count is how many images were stored successfully in the current upload round, and finished
     * is how many upload chains have ended, whether they succeeded or failed. Both are reset at
     * the start of uploadImg2QiNiu and compared with mAlbumFiles.size() to decide who posts the
     * shipment and who closes the dialog.
     */
    private int count;//计数器
    private int finished;
    /**
     * Uploaded image URLs, each with a comma in front, for example ",u1,u2". upLoadData removes
     * only the first comma before sending, giving "u1,u2".
     */
    private String expImg = "";
    /**
     * Three worker threads used as the scheduler for the upload chains, so at most three images
     * are compressed and uploaded at the same time, and any others wait in the pool's queue.
     */
    private ExecutorService fixedThread = Executors.newFixedThreadPool(3);

    @Override
    protected void onDestroy() {
        // The pool stops taking new tasks, while tasks already queued are still allowed to run, as
        // ExecutorService.shutdown specifies.
        fixedThread.shutdown();
        super.onDestroy();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_return_goods_detail;
    }


    @Override
    protected void initOperation() {
        // Read first, because getAfterDetail at the end of this method and every later server call
        // send this id.
        after_id = getIntent().getStringExtra("after_id");
        // Each list inside the page has nested scrolling turned off, so it does not take part in
        // nested scrolling with its parent.
        mRlvDealNode.setNestedScrollingEnabled(false);
        // Status nodes are laid out as a single horizontal row.
        mRlvDealNode.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDealNodeAdapter = new DealNodeAdapter(nodeList);
        mRlvDealNode.setAdapter(mDealNodeAdapter);

        mRlvDealProgress.setNestedScrollingEnabled(false);
        mRlvDealProgress.setLayoutManager(new LinearLayoutManager(this));
        mDealProgressAdapter = new DealProgressAdapter(progressList);
        mRlvDealProgress.setAdapter(mDealProgressAdapter);

        mRlvUpload.setNestedScrollingEnabled(false);
        // Picked images show in a four-column grid, with the add tile as the last cell.
        mRlvUpload.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        gridAdapter = new ChoosePicAdapter(mAlbumFiles);
        mRlvUpload.setAdapter(gridAdapter);
        // A tap on a thumbnail opens a preview of all picked images at that position. A tap on the
        // delete icon removes that entry and calls replaceImages, so the add tile comes back once
        // fewer than 8 images remain.
        gridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.pic:
                        jumpView(position);
                        break;
                    case R.id.pic_del:
                        gridAdapter.remove(position);
                        replaceImages();
                        break;
                    default:
                        break;
                }
            }
        });
        // The add tile is the adapter footer; setFooterViewAsFlow(true) lays it out as a grid cell
        // next to the thumbnails, and a tap on it opens the picker.
        footer = getLayoutInflater().inflate(R.layout.choose_pic_add_item, null);
        gridAdapter.setFooterView(footer);
        gridAdapter.setFooterViewAsFlow(true);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPickImageGallery();
            }
        });

        mRlvVoucher.setNestedScrollingEnabled(false);
        // The shipping proof images come as URLs from the server, in a three-column grid; a tap
        // previews the adapter's current URL list starting at the tapped image.
        mRlvVoucher.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        mVoucherAdapter = new VoucherAdapter(voucherList);
        mRlvVoucher.setAdapter(mVoucherAdapter);
        mVoucherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhotoPreviewActivity.startPhotoPreviewActivity(ReturnGoodsDetailActivity.this, position, mVoucherAdapter.getData());
            }
        });

        mRlvVoucher2.setNestedScrollingEnabled(false);
        mRlvVoucher2.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        // The application proof grid works the same way as the one above but shows voucher2List,
        // which comes from the application record rather than the shipment.
        mVoucherAdapter2 = new VoucherAdapter(voucher2List);
        mRlvVoucher2.setAdapter(mVoucherAdapter2);
        mVoucherAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhotoPreviewActivity.startPhotoPreviewActivity(ReturnGoodsDetailActivity.this, position, mVoucherAdapter2.getData());
            }
        });
        // Loaded last, after every adapter exists, because setUI pushes new data straight into
        // them.
        getAfterDetail();
    }

    //多选
    private void openPickImageGallery() {
        // Opens the multi-select picker with camera, three columns and a limit of 8, the same
        // limit replaceImages uses for the add tile. checkedList(mAlbumFiles) ticks the current
        // selection in advance, so the result is the whole new selection and replaces mAlbumFiles
        // rather than adding to it.
        Album.image(this) // Image selection.
                .multipleChoice()
                .filterMimeType(new Filter<String>() {
                    @Override
                    public boolean filter(String attributes) {
                        // Returns true only for a non-empty MIME type that ends in "gif"; a null,
                        // empty or other type returns false.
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
                        // The new selection replaces the old list and the grid data, then
                        // replaceImages hides the add tile if the user picked all 8.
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
     * Uploads each picked image in its own Flowable chain on the three-thread pool. Each path is
     * compressed with Luban, then stored by a blocking syncPut using the token getConfig saved.
     * Results return on the main thread, so count, finished and expImg are changed only there.
     * URLs are added in the order uploads finish, which can differ from the order of the picks.
     * getConfig must have run first, because the chains read AppConfig.BUCKET_TOKEN and
     * BUCKET_TEST_URL.
     */
    private void uploadImg2QiNiu() {
        // All counters and the URL string are reset, so a second shipping attempt after a failed
        // one starts from zero and does not reuse URLs from before.
        count = 0;
        finished = 0;
        expImg = "";
        for (int i = 0; i < mAlbumFiles.size(); i++) {
            // Each image gets its own chain, so a failing image does not stop the others; it only
            // shows a message, and the round then never reaches the full count.
            Flowable.just(mAlbumFiles.get(i).getPath())
                    .map(new Function<String, File>() {
                        @Override
                        public File apply(String albumFile) throws Exception {
                            // Luban compresses the file synchronously on the pool thread and hands
                            // the compressed File to the next step.
                            return Luban.with(ReturnGoodsDetailActivity.this).get(albumFile);
                        }

                    }).map(new Function<File, ResponseInfo>() {
                @Override
                public ResponseInfo apply(File file) throws Exception {
                    // The storage key is the compressed file's name and the token comes from
                    // getConfig; syncPut blocks the pool thread until the upload answers.
                    return uploadManager.syncPut(file, file.getName(), AppConfig.BUCKET_TOKEN, null);
                }
            }).subscribeOn(Schedulers.from(fixedThread))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(Subscription subscription) throws Exception {
                            progressDialog.show();
                        }
                    }).doFinally(new io.reactivex.functions.Action() {
                @Override
                public void run() throws Exception {
                    // Runs after each chain ends, on success or on error. The dialog closes here
                    // only when every chain is done and at least one failed; when all succeed,
                    // upLoadData has taken over the dialog and its own doFinally closes it.
                    // Example with 3 images where one fails: finished reaches 3 while count is 2,
                    // so the dialog closes here.
                    if (++finished == mAlbumFiles.size() && count != mAlbumFiles.size()) {
                        progressDialog.dismiss();
                    }
                }
            }).subscribe(new Consumer<ResponseInfo>() {
                @Override
                public void accept(ResponseInfo responseInfo) throws Exception {
                    if (responseInfo.isOK()) {
                        // The URL is the storage domain from getConfig plus the key read from the
                        // response JSON, and a comma is placed in front of each entry.
                        expImg = expImg + "," + AppConfig.BUCKET_TEST_URL + responseInfo.response.getString("key");
                        count++;
                        // Only the chain that brings count up to the total calls upLoadData, so
                        // the shipment is posted once per round, and only when every image has
                        // been stored.
                        if (count == mAlbumFiles.size()) {
                            upLoadData();
                        }
                    } else {
                        // A response that is not OK shows a message and leaves count short, so
                        // this round never posts the shipment.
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
     * Posts the courier id and name, the tracking number, the freight text, the image URLs without
     * their leading comma and the current time. On success it shows a message and reloads the
     * detail, so handleState redraws the page from the new server status. A failed response shows
     * the server's message. The request is dropped if the activity is destroyed before it
     * finishes.
     */
    private void upLoadData() {
        HttpHelper.instance().mApi.addOrderAfterSaleExp(after_id,
                currentExpress.getExp_mer_id(), currentExpress.getExp_name(), mLogisticsNumber.getText().toString().trim(),
                mFreight.getText().toString().trim(),
                expImg.replaceFirst(",", ""),
                TimeUtil.getCurrentTime())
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
                }).compose(RxLifecycle.bind(ReturnGoodsDetailActivity.this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        if (objectBaseResponse.isSuccess()) {
                            showMsg("确认成功！");
                            getAfterDetail();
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

    //查看图片
    public void jumpView(int position) {
        // Collects the local path of each picked image in grid order, so the preview list lines up
        // with the tapped position.
        picList = new ArrayList<>();
        for (int i = 0; i < gridAdapter.getData().size(); i++) {
            picList.add(gridAdapter.getData().get(i).getPath());
        }
        PhotoPreviewActivity.startPhotoPreviewActivity(ReturnGoodsDetailActivity.this, position, picList);
    }

    //候补图
    private void replaceImages() {
        // At 8 images, the picker limit, the add tile is removed. Below that it is attached again,
        // but only when no footer is present, so it is never added twice. Example: deleting one of
        // 8 images leaves 7, and the tile comes back.
        if (gridAdapter.getData().size() >= 8) {
            gridAdapter.removeAllFooterView();
        } else {
            if (gridAdapter.getFooterLayoutCount() == 0) {
                gridAdapter.setFooterView(footer);
            }
        }
    }

    public static void startReturnGoodsDetailActivity(Context context, String after_id) {
        // Stores the id under the same "after_id" key that initOperation reads, so this is the
        // entry point that supplies the order id.
        Intent intent = new Intent(context, ReturnGoodsDetailActivity.class);
        intent.putExtra("after_id", after_id);
        context.startActivity(intent);
    }


    /**
     * Fetches the detail on an io thread and shows the shared progress dialog until the call ends.
     * A successful payload goes to setUI on the main thread; a failed response shows the server
     * message and leaves the page as it was. This is also the refresh step after cancel, close and
     * a confirmed shipment.
     */
    public void getAfterDetail() {
        HttpHelper.instance().mApi.getSaleDetail(after_id)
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
                }).compose(RxLifecycle.bind(ReturnGoodsDetailActivity.this).<BaseResponse<AfterSaleDetail>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<AfterSaleDetail>>() {
                    @Override
                    public void accept(BaseResponse<AfterSaleDetail> afterSaleDetailBaseResponse) throws Exception {
                        if (afterSaleDetailBaseResponse.isSuccess()) {
                            setUI(afterSaleDetailBaseResponse.getData());
                        } else {
                            showMsg(afterSaleDetailBaseResponse.getMsg());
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

    //赋值
    public void setUI(AfterSaleDetail afterSaleDetail) {

        //赋值
        mSaleServiceDetailBean = afterSaleDetail.getSaleServiceDetail();
        // Every section is cached before handleState runs, because handleState reads
        // mSaleDetailBean and mSaleServiceDetailBean from these fields, not from the response.
        mSaleApplyDetailBean = afterSaleDetail.getSaleApplyDetail();
        mReceviceAddressBean = afterSaleDetail.getReceviceAddress();
        mSaleGoodsDetailBean = afterSaleDetail.getSaleGoodsDetail();
        mExpDetailBean = afterSaleDetail.getExpDetail();
        mGoodsDetailBean = afterSaleDetail.getGoodsDetail();
        mSaleDetailBean = afterSaleDetail.getSaleDetail();
        mLogListBeans = afterSaleDetail.getLogList();
        mStatusListBeans = afterSaleDetail.getStatusList();

        //售后类型 //1：退货 2：换货   3：补货  4：维修
        if (mSaleDetailBean.getAfter_type() == 1) {
            // The title follows after_type: 1 return, 2 exchange, 3 restock, 4 repair. A type
            // outside 1 to 4 leaves the title as it was.
            mCenterTextview.setText("退货申请详情");
        } else if (mSaleDetailBean.getAfter_type() == 2) {
            mCenterTextview.setText("换货申请详情");
        } else if (mSaleDetailBean.getAfter_type() == 3) {
            mCenterTextview.setText("补货申请详情");
        } else if (mSaleDetailBean.getAfter_type() == 4) {
            mCenterTextview.setText("维修申请详情");
        }

        // The fields are pointed at the response lists, and those same lists are handed to the
        // adapters as their new data.
        nodeList = mStatusListBeans;
        mDealNodeAdapter.setNewData(nodeList);

        progressList = mLogListBeans;
        mDealProgressAdapter.setNewData(progressList);

        // handleState runs first; the checks below then show or hide some of the same sections
        // depending on whether the data exists. Example: a return with after_status 4 shows
        // mReturnMoneyLayout2 in handleState, but if ser_id is empty the next check hides it
        // again.
        handleState();

        if (TextUtils.isEmpty(mSaleServiceDetailBean.getSer_id())) {
            mReturnMoneyLayout2.setVisibility(View.GONE);
        } else {
            // Even with a ser_id, the plan block is hidden when both the refund amount and the
            // refund freight are empty; either one being present is enough to show it.
            if (TextUtils.isEmpty(mSaleServiceDetailBean.getSer_return_money()) && TextUtils.isEmpty(mSaleServiceDetailBean.getSer_retrun_freight())) {
                mReturnMoneyLayout2.setVisibility(View.GONE);
            } else {
                mReturnMoneyLayout2.setVisibility(View.VISIBLE);
            }
        }

        // The shipped-by-user block and the merchant result block need both a shipment id and a
        // tracking number; if either is empty, both blocks are hidden.
        if (TextUtils.isEmpty(mExpDetailBean.getExp_id()) || TextUtils.isEmpty(mExpDetailBean.getExp_no())) {
            mSendMerchantLayout2.setVisibility(View.GONE);
            mReceiveLayout.setVisibility(View.GONE);
        } else {
            mSendMerchantLayout2.setVisibility(View.VISIBLE);
            mReceiveLayout.setVisibility(View.VISIBLE);
        }

        // The receipt details block shows only when the response carries a det_id.
        if (TextUtils.isEmpty(mSaleGoodsDetailBean.getDet_id())) {
            mReceiveGoodsLayout.setVisibility(View.GONE);
        } else {
            mReceiveGoodsLayout.setVisibility(View.VISIBLE);
        }

        mServiceNumber.setText(mSaleDetailBean.getAfer_code());
        mServiceTime.setText(mSaleDetailBean.getAfter_created_at());
        mStoreName.setText(mSaleDetailBean.getMer_store_name());
        mReceiver.setText(mReceviceAddressBean.getAdr_serder());
        mReceivePhone.setText(mReceviceAddressBean.getAdr_phone());
        // Slashes in the area name are removed before the street detail is appended; for example
        // "A/B/C" followed by "No. 1" shows as "ABCNo. 1".
        String address = mReceviceAddressBean.getAdr_area_name().replaceAll("/", "");
        mReceiveAddress.setText(address + mReceviceAddressBean.getAdr_detail());

        mApplyTime.setText(mSaleDetailBean.getAfter_created_at());
        mOrderNumber.setText(mSaleDetailBean.getOrdm_code());
        // The int count becomes text by concatenation with an empty string.
        mProductNumber.setText(mSaleDetailBean.getAfter_count() + "");

        //退货方式
        mReturnWay.setText(mSaleDetailBean.getAfter_return_money());

        // Shows the same afer_code value that mServiceNumber shows above.
        mProductCode.setText(mSaleDetailBean.getAfer_code());
        mApplyReason.setText(mSaleDetailBean.getAfter_reason());
        mApplyExplication.setText(mSaleDetailBean.getAfter_desc());
        // The application proof URLs arrive as one comma-separated string and are split into a new
        // mutable list for the adapter; for example "a,b" gives two tiles.
        voucher2List = new ArrayList<>(Arrays.asList(mSaleDetailBean.getAfter_imgs().split(",")));
        mVoucherAdapter2.setNewData(voucher2List);
        mContact.setText(mSaleDetailBean.getAfter_user_name());
        mContactPhone.setText(mSaleDetailBean.getAfter_user_phone());
        // A return (type 1) hides the contact address. The other types show it with commas removed
        // from the area name and the detail appended.
        if (mSaleDetailBean.getAfter_type() == 1) {
            mContactAddressLayout.setVisibility(View.GONE);
        } else {
            mContactAddressLayout.setVisibility(View.VISIBLE);
            String contact_address = mSaleDetailBean.getAfter_area_name().replaceAll(",", "");
            mContactAddress.setText(contact_address + mSaleDetailBean.getAfter_area_desc());
        }
        mLogisticsCompany2.setText(mExpDetailBean.getExp_mer_exp_name());
        mLogisticsNumber2.setText(mExpDetailBean.getExp_no());
        // Freight is shown as the raw server string followed by the 元 suffix.
        mFreight2.setText(String.format("%s元", mExpDetailBean.getExp_money()));
        // Shipping proof URLs are split from their comma-separated string in the same way as the
        // application proofs.
        voucherList = new ArrayList<>(Arrays.asList(mExpDetailBean.getExp_imgs().split(",")));
        mVoucherAdapter.setNewData(voucherList);

        // Only the first of the comma-separated SKU images is loaded, and the default image is
        // shown on a load error. When the field is empty, the image view keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(mGoodsDetailBean.getOrds_sku_imgs())) {
            String[] url = mGoodsDetailBean.getOrds_sku_imgs().split(",");
            Glide.with(this).load(url[0])
                    .error(R.mipmap
                            .fangad_default).into(mProductImg);
        }

        mProductName.setText(mGoodsDetailBean.getOrds_com_name());
        // The unit price is worked out from the discounted total and the quantity in
        // getProductPrice, not read from the response.
        mProductPrice.setText(getProductPrice(mGoodsDetailBean.getOrds_sku_dis_price(), mGoodsDetailBean.getOrds_sku_num()));

        // Property names and values are paired by index; for example names "Color,Size" with
        // values "Red,L" give "Color:Red Size:L ", with a trailing space. When either string is
        // empty, nothing is set and the previous text stays.
        String type = "";
        if (!TextUtils.isEmpty(mGoodsDetailBean.getOrds_sku_property_name())
          && !TextUtils.isEmpty(mGoodsDetailBean.getOrds_sku_property_vname())) {
            String[] skuName = mGoodsDetailBean.getOrds_sku_property_name().split(",");
            String[] skuVale = mGoodsDetailBean.getOrds_sku_property_vname().split(",");
            for (int i = 0; i < skuName.length; i++) {
                type += skuName[i] + ":" + skuVale[i] + " ";
            }
            mProductSpecifications.setText(type);
        }

        // The quantity is shown with an x in front, so 2 becomes "x2".
        mProductNum.setText(String.format("x%d", mGoodsDetailBean.getOrds_sku_num()));

        // The review label reads the status getter that matches log_after_type: the return status
        // for 1, the change status for 2, the add status for 3 and the update status for 4. A type
        // or code that has no case here leaves the label's previous text.
        switch (mSaleApplyDetailBean.getLog_after_type()) {
            case 1:
                if (mSaleApplyDetailBean.getLog_status_return() == 1) {
                    mReviewState.setText("同意退货退款");
                } else if (mSaleApplyDetailBean.getLog_status_return() == 2) {
                    mReviewState.setText("不退货退款");
                } else if (mSaleApplyDetailBean.getLog_status_return() == 3) {
                    mReviewState.setText("审核不通过");
                }
                break;
            case 2:
                if (mSaleApplyDetailBean.getLog_status_change() == 1) {
                    mReviewState.setText("同意换货");
                } else if (mSaleApplyDetailBean.getLog_status_change() == 2) {
                    mReviewState.setText("同意不返货补发新货");
                } else if (mSaleApplyDetailBean.getLog_status_change() == 3) {
                    mReviewState.setText("同意不返货退款");
                } else if (mSaleApplyDetailBean.getLog_status_change() == 4) {
                    mReviewState.setText("审核不通过");
                }
                break;
            case 3:
                if (mSaleApplyDetailBean.getLog_status_add() == 1) {
                    mReviewState.setText("审核通过");
                } else if (mSaleApplyDetailBean.getLog_status_add() == 2) {
                    mReviewState.setText("审核不通过");
                }
                break;
            case 4:
                if (mSaleApplyDetailBean.getLog_status_update() == 1) {
                    mReviewState.setText("同意维修");
                } else if (mSaleApplyDetailBean.getLog_status_update() == 2) {
                    mReviewState.setText("不返货退款");
                } else if (mSaleApplyDetailBean.getLog_status_update() == 3) {
                    mReviewState.setText("审核不通过");
                }
                break;
        }
        // The review time and remark are shown as given, whichever branch set the label.
        mReviewTime.setText(mSaleApplyDetailBean.getLog_created_at());
        mReviewRemark.setText(mSaleApplyDetailBean.getLog_content());

        // The merchant's receipt fields are copied straight into the receipt block, whether or not
        // setUI above decided to show that block.
        mReceiveTime.setText(mSaleGoodsDetailBean.getDet_create_time());
        mMainShape.setText(mSaleGoodsDetailBean.getDet_main_goods());
        mSupShape.setText(mSaleGoodsDetailBean.getDet_mer_goods());
        mGiftShape.setText(mSaleGoodsDetailBean.getDet_free_goods());
        mInvoiceShape.setText(mSaleGoodsDetailBean.getDet_invoice());
        mReceiveRemark.setText(mSaleGoodsDetailBean.getDet_desc());

        mDealTime.setText(mSaleServiceDetailBean.getSer_create_time());

        // Empty amounts show as 0 with the 元 suffix instead of as a bare suffix.
        mBackMoney.setText(String.format("%s元", TextUtils.isEmpty(mSaleServiceDetailBean.getSer_return_money())
          ? "0" : mSaleServiceDetailBean.getSer_return_money()));
        mBackFreight.setText(String.format("%s元", TextUtils.isEmpty(mSaleServiceDetailBean.getSer_retrun_freight())
          ? "0" : mSaleServiceDetailBean.getSer_retrun_freight()));
        mBackExplanation.setText(mSaleServiceDetailBean.getSer_desc());

        // Returned points come from the refund log section, and an empty value shows as 0.
        mIntegral.setText(TextUtils.isEmpty(afterSaleDetail.getRefuncLog().getRef_ser_retrun_integral())
          ? "0" : afterSaleDetail.getRefuncLog().getRef_ser_retrun_integral());
        // The paid, refunded and freight lines use the ¥ prefix, and each empty value is replaced
        // by 0 in the same way as above.
        mRealPayMoney.setText(String.format("¥%s", TextUtils.isEmpty(mSaleDetailBean.getOrds_sku_dis_price())
          ? "0" : mSaleDetailBean.getOrds_sku_dis_price()));
        mRealBackMoney.setText(String.format("¥%s", TextUtils.isEmpty(mSaleServiceDetailBean.getSer_return_money())
          ? "0" : mSaleServiceDetailBean.getSer_return_money()));
        mRealBackFreight.setText(String.format("¥%s", TextUtils.isEmpty(mSaleServiceDetailBean.getSer_retrun_freight())
          ? "0" : mSaleServiceDetailBean.getSer_retrun_freight()));
        // The total is worked out again from the same two strings, with an empty string counted as
        // 0; for example "12.5" and "3" add up to 15.5, which is then passed to MoneyUtil.round
        // with 2 places for display.
        double returnMoney = 0;
        if (!TextUtils.isEmpty(mSaleServiceDetailBean.getSer_return_money())) {
            returnMoney = Double.parseDouble(mSaleServiceDetailBean.getSer_return_money());
        }
        double retrunFreight = 0;
        if (!TextUtils.isEmpty(mSaleServiceDetailBean.getSer_retrun_freight())) {
            retrunFreight = Double.parseDouble(mSaleServiceDetailBean.getSer_retrun_freight());
        }
        double totle = returnMoney + retrunFreight;
        mTotalBackMoney.setText(String.format("¥%s", MoneyUtil.round(totle, 2)));
    }

    /**
     * One handler serves every bound button and picks the action by view id. Cancel and close ask
     * for confirmation in a dialog first, and their server calls run from the dialog callback.
     */
    @OnClick({R.id.btn_again, R.id.btn_cancle, R.id.btn_confirm, R.id.btn_explain, R.id.logistics_company_layout, R.id.btn_close, R.id.left_imageview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_again:
                //再次申请
                FillInReturnInfoActivity.startFillInReturnInfoActivity(this, mGoodsDetailBean.getOrds_id(), after_id);
                break;
            case R.id.btn_cancle:
                //取消退货
                DialogManager.cancelAfterDialog(this, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@android.support.annotation.NonNull MaterialDialog dialog, @android.support.annotation.NonNull DialogAction which) {
                        cancelAfter(after_id);
                    }
                }).show();

                break;
            case R.id.btn_close:
                //关闭退货
                DialogManager.closeAfterDialog(this, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@android.support.annotation.NonNull MaterialDialog dialog, @android.support.annotation.NonNull DialogAction which) {
                        closeAfter(after_id);
                    }
                }).show();

                break;
            case R.id.btn_explain:
                //客服电话
                CommonUtil.call(ReturnGoodsDetailActivity.this, "4000000000");
                break;
            case R.id.btn_confirm:
                //确认发货
                confirmSend();
                break;
            case R.id.logistics_company_layout:
                //选择物流公司
                showBackWayDialog();
                break;
            case R.id.left_imageview:
                finish();
                break;
        }
    }

    //关闭售后
    public void closeAfter(String after_id) {
        // Posts the close request and, on success, reloads the detail so the page shows the closed
        // state; a failed response shows the server message. It is reached only from the close
        // dialog, and handleState shows the close button only in the rejected (status 9) branch of
        // each type.
        HttpHelper.instance().mApi.closeOrderAfterSale(after_id)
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
                }).compose(RxLifecycle.bind(ReturnGoodsDetailActivity.this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        if (objectBaseResponse.isSuccess()) {
                            showMsg("关闭成功！");
                            getAfterDetail();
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

    //取消售后
    public void cancelAfter(String after_id) {
        // Posts the cancel request and reloads on success in the same way as closeAfter. It is
        // reached only from the cancel dialog, and handleState shows the cancel button only at
        // status 1, awaiting review, for each type.
        HttpHelper.instance().mApi.cancleOrderAfterSale(after_id)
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
                }).compose(RxLifecycle.bind(ReturnGoodsDetailActivity.this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        if (objectBaseResponse.isSuccess()) {
                            showMsg("取消成功！");
                            getAfterDetail();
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

    //物流公司
    public void showBackWayDialog() {
        // Fetches the couriers for this service and builds a new dialog from the reason layout
        // with a changed title. Tapping a row stores the courier in currentExpress, shows its name
        // in mLogisticsCompany and closes the dialog. If the fetch fails, nothing is opened and
        // only a message is shown.
        HttpHelper.instance().mApi.getLogistics(after_id)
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
                }).compose(RxLifecycle.bind(ReturnGoodsDetailActivity.this).<BaseResponse<List<ExpressBeen>>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<List<ExpressBeen>>>() {
                    @Override
                    public void accept(BaseResponse<List<ExpressBeen>> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            logisticsList = listBaseResponse.getData();
                            final Dialog reasonDialog = new Dialog(ReturnGoodsDetailActivity.this);
                            View dialogView = LayoutInflater.from(ReturnGoodsDetailActivity.this).inflate(R.layout.dialog_after_sale_reason, null);
                            ImageView cancel = dialogView.findViewById(R.id.cancel);
                            TextView title = dialogView.findViewById(R.id.title);
                            title.setText("快递/物流选择");
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reasonDialog.dismiss();
                                }
                            });
                            RecyclerView recyclerView = dialogView.findViewById(R.id.rlv_reason);
                            recyclerView.setLayoutManager(new LinearLayoutManager(ReturnGoodsDetailActivity.this));
                            recyclerView.setNestedScrollingEnabled(false);
                            // A new adapter is made for each dialog and bound to the list that was
                            // just fetched, so the rows match the latest server data.
                            logisticsAdapter = new DialogLogisticsAdapter(logisticsList);
                            recyclerView.setAdapter(logisticsAdapter);
                            logisticsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The courier is taken from the adapter's data at the tapped
                                    // position, the same list as logisticsList.
                                    currentExpress = (ExpressBeen) adapter.getData().get(position);
                                    mLogisticsCompany.setText(currentExpress.getExp_name());
                                    reasonDialog.dismiss();
                                }
                            });
                            reasonDialog.setContentView(dialogView);
                            Window dialogWindow = reasonDialog.getWindow();
                            // The dialog spans the full width, wraps its height and sits at the
                            // bottom, with a transparent window background and the AnimBottom
                            // animation.
                            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            dialogWindow.setGravity(Gravity.BOTTOM);
                            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                            dialogWindow.setWindowAnimations(R.style.AnimBottom);
                            reasonDialog.show();
                        } else {
                            showMsg(listBaseResponse.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    //发货
    public void confirmSend() {
        // Checks, in order, for a chosen courier, a tracking number, a freight value and at least
        // one proof image. The first missing item shows its message and stops. Only when all four
        // pass does getConfig fetch an upload token, which then starts the upload.
        if (currentExpress == null) {
            showMsg("请选择快递/物流公司");
        } else if (TextUtils.isEmpty(mLogisticsNumber.getText().toString().trim())) {
            showMsg("请填写物流单号");
        } else if (TextUtils.isEmpty(mFreight.getText().toString().trim())) {
            showMsg("请填写物流运费");
        } else if (mAlbumFiles == null || mAlbumFiles.size() == 0) {
            showMsg("请选择快递/物流凭证");
        } else {
            getConfig();
        }
    }


    /**
     * Sets the type label and shows or hides each page section and button, based on after_type (1
     * return, 2 exchange, 3 restock, 4 repair) and after_status. A status that has no branch
     * changes nothing except hiding the apply-again button. The page is refreshed in place after
     * cancel, close or shipping, so any view
     * that a branch does not touch keeps the visibility from the previous state. Return money,
     * shipping and receipt layouts are set again afterwards in setUI(), so for those this method
     * does not decide the final visibility.
     */
    public void handleState() {
        mBtnAgain.setVisibility(View.GONE);
        //售后类型 //1：退货 2：换货   3：补货  4：维修
        if (mSaleDetailBean.getAfter_type() == 1) {
            // The type label is set for returns; the status branches below decide which sections
            // and buttons show.
            mAfterSaleType.setText("退货");
            // Status 1, awaiting review, is the only return state with the cancel button, and
            // every section is hidden. mReturnMoneyLayout is not touched here, so it keeps its
            // value from any earlier state.
            if (mSaleDetailBean.getAfter_status() == 1) {
                //审核中
                statusName = "等待商家审核";
                tips = "尊敬的用户，您退货申请已提交成功，等待第三方店铺审核！";
                mSendMerchantLayout.setVisibility(View.GONE);//寄回商家
                mSendMerchantLayout2.setVisibility(View.GONE);//商家收货
                mReceiveLayout.setVisibility(View.GONE);//商家处理结果
                mReceiveGoodsLayout.setVisibility(View.GONE);//收货明细
                mReturnMoneyLayout2.setVisibility(View.GONE);//方案说明
                mMerDealLayout.setVisibility(View.GONE);//处理跟踪信息
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.VISIBLE);//取消退货
                mBtnExplain.setVisibility(View.GONE);//在线管理员
                mBtnClose.setVisibility(View.GONE);//关闭退货
            } else if (mSaleDetailBean.getAfter_status() == 2) {
                statusName = "商家已审核通过";
                tips = "尊敬的用户，您退货申请已审核通过，请将商品及其配件、票据寄回给商家！";
                // Status 2, approved, is the only return state that shows mSendMerchantLayout; the
                // merchant result and tracking blocks are shown too.
                mSendMerchantLayout.setVisibility(View.VISIBLE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.VISIBLE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mReturnMoneyLayout.setVisibility(View.GONE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);
            } else if (mSaleDetailBean.getAfter_status() == 3) {
                // Status 3, goods received, adds the shipped block and the receipt details, while
                // the refund blocks stay hidden.
                statusName = "商家已收货";
                tips = "尊敬的用户，商家已经确认收货，等待退款处理！";
                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.VISIBLE);
                mReceiveLayout.setVisibility(View.VISIBLE);
                mReceiveGoodsLayout.setVisibility(View.VISIBLE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mReturnMoneyLayout.setVisibility(View.GONE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);

            } else if (mSaleDetailBean.getAfter_status() == 4) {
                // Status 4, refunded, shows every refund block and the tips row, and relabels the
                // feedback rows for a return.
                statusName = "已退款";
                tips = "尊敬的用户，商家已处理退款，预计3-7个工作日按原支付方式退回！";
                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.VISIBLE);
                mReceiveLayout.setVisibility(View.VISIBLE);
                mReceiveGoodsLayout.setVisibility(View.VISIBLE);
                mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mReturnMoneyLayout.setVisibility(View.VISIBLE);
                mTipsLayout.setVisibility(View.VISIBLE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);

                mBackFreightLayout.setVisibility(View.VISIBLE);
                mBackMoneyLayout.setVisibility(View.VISIBLE);
                tmpState = 1;
                mBackMoneyState.setText("已退款");
                mFeedbackName.setText("退货状态：");
                mFeedbackDesName.setText("退货说明：");
            } else if (mSaleDetailBean.getAfter_status() == 8) {
                // Status 8, cancelled, hides every section, including the tracking block, and
                // shows no buttons.
                statusName = "已取消";
                tips = "尊敬的用户，您已取消退货，服务单关闭！";
                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.GONE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);
            } else if (mSaleDetailBean.getAfter_status() == 9) {
                // Status 9, rejected, is the only return state with the service-call and close
                // buttons; only the tracking block stays visible.
                statusName = "商家审核不通过";
                tips = "尊敬的用户，您退货申请商家审核不通过，原因：已于用户电话沟通，用户同意不退货！";

                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mReturnMoneyLayout.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                // mBtnAgain is hidden at the start of this method and shown only in the rejected
                // branches.
                mBtnExplain.setVisibility(View.VISIBLE);
                mBtnClose.setVisibility(View.VISIBLE);
                mBtnAgain.setVisibility(View.VISIBLE);
            } else if (mSaleDetailBean.getAfter_status() == 10) {
                // Status 10, completed, shows both refund blocks and the tracking block, but not
                // the shipment blocks.
                statusName = "已完成";
                tips = "尊敬的用户，退款已完成，服务单关闭！";

                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                mReturnMoneyLayout.setVisibility(View.VISIBLE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);

                mBackFreightLayout.setVisibility(View.VISIBLE);
                mBackMoneyLayout.setVisibility(View.VISIBLE);
                mFeedbackName.setText("退货状态：");
                mBackMoneyState.setText("已退款");
                mFeedbackDesName.setText("退货说明：");

            } else if (mSaleDetailBean.getAfter_status() == 11) {
                // Status 11, shipped by the user, shows the shipped block and the merchant result
                // block while the user waits for the merchant to confirm receipt.
                statusName = "已发货";
                tips = "尊敬的用户，您已发货给商家，等待商家收货确认！";
                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.VISIBLE);
                mReceiveLayout.setVisibility(View.VISIBLE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mReturnMoneyLayout.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);
            } else if (mSaleDetailBean.getAfter_status() == 12) {
                // Status 12, closed, keeps only the tracking block visible.
                statusName = "已关闭";
                tips = "尊敬的用户，您已确认关闭服务单！";

                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mReturnMoneyLayout.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);

            } else if (mSaleDetailBean.getAfter_status() == 13) {
                // Status 13, refund without return, hides everything except the tracking block.
                statusName = "不退货退款";
                tips = "尊敬的用户，商家已同意不退货退款，请等待商家退款！";

                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mReturnMoneyLayout.setVisibility(View.GONE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);

            } else if (mSaleDetailBean.getAfter_status() == 15) {
                statusName = "已退款";
                tips = "尊敬的用户，商家已处理退款，预计3-7个工作日按原支付方式退回！";
                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mReturnMoneyLayout.setVisibility(View.VISIBLE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);

                mBackFreightLayout.setVisibility(View.VISIBLE);
                mBackMoneyLayout.setVisibility(View.VISIBLE);
                mBackMoneyState.setText("已退款");
                mFeedbackName.setText("退货状态：");
                mFeedbackDesName.setText("退货说明：");

            } else if (mSaleDetailBean.getAfter_status() == 16) {
                // Statuses 15, 16 and 18 set the same sections, buttons and labels; they differ
                // only in statusName and tips.
                statusName = "系统退款中";
                tips = "尊敬的用户，商家已处理退款，平台系统处理中！";
                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mReturnMoneyLayout.setVisibility(View.VISIBLE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);

                mBackFreightLayout.setVisibility(View.VISIBLE);
                mBackMoneyLayout.setVisibility(View.VISIBLE);
                mBackMoneyState.setText("已退款");
                mFeedbackName.setText("退货状态：");
                mFeedbackDesName.setText("退货说明：");

            } else if (mSaleDetailBean.getAfter_status() == 18) {
                statusName = "已退款";
                tips = "尊敬的用户，商家已处理退款，预计3-7个工作日按原支付方式退回！";
                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mReturnMoneyLayout.setVisibility(View.VISIBLE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);

                mBackFreightLayout.setVisibility(View.VISIBLE);
                mBackMoneyLayout.setVisibility(View.VISIBLE);
                mBackMoneyState.setText("已退款");
                mFeedbackName.setText("退货状态：");
                mFeedbackDesName.setText("退货说明：");

            }
        } else if (mSaleDetailBean.getAfter_type() == 2) {
            //换货
            mAfterSaleType.setText("换货");
            // An exchange awaiting review hides every section, mReturnMoneyLayout included, and
            // shows only the cancel button.
            if (mSaleDetailBean.getAfter_status() == 1) {
                //审核中
                statusName = "等待商家审核";
                tips = "尊敬的用户，您换货申请已提交成功，等待第三方店铺审核！";
                mSendMerchantLayout.setVisibility(View.GONE);//寄回商家
                mSendMerchantLayout2.setVisibility(View.GONE);//商家收货
                mReceiveLayout.setVisibility(View.GONE);//商家处理结果
                mReceiveGoodsLayout.setVisibility(View.GONE);//收货明细
                mReturnMoneyLayout2.setVisibility(View.GONE);//方案说明
                mReturnMoneyLayout.setVisibility(View.GONE);//最下面
                mMerDealLayout.setVisibility(View.GONE);//处理跟踪信息
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.VISIBLE);//取消退货
                mBtnExplain.setVisibility(View.GONE);//在线管理员
                mBtnClose.setVisibility(View.GONE);//关闭退货
            } else if (mSaleDetailBean.getAfter_status() == 2) {
                statusName = "商家已审核通过";
                tips = "尊敬的用户，您换货申请已审核通过，请将换货商品寄回给商家！";
                // Status 2, approved, shows mSendMerchantLayout in the same way as the return
                // flow.
                mSendMerchantLayout.setVisibility(View.VISIBLE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.VISIBLE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mReturnMoneyLayout.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);
            } else if (mSaleDetailBean.getAfter_status() == 3) {
                // Status 3, goods received, adds the shipped block and the receipt details.
                statusName = "商家已收货";
                tips = "尊敬的用户，商家已经确认收货，等待换货处理！";
                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.VISIBLE);
                mReceiveLayout.setVisibility(View.VISIBLE);
                mReceiveGoodsLayout.setVisibility(View.VISIBLE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mReturnMoneyLayout.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);

            } else if (mSaleDetailBean.getAfter_status() == 5) {
                //判断是 换货，退款
                if (mSaleServiceDetailBean.getSer_change_type() == 1) {
                    // Status 5 depends on ser_change_type. For 1, a new item was sent, and the
                    // freight row shows only when a refund freight exists, with the money row
                    // hidden. For 2, the exchange was refunded and all refund rows show. Any other
                    // value sets only the shared part below.
                    statusName = "已换货";
                    tips = "尊敬的用户，商家已处理换货，新订单：" + mSaleServiceDetailBean.getSer_ordm_code();
                    mBackMoneyState.setText("已换货");
                    if (!TextUtils.isEmpty(mSaleServiceDetailBean.getSer_retrun_freight())) {
                        mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                        mBackFreightLayout.setVisibility(View.VISIBLE);
                        mBackMoneyLayout.setVisibility(View.GONE);
                    }
                }

                else if (mSaleServiceDetailBean.getSer_change_type() == 2) {
                    statusName = "已退款";
                    tips = "尊敬的用户，商家已处理退款，预计3-7个工作日按原支付方式退回 ！(与用户已沟通退货处理，该商品暂无库存)";
                    mBackMoneyState.setText("已退款");
                    mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                    mBackFreightLayout.setVisibility(View.VISIBLE);
                    mBackMoneyLayout.setVisibility(View.VISIBLE);
                }

                // This shared part applies to status 5 whatever the change type: it relabels the
                // feedback rows for an exchange and shows the shipped, result, receipt and refund
                // blocks.
                mFeedbackName.setText("换货状态：");
                mFeedbackDesName.setText("换货说明：");
                mReturnMoneyLayout.setVisibility(View.VISIBLE);
                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.VISIBLE);
                mReceiveLayout.setVisibility(View.VISIBLE);
                mReceiveGoodsLayout.setVisibility(View.VISIBLE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);
                tmpState = 1;

            } else if (mSaleDetailBean.getAfter_status() == 8) {
                // Status 8, cancelled, hides every section and every button.
                statusName = "已取消";
                tips = "尊敬的用户，您已取消换货，服务单关闭！";

                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mReturnMoneyLayout.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.GONE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);
            } else if (mSaleDetailBean.getAfter_status() == 9) {
                // Status 9, rejected, shows the service-call, close and re-apply buttons, as in
                // the return flow.
                statusName = "商家审核不通过";
                tips = "尊敬的用户，您换货申请商家审核不通过，原因：已于用户电话沟通，用户同意不换货！";

                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mReturnMoneyLayout.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.VISIBLE);
                mBtnClose.setVisibility(View.VISIBLE);
                mBtnAgain.setVisibility(View.VISIBLE);
            } else if (mSaleDetailBean.getAfter_status() == 10) {
                statusName = "已完成";
                tips = "尊敬的用户，换货已完成，服务单关闭！";

                // Status 10 depends on ser_change_type as status 5 does, except that change type 2
                // here hides the money row and keeps only the freight row.
                if (mSaleServiceDetailBean.getSer_change_type() == 1) {
                    mBackMoneyState.setText("已换新货");
                    if (!TextUtils.isEmpty(mSaleServiceDetailBean.getSer_retrun_freight())) {
                        mBackMoneyLayout.setVisibility(View.GONE);
                        mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                        mBackFreightLayout.setVisibility(View.VISIBLE);
                    }
                }
                else if (mSaleServiceDetailBean.getSer_change_type() == 2) {
                    mBackMoneyState.setText("已退款");
                    mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                    mBackFreightLayout.setVisibility(View.VISIBLE);
                    mBackMoneyLayout.setVisibility(View.GONE);
                }

                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.VISIBLE);
                mReceiveLayout.setVisibility(View.VISIBLE);
                mReceiveGoodsLayout.setVisibility(View.VISIBLE);
                mFeedbackName.setText("换货状态：");
                mFeedbackDesName.setText("换货说明：");
                mReturnMoneyLayout.setVisibility(View.VISIBLE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mTipsLayout.setVisibility(View.VISIBLE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);
            } else if (mSaleDetailBean.getAfter_status() == 11) {
                // Status 11, shipped by the user, is laid out the same way as in the return flow.
                statusName = "已发货";
                tips = "尊敬的用户，您已发货给商家，等待商家收货确认！";
                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.VISIBLE);
                mReceiveLayout.setVisibility(View.VISIBLE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mReturnMoneyLayout.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mTipsLayout.setVisibility(View.GONE);


                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);
            } else if (mSaleDetailBean.getAfter_status() == 12) {
                // Status 12, closed, keeps only the tracking block visible.
                statusName = "已关闭";
                tips = "尊敬的用户，您已确认关闭服务单！";

                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mReturnMoneyLayout.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mTipsLayout.setVisibility(View.GONE);


                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);
            } else if (mSaleDetailBean.getAfter_status() == 13) {
                // Status 13, refund without return, hides everything except the tracking block.
                statusName = "不退货退款";
                tips = "尊敬的用户，商家已同意不退货退款，请等待商家退款！";

                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mReturnMoneyLayout.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);

            } else if (mSaleDetailBean.getAfter_status() == 14) {
                // Status 14, new item without return, hides everything except the tracking block.
                statusName = "不退货补发新货";
                tips = "尊敬的用户，商家已同意不退货补发新货，请等待商家补发新货！";

                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);
            } else if (mSaleDetailBean.getAfter_status() == 15) {
                // Status 15 uses the refunded layout of the return flow, with the feedback rows
                // relabelled for an exchange.
                statusName = "已退款";
                tips = "尊敬的用户，商家已处理退款，预计3-7个工作日按原支付方式退回！";
                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mReturnMoneyLayout.setVisibility(View.VISIBLE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);

                mBackFreightLayout.setVisibility(View.VISIBLE);
                mBackMoneyLayout.setVisibility(View.VISIBLE);
                mBackMoneyState.setText("已退款");
                mFeedbackName.setText("换货状态：");
                mFeedbackDesName.setText("换货说明：");

            } else if (mSaleDetailBean.getAfter_status() == 16) {

                //判断是 换货，退款
                if (mSaleServiceDetailBean.getSer_change_type() == 1) {
                    // Status 16 depends on ser_change_type in the same way as status 5. The shared
                    // part that follows hides the shipment, receipt and plan blocks.
                    statusName = "已补发新货";
                    tips = "尊敬的用户，商家已补发新货，新订单：" + mSaleServiceDetailBean.getSer_ordm_code();
                    mBackMoneyState.setText("已换货");
                    if (!TextUtils.isEmpty(mSaleServiceDetailBean.getSer_retrun_freight())) {
                        mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                        mBackFreightLayout.setVisibility(View.VISIBLE);
                        mBackMoneyLayout.setVisibility(View.GONE);
                    }
                }

                else if (mSaleServiceDetailBean.getSer_change_type() == 2) {
                    statusName = "已退款";
                    tips = "尊敬的用户，商家已处理退款，预计3-7个工作日按原支付方式退回 ！(与用户已沟通退货处理，该商品暂无库存)";
                    mBackMoneyState.setText("已退款");
                    mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                    mBackFreightLayout.setVisibility(View.VISIBLE);
                    mBackMoneyLayout.setVisibility(View.VISIBLE);
                }

                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout.setVisibility(View.VISIBLE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mFeedbackName.setText("换货状态：");
                mFeedbackDesName.setText("换货说明：");
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);

            }
        } else if (mSaleDetailBean.getAfter_type() == 3) {
            // For restock, handleState hides both send-merchant blocks in every status.
            mAfterSaleType.setText("补货");
            //补货
            if (mSaleDetailBean.getAfter_status() == 1) {
                //审核中
                statusName = "等待商家审核";
                // Status 1, awaiting review, shows only the cancel button and does not touch
                // mReturnMoneyLayout.
                tips = "尊敬的用户，您补货申请已提交成功，等待第三方店铺审核！";
                mSendMerchantLayout.setVisibility(View.GONE);//寄回商家
                mSendMerchantLayout2.setVisibility(View.GONE);//商家收货
                mReceiveLayout.setVisibility(View.GONE);//商家处理结果
                mReceiveGoodsLayout.setVisibility(View.GONE);//收货明细
                mReturnMoneyLayout2.setVisibility(View.GONE);//方案说明
                mMerDealLayout.setVisibility(View.GONE);//处理跟踪信息
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.VISIBLE);//取消退货
                mBtnExplain.setVisibility(View.GONE);//在线管理员
                mBtnClose.setVisibility(View.GONE);//关闭退货
            } else if (mSaleDetailBean.getAfter_status() == 2 || mSaleDetailBean.getAfter_status() == 3) {
                // Statuses 2 and 3 share one branch that leaves only the tracking block visible.
                statusName = "商家已审核通过";
                tips = "尊敬的用户，您补货申请已审核通过，请等待商家补货处理！";
                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mReturnMoneyLayout.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);
            } else if (mSaleDetailBean.getAfter_status() == 6) {

                if (mSaleServiceDetailBean.getSer_add_type() == 1) {
                    // Status 6 depends on ser_add_type. For 1, the goods were restocked, and the
                    // freight row shows only when a refund freight exists. For 2, the order was
                    // refunded and all refund rows show.
                    statusName = "已补货";
                    tips = "尊敬的用户，商家已处理补货，新订单：" + mSaleServiceDetailBean.getSer_ordm_code();
                    mBackMoneyState.setText("已补货");
                    if (!TextUtils.isEmpty(mSaleServiceDetailBean.getSer_retrun_freight())) {
                        mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                        mBackFreightLayout.setVisibility(View.VISIBLE);
                        mBackMoneyLayout.setVisibility(View.GONE);
                    }
                }

                else if (mSaleServiceDetailBean.getSer_add_type() == 2) {
                    statusName = "已退款";
                    tips = "尊敬的用户，商家已处理退款，预计3-7个工作日按原支付方式退回 ！(与用户已沟通退货处理，该商品暂无库存)";
                    mBackMoneyState.setText("已退款");
                    mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                    mBackFreightLayout.setVisibility(View.VISIBLE);
                    mBackMoneyLayout.setVisibility(View.VISIBLE);
                }

                // This shared part applies to status 6 whatever the add type: it shows the refund
                // and tracking blocks and relabels the feedback rows for a restock.
                mReturnMoneyLayout.setVisibility(View.VISIBLE);
                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mFeedbackName.setText("补货状态：");
                mFeedbackDesName.setText("补货说明：");
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);

            } else if (mSaleDetailBean.getAfter_status() == 8) {
                // Status 8, cancelled, hides the sections it touches; mReturnMoneyLayout keeps its
                // earlier value.
                statusName = "已取消";
                tips = "尊敬的用户，您已取消补货申请，服务单关闭！";

                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.GONE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);
            } else if (mSaleDetailBean.getAfter_status() == 9) {
                // Status 9, rejected, shows the service-call, close and re-apply buttons.
                statusName = "商家审核不通过";
                tips = "尊敬的用户，您的补货申请商家审核不通过，原因：已与用户电话沟通，用户同意不补货！";

                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mReturnMoneyLayout.setVisibility(View.GONE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.VISIBLE);
                mBtnClose.setVisibility(View.VISIBLE);
                mBtnAgain.setVisibility(View.VISIBLE);
            } else if (mSaleDetailBean.getAfter_status() == 10) {
                statusName = "已关闭";
                tips = "尊敬的用户，您已确认关闭服务单！";

                // Status 10 depends on ser_add_type with the same split as status 6, then shows
                // the refund and tracking blocks.
                if (mSaleServiceDetailBean.getSer_add_type() == 1) {
                    mBackMoneyState.setText("已补货");
                    if (!TextUtils.isEmpty(mSaleServiceDetailBean.getSer_retrun_freight())) {
                        mBackMoneyLayout.setVisibility(View.GONE);
                        mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                        mBackFreightLayout.setVisibility(View.VISIBLE);
                    }
                } else if (mSaleServiceDetailBean.getSer_add_type() == 2) {
                    mBackMoneyState.setText("已退款");
                    mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                    mBackFreightLayout.setVisibility(View.VISIBLE);
                    mBackMoneyLayout.setVisibility(View.VISIBLE);
                }

                mReturnMoneyLayout.setVisibility(View.VISIBLE);
                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mFeedbackName.setText("补货状态：");
                mFeedbackDesName.setText("补货说明：");
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);

            } else if (mSaleDetailBean.getAfter_status() == 12) {
                // Status 12, closed, keeps only the tracking block visible.
                statusName = "已关闭";
                tips = "尊敬的用户，您已确认关闭服务单！";


                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mReturnMoneyLayout.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);

            }
        } else if (mSaleDetailBean.getAfter_type() == 4) {
            //维修
            mAfterSaleType.setText("维修");
            if (mSaleDetailBean.getAfter_status() == 1) {
                // Status 1, awaiting review, shows only the cancel button. mReceiveGoodsLayout and
                // mReturnMoneyLayout are not touched, so they keep their earlier values.
                statusName = "等待商家审核";
                tips = "尊敬的用户，您维修申请已提交成功，等待第三方店铺审核！";

                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mBtnCancle.setVisibility(View.VISIBLE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);

                mTipsLayout.setVisibility(View.GONE);
            } else if (mSaleDetailBean.getAfter_status() == 2) {
                statusName = "商家已审核通过";
                tips = "尊敬的用户，您维修申请已审核通过，请将换货商品寄回给商家！";

                // Status 2, approved, shows mSendMerchantLayout as in the return and exchange
                // flows.
                mSendMerchantLayout.setVisibility(View.VISIBLE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.VISIBLE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mReturnMoneyLayout.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);

                mTipsLayout.setVisibility(View.GONE);
                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);
            } else if (mSaleDetailBean.getAfter_status() == 3) {
                // Status 3, goods received, adds the shipped block and the receipt details.
                statusName = "商家已收货";
                tips = "尊尊敬的用户，商家已经确认收货，等待维修处理！";

                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.VISIBLE);
                mReceiveLayout.setVisibility(View.VISIBLE);
                mReceiveGoodsLayout.setVisibility(View.VISIBLE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mReturnMoneyLayout.setVisibility(View.GONE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);
            } else if (mSaleDetailBean.getAfter_status() == 7) {
                if (mSaleServiceDetailBean.getSer_update_type() == 1) {
                    // Status 7 depends on ser_update_type. For 1, the item was repaired, and the
                    // label includes the courier name and number, for example "已维修 (X：123)". For
                    // 2, a new item was sent. For 3, a refund was made. Only type 3 shows the tips
                    // row; for types 1 and 2, mTipsLayout keeps its earlier value.
                    statusName = "已维修";
                    tips = "尊敬的用户，商家已处理维修，快递物流单号：" + mSaleServiceDetailBean.getSer_mer_exp_name() + " " + mSaleServiceDetailBean.getSer_no();
                    mBackMoneyState.setText("已维修 (" + mSaleServiceDetailBean.getSer_mer_exp_name() + "：" + mSaleServiceDetailBean.getSer_no() + ")");
                    if (!TextUtils.isEmpty(mSaleServiceDetailBean.getSer_retrun_freight())) {
                        mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                        mBackFreightLayout.setVisibility(View.VISIBLE);
                        mBackMoneyLayout.setVisibility(View.GONE);
                    }

                }

                else if (mSaleServiceDetailBean.getSer_update_type() == 2) {
                    statusName = "已发新货";
                    tips = "尊敬的用户，商家已处理维修，新订单：" + mSaleServiceDetailBean.getSer_ordm_code();
                    mBackMoneyState.setText("已发新货");
                    if (!TextUtils.isEmpty(mSaleServiceDetailBean.getSer_retrun_freight())) {
                        mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                        mBackFreightLayout.setVisibility(View.VISIBLE);
                        mBackMoneyLayout.setVisibility(View.GONE);
                    }

                }

                else if (mSaleServiceDetailBean.getSer_update_type() == 3) {
                    statusName = "已退款";
                    tips = "尊敬的用户，商家已处理退款，预计3-7个工作日按原支付方式退回 ！(商品配件不足，无法短期内维修，与用户沟通退款处理)";
                    mBackMoneyState.setText("已退款");
                    mTipsLayout.setVisibility(View.VISIBLE);
                    mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                    mBackFreightLayout.setVisibility(View.VISIBLE);
                    mBackMoneyLayout.setVisibility(View.VISIBLE);

                }

                // This shared part applies to status 7 whatever the update type: it relabels the
                // feedback rows for a repair and shows the shipped, result, receipt and refund
                // blocks.
                mFeedbackName.setText("维修状态：");
                mFeedbackDesName.setText("维修说明：");
                mReturnMoneyLayout.setVisibility(View.VISIBLE);
                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.VISIBLE);
                mReceiveLayout.setVisibility(View.VISIBLE);
                mReceiveGoodsLayout.setVisibility(View.VISIBLE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);
                tmpState = 1;

            } else if (mSaleDetailBean.getAfter_status() == 8) {
                // Status 8, cancelled, hides the sections it touches and every button.
                statusName = "已取消";
                tips = "尊敬的用户，您已取消维修，服务单关闭！";

                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.GONE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);
            } else if (mSaleDetailBean.getAfter_status() == 9) {
                // Status 9, rejected, shows the service-call, close and re-apply buttons.
                statusName = "商家审核不通过";
                tips = "尊敬的用户，您维修申请商家审核不通过，原因：已与用户电话沟通，用户同意不维修！";

                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mReturnMoneyLayout.setVisibility(View.GONE);
                mTipsLayout.setVisibility(View.GONE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.VISIBLE);
                mBtnClose.setVisibility(View.VISIBLE);
                mBtnAgain.setVisibility(View.VISIBLE);
            } else if (mSaleDetailBean.getAfter_status() == 10) {
                statusName = "已完成";
                tips = "尊敬的用户，维修已完成，服务单关闭！";

                // Status 10 repeats the status 7 split for the state label, without changing
                // statusName, then shows every result block and the tips row.
                if (mSaleServiceDetailBean.getSer_update_type() == 1) {
                    mBackMoneyState.setText("已维修 (" + mSaleServiceDetailBean.getSer_mer_exp_name() + "：" + mSaleServiceDetailBean.getSer_no() + ")");
                    if (!TextUtils.isEmpty(mSaleServiceDetailBean.getSer_retrun_freight())) {
                        mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                        mBackFreightLayout.setVisibility(View.VISIBLE);
                        mBackMoneyLayout.setVisibility(View.GONE);
                    }
                } else if (mSaleServiceDetailBean.getSer_update_type() == 2) {
                    mBackMoneyState.setText("已发新货");
                    if (!TextUtils.isEmpty(mSaleServiceDetailBean.getSer_retrun_freight())) {
                        mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                        mBackFreightLayout.setVisibility(View.VISIBLE);
                        mBackMoneyLayout.setVisibility(View.GONE);
                    }
                }

                else if (mSaleServiceDetailBean.getSer_update_type() == 3) {
                    mBackMoneyState.setText("已退款");
                    mTipsLayout.setVisibility(View.VISIBLE);
                    mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                    mBackFreightLayout.setVisibility(View.VISIBLE);
                    mBackMoneyLayout.setVisibility(View.VISIBLE);

                }

                mFeedbackName.setText("维修状态：");
                mFeedbackDesName.setText("维修说明：");
                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.VISIBLE);
                mReceiveLayout.setVisibility(View.VISIBLE);
                mReceiveGoodsLayout.setVisibility(View.VISIBLE);
                mReturnMoneyLayout.setVisibility(View.VISIBLE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mTipsLayout.setVisibility(View.VISIBLE);

                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);


            } else if (mSaleDetailBean.getAfter_status() == 11) {
                // Status 11, shipped by the user, is laid out the same way as in the other flows.
                statusName = "已发货";
                tips = "尊敬的用户，您已发货给商家，等待商家收货确认！";

                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.VISIBLE);
                mReceiveLayout.setVisibility(View.VISIBLE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mReturnMoneyLayout.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);

                mTipsLayout.setVisibility(View.GONE);
                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);
            } else if (mSaleDetailBean.getAfter_status() == 12) {
                // Status 12, closed, keeps only the tracking block visible.
                statusName = "已关闭";
                tips = "尊敬的用户，您已确认关闭服务单！";

                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mReturnMoneyLayout.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);

                mTipsLayout.setVisibility(View.GONE);
                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);

            }

            else if (mSaleDetailBean.getAfter_status() == 13) {
                // Status 13, refund without return, hides everything except the tracking block.
                statusName = "不退货退款";
                tips = "尊敬的用户，商家已同意不退货退款，请等待商家退款！";

                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.GONE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mReturnMoneyLayout.setVisibility(View.GONE);

                mTipsLayout.setVisibility(View.GONE);
                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);
            }

            else if (mSaleDetailBean.getAfter_status() == 15) {
                // Status 15 uses the refunded layout, with the feedback rows relabelled for a
                // repair.
                statusName = "已退款";
                tips = "尊敬的用户，商家已处理退款，预计3-7个工作日按原支付方式退回！";

                mSendMerchantLayout.setVisibility(View.GONE);
                mSendMerchantLayout2.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.GONE);
                mReceiveGoodsLayout.setVisibility(View.GONE);
                mReturnMoneyLayout2.setVisibility(View.VISIBLE);
                mMerDealLayout.setVisibility(View.VISIBLE);
                mReturnMoneyLayout.setVisibility(View.VISIBLE);

                mTipsLayout.setVisibility(View.GONE);
                mBtnCancle.setVisibility(View.GONE);
                mBtnExplain.setVisibility(View.GONE);
                mBtnClose.setVisibility(View.GONE);

                mBackFreightLayout.setVisibility(View.VISIBLE);
                mBackMoneyLayout.setVisibility(View.VISIBLE);
                mBackMoneyState.setText("已退款");
                mFeedbackName.setText("维修状态：");
                mFeedbackDesName.setText("维修说明：");
            }
        }

        // The status line and tip shown on the page come from the server's statusname and
        // statustips fields and are set after every branch, including a status that has no branch.
        mReturnState.setText(mSaleDetailBean.getAfter_statusname());
        mReturnTips.setText(mSaleDetailBean.getAfter_statustips());
    }


    /**
     * Fetches the storage domain and upload token and writes them into the static AppConfig fields
     * that uploadImg2QiNiu and its callbacks read, so the upload starts only after both are
     * stored. This call shows no progress dialog of its own, and it is dropped if the activity is
     * destroyed first.
     */
    public void getConfig() {
        HttpHelper.instance().mApi.getQiliuToken().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(ReturnGoodsDetailActivity.this)
                        .<BaseResponse<QiLiuData>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<QiLiuData>>() {
                    @Override
                    public void accept(BaseResponse<QiLiuData> qiLiuDataBaseResponse) throws Exception {
                        // If the response is not a success, or if the call fails, nothing is
                        // uploaded and a message is shown.
                        if (qiLiuDataBaseResponse.isSuccess()) {
                            // The domain becomes the URL prefix that uploadImg2QiNiu puts in front
                            // of each uploaded key in expImg.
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
     * Divides a total price string by the quantity and formats the result with two decimals; for
     * example "30" and 3 give "¥10.00". An empty total gives "¥0" without dividing.
     */
    public String getProductPrice(String totalMoney, int num) {
        String s;
        if (TextUtils.isEmpty(totalMoney)) {
            s = "¥0";
        } else {
            double price = (Double.parseDouble(totalMoney)) / num;
            s = String.format("¥%.2f", price);
        }
        return s;
    }
}
