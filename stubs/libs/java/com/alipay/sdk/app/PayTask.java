// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (the SDK is not served). There is no
// Alipay here to hand the order to, so every payment ends as one the user did not make: Alipay's
// "6001" (cancelled by the user). Only the members the app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pays orderInfo and answers with resultStatus, result and memo. Blocking: call it off the
     * main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
