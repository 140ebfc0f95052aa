package com.solnotor.zhaonimei;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.solnotor.standin.StandInServer;
import com.solnotor.zhaonimei.activities.welcome.WelcomeContract;
import com.solnotor.zhaonimei.activities.welcome.WelcomePresenter;
import com.solnotor.zhaonimei.bean.UserBean;
import com.solnotor.zhaonimei.util2.IntKeyMap;
import com.solnotor.zhaonimei.util2.PreferenceHelper;
import com.solnotor.zhaonimei.util2.SoundManager;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the game's screen tests share: the first run's picture import and guest user (as the
 * welcome screen makes them), the stand-in server, sounds that can be played and heard, and
 * helpers to tap, wait and close the screens a test opened.
 */
public final class GameFixture {
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private GameFixture() {
    }

    /** inline: server calls and board work run where they are made (no io thread). */
    public static void setUp(boolean inline) throws Exception {
        StandInServer.start(80);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Constructor<?> welcome = WelcomePresenter.class.getDeclaredConstructors()[0];
        welcome.setAccessible(true);
        ((WelcomePresenter) welcome.newInstance(new WelcomeContract.View2() {
            @Override public void onLoadFinished() { }
            @Override public void setPresenter(WelcomePresenter presenter) { }
            @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        }, null, null, AppComponent.getInstance())).loadGoodsData();
        if (!inline) {
            RxJavaPlugins.reset();
            RxAndroidPlugins.reset();
        }
        UserBean user = new UserBean();
        user.setUser_id("guest");
        UserBean.UserInfoBean info = new UserBean.UserInfoBean();
        info.setHead_img("1");
        info.setNickname("游客guest");
        user.setUser_info(info);
        PreferenceHelper.saveUser(user);
        // a click an earlier test left pending (its view gone) would keep every debounced click off
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown"); // no Glide left from an earlier test's application
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        SoundManager.getInstance().releaseMusic();
        sounds().clearPlayed();
    }

    public static void tearDown() throws Exception {
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        opened.clear();
        StandInServer.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** A screen the fixture closes at the end of the test. */
    public static <T extends Activity> T open(ActivityController<T> controller) {
        opened.add(controller);
        return controller.setup().get();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets other threads (Glide, the pay worker, the io scheduler) finish and the main thread take their results. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertTrue("gave up waiting", done.getAsBoolean());
    }

    /** A click as the debounced click listeners take it (they take the next one after the main thread runs). */
    public static void click(View view) {
        view.performClick();
        idle(0);
    }

    public static void click(Object screen, int id) {
        click(find(screen, id));
    }

    /** A view of an activity, a dialog or a view. */
    public static View find(Object screen, int id) {
        return screen instanceof Activity ? ((Activity) screen).findViewById(id)
                : screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((View) screen).findViewById(id);
    }

    public static String text(Object screen, int id) {
        return ((TextView) find(screen, id)).getText().toString();
    }

    /** The drawable resource an image view shows. */
    public static int drawn(Object screen, int id) {
        return shadowOf(((ImageView) find(screen, id)).getDrawable()).getCreatedFromResId();
    }

    /** The class of the screen the given one started last, or null; the start is taken. */
    public static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        idle(600);
    }

    /** The effects player's pool, to hear which effects played. */
    public static ShadowSoundPool sounds() {
        return shadowOf((SoundPool) ReflectionHelpers.getField(SoundManager.getInstance(), "soundPool"));
    }

    /** The music track playing now, or 0. */
    public static int playingTrack() {
        int res = ReflectionHelpers.getField(SoundManager.getInstance(), "currentMusicResId");
        IntKeyMap<MediaPlayer> players = ReflectionHelpers.getField(SoundManager.getInstance(), "players");
        MediaPlayer player = res == -1 ? null : players.get(res);
        return player != null && player.isPlaying() ? res : 0;
    }
}
