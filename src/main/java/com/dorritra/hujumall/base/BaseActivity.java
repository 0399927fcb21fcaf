package com.dorritra.hujumall.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.widget.LoadingDialog;

import org.simple.eventbus.EventBus;

/**
 * Base of every screen. onCreate runs setPretreatment, sets the layout from bindLayout, binds the
 * views with ButterKnife, makes the shared progress dialog, registers on the event bus when
 * openEventBus says so, and then calls initOperation. onDestroy undoes all of it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Shown by the screens while a request runs.
     */
    protected LoadingDialog progressDialog;

    /**
     * One toast reused by showMsg, so a new message replaces the shown one.
     */
    protected Toast mToast;

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before the content view is set.
        setPretreatment();
        setContentView(bindLayout());
        mUnbinder = ButterKnife.bind(this);
        progressDialog = new LoadingDialog(this);
        if (openEventBus()) {
            EventBus.getDefault().register(this);
        }
        initOperation();
    }

    @Override
    protected void onDestroy() {
        if (openEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        mUnbinder.unbind();
        super.onDestroy();
    }

    /**
     * Runs before the layout is set, e.g. to request window features.
     */
    protected void setPretreatment() {
    }

    /**
     * @return the layout resource of the screen
     */
    public abstract int bindLayout();

    /**
     * Sets the screen up once its views are bound.
     */
    protected abstract void initOperation();

    /**
     * @return true to receive @Subscriber events while the screen exists
     */
    protected boolean openEventBus() {
        return false;
    }

    protected void showMsg(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    /**
     * @return whether the server accepted the request; otherwise the caller shows its message
     */
    protected boolean checkData(BaseResponse<?> response) {
        return response.isSuccess();
    }

    /**
     * Focuses the view and opens the soft keyboard for it once it is laid out.
     */
    protected void showSoftInputView(final View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
