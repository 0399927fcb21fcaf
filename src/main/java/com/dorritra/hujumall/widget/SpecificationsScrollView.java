/*
 * Lets the user pick one value per attribute name until the choices narrow down to a single SKU.
 * setSkuList groups every SKU's attributes by name into one SpecificationsItemView row each, and
 * keeps selectedAttributeList as one slot per row in the same order, blank until chosen. Each row
 * reports taps back through onSelect, which updates the slot, reruns the clear, enable and select
 * passes over all rows, then notifies the OnSkuListener. Rows, slots and each SKU's property list
 * are matched by index, so every SKU must list its properties in the same order as the rows.
 */
package com.dorritra.hujumall.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.SkuAttribute;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 进行sku商品规格选择的父容器，包含了很多sku属性集合
 */
public class
SpecificationsScrollView extends ScrollView implements SpecificationsItemView.OnSkuItemSelectListener {

    /**
     * The single child of this ScrollView; every attribute row is added to it, and the row passes
     * address rows by child index.
     */
    private LinearLayout skuContainerLayout;
    /**
     * Set by setSkuList; read when deciding which values are offered and when resolving the chosen
     * SKU.
     */
    private List<CommoditySku> skuList;
    /**
     * Dereferenced in onSelect with no null check, so setListener must be called before the user
     * can tap a value.
     */
    private OnSkuListener listener;
    /**
     * One entry per row, holding the row name and the chosen value or an empty string; it is
     * created in setSkuList, so setSelectedSku and onSelect need setSkuList to run first.
     */
    private List<SkuAttribute> selectedAttributeList;


    public SpecificationsScrollView(Context context) {
        super(context);
        init(context, null);
    }

    public SpecificationsScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public SpecificationsScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Unlike the two-argument constructor, this one passes no attribute set on to the inner
        // container.
        init(context, null);
    }

    private void init(Context context, AttributeSet attributeSet) {
        // Fill viewport stretches the container to at least the visible height, and the
        // over-scroll effect is turned off.
        setFillViewport(true);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setBackgroundColor(Color.WHITE);

        // When built from XML, the container is given the same attribute set as this view.
        skuContainerLayout = new LinearLayout(context, attributeSet);
        skuContainerLayout.setId(UUID.randomUUID().hashCode());
        skuContainerLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        skuContainerLayout.setLayoutParams(params);
        // A ScrollView takes only one direct child, so all rows go inside this container rather
        // than into the scroll view itself.
        addView(skuContainerLayout);
    }

    /**
     * 回调函数，规格选择后回调该方法，在这个方法中应该取得已经选择的属性集合，并且重新设置每一个条目的属性是否可被选择（被选择的属性&
     * 库存为0的属性都将不可被选择）
     *
     * @param position 位置
     * @param isSelect 是否被选择
     * @param selectedItem 被选择的属性
     */
    @Override
    public void onSelect(int position, boolean isSelect, SkuAttribute selectedItem) {
        // A pick stores the reported attribute in the row's slot; an unpick blanks the value of
        // the attribute the slot already holds, keeping its name so later passes see an unselected
        // row.
        if (isSelect) {
            selectedAttributeList.set(position, selectedItem);
        } else {
            selectedAttributeList.get(position).setValue("");
        }

        // Order matters: clearing first lets the enable pass only switch values on, and the select
        // pass then marks the chosen ones.
        clearAllLayoutStatus();
        optionLayoutEnableStatus();
        optionLayoutSelectStatus();

        // A complete selection reports the resolved SKU, which is null when no SKU has that exact
        // combination; otherwise the single attribute change is reported.
        if (isSkuSelected()) {
            listener.onSkuSelected(getSelectedSku());
        } else if (isSelect) {
            listener.onAttrSelected(selectedItem);
        } else {
            listener.onAttrUnselected(selectedItem);
        }
    }

    /**
     * 判断sku规格属性集合是否已经选择完毕
     *
     * @return true-都已经选择完毕
     * false-还没有都选择完毕
     */
    private boolean isSkuSelected() {
        // Stops at the first blank slot; with no rows the list is empty and the result is true.
        boolean flag=true;
        for (SkuAttribute attr:selectedAttributeList){
            if (TextUtils.isEmpty(attr.getValue())){
                flag=false;
                break;
            }
        }
        return flag;
    }

    /**
     * 获得被选择的sku属性
     *
     * @return null-没有都选择完毕，SKU对象-选择完毕
     */
    public CommoditySku getSelectedSku() {

        // Returns the first SKU whose every property equals the slot at the same index, comparing
        // both name and value.
        if (isSkuSelected()) {
            for (CommoditySku sku : skuList) {
                List<SkuAttribute> attributeList = sku.getPropertys();
                boolean isMatch = true;
                for (int i = 0; i < attributeList.size(); i++) {
                    // Example: slots [color=red, size=M]; a SKU [red, L] fails at index 1 and is
                    // skipped, while [red, M] matches and is returned. Comparison continues after
                    // a mismatch, which does not change the outcome.
                    if (!isSameSkuAttribute(attributeList.get(i), selectedAttributeList.get(i))) {
                        isMatch = false;
                    }
                }
                if (isMatch) {
                    return sku;
                }
            }
        }
        return null;
    }

    /**
     * 设置已经选择好的sku属性，防止每次都要重新进行选择，方法会清除已经选择的属性集合
     *
     * @see #clearAllLayoutStatus()
     * @see #optionLayoutEnableStatus()
     * @see #optionLayoutSelectStatus()
     */
    public void setSelectedSku(CommoditySku sku) {
        // Name and value are copied into new SkuAttribute objects, so blanking a slot later in
        // onSelect leaves the passed SKU untouched. The slot count becomes this SKU's property
        // count, which must equal the row count, and no listener callback fires.
        selectedAttributeList.clear();
        for (int i = 0; i < sku.getPropertys().size(); i++) {
            selectedAttributeList.add(new SkuAttribute(sku.getPropertys().get(i).getName(), sku.getPropertys().get(i).getValue()));
        }

        clearAllLayoutStatus();
        optionLayoutEnableStatus();
        optionLayoutSelectStatus();
    }

    /**
     * 判断两个属性是否是相同的属性
     *
     * @param dest 被比较的属性
     * @param need 比较的属性
     * @return true-相同
     * false-不相同
     */
    private boolean isSameSkuAttribute(SkuAttribute dest, SkuAttribute need) {
        // Case-sensitive equals on name and value; the first argument's name and value must be
        // non-null.
        return dest.getName().equals(need.getName()) && (dest.getValue().equals(need.getValue()));
    }

    /**
     * 设置sku数据的方法，通过调用这个方法设置sku数据，在单个属性状态改变或者选择状态改变进行回调
     *
     * @param skuList 商品的SKU属性集合
     */
    public void setSkuList(List<CommoditySku> skuList) {
        this.skuList = skuList;
        // Old rows are removed first, so calling this again rebuilds the view from scratch and
        // resets every selection.
        skuContainerLayout.removeAllViews();

        Map<String, List<SkuAttribute>> skuGroupByName = getSkuGroupByName(skuList);
        selectedAttributeList = new LinkedList<>();

        int i = 0;
        for (Map.Entry<String, List<SkuAttribute>> entry : skuGroupByName.entrySet()) {
            SpecificationsItemView itemLayout = new SpecificationsItemView(getContext());
            itemLayout.setId(UUID.randomUUID().hashCode());
            itemLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // The index i is what the row reports back as position in onSelect, and it matches
            // both the slot index and the row's child index in the container.
            itemLayout.buildItemLayout(i++, entry.getKey(), entry.getValue());
            itemLayout.setListener(this);
            skuContainerLayout.addView(itemLayout);

            // Each row starts with a blank slot, so a new list begins with nothing selected.
            selectedAttributeList.add(new SkuAttribute(entry.getKey(), ""));
        }

        // Runs the same three passes as onSelect so unavailable values are disabled before the
        // first tap.
        clearAllLayoutStatus();
        optionLayoutEnableStatus();
        optionLayoutSelectStatus();
    }

    /**
     * 对sku集合分组，按照属性名分成组
     *
     * @param skuList sku集合
     * @return 分好组的sku
     */
    private Map<String, List<SkuAttribute>> getSkuGroupByName(List<CommoditySku> skuList) {
        // LinkedHashMap keeps attribute names in the order they first appear, which fixes the row
        // order.
        Map<String, List<SkuAttribute>> dataMap = new LinkedHashMap<>();

        for (CommoditySku sku : skuList) {
            for (SkuAttribute attributeBean : sku.getPropertys()) {
                String key = attributeBean.getName();
                String value = attributeBean.getValue();
                if (!dataMap.containsKey(key)) {
                    dataMap.put(key, new LinkedList<>());
                }
                List<SkuAttribute> list = dataMap.get(key);
                // Repeats across SKUs are dropped according to SkuAttribute.equals; with equality
                // on name and value, SKUs [red, M], [red, L] and [blue, M] give color [red, blue]
                // and size [M, L].
                if (!list.contains(attributeBean)) {
                    list.add(attributeBean);
                }
            }
        }
        return dataMap;
    }

    /**
     * 对每一个选项布局的可选择状态进行设置，
     * 只有这一个条目没有被选择，并且其他条目都是处于可被选状态才会使条目可被选，否则不可选
     * <p>
     * 选定条目的对应key
     * 只找对应的key的值相同或者为空的条目，如果有一个条目的选择状态不同，这都不可选
     * <p>
     * ps:这个方法调用前必须调用
     *
     * @see #clearAllLayoutStatus() 不然肯定会有bug
     * @see #optionLayoutSelectStatus() 这个方法结束后采需要调用
     */
    private void optionLayoutEnableStatus() {

        // For each row i, every SKU offers its row-i value unless it conflicts with a choice made
        // in another row k, or has zero stock. Row i's own choice is
        // ignored so the user can switch within a row. With nothing chosen elsewhere, every value
        // of an in-stock SKU is offered.
        for (int i = 0; i < skuContainerLayout.getChildCount(); i++) {
            // Non-row children are skipped, but i still indexes the slots and each SKU's
            // properties, so rows must occupy the first child positions.
            if (skuContainerLayout.getChildAt(i) instanceof SpecificationsItemView) {
                SpecificationsItemView itemLayout = (SpecificationsItemView) skuContainerLayout.getChildAt(i);
                boolean itemEnable;
                //sku属性集合
                for (int j = 0; j < skuList.size(); j++) {
                    // itemEnable is true when the SKU is blocked for this row; a SKU with zero
                    // inventory starts out blocked.
                    itemEnable = skuList.get(j).getSku_inventory() == 0;//可被选择状态
                    CommoditySku sku = skuList.get(j);//当前遍历sku
                    List<SkuAttribute> attributeBeanList = sku.getPropertys();//没有把当前sku属性加入后的sku集合

                    //把已经选择的属性集合循环放入计算
                    for (int k = 0; k < selectedAttributeList.size(); k++) {
                        // Only rows other than i that have a chosen value constrain the SKU; blank
                        // slots impose nothing.
                        if (i != k && !"".equals(selectedAttributeList.get(k).getValue())) {
                            //当前条目不是被判断条目，当前条目已经被选择，
                            // 所以用当前已选择属性集合进行逻辑运算
                            // 如果有一个条目的选择状态和分组后条目的选择状态不同，则不可被选择
                            if (!selectedAttributeList.get(k).getValue().equals(attributeBeanList.get(k).getValue())
                                    || sku.getSku_inventory() == 0) {//有规格库存为0的不可选
                                // One mismatch is enough to block this SKU, so the scan over other
                                // rows stops.
                                itemEnable = true;
                                break;
                            }
                        }
                    }

                    //如果没有比较失败的,itemEnable一直都是false
                    if (!itemEnable) {
                        // Example: rows color and size, with size=M chosen; for the color row, SKU
                        // [red, L] mismatches on size and is blocked, while SKU [red, M] with
                        // stock 5 passes, so red is enabled. Values are only ever enabled here,
                        // never disabled, which is why the clear pass must run first.
                        itemLayout.setItemViewEnable(attributeBeanList.get(i).getValue());
                    }
                }
            }
        }
    }

    /**
     * 对每一个选项布局的被选择状态进行设置,只有在已经选择上才设初被选状态
     */
    private void optionLayoutSelectStatus() {

        for (int i = 0; i < skuContainerLayout.getChildCount(); i++) {
            if (skuContainerLayout.getChildAt(i) instanceof SpecificationsItemView) {
                SpecificationsItemView itemLayout = (SpecificationsItemView) skuContainerLayout.getChildAt(i);
                // Each row gets the slot at its own child index, the same order setSkuList created
                // the slots in.
                itemLayout.setItemViewSelected(selectedAttributeList.get(i));
            }
        }
    }

    /**
     * 获得用户没有选择的属性名字字符串
     *
     * @return 用户没有选择的属性名字字符串
     */
    public String getUnselectedAttributeName() {
        // Builds a space-prefixed list of the names of rows reporting no selection, for example "
        // color size" when both are open, or an empty string when every row is chosen.
        String tmpStr = "";
        for (int i = 0; i < skuContainerLayout.getChildCount(); i++) {
            if (skuContainerLayout.getChildAt(i) instanceof SpecificationsItemView) {
                SpecificationsItemView itemLayout = (SpecificationsItemView) skuContainerLayout.getChildAt(i);
                if (!itemLayout.isAtrrSelected()) {
                    tmpStr += " " + itemLayout.getSpecificationsName();
                }
            }
        }
        return tmpStr;
    }

    /**
     * Appends a full-width view to the container; the row passes skip it because it is not a
     * SpecificationsItemView, and setSkuList removes it along with the rows.
     */
    public void addItemView(View itemView) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        skuContainerLayout.addView(itemView, params);
    }

    /**
     * 清除所有的选择条目的状态
     */
    private void clearAllLayoutStatus() {
        // Resets every row before the enable pass so values enabled in an earlier state do not
        // stay enabled.
        for (int i = 0; i < skuContainerLayout.getChildCount(); i++) {
            if (skuContainerLayout.getChildAt(i) instanceof SpecificationsItemView) {
                SpecificationsItemView itemLayout = (SpecificationsItemView) skuContainerLayout.getChildAt(i);
                itemLayout.clearItemViewStatus();
            }
        }
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    /**
     * A completed selection triggers only onSkuSelected; otherwise exactly one of the attribute
     * callbacks fires with the attribute just picked or unpicked.
     */
    public interface OnSkuListener {
        void onAttrSelected(SkuAttribute selected);

        void onAttrUnselected(SkuAttribute unselected);

        void onSkuSelected(CommoditySku sku);
    }
}
