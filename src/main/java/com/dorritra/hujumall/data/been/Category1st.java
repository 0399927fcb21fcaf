/*
 * Category with public id and name, set by the two-argument constructor (id first) or left null by
 * the empty one.
 */
package com.dorritra.hujumall.data.been;

public class Category1st {
    public String cate_name;
    public String cate_id;
    public Category1st() { }

    public Category1st(String id, String name) {
        cate_id = id;
        cate_name = name;
    }

    public String getName() {
        return cate_name;
    }

    public String getId() {
       return cate_id;
    }
}
