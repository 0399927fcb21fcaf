/*
 * Shows the activity_tuiguang layout under a fixed title; tapping the left image closes the
 * screen.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;

public class TuiGuangActivity extends BaseActivity {
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("推广送积分说明");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_tuiguang;
    }

    /**
     * Takes an Activity as the context, so the Intent can be started without a new-task flag.
     */
    public static void startTuiGuangActivity(Activity context){

        Intent intent = new Intent(context, TuiGuangActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }
}
