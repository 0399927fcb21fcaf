/*
 * Shows and edits the signed-in user's profile. On start it reads the area table on a background
 * thread and fetches the user from the server, and setData fills the views. Text rows open
 * EditTextSingleActivity and write the returned text into the row. The sex and area dialogs call
 * updateInfo directly. The avatar goes through camera or gallery, then the system crop screen,
 * then a token fetch and an upload with the Qiniu library, and only then to updateInfo. Fields
 * such as sex, adcode, areas_name and avatar hold the pending values that updateInfo sends, and
 * destPath carries the cropped file from one activity result to the upload.
 */
package com.dorritra.hujumall.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.config.AppConfig;
import com.dorritra.hujumall.data.been.AddressBean;
import com.dorritra.hujumall.data.been.AreaBean;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.IBaseData;
import com.dorritra.hujumall.data.been.QiLiuData;
import com.dorritra.hujumall.data.been.UserInfo;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.http.api.ApiException;
import com.dorritra.hujumall.ui.fragment.AddressDialogFragment;
import com.dorritra.hujumall.utils.CommonUtil;
import com.dorritra.hujumall.utils.DataUtil;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.bumptech.glide.Glide;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * The layout comes from bindLayout and setup runs in initOperation, both hooks of BaseActivity;
 * progressDialog and showMsg, used throughout, are inherited from it as well.
 */
