/*
 * Extends BaseResponse, so ret, msg and data are read as usual, while fielda, fieldb and fieldc
 * sit beside data at the top level of the same reply. fieldb and fieldc are kept as strings, so
 * callers convert them themselves.
 */
package com.dorritra.hujumall.data.been;

import java.util.List;

/**
 * 确认订单的购物车列表返回, 另带拼单信息: fielda 为拼单成员, fieldb 为成团人数, fieldc 为拼单状态。
 */
public class CfmResponse<T> extends BaseResponse<T> {

    private List<PindanMember> fielda;
    private String fieldb;
    private String fieldc;

    public List<PindanMember> getFielda() {
        return fielda;
    }

    public void setFielda(List<PindanMember> fielda) {
        this.fielda = fielda;
    }

    public String getFieldb() {
        return fieldb;
    }

    public void setFieldb(String fieldb) {
        this.fieldb = fieldb;
    }

    public String getFieldc() {
        return fieldc;
    }

    public void setFieldc(String fieldc) {
        this.fieldc = fieldc;
    }
}
