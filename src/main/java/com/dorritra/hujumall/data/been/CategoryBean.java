/*
 * Holds a category tree in three levels of Serializable records: a CategoryBean keeps DataBean
 * children in sons, each DataBean keeps DataListBean children in its own sons, and each
 * DataListBean can point back to a DataBean through secondParent. All three levels repeat the same
 * cate_ fields with the same types, so a value read at one level can be stored at another without
 * conversion. Each level also has fields the others lack: selected and child_first_position at the
 * top, pPosition in the middle and the back link at the bottom. Every method only reads or writes
 * one field, without checks or copying.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the JVM computes one from the class shape.
 * Adding, removing or retyping a field, or changing a non-private method, changes that value, and
 * instances serialized before the change then fail to load with InvalidClassException.
 */
public class CategoryBean implements Serializable {

    /**
     * Until a setter runs, the String fields here read null and the int fields read 0. A 0 in
     * cate_is_highlight, cate_leve, cate_is_recommend, cate_stick, cate_scale or cate_flag
     * therefore looks the same as a value that was never set.
     */
    private String cate_english;

    private String cate_intro;

    private String cate_pid;

    /**
     * cate_id and cate_pid are Strings, so matching records by them needs equals(). Using ==
     * compares references and can report two equal ids as different.
     */
    private String cate_id;

    /**
     * cate_tier_leve is text, while cate_leve below is an int. Sorting or comparing by the text
     * form follows character order, so "10" comes before "9" unless the value is parsed first.
     */
    private String cate_tier_leve;

    /**
     * An int rather than a boolean, and the setter has no range check. Any int stored here comes
     * back unchanged, and callers decide which values count.
     */
    private int cate_is_highlight;

    private String cate_link;

    private int cate_leve;

    private String cate_keywords;

    private String cate_title;

    private String cate_img;

    private String cate_name;

    private int cate_is_recommend;

    private int cate_stick;

    /**
     * Reads 0 until setChild_first_position is called, so a stored 0 and an unset value cannot be
     * told apart.
     */
    public int getChild_first_position() {
        return child_first_position;
    }

    public void setChild_first_position(int child_first_position) {
        this.child_first_position = child_first_position;
    }

    /**
     * Only the top level has this field, and DataBean and DataListBean carry no counterpart.
     * Nothing in the class writes it except the setter above.
     */
    private int child_first_position;

    private int cate_scale;
    private String cate_phone_img;
    private String cate_updated_org_id;


    private String cate_description;

    private int cate_flag;


    /**
     * Starts false and is not transient, so the flag is written out with the rest of the object
     * when serialized. Only the top level has it, so selection of DataBean or DataListBean rows
     * must be tracked elsewhere.
     */
    private boolean selected;

    /**
     * Null until setSons runs. Its element type is the nested DataBean, whose own sons hold
     * DataListBean, which fixes the tree at three levels.
     */
    private List<DataBean> sons;

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_link() {
        return cate_link;
    }

    public void setCate_link(String cate_link) {
        this.cate_link = cate_link;
    }

    public String getCate_updated_org_id() {
        return cate_updated_org_id;
    }

    public void setCate_updated_org_id(String cate_updated_org_id) {
        this.cate_updated_org_id = cate_updated_org_id;
    }

    public String getCate_title() {
        return cate_title;
    }

    public void setCate_title(String cate_title) {
        this.cate_title = cate_title;
    }

    public String getCate_phone_img() {
        return cate_phone_img;
    }

    public void setCate_phone_img(String cate_phone_img) {
        this.cate_phone_img = cate_phone_img;
    }

    public String getCate_img() {
        return cate_img;
    }

    public void setCate_img(String cate_img) {
        this.cate_img = cate_img;
    }

    public int getCate_scale() {
        return cate_scale;
    }

    public void setCate_scale(int cate_scale) {
        this.cate_scale = cate_scale;
    }

    public String getCate_english() {
        return cate_english;
    }

    public void setCate_english(String cate_english) {
        this.cate_english = cate_english;
    }

    public String getCate_pid() {
        return cate_pid;
    }

    public void setCate_pid(String cate_pid) {
        this.cate_pid = cate_pid;
    }

    public int getCate_is_highlight() {
        return cate_is_highlight;
    }

    public void setCate_is_highlight(int cate_is_highlight) {
        this.cate_is_highlight = cate_is_highlight;
    }

    public String getCate_keywords() {
        return cate_keywords;
    }

