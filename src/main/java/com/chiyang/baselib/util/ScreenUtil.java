/*
 * Stores the screen's pixel size in static fields filled at application start and converts dp
 * using the display density. The size getters read live metrics, so after a rotation they can
 * differ from the stored fields until updateScreenSize runs again.
 */
package com.chiyang.baselib.util;

import android.content.Context;

/**
 * Screen size in pixels and dp to pixel conversion.
 */
public final class ScreenUtil {
    /**
     * Pixels; set by updateScreenSize, which BaseApplication.onCreate calls.
     */
    public static int screenWidth;
    public static int screenHeight;

    private ScreenUtil() {
    }

    /**
     * Sets screenWidth and screenHeight from the context's current display metrics.
     */
    public static void updateScreenSize(Context context) {
        screenWidth = getScreenWidth(context);
        screenHeight = getScreenHeight(context);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        // dp times density, rounded: 10 dp at density 1.5 is 15 px, and 3 dp at 1.5 is 4.5, which
        // rounds to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Same as dpToPx, as a float.
     */
    public static float dpToPxRounded(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
