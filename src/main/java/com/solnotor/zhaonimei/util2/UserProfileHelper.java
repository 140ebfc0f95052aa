/*
 * Maps 1-based avatar and eye-type codes to drawable ids and names, and derives login state from
 * the user saved through PreferenceHelper.
 */
package com.solnotor.zhaonimei.util2;

import android.text.TextUtils;

import com.solnotor.zhaonimei.R;

public class UserProfileHelper {

    private static int[] avatarResIds = {R.drawable.head_default, R.drawable.head_default_02, R.drawable.head_default_03,
            R.drawable.head_default_04, R.drawable.head_default_05};

    private static String[] eyeTypeNames = {"近视眼", "乌珠眼", "明眸眼", "卧蚕眼",
            "桃花眼", "丹凤眼", "双凤眼", "波斯眼",
            "电子眼", "千里眼", "慧心眼", "开天眼",
            "钛合金眼", "火眼金睛"};

    public static int getAvatarResId(int avatar) {
        // Codes start at 1: avatar 1 gives head_default and 5 the last; 0 or 6 throw
        // ArrayIndexOutOfBoundsException.
        return avatarResIds[avatar - 1];
    }

    public static String getEyeTypeName(int eyeType) {
        return eyeTypeNames[eyeType - 1];
    }

    public static boolean isLoggedIn() {
        return PreferenceHelper.getUser() != null;
    }

    public static boolean hasUserHex() {
        // Each getUser call decodes the stored object again, so this reads the preferences twice.
        return PreferenceHelper.getUser() != null && !TextUtils.isEmpty(PreferenceHelper.getUser().getUhex());
    }

    public static String getUserHex() {
        return hasUserHex() ? PreferenceHelper.getUser().getUhex() : "";
    }
}
