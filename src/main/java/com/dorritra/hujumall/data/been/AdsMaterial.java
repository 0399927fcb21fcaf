/*
 * Serializable pair of strings for one material; neither is checked or normalised here, so either
 * may be null or empty.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 广告素材: 图片地址和点击跳转链接
 */
public class AdsMaterial implements Serializable {

    private String file_key;
    private String href;

    public String getFile_key() {
        return file_key;
    }

    public void setFile_key(String file_key) {
        this.file_key = file_key;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
