// Stand-in for the QQ SDK's IUiListener (not served by any registry): how a QQ sign-in or request
// ends. onComplete receives a JSONObject.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
