/*
 * Draws its own row of boxes in place of EditText text. A length filter caps input at LENGTH
 * characters, and the numeric password input type brings up a number keypad. onDraw paints one
 * outlined box per position and puts a dot in as many leading boxes as there are characters.
 * onSelectionChanged snaps any caret move back to the end of the text.
 */
package com.dorritra.hujumall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * The 6-digit payment password field: six boxes in a row, a dot in each box that holds a digit.
 * It is an EditText, so callers read it with getText and watch it with a TextWatcher.
 */
public class PaymentPasswordInputView extends AppCompatEditText {

    private static final int LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public PaymentPasswordInputView(Context context) {
        this(context, null);
    }

    public PaymentPasswordInputView(Context context, AttributeSet attrs) {
        // Passes the platform editTextStyle, so a view built in code gets the normal EditText
        // styling.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PaymentPasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces any filters set from XML, leaving the LengthFilter as the only one.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        float density = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // The density equals the pixels in one dp, so the border stroke is 1dp wide.
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(Color.parseColor("#CCCCCC"));
        mDotPaint.setColor(Color.parseColor("#333333"));
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Digits are only added or removed at the end.
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            // Moving the selection calls this method again, this time with both ends at the
            // length, so that call falls through to super.
            setSelection(getText().length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Boxes are inset by half the stroke width so the outer border lines are not clipped at
        // the view edges. For example, density 2 gives a stroke of 2 and a half of 1, so on a
        // 302px-wide view each box is (302 - 2) / 6 = 50px wide.
        float half = mBorderPaint.getStrokeWidth() / 2;
        float boxWidth = (getWidth() - 2 * half) / LENGTH;
        float height = getHeight();
        // Only the number of characters is used. The digits never reach the canvas, and
        // super.onDraw is not called, so no text is drawn.
        int filled = getText() == null ? 0 : getText().length();
        for (int i = 0; i < LENGTH; i++) {
            float left = half + i * boxWidth;
            mRect.set(left, half, left + boxWidth, height - half);
            canvas.drawRect(mRect, mBorderPaint);
            if (i < filled) {
                // The dot radius is an eighth of the box's smaller side, so the dot scales with
                // the view.
                canvas.drawCircle(mRect.centerX(), mRect.centerY(), Math.min(boxWidth, height) / 8, mDotPaint);
            }
        }
    }
}
