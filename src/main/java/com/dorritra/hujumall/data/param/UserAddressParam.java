/*
 * Holds the fields of one user delivery address as a serializable value.
 * HttpHelper.updateUserAddress reads every getter and passes each value as its own positional
 * argument to the address update call.
 */
package com.dorritra.hujumall.data.param;

import java.io.Serializable;

/**
 * Because it implements Serializable, an instance can be put into an Intent extra. The fields are
 * package-private, so code in this package can also set them without the setters.
 */
public class UserAddressParam implements Serializable{
    /**
     * Forwarded as the first argument of the update call; it stays null until set.
     */
    String adr_id;
    String adr_user_id;
    String adr_recevice_name;
    String adr_recevice_phone;
    String adr_area_id;
    String adr_area_name;
    /**
     * Held as an int rather than a boolean and forwarded unchanged as the default-address value of
     * the update call; it is 0 until set.
     */
    int adr_defalut;
    String adr_desc;
    public String getAdr_user_id() {
        return adr_user_id;
    }

    public void setAdr_user_id(String adr_user_id) {
        this.adr_user_id = adr_user_id;
    }

    public String getAdr_recevice_name() {
        return adr_recevice_name;
    }

    public void setAdr_recevice_name(String adr_recevice_name) {
        this.adr_recevice_name = adr_recevice_name;
    }

    public String getAdr_recevice_phone() {
        return adr_recevice_phone;
    }

    public void setAdr_recevice_phone(String adr_recevice_phone) {
        this.adr_recevice_phone = adr_recevice_phone;
    }

    public String getAdr_area_id() {
        return adr_area_id;
    }

    public void setAdr_area_id(String adr_area_id) {
        this.adr_area_id = adr_area_id;
    }

    public String getAdr_area_name() {
        return adr_area_name;
    }

    public void setAdr_area_name(String adr_area_name) {
        this.adr_area_name = adr_area_name;
    }

    public int getAdr_defalut() {
        return adr_defalut;
    }

    public void setAdr_defalut(int adr_defalut) {
        this.adr_defalut = adr_defalut;
    }

    public String getAdr_desc() {
        return adr_desc;
    }

    public void setAdr_desc(String adr_desc) {
        this.adr_desc = adr_desc;
    }

    public String getAdr_id() {
        return adr_id;
    }

    public void setAdr_id(String adr_id) {
        this.adr_id = adr_id;
    }

}
