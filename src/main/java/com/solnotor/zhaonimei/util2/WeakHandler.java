/*
 * Forwards each message to a listener only while the activity, held weakly so this handler does
 * not keep it in memory, is still reachable. Messages arriving after the activity has been
 * collected are dropped.
 */
package com.solnotor.zhaonimei.util2;

import android.os.Handler;
import android.os.Message;

import com.solnotor.zhaonimei.base.BaseActivity;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

    private final WeakReference<BaseActivity> activityRef;
    private MessageListener listener;

    public WeakHandler(BaseActivity activity, MessageListener listener) {
        activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        BaseActivity baseActivity = activityRef.get();
        if (baseActivity != null) {
            // The listener itself is held strongly; only the activity is checked.
            listener.onMessage(msg);
        }
    }

    public interface MessageListener {
        void onMessage(Message msg);
    }

}
