/*
 * Checks that AppComponent's sound state and PreferenceHelper's stored user persist in the
 * application's shared preferences. restart clears AppComponent's private static instance field by
 * reflection, so the next getInstance builds a fresh object that must read stored values back.
 */
package com.solnotor.zhaonimei.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.ScreenRule;
import com.solnotor.zhaonimei.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Settings and the stored user survive a restart; a broken stored user reads as none. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static AppComponent restart() throws Exception {
        Field instance = AppComponent.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return AppComponent.getInstance();
    }

    @Test
    public void soundStateIsKeptAcrossRestarts() throws Exception {
        // A fresh start with nothing stored reads 3; after storing 2, a second restart must read
        // 2.
        assertEquals(3, restart().getSoundState());
        AppComponent.getInstance().setSoundState(2);
        assertEquals(2, restart().getSoundState());
    }

    @Test
    public void storedUserReadsBackAndCanBeRemoved() {
        ScreenRule.user("游客abcdef01", "1");

        UserBean read = PreferenceHelper.getUser();
        assertEquals("游客abcdef01", read.getUser_info().getNickname());
        assertEquals("1", read.getUser_info().getHead_img());

        // Saving null removes the stored user, so getUser gives null.
        PreferenceHelper.saveUser(null);
        assertNull(PreferenceHelper.getUser());
    }

    @Test
    public void unreadableUserReadsAsNone() {
        // Writes text that is not a stored user straight into the login preferences under
        // loginUser; getUser must then give null and getUserHex an empty string instead of
        // throwing.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE)
                .edit().putString("loginUser", "not a stored user").commit();
        assertNull(PreferenceHelper.getUser());
        assertEquals("", UserProfileHelper.getUserHex());
    }
}
