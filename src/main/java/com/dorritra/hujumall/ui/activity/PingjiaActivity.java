/*
 * Shows a fixed explanation screen about earning points by reviewing purchases. The back arrow
 * closes it, and the go-use button opens the user's reviews.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;

public class PingjiaActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.user_introduce)
    TextView mUserIntroduce;
    @BindView(R.id.go_use)
    TextView mGoUse;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("消费评价返积分说明");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_pingjia;
    }

    /**
     * Opens this screen from any Activity; no extras are passed.
     */
    public static void startInstructionsActivity(Activity context) {
        Intent intent = new Intent(context, PingjiaActivity.class);
        context.startActivity(intent);
    }


    @OnClick({R.id.left_imageview, R.id.go_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.go_use:
                // Opens the review screen while this one stays on the back stack, since finish is
                // not called.
                MyEvaluationActivity.startMyEvaluateActivity(this, 0);
                break;
        }
    }
}
