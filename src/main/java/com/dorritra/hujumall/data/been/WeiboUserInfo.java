/*
 * Serializable holder for three strings, screen name, gender and profile image url, with a getter
 * and setter for each; every field stays null until its setter runs, and the getters return
 * exactly what was set.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 微博用户信息
 */
public class WeiboUserInfo implements Serializable {

    private String screen_name;
    private String gender;
    private String profile_image_url;

    public String getScreen_name() {
        return screen_name;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }
}
