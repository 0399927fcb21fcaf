/*
 * A modal quantity editor for one product, capped by a stock count. setNumber stores the cap and
 * fills the field, and it needs the views found in onCreate, so it must be called after the dialog
 * has been shown. A text watcher replaces any value above stock with the stock value. The minus
 * and plus buttons only rewrite the text, and confirm passes the parsed number and the dialog to
 * NumberChangeListener.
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

import java.math.BigInteger;

import com.dorritra.hujumall.R;

public class ChangeProductNumberDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    /**
     * Upper limit for the entered quantity. It is 0 until setNumber runs, so before then any
     * positive entry is clamped to 0.
     */
    private long stock;
    private int count;
    private NumberChangeListener mListener;

    TextView mTvTitle;
    ImageView mBtnMinus;
    EditText mProductNum;
    ImageView mBtnPlus;
    TextView mBtnCancel;
    TextView mBtnConfirm;


    public ChangeProductNumberDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_product_number);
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
                    // BigInteger compares a long typed number with stock without overflow. With
                    // stock 5, typing 12 shows a toast and sets the text to 5. That setText runs
                    // this watcher again, which now finds 5 within stock and only moves the
                    // cursor.
                    if (new BigInteger(str).compareTo(BigInteger.valueOf(stock)) > 0) {
                        Toast.makeText(mContext, "超出库存数量!", Toast.LENGTH_SHORT).show();
                        mProductNum.setText("" + stock);
                    }
                    // The cursor is kept at the end of the field, including after clamping.
                    mProductNum.setSelection(mProductNum.getText().toString().trim().length());
                }
            }
        });
    }

    public void setNumber(int number,long stock) {
        this.stock = stock;
        mProductNum.setText(number + "");
    }

    public void setNumberChangeListener(NumberChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_minus:
                // An empty field becomes 1, while 1 or 0 stay unchanged; 5 becomes 4.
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
                if (TextUtils.isEmpty(mProductNum.getText().toString().trim())) {
                    mProductNum.setText("1");
                } else {
                    // Plus does not check stock itself; the watcher clamps the new text instead.
                    // With stock 5, a value of 5 becomes 6 and is set back to 5 with a toast.
                    int number3 = Integer.parseInt(mProductNum.getText().toString().trim());//当前的数量
                    mProductNum.setText("" + (number3 + 1));
                }
                break;

            case R.id.btn_cancel:
                dismiss();
                break;

            case R.id.btn_confirm:
                // Confirm does nothing without a listener. An empty field shows a toast and keeps
                // the dialog open; otherwise the listener receives the dialog and the parsed
                // count.
                if (mListener != null) {
                    String tmp = mProductNum.getText().toString().trim();

                    if (TextUtils.isEmpty(tmp)) {
                        Toast.makeText(mContext, "请输入商品数量!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mListener.onChanged(this, Integer.parseInt(tmp));
                }
                break;
        }
    }

    public interface NumberChangeListener {
        void onChanged(Dialog dialog, int pro_number);
    }

}
