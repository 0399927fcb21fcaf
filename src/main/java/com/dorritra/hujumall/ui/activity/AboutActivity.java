/*
 * Shows the about screen with a fixed title and a version label built from the literal "1.5.1".
 * The back arrow leaves the screen through onBackPressed.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;

/**
 * 功能: 关于
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.center_textview)
    TextView title;
    @BindView(R.id.version)
    TextView version;

    /**
     * Launches the screen without extras, since nothing on it depends on caller data.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AboutActivity.class);
        context.startActivity(starter);
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void initOperation() {
        title.setText("关于虎居");
        // %s inserts the literal, so the label ends in "v1.5.1".
        version.setText(String.format("版本号：v%s", "1.5.1"));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_about;
    }
}
