/*
 * Collects an invoice heading, personal or company, either blank or prefilled from a passed
 * InvoiceBeen when the launch flag is 1, and submits it with addOrupdateInvoice. The radio group
 * controls whether the company fields are shown. addInvoice copies the form into the held
 * InvoiceBeen and sends it. On success it posts a "refresh_invoice" event and finishes.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.InvoiceBeen;
import com.dorritra.hujumall.http.HttpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class AddInvoiceActivity extends BaseActivity {


    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.right_textview)
    TextView rightTextview;
    @BindView(R.id.geren)
    RadioButton geren;
    @BindView(R.id.qiye)
    RadioButton qiye;
    @BindView(R.id.type_group)
    RadioGroup typeGroup;
    @BindView(R.id.invoice_title)
    EditText invoiceTitle;
    @BindView(R.id.invoice_no)
    EditText invoiceNo;
    @BindView(R.id.company_layout)
    LinearLayout companyLayout;
    @BindView(R.id.inv_company_address)
    EditText invCompanyAddress;
    @BindView(R.id.invoice_phone)
    EditText invoicePhone;
    @BindView(R.id.bank_name)
    EditText bankName;
    @BindView(R.id.bank_no)
    EditText bankNo;
    @BindView(R.id.is_default)
    CheckBox isDefault;

    /**
     * Launch mode from the "flag" extra; 1 means edit, which prefills the form and selects the
     * success message.
     */
    private int flag;

    private String invoiceId = "";
    private int invType;

    /**
     * Invoice being edited, or null for a new one until addInvoice creates it. It is reused on
     * save, so fields the form does not set keep their received values.
     */
    private InvoiceBeen mInvoice;
    /**
     * Default marker sent on save; 0 when the box is checked, 1 otherwise.
     */
    private int defaultInvoice;


    @Override
    protected void initOperation() {

        mInvoice = (InvoiceBeen) getIntent().getSerializableExtra("invoice");
        flag = getIntent().getIntExtra("flag", 0);
        centerTextview.setText("新增发票抬头");
        // The listener is registered before the edit-mode typeGroup.check calls below, so
        // prefilling also shows or hides the company fields. Checking qiye shows them and checking
        // geren hides them.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.geren:
                        companyLayout.setVisibility(View.GONE);
                        break;
                    case R.id.qiye:
                        companyLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Edit mode needs the "invoice" extra. A stored type 1 is treated as company and fills
        // every company field; any other type is treated as personal and fills only the title.
        if (flag == 1) {
            centerTextview.setText("编辑发票抬头");
            if (mInvoice.getInv_type() == 1) {
                typeGroup.check(R.id.qiye);
                invoiceTitle.setText(mInvoice.getInv_title());
                invoiceNo.setText(mInvoice.getInv_duty_no());
                invCompanyAddress.setText(mInvoice.getInv_company_address());
                invoicePhone.setText(mInvoice.getInv_phone());
                bankName.setText(mInvoice.getInv_bank_name());
                bankNo.setText(mInvoice.getInv_bank_no());
            } else {
                typeGroup.check(R.id.geren);
                invoiceTitle.setText(mInvoice.getInv_title());
            }

            // A stored 0 checks the default box, matching the rule in addInvoice.
            if (mInvoice.getInv_default() == 0) {
                isDefault.setChecked(true);
            } else {
                isDefault.setChecked(false);
            }
        }

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_invoice;
    }

    /**
     * Pass flag 1 with the invoice to edit, or another flag with null for a new one; a non-null
     * invoice is still reused by addInvoice even when flag is not 1.
     */
    public static void startAddInvoiceActivity(Context context, InvoiceBeen invoiceBeen, int flag) {
        Intent intent = new Intent(context, AddInvoiceActivity.class);
        intent.putExtra("invoice", invoiceBeen);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_imageview, R.id.right_textview, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.save:
                addInvoice();
                break;
        }
    }

    /**
     * Always requires a title, and requires a tax number only when company is selected; it then
     * writes the form into mInvoice and sends it.
     */
    public void addInvoice() {

        String title = invoiceTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showMsg("请输入发票抬头！");
            return;
        }

        String invNo = invoiceNo.getText().toString().trim();

        if (qiye.isChecked() && TextUtils.isEmpty(invNo)) {
            showMsg("请输入税号！");
            return;
        }

        // 0 marks the default invoice
        if (isDefault.isChecked()) {
            defaultInvoice = 0;
        } else {
            defaultInvoice = 1;
        }

        if (mInvoice == null) {
            mInvoice = new InvoiceBeen();
        }

        // Type 2 is sent for personal and 1 for company; with neither button checked, the type
        // already held in mInvoice is kept.
        if (geren.isChecked()) {
            mInvoice.setInv_type(2);
        }

        if (qiye.isChecked()) {
            mInvoice.setInv_type(1);
        }
        mInvoice.setInv_title(title);
        mInvoice.setInv_duty_no(invNo);
        // Company fields are copied whatever the type, so a personal invoice still sends their
        // trimmed text, which may be empty or left over from an earlier company choice.
        mInvoice.setInv_company_address(invCompanyAddress.getText().toString().trim());
        mInvoice.setInv_phone(invoicePhone.getText().toString().trim());
        mInvoice.setInv_bank_name(bankName.getText().toString().trim());
        mInvoice.setInv_bank_no(bankNo.getText().toString().trim());
        mInvoice.setInv_default(defaultInvoice);

        // The progress dialog covers the request, and the subscription is disposed on DESTROY. On
        // success, subscribers of the "refresh_invoice" tag are notified before the screen
        // finishes. A failed response shows the server message and keeps the form open.
        HttpHelper.instance().addOrupdateInvoice(mInvoice)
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
                        if (cartResponse.isSuccess()) {
                            if (flag == 1) {
                                showMsg("修改成功!");
                            } else {
                                showMsg("添加成功!");
                            }
                            EventBus.getDefault().post("", "refresh_invoice");
                            finish();
                        } else {
                            showMsg(cartResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any request error shows the generic connection-failure string.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        progressDialog.dismiss();
                    }
                });

    }

}
