// Stand-in for the Baidu location SDK's LocationClientOption (not served by any registry): how
// often the stand-in LocationClient reports and whether fixes carry the city and address.
package com.baidu.location;

public class LocationClientOption {
    private int scanSpan;
    private boolean needAddress = true;

    /** Milliseconds between fixes while started; below 1000 a start or request gives one fix. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }
}
