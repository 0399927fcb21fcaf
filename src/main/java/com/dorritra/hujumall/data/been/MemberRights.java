/*
 * Describes one membership benefit for display as an int icon, a title and a description, all
 * given at construction and replaceable through setters.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 会员权益, icon 为图片资源 id
 */
public class MemberRights implements Serializable {

    private int icon;
    private String title;
    private String describe;

    /**
     * Arguments are taken in icon, title, describe order and stored as given, nulls included.
     */
    public MemberRights(int icon, String title, String describe) {
        this.icon = icon;
        this.title = title;
        this.describe = describe;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
