// Stand-in for FlycoTabLayout's CommonTabLayout (not served by any registry): a horizontal strip
// of title TextViews that scrolls when they do not fit. The selected tab is drawn in the accent
// colour with a line under it; a tap selects the tab and calls the OnTabSelectListener.
// setCurrentTab only moves the selection and calls no listener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for FlycoTabLayout's CommonTabLayout but reads none of its tl_ attributes from the
 * AttributeSet. The selected and normal colours, text size, padding and 2dp indicator are fixed
 * here, and the indicator jumps to the new tab instead of animating as the library's does.
 */
public class CommonTabLayout extends HorizontalScrollView {

    private static final int SELECTED_COLOR = 0xFFE4393C;
    private static final int NORMAL_COLOR = 0xFF666666;

    private final LinearLayout mStrip;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private List<CustomTabEntity> mEntities;
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mStrip = new LinearLayout(context);
        addView(mStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(SELECTED_COLOR);
        mIndicatorHeight = dp(2);
    }

    /**
     * An empty list gives a strip with no tabs here, whereas the library's setTabData throws
     * IllegalStateException for a null or empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        List<CharSequence> titles = new ArrayList<>();
        for (CustomTabEntity entity : tabEntitys) {
            titles.add(entity.getTabTitle());
        }
        buildTabs(titles, new ArrayList<>(tabEntitys));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        for (int i = 0; i < mStrip.getChildCount(); i++) {
            TextView tab = getTitleView(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            if (mEntities != null) {
                CustomTabEntity entity = mEntities.get(i);
                int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
                tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            }
        }
        final View tab = mStrip.getChildAt(currentTab);
        if (tab != null) {
            // Brings the selected tab towards the middle once it has been laid out.
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
        invalidate();
    }

    public TextView getTitleView(int tab) {
        return (TextView) mStrip.getChildAt(tab);
    }

    /** Replaces all tabs; entities is null when the tabs have titles only. */
    void buildTabs(List<CharSequence> titles, List<CustomTabEntity> entities) {
        mEntities = entities;
        mStrip.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setSingleLine();
            tab.setPadding(dp(12), 0, dp(12), 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            mStrip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        setCurrentTab(mCurrentTab < titles.size() ? mCurrentTab : 0);
    }

    void onTabClick(int position) {
        if (position == mCurrentTab) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
            return;
        }
        setCurrentTab(position);
        if (mListener != null) {
            mListener.onTabSelect(position);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = mStrip.getChildAt(mCurrentTab);
        if (tab != null) {
            int left = mStrip.getLeft() + tab.getLeft();
            canvas.drawRect(left, getHeight() - mIndicatorHeight, left + tab.getWidth(), getHeight(), mIndicatorPaint);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
