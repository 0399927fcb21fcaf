// Stand-in for SmartRefreshLayout (not served by any registry): a layout that fills itself with
// its content view. Pulling the content down past its top starts a refresh, pulling it up past
// its end starts a load-more; the layout stays refreshing or loading until told to finish.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;

    private final int mTouchSlop;
    /** How far (px) the content must be pulled to trigger. */
    private final float mTriggerDistance;
    private float mDownY;
    private boolean mDragging;
    /** Direction of the current drag: true for down (refresh), false for up (load-more). */
    private boolean mPullDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /** While true, pulling up loads nothing more. */
    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    @Override
    public void finishRefresh() {
        mRefreshing = false;
    }

    @Override
    public void finishLoadMore() {
        mLoading = false;
    }

    /** Ends a load-more; a failed one may be pulled again like a finished one. */
    public void finishLoadMore(boolean success) {
        // The success flag is ignored in this stub, unlike SmartRefreshLayout, whose footer can
        // show a failed load-more.
        finishLoadMore();
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    // ---- layout: every child fills the layout inside its padding ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            width = Math.max(width, getChildAt(i).getMeasuredWidth());
            height = Math.max(height, getChildAt(i).getMeasuredHeight());
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(
                Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    // ---- pull gesture ----

    /** Whether a drag by dy may pull the content: down at its top, up at its end. */
    private boolean canPull(float dy) {
        View content = getChildAt(0);
        if (content == null || mRefreshing || mLoading || Math.abs(dy) <= mTouchSlop) {
            return false;
        }
        if (dy > 0) {
            return mRefreshListener != null && !content.canScrollVertically(-1);
        }
        return mLoadMoreListener != null && mEnableLoadMore && !mNoMoreData && !content.canScrollVertically(1);
    }

    private void startDrag(float dy) {
        if (!mDragging && canPull(dy)) {
            mDragging = true;
            mPullDown = dy > 0;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDrag(ev.getY() - mDownY);
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float pulled = (ev.getY() - mDownY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                startDrag(ev.getY() - mDownY);
                if (mDragging) {
                    getChildAt(0).setTranslationY(mPullDown ? Math.max(0, pulled) : Math.min(0, pulled));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Here the content snaps back at once and no header or footer view is shown,
                    // unlike SmartRefreshLayout, which animates the content and keeps a header or
                    // footer in view while refreshing or loading.
                    getChildAt(0).setTranslationY(0);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        release(pulled);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void release(float pulled) {
        if (mPullDown && pulled >= mTriggerDistance) {
            mRefreshing = true;
            mRefreshListener.onRefresh(this);
        } else if (!mPullDown && -pulled >= mTriggerDistance) {
            mLoading = true;
            mLoadMoreListener.onLoadMore(this);
        }
    }
}
