package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 版本信息
 */
public class Version implements Serializable {


}
