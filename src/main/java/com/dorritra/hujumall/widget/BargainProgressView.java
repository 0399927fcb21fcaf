/*
 * Draws a bargain price bar with several layers: a background track, a coloured fill ending in a
 * ringed knob, the max and min prices under the two ends, and a bold current-price label above the
 * knob. setPrice stores the three prices and starts a ValueAnimator that moves tmpProgress from
 * maxPrice to currentPrice, calling postInvalidate on each frame. Every draw method maps
 * tmpProgress onto the track width, so the knob and label slide right as the price drops. All
 * coordinates come from mWidth and mHeight, which onSizeChanged stores before drawing.
 */
package com.dorritra.hujumall.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.utils.SystemUtil;

/**
 * 砍价页面进度条
 */

public class BargainProgressView extends View {
    private int mWidth;
    private int mHeight;
    /**
     * Animated price between maxPrice and currentPrice; it stays 0 until startAnimator runs, and
     * only the animator's update listener changes it.
     */
    private float tmpProgress;
    private int defaultValue = SystemUtil.dp2px(80);
    private Paint mPaint;
    private Paint mTextPaint;
    private int mBarBgColor;
    private int mBarProgressColor;
    private float mBarTextSize;
    private float mBarWidth;
    private int mCutPriceTextColor;
    private int mPriceTextColor;
    /**
     * Prices start at 0, which the draw methods treat as no range, placing the knob and label at
     * the left end.
     */
    private float currentPrice = 0;
    private float maxPrice = 0;
    private float minPrice = 0;
    private ValueAnimator valueAnimator;

    public BargainProgressView(Context context) {
        this(context, null);
    }


