/*
 * Shows a list of coupons in a full-width dialog pinned to the bottom of the screen and handles
 * the two buttons on each row. setDataList may be called before or after onCreate, because the
 * adapter is built on the same list instance. A claim request runs on the IO scheduler, shows the
 * server's message on the main thread and, on success, flags the coupon and redraws its row.
 * Requests still pending when the dialog stops are disposed.
 */
package com.dorritra.hujumall.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CouponBeen;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.activity.CouponProductListActivity;
import com.dorritra.hujumall.ui.activity.LoginActivity;
import com.dorritra.hujumall.ui.adapter.DialogCouponAdapter;
import com.dorritra.hujumall.utils.UserPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * A store's coupons in a bottom sheet. Claiming one ("get_coupon") needs a login and asks the
 * server for it; once claimed, the row shows as claimed. "view_product" opens the products the
 * coupon applies to.
 */
public class CouponDialog extends Dialog implements BaseQuickAdapter.OnItemChildClickListener {

    private final Context mContext;
    /**
     * This list is handed to the adapter once in onCreate. It is refilled in place and never
     * replaced, so the adapter always sees the current rows.
     */
    private final List<CouponBeen> mDataList = new ArrayList<>();
    /**
     * Collects every claim request so that onStop can cancel them together.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private DialogCouponAdapter mAdapter;

    public CouponDialog(@NonNull Context context) {
        super(context, R.style.CommonBottomDialogStyle);
        mContext = context;
        Window window = getWindow();
        // Removing the decor view's padding and setting MATCH_PARENT width make the sheet span the
        // screen edge to edge; the gravity pins it to the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(attributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comm_single_choice);
        ((TextView) findViewById(R.id.title)).setText("领取优惠券");
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rlv_choice);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DialogCouponAdapter(mDataList);
        mAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * The coupons to show; a null list shows none.
     */
    public void setDataList(List<CouponBeen> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        // Before onCreate there is no adapter yet; the list is still filled, and the adapter shows
        // it once it is created.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes mDataList directly, because the adapter shows that same list.
        CouponBeen coupon = mDataList.get(position);
        switch (view.getId()) {
            case R.id.get_coupon:
                // Without a login, the login screen opens and no request is sent.
                if (!UserPreferenceUtil.isLogin()) {
                    LoginActivity.startLoginActivity(mContext);
                    return;
                }
                claim(coupon, position);
                break;
            case R.id.view_product:
                CouponProductListActivity.startCouponProductListActivity(mContext, coupon);
                break;
        }
    }

    private void claim(final CouponBeen coupon, final int position) {
        mDisposables.add(HttpHelper.instance().mApi.saveCouponFree(coupon.getCoupon_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> response) throws Exception {
                        // The server's message is shown whether or not the claim succeeded.
                        Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        if (response.isSuccess()) {
                            // Sets has_catch to 1 on the coupon object itself and redraws only its
                            // row, at the position captured when the click happened.
                            coupon.setHas_catch(1);
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Any error in the request shows a generic connection message instead of a
                        // server message.
                        Toast.makeText(mContext, R.string.connection_failure, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unlike dispose, clear leaves the container usable, so claims still work if the dialog is
        // shown again.
        mDisposables.clear();
    }
}
