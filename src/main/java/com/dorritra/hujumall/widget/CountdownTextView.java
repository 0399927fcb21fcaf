package com.dorritra.hujumall.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * A TextView counting down once a second. init takes a format with one %s, e.g. "剩余%s", and
 * the seconds left; start shows the time as HH:mm:ss (hours may pass 24) and stops at 00:00:00.
 */
public class CountdownTextView extends AppCompatTextView {

    private String mFormat = "%s";
    private long mEndAt;
    private boolean mStarted;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, (mEndAt - System.currentTimeMillis() + 999) / 1000);
            setText(String.format(mFormat, format(left)));
            if (left > 0) {
                postDelayed(this, 1000);
            }
        }
    };

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param format  text around the time, with one %s
     * @param seconds seconds left; zero or less shows 00:00:00
     */
    public void init(String format, long seconds) {
        removeCallbacks(mTick);
        mFormat = format;
        mEndAt = System.currentTimeMillis() + seconds * 1000;
    }

    /**
     * Shows the time after delayMillis and keeps it current until it runs out, also after the
     * view leaves the window and comes back.
     */
    public void start(long delayMillis) {
        mStarted = true;
        removeCallbacks(mTick);
        postDelayed(mTick, delayMillis);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mStarted) {
            removeCallbacks(mTick);
            post(mTick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mTick);
    }

    private static String format(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
