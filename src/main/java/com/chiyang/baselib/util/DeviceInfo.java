/*
 * The board code is cached in a static field after its first read, so preferences are touched at
 * most once per process. The version name is looked up from the package manager on every call.
 */
package com.chiyang.baselib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.chiyang.baselib.base.BaseApplication;

import java.util.UUID;

/**
 * Device and install facts: the board code that names this install to the server, and the app version.
 */
public final class DeviceInfo {
    private static String boardCode;

    private DeviceInfo() {
    }

    /**
     * 32 hex characters, made once per install and kept in the "baselib" preferences, so it stays the
     * same across restarts. Needs the BaseApplication to be created.
     */
    public static synchronized String getBoardCode() {
        // The check runs under the class lock, so two threads arriving at once cannot each create
        // a different code.
        if (boardCode == null) {
            SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences("baselib", Context.MODE_PRIVATE);
            boardCode = sp.getString("board_code", null);
            if (boardCode == null) {
                // A random UUID with its four dashes removed leaves 32 hex digits.
                boardCode = UUID.randomUUID().toString().replace("-", "");
                // commit writes synchronously, so the code is on disk before it is first returned.
                sp.edit().putString("board_code", boardCode).commit();
            }
        }
        return boardCode;
    }

    /**
     * The manifest's versionName, or "" when it has none.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
