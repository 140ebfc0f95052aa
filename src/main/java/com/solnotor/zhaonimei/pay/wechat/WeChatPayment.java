/*
 * Starts WeChat Pay through the SDK's IWXAPI. The first getInstance call creates the singleton and
 * registers the app id. pay then checks that WeChat is installed and recent enough and that every
 * request field is present before sending a PayReq. The payment result comes back separately
 * through onPayResult, which maps the SDK error code to one call on the static callback and then
 * drops it.
 */
package com.solnotor.zhaonimei.pay.wechat;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.solnotor.zhaonimei.pay.PayCallback;
import com.solnotor.zhaonimei.pay.Payment;

/** * 微信支付实现类 */ public class WeChatPayment implements Payment<WeChatPayInfo> {
    // 单例实例
    private static WeChatPayment instance;
    private static PayCallback callback;
    private IWXAPI api;
    private WeChatPayInfo payInfo; // 支付参数
    
    /**
     * 私有构造函数，只能通过getInstance获取实例
     */
    private WeChatPayment(Activity activity, String appId) {
        // 通过 WXAPIFactory 工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), null);
        // 将应用的 appId 注册到微信
        api.registerApp(appId);
    }
    
    /**
     * 获取单例实例
     */
    public static WeChatPayment getInstance(Activity activity, String appId) {
        // The arguments matter only on the first call; later calls return the existing instance
        // with its original app id and API.
        if (instance == null) {
            synchronized (WeChatPayment.class) {
                if (instance == null) {
                    instance = new WeChatPayment(activity, appId);
                }
            }
        }
        return instance;
    }
    
    /**
     * Exposes the registered API so other code can use the same instance.
     */
    public IWXAPI getApi() {
        return api;
    }
    
    /**
     * 拉起微信支付 不用activity
     */
    @Override
    public void pay(Activity activity, WeChatPayInfo payInfo, PayCallback callback) {
        this.payInfo = payInfo;
        this.callback = callback;
        // If WeChat is missing, or the API level the SDK reports is below the fixed threshold in
        // isWeChatReady, failure is reported at once and no request is sent.
        if (!isWeChatReady()) {
                // 微信未安装或版本不支持
                if (callback != null) {
                    callback.onFailure();
                }
            return;
        }
        //调起微信
        if (payInfo != null
            && !TextUtils.isEmpty(payInfo.getAppId())
            && !TextUtils.isEmpty(payInfo.getPartnerId())
            && !TextUtils.isEmpty(payInfo.getPrepayId())
            && !TextUtils.isEmpty(payInfo.getPackageValue())
            && !TextUtils.isEmpty(payInfo.getNonceStr())
            && !TextUtils.isEmpty(payInfo.getTimeStamp())
            && !TextUtils.isEmpty(payInfo.getSign())) {
            // sendReq only hands the request to WeChat, so reaching this point says nothing about
            // payment success, which arrives later through onPayResult.
            PayReq request = new PayReq();
            request.appId = payInfo.getAppId();
            request.partnerId = payInfo.getPartnerId();
            request.prepayId= payInfo.getPrepayId();
            request.packageValue = payInfo.getPackageValue();
            request.nonceStr= payInfo.getNonceStr();
            request.timeStamp= payInfo.getTimeStamp();
            request.sign = payInfo.getSign();
            api.sendReq(request);
        } else if (callback != null) {
            callback.onFailure();
        }
    }
    
    /**
     * 供WXPayEntryActivity回调处理支付结果
     */
    public void onPayResult(int errCode) {
        if (callback != null) {
            // Code 0 calls onSuccess, -1 calls onFailure and -2 calls onCancel; any other code
            // calls nothing. The callback is cleared in every case, so a repeated result for the
            // same payment is ignored.
            if (errCode == 0) {
                callback.onSuccess(); // 支付成功
            } else if (errCode == -1) {
                callback.onFailure(); // 支付失败
            } else if (errCode == -2) {
                callback.onCancel(); // 用户取消
            }
            callback = null;
        }
    }
    
    /**
     * 判断微信是否可用
     */
    private boolean isWeChatReady() {
        // 判断是否安装微信和支持支付API
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 570425345;
    }

}
