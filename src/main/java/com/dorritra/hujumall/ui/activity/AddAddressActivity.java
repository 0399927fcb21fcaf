/*
 * Collects a delivery address in a form, either blank for a new entry or prefilled from a passed
 * ReceivingAddress when the launch flag is 1, and submits it with updateUserAddress. initOperation
 * loads the area tree in the background into mAddressBeans, and showAddressTwoDialog hands that
 * list to AddressDialogFragment. The dialog's selection writes areaId and the area label.
 * chooseContact asks for contact permission and opens a phone picker, and onActivityResult copies
 * the picked contact into the name and phone fields. addAddress validates the fields in order,
 * sends them, and on success posts a "refresh_address" event before finishing.
 */
package com.dorritra.hujumall.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.AddressBean;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.IBaseData;
import com.dorritra.hujumall.data.been.ReceivingAddress;
import com.dorritra.hujumall.data.param.UserAddressParam;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.fragment.AddressDialogFragment;
import com.dorritra.hujumall.utils.DataUtil;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.simple.eventbus.EventBus;

public class AddAddressActivity extends BaseActivity {


    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.right_textview)
    TextView rightTextview;
    @BindView(R.id.et_consignee)
    EditText etConsignee;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.address_province)
    TextView addressProvince;
    @BindView(R.id.address_detail)
    EditText addressDetail;
    @BindView(R.id.is_default)
    CheckBox isDefault;
    @BindView(R.id.save)
    TextView save;

    /**
     * Launch mode from the "flag" extra; 1 means edit an existing address, and it also picks the
     * success message shown after saving.
     */
    private int flag;
    /**
     * Comma-joined area ids, set from the edited address or by the area dialog, and sent as the
     * area id on save.
     */
    private String areaId = "";
    /**
     * Id of the edited address; it stays empty for a new one and is sent as-is in the save
     * request.
     */
    private String adr_id = "";


    /**
     * Value sent as the default marker, recomputed from the checkbox on every save.
     */
    private int defaultAddress;
    private RxPermissions rxPermissions;



    /**
     * Reads the launch extras, sets the title and the contact-picker button, prefills the form in
     * edit mode, then starts the area data load. In edit mode the picker button is made invisible,
     * and the "address" extra must be present because its getters are called directly.
     */
    @Override
    protected void initOperation() {

        rxPermissions = new RxPermissions(this);

        ReceivingAddress mAddress = (ReceivingAddress) getIntent().getSerializableExtra("address");
        flag = getIntent().getIntExtra("flag", 0);

        centerTextview.setText("新增收货地址");

        rightTextview.setText("电话簿选择");
        rightTextview.setVisibility(View.VISIBLE);

        if (flag == 1) {
            centerTextview.setText("编辑收货地址");
            rightTextview.setVisibility(View.INVISIBLE);
            areaId = mAddress.getAdr_area_id();
            adr_id = mAddress.getAdr_id();
            etConsignee.setText(mAddress.getAdr_recevice_name());
            // Places the cursor after the prefilled name so typing appends to it.
            etConsignee.setSelection(mAddress.getAdr_recevice_name().length());
            etPhone.setText(mAddress.getAdr_recevice_phone());
            addressProvince.setText(mAddress.getAdr_area_name());
            addressDetail.setText(mAddress.getAdr_desc());
            // Mirrors the save rule: a stored 0 checks the default box.
            if (mAddress.getAdr_defalut() == 0) {
                isDefault.setChecked(true);
            } else {
                isDefault.setChecked(false);
            }
        }


        // Runs DataUtil.getAreaData on an io thread and delivers the list on the main thread. The
        // progress dialog is shown on subscribe and dismissed on completion or error. The
        // subscription is disposed on DESTROY, so a late result does not reach a destroyed
        // activity.
        Observable.just(1)
                .map(new Function<Integer, List<AddressBean>>() {
                    @Override
                    public List<AddressBean> apply(Integer integer) throws Exception {
                        return DataUtil.getAreaData();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
        }).compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<List<AddressBean>>() {
                    @Override
                    public void accept(List<AddressBean> addressBeans) throws Exception {
                        // Cached for showAddressTwoDialog, which passes this list to the area
                        // picker.
                        mAddressBeans = addressBeans;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showMsg(throwable.getMessage());
                    }
                });


    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_address;
    }

    /**
     * Starts this screen; pass flag 1 with the address to edit, or any other flag for a new
     * address, in which case the address extra is read but not used.
     */
    public static void startAddAddressActivity(Context context, ReceivingAddress addressbeen, int flag) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("address", addressbeen);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_imageview, R.id.address_province, R.id.save, R.id.right_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.address_province:
                showAddressTwoDialog();
                break;
            case R.id.save:
                addAddress();
                break;
            case R.id.right_textview:
                chooseContact();
                break;
        }
    }

    /**
     * Checks the fields in order and stops at the first failure with a message, so only one
     * problem is reported per tap; it then builds a UserAddressParam and sends it.
     */
    public void addAddress() {

        String consignee = etConsignee.getText().toString().trim();
        if (TextUtils.isEmpty(consignee)) {
            showMsg("请输入收货人！");
            return;
        }

        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsg("请输入手机号！");
            return;
        }

        // A phone must be exactly 11 characters starting with 1: "13800000000" passes, while
        // "1380000000" (10 characters) and "23800000000" fail.
        if (!phone.startsWith("1") || phone.length() != 11) {
            showMsg("请输入正确的手机号！");
            return;
        }

        String province = addressProvince.getText().toString().trim();
        if (TextUtils.isEmpty(province)) {
            showMsg("请选择省市区！");
            return;
        }

        String detail = addressDetail.getText().toString().trim();
        if (TextUtils.isEmpty(detail)) {
            showMsg("请输入详细地址！");
            return;
        }

        // 0 marks the default address
        if (isDefault.isChecked()) {
            defaultAddress = 0;
        } else {
            defaultAddress = 1;
        }


        // The same request serves add and edit; adr_id is empty for a new address, and the area
        // name sent is the label text, not a lookup of areaId.
        UserAddressParam userAddressParam = new UserAddressParam();
        userAddressParam.setAdr_id(adr_id);
        userAddressParam.setAdr_user_id(UserPreferenceUtil.getUserId());
        userAddressParam.setAdr_recevice_name(consignee);
        userAddressParam.setAdr_recevice_phone(phone);
        userAddressParam.setAdr_area_id(areaId);
        userAddressParam.setAdr_area_name(province);
        userAddressParam.setAdr_desc(detail);
        userAddressParam.setAdr_defalut(defaultAddress);


        HttpHelper.instance().updateUserAddress(userAddressParam)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
        }).compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> cartResponse) throws Exception {
                        // On success, subscribers registered for the "refresh_address" tag receive
                        // an empty-string event before this screen finishes. On a failed response
                        // the server's message is shown and the form stays open.
                        if (cartResponse.isSuccess()) {
                            if (flag == 1) {
                                showMsg("修改成功!");
                            } else {
                                showMsg("添加成功!");
                            }
                            EventBus.getDefault().post("", "refresh_address");
                            finish();
                        } else {
                            showMsg(cartResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request shows the generic connection-failure string
                        // rather than the throwable's message.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                    }
                });

    }

    private List<AddressBean> mAddressBeans;

    /**
     * Opens the area picker with the cached area list and writes its selection back into areaId,
     * the label's tag and the label text.
     */
    public void showAddressTwoDialog() {
        AddressDialogFragment mdialog2 = AddressDialogFragment.newInstance("地区选择", mAddressBeans);
        mdialog2.setAddressResultListener(new AddressDialogFragment.AddressResultListener() {
            @Override
            public void onResultChange(List<IBaseData> selectedItems, IBaseData currentItem) {
                String id = "";
                String names = "";
                // Joins the chosen levels in order, ids with "," and texts with "/". For items
                // (11, A), (1101, B), (110101, C) the id becomes "11,1101,110101" and the label
                // "A/B/C".
                for (int i = 0; i < selectedItems.size(); i++) {

                    IBaseData ct = selectedItems.get(i);
                    if (i == 0) {
                        id += ct.getItemId();
                        names += ct.getItemText();
                    } else {
                        id += "," + ct.getItemId();
                        names += "/" + ct.getItemText();
                    }

                }

                addressProvince.setTag(id);
                areaId = id;
                addressProvince.setText(names);
            }
        });
        mdialog2.show(getSupportFragmentManager(), "area");
    }

    /**
     * Requests READ_CONTACTS first. Only when it is granted does it open a phone-number picker
     * with request code 1, which onActivityResult matches.
     */
    public void chooseContact() {

        rxPermissions.request(Manifest.permission.READ_CONTACTS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_PICK);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setType("vnd.android.cursor.dir/phone_v2");
                            startActivityForResult(intent, 1);
                        } else {
                            showMsg("用户拒绝相应权限！");
                        }
                    }
                });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker started by chooseContact; cancelled picks and other request
        // codes leave the form unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ContentResolver reContentResolverol = getContentResolver();
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = getContentResolver().query(contactData, null, null,
                    null, null);
            // Reads the display name and _ID from the first row of the picked URI; the cursor is
            // closed before the second query runs.
            cursor.moveToFirst();
            String username = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
            cursor.close();

            etConsignee.setText(username);

            // The picked URI is a phone data row, so its _id selects the same row
            Cursor phone = reContentResolverol.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone._ID + " = ?",
                    new String[]{contactId},
                    null);
            String usernumber1 = null;
            // Keeps the number from the last matching row.
            while (phone.moveToNext()) {
                usernumber1 = phone
                        .getString(phone
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            phone.close();
            // Strips spaces, so a formatted number such as "138 0000 0000" becomes "13800000000"
            // and passes the 11-character check in addAddress; other separators stay.
            etPhone.setText(usernumber1.replace(" ", ""));

        }
    }


}
