/*
 * Screen for editing multi-line text, started for a result with request code 601. The caller
 * supplies a title, an optional label for the right menu and a character limit in a Bundle. A
 * watcher keeps the "n/limit" counter current and cuts text that grows past the limit. Save
 * returns the trimmed text under "content" with RESULT_OK; back finishes without setting a result.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;

/**
 * ================================================
 * 文本编辑框
 * ================================================
 */

public class EditTextMultiActivity extends BaseActivity {
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.right_textview)
    TextView mRightTextview;
    @BindView(R.id.editText)
    EditText mEditText;
    @BindView(R.id.limit)
    TextView mLimit;

    private String mTitle, rightMenu;
    /**
     * limit comes from the int extra "limit"; Bundle.getInt gives 0 when it is absent, and then
     * any typed text is cut to empty.
     */
    private int nowNum = 0, limit;

    @Override
    protected void initOperation() {
        // "保存" is the default label; a non-empty "right" extra replaces it.
        mRightTextview.setVisibility(View.VISIBLE);
        mRightTextview.setText("保存");
        // The activity must be launched with extras, because bd is dereferenced directly.
        Bundle bd = getIntent().getExtras();
        mTitle = bd.getString("title");
        rightMenu = bd.getString("right");
        limit = bd.getInt("limit");
        // The counter starts at 0 before any input, for example "0/200" with a limit of 200.
        mLimit.setText(nowNum + "/" + limit);
        if (!TextUtils.isEmpty(rightMenu)) {
            mRightTextview.setText(rightMenu);
            mRightTextview.setVisibility(View.VISIBLE);
        }
        mCenterTextview.setText(mTitle);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nowNum = s.toString().length();
                mLimit.setText(nowNum + "/" + limit);
                // The untrimmed length is tested and the untrimmed text is cut. Example: with limit
                // 5, "abcdef" becomes "abcde" and the cursor sits at 5. setText fires this watcher
                // again, which recounts to the limit.
                if (nowNum > limit) {
                    mEditText.setText(s.toString().substring(0, limit));
                    mEditText.setSelection(limit);
                }
            }
        });
    }

    @Override
    public int bindLayout() {

        return R.layout.activity_edit_text_multi;
    }

    public static void startEditTextMultiActivity(Activity context, Bundle bundle) {
        Intent intent = new Intent(context, EditTextMultiActivity.class);
        intent.putExtras(bundle);
        // The result returns to the calling activity's onActivityResult with request code 601.
        context.startActivityForResult(intent,601);
    }

    @OnClick({R.id.left_imageview, R.id.right_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                // Finishing without setResult returns RESULT_CANCELED to the caller.
                finish();
                break;
            case R.id.right_textview:
                Intent intent = new Intent();
                // The returned text is trimmed, so its length can be below the count shown on
                // screen.
                intent.putExtra("content", mEditText.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

}
