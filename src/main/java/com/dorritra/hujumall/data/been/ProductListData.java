/*
 * Pairs one page of ProductBean results, held in a ComPageList, with a list of CategoryBean
 * entries; the two are set and read independently.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class ProductListData implements Serializable {

    private ComPageList<ProductBean> comPageList;
    private List<CategoryBean> comCateList;

    public ComPageList<ProductBean> getComPageList() {
        return comPageList;
    }

    public void setComPageList(ComPageList<ProductBean> comPageList) {
        this.comPageList = comPageList;
    }

    public List<CategoryBean> getComCateList() {
        return comCateList;
    }

    public void setComCateList(List<CategoryBean> comCateList) {
        this.comCateList = comCateList;
    }
}
