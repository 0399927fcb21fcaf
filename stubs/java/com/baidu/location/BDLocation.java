// Stand-in for the Baidu location SDK's BDLocation (not served by any registry): one position fix
// as the stand-in LocationClient reports it.
package com.baidu.location;

public class BDLocation {
    /** A fix that the server could not resolve. */
    public static final int TypeServerError = -1;
    /** No fix: the network could not be reached. */
    public static final int TypeNetWorkException = -2;
    /** No fix: nothing to locate by (no permission, no network, no satellites). */
    public static final int TypeCriteriaException = -3;
    /** A resolved fix: what the stand-in reports. */
    static final int TYPE_FIX = 1;

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String city;
    private final String cityCode;
    private final String addrStr;
    private final int locType;

    BDLocation(double latitude, double longitude, float radius, String city, String cityCode,
               String addrStr, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.city = city;
        this.cityCode = cityCode;
        this.addrStr = addrStr;
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public int getLocType() {
        return locType;
    }
}
