/*
 * A serializable name and icon pair for one menu entry. The constructor takes name first and icon
 * second, and both stay replaceable through setters.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 更多菜单项, icon 为图片资源 id
 */
public class PDialogData implements Serializable {

    private String name;
    private int icon;

    public PDialogData(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
