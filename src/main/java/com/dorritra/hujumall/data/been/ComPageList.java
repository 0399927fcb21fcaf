/*
 * Generic page of results: rows holds items of type T and total is a separate int count. If they
 * are not set, rows is null and total is 0.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表
 */
public class ComPageList<T> implements Serializable {

    private List<T> rows;
    private int total;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
