/*
 * Bundles an overall status, a day counter and a list of per-day entries into one serializable
 * object. Each per-day entry is a nested bean of seven text fields. The outer values and the list
 * are set separately, so srecord_day_num is not derived from signInList and may disagree with its
 * size.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class MySignInInfo implements Serializable {

    /**
     * This status is a String, not a boolean, so callers test its text. It is null when unset, so
     * check for null before calling equals on it.
     */
    private String is_signIn;
    private String srecord_day_num;
    /**
     * Serializing this bean also serializes the list, which succeeds only if the List
     * implementation stored here is itself serializable.
     */
    private List<SignInListBean> signInList;

    public String getIs_signIn() {
        return is_signIn;
    }

    public void setIs_signIn(String is_signIn) {
        this.is_signIn = is_signIn;
    }

    public String getSrecord_day_num() {
        return srecord_day_num;
    }

    public void setSrecord_day_num(String srecord_day_num) {
        this.srecord_day_num = srecord_day_num;
    }

    public List<SignInListBean> getSignInList() {
        return signInList;
    }

    public void setSignInList(List<SignInListBean> signInList) {
        this.signInList = signInList;
    }

    /**
     * Being static, each entry holds no hidden reference to an enclosing MySignInInfo, so it can
     * be created or serialized on its own.
     */
    public static class SignInListBean implements Serializable {

        private String sign_day;
        private String sign_status;
        /**
         * sign_day_number and sign_day_num are two independent fields, and each accessor pair
         * touches only its own field.
         */
        private String sign_day_number;
        private String sign_id;
        private String sign_text;
        private String sign_day_num;
        private String sign_integral;

        public String getSign_day() {
            return sign_day;
        }

        public void setSign_day(String sign_day) {
            this.sign_day = sign_day;
        }

        public String getSign_status() {
            return sign_status;
        }

        public void setSign_status(String sign_status) {
            this.sign_status = sign_status;
        }

        public String getSign_day_number() {
            return sign_day_number;
        }

        public void setSign_day_number(String sign_day_number) {
            this.sign_day_number = sign_day_number;
        }

        public String getSign_id() {
            return sign_id;
        }

        public void setSign_id(String sign_id) {
            this.sign_id = sign_id;
        }

        public String getSign_text() {
            return sign_text;
        }

        public void setSign_text(String sign_text) {
            this.sign_text = sign_text;
        }

        public String getSign_day_num() {
            return sign_day_num;
        }

        public void setSign_day_num(String sign_day_num) {
            this.sign_day_num = sign_day_num;
        }

        public String getSign_integral() {
            return sign_integral;
        }

        public void setSign_integral(String sign_integral) {
            this.sign_integral = sign_integral;
        }
    }
}
