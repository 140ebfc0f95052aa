/*
 * Holds the order string that AlipayPayment passes unchanged to the Alipay SDK's pay call.
 */
package com.solnotor.zhaonimei.pay.alipay;

import com.solnotor.zhaonimei.pay.PayParams;

public class AlipayPayInfo implements PayParams {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
    
}
