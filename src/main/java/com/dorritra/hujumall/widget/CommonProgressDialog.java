package com.dorritra.hujumall.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorritra.hujumall.R;

/**
 * Dialog with a message, a horizontal progress bar, the percent done and the done/total numbers.
 * Its views are bound by CommonProgressDialog_ViewBinding.
 */
public class CommonProgressDialog extends Dialog {

    @BindView(R.id.progress_message)
    TextView mProgressMessage;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.progress_percent)
    TextView mProgressPercent;
    @BindView(R.id.progress_number)
    TextView mProgressNumber;

    public CommonProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_progress_dialog);
        ButterKnife.bind(this);
    }
}
