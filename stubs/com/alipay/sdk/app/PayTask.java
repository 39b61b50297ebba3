// Stand-in for the Alipay SDK's PayTask: the real SDK is a billing service that cannot be had
// here. It never pays by itself: payV2 answers "6001" (user cancelled) unless a test has set onPay.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class PayTask {

    /**
     * Null by default; only a test's own code may set it. When set, payV2's resultStatus is
     * onPay.apply(orderInfo).
     */
    public static Function<String, String> onPay;

    public PayTask(Activity activity) {
    }

    /**
     * showPayLoading is ignored here; the Alipay SDK uses it for a loading view.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Function<String, String> pay = onPay;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", pay == null ? "6001" : pay.apply(orderInfo));
        result.put("memo", "");
        result.put("result", "");
        return result;
    }
}