public class PersonalSettingsActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.right_textview)
    TextView mRightTextview;
    @BindView(R.id.avatar_layout)
    LinearLayout mAvatarLayout;
    @BindView(R.id.avatar)
    ImageView mAvatar;
    @BindView(R.id.nick_name_layout)
    LinearLayout mNickNameLayout;
    @BindView(R.id.nick_name)
    TextView mNickName;
    @BindView(R.id.user_name_layout)
    LinearLayout mUserNameLayout;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.sex_layout)
    LinearLayout mSexLayout;
    @BindView(R.id.sex)
    TextView mSex;
    @BindView(R.id.email_layout)
    LinearLayout mEmailLayout;
    @BindView(R.id.email)
    TextView mEmail;
    @BindView(R.id.address_layout)
    LinearLayout mAddressLayout;
    @BindView(R.id.address)
    TextView mAddress;

    /**
     * Path of the cropped avatar file. It is set when request 60 or 61 returns, before the crop
     * screen writes to it, and read by getConfig when request 62 returns, so it must keep its
     * value across both activity results.
     */
    private String destPath;

    /**
     * Area tree for the region dialog. It is filled by the background read in initOperation or by
     * getArea, and is still null if the user opens the dialog before either finishes.
     */
    private List<AddressBean> mAddressBeans;

    /**
     * Looked up again from the dialog window each time sexSelection opens it, so they only refer
     * to the most recent dialog.
     */
    private RadioButton male, female, baomi;
    private RadioGroup sexgroup;
    /**
     * Only written in choosePicCamera; the camera result itself is read back through imageUri.
     */
    private String imgPath;//用于存放照相后图片的存放路径；

    /**
     * Values sent by updateInfo. In this class only sex, adcode, areas_name and avatar are
     * assigned, by the sex dialog, the area dialog and the upload callback.
     */
    private String id, name, nickname, avatar, sex, email, areas_name, adcode, phone;
    /**
     * Text of the sex row when the dialog opens, used only to preselect a radio button.
     */
    private String sexy;
    /**
     * Where the camera writes its photo: a file Uri below API 24, a FileProvider content Uri from
     * 24 on. It is reused as the crop source when request 60 returns.
     */
    private Uri imageUri;
    private RxPermissions rxPermissions;
    /**
     * Holds at most one entry, the current avatar URL, because setData clears it before adding;
     * tapping the avatar previews it only when it is not empty.
     */
    private List<String> imagesList = new ArrayList<>();

    @Override
    protected void initOperation() {
        // RxPermissions is built with this activity here, before any picker button can ask for
        // permissions.
        rxPermissions = new RxPermissions(this);
        mCenterTextview.setText("个人信息");
        // Reads the area table off the main thread so the screen opens without waiting. The result
        // is only assigned to mAddressBeans, so showAddressTwoDialog must treat null or empty as
        // not yet loaded.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                mAddressBeans = DataUtil.getAreaData();
            }
        });

        // Fills the rows from the server; until this answers, the rows show the layout defaults.
        getUserInfo();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_personal_setting;
    }

    /**
     * Launches the screen with no extras; everything shown is loaded by initOperation.
     */
    public static void startPersonalSettingsActivity(Context context) {
        Intent mIntent = new Intent(context, PersonalSettingsActivity.class);
        context.startActivity(mIntent);
    }

    /**
     * Request codes 600, 601 and 602 tell onActivityResult which row the edited text belongs to.
     * The "from" extra tells the editor which field it edits, and "content" preloads the current
     * text.
     */
    @OnClick({R.id.address_layout, R.id.avatar_layout, R.id.email_layout, R.id.left_imageview, R.id.nick_name_layout, R.id.sex_layout, R.id.user_name_layout,
            R.id.avatar
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.address_layout://地区
                showAddressTwoDialog();
                break;
            case R.id.avatar_layout://头像
                choosePicDialog();
                break;
            case R.id.nick_name_layout:
                Bundle mBundle = new Bundle();
                mBundle.putString("from", "nick");
                mBundle.putString("content", mNickName.getText().toString().trim());
                EditTextSingleActivity.startEditTextSingleActivity(PersonalSettingsActivity.this, mBundle, 600);
                break;
            case R.id.user_name_layout:
                Bundle mBundle2 = new Bundle();
                mBundle2.putString("from", "name");
                mBundle2.putString("content", mUserName.getText().toString().trim());
                EditTextSingleActivity.startEditTextSingleActivity(PersonalSettingsActivity.this, mBundle2, 601);
                break;
            case R.id.email_layout:
                Bundle mBundle3 = new Bundle();
                mBundle3.putString("from", "email");
                mBundle3.putString("content", mEmail.getText().toString().trim());
                EditTextSingleActivity.startEditTextSingleActivity(PersonalSettingsActivity.this, mBundle3, 602);
                break;
            case R.id.sex_layout:
                sexSelection();
                break;
            // Tapping the avatar image previews the loaded avatar at index 0, while tapping the
            // surrounding row offers camera or gallery instead.
            case R.id.avatar:
                if (imagesList.size() > 0) {
                    PhotoPreviewActivity.startPhotoPreviewActivity(this, 0, imagesList);
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored for every request code, so a cancelled
        // camera, gallery or crop leaves the current avatar unchanged.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // The three text results only change the displayed row; nothing is sent to the
                // server at this point.
                case 600:
                    String nickContent = data.getExtras().getString("content");
                    mNickName.setText(nickContent);
                    break;
                case 601:
                    String nameContent = data.getExtras().getString("content");
                    mUserName.setText(nameContent);
                    break;
                case 602:
                    String emailContent = data.getExtras().getString("content");
                    mEmail.setText(emailContent);
                    break;
                // Camera result: the photo is already at imageUri, so only a fresh output file is
                // prepared, with its folder created if missing, before the crop screen starts.
                case 60:
                    destPath = AppConfig.IMAGE_CACHE + CommonUtil.createImgName();
                    File destFile = new File(destPath);
                    if (!destFile.getParentFile().exists()) {
                        destFile.getParentFile().mkdirs();
                    }
                    Uri destUri = Uri.fromFile(destFile);
                    clipPhoto(imageUri, destUri);
                    break;
                // Gallery result: the picked image arrives as data.getData(), and the same
                // fresh-output-file steps as for request 60 follow.
                case 61:
                    if (data != null) {
                        destPath = AppConfig.IMAGE_CACHE + CommonUtil.createImgName();
                        File destFile2 = new File(destPath);
                        if (!destFile2.getParentFile().exists()) {
                            destFile2.getParentFile().mkdirs();
                        }
                        Uri destUri2 = Uri.fromFile(destFile2);
                        clipPhoto(data.getData(), destUri2);//统一进行裁剪
                    }
                    break;
                // Crop result: the cropped image is now at destPath, and getConfig fetches the
                // upload domain and token before uploading it.
                case 62:
                    // 开始上传图片到七牛云并同步图片地址
                    getConfig();
                    break;
                default:
                    break;
            }
        }

    }


    public void sexSelection() {

        // The custom layout is set on the window after show(), so it replaces the AlertDialog's
        // default content.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();

        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.sex_selection_layout);

        male = window.findViewById(R.id.male);
        female = window.findViewById(R.id.female);
        baomi = window.findViewById(R.id.baomi);
        sexgroup = window.findViewById(R.id.sex_group);

        // "男" checks male and "女" checks female; any other or empty text leaves every button
        // unchecked.
        sexy = mSex.getText().toString();
        if (!TextUtils.isEmpty(sexy)) {
            if ("男".equals(sexy)) {
                male.setChecked(true);
            }
            if ("女".equals(sexy)) {
                female.setChecked(true);
            }
        }

        // Choosing a button sends the change at once. Male stores "1" and female "0", the same
        // mapping setData reads back. Any other checked id, such as baomi, does nothing and leaves
        // the dialog open.
        sexgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.male:
                        PersonalSettingsActivity.this.sex = "1";
                        updateInfo();
                        dlg.dismiss();
                        break;
                    case R.id.female:
                        PersonalSettingsActivity.this.sex = "0";
                        updateInfo();
                        dlg.dismiss();
                        break;
                    default:
                        break;
                }

            }
        });
    }

    public void choosePicDialog() {
        // Bottom sheet with camera, album and cancel buttons; each button dismisses it, and the
        // first two start their picker first.
        final Dialog picDialog = new Dialog(this);
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_picture, null);
        Button btn_camera = mView.findViewById(R.id.item_popupwindows_camera);
        Button btn_Photo = mView.findViewById(R.id.item_popupwindows_Photo);
        Button btn_cancel = mView.findViewById(R.id.item_popupwindows_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {// 取消按钮
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });
        btn_camera.setOnClickListener(new View.OnClickListener() {// 拍照
            @Override
            public void onClick(View v) {
                choosePicCamera();
                picDialog.dismiss();
            }
        });
        btn_Photo.setOnClickListener(new View.OnClickListener() {// 打开相册
            @Override
            public void onClick(View v) {
                choosePicGallery();
                picDialog.dismiss();
            }
        });

        picDialog.setContentView(mView);
        Window dialogWindow = picDialog.getWindow();
        // Full width, pinned to the bottom with a transparent background, so only the inflated
        // layout is visible.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);// 设置Dialog从窗体底部弹出
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);// 添加动画
        picDialog.show();
    }

    public void choosePicCamera() {
        // RxPermissions emits a single true only when all three permissions are granted; any
        // denial shows the refusal message and opens no camera.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // A new file name is made for each shot, and missing parent folders
                            // are created before the camera tries to write there.
                            imgPath = AppConfig.IMAGE_CACHE + CommonUtil.createImgName();
                            File imgFile = new File(imgPath);
                            if (!imgFile.getParentFile().exists()) {
                                imgFile.getParentFile().mkdirs();
                            }
                            imageUri = Uri.fromFile(imgFile);
                            // 为了适配7.0
                            if (Build.VERSION.SDK_INT >= 24) {
                                // From API 24 a file Uri may not be passed to another app, so a
                                // FileProvider content Uri is used and read permission is granted
                                // on the intent.
                                imageUri = FileProvider.getUriForFile(PersonalSettingsActivity.this,
                                        "com.dorritra.hujumall.fileProvider",
                                        imgFile);
                            }
                            Intent intentCamera = new Intent();
                            if (Build.VERSION.SDK_INT >= 24) {
                                intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            intentCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            // The photo comes back under request code 60, and the camera writes it
                            // to imageUri, not into the result intent.
                            startActivityForResult(intentCamera, 60);
                        } else {
                            showMsg("用户拒绝相应权限！");
                        }
                    }
                });

    }

    public void choosePicGallery() {
        // Only read access is needed to pick an existing image; the result returns under request
        // code 61.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    // 兼容版本处理
                    Intent innerIntent;
                    // Below API 19 a generic content picker limited to images is used; from 19 on
                    // the media store's image list is opened directly.
                    if (Build.VERSION.SDK_INT < 19) {
                        innerIntent = new Intent(Intent.ACTION_GET_CONTENT); // 打开相册
                        innerIntent.setType("image/*");
                    } else {
                        innerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    }
                    startActivityForResult(innerIntent, 61);
                } else {
                    showMsg("用户拒绝相应权限！");
                }
            }
        });

    }

    // 调起系统裁剪图片
    private void clipPhoto(Uri uri, Uri outUri) {
        // Asks for a square crop scaled to 640 by 640, written to outUri instead of returned as a
        // bitmap, with the result under request code 62.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // 授予临时读取权限
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 640);// 输出宽高
        intent.putExtra("outputY", 640);
        intent.putExtra("scale", true);// 是否去黑边
        intent.putExtra("return-data", false);// 是否将数据保留在Bitmap中返回
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        startActivityForResult(intent, 62);

    }

    public void getUserInfo() {
        // The progress dialog shows on subscribe and hides in doFinally, which runs after success,
        // error or disposal. Binding to DESTROY stops callbacks after the activity is gone. A
        // server failure shows the server message, and a network error shows the
        // connection-failure string.
        HttpHelper.instance().mApi.getUserInfo()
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
                .compose(RxLifecycle.bind(PersonalSettingsActivity.this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<UserInfo>>() {
                    @Override
                    public void accept(BaseResponse<UserInfo> userRespone) throws Exception {
                        if (userRespone.isSuccess()) {
                            setData(userRespone.getData());
                        } else {
                            showMsg(userRespone.getMsg());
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

    public void setData(UserInfo userInfo) {
        // Cleared first so the preview list never holds a stale or duplicate URL.
        imagesList.clear();
        mNickName.setText(userInfo.getNickname());
        mUserName.setText(userInfo.getName());
        mEmail.setText(userInfo.getEmail());
        mAddress.setText(userInfo.getAreas_name());
        // Sex 0 shows "女" and 1 shows "男"; any other value leaves the row's previous text.
        if (userInfo.getSex() == 0) {
            mSex.setText("女");
        } else if (userInfo.getSex() == 1) {
            mSex.setText("男");
        }

        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            imagesList.add(userInfo.getAvatar());
        }

        // Glide loads into the avatar view and shows head_def if loading fails.
        Glide.with(this).load(userInfo.getAvatar()).error(R.mipmap.head_def).into(mAvatar);
    }

    public void updateInfo() {
        // Sends every pending field in one request, using the same progress and lifecycle handling
        // as getUserInfo.
        HttpHelper.instance().mApi.updateUserInfo(id, name, nickname, avatar, sex, email, adcode, areas_name)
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
                .compose(RxLifecycle.bind(PersonalSettingsActivity.this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<UserInfo>>() {
                    @Override
                    public void accept(BaseResponse<UserInfo> personResponse) throws Exception {
                        // On success the returned user is saved through UserPreferenceUtil and
                        // redrawn by setData. An empty string tagged "refresh_user" is then posted
                        // on EventBus for screens subscribed to that tag. Errors are only printed,
                        // with no message.
                        if (personResponse.isSuccess()) {
                            //更新用户数据
                            UserPreferenceUtil.putUserInfo(personResponse.getData());
                            setData(personResponse.getData());
                            showMsg("修改成功!");
                            EventBus.getDefault().post("", "refresh_user");
                        } else {
                            showMsg(personResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

    }


    public void showAddressTwoDialog() {
        // If the area tree isn't ready, getArea loads it and the method returns without showing
        // the dialog; the user must tap again afterwards.
        if (mAddressBeans == null || mAddressBeans.isEmpty()) {
            getArea();
            return;
        }
        AddressDialogFragment mdialog2 =
                AddressDialogFragment.newInstance("选择区域", mAddressBeans);


        mdialog2.setAddressResultListener(new AddressDialogFragment.AddressResultListener() {
            @Override
            public void onResultChange(List<IBaseData> selectedItems, IBaseData bData) {
                String areas = "";
                String code = "";//选中的地址
                // Joins the chosen levels in order. For example, texts A, B, C with ids 1, 2, 3
                // give areas "A-B-C" and code "1,2,3"; an empty selection gives two empty strings.
                for (int i = 0; i < selectedItems.size(); i++) {
                    IBaseData ct = selectedItems.get(i);
                    if (i == 0) {
                        areas = areas + ct.getItemText();
                        code = code + ct.getItemId();
                    } else {
                        areas = areas + "-" + ct.getItemText();
                        code = code + "," + ct.getItemId();
                    }
                }

                // Both fields are set before updateInfo, because it reads them rather than taking
                // arguments.
                adcode = code;
                areas_name = areas;

                updateInfo();
            }
        });
        mdialog2.show(getSupportFragmentManager(), "area");
    }

    //上传图片到七牛云
    private void uploadImg2QiNiu(String filePath) {
        // The key is the file's own name and the token is whatever getConfig last stored in
        // AppConfig, so this must run after getConfig succeeds.
        UploadManager uploadManager = new UploadManager(AppConfig.QINIU_CONFIGURATION);
        File file = new File(filePath);

        uploadManager.put(filePath, file.getName(), AppConfig.BUCKET_TOKEN, new
                UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // On success the stored key is appended to the bucket domain to make the
                        // avatar URL, then updateInfo sends it. If the response lacks "key",
                        // avatar keeps its old value and updateInfo still runs. A failed upload
                        // shows nothing.
                        if (info.isOK()) {
                            //将得到的通过七牛云文件名和访问域名拼接成最终图片的访问路径
                            try {
                                avatar =
                                        AppConfig.BUCKET_TEST_URL + res.getString("key");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            updateInfo();
                        }
                    }

                }, null);
    }

    /**
     * 获取七牛云的图片上传的域名和凭证Token
     */
    public void getConfig() {

        // Domain and token are written to static AppConfig fields, so they stay set for later
        // uploads. The upload then starts from destPath; this request shows no progress dialog.
        HttpHelper.instance().mApi.getQiliuToken().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(PersonalSettingsActivity.this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<QiLiuData>>() {
                    @Override
                    public void accept(BaseResponse<QiLiuData> qiLiuDataBaseResponse) throws Exception {
                        if (qiLiuDataBaseResponse.isSuccess()) {
                            AppConfig.BUCKET_TEST_URL = qiLiuDataBaseResponse.getData().getDomain();
                            AppConfig.BUCKET_TOKEN = qiLiuDataBaseResponse.getData().getToken();
                            uploadImg2QiNiu(destPath);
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

    public void getArea() {

        // The map step runs on the io thread. A failure flag becomes an ApiException, so the error
        // consumer shows its message. Otherwise the areas are inserted into the local store,
        // hasData is set, and the tree is read back from that store.
        HttpHelper.instance().mApi.getAreas().map(new Function<BaseResponse<List<AreaBean>>, List<AddressBean>>() {
            @Override
            public List<AddressBean> apply(BaseResponse<List<AreaBean>> listBaseResponse) throws Exception {
                if (!listBaseResponse.isSuccess()) {
                    throw new ApiException(listBaseResponse.getMsg());
                }
                DataUtil.insertAreaData2(listBaseResponse.getData());
                DataUtil.getInstance().hasData = true;

                return DataUtil.getAreaData();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(PersonalSettingsActivity.this).disposeObservableWhen(LifecycleEvent.DESTROY))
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
        }).subscribe(new Consumer<List<AddressBean>>() {
            @Override
            public void accept(List<AddressBean> listBaseResponse) throws Exception {

                // The tree is stored and a message asks the user to try again, so the region
                // dialog opens on the next tap.
                mAddressBeans = listBaseResponse;
                showMsg("未获取到地区，请重试！");

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Shows the exception message, which for a failure flag is the server message
                // carried by the ApiException.
                throwable.printStackTrace();
                showMsg(throwable.getMessage());
            }
        });


    }

}
