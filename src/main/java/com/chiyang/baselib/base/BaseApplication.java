/*
 * Keeps a static reference to the running application for code that has no Context. Reads the
 * screen size once at startup, so ScreenUtil's fields are filled before any screen uses them.
 */
package com.chiyang.baselib.base;

import android.app.Application;

import com.chiyang.baselib.util.ScreenUtil;

/**
 * Application base: keeps the running instance for code without a Context and fills the screen size.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    /**
     * The running application, or null before its onCreate.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ScreenUtil.updateScreenSize(this);
    }
}
