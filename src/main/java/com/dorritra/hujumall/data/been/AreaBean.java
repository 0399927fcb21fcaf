/*
 * greenDAO entity for one area row; each field maps to a column of AREA_BEAN through AreaBeanDao,
 * and the province, city and district hierarchy exists only through parent_adcode links between
 * rows.
 */
package com.dorritra.hujumall.data.been;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * 地区, 由服务器的地区列表存入本地表 AREA_BEAN。level 为 province/city/district, parent_adcode 为上级地区编码
 * (省份的上级为 100000), initial 为首字母, pinyin 为拼音。
 */
@Entity
public class AreaBean implements Serializable {

    /**
     * Fixed serial version, so serialized instances stay compatible while the field set is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key mapped to the _id column; it is null before insert, and AreaBeanDao writes the
     * new row id back afterwards.
     */
    @Id
    private Long id;
    private String adcode;
    private String parent_adcode;
    private String name;
    private String level;
    private String initial;
    private String pinyin;

    /**
     * Full constructor that AreaBeanDao.readEntity calls, with its arguments in column order.
     */
    public AreaBean(Long id, String adcode, String parent_adcode, String name, String level, String initial, String pinyin) {
        this.id = id;
        this.adcode = adcode;
        this.parent_adcode = parent_adcode;
        this.name = name;
        this.level = level;
        this.initial = initial;
        this.pinyin = pinyin;
    }

    /**
     * Empty constructor for building an area field by field through the setters.
     */
    public AreaBean() {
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

    public String getParent_adcode() {
        return parent_adcode;
    }

    public void setParent_adcode(String parent_adcode) {
        this.parent_adcode = parent_adcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
