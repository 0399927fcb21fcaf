/*
 * Middle level of the ad data: AdsPosition lists Advertise objects, and each of them lists its
 * AdsMaterial entries.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

/**
 * 一条广告及其素材
 */
public class Advertise implements Serializable {

    private List<AdsMaterial> materialList;

    public List<AdsMaterial> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<AdsMaterial> materialList) {
        this.materialList = materialList;
    }
}
