/*
 * A serializable pair of strings, alias and type. It has no constructor arguments, so both fields
 * start null and are filled through setters.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 导航栏参数(bar_param)
 */
public class NavigationType implements Serializable {

    private String alias;
    private String type;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