    public void setCate_keywords(String cate_keywords) {
        this.cate_keywords = cate_keywords;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public int getCate_is_recommend() {
        return cate_is_recommend;
    }

    public void setCate_is_recommend(int cate_is_recommend) {
        this.cate_is_recommend = cate_is_recommend;
    }

    public int getCate_leve() {
        return cate_leve;
    }

    public void setCate_leve(int cate_leve) {
        this.cate_leve = cate_leve;
    }

    public int getCate_stick() {
        return cate_stick;
    }

    public void setCate_stick(int cate_stick) {
        this.cate_stick = cate_stick;
    }

    public int getCate_flag() {
        return cate_flag;
    }

    public void setCate_flag(int cate_flag) {
        this.cate_flag = cate_flag;
    }

    public String getCate_intro() {
        return cate_intro;
    }

    public void setCate_intro(String cate_intro) {
        this.cate_intro = cate_intro;
    }

    public String getCate_tier_leve() {
        return cate_tier_leve;
    }

    public void setCate_tier_leve(String cate_tier_leve) {
        this.cate_tier_leve = cate_tier_leve;
    }

    public String getCate_description() {
        return cate_description;
    }

    public void setCate_description(String cate_description) {
        this.cate_description = cate_description;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object's children. It is null when no list was set.
     */
    public List<DataBean> getSons() {
        return sons;
    }

    /**
     * Keeps the caller's list reference, so later changes made through that reference show up
     * here. Passing null removes the children.
     */
    public void setSons(List<DataBean> sons) {
        this.sons = sons;
    }

    /**
     * Static, so a DataBean holds no hidden reference to an enclosing CategoryBean and can be
     * created and serialized on its own. It also has no field pointing up, so reaching its
     * CategoryBean depends on a reference the caller keeps.
     */
    public static class DataBean implements Serializable {


        /**
         * Uses the same cate_ fields as the top level with the same types, in a different
         * declaration order. That order has no effect on the getters and setters.
         */
        private String cate_english;

        private String cate_intro;

        private String cate_pid;

        private int cate_is_highlight;


        private String cate_keywords;

        private String cate_name;

        private int cate_is_recommend;


        private int cate_stick;
        private String cate_id;
        private int cate_scale;
        private String cate_title;
        private String cate_phone_img;
        private String cate_updated_org_id;
        private String cate_img;
        private String cate_description;
        private String cate_tier_leve;
        private String cate_link;
        private int cate_leve;
        private int cate_flag;
        /**
         * Only DataBean has this field. It starts at 0 and changes only through setpPosition.
         */
        private int pPosition;

        public int getpPosition() {
            return pPosition;
        }

        public void setpPosition(int pPosition) {
            this.pPosition = pPosition;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate_link() {
            return cate_link;
        }

        public void setCate_link(String cate_link) {
            this.cate_link = cate_link;
        }

        public String getCate_updated_org_id() {
            return cate_updated_org_id;
        }

        public void setCate_updated_org_id(String cate_updated_org_id) {
            this.cate_updated_org_id = cate_updated_org_id;
        }

        public String getCate_title() {
            return cate_title;
        }

        public void setCate_title(String cate_title) {
            this.cate_title = cate_title;
        }

        public String getCate_phone_img() {
            return cate_phone_img;
        }

        public void setCate_phone_img(String cate_phone_img) {
            this.cate_phone_img = cate_phone_img;
        }

        public String getCate_img() {
            return cate_img;
        }

        public void setCate_img(String cate_img) {
            this.cate_img = cate_img;
        }

        public int getCate_scale() {
            return cate_scale;
        }

        public void setCate_scale(int cate_scale) {
            this.cate_scale = cate_scale;
        }

        public String getCate_english() {
            return cate_english;
        }

        public void setCate_english(String cate_english) {
            this.cate_english = cate_english;
        }

        public String getCate_pid() {
            return cate_pid;
        }

        public void setCate_pid(String cate_pid) {
            this.cate_pid = cate_pid;
        }

        public int getCate_is_highlight() {
            return cate_is_highlight;
        }

        public void setCate_is_highlight(int cate_is_highlight) {
            this.cate_is_highlight = cate_is_highlight;
        }

        public String getCate_keywords() {
            return cate_keywords;
        }

        public void setCate_keywords(String cate_keywords) {
            this.cate_keywords = cate_keywords;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public int getCate_is_recommend() {
            return cate_is_recommend;
        }

        public void setCate_is_recommend(int cate_is_recommend) {
            this.cate_is_recommend = cate_is_recommend;
        }

        public int getCate_leve() {
            return cate_leve;
        }

        public void setCate_leve(int cate_leve) {
            this.cate_leve = cate_leve;
        }

        public int getCate_stick() {
            return cate_stick;
        }

        public void setCate_stick(int cate_stick) {
            this.cate_stick = cate_stick;
        }

        public int getCate_flag() {
            return cate_flag;
        }

        public void setCate_flag(int cate_flag) {
            this.cate_flag = cate_flag;
        }

        public String getCate_intro() {
            return cate_intro;
        }

        public void setCate_intro(String cate_intro) {
            this.cate_intro = cate_intro;
        }

        public String getCate_tier_leve() {
            return cate_tier_leve;
        }

        public void setCate_tier_leve(String cate_tier_leve) {
            this.cate_tier_leve = cate_tier_leve;
        }

        public String getCate_description() {
            return cate_description;
        }

        public void setCate_description(String cate_description) {
            this.cate_description = cate_description;
        }

        /**
         * Declared after the accessors but behaves like the top-level list: it is null until
         * setSons runs, and getSons hands back the same list object. Edits made through either
         * side are therefore shared.
         */
        private List<DataListBean> sons;

        public List<DataListBean> getSons() {
            return sons;
        }

        public void setSons(List<DataListBean> sons) {
            this.sons = sons;
        }

        /**
         * The deepest level has no sons list, so the tree stops here. Being static, it keeps no
         * implicit link to DataBean, which leaves secondParent as the only way up.
         */
        public static class DataListBean implements Serializable {
            private String cate_english;

            private String cate_intro;

            private String cate_pid;

            private int cate_is_highlight;


            private String cate_keywords;

            private String cate_name;

            private int cate_is_recommend;


            /**
             * These cate_ fields mirror DataBean's one for one in name and type, so a DataListBean
             * can be filled from a DataBean field by field. The same null and 0 defaults apply.
             */
            private int cate_stick;
            private String cate_id;
            private int cate_scale;
            private String cate_title;
            private String cate_phone_img;
            private String cate_updated_org_id;
            private String cate_img;
            private String cate_description;
            private String cate_tier_leve;
            private String cate_link;
            private int cate_leve;
            private int cate_flag;
            /**
             * Setting this to the DataBean whose sons contain this item makes a cycle: parent,
             * list, child and back to parent. Java serialization writes each object once and
             * restores the cycle by back-reference. Serializing one DataListBean then also writes
             * that DataBean and every sibling in its sons.
             */
            private DataBean secondParent;

            /**
             * Null unless setSecondParent was called; nothing in the class fills it when the item
             * is added to a sons list.
             */
            public DataBean getSecondParent() {
                return secondParent;
            }

            /**
             * Stores the reference only and does not add this item to the given DataBean's sons.
             * Keeping both directions consistent is up to the caller.
             */
            public void setSecondParent(DataBean secondParent) {
                this.secondParent = secondParent;
            }

            public String getCate_id() {
                return cate_id;
            }

            public void setCate_id(String cate_id) {
                this.cate_id = cate_id;
            }

            public String getCate_link() {
                return cate_link;
            }

            public void setCate_link(String cate_link) {
                this.cate_link = cate_link;
            }

            public String getCate_updated_org_id() {
                return cate_updated_org_id;
            }

            public void setCate_updated_org_id(String cate_updated_org_id) {
                this.cate_updated_org_id = cate_updated_org_id;
            }

            public String getCate_title() {
                return cate_title;
            }

            public void setCate_title(String cate_title) {
                this.cate_title = cate_title;
            }

            public String getCate_phone_img() {
                return cate_phone_img;
            }

            public void setCate_phone_img(String cate_phone_img) {
                this.cate_phone_img = cate_phone_img;
            }

            public String getCate_img() {
                return cate_img;
            }

            public void setCate_img(String cate_img) {
                this.cate_img = cate_img;
            }

            public int getCate_scale() {
                return cate_scale;
            }

            public void setCate_scale(int cate_scale) {
                this.cate_scale = cate_scale;
            }

            public String getCate_english() {
                return cate_english;
            }

            public void setCate_english(String cate_english) {
                this.cate_english = cate_english;
            }

            public String getCate_pid() {
                return cate_pid;
            }

            public void setCate_pid(String cate_pid) {
                this.cate_pid = cate_pid;
            }

            public int getCate_is_highlight() {
                return cate_is_highlight;
            }

            public void setCate_is_highlight(int cate_is_highlight) {
                this.cate_is_highlight = cate_is_highlight;
            }

            public String getCate_keywords() {
                return cate_keywords;
            }

            public void setCate_keywords(String cate_keywords) {
                this.cate_keywords = cate_keywords;
            }

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }

            public int getCate_is_recommend() {
                return cate_is_recommend;
            }

            public void setCate_is_recommend(int cate_is_recommend) {
                this.cate_is_recommend = cate_is_recommend;
            }

            public int getCate_leve() {
                return cate_leve;
            }

            public void setCate_leve(int cate_leve) {
                this.cate_leve = cate_leve;
            }

            public int getCate_stick() {
                return cate_stick;
            }

            public void setCate_stick(int cate_stick) {
                this.cate_stick = cate_stick;
            }

            public int getCate_flag() {
                return cate_flag;
            }

            public void setCate_flag(int cate_flag) {
                this.cate_flag = cate_flag;
            }

            public String getCate_intro() {
                return cate_intro;
            }

            public void setCate_intro(String cate_intro) {
                this.cate_intro = cate_intro;
            }

            public String getCate_tier_leve() {
                return cate_tier_leve;
            }

            public void setCate_tier_leve(String cate_tier_leve) {
                this.cate_tier_leve = cate_tier_leve;
            }

            public String getCate_description() {
                return cate_description;
            }

            public void setCate_description(String cate_description) {
                this.cate_description = cate_description;
            }
        }
    }
}
