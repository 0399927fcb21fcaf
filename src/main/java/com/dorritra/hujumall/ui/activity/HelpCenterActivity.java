/*
 * Lists help articles fetched from the server and opens the detail screen for the tapped one.
 * initOperation wires an empty adapter first and then calls getHelpList. getHelpList shows the
 * progress dialog for the life of the request and, on success, replaces the adapter's data;
 * otherwise it shows a message.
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
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.NewsBean;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.HelpAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends BaseActivity {
    /**
     * Starts empty so that the adapter can be created and attached before any data arrives.
     */
    private List<NewsBean> helpList = new ArrayList<>();
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.rlv_help)
    RecyclerView mRlvHelp;
    private HelpAdapter mHelpAdapter;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("帮助中心");
        mRlvHelp.setLayoutManager(new LinearLayoutManager(this));
        mHelpAdapter = new HelpAdapter(helpList);
        mRlvHelp.setAdapter(mHelpAdapter);
        mHelpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The article is taken from the adapter's current data at the tapped position and
                // passed whole to the detail screen.
                HelpDetailActivity.startHelpDetailActivity(HelpCenterActivity.this,mHelpAdapter.getData().get(position));
            }
        });
        getHelpList();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_help_center;
    }

    public static void startHelpCenterActivity(Context context) {
        Intent intent = new Intent(context, HelpCenterActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }

    /**
     * The progress dialog shows on subscribe, and doFinally hides it after success, error or
     * disposal. The request is disposed at DESTROY_VIEW.
     */
    public void getHelpList(){
        HttpHelper.instance().mApi.getHelp()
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
                    }
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<List<NewsBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<NewsBean>> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()){
                            // Both the field and the adapter now refer to the server's list.
                            helpList=listBaseResponse.getData();
                            mHelpAdapter.setNewData(helpList);
                        }else {
                            // The server reported failure: its message is shown and the list on
                            // screen is left unchanged.
                            showMsg(listBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Network or parsing failure: a generic connection message from resources
                        // is shown instead of the exception text.
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }
}
