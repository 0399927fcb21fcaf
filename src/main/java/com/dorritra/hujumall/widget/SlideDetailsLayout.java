/*
 * Makes two children full size, places the second one a full height below the first, and shifts
 * both up by mOffset at layout time. onInterceptTouchEvent takes a vertical drag only when it
 * pushes past the bottom of the front or the top of the details. onTouchEvent then moves mOffset
 * with the finger, and on release animates to one panel through moveTo and reports the result
 * through setStatus. smoothClose uses the same moveTo and setStatus pair from code.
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
 * Two full-size panels stacked vertically: the front (first child) and the details (second child)
 * below it. Pulling up at the bottom of the front slides the details in (OPEN); pulling down at
 * the top of the details slides back (CLOSE). A pull of a fifth of the height or more switches
 * panels, a shorter one springs back. The listener hears each change of status.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        OPEN, CLOSE
    }

    public interface OnSlideDetailsListener {
        /**
         * This is called only when the status really changes, after the new value is stored.
         */
        void onStatucChanged(Status status);
    }

    private static final long DURATION = 300;

    /**
     * The distance in pixels a finger must move before a drag counts, read once from the system
     * configuration.
     */
    private final int mTouchSlop;
    private Status mStatus = Status.CLOSE;
    private OnSlideDetailsListener mListener;
    /** How far the panels are moved up: 0 shows the front, the height shows the details. */
    private int mOffset;
    private float mDownX;
    private float mDownY;
    /**
     * The last animation started by moveTo. While it runs, touches are not intercepted and a
     * layout change does not reset the offset.
     */
    private ValueAnimator mAnimator;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        mListener = listener;
    }

    /**
     * Back to the front panel, sliding when smooth is true.
     */
    public void smoothClose(boolean smooth) {
        // The move starts before the status is set, so the listener is called after the slide has
        // begun, or after the jump when smooth is false.
        moveTo(0, smooth);
        setStatus(Status.CLOSE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes whatever size the parent offers and forces each child to exactly that size, so
        // both panels are as tall as this layout whatever their content.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // After a size change while open and idle, the offset snaps to the new height so the
        // details panel stays fully in view.
        if (changed && mStatus == Status.OPEN && (mAnimator == null || !mAnimator.isRunning())) {
            mOffset = getHeight();
        }
        // Children after the second are measured but never laid out. For example, with a height of
        // 1000 and an offset of 300, the front is placed at top -300 and the details at 700.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            int top = i * getHeight() - mOffset;
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two children there is nothing to slide to, and during an animation the
        // children keep their touches.
        if (getChildCount() < 2 || (mAnimator != null && mAnimator.isRunning())) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Small moves and mostly horizontal moves pass through, so child taps and
                // horizontal scrolling keep working.
                if (Math.abs(dy) < mTouchSlop || Math.abs(dy) < Math.abs(ev.getX() - mDownX)) {
                    break;
                }
                if (mStatus == Status.CLOSE && dy < 0) {
                    // On an upward drag over the front, this takes over only once the touched part
                    // of the front can no longer scroll down, that is, once its end is reached.
                    return !canScroll(getChildAt(0), ev.getX(), ev.getY(), 1);
                }
                if (mStatus == Status.OPEN && dy > 0) {
                    // On a downward drag over the details, this takes over only when the touched
                    // part is already at its top.
                    return !canScroll(getChildAt(1), ev.getX(), ev.getY(), -1);
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The offset of the panel that was shown when the drag began; the drag is measured from
        // it.
        int base = mStatus == Status.OPEN ? getHeight() : 0;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This is reached when no child consumed the down event. Returning true keeps the
                // rest of the gesture coming here.
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes the difference negative and the offset larger. For
                // example, closed with a height of 1000, a finger 250px up gives an offset of 250,
                // which is then clamped to 0..1000.
                int offset = base - Math.round(ev.getY() - mDownY);
                mOffset = Math.max(0, Math.min(getHeight(), offset));
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A fifth of the height decides the outcome: with a height of 1000, a 200px pull
                // switches panels and a 199px pull springs back.
                boolean switched = Math.abs(mOffset - base) >= getHeight() / 5;
                Status target = switched ? (mStatus == Status.OPEN ? Status.CLOSE : Status.OPEN) : mStatus;
                moveTo(target == Status.OPEN ? getHeight() : 0, true);
                setStatus(target);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void setStatus(Status status) {
        // Repeated calls with the same status are ignored, so the listener is not told twice.
        if (mStatus != status) {
            mStatus = status;
            if (mListener != null) {
                mListener.onStatucChanged(status);
            }
        }
    }

    private void moveTo(int offset, boolean smooth) {
        // A running slide is cancelled first, so two animators never write mOffset at once.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (!smooth) {
            mOffset = offset;
            requestLayout();
            return;
        }
        // The animation starts from the current offset, which may be mid-drag, so the slide
        // carries on from where the finger let go.
        mAnimator = ValueAnimator.ofInt(mOffset, offset).setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame lays the children out again at the new offset; nothing is scrolled or
                // translated.
                mOffset = (Integer) animation.getAnimatedValue();
                requestLayout();
            }
        });
        mAnimator.start();
    }

    /**
     * Whether the view, or one of its descendants under the point (in the view's parent's
     * coordinates), can still scroll vertically in the direction.
     */
    private static boolean canScroll(View view, float x, float y, int direction) {
        // x and y are in the parent's coordinates, which is why the bounds check uses getLeft and
        // getTop. A point outside the view, or an invisible view, counts as not scrollable.
        if (view.getVisibility() != VISIBLE || x < view.getLeft() || x >= view.getRight()
                || y < view.getTop() || y >= view.getBottom()) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Converts the point into the children's coordinate space, adding the group's own
            // scroll.
            float childX = x - view.getLeft() + view.getScrollX();
            float childY = y - view.getTop() + view.getScrollY();
            // Children are checked from last to first, so the one drawn on top is checked first,
            // as touch dispatch does.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if (canScroll(group.getChildAt(i), childX, childY, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
