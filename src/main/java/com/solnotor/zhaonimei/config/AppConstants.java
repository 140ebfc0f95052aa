package com.solnotor.zhaonimei.config;

/**
 * <pre>
 *     desc   : APP使用的常量类
 * </pre>
 */

public class AppConstants {
    /**
     * This field is not final, so any code can reassign it for the whole app.
     */
    public static int gridUnit = 60;
}
