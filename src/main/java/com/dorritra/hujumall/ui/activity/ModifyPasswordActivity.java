/*
 * Screen with fields for the old password and the new one entered twice; it sets its title and
 * handles the header and confirm clicks.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;

public class ModifyPasswordActivity extends BaseActivity {
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.old_password)
    EditText mOldPassword;
    @BindView(R.id.new_password)
    EditText mNewPassword;
    @BindView(R.id.new_password_two)
    EditText mNewPasswordTwo;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("修改密码");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_modify_password;
    }

    /**
     * Opens the screen with no extras.
     */
    public static void startModifyPasswordActivity(Context context) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both views share one handler; only the back icon has a case, which closes the screen, while
     * the confirm button falls into the default branch.
     */
    @OnClick({R.id.left_imageview, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            default:
                break;
        }
    }
}
