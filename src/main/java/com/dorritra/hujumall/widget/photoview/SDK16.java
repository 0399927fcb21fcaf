/*
 * Calls View.postOnAnimation, running a Runnable on the next animation frame, targeting API 16.
 */
package com.dorritra.hujumall.widget.photoview;

import android.annotation.TargetApi;
import android.view.View;

/**
 * sdk 16+
 *
 */
@TargetApi(16)
public class SDK16 {

    public static void postOnAnimation(View v, Runnable r) {
        v.postOnAnimation(r);
    }

}
