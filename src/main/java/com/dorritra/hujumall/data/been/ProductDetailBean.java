/*
 * Holds the parts of one product's detail view side by side: a CommodityBean, its SKU list, two
 * promotion lists, the merchant, an experience-store object, free-text sections, and a few flags
 * and counts. Each part has its own getter and setter, and the class ties none of them together,
 * so the SKU list, for example, is not derived from the commodity. It is Serializable, which
 * requires every non-null nested value to be serializable too.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class ProductDetailBean implements Serializable {

    private CommodityBean commodity;
    private List<CommoditySku> commoditySkuList;
    /**
     * skuPromotionList and emboitementList hold the same element type but are separate lists, and
     * each setter stores the caller's list reference rather than a copy.
     */
    private List<ActivityBean> skuPromotionList;
    private StoreBean merchant;
    private String serve_explain;
    private String spu_introduce;
    private String specification_param;
    /**
     * follow_count is an int, so a bean whose setter never ran reads 0.
     */
    private int follow_count;
    /**
     * This generically named field holds InvoiceType entries, and its accessors are getList and
     * setList.
     */
    private List<InvoiceType> list;
    private ExpStoreBeen experice;
    private String freight_name;
    /**
     * is_emboitement and is_seckill_event are text, not booleans, so callers compare them as
     * strings. is_emboitement is not kept in step with whether emboitementList is null or empty.
     */
    private String is_emboitement;
    private List<ActivityBean> emboitementList;
    private String is_seckill_event;
    /**
     * tag and menu are separate from any tag or menu held inside the nested beans; this class
     * copies nothing between them.
     */
    private ActLabelBean tag;
    private DictionaryData menu;

    public CommodityBean getCommodity() {
        return commodity;
    }

    public void setCommodity(CommodityBean commodity) {
        this.commodity = commodity;
    }

    public List<CommoditySku> getCommoditySkuList() {
        return commoditySkuList;
    }

    public void setCommoditySkuList(List<CommoditySku> commoditySkuList) {
        this.commoditySkuList = commoditySkuList;
    }

    public List<ActivityBean> getSkuPromotionList() {
        return skuPromotionList;
    }

    public void setSkuPromotionList(List<ActivityBean> skuPromotionList) {
        this.skuPromotionList = skuPromotionList;
    }

    public StoreBean getMerchant() {
        return merchant;
    }

    public void setMerchant(StoreBean merchant) {
        this.merchant = merchant;
    }

    public String getServe_explain() {
        return serve_explain;
    }

    public void setServe_explain(String serve_explain) {
        this.serve_explain = serve_explain;
    }

    public String getSpu_introduce() {
        return spu_introduce;
    }

    public void setSpu_introduce(String spu_introduce) {
        this.spu_introduce = spu_introduce;
    }

    public String getSpecification_param() {
        return specification_param;
    }

    public void setSpecification_param(String specification_param) {
        this.specification_param = specification_param;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public List<InvoiceType> getList() {
        return list;
    }

    public void setList(List<InvoiceType> list) {
        this.list = list;
    }

    public ExpStoreBeen getExperice() {
        return experice;
    }

    public void setExperice(ExpStoreBeen experice) {
        this.experice = experice;
    }

    public String getFreight_name() {
        return freight_name;
    }

    public void setFreight_name(String freight_name) {
        this.freight_name = freight_name;
    }

    public String getIs_emboitement() {
        return is_emboitement;
    }

    public void setIs_emboitement(String is_emboitement) {
        this.is_emboitement = is_emboitement;
    }

    public List<ActivityBean> getEmboitementList() {
        return emboitementList;
    }

    public void setEmboitementList(List<ActivityBean> emboitementList) {
        this.emboitementList = emboitementList;
    }

    public String getIs_seckill_event() {
        return is_seckill_event;
    }

    public void setIs_seckill_event(String is_seckill_event) {
        this.is_seckill_event = is_seckill_event;
    }

    public ActLabelBean getTag() {
        return tag;
    }

    public void setTag(ActLabelBean tag) {
        this.tag = tag;
    }

    public DictionaryData getMenu() {
        return menu;
    }

    public void setMenu(DictionaryData menu) {
        this.menu = menu;
    }
}
