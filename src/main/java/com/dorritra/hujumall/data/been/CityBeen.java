/*
 * Holds one row of a multi-type city list: a row type returned by getItemType, plus a single
 * AreaBean and a hotArea list.
 */
package com.dorritra.hujumall.data.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CityBeen implements MultiItemEntity {

    public static final int VIEW_TYPE_HOT = 10;

    public static final int VIEW_TYPE_CITY = 11;

    private int itemType;

    private AreaBean mAreaBean;

    private List<AreaBean> hotArea;

    public CityBeen() {
    }

    /**
     * Sets only the single AreaBean, and hotArea stays null until setHotArea is called. The no-arg
     * constructor leaves itemType at 0, which is neither constant.
     */
    public CityBeen(int itemType, AreaBean areaBean) {
        this.itemType = itemType;
        mAreaBean = areaBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public AreaBean getAreaBean() {
        return mAreaBean;
    }

    public void setAreaBean(AreaBean areaBean) {
        mAreaBean = areaBean;
    }

    public List<AreaBean> getHotArea() {
        return hotArea;
    }

    public void setHotArea(List<AreaBean> hotArea) {
        this.hotArea = hotArea;
    }
}
