/*
 * A serializable holder for the upload domain and token strings, both null until set; it has no
 * logic beyond getters and setters.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 七牛云上传域名和 token
 */
public class QiLiuData implements Serializable {

    private String domain;
    private String token;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
