/*
 * Carries an invoice option's id and name and exposes them through IBaseData, where getItemId
 * returns id and getItemText returns name. Both stay null until the setters run, since no
 * constructor sets them.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 商家支持的发票类型或发票内容
 */
public class InvoiceType implements IBaseData, Serializable {

    private String id;
    private String name;

    @Override
    public String getItemId() {
        return id;
    }

    @Override
    public String getItemText() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
