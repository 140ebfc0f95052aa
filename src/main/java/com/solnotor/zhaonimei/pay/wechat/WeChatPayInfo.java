/*
 * Carries the seven fields of a WeChat Pay request. WeChatPayment copies each one into a PayReq
 * and reports failure instead of sending if any field is null or empty.
 */
package com.solnotor.zhaonimei.pay.wechat;

import com.solnotor.zhaonimei.pay.PayParams;

/** * 微信支付参数实体类 */
public class WeChatPayInfo implements PayParams {
    private String appId;       // 应用ID
    private String partnerId;       // 商户号    商户号（即partnerid）
    private String prepayId;
    private String packageValue;
    private String nonceStr;        // 随机字符串
    /**
     * Kept as a string because it is assigned directly to PayReq.timeStamp.
     */
    private String timeStamp;       // 时间戳
    private String sign;            // 签名
    
    public String getSign() {
        return sign;
    }
    
    public void setSign(String sign) {
        this.sign = sign;
    }
    
    public String getTimeStamp() {
        return timeStamp;
    }
    
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
    
    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }
    
    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }
    
    public String getPackageValue() {
        return packageValue;
    }
    
    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }
    
    public String getAppId() {
        return appId;
    }
    
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }
    
    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

}
