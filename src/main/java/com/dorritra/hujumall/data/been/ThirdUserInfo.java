/*
 * A serializable holder for a user profile obtained from a third-party login, filled entirely
 * through setters.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 第三方登录用户信息, type: 1 QQ, 2 微博, 3 微信
 */
public class ThirdUserInfo implements Serializable {

    /**
     * openID and wx_openid are independent fields; setting one does not touch the other.
     */
    private String openID;
    private String wx_openid;
    private String nick_name;
    private String head_url;
    /**
     * sex is an int and gender is a String; the class keeps both with no conversion between them.
     */
    private int sex;
    private int type;
    private String gender;
    /**
     * A primitive boolean, so it is false until setBind(true) is called.
     */
    private boolean bind;

    public String getOpenID() {
        return openID;
    }

    public void setOpenID(String openID) {
        this.openID = openID;
    }

    public String getWx_openid() {
        return wx_openid;
    }

    public void setWx_openid(String wx_openid) {
        this.wx_openid = wx_openid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }
}
