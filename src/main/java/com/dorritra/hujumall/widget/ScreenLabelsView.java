/*
 * Renders one filter row with a feature name, its values in a grid, and an arrow icon that toggles
 * the grid adapter between expanded and collapsed. Each constructor inflates the layout into this
 * view and connects the grid to a DialogScreenGridAdapter given kindData. setsetLabelData later
 * refills that list in place. The view reports nested scrolling as disabled.
 */
package com.dorritra.hujumall.widget;

import android.content.Context;
import android.support.v4.view.NestedScrollingChild;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.FeatureBeen;
import com.dorritra.hujumall.ui.adapter.DialogScreenGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScreenLabelsView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener, NestedScrollingChild {

    private OnLabelClickListener mLabelClickListener;
    private OnLabelSelectChangeListener mLabelSelectChangeListener;
    private Context mContext;

    public ScreenLabelsView(Context context) {
        super(context);
        this.mContext = context;
        this.initView();
    }

    public ScreenLabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.initView();
    }

    public ScreenLabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        this.initView();
    }

    private FeatureBeen mScreenData;
    private TextView kindName;
    private ImageView expand;
    /**
     * Ready before initView runs, because field initializers execute right after super() in every
     * constructor, so the adapter receives a non-null list.
     */
    private List<FeatureBeen.FeatureValue> kindData = new ArrayList<>();
    private GridView gdContent;
    private DialogScreenGridAdapter screenGridAdapter;

    public enum SelectType {
        SINGLE(1),
        MULTI(2);

        int value = 1;

        SelectType(int value) {
            this.value = value;
        }

        /**
         * Unknown values fall back to SINGLE; for example, get(3) returns SINGLE.
         */
        static SelectType get(int value) {
            SelectType type = SINGLE;
            switch (value) {
                case 1:
                    type = SINGLE;
                    break;
                case 2:
                    type = MULTI;
                    break;
            }

            return type;
        }
    }

    private SelectType mSelectType;

    public void initView() {
        // Inflates with this view as the root and attaches the result, so the lookups below search
        // this view's own children.
        LayoutInflater.from(mContext).inflate(R.layout.layout_screen_category, this);
        kindName = findViewById(R.id.kind_name);
        expand = findViewById(R.id.expand);
        gdContent = findViewById(R.id.gd_content);

        expand.setOnClickListener(this);

        /**添加通过gridview加载的布局**/
        screenGridAdapter = new DialogScreenGridAdapter(mContext, kindData);
        gdContent.setAdapter(screenGridAdapter);
        gdContent.setOnItemClickListener(this);
    }


    /**
     * Always sets the name. A null value list keeps the old grid items; otherwise kindData, the
     * list handed to the adapter, is cleared and refilled and the adapter is notified.
     */
    public void setsetLabelData(FeatureBeen screenData) {
        mScreenData = screenData;
        kindName.setText(mScreenData.getProp_name());
        if (mScreenData.getPropertyValueList() != null) {
            kindData.clear();
            kindData.addAll(mScreenData.getPropertyValueList());
            screenGridAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        // Flips the adapter's expanded flag and swaps the arrow icon to match the new state.
        if (screenGridAdapter.isExpanded()) {
            screenGridAdapter.setExpanded(false);
            expand.setImageResource(R.mipmap.down_grey);
        } else {

            screenGridAdapter.setExpanded(true);
            expand.setImageResource(R.mipmap.up_grey);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * 点击事件
     */
    public void setOnLabelClickListener(OnLabelClickListener l) {
        mLabelClickListener = l;
    }

    /**
     * 选中状态改变事件
     */
    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener l) {
        mLabelSelectChangeListener = l;
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    /**
     * Converts sp to pixels with the display metrics and truncates the result. For example, 14sp
     * at a scaled density of 2.5 gives 35.
     */
    public static int sp2px(Context context, float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, context.getResources().getDisplayMetrics());
    }

    /**
     * Returning false tells nested-scrolling parents that this view takes no part in nested
     * scrolling.
     */
    @Override
    public boolean isNestedScrollingEnabled() {
        return false;
    }

}
