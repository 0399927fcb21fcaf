/*
 * Serializable wrapper around one list of CplistBean; the getter returns the stored reference,
 * null until set.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

/**
 * 商品的 sku 列表
 */
public class WrapCplist implements Serializable {

    private List<CplistBean> cplist;

    public List<CplistBean> getCplist() {
        return cplist;
    }

    public void setCplist(List<CplistBean> cplist) {
        this.cplist = cplist;
    }
}
