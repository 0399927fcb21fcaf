/*
 * Carries one delivery address record as mutable fields, with a getter and setter for each and no
 * validation. It declares a fixed serialVersionUID, so serialized instances stay readable across
 * field changes that are compatible with Java serialization. Unset String fields are null and the
 * int field is 0.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class ReceivingAddress implements Serializable {

    /**
     * Keeping this constant fixed lets data serialized by one build be read by another, as long as
     * the field changes stay compatible.
     */
    private static final long serialVersionUID = -372316126242122L;

    private String adr_recevice_name;
    private String adr_recevice_phone;
    private String adr_area_id;
    private String adr_area_name;
    private String adr_desc;
    /**
     * adr_defalut is an int defaulting to 0, so an address whose value was never set reads as 0.
     */
    private int adr_defalut;

    /**
     * A static accessor that returns the fixed constant. It reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getAdr_user_id() {
        return adr_user_id;
    }

    public void setAdr_user_id(String adr_user_id) {
        this.adr_user_id = adr_user_id;
    }

    private String adr_user_id;

    public String getAdr_id() {
        return adr_id;
    }

    public void setAdr_id(String adr_id) {
        this.adr_id = adr_id;
    }

    private String adr_id;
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
}
