/*
 * A serializable search-history entry whose equals and hashCode both use type and value together,
 * so it can serve as a key in hash-based collections.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 一条搜索记录: value 为关键字, type 为 1 时搜索店铺, 否则搜索商品。type 与 value 都相同的两条记录相等。
 */
public class SearchData implements Serializable {

    private int type;
    private String value;

    /**
     * Leaves type at its default 0, so new SearchData("x") equals new SearchData(0, "x").
     */
    public SearchData(String value) {
        this.value = value;
    }

    public SearchData(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchData)) {
            return false;
        }
        SearchData other = (SearchData) o;
        // The value comparison is null-safe: two entries with the same type and a null value are
        // equal.
        return type == other.type && (value == null ? other.value == null : value.equals(other.value));
    }

    @Override
    public int hashCode() {
        // Consistent with equals. For example, type 1 with a null value hashes to 31 * 1 + 0 = 31.
        return 31 * type + (value == null ? 0 : value.hashCode());
    }
}
