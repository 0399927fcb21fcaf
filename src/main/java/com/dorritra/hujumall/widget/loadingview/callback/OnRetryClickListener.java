package com.dorritra.hujumall.widget.loadingview.callback;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Called with the clicked view. The listener itself may be null when creating views.
 */
public interface OnRetryClickListener {
    /**
     * 点击重试。
     *
     * @param v {@link View}.
     */
    void onRetry(@NonNull View v);
}
