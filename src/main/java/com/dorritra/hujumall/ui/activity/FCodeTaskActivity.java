/*
 * Shows the member task list and lets members start a task. The first list comes from the "task"
 * extra passed by startAct. Only a pull-to-refresh calls getTask, which fetches the list from the
 * server and replaces the adapter data. Tapping an item's task button checks the stored user's
 * member flag. Members go on through StringUtils.taskJump with the item's task type, and everyone
 * else gets a prompt to buy membership.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.TaskBeen;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.FCodeTaskAdapter;
import com.dorritra.hujumall.utils.StringUtils;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FCodeTaskActivity extends BaseActivity implements OnRefreshListener {


    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private FCodeTaskAdapter mTaskAdapter;
    private View notDataView;
    private List<TaskBeen> taskList = new ArrayList<>();
    private int current_page = 1;
    private int per_page = 10;

    /**
     * The list is passed as Serializable, so the List given here must be serializable, as
     * ArrayList is; initOperation reads it back under the same "task" key.
     */
    public static void startAct(Context context, List<TaskBeen> taskList) {
        Intent starter = new Intent(context, FCodeTaskActivity.class);
        starter.putExtra("task", (Serializable) taskList);
        context.startActivity(starter);
    }

    @Override
    protected void initOperation() {

        mCenterTextview.setText("Super会员专属任务");
        // Unchecked cast: the extra is expected to be the List put by startAct.
        taskList = (List<TaskBeen>) getIntent().getSerializableExtra("task");
        // The empty view's text is set once here; getTask attaches the view when a refresh returns
        // no tasks.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) mRecyclerview.getParent(), false);
        TextView emptyView = notDataView.findViewById(R.id.noData);
        emptyView.setText("暂无任务！");
        mRefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; the list is never paged.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mTaskAdapter = new FCodeTaskAdapter(taskList);
        mRecyclerview.setAdapter(mTaskAdapter);
        // Only the btn_task child is handled; clicks on other child ids are ignored.
        mTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_task:
                        // The flag is compared as the string "1"; any other value, including null,
                        // counts as not a member.
                        if ("1".equals(UserPreferenceUtil.getUserInfo().getIs_fcode_member())) {
                            StringUtils.taskJump(FCodeTaskActivity.this,mTaskAdapter.getData().get(position).getItask_code_type());
                        } else {
                            showMsg("您还不是Super会员,请先购买会员！");
                        }
                        break;
                }
            }
        });

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_f_code_task;
    }


    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }

    /**
     * Fetches the full task list with no paging arguments. doFinally dismisses the dialog and
     * stops the refresh spinner after success, error or disposal. Unlike the other screens here,
     * disposal is tied to the compact lifecycle's DESTROY_VIEW event.
     */
    public void getTask() {
        HttpHelper.instance().mApi.getFCodeTaskList()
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
                .subscribe(new Consumer<BaseResponse<List<TaskBeen>>>() {
                    @Override
                    public void accept(BaseResponse<List<TaskBeen>> cartResponse) throws Exception {
                        if (cartResponse.isSuccess()) {
                            // Success replaces both the field and the adapter data; an empty list
                            // also shows notDataView.
                            taskList = cartResponse.getData();
                            if (taskList.size() > 0) {
                                mTaskAdapter.setNewData(taskList);
                            } else {
                                mTaskAdapter.setNewData(taskList);
                                mTaskAdapter.setEmptyView(notDataView);
                            }
                        } else {
                            // On a non-success response the current list stays on screen and only
                            // the server's message is shown.
                            showMsg(cartResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failures keep the current list and show a generic
                        // connection-failure message.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        progressDialog.dismiss();
                    }
                });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each pull-to-refresh refetches the whole list from the server.
        getTask();
    }
}
