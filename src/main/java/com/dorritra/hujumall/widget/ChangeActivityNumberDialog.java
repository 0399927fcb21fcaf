/*
 * A modal quantity editor for a whole promotion package, with a text field, minus and plus
 * buttons, and cancel and confirm. The views are looked up in onCreate, so setActivity must be
 * called after the dialog has first been shown, or mProductNum is still null. The buttons only
 * edit the field's text. Confirm parses the text and passes the number, the dialog and the stored
 * ActivityBean to the NumberChangeListener, which is left to dismiss the dialog. No stock limit is
 * applied.
 */
package com.dorritra.hujumall.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.ActivityBean;

public class ChangeActivityNumberDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ActivityBean mActivityBean;
    private NumberChangeListener mListener;

    TextView mTvTitle;
    ImageView mBtnMinus;
    EditText mProductNum;
    ImageView mBtnPlus;
    TextView mBtnCancel;
    TextView mBtnConfirm;


    public ChangeActivityNumberDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_product_number);
        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
        mTvTitle = findViewById(R.id.tv_title);
        mBtnMinus = findViewById(R.id.btn_minus);
        mProductNum = findViewById(R.id.product_num);
        mBtnPlus = findViewById(R.id.btn_plus);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnConfirm = findViewById(R.id.btn_confirm);

        mBtnMinus.setOnClickListener(this);
        mBtnPlus.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mProductNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                if (!TextUtils.isEmpty(str)){
                    mProductNum.setSelection(mProductNum.getText().toString().trim().length());
                 }
            }
        });
    }

    /**
     * The bean is only stored here so it can be handed back to the listener on confirm.
     */
    public void setActivity(ActivityBean activity,  int number) {
        mActivityBean = activity;
        mProductNum.setText(number + "");
    }

    public void setNumberChangeListener(NumberChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_minus:
                // An empty field becomes 1, while 1 or 0 stay unchanged, so minus never takes a
                // valid count below one; 5 becomes 4.
                if (TextUtils.isEmpty(mProductNum.getText().toString().trim())) {
                    mProductNum.setText("1");
                } else {
                    if ("1".equals(mProductNum.getText().toString().trim()) || "0".equals(mProductNum.getText().toString().trim())) {
                        return;
                    } else {
                        int number2 = Integer.parseInt(mProductNum.getText().toString().trim());//当前的数量
                        mProductNum.setText("" + (number2 - 1));
                    }
                }
                break;

            case R.id.btn_plus:
                // An empty field becomes 1; otherwise the value grows by one with no upper limit.
                if (TextUtils.isEmpty(mProductNum.getText().toString().trim())) {
                    mProductNum.setText("1");
                } else {
                    int number3 = Integer.parseInt(mProductNum.getText().toString().trim());//当前的数量
                    mProductNum.setText("" + (number3 + 1));
                }
                break;

            case R.id.btn_cancel:
                dismiss();
                break;

            case R.id.btn_confirm:
                // Confirm does nothing without a listener. An empty field shows a toast and keeps
                // the dialog open; otherwise the dialog itself is passed so the listener can
                // dismiss it.
                if (mListener != null) {
                    String tmp = mProductNum.getText().toString().trim();

                    if (TextUtils.isEmpty(tmp)) {
                        Toast.makeText(mContext, "请输入商品数量!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mListener.onChanged(this,mActivityBean, Integer.parseInt(tmp));
                }
                break;
        }
    }

    public interface NumberChangeListener {
        void onChanged(Dialog dialog,ActivityBean activityBean, int pro_number);
    }

}
