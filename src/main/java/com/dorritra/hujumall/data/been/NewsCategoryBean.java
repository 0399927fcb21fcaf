/*
 * A serializable id and name pair for one article category. No constructor sets them, so both
 * start null until the setters run.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 文章类别
 */
public class NewsCategoryBean implements Serializable {

    private String id;
    private String name;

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
