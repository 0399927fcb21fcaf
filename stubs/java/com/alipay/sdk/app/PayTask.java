// Stand-in for the Alipay SDK's PayTask (not served by any registry): billing is not rebuilt.
// payV2 answers unpaid: resultStatus "6001" (the payer left without paying), which the cashier
// treats as not paid, with "result" and "memo" beside it. The answer comes from the static
// `cashier` seam; this file holds no paid answer, and only a test may put another Cashier there.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Answers one payment request with the result map. */
    public interface Cashier {
        Map<String, String> pay(String orderInfo);
    }

    public static Cashier cashier = new Cashier() {
        @Override
        public Map<String, String> pay(String orderInfo) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "not paid");
            return result;
        }
    };

    public PayTask(Activity activity) {
    }

    /** Blocks until the payment flow ends, so it must not run on the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        return cashier.pay(orderInfo);
    }
}
