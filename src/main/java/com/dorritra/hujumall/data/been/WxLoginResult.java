package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 微信登录结果
 */
public class WxLoginResult implements Serializable {


}
