/*
 * An id and name pair that IBaseData lists key by id and show by name.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 字典项: id 与 name, model_ing 为角标图片地址
 */
public class DictionaryData implements IBaseData, Serializable {

    private String id;
    private String name;
    private String model_ing;

    /**
     * Leaves all three fields null.
     */
    public DictionaryData() {
    }

    /**
     * Name-only entry: id stays null, so getItemId returns null for it.
     */
    public DictionaryData(String name) {
        this.name = name;
    }

    public DictionaryData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The key is the id string exactly as given, and nothing checks it for null or duplicates.
     */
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

    public String getModel_ing() {
        return model_ing;
    }

    public void setModel_ing(String model_ing) {
        this.model_ing = model_ing;
    }
}
