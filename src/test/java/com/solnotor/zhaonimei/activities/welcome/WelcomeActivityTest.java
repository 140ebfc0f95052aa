/*
 * Drives WelcomeActivity under Robolectric with the rule's threaded mode on, so the splash's
 * background import runs off the main thread and nextScreen has to poll for the started activity.
 * The first test builds the splash twice, so the second start sees the preferences and database
 * left by the first. The second test marks the activity as not task root before setup, then
 * expects it to finish without starting anything or storing a user.
 */
package com.solnotor.zhaonimei.activities.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;

import com.chiyang.baselib.util.DeviceInfo;
import com.solnotor.zhaonimei.ScreenRule;
import com.solnotor.zhaonimei.activities.modeselect.ModeSelectActivity;
import com.solnotor.zhaonimei.bean.UserBean;
import com.solnotor.zhaonimei.db.AppHolder;
import com.solnotor.zhaonimei.util2.PreferenceHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The splash: first run, a later start, and a second splash over a running task. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Rule
    public final ScreenRule screens = new ScreenRule();

    @Before
    public void setUp() {
        ScreenRule.threaded(); // the import runs on the io thread, as in play
    }

    /** Lets the import (a background thread) and the main thread's timers run until a screen opens. */
    static Intent nextScreen(WelcomeActivity activity) throws InterruptedException {
        // Polls up to 200 times with a 10 ms sleep, so it waits roughly two seconds plus idling
        // before giving up with null.
        for (int i = 0; i < 200; i++) {
            ScreenRule.idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void firstRunImportsAndMakesGuestThenLaterStartKeepsAll() throws Exception {
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("版本号V1.0.0", first.tvVersion.getText().toString());
        assertEquals(ModeSelectActivity.class.getName(), nextScreen(first).getComponent().getClassName());
        assertEquals(100, first.pbWelcome.getProgress());
        Handler ticks = ReflectionHelpers.getField(first, "welcomeHandler");
        // The asserts below require the handler to ignore this late message: progress stays at 100
        // and the activity is still finishing.
        ticks.obtainMessage(10001, 30, 0).sendToTarget(); // a tick queued before the load finished
        ScreenRule.idle();
        assertEquals(100, first.pbWelcome.getProgress());
        assertTrue(first.isFinishing());
        // The same count is checked after the second start, so an import that ran again and added
        // rows would fail there.
        assertEquals(63, AppHolder.getInstance().getDaoSession().getImageDbDao().count());
        UserBean user = PreferenceHelper.getUser();
        // The guest nickname is the fixed prefix plus the first 8 characters of the board code.
        assertEquals("游客" + DeviceInfo.getBoardCode().substring(0, 8), user.getUser_info().getNickname());
        assertEquals("1", user.getUser_info().getHead_img());
        assertEquals(2, PreferenceHelper.getInt("FIND_PROP"));
        assertEquals(2, PreferenceHelper.getInt("TIMER_PROP"));

        // the player renames and uses props; the next start keeps them and imports nothing again
        user.getUser_info().setNickname("小明");
        // A renamed user and one spent prop are stored before the second start, so a start that
        // reset them to defaults would fail; TIMER_PROP stays at 2 as a control.
        PreferenceHelper.saveUser(user);
        PreferenceHelper.putInt("FIND_PROP", 0);
        WelcomeActivity later = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(100, later.pbWelcome.getProgress());
        assertEquals(ModeSelectActivity.class.getName(), nextScreen(later).getComponent().getClassName());
        assertEquals("小明", PreferenceHelper.getUser().getUser_info().getNickname());
        assertEquals(0, PreferenceHelper.getInt("FIND_PROP"));
        assertEquals(2, PreferenceHelper.getInt("TIMER_PROP"));
        assertEquals(63, AppHolder.getInstance().getDaoSession().getImageDbDao().count());
    }

    @Test
    public void secondSplashOverRunningTaskClosesItself() throws Exception {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class);
        // Set on the activity before setup(), so it already reports not being task root when its
        // lifecycle runs.
        shadowOf(controller.get()).setIsTaskRoot(false);
        WelcomeActivity second = controller.setup().get();
        assertTrue(second.isFinishing());
        // This waits out the full polling time, so the test takes about two seconds.
        assertNull(nextScreen(second));
        assertNull(PreferenceHelper.getUser());
    }
}
