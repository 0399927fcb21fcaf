/*
 * Bundles a UserInfo and an OrderCount so both can be passed as one object; each stays null until
 * its setter runs.
 */
package com.dorritra.hujumall.data.been;

public class UserInfoWrap {
    private UserInfo mUserInfo;   //个人资料
    private OrderCount mOrderCount;//管理数量

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    public OrderCount getOrderCount() {
        return mOrderCount;
    }

    public void setOrderCount(OrderCount orderCount) {
        mOrderCount = orderCount;
    }
}
