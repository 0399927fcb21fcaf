/*
 * Shows a product's property groups as a scrolling column of SpecificationsItem2View rows, one per
 * CplistBean, and tracks the value chosen in each row. setCplist builds the rows and sizes
 * selectedAttributeList to match, so it has to run before setSelectedSku or any tag click. Each
 * click comes back through onSelect, which updates that row's slot and then redraws every row in a
 * fixed order: clear all states, recompute enabled tags from the chosen values' group_ids, then
 * mark the chosen tags. The listener then hears either the full combination with its comma-joined
 * ids, or the single value that changed.
 */
package com.dorritra.hujumall.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.CplistBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Sku属性父类布局
 */

public class Specifications2ScrollView extends ScrollView implements SpecificationsItem2View.OnSkuItemSelectListener {

    private LinearLayout skuContainerLayout;             //整个属性容器
    /**
     * Holds one entry per row, in row order, so slot i belongs to child i of skuContainerLayout. A
     * row with no choice holds a fresh empty PropertyValueListBean rather than null, and an empty
     * val_name is what marks a slot as unfilled.
     */
    private List<CplistBean.PropertyValueListBean> selectedAttributeList;     //已经选择的属性值对应的临时存储集合
    private List<CplistBean> mCplist;              //创建sku布局，用于界面显示的原始数据。
    private OnSkuListener listener;      //回调
    /**
     * Comma-joined val_ids of the full selection. Only isSkuSelected rewrites it, and only when
     * every slot is filled, so after a deselect it can still hold the previous combination.
     */
    private String ids;

    public Specifications2ScrollView(Context context) {
        super(context);
        selectedAttributeList = new ArrayList<>();
        ids = "";
        init(context, null);
    }

