/*
 * Shows a static points FAQ screen: it sets the title text and closes when the back image is
 * tapped. The refresh and load-more callbacks it implements have empty bodies.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class IntegralProblemActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;


    @Override
    protected void initOperation() {
        mCenterTextview.setText("积分常见问题");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_integral_problem;
    }

    /**
     * Starts the screen with a plain Intent carrying no extras.
     */
    public static void startIntegralProblemActivity(Context context) {
        Intent intent = new Intent(context, IntegralProblemActivity.class);
        context.startActivity(intent);
    }

    /**
     * Tapping the back image finishes the activity and returns to the previous screen.
     */
    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }
}
