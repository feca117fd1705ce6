// Stand-in for Alipay's payment SDK (com.alipay.sdk.app.PayTask), which is not served. No payment
// can be made here: payV2 answers as Alipay does when the payment is not completed (resultStatus
// 6001, the user left the payment), carrying the order back in "result".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocks as the real call does until the payment flow ends; here it ends unpaid at once. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", orderInfo == null ? "" : orderInfo);
        result.put("memo", "用户中途取消");
        return result;
    }
}
