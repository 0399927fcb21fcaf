/*
 * Displays the registration agreement screen. start launches it from any Context with no extras,
 * initOperation sets the title, bindLayout supplies the layout, and the top bar's left icon goes
 * back through onBackPressed.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.center_textview)
    TextView title;
    @BindView(R.id.content)
    TextView content;

    public static void start(Context context) {
        Intent starter = new Intent(context, AgreementActivity.class);
        context.startActivity(starter);
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        onBackPressed();
    }


    @Override
    protected void initOperation() {
        title.setText("注册协议");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_agreement;
    }

}
