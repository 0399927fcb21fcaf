/*
 * Wrapper one level above AdsPosition, so a slot's ads are read as
 * getPosition().getAdvertisingList().
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 按编码查询的单个广告位
 */
public class Adstmp1 implements Serializable {

    private AdsPosition position;

    public AdsPosition getPosition() {
        return position;
    }

    public void setPosition(AdsPosition position) {
        this.position = position;
    }
}
