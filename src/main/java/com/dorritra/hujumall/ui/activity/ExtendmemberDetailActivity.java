/*
 * Shows one promoted member's profile in a list header, with that member's orders as a paged list
 * below it. initOperation() reads the UserInfo extra, inflates and fills the header, attaches it
 * to the order adapter and loads page 1. Refresh resets current_page to 1 and load-more increments
 * it; getOrderList() fetches that page, replaces or appends the orders, and undoes the increment
 * on failure. When the member's flags allow it, tapping the member count opens
 * ExtendmemberActivity for that member's lower-level members.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.OrderMerBeen;
import com.dorritra.hujumall.data.been.UserInfo;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.ExtendmemberOrderAdapter;
import com.dorritra.hujumall.utils.CommonUtil;
import com.dorritra.hujumall.widget.CircleImageView;
import com.bumptech.glide.Glide;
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

public class ExtendmemberDetailActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    TextView mTag;
    TextView mCreateAt;
    TextView mPhone;
    TextView mFirstBuy;
    TextView mLastBuy;
    CircleImageView mIcon;
    /**
     * Empty-state text inside the header, shown and hidden directly instead of being set as the
     * adapter's empty view.
     */
    TextView notDataView;
    TextView memberCount;
    ImageView arrowRight;
    LinearLayout memberCountCayout;
    private View header;
    private int current_page = 1;
    private int per_page = 10;
    /**
     * Holds only the last page received; the adapter keeps the accumulated rows.
     */
    private List<OrderMerBeen> mOrderList = new ArrayList<>();
    private ExtendmemberOrderAdapter mOrderAdapter;
    private UserInfo mUserInfo;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("推广会员详情");
        // The key is lowercase and must match startAct(). The code below dereferences mUserInfo
        // without a null check, so the activity must be started with this extra.
        mUserInfo = (UserInfo) getIntent().getSerializableExtra("userinfo");

        // Inflated with the list's parent for layout params but not attached; addHeaderView() adds
        // it to the adapter later.
        header = LayoutInflater.from(this).inflate(R.layout.item_extend_member_header, (ViewGroup) mRecyclerview.getParent(), false);
        mIcon = header.findViewById(R.id.icon);
        mPhone = header.findViewById(R.id.phone);
        mCreateAt = header.findViewById(R.id.create_at);
        mFirstBuy = header.findViewById(R.id.first_buy);
        mLastBuy = header.findViewById(R.id.last_buy);
        notDataView = header.findViewById(R.id.noData);
        mTag = header.findViewById(R.id.tag);
        mTag.setSelected(true);
        // The tag, the member-count row and its click all depend on string flags compared with
        // "1"; any other value, including null, counts as off.
        if ("1".equals(mUserInfo.getIs_fcode_member())) {
            mTag.setVisibility(View.VISIBLE);
        } else {
            mTag.setVisibility(View.GONE);
        }

        memberCountCayout = header.findViewById(R.id.member_count_layout);
        memberCountCayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the lower-level member list only when is_grade_show is "1", the same flag
                // that shows the arrow.
                if (mUserInfo != null && "1".equals(mUserInfo.getIs_grade_show())) {
                    ExtendmemberActivity.startAct(ExtendmemberDetailActivity.this, mUserInfo);
                }
            }
        });
        memberCount = header.findViewById(R.id.member_count);
        arrowRight = header.findViewById(R.id.arrow_right);

        mRefreshLayout.setOnRefreshListener(this);
        // Paging comes from the adapter's load-more, so the refresh layout handles only
        // pull-to-refresh.
        mRefreshLayout.setEnableLoadMore(false);


        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mOrderAdapter = new ExtendmemberOrderAdapter(mOrderList);
        mRecyclerview.setAdapter(mOrderAdapter);
        // Added as an adapter header, so it scrolls with the orders and is kept when setNewData()
        // replaces the rows.
        mOrderAdapter.addHeaderView(header);


        mOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
            }
        });
        mOrderAdapter.setOnLoadMoreListener(this, mRecyclerview);

        // Falls back to the default head image when the avatar cannot be loaded.
        Glide.with(this).load(mUserInfo.getAvatar()).error(R.mipmap.head_def).into(mIcon);
        mPhone.setText(CommonUtil.hidePhoneNum(mUserInfo.getPhone()));
        mCreateAt.setText(String.format("注册时间：%s", mUserInfo.getCreated_at()));
        // The 首次购买 label is filled from getLast_time() and the 最近购买 label from getNew_time(); an
        // empty value shows as "-".
        mFirstBuy.setText(String.format("首次购买：%s", TextUtils.isEmpty(mUserInfo.getLast_time()) ? "-" : mUserInfo.getLast_time()));
        mLastBuy.setText(String.format("最近购买：%s", TextUtils.isEmpty(mUserInfo.getNew_time()) ? "-" : mUserInfo.getNew_time()));
        if ("1".equals(mUserInfo.getIs_fcode_member())) {
            memberCountCayout.setVisibility(View.VISIBLE);
            // Count is gen_count with 个 appended, for example 5 becomes "5个".
            memberCount.setText(mUserInfo.getGen_count() + "个");

            if ("1".equals(mUserInfo.getIs_grade_show())) {
                arrowRight.setVisibility(View.VISIBLE);
            } else {
                arrowRight.setVisibility(View.GONE);
            }

        } else {
            memberCountCayout.setVisibility(View.GONE);
        }
        refreh();
    }

    public static void startAct(Context context, UserInfo userinfo) {
        Intent intent = new Intent(context, ExtendmemberDetailActivity.class);
        intent.putExtra("userinfo", userinfo);
        context.startActivity(intent);
    }


    public void getOrderList() {
        // Sends current_page, per_page and the member's id; the two middle arguments are passed as
        // null.
        HttpHelper.instance().mApi.getFCodeGenOrder(current_page, per_page, null, null, mUserInfo.getId())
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
                .compose(RxLifecycle.bind(this)
                        .disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<ComPageList<OrderMerBeen>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<OrderMerBeen>> listNewBaseResponse) throws Exception {
                        if (listNewBaseResponse.isSuccess()) {


                            // Each response overwrites mOrderList with only that page's rows.
                            mOrderList = listNewBaseResponse.getData().getRows();
                            // On page 1 the orders are replaced, and the header's empty text is
                            // shown only when no rows came back.
                            if (current_page == 1) {
                                if (mOrderList.size() > 0) {
                                    notDataView.setVisibility(View.GONE);
                                    mOrderAdapter.setNewData(mOrderList);
                                    mOrderAdapter.disableLoadMoreIfNotFullPage();
                                } else {
                                    mOrderAdapter.setNewData(mOrderList);
                                    notDataView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Later pages hide the empty text. Fewer than per_page rows (for
                                // example 4 of 10) ends load-more, while a full page keeps it
                                // open.
                                notDataView.setVisibility(View.GONE);
                                if (mOrderList.size() < per_page) {
                                    mOrderAdapter.addData(mOrderList);
                                    mOrderAdapter.loadMoreEnd();
                                } else {
                                    mOrderAdapter.addData(mOrderList);
                                    mOrderAdapter.loadMoreComplete();
                                }
                            }
                        } else {
                            showMsg(listNewBaseResponse.getMsg());
                            // Undoes the load-more increment: a failed page 3 returns current_page
                            // to 2, so the next scroll asks for page 3 again.
                            if (current_page > 1) {
                                current_page--;
                                mOrderAdapter.loadMoreFail();
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        // Same rollback as the response path; it reads current_page when the error
                        // arrives, not the page the request was sent for.
                        if (current_page > 1) {
                            current_page--;
                            mOrderAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the fetch; getOrderList() rolls it back on failure.
        current_page++;
        getOrderList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreh();
    }

    public void refreh() {
        current_page = 1;
        getOrderList();
    }

    @Override
    public int bindLayout() {
        // This layout must contain the left_imageview, center_textview, recyclerview and
        // refreshLayout IDs bound above.
        return R.layout.activity_bargain_list;
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }
}
