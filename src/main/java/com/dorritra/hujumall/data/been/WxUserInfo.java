package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 微信用户信息
 */
public class WxUserInfo implements Serializable {


}
