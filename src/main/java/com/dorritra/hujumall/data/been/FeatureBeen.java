/*
 * Describes one property with a name, image and ids, plus the list of values that can be chosen
 * for it. Each nested FeatureValue carries its own id, name, image, sort key and a mutable
 * selected flag, so choosing a value is done by setting that flag on the value object itself.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class FeatureBeen implements Serializable {
    private String prop_id;
    private String prop_ids;
    private String prop_name;
    private String prop_img;
    /**
     * The getter returns this same list, not a copy, so edits made through it change the bean; it
     * is null until setPropertyValueList runs.
     */
    private List<FeatureValue> propertyValueList;

    public String getProp_id() {
        return prop_id;
    }

    public void setProp_id(String prop_id) {
        this.prop_id = prop_id;
    }

    public String getProp_ids() {
        return prop_ids;
    }

    public void setProp_ids(String prop_ids) {
        this.prop_ids = prop_ids;
    }

    public String getProp_name() {
        return prop_name;
    }

    public void setProp_name(String prop_name) {
        this.prop_name = prop_name;
    }

    public String getProp_img() {
        return prop_img;
    }

    public void setProp_img(String prop_img) {
        this.prop_img = prop_img;
    }

    public List<FeatureValue> getPropertyValueList() {
        return propertyValueList;
    }

    public void setPropertyValueList(List<FeatureValue> propertyValueList) {
        this.propertyValueList = propertyValueList;
    }

    /**
     * Static nested, so a value holds no reference to an enclosing FeatureBeen and can be
     * serialized or created on its own.
     */
    public static class FeatureValue implements Serializable {
        private String val_id;
        private String val_name;
        private String val_img;
        private String var_prop_id;

        public String getVal_id() {
            return val_id;
        }

        public void setVal_id(String val_id) {
            this.val_id = val_id;
        }

        public String getVal_name() {
            return val_name;
        }

        public void setVal_name(String val_name) {
            this.val_name = val_name;
        }

        public String getVal_img() {
            return val_img;
        }

        public void setVal_img(String val_img) {
            this.val_img = val_img;
        }

        public String getVar_prop_id() {
            return var_prop_id;
        }

        public void setVar_prop_id(String var_prop_id) {
            this.var_prop_id = var_prop_id;
        }

        /**
         * The sort key is a String, so comparing it as text orders "10" before "9"; parse it to
         * get numeric order.
         */
        public String getVal_sort() {
            return val_sort;
        }

        public void setVal_sort(String val_sort) {
            this.val_sort = val_sort;
        }

        private String val_sort;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Starts false when the object is created, and any code holding this same instance sees a
         * change made through setSelected.
         */
        private boolean selected;
    }
}
