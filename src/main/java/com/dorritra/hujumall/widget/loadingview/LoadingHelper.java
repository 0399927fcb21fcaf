/*
 * Swaps a page's content view for a status view built in code, and back again. with() wraps the
 * content in ContentStatusView and hands it to ReplaceLayoutHelper, which tracks the view
 * currently in the parent. Each show call asks DefaultStatusViewCreator for a new view, optionally
 * replaces its message, and switches to it. A switch stops and removes the current view at its
 * index, destroys it unless it is the content, then inserts the new view with the old layout
 * params and starts it.
 */
package com.dorritra.hujumall.widget.loadingview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorritra.hujumall.widget.loadingview.callback.OnRetryClickListener;
import com.dorritra.hujumall.widget.loadingview.change.SwitchLayoutHelper;
import com.dorritra.hujumall.widget.loadingview.view.IStatusView;

/**
 * Shows a page's loading, empty and error states in place of its content view: with(view) takes
 * the content, showLoading/showEmpty/showError put a status view where it was (same parent, same
 * position, same layout params), and restore puts the content back. The error view has a retry
 * button that calls the retry listener.
 */
public class LoadingHelper {

    private final SwitchLayoutHelper mSwitcher;
    /**
     * Every status view comes from this default creator.
     */
    private final StatusViewCreator mCreator = new DefaultStatusViewCreator();
    private final IStatusView mContentView;
    /**
     * The listener is read at each show call and fixed into the view built then, so setting it
     * later affects only views shown afterwards.
     */
    private OnRetryClickListener mOnRetryClickListener;

    private LoadingHelper(View content) {
        // The content must already sit in a ViewGroup parent when a show call runs; otherwise
        // switchLayout returns without doing anything.
        mContentView = new ContentStatusView(content);
        mSwitcher = new ReplaceLayoutHelper(mContentView);
    }

    public static LoadingHelper with(@NonNull View content) {
        return new LoadingHelper(content);
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        mOnRetryClickListener = listener;
    }

    public void showLoading() {
        show(Status.LOADING, null);
    }

    public void showEmpty() {
        show(Status.EMPTY, null);
    }

    public void showEmpty(String message) {
        show(Status.EMPTY, message);
    }

    public void showError() {
        show(Status.ERROR, null);
    }

    public void showError(String message) {
        show(Status.ERROR, message);
    }

    /**
     * Back to the content view.
     */
    public void restore() {
        mSwitcher.switchLayout(mContentView);
    }

    private void show(Status status, @Nullable String message) {
        // The content's context is used, so the status view is created with the same theme.
        Context context = mContentView.getView().getContext();
        // A new status view is built on every call, even when the same status is already on
        // screen.
        IStatusView statusView = mCreator.onCreateStatusView(context, status, mOnRetryClickListener);
        // Only a non-null message replaces the default text set by the creator.
        if (message != null) {
            statusView.setMessage(message);
        }
        mSwitcher.switchLayout(statusView);
    }

    /**
     * Swaps views inside the content's parent.
     */
    private static class ReplaceLayoutHelper implements SwitchLayoutHelper {

        private final View mContent;
        private IStatusView mCurrent;

        ReplaceLayoutHelper(IStatusView content) {
            mCurrent = content;
            mContent = content.getView();
        }

        @Override
        public void switchLayout(@NonNull IStatusView statusView) {
            View old = mCurrent.getView();
            // Nothing happens when the target is already in place, as with restore while the
            // content is shown. Nothing happens either when the current view has no ViewGroup
            // parent.
            if (old == statusView.getView() || !(old.getParent() instanceof ViewGroup)) {
                return;
            }
            ViewGroup parent = (ViewGroup) old.getParent();
            // Keeping the index lets the new view take exactly the old one's place among its
            // siblings.
            int index = parent.indexOfChild(old);
            // The current view is stopped before removal, so the spinner of the view being dropped
            // is hidden.
            mCurrent.stopAnimation();
            parent.removeViewAt(index);
            // The content is only detached, never destroyed, so restore can put it back. Status
            // views are single-use and have their button listener cleared.
            if (old != mContent) {
                mCurrent.destroy();
            }
            // Reusing the old view's LayoutParams gives the status view the content's size,
            // margins and parent-specific rules.
            parent.addView(statusView.getView(), index, old.getLayoutParams());
            statusView.startAnimation();
            mCurrent = statusView;
        }

        @NonNull
        @Override
        public IStatusView getCurrentStatusView() {
            return mCurrent;
        }

