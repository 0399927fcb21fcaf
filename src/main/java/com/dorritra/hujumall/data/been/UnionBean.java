/*
 * A serializable wrapper around a single unionid string, which stays null until set.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * QQ unionid 查询结果
 */
public class UnionBean implements Serializable {

    private String unionid;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
