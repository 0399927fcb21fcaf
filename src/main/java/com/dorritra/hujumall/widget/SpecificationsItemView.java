/*
 * Draws one property row from a name and a list of SkuAttribute values: a label above a FlowLayout
 * of text tags that carry only their shown text. A click builds a new SkuAttribute from the row
 * name and the tag's text, and reports it with the row index and the toggled selection. The tag's
 * own state is left to the owner. Unlike SpecificationsItem2View, clearing leaves every tag
 * disabled. Tags are enabled again one value at a time by setItemViewEnable or
 * setItemViewSelected, both matching on displayed text.
 */
package com.dorritra.hujumall.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.SkuAttribute;
import com.dorritra.hujumall.utils.SystemUtil;

import java.util.List;
import java.util.UUID;

/**
 * Sku 属性标签布局
 */
public class SpecificationsItemView extends LinearLayout {

    private Context mContext;
    private TextView mName;     //名字标签
    private FlowLayout mFlowLayout;  //属性标签父类布局
    private OnSkuItemSelectListener listener;

    public SpecificationsItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public SpecificationsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();

    }

    public SpecificationsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * 父类初始化布局
     */
    public void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Uses the same layout as SpecificationsItem2View, so mName and mFlowLayout come from the
        // same ids.
        LayoutInflater.from(mContext).inflate(R.layout.layout_specifications_item, this);
        mName = findViewById(R.id.specifications_name);
        mFlowLayout = findViewById(R.id.flowlayout);
    }

    /**
     * @return 名字标签
     */
    public String getSpecificationsName(){
        return mName.getText().toString();
    }

    /**
     * @param index              单个属性布局在集合中的索引值
     * @param attributeValueList 集合中的属性
     */
    public void buildItemLayout(final int index,String name, List<SkuAttribute> attributeValueList) {
        mName.setText(name);
        // Removes tags from an earlier build before adding one tag per attribute value.
        mFlowLayout.removeAllViewsInLayout();

        for (int i = 0; i < attributeValueList.size(); i++) {
            TextView itemView = new TextView(getContext());
            itemView.setId(UUID.randomUUID().hashCode());
            // Only the value text is kept on the tag; nothing else from the SkuAttribute is
            // stored, so later matching and click reports rely on this text.
            itemView.setText(attributeValueList.get(i).getValue());
            itemView.setBackgroundResource(R.drawable.sku_attr_bg_selector);
            itemView.setTextColor(getResources().getColorStateList(R.color.sku_attr_txt_selector));
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            itemView.setSingleLine();
            itemView.setMinWidth(SystemUtil.dp2px(50));
            itemView.setGravity(Gravity.CENTER);
            itemView.setPadding(SystemUtil.dp2px(12), 0, SystemUtil.dp2px(12), 0);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SystemUtil.dp2px(30)));
            // Each tag's listener captures the row index, which the owner gets back with every
            // click.
            itemView.setOnClickListener(new ItemClickListener(index, itemView));
            mFlowLayout.addView(itemView);
        }
    }

    /**
     * 清除子布局所有状态
     */
    public void clearItemViewStatus() {
        // Unselects and also disables every tag, so after this call the row stays unclickable
        // until values are enabled one by one.
        for (int i = 0; i < mFlowLayout.getChildCount(); i++) {
            TextView itemView = (TextView) mFlowLayout.getChildAt(i);
            itemView.setSelected(false);
            itemView.setEnabled(false);
        }
    }

    /**
     * 置灰子布局
     */
    public void setItemViewEnable(String attrValue) {
        // Only ever enables tags, matching by exact text. Earlier calls stay in effect, so several
        // calls after one clear widen the enabled set step by step.
        for (int i = 0; i < mFlowLayout.getChildCount(); i++) {
            TextView itemView = (TextView) mFlowLayout.getChildAt(i);
            if (attrValue.equals(itemView.getText().toString())) {
                itemView.setEnabled(true);
            }
        }
    }

    /**
     * 标签选择状态
     */
    public void setItemViewSelected(SkuAttribute selectValue) {

        for (int i = 0; i < mFlowLayout.getChildCount(); i++) {
            TextView itemView = (TextView) mFlowLayout.getChildAt(i);
            // Enables as well as selects the matching tag, so a chosen value stays clickable after
            // a clear.
            if (selectValue.getValue().equals(itemView.getText().toString())) {
                itemView.setEnabled(true);
                itemView.setSelected(true);
            }
        }
    }

    /**
     * @return 当前属性标签布局是否有被选中的子标签
     */
    public boolean isAtrrSelected() {
        // True once any tag in the row is selected; getUnselectedAttributeName in the scroll view
        // reads this to collect row names.
        for (int i = 0; i < mFlowLayout.getChildCount(); i++) {
            TextView itemView = (TextView) mFlowLayout.getChildAt(i);
            if (itemView.isSelected()) {
                return true;
            }
        }
        return false;
    }

    public void setListener(OnSkuItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 属性选择子标签回调接口
     */
    interface OnSkuItemSelectListener {
        void onSelect(int index, boolean select, SkuAttribute attribute);
    }

    /**
     * 标签点击事件监听
     */
    private class ItemClickListener implements OnClickListener {

        private int index;
        private TextView view;

        ItemClickListener(int index, TextView view) {
            this.index = index;
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            // Inverts the tag's current selected flag; clicking a selected tag reports select as
            // false.
            boolean select = !view.isSelected();

            // Builds a fresh SkuAttribute on each click from the row label and the tag text, so
            // the owner gets a new object every time rather than a stored one.
            SkuAttribute attribute = new SkuAttribute();
            attribute.setName(mName.getText().toString());
            attribute.setValue(((TextView) v).getText().toString());

            listener.onSelect(index, select, attribute);

        }
    }
}
