/*
 * Lays out a content child across the full width and a menu child just beyond the right edge, and
 * reveals the menu by scrolling the whole layout horizontally. onInterceptTouchEvent takes over a
 * gesture once it moves sideways more than the touch slop and more than it moves vertically.
 * onTouchEvent then follows the finger with scrollTo, clamped between 0 and the menu's width. On
 * release, smoothTo animates the scroll to fully open or fully closed. The scroll offset is the
 * only open/closed state, and it is reset when the view leaves the window.
 */
package com.dorritra.hujumall.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose menu slides in from the right. The first child is the row's content and fills
 * the width; the second child is the menu (a delete button, say), laid out just right of it.
 * Dragging the row to the left reveals the menu, and a release past half its width leaves it
 * open; a tap on the content or a drag back closes it. setCanRightSwipe(false) keeps the menu
 * closed.
 */
public class EasySwipeMenuLayout extends ViewGroup {

    private boolean mCanRightSwipe = true;
    /**
     * The minimum travel in pixels before a drag counts as a swipe rather than a tap.
     */
    private final int mTouchSlop;
    private float mDownX;
    /**
     * Used only to compare vertical travel with horizontal travel.
     */
    private float mDownY;
    /**
     * Holds the finger's x at the previous event; each MOVE scrolls by the difference from it.
     */
    private float mLastX;
    private ValueAnimator mAnimator;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanRightSwipe(boolean canRightSwipe) {
        mCanRightSwipe = canRightSwipe;
        if (!canRightSwipe) {
            scrollTo(0, 0);
        }
    }

    private int menuWidth() {
        // A missing or GONE menu gives width 0, which pins the scroll at 0 so the row cannot open.
        return getChildCount() > 1 && getChildAt(1).getVisibility() != GONE ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        View content = getChildAt(0);
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
            // Under UNSPECIFIED the given size carries no limit, so the content's own width is
            // used.
            width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? content.getMeasuredWidth() : width;
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        // The content and menu are measured again at the final inner height so both fill the row's
        // height exactly.
        int exactHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        if (content != null) {
            // Forcing the content to the full inner width is what pushes the menu past the right
            // edge.
            content.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY), exactHeight);
        }
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            LayoutParams lp = menu.getLayoutParams();
            // A fixed layout width is used as given; any other value lets the menu take its
            // natural width.
            int menuSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(menuSpec, exactHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = getChildAt(0);
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
            left += content.getMeasuredWidth();
        }
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // The menu sits at x = content width, outside the visible area until the layout
            // scrolls.
            menu.layout(left, top, left + menu.getMeasuredWidth(), top + menu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // Only mostly horizontal moves are taken. For example, with slop 8, dx 20 and dy 5
                // is taken, while dx 20 and dy 30 is left for a parent to scroll.
                if (mCanRightSwipe && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    // Stops a parent list from taking the gesture back once the row has claimed
                    // it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it instead of clicking it.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    // Returning true takes the UP, so the content's click does not fire. With
                    // scroll 120 on a 400px row, x < 280 is the visible content, and taps on the
                    // menu still reach it.
                    smoothTo(0);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                // Claiming the DOWN makes later MOVE and UP events arrive here even when no child
                // handled it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mCanRightSwipe) {
                    // Moving the finger left raises the scroll. From scroll 0, a move from x 300
                    // to 260 asks for 40, and the result is then clamped to between 0 and the menu
                    // width.
                    int x = Math.round(getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                }
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps at the halfway point: with a 160px menu, a release at scroll 90 opens to
                // 160, and a release at 70 closes to 0.
                smoothTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothTo(int x) {
        if (mAnimator != null) {
            // Cancels any running animation first so that two animations never compete over
            // scrollX.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getScrollX(), x).setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Resets the scroll so the row is closed when it is attached again.
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
