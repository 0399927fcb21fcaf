/*
 * Groups four parts into one Serializable object: a ComDetailBean, a DictionaryData menu list, a
 * PindanMember user list and a ProductSha recommend list, each read and replaced through its own
 * getter and setter.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class PindanDetail implements Serializable {

    private ComDetailBean comDetail;

    /**
     * Each list is null until set and is stored by reference, not copied.
     */
    private List<DictionaryData> menuList;

    private List<PindanMember> userList;

    private List<ProductSha> recommendList;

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

    public List<PindanMember> getUserList() {
        return userList;
    }

    public void setUserList(List<PindanMember> userList) {
        this.userList = userList;
    }

    public List<ProductSha> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<ProductSha> recommendList) {
        this.recommendList = recommendList;
    }
}
