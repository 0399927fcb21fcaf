/*
 * Pairs a list of ad positions with a list of image String arrays; nothing ties the two lists'
 * lengths or order together.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class Adstmp implements Serializable {
    private List<AdsPosition> position;
    private List<String[]> imgs;

    public List<AdsPosition> getPosition() {
        return position;
    }

    public void setPosition(List<AdsPosition> position) {
        this.position = position;
    }

    public List<String[]> getImgs() {
        return imgs;
    }

    public void setImgs(List<String[]> imgs) {
        this.imgs = imgs;
    }
}
