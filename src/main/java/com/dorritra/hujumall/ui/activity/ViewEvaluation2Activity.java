/*
 * Lists the user's evaluated order items for the order id passed in the intent, with
 * pull-to-refresh. initData wires up the adapter and click routing, then getEvaluation loads one
 * page from the server and replaces the list. Tapping a row opens the product detail by its sku
 * id. The evaluate, append, view and show-picture buttons open the matching screen with the item's
 * ords_id. Both onNewIntent and a pull-to-refresh run the load again.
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

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.OrderSubBeen;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.Evaluate2Adapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户查看评价、晒图列表
 */
public class ViewEvaluation2Activity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Rebuilt on every initData call; the click handlers read rows from it by position.
     */
    private Evaluate2Adapter mEvaluateAdapter;
    /**
     * Replaced, not appended to, by each successful load.
     */
    private List<OrderSubBeen> mDataList = new ArrayList<>();
    /**
     * Not changed anywhere in this class, so each load asks for page 1 with up to 100 rows.
     */
    private int current_page = 1;
    private int per_page = 100;
    /**
     * Order id from the intent; null if the extra is missing, and sent to the server as is.
     */
    private String ordm_id;

    @Override
    protected void initOperation() {
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent in initData return the new extras; without it, a reused
        // instance would reload the previous order.
        setIntent(intent);
        initData();
    }

    public void initData() {
        ordm_id = getIntent().getStringExtra("ordm_id");
        mCenterTextview.setText("评价晒图");

        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mEvaluateAdapter = new Evaluate2Adapter(mDataList);
        mRecyclerview.setAdapter(mEvaluateAdapter);
        // getData().get(position) reads the adapter's current list, which after a load is the row
        // list from the response.
        mEvaluateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductDetailActivity.startProductDetailActivity(ViewEvaluation2Activity.this, mEvaluateAdapter.getData().get(position).getOrds_sku_id());
            }
        });
        mEvaluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.evaluate:
                        EvaluateActivity.startEvaluateActivity(ViewEvaluation2Activity.this, mEvaluateAdapter.getData().get(position).getOrds_id());
                        break;
                    case R.id.append_evaluation:
                        AppendEvaluationActivity.startAppendEvaluationActivity(ViewEvaluation2Activity.this, mEvaluateAdapter.getData().get(position).getOrds_id());
                        break;
                    case R.id.views_evaluation:
                        ViewEvaluationActivity.startViewEvaluationActivity(ViewEvaluation2Activity.this, mEvaluateAdapter.getData().get(position).getOrds_id());
                        break;
                    case R.id.show_pic:
                        EvaluationShowPicActivity.startEvaluationShowPicActivity(ViewEvaluation2Activity.this, mEvaluateAdapter.getData().get(position).getOrds_id());
                        break;
                }
            }
        });
        getEvaluation();
    }

    public void getEvaluation() {
        // The second argument is passed as null. doFinally hides the progress dialog and ends the
        // refresh animation on success, on error or on disposal, so a pull-to-refresh does not
        // keep spinning.
        HttpHelper.instance().mApi.getMyComment(ordm_id, null, current_page, per_page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                        mRefreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<ComPageList<OrderSubBeen>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<OrderSubBeen>> response) throws Exception {
                        if (response.isSuccess()) {
                            // The response rows replace both the field and the adapter data, so
                            // stale rows disappear.
                            mDataList = response.getData().getRows();
                            mEvaluateAdapter.setNewData(mDataList);
                        } else {
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Network errors show a fixed connection-failure string instead of the
                        // exception text.
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    @Override
    public int bindLayout() {
        // This layout must contain left_imageview, center_textview, recyclerview and
        // refreshLayout, because all four views are bound.
        return R.layout.activity_ongoing_order_list;
    }

    /**
     * Starts a normal activity with no result; ordm_id selects the order whose evaluations are
     * listed.
     */
    public static void startViewEvaluation2Activity(Context context, String ordm_id) {
        Intent intent = new Intent(context, ViewEvaluation2Activity.class);
        intent.putExtra("ordm_id", ordm_id);
        context.startActivity(intent);
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getEvaluation();
    }
}
