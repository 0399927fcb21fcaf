/*
 * Builds the whole dialog in its constructor: a ProgressBar inside a padded FrameLayout whose
 * background is a rounded, partly transparent black shape. Creating it is enough to make it ready
 * to show.
 */
package com.dorritra.hujumall.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dorritra.hujumall.utils.SystemUtil;

/**
 * A plain busy indicator: a spinner on a small dark rounded square, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context);
        // This has to run before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout box = new FrameLayout(context);
        int padding = SystemUtil.dp2px(20);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#99000000"));
        background.setCornerRadius(SystemUtil.dp2px(8));
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        setContentView(box);
        // The window's own background and dim are cleared, so only the rounded box shows and the
        // screen behind it stays at full brightness.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setDimAmount(0f);
    }
}
