// Stand-in for the QQ SDK's sign-in token (not served by any registry): the open id and access
// token that QQ requests are made with.
package com.tencent.tauth;

public class QQToken {
    public final String openId;
    public final String accessToken;
    public final String expiresIn;

    QQToken(String openId, String accessToken, String expiresIn) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }
}
