/*
 * Shows the review instructions. It fetches a list of strings from the server and displays them as
 * one numbered block of text. A progress dialog covers the request, and a failure shows either the
 * server message or a generic connection error.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.http.HttpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InstructionsActivity extends BaseActivity {
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.content)
    TextView mContent;
    /**
     * Accumulates the numbered text and starts empty.
     */
    private String mString = "";

    @Override
    protected void initOperation() {
        mCenterTextview.setText("评价说明");
        getData();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_instructions;
    }

    public static void startInstructionsActivity(Activity context) {
        Intent intent = new Intent(context, InstructionsActivity.class);
        context.startActivity(intent);
    }

    public void getData() {
        // The progress dialog shows on subscribe and hides in doFinally whatever the outcome. The
        // request is disposed at DESTROY.
        HttpHelper.instance().mApi.getCommentExplain()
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
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<List<String>>>() {
                    @Override
                    public void accept(BaseResponse<List<String>> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            for (int i = 0; i < listBaseResponse.getData().size(); i++) {
                                // Numbering starts at 1 and each entry ends with a newline; for
                                // example, ["a", "b"] gives "1、a\n2、b\n".
                                mString += (i + 1) + "、" + listBaseResponse.getData().get(i) + "\n";
                            }
                            mContent.setText(mString);
                        } else {
                            // The server reported failure, so its message is shown and the content
                            // stays empty.
                            showMsg(listBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Network or parsing failure: a generic connection message from resources
                        // is shown.
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }
}
