/*
 * Holds one category as string fields plus UI state, with its direct children kept as
 * StoreCategoryChild entries in sons. The nested child type repeats the same string fields and a
 * selected flag but has no sons list, so the structure stops at two levels: a parent and its
 * children. Both types are plain holders whose setters store values as given, with no checks in
 * any accessor. The selected and expand flags start false and change only through their setters.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class StoreCategory implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes StoreCategory data serialized
     * under the old value fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = 141L;

    /**
     * Every descriptive field is a String whose unset value is null; sort-like values such as
     * catem_sort compare as text unless parsed first, so "10" comes before "2".
     */
    private String catem_id;
    private String catem_name;
    private String catem_sort;
    private String catem_leve;
    private String catem_label_id;
    private String catem_pid;
    private String catem_id_leve;
    private String catem_leveStr;
    private String catem_leve_id;

    public String getCatem_mer_id() {
        return catem_mer_id;
    }

    public void setCatem_mer_id(String catem_mer_id) {
        this.catem_mer_id = catem_mer_id;
    }

    /**
     * Declared after its accessors; field position has no effect in Java, so these late fields
     * behave like the ones above.
     */
    private String catem_mer_id;

    public String getCatem_sort_leve() {
        return catem_sort_leve;
    }

    public void setCatem_sort_leve(String catem_sort_leve) {
        this.catem_sort_leve = catem_sort_leve;
    }

    private String catem_sort_leve;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;

    public String getCatem_id() {
        return catem_id;
    }

    public void setCatem_id(String catem_id) {
        this.catem_id = catem_id;
    }

    public String getCatem_name() {
        return catem_name;
    }

    public void setCatem_name(String catem_name) {
        this.catem_name = catem_name;
    }

    public String getCatem_sort() {
        return catem_sort;
    }

    public void setCatem_sort(String catem_sort) {
        this.catem_sort = catem_sort;
    }

    public String getCatem_leve() {
        return catem_leve;
    }

    public void setCatem_leve(String catem_leve) {
        this.catem_leve = catem_leve;
    }

    public String getCatem_label_id() {
        return catem_label_id;
    }

    public void setCatem_label_id(String catem_label_id) {
        this.catem_label_id = catem_label_id;
    }

    public String getCatem_pid() {
        return catem_pid;
    }

    public void setCatem_pid(String catem_pid) {
        this.catem_pid = catem_pid;
    }

    public String getCatem_id_leve() {
        return catem_id_leve;
    }

    public void setCatem_id_leve(String catem_id_leve) {
        this.catem_id_leve = catem_id_leve;
    }

    public String getCatem_leveStr() {
        return catem_leveStr;
    }

    public void setCatem_leveStr(String catem_leveStr) {
        this.catem_leveStr = catem_leveStr;
    }

    public String getCatem_leve_id() {
        return catem_leve_id;
    }

    public void setCatem_leve_id(String catem_leve_id) {
        this.catem_leve_id = catem_leve_id;
    }

    /**
     * Children of this category; null until setSons is called. The getter hands back the same list
     * object, so changes made through it alter this category.
     */
    private List<StoreCategoryChild> sons;

    public List<StoreCategoryChild> getSons() {
        return sons;
    }

    public void setSons(List<StoreCategoryChild> sons) {
        this.sons = sons;
    }

    /**
     * Selection state for this category only; it is independent of each child's own selected flag,
     * so selecting a parent changes nothing in sons.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    //给始祖分类使用的
    private boolean expand;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * Being static, it is created and serialized without any StoreCategory instance. It declares
     * no serialVersionUID, so the runtime derives one from the class shape, and any change to its
     * members changes that value.
     */
    public static class StoreCategoryChild implements Serializable {

        private String catem_id;
        private String catem_name;
        private String catem_sort;
        private String catem_leve;
        private String catem_label_id;
        private String catem_pid;
        private String catem_id_leve;
        private String catem_leveStr;
        private String catem_leve_id;
        private String catem_mer_id;

        public String getCatem_mer_id() {
            return catem_mer_id;
        }

        public void setCatem_mer_id(String catem_mer_id) {
            this.catem_mer_id = catem_mer_id;
        }

        public String getCatem_sort_leve() {
            return catem_sort_leve;
        }

        public void setCatem_sort_leve(String catem_sort_leve) {
            this.catem_sort_leve = catem_sort_leve;
        }

        /**
         * As in the outer class, catem_sort_leve and type are declared after their accessors,
         * which Java allows.
         */
        private String catem_sort_leve;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        private String type;


        public String getCatem_id() {
            return catem_id;
        }

        public void setCatem_id(String catem_id) {
            this.catem_id = catem_id;
        }

        public String getCatem_name() {
            return catem_name;
        }

        public void setCatem_name(String catem_name) {
            this.catem_name = catem_name;
        }

        public String getCatem_sort() {
            return catem_sort;
        }

        public void setCatem_sort(String catem_sort) {
            this.catem_sort = catem_sort;
        }

        public String getCatem_leve() {
            return catem_leve;
        }

        public void setCatem_leve(String catem_leve) {
            this.catem_leve = catem_leve;
        }

        public String getCatem_label_id() {
            return catem_label_id;
        }

        public void setCatem_label_id(String catem_label_id) {
            this.catem_label_id = catem_label_id;
        }

        public String getCatem_pid() {
            return catem_pid;
        }

        public void setCatem_pid(String catem_pid) {
            this.catem_pid = catem_pid;
        }

        public String getCatem_id_leve() {
            return catem_id_leve;
        }

        public void setCatem_id_leve(String catem_id_leve) {
            this.catem_id_leve = catem_id_leve;
        }

        public String getCatem_leveStr() {
            return catem_leveStr;
        }

        public void setCatem_leveStr(String catem_leveStr) {
            this.catem_leveStr = catem_leveStr;
        }

        public String getCatem_leve_id() {
            return catem_leve_id;
        }

        public void setCatem_leve_id(String catem_leve_id) {
            this.catem_leve_id = catem_leve_id;
        }

        /**
         * Selection flag for this child alone; it starts false and is not linked to the parent's
         * selected or expand flags.
         */
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
