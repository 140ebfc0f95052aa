/*
 * Starts a payment with method-specific parameters and reports the outcome through PayCallback.
 */
package com.solnotor.zhaonimei.pay;

import android.app.Activity;

public interface Payment<T extends PayParams> {

    void pay(Activity activity, T params, PayCallback callback);
}
