/*
 * A serializable holder for one location result: two coordinates plus address text fields, all
 * filled through setters with no validation.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 定位结果
 */
public class LocationBeen implements Serializable {

    /**
     * Coordinates are primitive doubles, so an unset one reads as 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    /**
     * The String fields stay null until their setters are called.
     */
    private String city;
    private String cityCode;
    private String addrStr;
    private String district;
    private String firstPoi;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getFirstPoi() {
        return firstPoi;
    }

    public void setFirstPoi(String firstPoi) {
        this.firstPoi = firstPoi;
    }
}
