/*
 * showAppToast uses the application instance, so it works without a caller's Context but needs
 * BaseApplication to have been created. showLongToast uses whatever Context it is given.
 */
package com.chiyang.baselib.util;

import android.content.Context;
import android.widget.Toast;

import com.chiyang.baselib.base.BaseApplication;

/**
 * Toasts; call on the main thread.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    /**
     * A short toast through the application context.
     */
    public static void showAppToast(String message) {
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
