/*
 * Lets the user pay for an order with WeChat Pay or Alipay and, when payment succeeds, adds the
 * bought item counts to locally stored totals. Order details come from the long constructor or
 * from setPayInfo, which must run before a payment button is tapped. Each button first asks the
 * server to create a payment order for the stored order and product ids. The returned data then
 * goes to PaymentDispatcher with the matching payment class. The PayCallback shows a toast for
 * success, failure or cancel, and only success calls grantPayProps, which adds propCount and
 * timerCount to the FIND_PROP and TIMER_PROP preference values.
 */
package com.solnotor.zhaonimei.dialogs;

import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.chiyang.baselib.base.BaseResponse;
import com.chiyang.baselib.base.BaseDialog;
import com.chiyang.baselib.rx.BaseObserver;
import com.chiyang.baselib.util.RxTransformers;
import com.chiyang.baselib.util.ToastUtil;
import com.trello.rxlifecycle2.components.RxActivity;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.bean.PayInfoBean;
import com.solnotor.zhaonimei.game.SoundManager;
import com.solnotor.zhaonimei.pay.PayCallback;
import com.solnotor.zhaonimei.pay.PaymentDispatcher;
import com.solnotor.zhaonimei.pay.alipay.AlipayPayInfo;
import com.solnotor.zhaonimei.pay.alipay.AlipayPayment;
import com.solnotor.zhaonimei.pay.wechat.WeChatPayInfo;
import com.solnotor.zhaonimei.pay.wechat.WeChatPayment;
import com.solnotor.zhaonimei.util2.PreferenceHelper;
import com.solnotor.zhaonimei.util2.UserProfileHelper;
import com.chiyang.baselib.util.DeviceInfo;

/**
 * 选择支付方式的弹窗
 * 1.微信支付
 * 2.支付宝支付
 */

public class PayDialog extends BaseDialog {

    ApiService api;
    /**
     * Item counts added to the stored totals after each successful payment.
     */
    private int propCount, timerCount;
    /**
     * Ids sent with both order requests; null until a constructor or setPayInfo supplies them.
     */
    private String orderId, productId;
    private RxActivity activity;

    private SoundManager soundManager;

    /**
     * This constructor leaves the order data unset, so setPayInfo is needed before paying.
     */
    public PayDialog(@NonNull RxActivity activity, ApiService api, SoundManager soundManager) {
        super(activity);
        this.activity = activity;
        this.api = api;
        this.soundManager = soundManager;
    }

    public PayDialog(@NonNull RxActivity activity,
                     String orderId, String productId, ApiService api,
                     String propCount, String timerCount, SoundManager soundManager) {
        super(activity);
        this.activity = activity;
        this.orderId = orderId;
        this.productId = productId;
        this.api = api;
        // The counts arrive as strings and are parsed here. Text that is not a whole number throws
        // NumberFormatException and the dialog is not created.
        this.propCount = Integer.parseInt(propCount);
        this.timerCount = Integer.parseInt(timerCount);
        this.soundManager = soundManager;
    }

    /**
     * Replaces all four order values, so the same dialog can be reused for another purchase.
     */
    public void setPayInfo(String orderId, String pruductId, int propCount, int timeCount) {
        this.orderId = orderId;
        this.productId = pruductId;
        this.propCount = propCount;
        this.timerCount = timeCount;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay;
    }

    @OnClick({R.id.tv_wechat_pay, R.id.tv_zfb_pay})
    void onClick(View view) {
        soundManager.playSoundEffect(activity, 0);
        switch (view.getId()) {
            case R.id.tv_wechat_pay:
                payByWechat();
                break;
            case R.id.tv_zfb_pay:
                payByAlipay();
                break;
        }
    }

