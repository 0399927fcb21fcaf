/*
 * Runs the after-sale application form for one order item. initOperation wires the views and calls
 * getData, and setUi then fills in the product and shows only the service types the server allows.
 * The user picks a type, reason, refund method, contact, address and up to eight proof images.
 * Submitting runs a chain: confirmApply validates into mAfterSaleParam, getConfig fetches an
 * upload token, uploadImg2QiNiu compresses and uploads every image, and upLoadApplyInfo posts the
 * request. currentType and eng_name track the chosen type; they decide which reason list is
 * fetched and which fields are required.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.config.AppConfig;
import com.dorritra.hujumall.data.been.AddressBean;
import com.dorritra.hujumall.data.been.AfterSaleBeen;
import com.dorritra.hujumall.data.been.AreaBean;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.DictionaryData;
import com.dorritra.hujumall.data.been.IBaseData;
import com.dorritra.hujumall.data.been.QiLiuData;
import com.dorritra.hujumall.data.param.AfterSaleParam;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.http.api.ApiException;
import com.dorritra.hujumall.ui.adapter.ChoosePicAdapter;
import com.dorritra.hujumall.ui.adapter.DialogAfterReasonAdapter;
import com.dorritra.hujumall.ui.fragment.AddressDialogFragment;
import com.dorritra.hujumall.utils.DataUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.reactivestreams.Subscription;
import org.simple.eventbus.EventBus;

import top.zibin.luban.Luban;

/**
 * 售后申请
 */
