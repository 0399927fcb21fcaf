/*
 * One ad slot; it only wraps the list of Advertise entries, each of which holds its own materials.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

/**
 * 广告位及其广告列表
 */
public class AdsPosition implements Serializable {

    private List<Advertise> advertisingList;

    public List<Advertise> getAdvertisingList() {
        return advertisingList;
    }

    public void setAdvertisingList(List<Advertise> advertisingList) {
        this.advertisingList = advertisingList;
    }
}
