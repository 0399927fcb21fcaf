/*
 * Shows a list of order progress entries, passed in by the caller, in a vertical RecyclerView.
 * startLogisticsDetailActivity puts the list in the intent under "lsitData", and initOperation
 * reads it back under the same key and hands it to LogisticsDetailAdapter.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.OrderProgressBean;
import com.dorritra.hujumall.ui.adapter.LogisticsDetailAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LogisticsDetailActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.right_imageview)
    ImageView rightImageview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private List<OrderProgressBean> mOrderProgressList = new ArrayList<>();
    private LogisticsDetailAdapter mLogisticsDetailAdapter;
    private String keywords;

    /** 该方法中初始化 UI 控件 */
    @Override
    protected void initOperation() {
        centerTextview.setText("订单处理进度");
        // Reads the list under the same "lsitData" key used by startLogisticsDetailActivity. The
        // cast requires the caller to have passed an ArrayList or a subclass. A missing extra
        // yields null, which goes to the adapter as is and replaces the empty default list.
        mOrderProgressList = (ArrayList<OrderProgressBean>) getIntent().getSerializableExtra("lsitData");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mLogisticsDetailAdapter = new LogisticsDetailAdapter(mOrderProgressList);
        recyclerview.setAdapter(mLogisticsDetailAdapter);
    }

    /**
     * 该方法中设置布局
     *
     * @return view_id
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_logistics_detail;
    }


    /**
     * 打开一个Activity
     *
     * @param context        启动该Activity 的上下文
     * @param orderProgressBeanList 订单处理进度列表
     */
    public static void startLogisticsDetailActivity(Context context, List<OrderProgressBean> orderProgressBeanList) {
        Intent intent = new Intent(context, LogisticsDetailActivity.class);
        // The list must be Serializable at runtime to be put in the intent, and the key must match
        // the one read in initOperation.
        intent.putExtra("lsitData", (Serializable) orderProgressBeanList);
        context.startActivity(intent);
    }

    /**
     * Only the back arrow acts; a right_imageview click falls to default and does nothing.
     */
    @OnClick({R.id.left_imageview, R.id.right_imageview})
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
