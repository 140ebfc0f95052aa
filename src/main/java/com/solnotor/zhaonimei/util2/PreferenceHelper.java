/*
 * Reads and writes values in private SharedPreferences files obtained from the BaseApplication
 * singleton. Ints and booleans go to the file named by prefsName. Objects are Java-serialized,
 * Base64-encoded and stored as strings in a file the caller names. saveUser and getUser pair
 * putObject and getObject on the "login" file under the "loginUser" key, so a UserBean reads back
 * only if its serialization succeeded. Each call reopens the preferences, and no state is kept
 * apart from prefsName.
 */
package com.solnotor.zhaonimei.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.chiyang.baselib.base.BaseApplication;
import com.solnotor.zhaonimei.bean.UserBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.commons.codec.binary.Base64;

/**
 * 偏好设置存储
 */
public class PreferenceHelper {

    /**
     * Public and non-final, so reassigning it sends later int and boolean calls to another file,
     * while values already written stay in the old one.
     */
    public static String prefsName = "TrineaAndroidCommon";

    /**
     * 将整型数据存入偏好设置
     */
    public static boolean putInt(String key, int value) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);

        // commit writes synchronously and reports whether the write succeeded, unlike apply in
        // putObject, which returns nothing.
        return editor.commit();
    }

    /**
     * 从偏好设置中取出整型数据
     */
    public static int getInt(String key, int defaultValue) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }

    /**
     * A missing key yields 0, which cannot be told apart from a stored 0.
     */
    public static int getInt(String key) {
        return getInt(key, 0);
    }

    /**
     * 将布尔类型存入偏好设置
     */
    public static boolean putBoolean(String key, boolean value) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);

        return editor.commit();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }

    private static void putObject(final String pre, final String key, final Object bean) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(pre, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        ObjectOutputStream oos = null;
        ByteArrayOutputStream baos = null;
        try {
            // A null bean removes the key, so a later getObject returns null for it.
            if (bean != null) {
                baos = new ByteArrayOutputStream();
                oos = new ObjectOutputStream(baos);
                oos.writeObject(bean);
                byte[] data = baos.toByteArray();
                // Base64 turns the binary serialized bytes into text that putString can hold.
                String objectStr = new String(Base64.encodeBase64(data));
                editor = sp.edit();
                editor.putString(key, objectStr);
                // apply writes in the background, so this method cannot report a failed write.
                editor.apply();
            } else {
                editor = sp.edit();
                editor.remove(key);
                editor.apply();
            }
        } catch (IOException e) {
            // serialization failed: the stored value is left unchanged
        } finally {
            closeQuietly(oos);
            closeQuietly(baos);
        }
    }

    private static Object getObject(String pre, String key) {
        SharedPreferences shp = BaseApplication.getInstance().getSharedPreferences(pre, Context.MODE_PRIVATE);
        // A missing key gives "", which the blank check below skips without decoding.
        String objectStr = shp.getString(key, "");
        Object bean = null;
        if (!(objectStr == null || objectStr.trim().length() <= 0)) {
            ObjectInputStream ois = null;
            ByteArrayInputStream bais = null;
            try {
                byte[] data = Base64.decodeBase64(objectStr.getBytes());
                bais = new ByteArrayInputStream(data);
                ois = new ObjectInputStream(bais);
                bean = ois.readObject();
            } catch (Exception e) {
                // unreadable value: treated as absent
            } finally {
                closeQuietly(ois);
                closeQuietly(bais);
            }
        }
        if (bean == null) {
            // Logs only the file name and the class of the result, never its contents.
            Log.d("PrefenceHelper", "get pre key == " + pre + " || bean == null");
        } else {
            Log.d("PrefenceHelper", "get pre key == " + pre + " || bean == " + bean.getClass().getSimpleName());
        }
        return bean;
    }

    /**
     * Close errors are swallowed and null is ignored, so finally blocks can pass streams that were
     * never created.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void saveUser(UserBean user) {
        putObject("login", "loginUser", user);
    }

    public static UserBean getUser() {
        // The cast throws ClassCastException if a non-UserBean object was stored under this key.
        return (UserBean) getObject("login", "loginUser");
    }

}
