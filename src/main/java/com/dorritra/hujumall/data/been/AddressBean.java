/*
 * Serializable node of a province, city and district tree in which all three levels carry the same
 * area fields. Each level exposes adcode and name through IBaseData, so selection code can handle
 * any level the same way. Each nested class is Serializable too, which serializing a whole tree
 * needs because the child lists hold them.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区三级地区树: 省份下为 ChildBean(市), 市下为 ChildBean2(区县)。由 DataUtil.getAreaData 从 AreaBean 表生成,
 * 选择时以 adcode 为 id、name 为显示文字。
 */
public class AddressBean implements IBaseData, Serializable {

    private Long id;
    /**
     * Area code returned by getItemId, and the value that each child's parent_adcode holds.
     */
    private String adcode;
    private String level;
    private String name;
    private String initial;
    /**
     * Adcode of the enclosing area; for a province this is the top-level parent code rather than
     * another AddressBean.
     */
    private String parent_adcode;
    /**
     * Cities under this province; stays null until setChild is called.
     */
    private List<ChildBean> child;

    /**
     * The item key is the adcode string, not the Long id, so two nodes with the same adcode share
     * a key.
     */
    @Override
    public String getItemId() {
        return adcode;
    }

    /**
     * Display text is the plain area name, with no level or parent added.
     */
    @Override
    public String getItemText() {
        return name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getParent_adcode() {
        return parent_adcode;
    }

    public void setParent_adcode(String parent_adcode) {
        this.parent_adcode = parent_adcode;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    /**
     * City level, with the same fields as a province and its districts held in child.
     */
    public static class ChildBean implements IBaseData, Serializable {

        private Long id;
        private String adcode;
        private String level;
        private String name;
        private String initial;
        private String parent_adcode;
        /**
         * Districts of this city; stays null until setChild is called.
         */
        private List<ChildBean2> child;

        @Override
        public String getItemId() {
            return adcode;
        }

        @Override
        public String getItemText() {
            return name;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getInitial() {
            return initial;
        }

        public void setInitial(String initial) {
            this.initial = initial;
        }

        public String getParent_adcode() {
            return parent_adcode;
        }

        public void setParent_adcode(String parent_adcode) {
            this.parent_adcode = parent_adcode;
        }

        public List<ChildBean2> getChild() {
            return child;
        }

        public void setChild(List<ChildBean2> child) {
            this.child = child;
        }

        /**
         * District level and the leaf of the tree: it has no child list, so a choice here ends the
         * descent.
         */
        public static class ChildBean2 implements IBaseData, Serializable {

            private Long id;
            private String adcode;
            private String level;
            private String name;
            private String initial;
            private String parent_adcode;

            /**
             * As at the upper levels, the key is adcode and the text is name.
             */
            @Override
            public String getItemId() {
                return adcode;
            }

            @Override
            public String getItemText() {
                return name;
            }

            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public String getAdcode() {
                return adcode;
            }

            public void setAdcode(String adcode) {
                this.adcode = adcode;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getInitial() {
                return initial;
            }

            public void setInitial(String initial) {
                this.initial = initial;
            }

            public String getParent_adcode() {
                return parent_adcode;
            }

            public void setParent_adcode(String parent_adcode) {
                this.parent_adcode = parent_adcode;
            }
        }
    }
}
