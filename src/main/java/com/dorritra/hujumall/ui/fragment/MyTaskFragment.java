/*
 * Shows a refreshable list of tasks of one type, where the type string comes from newInstance's
 * arguments and is read once in initOperation. initOperation wires the pull-to-refresh layout, the
 * adapter and the empty-state view, then calls getMyTask. Each pull-to-refresh calls getMyTask
 * again. getMyTask fetches the whole list in one request off the main thread and replaces the
 * adapter data on the main thread. The request is disposed when the view is destroyed, so its
 * callbacks do not run against released views.
 */
package com.dorritra.hujumall.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.TaskBeen;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.MyTaksAdapter;
import com.dorritra.hujumall.utils.StringUtils;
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

public class MyTaskFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private View notDataView;
    private List<TaskBeen> mTaskBeenList=new ArrayList<>();
    private MyTaksAdapter mMyTaksAdapter;
    /**
     * Task type sent to getTaskList and handed to the adapter; initOperation overwrites it from
     * the "type" argument.
     */
    private String mType="1";
    /**
     * Stores type under the "type" key that initOperation reads back, so the value travels with
     * the fragment's arguments when the framework recreates it.
     */
    public static MyTaskFragment newInstance(String type) {
        MyTaskFragment fragment = new MyTaskFragment();
        Bundle bundle=new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initOperation() {
        mType=getArguments().getString("type");
        // Inflated against the RecyclerView's parent without attaching, so it gets fitting layout
        // params but is only shown once getMyTask sets it as the adapter's empty view.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
        ((TextView)notDataView.findViewById(R.id.noData)).setText("暂无任务！");
        mRefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used, because the whole list arrives in one request and there is
        // no paging.
        mRefreshLayout.setEnableLoadMore(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mMyTaksAdapter=new MyTaksAdapter(mTaskBeenList,mType);
        recyclerview.setAdapter(mMyTaksAdapter);
        mMyTaksAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.btn_deal:
                        // The deal button only navigates for type "1" lists; for other types a tap
                        // on it does nothing. Position indexes the adapter's current data, which
                        // getMyTask replaces on each load.
                        if ("1".equals(mMyTaksAdapter.getType())){
                            StringUtils.taskJump(mContext,mMyTaksAdapter.getData().get(position).getItask_code_type());
                        }
                        break;
                }
            }
        });
        getMyTask();
    }

    @Override
    public int bindLayout() {
        // The layout must contain the recyclerview and refreshLayout ids that the @BindView fields
        // bind.
        return R.layout.fragment_my_coupon;
    }


    public void getMyTask(){
        HttpHelper.instance().mApi.getTaskList(mType)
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
                            // The field is replaced by the response list, and the adapter receives
                            // that same list through setNewData.
                            mTaskBeenList=cartResponse.getData();
                            if (mTaskBeenList.size()>0){
                                mMyTaksAdapter.setNewData(mTaskBeenList);
                            }else {
                                // An empty result still replaces the old rows before the empty
                                // view is attached, so a refresh that returns nothing does not
                                // leave stale tasks.
                                mMyTaksAdapter.setNewData(mTaskBeenList);
                                mMyTaksAdapter.setEmptyView(notDataView);
                            }
                        } else {
                            // A non-success response keeps the current rows and only shows the
                            // server message.
                            Toast.makeText(mContext, cartResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(throwable.getMessage());
                        showMsg(getString(R.string.connection_failure));
                        progressDialog.dismiss();
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getMyTask();
    }
}
