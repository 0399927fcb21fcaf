/*
 * Generic reply envelope in which the caller picks the type of data through T.
 */
package com.dorritra.hujumall.data.been;

/**
 * 接口返回的统一结构: ret 为结果码(200 成功, 其他为失败, 如 400 商品不存在、408/409 需确认后重新提交),
 * msg 为提示信息, data 为数据。
 */
public class BaseResponse<T> {

    public static final int SUCCESS = 200;

    private int ret;
    private String msg;
    private T data;

    /**
     * Only an exact 200 counts as success: ret stays 0 when it is never set, so such a reply
     * fails, as do 400, 408 and 409.
     */
    public boolean isSuccess() {
        return ret == SUCCESS;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
