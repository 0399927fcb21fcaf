// Stand-in for StickyDecoration (com.gavin.com.library, not served by any registry): a RecyclerView
// ItemDecoration for a vertical list that leaves room above the first row of each group and draws
// the group's name there in a coloured band. The band of the group at the top of the list stays
// pinned to the top, and the next group's band pushes it up as it arrives.
package com.gavin.com.library;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.gavin.com.library.listener.GroupListener;

/**
 * Stands in for the library's StickyDecoration with the band height fixed at 30dp, the text inset
 * at 10dp and the text size at 14sp. This Builder sets only the background and text colours, while
 * the library's Builder also sets the height, text size, side margin and dividers.
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {

    private final GroupListener mGroupListener;
    private final Paint mBackgroundPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mGroupHeight;
    private final int mTextLeft;

    private StickyDecoration(GroupListener groupListener, int background, int textColor) {
        mGroupListener = groupListener;
        Resources resources = Resources.getSystem();
        mGroupHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, resources.getDisplayMetrics());
        mTextLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, resources.getDisplayMetrics());
        mBackgroundPaint.setColor(background);
        mTextPaint.setColor(textColor);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, resources.getDisplayMetrics()));
    }

    private boolean isFirstInGroup(int position) {
        return position == 0 || !TextUtils.equals(mGroupListener.getGroupName(position), mGroupListener.getGroupName(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = mGroupHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String name = mGroupListener.getGroupName(position);
            int bottom;
            if (i == 0) {
                // Pinned at the top, unless the group ends in this row and the row is leaving.
                bottom = Math.max(mGroupHeight, child.getTop());
                boolean lastInGroup = position + 1 < itemCount && isFirstInGroup(position + 1);
                if (lastInGroup) {
                    bottom = Math.min(bottom, child.getBottom());
                }
            } else if (isFirstInGroup(position)) {
                bottom = child.getTop();
            } else {
                continue;
            }
            c.drawRect(left, bottom - mGroupHeight, right, bottom, mBackgroundPaint);
            if (name != null) {
                Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
                float baseline = bottom - mGroupHeight / 2f - (metrics.ascent + metrics.descent) / 2;
                c.drawText(name, left + mTextLeft, baseline, mTextPaint);
            }
        }
    }

    public static class Builder {

        private final GroupListener mGroupListener;
        private int mBackground = Color.LTGRAY;
        private int mTextColor = Color.BLACK;

        private Builder(GroupListener groupListener) {
            mGroupListener = groupListener;
        }

        public static Builder init(GroupListener groupListener) {
            return new Builder(groupListener);
        }

        public Builder setGroupBackground(int background) {
            mBackground = background;
            return this;
        }

        public Builder setGroupTextColor(int color) {
            mTextColor = color;
            return this;
        }

        public StickyDecoration build() {
            return new StickyDecoration(mGroupListener, mBackground, mTextColor);
        }
    }
}
