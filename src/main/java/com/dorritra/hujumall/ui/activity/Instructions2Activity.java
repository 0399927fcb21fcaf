/*
 * Shows a title and an HTML-formatted body, both passed as intent extras by
 * startInstructions2Activity.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;

public class Instructions2Activity extends BaseActivity {
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.content)
    TextView mContent;
    private String strTitle = "";
    private String strContent = "";

    @Override
    protected void initOperation() {
        strTitle = getIntent().getStringExtra("title");
        strContent = getIntent().getStringExtra("content");
        mCenterTextview.setText(strTitle);
        // No image getter is supplied, so the markup is rendered but images in it are not loaded.
        mContent.setText(Html.fromHtml(strContent));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_instructions;
    }

    /**
     * The extra keys "title" and "content" must match the ones read in initOperation; a missing
     * extra arrives as null.
     */
    public static void startInstructions2Activity(Context context, String title, String content) {
        Intent intent = new Intent(context, Instructions2Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }
}
