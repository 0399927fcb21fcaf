/*
 * Mutable filter option: name is shown, selected marks the current choice and can be flipped with
 * setSelected, and value carries the distance as a string that callers convert.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 距离筛选项: id 为类型或地区编码, value 为距离(米)
 */
public class DistanceData implements Serializable {

    private String id;
    private String name;
    private String value;
    private boolean selected;

    /**
     * Name-only option in which id and value stay null.
     */
    public DistanceData(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    /**
     * Option with an id but no distance, so value stays null.
     */
    public DistanceData(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    /**
     * Full option with id, name, distance value and initial selection.
     */
    public DistanceData(String id, String name, String value, boolean selected) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.selected = selected;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