    public Specifications2ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedAttributeList = new ArrayList<>();
        ids = "";
        init(context, attrs);
    }

    public Specifications2ScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedAttributeList = new ArrayList<>();
        ids = "";
        init(context, null);
    }

    /**
     * Sku属性父类布局
     * @param context
     */
    private void init(Context context, AttributeSet attrs) {
        // Stretches the single child to at least the viewport height, so the white rows fill the
        // screen when there are few of them.
        setFillViewport(true);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setBackgroundColor(Color.WHITE);
        skuContainerLayout = new LinearLayout(context, attrs);
        // Gives the container a random id from a UUID hash; the same is done for each row and tag.
        skuContainerLayout.setId(UUID.randomUUID().hashCode());
        skuContainerLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams lParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        skuContainerLayout.setLayoutParams(lParams);
        addView(skuContainerLayout);
    }


    /**
     * 属性选中、取消选中操作回调
     * @param index
     * @param select
     * @param attribute
     */
    @Override
    public void onSelect(int index, boolean select, CplistBean.PropertyValueListBean attribute) {

        // The row's listener passes select as the inverse of the clicked tag's current state, so
        // clicking a selected tag arrives here with select false and empties that slot.
        if (select){
            selectedAttributeList.set(index, attribute);
        }else {
            selectedAttributeList.set(index, new CplistBean.PropertyValueListBean());
        }

        // This order matters: clearing first drops stale selected and disabled flags, the enable
        // pass then writes every tag's enabled flag, and the select pass runs last so a chosen tag
        // is re-enabled even if the enable pass greyed it out.
        clearAllLayoutStatus();
        optionLayoutEnableStatus();
        optionLayoutSelectStatus();

        // A complete combination takes priority, so onAttrSelected is not called for the click
        // that completes it. Every path here calls listener without a null check, so setListener
        // must run before the first tag click.
        if (isSkuSelected()) {
            listener.onSkuSelected(selectedAttributeList,ids);
        } else if (select) {
            listener.onAttrSelected(attribute);
        } else {
            listener.onAttrUnselected(attribute);
        }
    }

    /**
     * @return 属性是否全部被选中
     */
    private boolean isSkuSelected() {
        // Returns false at the first slot with an empty val_name and leaves ids untouched. An
        // empty row list counts as fully selected and sets ids to an empty string.
        String tem = "";
        for (CplistBean.PropertyValueListBean attribute : selectedAttributeList) {
            if (TextUtils.isEmpty(attribute.getVal_name())) {
                return false;
            }
            // Builds a leading-comma string, e.g. val_ids "12" and "34" give ",12,34";
            // replaceFirst then drops only that first comma, giving "12,34".
            tem += ","+attribute.getVal_id();
        }
        ids = tem.replaceFirst(",","");
        return true;
    }

    /**
     * 获取所有被选中的属性值
     *
     * @return
     */
    public List<CplistBean.PropertyValueListBean> getSelectedSku() {
        // Returns null until every row has a choice; otherwise it returns the live list this view
        // keeps updating, not a snapshot.
        return !isSkuSelected() ? null : selectedAttributeList;
    }


    public void setSelectedSku(CommoditySku sku) {
        // Selects, in each row, the value whose val_id appears in the sku's comma-separated
        // sku_property_vid. If several values in one row match, the last one in that row's list
        // wins. Rows with no match keep their previous slot.
        String[] ids = sku.getSku_property_vid().split(",");
        for (int i = 0; i < mCplist.size(); i++) {
            for (int j = 0; j < mCplist.get(i).getPropertyValueList().size(); j++) {
                CplistBean.PropertyValueListBean vaVal = mCplist.get(i).getPropertyValueList().get(j);
                for (String id : ids) {
                    if (id.equals(vaVal.getVal_id()))
                        selectedAttributeList.set(i, vaVal);
                }
            }
        }
        // Redraws rows the same way onSelect does but sends no listener callback, so setting a sku
        // from code is silent.
        clearAllLayoutStatus();
        optionLayoutEnableStatus();
        optionLayoutSelectStatus();
    }

    /**
     * 创建sku属性标签布局
     * @param cplist
     */
    public void setCplist(List<CplistBean> cplist) {
        // Starts over on every call: old rows and all previous choices are discarded.
        this.mCplist = cplist;
        skuContainerLayout.removeAllViews();
        selectedAttributeList.clear();

        for (int i = 0; i < mCplist.size(); i++) {
            SpecificationsItem2View itemLayout = new SpecificationsItem2View(getContext());
            itemLayout.setId(UUID.randomUUID().hashCode());
            itemLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The row index given to each row equals both its position in the container and its
            // slot in selectedAttributeList, which the enable and select passes rely on.
            itemLayout.buildItemLayout(i, mCplist.get(i));
            itemLayout.setListener(this);
            skuContainerLayout.addView(itemLayout);
            selectedAttributeList.add(new CplistBean.PropertyValueListBean());
        }
        // New rows start with every tag enabled and none selected; no enable pass runs until the
        // first selection.
        clearAllLayoutStatus();
    }

    /**
     * 设置属性状态是否禁用
     */
    private void optionLayoutEnableStatus() {

        // Each setItemViewEnable call rewrites the enabled flag of every tag in its row, so when
        // several slots touch the same row the last one processed decides. Example: Color chosen
        // as Red with group_ids "5,6". Slot 0 limits the Size row to val_ids 5 and 6. Empty slot 1
        // then reapplies the same limit through the list version.
        for (int i = 0; i < selectedAttributeList.size(); i++) {
                if (!TextUtils.isEmpty(selectedAttributeList.get(i).getVal_name())){
                    for (int j = 0; j <skuContainerLayout.getChildCount() ; j++) {
                        if (skuContainerLayout.getChildAt(j) instanceof SpecificationsItem2View) {
                            SpecificationsItem2View itemLayout = (SpecificationsItem2View) skuContainerLayout.getChildAt(j);
                            // A chosen value limits only the other rows; its own row is never
                            // narrowed here, so the user can still switch to a sibling value.
                            if (i != j)
                            itemLayout.setItemViewEnable(selectedAttributeList.get(i));
                        }
                    }
                }else {
                    // An unfilled row is limited by all chosen values at once: a tag stays enabled
                    // only if every non-empty group_ids contains its val_id. The cast expects
                    // child i to be a SpecificationsItem2View.
                    SpecificationsItem2View itemLayout = (SpecificationsItem2View) skuContainerLayout.getChildAt(i);
                    itemLayout.setItemViewEnable(selectedAttributeList);
                }

        }
    }

    /**
     * 设置属性状态是否被选中
     */
    private void optionLayoutSelectStatus() {
        // Marks at most the chosen value's tag in each row, matched by name; an empty slot's
        // val_name matches no tag text, so that row stays unmarked.
        for (int i = 0; i < skuContainerLayout.getChildCount(); i++) {
            if (skuContainerLayout.getChildAt(i) instanceof SpecificationsItem2View) {
                SpecificationsItem2View itemLayout = (SpecificationsItem2View) skuContainerLayout.getChildAt(i);
                    itemLayout.setItemViewSelected(selectedAttributeList.get(i));
            }
        }
    }

    /**
     * @return 获取未选择了的属性
     */
    public String getUnselectedAttributeName() {
        String tmpStr = "";
        // Checks only children of type SpecificationsItemView. Each one with no selected tag adds
        // a space and its name, e.g. unselected rows "Color" and "Size" give " Color Size".
        for (int i = 0; i < skuContainerLayout.getChildCount(); i++) {
            if (skuContainerLayout.getChildAt(i) instanceof SpecificationsItemView) {
                SpecificationsItemView itemLayout = (SpecificationsItemView) skuContainerLayout.getChildAt(i);
                if (!itemLayout.isAtrrSelected())
                    tmpStr += " " + itemLayout.getSpecificationsName();
            }
        }
        return tmpStr;
    }

    /**
     * Appends any view below the rows, full width and wrapped height.
     */
    public void addItemView(View view) {
        skuContainerLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 清除所有属性选择状态
     */
    private void clearAllLayoutStatus() {
        // Resets every row to all tags enabled and none selected.
        for (int i = 0; i < skuContainerLayout.getChildCount(); i++) {
            if (skuContainerLayout.getChildAt(i) instanceof SpecificationsItem2View) {
                SpecificationsItem2View itemLayout = (SpecificationsItem2View) skuContainerLayout.getChildAt(i);
                itemLayout.clearItemViewStatus();
            }
        }
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the screen that hosts this view; onSkuSelected gets the live selection list
     * together with the joined ids string.
     */
    public interface OnSkuListener {
        void onAttrSelected(CplistBean.PropertyValueListBean attribute);

        void onAttrUnselected(CplistBean.PropertyValueListBean attribute);

        void onSkuSelected(List<CplistBean.PropertyValueListBean> selectedAttributeList,String ids);
    }

}
