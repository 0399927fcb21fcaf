/*
 * Bundles the parts of one bargain detail: delivery address, product detail, menu entries, members
 * who helped cut, members who bought, recommended products, the merchant and a further store bean.
 * Each field is a reference stored and returned as is, null until its setter runs, and lists are
 * shared with whoever passed them in rather than copied. Serializable, so all referenced beans
 * travel with it when it is written out.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class BargainDetail  implements Serializable {


    private ReceivingAddress address;



    private ComDetailBean comDetail;
    private List<DictionaryData> menuList;

    /**
     * Both lists hold PindanMember; the same element type fills two roles, kept apart only by
     * field.
     */
    private List<PindanMember> helpCutList;
    private List<PindanMember> successBuyList;
    private List<ProductSha>  recommendList;

    /**
     * Two separate store beans; nothing links or syncs merchant and mevo.
     */
    private StoreBean merchant;

    private ExpStoreBeen mevo;





    public ComDetailBean getComDetail() {
        return comDetail;
    }

    public void setComDetail(ComDetailBean comDetail) {
        this.comDetail = comDetail;
    }

    public List<DictionaryData> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<DictionaryData> menuList) {
        this.menuList = menuList;
    }

    public List<PindanMember> getHelpCutList() {
        return helpCutList;
    }

    public void setHelpCutList(List<PindanMember> helpCutList) {
        this.helpCutList = helpCutList;
    }

    public List<PindanMember> getSuccessBuyList() {
        return successBuyList;
    }

    public void setSuccessBuyList(List<PindanMember> successBuyList) {
        this.successBuyList = successBuyList;
    }

    public List<ProductSha> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<ProductSha> recommendList) {
        this.recommendList = recommendList;
    }

    public ReceivingAddress getAddress() {
        return address;
    }

    public void setAddress(ReceivingAddress address) {
        this.address = address;
    }

    public StoreBean getMerchant() {
        return merchant;
    }

    public void setMerchant(StoreBean merchant) {
        this.merchant = merchant;
    }

    public ExpStoreBeen getMevo() {
        return mevo;
    }

    public void setMevo(ExpStoreBeen mevo) {
        this.mevo = mevo;
    }
}
