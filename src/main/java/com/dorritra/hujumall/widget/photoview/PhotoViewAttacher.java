/*
 * Drives an ImageView in MATRIX scale type with three matrices. mBaseMatrix fits the drawable into
 * the padded view, mSuppMatrix holds the user's zoom and pan, and their product mDrawMatrix is
 * what the view draws with. Touches feed a ScaleGestureDetector and a GestureDetector, whose
 * callbacks change mSuppMatrix and call applyMatrix, which pulls the picture back within the view
 * before showing it. update rebuilds the base fit when the drawable or size changes, and
 * AnimatedZoom steps the scale frame by frame after a double tap.
 */
package com.dorritra.hujumall.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Gives an ImageView pinch and double-tap zoom, drag while zoomed, and photo taps. The picture
 * first fits the view, centred; it zooms between 1x and 3x of that, a double tap toggles 2x. At
 * a horizontal edge of a zoomed picture, or when it is not zoomed, a drag goes to the parent
 * (a ViewPager turns the page).
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    /**
     * A tap on the picture; x and y are fractions (0 to 1) of its displayed width and height.
     */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    /**
     * Scales are relative to the base fit, as read from mSuppMatrix, so 1 means fitted.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;
    private static final long ZOOM_DURATION = 200;

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    /**
     * A scratch array for getScale, reused so touches do not allocate.
     */
    private final float[] mValues = new float[9];
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private OnPhotoTapListener mPhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // A pinch that would push past a limit already reached is ignored. Otherwise the
                // factor is clamped so the result stays within 1..3; at scale 2.5, a factor of 1.5
                // becomes 3 / 2.5 = 1.2.
                if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
                    factor = Math.max(MIN_SCALE / scale, Math.min(MAX_SCALE / scale, factor));
                    // Scaling around the pinch focus keeps the point between the fingers fixed on
                    // screen.
                    mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                }
                return true;
            }
        });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning is skipped while a pinch is in progress, so the two fingers do not also
                // drag the picture.
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                // distanceX and distanceY are the last move reversed, hence the minus signs.
                // applyMatrix then undoes any pan past the edges.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                RectF rect = getDisplayRect();
                // The drag counts as being at an edge in three cases: the picture is not zoomed,
                // the finger moved right with the left edge already in view, or it moved left with
                // the right edge in view. The parent is then allowed to intercept and may take the
                // swipe.
                boolean atEdge = rect == null || getScale() <= MIN_SCALE
                        || (distanceX < 0 && rect.left >= 0) || (distanceX > 0 && rect.right <= viewWidth());
                ViewParent parent = mImageView.getParent();
                if (atEdge && parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles the zoom: below 2x it goes to 2x, and from 2x or more it goes back to
                // the fit, so from 2.5x a double tap returns to 1x.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                // Posted to the view, so the first step runs later on its message queue.
                mImageView.post(new AnimatedZoom(getScale(), target, e.getX(), e.getY()));
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                // Taps outside the picture, in the empty area around it, are not reported and
                // return false.
                if (mPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public float getScale() {
        // Only the x scale is read. Every postScale here uses the same factor for x and y, so the
        // two scales match.
        mSuppMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    /**
     * Fits a new drawable or view size and drops any zoom.
     */
    public void update() {
        Drawable drawable = mImageView.getDrawable();
        int viewWidth = viewWidth();
        int viewHeight = viewHeight();
        // Both matrices are reset even when no fit is possible, so an empty or unmeasured view
        // draws with the identity matrix.
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            // CENTER fits the whole drawable inside the area while keeping its aspect ratio. For
            // example, 1000x500 fitted into 500x500 is scaled by 0.5 and moved down 125.
            mBaseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without a drawable the touch is not consumed, so the view's normal handling and its
        // parents receive it.
        if (mImageView.getDrawable() == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            // Claims the gesture at its start so a parent does not intercept it; onScroll gives it
            // back at an edge.
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Once there is a drawable the touch is always consumed, so both detectors see the whole
        // gesture.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change in width or height refits the picture; a move that keeps the same size
        // keeps the zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    private int viewWidth() {
        return mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
    }

    private int viewHeight() {
        return mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
    }

    /**
     * Returns the shared mDisplayRect, which the next call overwrites.
     */
    private RectF getDisplayRect() {
        Drawable drawable = mImageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        mDisplayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mDrawMatrix.mapRect(mDisplayRect);
        return mDisplayRect;
    }

    /**
     * Keeps the picture centred where it is smaller than the view and without gaps at the edges
     * where it is larger, then shows it.
     */
    private void applyMatrix() {
        // The first pass builds the draw matrix only to measure where the picture would land.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        RectF rect = getDisplayRect();
        if (rect != null) {
            float dx = shift(rect.left, rect.right, viewWidth());
            float dy = shift(rect.top, rect.bottom, viewHeight());
            // The correction goes into mSuppMatrix so it carries into later gestures, and then the
            // draw matrix is rebuilt with it.
            mSuppMatrix.postTranslate(dx, dy);
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
        }
        mImageView.setImageMatrix(mDrawMatrix);
    }

    /**
     * Returns how far to move along one axis. If the picture fits within the view, it is centred:
     * a picture spanning 50..250 in a 400 view moves by (400 - 200) / 2 - 50 = 50. If it is
     * larger, a gap at the start is closed first, then a gap at the end, otherwise the shift is 0.
     */
    private static float shift(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    /**
     * Steps the zoom from one scale to another around a point, one frame at a time.
     */
    private class AnimatedZoom implements Runnable {
        private final float mFrom;
        private final float mTo;
        private final float mFocusX;
        private final float mFocusY;
        /**
         * The start time is taken when the zoom is created on the double tap, before the first
         * step runs.
         */
        private final long mStart = System.currentTimeMillis();

        AnimatedZoom(float from, float to, float focusX, float focusY) {
            mFrom = from;
            mTo = to;
            mFocusX = focusX;
            mFocusY = focusY;
        }

        @Override
        public void run() {
            // Progress runs linearly from 0 to 1 over ZOOM_DURATION and is clamped, so the last
            // frame lands exactly on the target.
            float t = Math.min(1f, (System.currentTimeMillis() - mStart) / (float) ZOOM_DURATION);
            float scale = mFrom + (mTo - mFrom) * t;
            // postScale multiplies, so the factor is the ratio from the current scale to this
            // frame's scale. The edge shift in applyMatrix moves the picture but does not change
            // its scale.
            float factor = scale / getScale();
            mSuppMatrix.postScale(factor, factor, mFocusX, mFocusY);
            applyMatrix();
            if (t < 1f) {
                // Schedules itself again through SDK16 until the target is reached.
                SDK16.postOnAnimation(mImageView, this);
            }
        }
    }
}
