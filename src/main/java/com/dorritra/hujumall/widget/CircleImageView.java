/*
 * Clips an ImageView's drawing to the largest circle centred in its bounds, and center-crops the
 * image so it fills that circle.
 */
package com.dorritra.hujumall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView drawn inside the largest circle that fits it, for avatars.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path mClip = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClip.reset();
        // The circle is rebuilt on each size change; a 100x60 view gets radius 30 centred at
        // (50,30), so the extra width stays blank.
        mClip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // The save/restore pair limits the clip to this view's own drawing, so later drawing on
        // the same canvas is not clipped.
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
