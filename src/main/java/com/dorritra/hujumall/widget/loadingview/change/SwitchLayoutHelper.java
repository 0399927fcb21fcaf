package com.dorritra.hujumall.widget.loadingview.change;

import android.support.annotation.NonNull;

import com.dorritra.hujumall.widget.loadingview.view.IStatusView;

/**
 * Swaps the visible IStatusView. getCurrentStatusView is annotated never to return null, so
 * callers skip null checks.
 */
public interface SwitchLayoutHelper {

    /**
     * Switch to the corresponding state View.
     *
     * @param statusView the view to switch.
     */
    void switchLayout(@NonNull IStatusView statusView);

    /**
     * Get current status.
     * @return return the control of current state.
     */
    @NonNull
    IStatusView getCurrentStatusView();

    /**
     * Remove the view during state switching.
     */
    void removeAllViews();
}
