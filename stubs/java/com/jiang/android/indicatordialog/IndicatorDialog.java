// Stand-in for IndicatorDialog (com.jiang.android.indicatordialog, not served by any registry): a
// PopupWindow under an anchor view holding a small arrow and a rounded RecyclerView whose rows
// come from the caller's adapter. The list is placed so that the anchor's centre falls at the
// builder's ArrowRectage of its width, kept on screen, and the arrow points at that centre.
package com.jiang.android.indicatordialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class IndicatorDialog {

    private final PopupWindow mPopup;
    private final IndicatorBuilder mBuilder;
    private final int mArrowSize;
    private final Arrow mArrow;
    private int mTipX;

    IndicatorDialog(IndicatorBuilder builder) {
        mBuilder = builder;
        Context context = builder.mActivity;
        mArrowSize = (int) (8 * context.getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        mArrow = new Arrow(context);
        content.addView(mArrow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mArrowSize));

        RecyclerView list = new RecyclerView(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.mBgColor);
        background.setCornerRadius(builder.mRadius);
        list.setBackground(background);
        list.setLayoutManager(builder.mLayoutManager);
        list.setAdapter(builder.mAdapter);
        int listHeight = builder.mHeight > 0 ? builder.mHeight - mArrowSize : ViewGroup.LayoutParams.WRAP_CONTENT;
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight));

        mPopup = new PopupWindow(content, builder.mWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mPopup.setOutsideTouchable(cancel);
    }

    public void show(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        int arrowX = location[0] + anchor.getWidth() / 2;
        int x = arrowX - (int) (mBuilder.mWidth * mBuilder.mArrowRectage);
        x = Math.max(0, Math.min(x, screenWidth - mBuilder.mWidth));
        mTipX = arrowX - x;
        mArrow.invalidate();
        mPopup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, location[1] + anchor.getHeight());
    }

    public void dismiss() {
        mPopup.dismiss();
    }

    /** Triangle pointing up at the anchor's centre. */
    private class Arrow extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        Arrow(Context context) {
            super(context);
            mPaint.setColor(mBuilder.mBgColor);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float tip = Math.max(mArrowSize, Math.min(getWidth() - mArrowSize, mTipX));
            mPath.reset();
            mPath.moveTo(tip, 0);
            mPath.lineTo(tip + mArrowSize, getHeight());
            mPath.lineTo(tip - mArrowSize, getHeight());
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
    }
}
