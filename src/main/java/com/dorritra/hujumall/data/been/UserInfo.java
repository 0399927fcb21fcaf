/*
 * A serializable user profile marked @Entity so greenDAO can persist it. It carries a login token,
 * contact details, location, account-binding fields and promotion counters. The full constructor
 * assigns all 30 instance fields in declaration order; the empty one leaves Strings null and
 * numbers at zero for setters to fill. Every field has a plain getter and setter with no checks or
 * conversion, so any rule about valid values must be enforced by callers.
 */
package com.dorritra.hujumall.data.been;

import org.greenrobot.greendao.annotation.Entity;

import java.io.Serializable;

/**
 * 用户信息: 登录、注册返回的当前用户, 也用于推广会员列表。token 为请求头 X-AUTHTOKEN 的值;
 * is_fcode_member 为 "1" 表示粉码会员; qq、weixin、weibo 非空表示已绑定。
 */
@Entity
public class UserInfo implements Serializable {

    /**
     * Fixed so serialized instances stay readable after compatible changes to the class. Changing
     * it makes previously serialized data fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * Stored exactly as given; nothing in this class checks, trims or refreshes it.
     */
    private String token;
    private String phone;
    private String passwd;
    private String nickname;
    private String name;
    private String avatar;
    /**
     * avatar and avatar_url are separate fields; setting one leaves the other unchanged.
     */
    private String avatar_url;
    private String intro;
    private String email;
    private String areas_name;
    /**
     * sex and status are primitive ints, so a profile built by the empty constructor reports 0 for
     * both, not null.
     */
    private int sex;
    private int status;
    /**
     * adcode and area_des are stored independently of lng and lat, and nothing here keeps them
     * consistent.
     */
    private String adcode;
    /**
     * Declared lng before lat, and the full constructor takes them in the same order, so a caller
     * passing latitude first would swap them silently.
     */
    private double lng;
    private double lat;
    private String area_des;
    private String pay_password;
    /**
     * A String flag, so checks must compare text: the member case is the string "1", and null or
     * any other text does not match it.
     */
    private String is_fcode_member;
    private String is_activity;
    private String qq;
    private String weixin;
    private String weibo;
    private String gen_code;
    /**
     * grade_num and gen_count hold counts as Strings and need parsing before any arithmetic.
     */
    private String grade_num;
    private String gen_count;
    /**
     * These time values are kept as Strings in whatever format they arrive in; no parsing happens
     * in this class.
     */
    private String created_at;
    private String last_time;
    private String new_time;
    /**
     * Like is_activity, this is a String flag rather than a boolean.
     */
    private String is_grade_show;

    /**
     * Parameters follow field declaration order exactly: sex and status at positions 12 and 13,
     * lng and lat at 15 and 16. Since most parameters are Strings, a misplaced argument compiles
     * without error and lands in the wrong field.
     */
    public UserInfo(String id, String token, String phone, String passwd, String nickname, String name, String avatar, String avatar_url, String intro, String email, String areas_name, int sex, int status, String adcode, double lng, double lat, String area_des, String pay_password, String is_fcode_member, String is_activity, String qq, String weixin, String weibo, String gen_code, String grade_num, String gen_count, String created_at, String last_time, String new_time, String is_grade_show) {
        this.id = id;
        this.token = token;
        this.phone = phone;
        this.passwd = passwd;
        this.nickname = nickname;
        this.name = name;
        this.avatar = avatar;
        this.avatar_url = avatar_url;
        this.intro = intro;
        this.email = email;
        this.areas_name = areas_name;
        this.sex = sex;
        this.status = status;
        this.adcode = adcode;
        this.lng = lng;
        this.lat = lat;
        this.area_des = area_des;
        this.pay_password = pay_password;
        this.is_fcode_member = is_fcode_member;
        this.is_activity = is_activity;
        this.qq = qq;
        this.weixin = weixin;
        this.weibo = weibo;
        this.gen_code = gen_code;
        this.grade_num = grade_num;
        this.gen_count = gen_count;
        this.created_at = created_at;
        this.last_time = last_time;
        this.new_time = new_time;
        this.is_grade_show = is_grade_show;
    }

    /**
     * The no-argument form leaves every String null and the numeric fields at zero until the
     * setters run.
     */
    public UserInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    /**
     * Replaces the token with no validation; passing null clears it.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAreas_name() {
        return areas_name;
    }

    public void setAreas_name(String areas_name) {
        this.areas_name = areas_name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getArea_des() {
        return area_des;
    }

    public void setArea_des(String area_des) {
        this.area_des = area_des;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public String getIs_fcode_member() {
        return is_fcode_member;
    }

    public void setIs_fcode_member(String is_fcode_member) {
        this.is_fcode_member = is_fcode_member;
    }

    public String getIs_activity() {
        return is_activity;
    }

    public void setIs_activity(String is_activity) {
        this.is_activity = is_activity;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public String getGen_code() {
        return gen_code;
    }

    public void setGen_code(String gen_code) {
        this.gen_code = gen_code;
    }

    public String getGrade_num() {
        return grade_num;
    }

    public void setGrade_num(String grade_num) {
        this.grade_num = grade_num;
    }

    public String getGen_count() {
        return gen_count;
    }

    public void setGen_count(String gen_count) {
        this.gen_count = gen_count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getNew_time() {
        return new_time;
    }

    public void setNew_time(String new_time) {
        this.new_time = new_time;
    }

    public String getIs_grade_show() {
        return is_grade_show;
    }

    public void setIs_grade_show(String is_grade_show) {
        this.is_grade_show = is_grade_show;
    }
}