    private void payByWechat() {
        // Requests a WeChat order with the device code, order id, product id and user hex. The
        // call is bound to the activity lifecycle, so it is disposed when that lifecycle ends.
        api.createWeChatPayOrder(DeviceInfo.getBoardCode(), orderId, productId, UserProfileHelper.getUserHex())
                .compose(activity.bindToLifecycle())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse<PayInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PayInfoBean> response) {
                        // If the response or its data is null, nothing happens: no payment starts
                        // and no message is shown.
                        if (response != null && response.getData() != null) {
                            PayInfoBean payInfoBean = response.getData();
                            launchWechatPay(payInfoBean.getAppid(),
                                    payInfoBean.getPartnerid(),
                                    payInfoBean.getPrepayid(),
                                    payInfoBean.getNoncestr(),
                                    payInfoBean.getTimestamp(),
                                    payInfoBean.getSign(),
                                    payInfoBean.getPackageName());
                        }

                    }
                });

    }

    private void payByAlipay() {
        api.createAliPayOrder(DeviceInfo.getBoardCode(), orderId, productId, UserProfileHelper.getUserHex())
                .compose(activity.bindToLifecycle())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse<PayInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PayInfoBean> response) {
                        if (response != null && response.getData() != null) {
                            PayInfoBean data = response.getData();
                            // Alipay needs only the server's prepared order string, while WeChat
                            // needs the separate signed fields.
                            String orderInfo = data.getPay_info();
                            launchAlipay(orderInfo);
                        }
                    }
                });
    }

    /**
     * 启动微信支付页面
     */
    private void launchWechatPay(String appid, String partnerid, String prepayid,
                                 String noncestr, String timestamp, String sign, String packageName) {
        // The app id from the server response is used both to obtain the WeChat payment instance
        // and in the pay request itself.
        WeChatPayment weChatPayment = WeChatPayment.getInstance(activity, appid);
        WeChatPayInfo weChatPayInfo = new WeChatPayInfo();
        weChatPayInfo.setTimeStamp(timestamp);
        weChatPayInfo.setSign(sign);
        weChatPayInfo.setPrepayId(prepayid);
        weChatPayInfo.setPartnerId(partnerid);
        weChatPayInfo.setAppId(appid);
        weChatPayInfo.setNonceStr(noncestr);
        weChatPayInfo.setPackageValue(packageName);

        // The dialog stays open in every outcome; nothing here dismisses it.
        PaymentDispatcher.dispatch(weChatPayment, activity, weChatPayInfo, new PayCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.showAppToast("支付成功");
                grantPayProps();
            }

            @Override
            public void onFailure() {
                ToastUtil.showAppToast("支付失败");
            }

            @Override
            public void onCancel() {
                ToastUtil.showAppToast("支付取消");
            }
        });
    }

    /**
     * 启动支付宝支付
     */
    private void launchAlipay(String orderInfo) {
        AlipayPayment alipayPayment = new AlipayPayment();
        AlipayPayInfo payInfo = new AlipayPayInfo();
        payInfo.setOrderInfo(orderInfo);
        PaymentDispatcher.dispatch(alipayPayment, activity, payInfo, new PayCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.showAppToast("支付成功");
                grantPayProps();
            }

            @Override
            public void onFailure() {
                ToastUtil.showAppToast("支付失败");
            }

            @Override
            public void onCancel() {
                ToastUtil.showAppToast("支付取消");
            }
        });
    }

    /**
     * 支付成功后增加本地保存的道具数量
     */
    private void grantPayProps() {
        // Totals are read, added to and written back; for example, a stored FIND_PROP of 3 with
        // propCount 5 becomes 8. The same counts are added again on every successful payment made
        // from this dialog.
        int findPropCount = PreferenceHelper.getInt("FIND_PROP");
        findPropCount += propCount;
        int timeCount = PreferenceHelper.getInt("TIMER_PROP");
        timeCount += timerCount;

        PreferenceHelper.putInt("FIND_PROP", findPropCount);
        PreferenceHelper.putInt("TIMER_PROP", timeCount);
    }


}
