/*
 * Shows whether the user has a stored phone number and starts a verification flow to set or change
 * it. updateUi picks the icon and texts from the stored phone; it runs at start and again when
 * that flow returns RESULT_OK for request code 16.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.utils.CommonUtil;
import com.dorritra.hujumall.utils.UserPreferenceUtil;

public class BindPhoneManagerActivity extends BaseActivity {


    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.action)
    TextView action;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.text)
    TextView text;
    /**
     * Passed to SelectVerifyTypeActivity to mark the flow as a phone binding.
     */
    public static final int BIND_PHONE = 20;

    public static void start(Context context) {
        Intent starter = new Intent(context, BindPhoneManagerActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initOperation() {
        centerTextview.setText("绑定手机管理");
        updateUi();
    }

    private void updateUi() {
        String phone = UserPreferenceUtil.getPhone();
        // TextUtils.isEmpty treats both null and an empty string as no phone set.
        if (TextUtils.isEmpty(phone)) {
            icon.setImageResource(R.mipmap.tip_err);
            text.setText("未设置手机号");
            action.setText("立即设置");
        } else {
            icon.setImageResource(R.mipmap.tip_success);
            // The number is shown masked through CommonUtil.hidePhoneNum rather than in full.
            text.setText(String.format("已绑定 %s 手机", CommonUtil.hidePhoneNum(phone)));
            action.setText("修改绑定手机");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_bind_phone_manager;
    }

    @OnClick({R.id.left_imageview, R.id.action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                onBackPressed();
                break;
            case R.id.action:
                // 16 is the request code that onActivityResult checks before refreshing this
                // screen.
                SelectVerifyTypeActivity.startByPhoneChange(this, BIND_PHONE, 16);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled flow, leaves the shown state unchanged.
        if (resultCode == RESULT_OK && requestCode == 16)
            updateUi();
    }
}
