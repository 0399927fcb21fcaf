package com.dorritra.hujumall.widget;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A PopupWindow that darkens the screen behind it while it shows. By default the whole window
 * darkens; darkBelow(view) limits the dark area to what lies below that view, so the view (a
 * filter bar, say) stays lit. The dark layer is added to the anchor's window when the popup shows
 * and removed when it is dismissed.
 */
public class BackgroundDarkPopupWindow extends PopupWindow {

    private int mDarkColor = Color.parseColor("#80000000");
    private int mDarkStyle = -1;
    private View mBelowView;
    private View mDarkView;

    public BackgroundDarkPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * An animation resource for the dark layer's appearance; -1 for none.
     */
    public void setDarkStyle(int style) {
        mDarkStyle = style;
    }

    public void setDarkColor(int color) {
        mDarkColor = color;
    }

    /**
     * Back to darkening the whole window.
     */
    public void resetDarkPosition() {
        mBelowView = null;
    }

    /**
     * Darken only the part of the window below the given view.
     */
    public void darkBelow(View view) {
        mBelowView = view;
    }

    /**
     * The one- and three-argument forms come here too.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        showDark(anchor);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void dismiss() {
        removeDark();
        super.dismiss();
    }

    private void showDark(View anchor) {
        removeDark();
        if (!(anchor.getRootView() instanceof ViewGroup)) {
            return;
        }
        ViewGroup root = (ViewGroup) anchor.getRootView();
        int top = 0;
        if (mBelowView != null) {
            int[] location = new int[2];
            mBelowView.getLocationInWindow(location);
            top = location[1] + mBelowView.getHeight();
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = top;
        mDarkView = new View(anchor.getContext());
        mDarkView.setBackgroundColor(mDarkColor);
        root.addView(mDarkView, params);
        if (mDarkStyle != -1) {
            mDarkView.startAnimation(AnimationUtils.loadAnimation(anchor.getContext(), mDarkStyle));
        }
    }

    private void removeDark() {
        if (mDarkView != null && mDarkView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mDarkView.getParent()).removeView(mDarkView);
        }
        mDarkView = null;
    }
}
