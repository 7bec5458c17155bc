// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). Alipay is a billing service that is not rebuilt
// here: this plain stand-in answers every payment as not paid (resultStatus 6001, cancelled by the user). Only
// tests may set resultStatus to "9000" (paid); the app never does.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The resultStatus of every payment: not paid. For tests only. */
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        return result;
    }
}
