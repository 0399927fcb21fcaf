package com.dorritra.hujumall.data.been;

import java.util.Map;

/**
 * 支付宝支付结果: 由 PayTask.payV2 返回的 map 中的 resultStatus、result 与 memo 构成, resultStatus 为 9000 表示支付成功。
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
