/*
 * Draws one property row: a name label above a FlowLayout of text tags, one per value in a
 * CplistBean, with each tag view's tag holding its PropertyValueListBean. A click does not change
 * the tag itself. It reports the row index, the toggled selection and the bean to the listener.
 * The owner then resets the row with clearItemViewStatus and sets enabled and selected states
 * through setItemViewEnable and setItemViewSelected. Enabling compares a tag's val_id against
 * comma-separated group_ids, while selecting matches on the shown value name.
 */
package com.dorritra.hujumall.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CplistBean;
import com.dorritra.hujumall.utils.SystemUtil;

import java.util.List;
import java.util.UUID;

/**
 * Sku 属性标签布局
 */
public class SpecificationsItem2View extends LinearLayout {

    private Context mContext;
    private TextView mName;     //名字标签
    private FlowLayout mFlowLayout;  //属性标签父类布局
    private OnSkuItemSelectListener listener;

    public SpecificationsItem2View(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public SpecificationsItem2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();

    }

    public SpecificationsItem2View(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Inflates the shared row layout into this view; mName and mFlowLayout come from it, so
        // the layout must contain both ids.
        LayoutInflater.from(mContext).inflate(R.layout.layout_specifications_item, this);
        mName = findViewById(R.id.specifications_name);
        mFlowLayout = findViewById(R.id.flowlayout);
    }

    /**
     * @return 名字标签
     */
    public String getSpecificationsName() {
        return mName.getText().toString();
    }

    /**
     * @param index              单个属性布局在集合中的索引值
     * @param cplistBean 集合中的属性
     */
    public void buildItemLayout(final int index, CplistBean cplistBean) {
        mName.setText(cplistBean.getProp_name());
        // Drops tags from an earlier build so the row can be rebuilt with new values.
        mFlowLayout.removeAllViewsInLayout();

        for (int i = 0; i < cplistBean.getPropertyValueList().size(); i++) {
            CplistBean.PropertyValueListBean propVal = cplistBean.getPropertyValueList().get(i);
            // Writes the property name into each value bean, so a bean handed to the listener
            // carries the name of its row.
            propVal.setP_name(cplistBean.getProp_name());
            TextView itemView = new TextView(getContext());
            itemView.setId(UUID.randomUUID().hashCode());
            // The bean stored as the view tag is what click handling and setItemViewEnable read
            // back later.
            itemView.setTag(propVal);
            itemView.setText(propVal.getVal_name());
            itemView.setBackgroundResource(R.drawable.sku_attr_bg_selector);
            // Background and text colours come from state selectors, so the selected and enabled
            // flags set by the other methods are what change a tag's look.
            itemView.setTextColor(getResources().getColorStateList(R.color.sku_attr_txt_selector));
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            itemView.setSingleLine();
            itemView.setMinWidth(SystemUtil.dp2px(50));
            itemView.setGravity(Gravity.CENTER);
            itemView.setPadding(SystemUtil.dp2px(12), 0, SystemUtil.dp2px(12), 0);
            // Each tag is 30dp high, at least 50dp wide, and wraps its single-line text with 12dp
            // side padding.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SystemUtil.dp2px(30)));
            itemView.setOnClickListener(new ItemClickListener(index, itemView));
            mFlowLayout.addView(itemView);
        }
    }

    /**
     * 清除子布局所有状态
     */
    public void clearItemViewStatus() {
        // Leaves every tag clickable and unselected; enabling runs after this and may grey some
        // out again.
        for (int i = 0; i < mFlowLayout.getChildCount(); i++) {
            TextView itemView = (TextView) mFlowLayout.getChildAt(i);
            itemView.setSelected(false);
            itemView.setEnabled(true);
        }
    }

    /**
     * 置灰子布局
     */
    public void setItemViewEnable(CplistBean.PropertyValueListBean attrValue) {
        // Reads group_ids from the given value, which must be non-null here because containsId
        // splits it.
        for (int i = 0; i < mFlowLayout.getChildCount(); i++) {
            TextView itemView = (TextView) mFlowLayout.getChildAt(i);
            CplistBean.PropertyValueListBean valueListBean = (CplistBean.PropertyValueListBean) itemView.getTag();
                // Enables exactly the tags whose val_id is listed in group_ids, and
                // disables all the others.
                itemView.setEnabled(containsId(attrValue.getGroup_ids(), valueListBean.getVal_id()));
        }
    }

    /**
     * 置灰子布局
     */
    public void setItemViewEnable(List<CplistBean.PropertyValueListBean> attrValue) {


        // A tag starts enabled and is disabled if any given value has non-empty group_ids that
        // lack the tag's val_id. Values with empty or null group_ids, such as unfilled slots,
        // impose no limit. Example: group_ids "5,6" and "6,7" leave only val_id 6 enabled.
        for (int i = 0; i < mFlowLayout.getChildCount(); i++) {
            TextView itemView = (TextView) mFlowLayout.getChildAt(i);
            CplistBean.PropertyValueListBean valueListBean = (CplistBean.PropertyValueListBean) itemView.getTag();
            boolean enable = true;
            for (int j = 0; j < attrValue.size(); j++) {
                if (!TextUtils.isEmpty(attrValue.get(j).getGroup_ids())
                        && !containsId(attrValue.get(j).getGroup_ids(), valueListBean.getVal_id())) {
                    enable = false;
                }
            }

            itemView.setEnabled(enable);
        }
    }

    private static boolean containsId(String groupIds, CharSequence id) {
        // Splits on commas and trims each piece before comparing, so "5, 6" still matches id "6".
        for (String s : groupIds.split(",")) {
            if (s.trim().contentEquals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 标签选择状态
     */
    public void setItemViewSelected(CplistBean.PropertyValueListBean selectValue) {

        for (int i = 0; i < mFlowLayout.getChildCount(); i++) {
            TextView itemView = (TextView) mFlowLayout.getChildAt(i);
            // Matches on the shown text, so every tag whose text equals val_name is selected and
            // also enabled, overriding the enable pass.
            if (itemView.getText().toString().equals(selectValue.getVal_name())) {
                itemView.setEnabled(true);
                itemView.setSelected(true);
            }
        }
    }

    /**
     * @return 当前属性标签布局是否有被选中的子标签
     */
    public boolean isAtrrSelected() {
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
        void onSelect(int index, boolean select, CplistBean.PropertyValueListBean attribute);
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
            // view is the same TextView this listener was set on, so select is true when that tag
            // is currently unselected.
            boolean select = !view.isSelected();
            CplistBean.PropertyValueListBean attribute = (CplistBean.PropertyValueListBean) v.getTag();

            // Calls listener without a null check, so setListener must run before any click.
            listener.onSelect(index, select, attribute);

        }
    }
}
