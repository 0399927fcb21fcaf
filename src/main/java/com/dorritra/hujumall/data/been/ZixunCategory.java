/*
 * Serializable holder of two strings, name and eng_name, with plain getters and setters; both stay
 * null until their setter runs.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 资讯类别
 */
public class ZixunCategory implements Serializable {

    private String name;
    private String eng_name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEng_name() {
        return eng_name;
    }

    public void setEng_name(String eng_name) {
        this.eng_name = eng_name;
    }
}
