/*
 * Forwards a payment request to the given Payment, whose type parameter ties the params to it.
 */
package com.solnotor.zhaonimei.pay;

import android.app.Activity;

public class PaymentDispatcher {
    
    public static <T extends PayParams> void dispatch(Payment<T> payment, Activity activity, T params, PayCallback callback) {
        payment.pay(activity, params, callback);
    }
}
