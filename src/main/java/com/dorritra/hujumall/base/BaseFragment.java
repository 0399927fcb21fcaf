package com.dorritra.hujumall.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.widget.LoadingDialog;

import org.simple.eventbus.EventBus;

/**
 * Base of every page fragment. The view comes from bindLayout and is bound with ButterKnife;
 * initOperation runs once the view exists. onVisible runs each time the page comes into view: when
 * its view is made while visible, when a pager makes it the current page, and when a hidden page
 * is shown again.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The hosting activity, set in onAttach.
     */
    protected Context mContext;

    protected LoadingDialog progressDialog;

    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressDialog = new LoadingDialog(mContext);
        if (openEventBus()) {
            EventBus.getDefault().register(this);
        }
        initOperation();
        if (getUserVisibleHint() && !isHidden()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, onViewCreated makes the call instead.
        if (isVisibleToUser && mUnbinder != null) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mUnbinder != null) {
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        if (openEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        mUnbinder.unbind();
        mUnbinder = null;
        super.onDestroyView();
    }

    /**
     * @return the layout resource of the page
     */
    public abstract int bindLayout();

    /**
     * Sets the page up once its views are bound.
     */
    protected abstract void initOperation();

    /**
     * Called each time the page comes into view.
     */
    protected void onVisible() {
    }

    /**
     * @return true to receive @Subscriber events while the view exists
     */
    protected boolean openEventBus() {
        return false;
    }

    protected void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * @return whether the server accepted the request; otherwise the caller shows its message
     */
    protected boolean checkData(BaseResponse<?> response) {
        return response.isSuccess();
    }
}
