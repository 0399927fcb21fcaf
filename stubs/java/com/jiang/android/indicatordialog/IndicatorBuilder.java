// Stand-in for IndicatorDialog's IndicatorBuilder (com.jiang.android.indicatordialog, not served by
// any registry): collects the popup list's options and creates the IndicatorDialog. Width and
// height are in pixels (a negative height, such as MATCH_PARENT, lets the list take the rows'
// height); ArrowRectage is where along the width the arrow sits (0 left, 1 right); radius is in
// pixels. Only ArrowDirection 12 (arrow on top, list below the anchor) is laid out, and the
// list's place follows from the arrow, so gravity is kept but does not move it.
package com.jiang.android.indicatordialog;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

public class IndicatorBuilder {

    final Activity mActivity;
    int mWidth;
    int mHeight;
    int mArrowDirection;
    int mBgColor;
    int mGravity;
    float mArrowRectage;
    int mRadius;
    RecyclerView.LayoutManager mLayoutManager;
    RecyclerView.Adapter mAdapter;

    public IndicatorBuilder(Activity activity) {
        mActivity = activity;
    }

    public IndicatorBuilder width(int width) {
        mWidth = width;
        return this;
    }

    public IndicatorBuilder height(int height) {
        mHeight = height;
        return this;
    }

    public IndicatorBuilder ArrowDirection(int arrowDirection) {
        mArrowDirection = arrowDirection;
        return this;
    }

    public IndicatorBuilder bgColor(int bgColor) {
        mBgColor = bgColor;
        return this;
    }

    public IndicatorBuilder gravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public IndicatorBuilder ArrowRectage(float arrowRectage) {
        mArrowRectage = arrowRectage;
        return this;
    }

    public IndicatorBuilder radius(int radius) {
        mRadius = radius;
        return this;
    }

    public IndicatorBuilder layoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndicatorBuilder adapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        return this;
    }

    public IndicatorDialog create() {
        return new IndicatorDialog(this);
    }
}
