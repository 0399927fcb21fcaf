package com.dorritra.hujumall.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dorritra.hujumall.utils.SystemUtil;

import java.util.List;

/**
 * A wrapping row of text labels, one per data item, for search words and filters. The text of
 * each label comes from a LabelTextProvider; a click reports the label's item. With
 * SelectType.SINGLE_IRREVOCABLY exactly one label is selected at a time (the first one to begin
 * with) and clicking it again keeps it selected; with NONE labels keep no selection.
 */
public class LabelsView extends FlowLayout implements View.OnClickListener {

    private SelectType mSelectType = SelectType.NONE;
    private OnLabelClickListener mOnLabelClickListener;

    public LabelsView(Context context) {
        super(context);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the labels with one per item.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            TextView label = newLabel();
            label.setTag(labels.get(i));
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            label.setOnClickListener(this);
            addView(label);
        }
        selectDefault();
    }

    public void setSelectType(SelectType selectType) {
        mSelectType = selectType;
        clearAllSelect();
        selectDefault();
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mOnLabelClickListener = listener;
    }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (mSelectType == SelectType.SINGLE_IRREVOCABLY) {
            clearAllSelect();
            v.setSelected(true);
        }
        if (mOnLabelClickListener != null) {
            mOnLabelClickListener.onLabelClick((TextView) v, v.getTag(), indexOfChild(v));
        }
    }

    private void selectDefault() {
        if (mSelectType == SelectType.SINGLE_IRREVOCABLY && getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).isSelected()) {
                    return;
                }
            }
            getChildAt(0).setSelected(true);
        }
    }

    /**
     * Grey rounded chip with dark text; orange with white text when selected.
     */
    private TextView newLabel() {
        TextView label = new TextView(getContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setSingleLine();
        label.setPadding(SystemUtil.dp2px(12), SystemUtil.dp2px(5), SystemUtil.dp2px(12), SystemUtil.dp2px(5));
        label.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.WHITE, Color.parseColor("#333333")}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, chip(Color.parseColor("#F9860A")));
        background.addState(new int[]{}, chip(Color.parseColor("#F5F5F5")));
        label.setBackground(background);
        return label;
    }

    private static GradientDrawable chip(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(SystemUtil.dp2px(14));
        return drawable;
    }

    public enum SelectType {
        /** Labels are plain buttons. */
        NONE,
        /** One label is always selected. */
        SINGLE_IRREVOCABLY
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }
}
