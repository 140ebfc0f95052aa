/*
 * Receives the outcome of one payment: success, failure or user cancellation.
 */
package com.solnotor.zhaonimei.pay;

public interface PayCallback {
    void onSuccess();

    void onFailure();

    void onCancel();
}
