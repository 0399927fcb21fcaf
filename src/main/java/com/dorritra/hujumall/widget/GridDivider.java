package com.dorritra.hujumall.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps of one colour between the cells of a GridLayoutManager list. With includeEdge 1 the
 * same gap also runs around the outside of the grid; with 0 only between cells. Each cell of a
 * row gets the same width either way.
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    private final int mSize;
    private final boolean mIncludeEdge;
    private final Paint mPaint = new Paint();
    private final Rect mBounds = new Rect();

    /**
     * @param size        gap in pixels
     * @param color       gap colour
     * @param includeEdge 1 to put the gap around the grid's outside too, 0 for between cells only
     */
    public GridDivider(int size, int color, int includeEdge) {
        mSize = size;
        mIncludeEdge = includeEdge == 1;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        int spanCount = manager.getSpanCount();
        int column = lookup.getSpanIndex(position, spanCount);
        int columnEnd = column + lookup.getSpanSize(position);
        boolean firstRow = lookup.getSpanGroupIndex(position, spanCount) == 0;
        if (mIncludeEdge) {
            outRect.left = mSize - column * mSize / spanCount;
            outRect.right = columnEnd * mSize / spanCount;
            outRect.top = firstRow ? mSize : 0;
            outRect.bottom = mSize;
        } else {
            outRect.left = column * mSize / spanCount;
            outRect.right = mSize - columnEnd * mSize / spanCount;
            outRect.top = firstRow ? 0 : mSize;
            outRect.bottom = 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            manager.getDecoratedBoundsWithMargins(child, mBounds);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            c.drawRect(mBounds.left, mBounds.top, mBounds.right, top, mPaint);
            c.drawRect(mBounds.left, bottom, mBounds.right, mBounds.bottom, mPaint);
            c.drawRect(mBounds.left, top, left, bottom, mPaint);
            c.drawRect(right, top, mBounds.right, bottom, mPaint);
        }
    }
}
