/*
 * Holds one product property and the values that belong to it, as plain mutable fields with a
 * getter and setter for each. There is no logic, validation or derived state: each setter stores
 * its argument as given, and each getter returns the stored field. The outer bean owns a list of
 * nested value beans through propertyValueList, and both levels implement Serializable so
 * instances can be passed whole. Fields not yet set keep Java defaults: null for String and List,
 * 0 for int.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field changes it, and data serialized before such a change will
 * fail to deserialize afterwards.
 */
public class PropertyBean implements Serializable {

    /**
     * prop_id and prop_ids are separate Strings. No code here keeps them consistent, so setting
     * one leaves the other untouched.
     */
    private String prop_id;
    private String prop_ids;
    private String prop_img;
    private String prop_created_id;
    private String prop_created_at;
    private String prop_updated_at;
    private String cate_name;
    private String prop_cate_id;
    /**
     * Null until setPropertyValueList is called. The setter keeps the caller's list reference, so
     * later changes to that list show through getPropertyValueList. Serializing the bean also
     * serializes each element, which relies on PropertyValueBean being Serializable.
     */
    private List<PropertyValueBean> propertyValueList;
    private String table_uuid;
    private String table_name;
    /**
     * This val_name is separate from PropertyValueBean.val_name. Setting one never changes the
     * other.
     */
    private String val_name;
    private String prop_created_name;
    /**
     * Stored as an int and defaulting to 0, so a bean whose value was never set reads the same as
     * one explicitly set to 0.
     */
    private int prop_is_customimg;
    /**
     * prop_type and prop_sort are ints, so sorting on prop_sort is numeric: 9 comes before 10.
     */
    private int prop_type;
    private int prop_sort;
    private String prop_name;

    public int getProp_type() {
        return prop_type;
    }

    public void setProp_type(int prop_type) {
        this.prop_type = prop_type;
    }

    public int getProp_sort() {
        return prop_sort;
    }

    public void setProp_sort(int prop_sort) {
        this.prop_sort = prop_sort;
    }

    public String getProp_name() {
        return prop_name;
    }

    public void setProp_name(String prop_name) {
        this.prop_name = prop_name;
    }

    /**
     * prop_update_id is an int while prop_created_id is a String. Any comparison between the two
     * needs an explicit conversion.
     */
    public int getProp_update_id() {
        return prop_update_id;
    }

    public void setProp_update_id(int prop_update_id) {
        this.prop_update_id = prop_update_id;
    }

    public String getProp_updated_name() {
        return prop_updated_name;
    }

    public void setProp_updated_name(String prop_updated_name) {
        this.prop_updated_name = prop_updated_name;
    }

    /**
     * Declared after their accessors. Declaration order does not affect field initialisation here,
     * because neither field has an initialiser.
     */
    private int prop_update_id;
    private String prop_updated_name;

    public int getProp_is_customimg() {
        return prop_is_customimg;
    }

    public void setProp_is_customimg(int prop_is_customimg) {
        this.prop_is_customimg = prop_is_customimg;
    }


    /**
     * prop_sum is a plain int with no link to propertyValueList. Nothing recomputes it from the
     * list's size.
     */
    public int getProp_sum() {
        return prop_sum;
    }

    public void setProp_sum(int prop_sum) {
        this.prop_sum = prop_sum;
    }

    private int prop_sum;

    public String getProp_created_name() {
        return prop_created_name;
    }

    public void setProp_created_name(String prop_created_name) {
        this.prop_created_name = prop_created_name;
    }

    /**
     * prop_flag and prop_status default to 0 like the other int fields, so an unset value cannot
     * be told apart from a real 0.
     */
    public int getProp_flag() {
        return prop_flag;
    }

    public void setProp_flag(int prop_flag) {
        this.prop_flag = prop_flag;
    }

    private int prop_flag;

    public int getProp_status() {
        return prop_status;
    }

    public void setProp_status(int prop_status) {
        this.prop_status = prop_status;
    }

    private int prop_status;

    public String getProp_ids() {
        return prop_ids;
    }

    public void setProp_ids(String prop_ids) {
        this.prop_ids = prop_ids;
    }

    public String getTable_uuid() {
        return table_uuid;
    }

    public void setTable_uuid(String table_uuid) {
        this.table_uuid = table_uuid;
    }

    public String getVal_name() {
        return val_name;
    }

