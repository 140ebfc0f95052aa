/*
 * Runs an Alipay payment. pay stores the activity, order info and callback, then calls the
 * blocking PayTask.pay on a new thread. The raw result string is posted to a static Handler, which
 * turns its status code into one PayCallback call. Because the callback field is static, the
 * handler notifies whichever callback the latest pay stored.
 */
package com.solnotor.zhaonimei.pay.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.solnotor.zhaonimei.pay.PayCallback;
import com.solnotor.zhaonimei.pay.Payment;

public class AlipayPayment implements Payment<AlipayPayInfo> {
   
    /**
     * Static, so all instances share one callback. Each pay call replaces it, and the latest
     * callback receives every later result.
     */
    private static PayCallback callback;
    
    private Activity activity;
    
    private AlipayPayInfo payInfo;
    
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that first initializes
     * this class. That thread must have a Looper, normally the main thread, and the callbacks run
     * on it.
     */
    @SuppressLint("HandlerLeak")
    private static Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Must match the what value set by the worker in pay.
                case 6406: { // 支付结果消息
                    PayResult result = new PayResult((String) msg.obj);
                    
                    // 获取 返回码
                    result.getResult();
                    // Status 9000 calls onSuccess, 6001 calls onCancel and 8000 calls nothing. Any
                    // other status, null included, calls onFailure.
                    String resultStatus = result.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 8000 表示支付结果确认中，不回调
                        
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // resultStatus 为 6001 表示用户操作中断
                        if (callback != null) {
                            callback.onCancel();
                        }
                    } else {
                        // 失败
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    
    @Override
    public void pay(final Activity activity, final AlipayPayInfo payInfo, PayCallback callback) {
        // The worker thread reads these fields through AlipayPayment.this after pay returns.
        this.activity = activity;
        this.payInfo = payInfo;
        this.callback = callback;
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(AlipayPayment.this.activity);
                // 调用 pay 接口，获取支付结果
                String result = alipay.pay(AlipayPayment.this.payInfo.getOrderInfo(), true);
                
                // Posting through the handler moves the callback off the worker thread onto the
                // handler's looper thread.
                Message msg = new Message();
                msg.what = 6406;
                msg.obj = result;
                resultHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