public class FillInReturnInfoActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.return_goods)
    RadioButton mReturnGoods;
    @BindView(R.id.exchange_goods)
    RadioButton mExchangeGoods;
    @BindView(R.id.add_goods)
    RadioButton mAddGoods;
    @BindView(R.id.repair_goods)
    RadioButton mRepairGoods;
    @BindView(R.id.after_sale_layout)
    RadioGroup mAfterSaleLayout;
    @BindView(R.id.store_name)
    TextView mStoreName;
    @BindView(R.id.product_img)
    ImageView mProductImg;
    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.product_specifications)
    TextView mProductSpecifications;
    @BindView(R.id.product_number)
    TextView mProductNumber;
    @BindView(R.id.apply_number)
    TextView mApplyNumber;
    @BindView(R.id.apply_number_layout)
    LinearLayout mApplyNumberLayout;
    @BindView(R.id.return_way)
    TextView mReturnWay;
    @BindView(R.id.return_way_layout)
    LinearLayout mReturnWayLayout;
    @BindView(R.id.apply_reason)
    TextView mApplyReason;
    @BindView(R.id.apply_reason_layout)
    LinearLayout mApplyReasonLayout;
    @BindView(R.id.apply_explication)
    TextView mApplyExplication;
    @BindView(R.id.apply_explication_layout)
    LinearLayout mApplyExplicationLayout;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.back_way)
    TextView mBackWay;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.goods_back_layout)
    LinearLayout mGoodsBackLayout;
    @BindView(R.id.contact)
    EditText mContact;
    @BindView(R.id.contact_layout)
    LinearLayout mContactLayout;
    @BindView(R.id.contact_phone)
    EditText mContactPhone;
    @BindView(R.id.contact_phone_layout)
    LinearLayout mContactPhoneLayout;
    @BindView(R.id.address_district)
    TextView mAddressDistrict;
    @BindView(R.id.address_district_layout)
    LinearLayout mAddressDistrictLayout;
    @BindView(R.id.address_detail)
    EditText mAddressDetail;
    @BindView(R.id.address_detail_layout)
    LinearLayout mAddressDetailLayout;
    @BindView(R.id.tips)
    TextView mTips;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    /**
     * Area tree for the region picker. It is filled on a background thread at start, or by
     * getArea, and stays null until one of those finishes.
     */
    private List<AddressBean> mAddressBeans;
    /**
     * Grid adapter for the picked images; its data is what jumpView previews and what
     * replaceImages counts.
     */
    private ChoosePicAdapter gridAdapter;
    /**
     * "Add image" cell kept as a field so replaceImages can re-attach the same view after removing
     * it.
     */
    private View footer;
    /**
     * Current image selection from the album picker. It is passed back as checkedList so the
     * picker reopens with these ticked, and it is the list uploadImg2QiNiu iterates and
     * confirmApply checks for emptiness.
     */
    private ArrayList<AlbumFile> mAlbumFiles;
    private List<String> picList;
    private AfterSaleBeen mAfterSaleBeen;
    /**
     * Maps service type codes "1" to "4" to their radio buttons so setUi can show the buttons
     * listed in the server's type string.
     */
    private Map<String, RadioButton> viewMap = new HashMap<>();
    private ArrayList<String> typeList;
    /**
     * Dictionary key sent to getDictionaryList; it follows the selected service type so each type
     * gets its own reason list.
     */
    private String eng_name;
    /**
     * Code of the selected service type, read from the radio button's tag; "1" switches
     * confirmApply to return-goods validation.
     */
    private String currentType;
    /**
     * Request body built up step by step: setUi sets the sku and order ids, showAddressDialog the
     * area, confirmApply the form fields and uploadImg2QiNiu the image URLs.
     */
    private AfterSaleParam mAfterSaleParam;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private UploadManager uploadManager = new UploadManager(AppConfig.QINIU_CONFIGURATION);
    /**
     * Comma-joined uploaded image URLs, rebuilt on each upload attempt.
     */
    private String imgUrls = "";
    /**
     * Number of images uploaded successfully in the current attempt; reaching the selection size
     * triggers the final submit.
     */
    private int count;
    /**
     * Number of upload flows not yet finished, successful or not; used to decide when to hide the
     * progress dialog after a failure.
     */
    private int pending;
    private String ords_id;
    private String after_id;
    /**
     * Pool of three threads, so at most three images are compressed and uploaded at once; it is
     * shut down in onDestroy.
     */
    private ExecutorService fixedThread = Executors.newFixedThreadPool(3);

    @Override
    protected void initOperation() {
        mCenterTextview.setText("填写申请退货信息");
        // Both ids come from the extras put by startFillInReturnInfoActivity; ords_id loads the
        // item, after_id is sent with the submission.
        ords_id = getIntent().getStringExtra("ords_id");
        after_id = getIntent().getStringExtra("after_id");
        // One toast instance reused by showMsg, so a new message replaces the one on screen
        // instead of queueing behind it.
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        // Local area data is read off the main thread with no callback. The field is simply
        // assigned when the read finishes, so a tap on the region row before then takes the
        // getArea path in showAddressDialog.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                mAddressBeans = DataUtil.getAreaData();
            }
        });
        mAfterSaleParam = new AfterSaleParam();
        //预加载类型控件--用户自定义类型
        viewMap.put("1", mReturnGoods);
        viewMap.put("2", mExchangeGoods);
        viewMap.put("3", mAddGoods);
        viewMap.put("4", mRepairGoods);
        //切换售后类型
        mAfterSaleLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Type "1" (return) shows the goods-back row and hides the address rows and
                // separator lines; the other three types do the reverse. Every case clears the
                // chosen reason because eng_name changes and the old reason belongs to another
                // list. currentType comes from the button tag, which setUi sets only for types the
                // server listed.
                switch (checkedId) {
                    case R.id.return_goods:
                        mLine1.setVisibility(View.GONE);
                        mLine2.setVisibility(View.GONE);
                        mGoodsBackLayout.setVisibility(View.VISIBLE);
                        mAddressDistrictLayout.setVisibility(View.GONE);
                        mAddressDetailLayout.setVisibility(View.GONE);
                        currentType = (String) mReturnGoods.getTag();
                        mApplyReason.setText("");
                        eng_name = "return_reason";
                        mCenterTextview.setText("填写退货信息");
                        break;
                    case R.id.exchange_goods:
                        mLine1.setVisibility(View.VISIBLE);
                        mLine2.setVisibility(View.VISIBLE);
                        mGoodsBackLayout.setVisibility(View.GONE);
                        mAddressDistrictLayout.setVisibility(View.VISIBLE);
                        mAddressDetailLayout.setVisibility(View.VISIBLE);
                        currentType = (String) mExchangeGoods.getTag();
                        mApplyReason.setText("");
                        eng_name = "change_reason";
                        mCenterTextview.setText("填写换货信息");
                        break;
                    case R.id.add_goods:
                        mLine1.setVisibility(View.VISIBLE);
                        mLine2.setVisibility(View.VISIBLE);
                        mGoodsBackLayout.setVisibility(View.GONE);
                        mAddressDistrictLayout.setVisibility(View.VISIBLE);
                        mAddressDetailLayout.setVisibility(View.VISIBLE);
                        currentType = (String) mAddGoods.getTag();
                        mApplyReason.setText("");
                        eng_name = "add_reason";
                        mCenterTextview.setText("填写补货信息");
                        break;
                    case R.id.repair_goods:
                        mLine1.setVisibility(View.VISIBLE);
                        mLine2.setVisibility(View.VISIBLE);
                        mGoodsBackLayout.setVisibility(View.GONE);
                        mAddressDistrictLayout.setVisibility(View.VISIBLE);
                        mAddressDetailLayout.setVisibility(View.VISIBLE);
                        currentType = (String) mRepairGoods.getTag();
                        mApplyReason.setText("");
                        eng_name = "update_reason ";
                        mCenterTextview.setText("填写维修信息");
                        break;
                }
            }
        });
        //图片列表
        mRecyclerview.setNestedScrollingEnabled(false);
        // Four-column vertical grid; with the eight-image limit this gives at most two full rows
        // plus the add cell.
        mRecyclerview.setLayoutManager(new GridLayoutManager(FillInReturnInfoActivity.this, 4, GridLayoutManager.VERTICAL, false));
        gridAdapter = new ChoosePicAdapter(mAlbumFiles);
        mRecyclerview.setAdapter(gridAdapter);
        gridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.pic:
                        // Tapping a thumbnail opens the preview at that index.
                        jumpView(position);
                        break;
                    case R.id.pic_del:
                        // Deleting an image may drop the count below eight, so replaceImages is
                        // called to bring back the add cell.
                        gridAdapter.remove(position);
                        replaceImages();
                        break;
                }
            }
        });
        //尾部添加图片按钮
        footer = getLayoutInflater().inflate(R.layout.choose_pic_add_item, null);
        gridAdapter.setFooterView(footer);
        gridAdapter.setFooterViewAsFlow(true);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPickImageGallery();
            }
        });
        // Product data is requested last, after the type listener exists, because setUi checks a
        // radio button and relies on that listener.
        getData();
    }

    /**
     * 开资源库
     */
    private void openPickImageGallery() {
        Album.image(this)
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
                                .title("图片选择")
                                .statusBarColor(Color.WHITE)
                                .toolBarColor(Color.WHITE)
                                .mediaItemCheckSelector(Color.parseColor("#FF4800"), Color.parseColor("#FF4800"))
                                .bucketItemCheckSelector(Color.parseColor("#FF4800"), Color.parseColor("#FF4800"))
                                .buttonStyle(
                                        Widget.ButtonStyle.newLightBuilder(this)
                                                .setButtonSelector(Color.WHITE, Color.WHITE)
                                                .build())
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // The picker returns the whole selection, so it replaces the list rather
                        // than appending to it; the grid is reset to it and the add cell
                        // re-evaluated.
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
     * 预览
     */
    public void jumpView(int position) {
        // Builds the path list from the adapter's current data so the preview reflects deletions;
        // position is the starting page.
        picList = new ArrayList<>();
        for (int i = 0; i < gridAdapter.getData().size(); i++) {
            picList.add(gridAdapter.getData().get(i).getPath());
        }
        PhotoPreviewActivity.startPhotoPreviewActivity(this, position, picList);
    }

    private void replaceImages() {
        // At eight or more images the add cell is removed. Below that it is re-attached only when
        // absent, so it never appears twice. Example: eight picked, one deleted, seven left, so
        // the cell comes back.
        if (gridAdapter.getData().size() >= 8) {
            gridAdapter.removeAllFooterView();
        } else {
            if (gridAdapter.getFooterLayoutCount() == 0) {
                gridAdapter.setFooterView(footer);
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_fill_in_return_info;
    }

    /**
     * Entry point for other screens; both ids are stored as extras and read back in initOperation.
     */
    public static void startFillInReturnInfoActivity(Context mContext, String ords_id, String after_id) {
        Intent intent = new Intent(mContext, FillInReturnInfoActivity.class);
        intent.putExtra("ords_id", ords_id);
        intent.putExtra("after_id", after_id);
        mContext.startActivity(intent);
    }

    @OnClick({R.id.left_imageview, R.id.apply_number_layout, R.id.address_district_layout, R.id.apply_reason_layout, R.id.btn_submit, R.id.return_way_layout, R.id.apply_explication_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.address_district_layout:
                showAddressDialog();
                break;
            case R.id.apply_reason_layout:
                showReasonDialog();
                break;
            case R.id.btn_submit:
                confirmApply();
                break;
            case R.id.return_way_layout:
                showBackWayDialog();
                break;
        /* 申请说明编辑框*/
            case R.id.apply_explication_layout:
                Bundle bundle = new Bundle();
                bundle.putString("title", "填写申请说明");
                bundle.putString("right", "完成");
                bundle.putInt("limit", 150);
                EditTextMultiActivity.startEditTextMultiActivity(this, bundle);
                break;
        }
    }

    /**
     * 1.获取七牛云token进行图片上传
     */
    public void getConfig() {
        // Step one of submission. The token and bucket domain must arrive before any upload, so
        // the upload starts only from this success branch.
        HttpHelper.instance().mApi.getQiliuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<QiLiuData>>() {
                    @Override
                    public void accept(BaseResponse<QiLiuData> qiLiuDataBaseResponse) throws Exception {
                        if (qiLiuDataBaseResponse.isSuccess()) {
                            // Domain and token are written into AppConfig globals; uploadImg2QiNiu
                            // reads them there when building URLs and calling syncPut.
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
     * 2. 上传图片到七牛云
     */
    private void uploadImg2QiNiu() {
        // Accumulators are reset on every attempt, so a second submit after a failure does not
        // reuse URLs or counts from the first.
        imgUrls = "";
        count = 0;
        pending = mAlbumFiles.size();
        for (int i = 0; i < mAlbumFiles.size(); i++) {
            // Each image gets its own flow on the three-thread pool. Luban compresses the file,
            // skipping files under 100 KB, and syncPut then uploads it with its file name as key,
            // blocking that pool thread until the service answers.
            Flowable.just(mAlbumFiles.get(i).getPath())
                    .map(new Function<String, File>() {
                        @Override
                        public File apply(String s) throws Exception {
                            return Luban.with(FillInReturnInfoActivity.this).ignoreBy(100).get(s);
                        }
                    }).map(new Function<File, ResponseInfo>() {
                @Override
                public ResponseInfo apply(File file) throws Exception {
                    return uploadManager.syncPut(file, file.getName(), AppConfig.BUCKET_TOKEN, null);
                }
            }).subscribeOn(Schedulers.from(fixedThread))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(Subscription subscription) throws Exception {
                            // Shown once per image flow; showing an already visible dialog leaves
                            // it on screen.
                            progressDialog.show();
                        }
                    })
                    .doFinally(new io.reactivex.functions.Action() {
                        @Override
                        public void run() throws Exception {
                            // Runs after each flow ends, whether it succeeded or failed. The
                            // dialog is hidden here only when every flow is done and at least one
                            // failed. Example: three images with one failure gives pending 0 and
                            // count 2, so 2 is not 3 and the dialog closes. On full success it
                            // stays up until upLoadApplyInfo closes it.
                            pending--;
                            if (pending == 0 && count != mAlbumFiles.size()) {
                                progressDialog.dismiss();
                            }
                        }
                    })
                    .subscribe(new Consumer<ResponseInfo>() {
                        @Override
                        public void accept(ResponseInfo responseInfo) throws Exception {
                            // Callbacks are observed on the main thread, so imgUrls and count are
                            // updated by one image at a time.
                            if (responseInfo.isOK()) {
                                // Each URL is domain plus returned key, prefixed by a comma.
                                // Example: keys a.jpg and b.jpg give ",Da.jpg,Db.jpg" for domain
                                // D, and replaceFirst strips the leading comma. URLs appear in
                                // completion order, which can differ from selection order.
                                imgUrls += ("," + AppConfig.BUCKET_TEST_URL + responseInfo.response.getString("key"));
                                count++;
                                // The request is posted only when every image has succeeded; any
                                // failure leaves count short and nothing is submitted.
                                if (count == mAlbumFiles.size()) {
                                    mAfterSaleParam.setAfter_imgs(imgUrls.replaceFirst(",", ""));
                                    upLoadApplyInfo();
                                }
                            } else {
                                showMsg("图片上传失败,token失效！");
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
     * toast
     */
    @Override
    protected void showMsg(String msg) {
        // Reuses the single toast from initOperation.
        mToast.setText(msg);
        mToast.show();
    }

    @Override
    protected void onDestroy() {
        // shutdownNow interrupts compression or uploads still running on the pool when the screen
        // closes.
        fixedThread.shutdownNow();
        super.onDestroy();
    }

    /**
     * 显示选择地区对话框
     */
    public void showAddressDialog() {
        // If the area data is not loaded yet, the dialog is not opened; getArea loads it, and the
        // user taps the row again.
        if (mAddressBeans == null || mAddressBeans.size() == 0) {
            getArea();
            return;
        }
        AddressDialogFragment mdialog2 = AddressDialogFragment.newInstance("地区选择",
                mAddressBeans);
        mdialog2.setAddressResultListener(new AddressDialogFragment.AddressResultListener() {
            @Override
            public void onResultChange(List<IBaseData> selectedItems, IBaseData bData) {
                // Joins the picked levels three ways. Example: items P, C, D with ids 1, 12, 123
                // show "P-C-D" on screen and send area name "P,C,D" and area id "1,12,123".
                String areas = "";
                String code = "";
                String area2 = "";
                for (int i = 0; i < selectedItems.size(); i++) {

                    IBaseData ct = selectedItems.get(i);
                    if (i == 0) {
                        areas += ct.getItemText();
                        area2 += ct.getItemText();
                        code += ct.getItemId();
                    } else {
                        areas += "-" + ct.getItemText();
                        area2 += "," + ct.getItemText();
                        code += "," + ct.getItemId();
                    }
                }
                mAfterSaleParam.setAfter_area_id(code);
                mAfterSaleParam.setAfter_area_name(area2);
                mAddressDistrict.setText(areas);
            }
        });
        // The "area" tag identifies the fragment in the support fragment manager.
        mdialog2.show(getSupportFragmentManager(), "area");

    }


    /**
     * 1.获取售后信息
     */
    public void getData() {
        // Loads the after-sale info for ords_id with a blocking progress dialog; on success setUi
        // draws the form. On failure the form stays empty and mAfterSaleBeen stays null.
        HttpHelper.instance()
                .mApi.getSaleInfo(ords_id)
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
                .compose(RxLifecycle.bind(this)
                        .disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<AfterSaleBeen>>() {
                    @Override
                    public void accept(BaseResponse<AfterSaleBeen> response) throws Exception {
                        if (response.isSuccess()) {
                            mAfterSaleBeen = response.getData();
                            setUi();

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

    /**
     * 2.设置页面
     */
    public void setUi() {
        // The sku id and order id go into the request here, so a submission always carries the
        // item loaded for this screen.
        mAfterSaleParam.setAfter_sku_id(mAfterSaleBeen.getSku().getOrds_sku_id());
        mAfterSaleParam.setAfter_ordm_id(mAfterSaleBeen.getSku().getOrds_ordm_id());
        mStoreName.setText(mAfterSaleBeen.getSku().getMer_store_name());
        if (!TextUtils.isEmpty(mAfterSaleBeen.getSku().getOrds_sku_imgs())) {
            // The sku image field is a comma list; only the first URL is shown, with a default
            // image on load error.
            String[] url = mAfterSaleBeen.getSku().getOrds_sku_imgs().split(",");
            Glide.with(this)
                    .load(url[0])
                    .error(R.mipmap.fangad_default)
                    .into(mProductImg);
        }
        mProductName.setText(mAfterSaleBeen.getSku().getOrds_com_name());
        if (!TextUtils.isEmpty(mAfterSaleBeen.getSku().getOrds_sku_property_vname()) && !TextUtils.isEmpty(mAfterSaleBeen.getSku().getOrds_sku_property_name())) {
            // Property names and values are two comma lists paired by index. Example: "Color,Size"
            // and "Red,L" produce "Color:Red Size:L ".
            String[] skuName = mAfterSaleBeen.getSku().getOrds_sku_property_name().split(",");
            String[] skuVale = mAfterSaleBeen.getSku().getOrds_sku_property_vname().split(",");
            String type = "";
            for (int i = 0; i < skuName.length; i++) {
                type += (skuName[i] + ":" + skuVale[i] + " ");
            }
            mProductSpecifications.setText(type);
        }
        mProductNumber.setText("x" + mAfterSaleBeen.getSku().getOrds_sku_num());
        //可退货换货 类型
        typeList = new ArrayList<>(Arrays.asList(mAfterSaleBeen.getType().split(",")));
        boolean fist = true;
        for (int i = 0; i < typeList.size(); i++) {
            if (viewMap.containsKey(typeList.get(i))) {
                RadioButton radioButton = viewMap.get(typeList.get(i));
                radioButton.setVisibility(View.VISIBLE);
                radioButton.setTag(typeList.get(i));
                // Only the first allowed code is preselected; its switch sets eng_name and the
                // field layout the same way the listener does for that type.
                if (fist) {
                    currentType = typeList.get(i);
                    radioButton.setChecked(true);
                    fist = false;
                    switch (typeList.get(i)) {
                        case "1":
                            eng_name = "return_reason";
                            mLine1.setVisibility(View.GONE);
                            mLine2.setVisibility(View.GONE);
                            mGoodsBackLayout.setVisibility(View.VISIBLE);
                            mAddressDistrictLayout.setVisibility(View.GONE);
                            mAddressDetailLayout.setVisibility(View.GONE);
                            break;
                        case "2":
                            eng_name = "change_reason";
                            mLine1.setVisibility(View.VISIBLE);
                            mLine2.setVisibility(View.VISIBLE);
                            mGoodsBackLayout.setVisibility(View.GONE);
                            mAddressDistrictLayout.setVisibility(View.VISIBLE);
                            mAddressDetailLayout.setVisibility(View.VISIBLE);
                            break;
                        case "3":
                            eng_name = "add_reason";
                            mLine1.setVisibility(View.VISIBLE);
                            mLine2.setVisibility(View.VISIBLE);
                            mGoodsBackLayout.setVisibility(View.GONE);
                            mAddressDistrictLayout.setVisibility(View.VISIBLE);
                            mAddressDetailLayout.setVisibility(View.VISIBLE);
                            break;
                        case "4":
                            eng_name = "update_reason ";
                            mLine1.setVisibility(View.VISIBLE);
                            mLine2.setVisibility(View.VISIBLE);
                            mGoodsBackLayout.setVisibility(View.GONE);
                            mAddressDistrictLayout.setVisibility(View.VISIBLE);
                            mAddressDetailLayout.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        }
    }

    /**
     * 3.申请原因对话框
     */
    public void showReasonDialog() {
        // The reason list is fetched fresh on every tap, using the key for the current type.
        HttpHelper.instance().mApi.getDictionaryList(eng_name)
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
                .compose(RxLifecycle.bind(this)
                        .disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<List<DictionaryData>>>() {
                    @Override
                    public void accept(BaseResponse<List<DictionaryData>> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            // Bottom-sheet style dialog built on each successful response; picking
                            // an item writes only its name into the reason row, which confirmApply
                            // later sends as the reason.
                            final Dialog reasonDialog = new Dialog(FillInReturnInfoActivity.this);
                            View dialogView = LayoutInflater.from(FillInReturnInfoActivity.this).inflate(R.layout.dialog_after_sale_reason, null);
                            ImageView cancel = dialogView.findViewById(R.id.cancel);
                            TextView view1 = dialogView.findViewById(R.id.title);
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reasonDialog.dismiss();
                                }
                            });
                            RecyclerView recyclerView = dialogView.findViewById(R.id.rlv_reason);
                            recyclerView.setLayoutManager(new LinearLayoutManager(FillInReturnInfoActivity.this));
                            recyclerView.setNestedScrollingEnabled(false);
                            DialogAfterReasonAdapter afterReasonAdapter = new DialogAfterReasonAdapter(listBaseResponse.getData());
                            recyclerView.setAdapter(afterReasonAdapter);
                            afterReasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    DictionaryData reason = (DictionaryData) adapter.getData().get(position);
                                    mApplyReason.setText(reason.getName());
                                    reasonDialog.dismiss();
                                }
                            });
                            reasonDialog.setContentView(dialogView);
                            Window dialogWindow = reasonDialog.getWindow();
                            // Full width, content height, pinned to the bottom with a transparent
                            // window background and the bottom animation style.
                            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                    }
                });

    }


    /**
     * Offers two fixed refund methods built locally with no request. It reuses the reason dialog
     * layout with the title replaced, and the chosen text is sent verbatim as the refund method.
     */
    public void showBackWayDialog() {
        List<DictionaryData> backwawList = new ArrayList<>();
        DictionaryData aa = new DictionaryData("原支付方式退回");
        DictionaryData bb = new DictionaryData("账户余额");
        backwawList.add(aa);
        backwawList.add(bb);
        final Dialog reasonDialog = new Dialog(FillInReturnInfoActivity.this);
        View dialogView = LayoutInflater.from(FillInReturnInfoActivity.this).inflate(R.layout.dialog_after_sale_reason, null);
        ImageView cancel = dialogView.findViewById(R.id.cancel);
        TextView view1 = dialogView.findViewById(R.id.title);
        view1.setText("退款方式");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonDialog.dismiss();
            }
        });
        RecyclerView recyclerView = dialogView.findViewById(R.id.rlv_reason);
        recyclerView.setLayoutManager(new LinearLayoutManager(FillInReturnInfoActivity.this));
        recyclerView.setNestedScrollingEnabled(false);
        DialogAfterReasonAdapter afterReasonAdapter = new DialogAfterReasonAdapter(backwawList);
        recyclerView.setAdapter(afterReasonAdapter);
        afterReasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DictionaryData reason = (DictionaryData) adapter.getData().get(position);
                mReturnWay.setText(reason.getName());
                reasonDialog.dismiss();
            }
        });
        reasonDialog.setContentView(dialogView);
        Window dialogWindow = reasonDialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        reasonDialog.show();

    }


    /**
     * 验证信息 提交信息
     */
    public void confirmApply() {
        // Fields are checked in screen order; the first empty or invalid one shows its message and
        // stops submission, leaving earlier values already written into mAfterSaleParam.
        if (TextUtils.isEmpty(mApplyNumber.getText().toString().trim())) {
            showMsg("请填写申请数量！");
            return;
        } else {
            int num = Integer.parseInt(mApplyNumber.getText().toString().trim());
            // The requested quantity may not exceed the purchased quantity; equal is allowed.
            if (num > mAfterSaleBeen.getSku().getOrds_sku_num()) {
                showMsg("申请数量大于购买数量，请重新填写！");
                return;
            } else {
                mAfterSaleParam.setAfter_count(mApplyNumber.getText().toString().trim());
            }
        }
        if (TextUtils.isEmpty(mReturnWay.getText().toString().trim())) {
            showMsg("请选择退款方式！");
            return;
        } else {
            mAfterSaleParam.setAfter_return_money(mReturnWay.getText().toString().trim());
        }
        if (TextUtils.isEmpty(mApplyReason.getText().toString().trim())) {
            showMsg("请选择申请原因！");
            return;
        } else {
            mAfterSaleParam.setAfter_reason(mApplyReason.getText().toString().trim());
        }
        if (TextUtils.isEmpty(mApplyExplication.getText().toString().trim())) {
            showMsg("请填写申请说明！");
            return;
        } else {
            mAfterSaleParam.setAfter_desc(mApplyExplication.getText().toString().trim());
        }
        // The goods-back method is required only for returns (type "1"); other types send whatever
        // that row holds, possibly empty.
        if ("1".equals(currentType) && TextUtils.isEmpty(mBackWay.getText().toString().trim())) {
            showMsg("请选择商品退回方式！");
            return;
        } else {
            mAfterSaleParam.setAfter_return(mBackWay.getText().toString().trim());
        }
        if (TextUtils.isEmpty(mContact.getText().toString().trim())) {
            showMsg("请填写联系人！");
            return;
        } else {
            mAfterSaleParam.setAfter_user_name(mContact.getText().toString().trim());
        }
        if (TextUtils.isEmpty(mContactPhone.getText().toString().trim())) {
            showMsg("请填写联系人电话！");
            return;
        } else {
            mAfterSaleParam.setAfter_user_phone(mContactPhone.getText().toString().trim());
        }
        // Region and street address are required for every type except returns, matching the rows
        // the type listener shows.
        if (!"1".equals(currentType)) {
            if (TextUtils.isEmpty(mAddressDistrict.getText().toString().trim())) {
                showMsg("请选择省市区！");
                return;
            }
            if (TextUtils.isEmpty(mAddressDetail.getText().toString().trim())) {
                showMsg("请填写详细地址！");
                return;
            }

        }
        // The street address and type are set for all types, so a return still sends the address
        // text, possibly empty.
        mAfterSaleParam.setAfter_area_desc(mAddressDetail.getText().toString().trim());
        mAfterSaleParam.setAfter_type(currentType);
        // At least one proof image is required. Passing this check starts the asynchronous chain
        // at getConfig, and the request is only posted once every image has uploaded.
        if (mAlbumFiles == null || mAlbumFiles.size() == 0) {
            showMsg("请上传申请凭证！");
            return;

        } else {
            mAfterSaleParam.setAfter_id(after_id);
            getConfig();

        }


    }

    /**
     * 3.上传数据中间接口
     */
    public void upLoadApplyInfo() {
        // Final step, reached only from uploadImg2QiNiu after all uploads succeed; its doFinally
        // closes the progress dialog the uploads left open.
        HttpHelper.instance().confirmAfterSale(mAfterSaleParam)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                .compose(RxLifecycle.bind(this)
                        .disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        if (objectBaseResponse.isSuccess()) {
                            showMsg("提交成功！");
                            // The response data's string form is passed as the id for the detail
                            // screen.
                            ReturnGoodsDetailActivity.startReturnGoodsDetailActivity(FillInReturnInfoActivity.this, objectBaseResponse.getData().toString());
                            // 传值给售后列表刷新---refresh_sale
                            EventBus.getDefault().post("", "refresh_sale");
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code OK with request code 601 is handled; the "content" extra becomes the
        // application description.
        if (resultCode == RESULT_OK && requestCode == 601) {
            String content = data.getStringExtra("content");
            mApplyExplication.setText(content);
        }
    }

    public void getArea() {
        // On the IO thread the server area list is saved through DataUtil, marked present and read
        // back as the tree. A non-success response becomes an ApiException whose message the error
        // handler shows.
        HttpHelper.instance().mApi.getAreas()
                .map(new Function<BaseResponse<List<AreaBean>>, List<AddressBean>>() {
                    @Override
                    public List<AddressBean> apply(BaseResponse<List<AreaBean>> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            DataUtil.insertAreaData2(listBaseResponse.getData());
                            DataUtil.getInstance().hasData = true;
                            return DataUtil.getAreaData();
                        } else {
                            throw new ApiException(listBaseResponse.getMsg());
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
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
                .subscribe(new Consumer<List<AddressBean>>() {
                    @Override
                    public void accept(List<AddressBean> listBaseResponse) throws Exception {
                        // The loaded tree is stored but no dialog opens here; the user must tap
                        // the region row again to pick.
                        mAddressBeans = listBaseResponse;
                        showMsg("未获取到地区，请重试！");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(throwable.getMessage());
                    }
                });
    }


}
