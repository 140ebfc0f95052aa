/*
 * Reports connectivity from the system ConnectivityManager's active network. A missing service and
 * a missing active network both count as not connected.
 */
package com.chiyang.baselib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    /**
     * Whether the active network is connected; false when there is none.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // cm is checked because getSystemService may return null.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
