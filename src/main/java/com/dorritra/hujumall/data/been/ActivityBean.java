/*
 * Holds one promotion together with client-side working values: the promotion's own fields, the
 * lists of SKUs, extra SKUs and rule tiers attached to it, running totals, a selection count and
 * bundle price fields. Getters and setters only store and return values and references; no method
 * computes or checks anything, so totals and counts stay whatever the last setter wrote. Being
 * Serializable, the whole object, nested lists included, is written out together, which works only
 * if the list element types are serializable too.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class ActivityBean implements Serializable {

    private String prom_id;
    private String prom_code;
    private String prom_name;
    /**
     * Kept as an int, unlike most codes here, so a fresh object holds 0, which is also the first
     * code in the list beside it.
     */
    private int prom_type;             //买商品类型; 0:指定商品, 1:指定分类, 2:全部商品', 3:套装
    /**
     * An int, so it can hold only a numeric id; a fresh object holds 0.
     */
    private int prom_type_val;         //买adsva_val;  指定商品ID，指定分类ID，全部：‘’
    /**
     * Defaults to 0 on a fresh object, which selects the first listed action.
     */
    private int promAction;            //0跳日志1跳套装详情2跳商品详情
    /**
     * A String while prom_type is an int, so compare it with string equality, e.g. "1", not the
     * number 1.
     */
    private String prom_way_type;      //优惠方式; 0:打折, 1:减现金
    /**
     * Whole numbers only; neither value field can carry a fraction.
     */
    private int prom_val_one;         // 固定折扣, 满减现金', 阶梯减现金
    private int prom_val_two;           //阶梯减现金
    /**
     * Both dates stay as text; nothing here parses them or checks that start precedes end.
     */
    private String prom_date_start;   //开始时间
    private String prom_date_end;     //结束时间
    private String prom_mer_id;       //所属商家
    /**
     * Text, so it must be parsed before any arithmetic or comparison with totalCount.
     */
    private String sku_count;           //满足数量
    private String suite_name;          //套装名称
    private String prom_ori_title;     //原标题
    private String prom_mer_name;      //商家名称
    private String prom_title;         //名称
    private String prom_is_seckill;         //是否秒杀
    /**
     * One String; this class does not split it or interpret the tag codes.
     */
    private String prom_lab;           //tags标签     1有自营;2有样品;3有新品
    private String prom_slogan;         //活动slogan
    /**
     * Both default to 0, and the class never compares the used count against the total, so no
     * limit is enforced here.
     */
    private int prom_restrict_sumnumber;        //限制总量
    private int prom_restrict_sumnumber_use;     //限制使用

    /**
     * Set independently of promAction; nothing keeps the two in step.
     */
    private String actionName;
    /**
     * The setter stores the caller's list itself and the getter hands the same list back, so
     * changes through either reference show in both; null until set.
     */
    private List<CommoditySku> commoditySkuList;
    private List<CommoditySku> skuPresentList;
    /**
     * Same sharing as the SKU lists; the rule beans carry their own owning promotion id, which
     * nothing here matches against prom_id.
     */
    private List<ActivityRuleBean> promotionRuleList;
    /**
     * Both prices are doubles, so sums built from them can carry floating-point rounding, e.g. 0.1
     * + 0.2 gives 0.30000000000000004.
     */
    private double totalPrice;
    private double discountPrice;
    /**
     * Starts at 0 and is only changed by its setter; it is not recomputed from commoditySkuList.
     */
    private int totalCount;
    /**
     * The explicit 0 equals the Java default; the count is never derived from the lists.
     */
    private int selectedCount = 0;//选中数量

    public double getEmboitement_price() {
        return emboitement_price;
    }

    public void setEmboitement_price(double emboitement_price) {
        this.emboitement_price = emboitement_price;
    }

    /**
     * Bundle selection is a String here, unlike the boolean editSelected; the two are independent
     * flags and nothing syncs them.
     */
    private  String emboitement_is_selected;
    /**
     * Price, sum price and count are stored separately; nothing derives the sum from price times
     * count, so they agree only if whoever sets one also sets the others.
     */
    private  double emboitement_price;
    private  double emboitement_sumprice;
    private  int emboitement_num;

    public boolean isEditSelected() {
        return editSelected;
    }

    public void setEditSelected(boolean editSelected) {
        this.editSelected = editSelected;
    }

    /**
     * Defaults to false on a fresh object.
     */
    private boolean editSelected;

    public String getProm_id() {
        return prom_id;
    }

    public void setProm_id(String prom_id) {
        this.prom_id = prom_id;
    }

    public String getProm_code() {
        return prom_code;
    }

    public void setProm_code(String prom_code) {
        this.prom_code = prom_code;
    }

    public String getProm_name() {
        return prom_name;
    }

    public void setProm_name(String prom_name) {
        this.prom_name = prom_name;
    }

    public int getProm_type() {
        return prom_type;
    }

    public void setProm_type(int prom_type) {
        this.prom_type = prom_type;
    }

    public int getProm_type_val() {
        return prom_type_val;
    }

    public void setProm_type_val(int prom_type_val) {
        this.prom_type_val = prom_type_val;
    }

    public String getProm_way_type() {
        return prom_way_type;
    }

    public void setProm_way_type(String prom_way_type) {
        this.prom_way_type = prom_way_type;
    }

    public int getProm_val_one() {
        return prom_val_one;
    }

    public void setProm_val_one(int prom_val_one) {
        this.prom_val_one = prom_val_one;
    }

    public int getProm_val_two() {
        return prom_val_two;
    }

    public void setProm_val_two(int prom_val_two) {
        this.prom_val_two = prom_val_two;
    }

    public String getProm_date_start() {
        return prom_date_start;
    }

    public void setProm_date_start(String prom_date_start) {
        this.prom_date_start = prom_date_start;
    }

    public String getProm_date_end() {
        return prom_date_end;
    }

    public void setProm_date_end(String prom_date_end) {
        this.prom_date_end = prom_date_end;
    }

    public String getProm_mer_id() {
        return prom_mer_id;
    }

    public void setProm_mer_id(String prom_mer_id) {
        this.prom_mer_id = prom_mer_id;
    }

    public String getSku_count() {
        return sku_count;
    }

    public void setSku_count(String sku_count) {
        this.sku_count = sku_count;
    }

    public List<CommoditySku> getCommoditySkuList() {
        return commoditySkuList;
    }

    public void setCommoditySkuList(List<CommoditySku> commoditySkuList) {
        this.commoditySkuList = commoditySkuList;
    }

    public List<ActivityRuleBean> getPromotionRuleList() {
        return promotionRuleList;
    }

    public void setPromotionRuleList(List<ActivityRuleBean> promotionRuleList) {
        this.promotionRuleList = promotionRuleList;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<CommoditySku> getSkuPresentList() {
        return skuPresentList;
    }

    public void setSkuPresentList(List<CommoditySku> skuPresentList) {
        this.skuPresentList = skuPresentList;
    }

    public int getPromAction() {
        return promAction;
    }

    public void setPromAction(int promAction) {
        this.promAction = promAction;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public String getProm_lab() {
        return prom_lab;
    }

    public void setProm_lab(String prom_lab) {
        this.prom_lab = prom_lab;
    }

    public String getProm_title() {
        return prom_title;
    }

    public void setProm_title(String prom_title) {
        this.prom_title = prom_title;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getProm_mer_name() {
        return prom_mer_name;
    }

    public void setProm_mer_name(String prom_mer_name) {
        this.prom_mer_name = prom_mer_name;
    }

    public String getProm_ori_title() {
        return prom_ori_title;
    }

    public void setProm_ori_title(String prom_ori_title) {
        this.prom_ori_title = prom_ori_title;
    }


    public String getEmboitement_is_selected() {
        return emboitement_is_selected;
    }

    public void setEmboitement_is_selected(String emboitement_is_selected) {
        this.emboitement_is_selected = emboitement_is_selected;
    }



    public String getProm_is_seckill() {
        return prom_is_seckill;
    }

    public void setProm_is_seckill(String prom_is_seckill) {
        this.prom_is_seckill = prom_is_seckill;
    }



    public double getEmboitement_sumprice() {
        return emboitement_sumprice;
    }

    public void setEmboitement_sumprice(double emboitement_sumprice) {
        this.emboitement_sumprice = emboitement_sumprice;
    }

    public int getEmboitement_num() {
        return emboitement_num;
    }

    public void setEmboitement_num(int emboitement_num) {
        this.emboitement_num = emboitement_num;
    }

    public String getSuite_name() {
        return suite_name;
    }

    public void setSuite_name(String suite_name) {
        this.suite_name = suite_name;
    }


    public String getProm_slogan() {
        return prom_slogan;
    }

    public void setProm_slogan(String prom_slogan) {
        this.prom_slogan = prom_slogan;
    }

    public int getProm_restrict_sumnumber() {
        return prom_restrict_sumnumber;
    }

    public void setProm_restrict_sumnumber(int prom_restrict_sumnumber) {
        this.prom_restrict_sumnumber = prom_restrict_sumnumber;
    }

    public int getProm_restrict_sumnumber_use() {
        return prom_restrict_sumnumber_use;
    }

    public void setProm_restrict_sumnumber_use(int prom_restrict_sumnumber_use) {
        this.prom_restrict_sumnumber_use = prom_restrict_sumnumber_use;
    }
}