        @Override
        public void removeAllViews() {
            // Detaches whichever view is current, whether that is the content or a status view.
            if (mCurrent.getView().getParent() instanceof ViewGroup) {
                ((ViewGroup) mCurrent.getView().getParent()).removeView(mCurrent.getView());
            }
        }
    }

    /**
     * Builds the status views in code: a spinner for LOADING, a message for EMPTY, and a message
     * with a retry button for ERROR and NETWORK.
     */
    private static class DefaultStatusViewCreator implements StatusViewCreator {

        @Override
        public IStatusView onCreateStatusView(Context context, Status status, @Nullable OnRetryClickListener listener) {
            // The retry listener is fixed into the view here. Calling setButtonText is what makes
            // the button visible.
            DefaultStatusView view = new DefaultStatusView(context, status, listener);
            switch (status) {
                case LOADING:
                    view.setMessage("加载中...");
                    break;
                case EMPTY:
                    view.setMessage("暂无数据");
                    break;
                case NETWORK:
                    view.setMessage("网络连接失败，请检查网络");
                    view.setButtonText("重新加载");
                    break;
                // ERROR, and any other status not listed above, gets the generic failure text and
                // the retry button.
                default:
                    view.setMessage("加载失败");
                    view.setButtonText("重新加载");
                    break;
            }
            return view;
        }
    }

    /**
     * The content view itself, as the NORMAL status.
     */
    private static class ContentStatusView implements IStatusView {

        private final View mView;

        ContentStatusView(View view) {
            mView = view;
        }

        /**
         * Tag, message, button and animation calls do nothing here, since the content view has
         * none of these parts.
         */
        @Override
        public void setTag(int tag) {
        }

        @Override
        public int getTag() {
            // Always reports NORMAL, whatever tag was set.
            return Status.NORMAL.ordinal();
        }

        @Override
        public void setMessage(String message) {
        }

        @Override
        public void setButtonText(String buttonText) {
        }

        @Override
        public View getView() {
            return mView;
        }

        @Override
        public void startAnimation() {
        }

        @Override
        public void stopAnimation() {
        }

        @Override
        public void destroy() {
        }
    }

    /**
     * A centred column: spinner (LOADING only, running while shown), message, and button (when it has text).
     */
    private static class DefaultStatusView implements IStatusView {

        private final LinearLayout mLayout;
        private final ProgressBar mProgress;
        private final TextView mMessage;
        private final Button mButton;
        /**
         * The status ordinal. startAnimation compares it with LOADING to decide whether the
         * spinner shows.
         */
        private int mTag;

        DefaultStatusView(Context context, Status status, @Nullable final OnRetryClickListener listener) {
            mTag = status.ordinal();
            mLayout = new LinearLayout(context);
            mLayout.setOrientation(LinearLayout.VERTICAL);
            mLayout.setGravity(Gravity.CENTER);
            mLayout.setBackgroundColor(Color.WHITE);
            // Being clickable, the status view consumes taps on its blank area, so they do not
            // reach views behind it.
            mLayout.setClickable(true);
            mProgress = new ProgressBar(context);
            mProgress.setVisibility(View.GONE);
            mLayout.addView(mProgress);
            mMessage = new TextView(context);
            mMessage.setTextColor(Color.parseColor("#999999"));
            mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mMessage.setGravity(Gravity.CENTER);
            // The padding is given in raw pixels, not dp.
            mMessage.setPadding(0, 24, 0, 24);
            mLayout.addView(mMessage);
            mButton = new Button(context);
            mButton.setVisibility(View.GONE);
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be null, in which case the button does nothing.
                    if (listener != null) {
                        listener.onRetry(v);
                    }
                }
            });
            mLayout.addView(mButton, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void setTag(int tag) {
            mTag = tag;
        }

        @Override
        public int getTag() {
            return mTag;
        }

        @Override
        public void setMessage(String message) {
            mMessage.setText(message);
        }

        @Override
        public void setButtonText(String buttonText) {
            // Showing the button is tied to giving it text, which is how the creator turns on
            // retry for ERROR and NETWORK.
            mButton.setText(buttonText);
            mButton.setVisibility(View.VISIBLE);
        }

        @Override
        public View getView() {
            return mLayout;
        }

        @Override
        public void startAnimation() {
            // Only a LOADING view shows its spinner, and only once it has been added, because
            // switchLayout calls this after addView.
            mProgress.setVisibility(mTag == Status.LOADING.ordinal() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void stopAnimation() {
            mProgress.setVisibility(View.GONE);
        }

        @Override
        public void destroy() {
            // Clears the click listener, so the detached view no longer holds the retry listener.
            mButton.setOnClickListener(null);
        }
    }
}
