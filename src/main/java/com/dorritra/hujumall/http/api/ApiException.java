/*
 * Unchecked, so callers need no throws clause to let it propagate.
 */
package com.dorritra.hujumall.http.api;

/**
 * 接口返回失败时抛出,message 为服务器返回的 msg
 */
public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }
}
