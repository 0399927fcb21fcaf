/*
 * Shows a product's comments under a single selected label, with pull-to-refresh, load-more paging
 * and a like action on each comment. setComment fills the labels and first page from data fetched
 * elsewhere and stores com_id, which getComments then sends along with the selected label id in
 * shop_type. Choosing a label stores its id and goes through onRefresh, which resets current_page
 * to 1 before getComments. Unlike a pre-increment scheme, current_page is advanced only after rows
 * arrive, so load-more simply requests the page it holds. A like is sent only when logged in;
 * otherwise a message is shown and the login screen opens after one second.
 */
package com.dorritra.hujumall.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CommentBeen;
import com.dorritra.hujumall.data.been.CommentLabelBeen;
import com.dorritra.hujumall.data.been.CommentWrap2Been;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.activity.LoginActivity;
import com.dorritra.hujumall.ui.adapter.AssessmentTwoAdapter;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.dorritra.hujumall.widget.LabelsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Both the pull-to-refresh and the adapter's load-more callbacks land in this instance.
 */
public class AssessmentFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * A layout from the fragment's own view, shown or hidden directly instead of being set as the
     * adapter's empty view.
     */
    @BindView(R.id.no_data_layout)
    View notDataView;
    @BindView(R.id.labels)
    LabelsView mLabels;
    @BindView(R.id.more_lab_layout)
    LinearLayout mMoreLabLayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LinearLayoutManager mLayoutManager;


    /**
     * Id of the selected label, sent as the filter; it stays null until a label is clicked.
     */
    private String shop_type;
    /**
     * Product id, set only by setComment and sent with every comment request.
     */
    private String com_id;
    List<CommentBeen> mCommentBeenList = new ArrayList<>();
    private AssessmentTwoAdapter assessmentTwoAdapter;
    List<CommentLabelBeen> label = new ArrayList<>();
    /**
     * Current comment request, kept so a new request or onDestroyView can dispose it.
     */
    private Disposable disposable;
    /**
     * Page the next getComments call will request.
     */
    private int current_page = 1;
    private int per_page = 10;
    /**
     * Current like request, disposed in onDestroyView.
     */
    private Disposable disposable2;

    public static AssessmentFragment newInstance() {
        return new AssessmentFragment();
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(this);
        mMoreLabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // At this point label is still empty; setComment later sets the labels again with a space
        // between name and count, while this provider joins them directly.
        mLabels.setLabels(label, new LabelsView.LabelTextProvider<CommentLabelBeen>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, CommentLabelBeen data) {
                //2.设置标签的内容
                return data.getLabel_name() + data.getComment_count();
            }
        });
        //设置单选
        mLabels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
        //监听标签的点击
        mLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Stores the clicked label's id as the filter, then reloads from page one through
                // onRefresh.
                shop_type = ((CommentLabelBeen) data).getLabel_id();
                onRefresh(refreshLayout);
            }
        });

        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        assessmentTwoAdapter = new AssessmentTwoAdapter(mCommentBeenList);
        mRecyclerView.setAdapter(assessmentTwoAdapter);
        assessmentTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Liking needs a login; the click only reaches the request branch when one exists.
                if (UserPreferenceUtil.isLogin()) {
                    // The count view is looked up in the row on screen so giveCommentLikes can
                    // update it in place without rebinding.
                    TextView surText =
                            (TextView) assessmentTwoAdapter.getViewByPosition(mRecyclerView, position, R.id.support_num);
                    // Read from the adapter's data rather than mCommentBeenList, which holds only
                    // the latest page after a load-more.
                    CommentBeen selectData = assessmentTwoAdapter.getData().get(position);
                    giveCommentLikes(selectData.getMent_id(), selectData.getMent_support_num(), surText);
                } else {
                    showMsg("请先登录！");
                    // The 1000 ms delay lets the message show before the login screen opens; the
                    // timer is disposed with the view, so no launch follows a destroyed view.
                    Observable.timer(1 * 1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxLifecycleCompact.bind(AssessmentFragment.this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    LoginActivity.startLoginActivity(mContext);
                                }
                            }, new Consumer<Throwable>() {
                                // Errors from the timer are ignored.
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
                }
            }
        });
        assessmentTwoAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    protected void initOperation() {
        initView();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_assessment;
    }

    public void getComments() {
        // Disposing the previous request first means only the latest request can deliver rows,
        // e.g. a label change made while a load-more is still pending.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = HttpHelper.instance().mApi.getProComments(shop_type, com_id, current_page, per_page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after success, error or disposal, and checks the view reference
                        // before stopping the spinner.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                })
                .subscribe(new Consumer<BaseResponse<CommentWrap2Been>>() {
                    @Override
                    public void accept(BaseResponse<CommentWrap2Been> response) throws Exception {
                        if (response.isSuccess()) {

                            mCommentBeenList = response.getData().getCommentList().getRows();
                            // Page one replaces the list; current_page moves to 2 only when rows
                            // came back, so an empty first page leaves it at 1.
                            if (current_page == 1) {
                                if (mCommentBeenList.size() > 0) {
                                    notDataView.setVisibility(View.GONE);
                                    assessmentTwoAdapter.setNewData(mCommentBeenList);
                                    // Turns the load-more footer off when the first page doesn't
                                    // fill the RecyclerView.
                                    assessmentTwoAdapter.disableLoadMoreIfNotFullPage();
                                    current_page++;
                                } else {
                                    notDataView.setVisibility(View.VISIBLE);
                                    assessmentTwoAdapter.setNewData(mCommentBeenList);
                                }
                            } else {
                                notDataView.setVisibility(View.GONE);

                                // With per_page 10 and current_page 3, a reply of 7 rows is
                                // appended and load-more ends while current_page stays 3.
                                if (mCommentBeenList.size() < per_page) {
                                    assessmentTwoAdapter.addData(mCommentBeenList);
                                    assessmentTwoAdapter.loadMoreEnd();
                                } else {
                                    assessmentTwoAdapter.addData(mCommentBeenList);
                                    assessmentTwoAdapter.loadMoreComplete();
                                    // A full page moves the counter on; e.g. 10 rows for page 3
                                    // set current_page to 4 for the next load-more.
                                    current_page++;
                                }

                            }
                        } else {
                            // current_page is not changed here, so the retry asks for the same
                            // page.
                            assessmentTwoAdapter.loadMoreFail();
                            showMsg(response.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        assessmentTwoAdapter.loadMoreFail();
                        showMsg(getString(R.string.connection_failure));
                    }
                });

    }

    @Override
    public void onLoadMoreRequested() {
        // No increment here, since the response handler has already moved current_page to the next
        // page.
        getComments();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current_page = 1;
        // Load-more is switched off while page one reloads, so the footer doesn't send a request
        // during the refresh.
        assessmentTwoAdapter.setEnableLoadMore(false);
        getComments();
    }

    /**
     * Loads data fetched elsewhere without touching current_page or shop_type; it also stores
     * com_id for later requests.
     */
    public void setComment(CommentWrap2Been wrap2Been, String com_id) {
        this.com_id = com_id;
        mCommentBeenList = wrap2Been.getCommentList().getRows();
        mLabels.removeAllViews();
        label = wrap2Been.getCommentLabelList();
        mLabels.setLabels(label, new LabelsView.LabelTextProvider<CommentLabelBeen>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, CommentLabelBeen data) {
                // 2.设置标签的内容
                return data.getLabel_name() + " " + data.getComment_count();
            }
        });
        assessmentTwoAdapter.setNewData(mCommentBeenList);
        if (mCommentBeenList.size() == 0) {
            notDataView.setVisibility(View.VISIBLE);
        } else {
            notDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the progress dialog for the length of the request; on success it marks the count view
     * selected and shows num plus one, e.g. "12" becomes "13".
     */
    public void giveCommentLikes(String ment_id, final String num, final TextView surText) {
        disposable2 = HttpHelper.instance().mApi.operCommentPraise(ment_id)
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
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> detailBeanBaseResponse) throws Exception {
                        if (detailBeanBaseResponse.isSuccess()) {
                            surText.setSelected(true);
                            // Only the on-screen TextView is updated; the comment object in the
                            // adapter keeps its old count.
                            surText.setText(Integer.parseInt(num) + 1 + "");

                        } else {
                            showMsg(detailBeanBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both tracked requests are disposed here; the login timer is disposed through RxLifecycle
        // instead.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (disposable2 != null && !disposable2.isDisposed()) {
            disposable2.dispose();
        }
    }
}