    public BargainProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BargainProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }


    /**
     * Reads styled attributes by index 0 to 5 (bar background, progress colour, text size, bar
     * width, current-price colour, price colour), each with a resource default, then recycles the
     * TypedArray.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BargainProgressView);
        mBarBgColor = ta.getColor(0, getResources().getColor(R.color.bg_f5));
        mBarProgressColor = ta.getColor(1, getResources().getColor(R.color.yellow_f9860a));
        mPriceTextColor = ta.getColor(5, getResources().getColor(R.color.grey_999));
        mCutPriceTextColor = ta.getColor(4, getResources().getColor(R.color.red_FF4800));
        mBarTextSize = ta.getDimension(2, SystemUtil.sp2px(12));
        mBarWidth = ta.getDimension(3, SystemUtil.dp2px(7));
        ta.recycle();
        intView();
        // At construction both prices are still 0, so startAnimator's guard starts nothing; the
        // animation begins when setPrice is called.
        startAnimator();
    }

    public void intView() {
        mPaint = new Paint();
        mTextPaint = new TextPaint();
    }


    /**
     * An AT_MOST width becomes the getScreenWidth value. The height becomes defaultValue when both
     * sides are AT_MOST, or when the width is not AT_MOST and the height is AT_MOST or
     * UNSPECIFIED. Otherwise each side keeps its spec size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int tmp_width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int tmp_height = MeasureSpec.getSize(heightMeasureSpec);


        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(SystemUtil.getInstance().getScreenWidth(), defaultValue);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(SystemUtil.getInstance().getScreenWidth(), tmp_height);
        } else if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            setMeasuredDimension(tmp_width, defaultValue);
        } else {
            setMeasuredDimension(tmp_width, tmp_height);
        }


    }

    /**
     * Stores the laid-out size that every draw method reads for its coordinates.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    /**
     * Order matters: the track is drawn first, then the fill and knob over it, then both text
     * layers so nothing covers the labels.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        drawBar(canvas);
        drawCircle(canvas);
        drawPriceText(canvas);
        drawProgressText(canvas);


    }

    public void drawProgressText(Canvas canvas) {

        mTextPaint.reset();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(mBarTextSize);
        mTextPaint.setColor(mCutPriceTextColor);
        mTextPaint.setFakeBoldText(true);
        String tmpStr = "当前价 ¥" + currentPrice;
        float strWidth = mTextPaint.measureText(tmpStr);

        //坐标
        float xPoint=0;
        // A zero max or an empty range would divide by zero below, so in those cases the label is
        // pinned to the left end.
        if(maxPrice==0){
            xPoint=0;

        }else if(maxPrice==minPrice){
            xPoint=0;

        }else {
            // Maps the animated price to a distance along the track, which is the width minus the
            // two dp2px(10) margins. For example, with max 100, min 0, tmpProgress 40 and a 600 px
            // track, (100-40)*600/100 gives 360.
            xPoint=(((maxPrice-tmpProgress)*((mWidth-SystemUtil.dp2px(20))))/(maxPrice-minPrice));
        }


        // Centres the label on that point but keeps it inside the track. With strWidth 100, 360
        // becomes 310; a point under 50 snaps to 0, and one past track minus 50 right-aligns at
        // track minus 100.
        if(xPoint<strWidth/2){
            xPoint=0;
        }else if(xPoint>(mWidth-SystemUtil.dp2px(20)-strWidth/2)){
            xPoint=(mWidth-SystemUtil.dp2px(20)-strWidth);
        }else{
            xPoint=xPoint-(strWidth/2);
        }



        // The baseline sits dp2px(16) above the bar's top edge, and x adds back the left margin.
        canvas.drawText(tmpStr, SystemUtil.dp2px(10) + xPoint, ((mHeight - mBarWidth) / 2 - SystemUtil.dp2px(16)), mTextPaint);

    }

    public void drawPriceText(Canvas canvas) {
        mTextPaint.reset();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(mBarTextSize);
        mTextPaint.setColor(mPriceTextColor);
        // The max price is left-aligned near the bar's start and the min price right-aligned to
        // its end. Both sit on a baseline mBarWidth plus dp2px(15) below the bar's centre.
        String maxStr = "¥" + maxPrice;
        mTextPaint.measureText(maxStr);

        canvas.drawText(maxStr, SystemUtil.dp2px(12), (mHeight / 2 + mBarWidth + SystemUtil.dp2px(15)), mTextPaint);


        mTextPaint.reset();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(mBarTextSize);
        mTextPaint.setColor(mPriceTextColor);
        String minStr = "";
        // A minimum of 0 is labelled 免单 instead of a price.
        if(minPrice==0){
            minStr="免单";
        }else {
            minStr="¥" + minPrice;
        }
        float strWidth2 = mTextPaint.measureText(minStr);
        canvas.drawText(minStr, mWidth - SystemUtil.dp2px(10) - strWidth2, (mHeight / 2 + mBarWidth + SystemUtil.dp2px(15)), mTextPaint);

    }

    public void drawCircle(Canvas canvas) {
        float xPoint=0;
        if(maxPrice==0){
            xPoint=0;

        }else if(maxPrice==minPrice){
            xPoint=0;

        }else {
            // Uses the same mapping as the label, but over the track less two bar widths. That way
            // the knob (radius mBarWidth, centred at left+mBarWidth+xPoint) spans from the track's
            // left edge at xPoint 0 to its right edge at the full range.
            xPoint=((((maxPrice-tmpProgress)*((mWidth-SystemUtil.dp2px(20)-mBarWidth*2)))/(maxPrice-minPrice)));
        }


        mPaint.reset();
        mPaint.setColor(mBarProgressColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        // The filled part runs from the track start to the knob centre, with the same thickness
        // and corner radius as the background bar.
        RectF oval2 = new RectF(SystemUtil.dp2px(10), (mHeight - mBarWidth) / 2, SystemUtil.dp2px(10) + mBarWidth + xPoint, (mHeight + mBarWidth) / 2); // 设置个新的长方形
        canvas.drawRoundRect(oval2, mBarWidth / 2, mBarWidth / 2, mPaint);

        //圆
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mBarProgressColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth((float) (mBarWidth / 3.5));
        // The outer disc has radius mBarWidth, so its diameter is twice the bar's thickness and it
        // stands out above and below the bar.
        canvas.drawCircle(SystemUtil.dp2px(10) + mBarWidth + xPoint, mHeight / 2, mBarWidth, mPaint);

        //画中间白色点
        mPaint.setColor(Color.WHITE);
        // The same paint is reused with only the colour changed, drawing a white disc dp2px(2)
        // smaller and leaving a coloured ring.
        canvas.drawCircle(SystemUtil.dp2px(10) + mBarWidth + xPoint, mHeight / 2, mBarWidth - SystemUtil.dp2px(2), mPaint);
    }

    public void drawBar(Canvas canvas) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mBarBgColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        // Full-width track, inset dp2px(10) on each side, vertically centred, with thickness
        // mBarWidth.
        RectF oval1 = new RectF(SystemUtil.dp2px(10), (mHeight - mBarWidth) / 2, mWidth - SystemUtil.dp2px(10), (mHeight + mBarWidth) / 2); // 设置个新的长方形
        canvas.drawRoundRect(oval1, mBarWidth / 2, mBarWidth / 2, mPaint);
    }


    public void startAnimator() {
        // Animates only when both maxPrice and currentPrice are positive; otherwise tmpProgress
        // keeps its last value.
        if (this.maxPrice > 0 && this.currentPrice > 0) {
            // Cancelling the previous run stops two animators from writing tmpProgress at once
            // when the prices are reset.
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            valueAnimator = ValueAnimator.ofFloat(this.maxPrice, this.currentPrice);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame stores the value and requests a redraw; postInvalidate can be
                    // called from outside the UI thread.
                    tmpProgress = (float) animation.getAnimatedValue();
                    Log.d("TAG", "cuurent value is " + tmpProgress);
                    postInvalidate();
                }
            });
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            // Runs for 2.5 s from maxPrice to currentPrice, easing in and out.
            valueAnimator.setDuration(2500);
            valueAnimator.start();
        }

    }

    /**
     * The single setters only redraw with the current tmpProgress; unlike setPrice, they do not
     * restart the animation.
     */
    public void setCurrentPrice(float currentPrice) {
        this.currentPrice = currentPrice;
        invalidate();
    }


    public void setMaxPrice(float maxPrice) {
        this.maxPrice = maxPrice;
        invalidate();
    }

    /**
     * All three prices are set before starting, so the animator and the draw methods see one
     * consistent range.
     */
    public void setPrice(float maxPrice,float minPrice,float currentPrice) {
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
        this.currentPrice = currentPrice;
        startAnimator();
    }

    public void setMinPrice(float minPrice) {
        this.minPrice = minPrice;
        invalidate();
    }

}
