/*
 * Wraps a list of HotWords; the getter returns the stored list itself, which is null until set.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class KeywordList implements Serializable {
    private List<HotWords> keywordList;

    public List<HotWords> getKeywordList() {
        return keywordList;
    }

    public void setKeywordList(List<HotWords> keywordList) {
        this.keywordList = keywordList;
    }
}
