// Stand-in for the Alipay SDK's PayTask (not served): answers unpaid (6001, cancelled) unless a
// test's own call to setResultStatus picks another status, e.g. "9000" for paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile String status = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests only; null restores the unpaid answer. */
    public static void setResultStatus(String resultStatus) {
        status = resultStatus == null ? "6001" : resultStatus;
    }

    /**
     * Answers at once from the set status and ignores showLoading, whereas Alipay's pay runs its
     * payment flow.
     */
    public String pay(String orderInfo, boolean showLoading) {
        String s = status;
        boolean paid = "9000".equals(s);
        String memo = paid ? "" : "6001".equals(s) ? "用户中途取消" : "订单支付失败";
        return "resultStatus={" + s + "};memo={" + memo + "};result={"
                + (paid ? orderInfo + "&success=\"true\"" : "") + "}";
    }
}
