/*
 * Static screen showing member rights: all content comes from the layout, and the code only sets
 * the title and closes the screen from the back icon.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;

public class FCodeRightsActivity extends BaseActivity {


    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;

    /**
     * Launches the screen with no extras.
     */
    public static void startAct(Context context) {
        Intent starter = new Intent(context, FCodeRightsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initOperation() {
        mCenterTextview.setText("Super会员权益");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_f_code_rights;
    }

    /**
     * The title bar's back icon finishes the activity.
     */
    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }
}