    public void setVal_name(String val_name) {
        this.val_name = val_name;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public String getProp_id() {
        return prop_id;
    }

    public void setProp_id(String prop_id) {
        this.prop_id = prop_id;
    }

    public String getProp_created_id() {
        return prop_created_id;
    }

    public void setProp_created_id(String prop_created_id) {
        this.prop_created_id = prop_created_id;
    }

    public String getProp_img() {
        return prop_img;
    }

    public void setProp_img(String prop_img) {
        this.prop_img = prop_img;
    }

    public String getProp_created_at() {
        return prop_created_at;
    }

    public void setProp_created_at(String prop_created_at) {
        this.prop_created_at = prop_created_at;
    }

    public String getProp_updated_at() {
        return prop_updated_at;
    }

    public void setProp_updated_at(String prop_updated_at) {
        this.prop_updated_at = prop_updated_at;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getProp_cate_id() {
        return prop_cate_id;
    }

    public void setProp_cate_id(String prop_cate_id) {
        this.prop_cate_id = prop_cate_id;
    }

    /**
     * Returns the stored reference itself, not a copy, and it may be null.
     */
    public List<PropertyValueBean> getPropertyValueList() {
        return propertyValueList;
    }

    public void setPropertyValueList(List<PropertyValueBean> propertyValueList) {
        this.propertyValueList = propertyValueList;
    }

    /**
     * A static nested class, so values can be created and serialized without an outer PropertyBean
     * instance. Like the outer class, it declares no serialVersionUID.
     */
    public static class PropertyValueBean implements Serializable {

        /**
         * Every field of the nested value is a String, including those holding sort order, status,
         * flags and ids. Callers must parse them before any numeric use.
         */
        private String val_id;
        private String val_created_id;
        private String val_name;
        /**
         * Because val_sort is text, ordering by it is lexical: "10" sorts before "9". Parse it to
         * a number first if numeric order is needed.
         */
        private String val_sort;
        private String val_img;
        private String val_status;
        private String val_created_at;
        private String table_uuid;
        private String table_name;
        private String val_created_name;
        private String val_updated_at;
        private String val_updated_name;
        private String val_update_id;
        private String val_flag;
        private String is_show;

        /**
         * is_selected is a String, not a boolean. A check must compare its text and handle null
         * when it was never set.
         */
        public String getIs_selected() {
            return is_selected;
        }

        public void setIs_selected(String is_selected) {
            this.is_selected = is_selected;
        }

        private String is_selected;

        public String getVal_flag() {
            return val_flag;
        }

        public void setVal_flag(String val_flag) {
            this.val_flag = val_flag;
        }

        public String getGroup_ids() {
            return group_ids;
        }

        public void setGroup_ids(String group_ids) {
            this.group_ids = group_ids;
        }

        /**
         * group_ids is a single String. Any splitting into separate ids is left to callers.
         */
        private String group_ids;

        public String getVar_prop_id() {
            return var_prop_id;
        }

        public void setVar_prop_id(String var_prop_id) {
            this.var_prop_id = var_prop_id;
        }

        /**
         * var_prop_id is independent of the outer bean's prop_id. Nothing here copies one into the
         * other.
         */
        private String var_prop_id;


        public String getVal_update_id() {
            return val_update_id;
        }

        public void setVal_update_id(String val_update_id) {
            this.val_update_id = val_update_id;
        }

        public String getVal_updated_at() {
            return val_updated_at;
        }

        public void setVal_updated_at(String val_updated_at) {
            this.val_updated_at = val_updated_at;
        }

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public String getVal_updated_name() {
            return val_updated_name;
        }

        public void setVal_updated_name(String val_updated_name) {
            this.val_updated_name = val_updated_name;
        }

        public String getTable_uuid() {
            return table_uuid;
        }

        public void setTable_uuid(String table_uuid) {
            this.table_uuid = table_uuid;
        }

        public String getVal_created_id() {
            return val_created_id;
        }

        public void setVal_created_id(String val_created_id) {
            this.val_created_id = val_created_id;
        }

        public String getVal_name() {
            return val_name;
        }

        public void setVal_name(String val_name) {
            this.val_name = val_name;
        }

        public String getTable_name() {
            return table_name;
        }

        public void setTable_name(String table_name) {
            this.table_name = table_name;
        }

        public String getVal_id() {
            return val_id;
        }

        public void setVal_id(String val_id) {
            this.val_id = val_id;
        }

        public String getVal_created_at() {
            return val_created_at;
        }

        public void setVal_created_at(String val_created_at) {
            this.val_created_at = val_created_at;
        }

        public String getVal_img() {
            return val_img;
        }

        public void setVal_img(String val_img) {
            this.val_img = val_img;
        }

        public String getVal_created_name() {
            return val_created_name;
        }

        public void setVal_created_name(String val_created_name) {
            this.val_created_name = val_created_name;
        }

        public String getVal_status() {
            return val_status;
        }

        public void setVal_status(String val_status) {
            this.val_status = val_status;
        }

        public String getVal_sort() {
            return val_sort;
        }

        public void setVal_sort(String val_sort) {
            this.val_sort = val_sort;
        }
    }
}
