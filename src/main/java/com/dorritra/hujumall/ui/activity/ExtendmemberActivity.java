/*
 * Shows a paged, searchable list of members fetched from the server; when started with a UserInfo,
 * the list is filtered by that member's id, gen_code and grade_num and titled with their masked
 * phone. initOperation() sets up the title, list and search box, then loads page 1.
 * Pull-to-refresh and every edit of the search text reset to page 1 through refreh(), while the
 * adapter's load-more raises current_page and fetches the next page. Every load goes through
 * getMemmberList(), which shows a progress dialog, sends the filters with the page and keywords,
 * and on the main thread replaces or appends rows. current_page is shared state: callers change it
 * before the request, and failure handlers undo a load-more increment.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.UserInfo;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.ExtendmemberAdapter;
import com.dorritra.hujumall.utils.CommonUtil;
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

public class ExtendmemberActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.btn_delete)
    ImageView mBtnDelete;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private ExtendmemberAdapter mAdapter;
    /**
     * Holds only the last page of rows received; each response replaces it, while the adapter
     * keeps the full list.
     */
    private List<UserInfo> mUserList = new ArrayList<>();
    private UserInfo mUserInfo;
    /**
     * These three come from the UserInfo extra; they stay null when the activity starts without
     * one and are passed to the request unchanged.
     */
    private String gen_code;
    private String grade_num;
    private String grade_user_id;
    private View notDataView;
    /**
     * 1-based page of the latest request; refreh() resets it to 1 and onLoadMoreRequested() adds 1
     * before fetching.
     */
    private int current_page = 1;
    private int per_page = 10;
    /**
     * Trimmed search text, null until the first edit; every request sends it, including load-more,
     * so later pages keep the same filter.
     */
    private String keywords;
    @BindView(R.id.search_divider)
    View searchDivider;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("我推广的会员");
        mEdtSearch.setHint("会员手机号");

        // This key must match the one startAct() writes.
        mUserInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        if (mUserInfo != null) {
            mCenterTextview.setText(CommonUtil.hidePhoneNum(mUserInfo.getPhone()) + "的下级会员");
            gen_code = mUserInfo.getGen_code();
            grade_num = mUserInfo.getGrade_num();
            grade_user_id = mUserInfo.getId();
        }
        // Inflated once and given to the adapter when page 1 comes back empty.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) mRecyclerview.getParent(), false);
        mRefreshLayout.setOnRefreshListener(this);
        // Paging comes from the adapter's load-more listener, so the refresh layout handles only
        // pull-to-refresh.
        mRefreshLayout.setEnableLoadMore(false);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ExtendmemberAdapter(mUserList);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExtendmemberDetailActivity.startAct(ExtendmemberActivity.this, mAdapter.getData().get(position));
            }
        });
        mAdapter.setOnLoadMoreListener(this, mRecyclerview);


        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                keywords = keyword;
                // Every text change restarts from page 1 with the new filter, so typing sends one
                // request per edit; the page check in getMemmberList() ignores answers to
                // superseded load-more pages.
                refreh();
            }
        });


        refreh();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_whole_order_list;
    }


    public static void startAct(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, ExtendmemberActivity.class);
        intent.putExtra("userInfo", userInfo);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_imageview, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.btn_delete:
                // Clearing the text goes through the TextWatcher, which refreshes with an empty
                // filter.
                mEdtSearch.setText("");
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; a failed request decrements it again, so the same page
        // is retried.
        current_page++;
        getMemmberList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreh();
    }

    public void refreh() {
        current_page = 1;
        getMemmberList();
    }

    public void getMemmberList() {
        // Captures the page this request asks for, so the response can be compared with
        // current_page when it arrives.
        final int page = current_page;
        HttpHelper.instance().mApi.getFCodeGenUser(grade_user_id, gen_code, grade_num, current_page, per_page, keywords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shown on subscription and dismissed in doFinally, which runs on success,
                        // error or disposal, so the dialog and the refresh spinner both end.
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
                .compose(RxLifecycle.bind(this)
                        .disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<ComPageList<UserInfo>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<UserInfo>> listNewBaseResponse) throws Exception {
                        // Drops a stale response. For example, a load-more for page 3 is in
                        // flight, the user types, current_page becomes 1, and the page-3 rows are
                        // ignored on arrival. Only page numbers are compared, so two overlapping
                        // page-1 requests both apply.
                        if (page != current_page) {
                            return;
                        }
                        if (listNewBaseResponse.isSuccess()) {
                            mUserList = listNewBaseResponse.getData().getRows();
                            // Page 1 replaces the adapter data. With no rows the empty view is
                            // shown; otherwise load-more is turned off if the first page does not
                            // fill the list.
                            if (current_page == 1) {
                                if (mUserList.size() > 0) {
                                    mAdapter.setNewData(mUserList);
                                    mAdapter.disableLoadMoreIfNotFullPage();
                                } else {
                                    mAdapter.setNewData(mUserList);
                                    mAdapter.setEmptyView(notDataView);
                                }
                            } else {
                                // A short page means no more data: with per_page 10, 7 rows are
                                // appended and load-more ends, while exactly 10 rows leave
                                // load-more open.
                                if (mUserList.size() < per_page) {
                                    mAdapter.addData(mUserList);
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mAdapter.addData(mUserList);
                                    mAdapter.loadMoreComplete();
                                }
                            }
                        } else {
                            showMsg(listNewBaseResponse.getMsg());
                            // A failed load-more rolls back the increment, so the next scroll asks
                            // for the same page; a failed page 1 leaves current_page at 1.
                            if (page > 1) {
                                current_page--;
                                mAdapter.loadMoreFail();
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        // The page == current_page check stops an error from an older request from
                        // decrementing a counter that a refresh has already reset.
                        if (page > 1 && page == current_page) {
                            current_page--;
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }


}
