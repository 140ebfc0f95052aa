/*
 * Read-only holder for the payment request an order creation answers with. It has no constructor
 * or setters, so its values can only arrive by reflection, as from a JSON mapper matching these
 * field names; a caller reads the fields its payment path needs and finds the rest null.
 */
package com.solnotor.zhaonimei.bean;

/**
 * createOrder answer: the WeChat pay request fields, or pay_info, the Alipay order string.
 */
public class PayInfoBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String packageName;
    private String pay_info;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPay_info() {
        return pay_info;
    }
}
