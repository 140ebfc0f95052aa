/*
 * JUnit rule plus static Robolectric helpers for screen tests. before() must run before any screen
 * opens, since it clears the statics that would otherwise carry one test's application into the
 * next. Screens passed to open() go into a static list that after() closes in opening order.
 * Helpers such as api() and player() talk to the server started in before(), so they need the rule
 * active.
 */
package com.solnotor.zhaonimei;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.chiyang.baselib.base.BaseResponse;
import com.google.gson.Gson;
import com.solnotor.standin.StandInServer;
import com.solnotor.zhaonimei.activities.welcome.WelcomeContract;
import com.solnotor.zhaonimei.activities.welcome.WelcomePresenter;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.bean.UserBean;
import com.solnotor.zhaonimei.bean.body.SyncDataBody;
import com.solnotor.zhaonimei.db.AppHolder;
import com.solnotor.zhaonimei.util2.IntKeyMap;
import com.solnotor.zhaonimei.util2.PreferenceHelper;
import com.solnotor.zhaonimei.util2.SoundManager;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the tests share. The rule runs Rx in place (a server call is answered before the tapping
 * call returns), starts the stand-in server on the port of the app's server_url, and gives the
 * test's own application a fresh database and sound players; at the end it closes the screens
 * opened through it and stops the server. Beside it: the first run's picture import, a stored
 * user, the server calls the screens make, and helpers to tap, wait and look.
 */
public class ScreenRule extends ExternalResource {
    /**
     * Static so the static open() can add to it; after() empties it, so a test starts with no
     * screens from the one before.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    /** Server calls made through {@link #recordingApi()}: method name, then its arguments. */
    public final List<String> calls = new ArrayList<>();

    @Override
    protected void before() throws Exception {
        // The trampoline scheduler runs work on the calling thread, so subscribing on io or on the
        // main thread finishes before the subscribing call returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // ButterKnife lets one tap through per frame, app-wide: a tap at the end of an earlier
        // test, whose frame never came, would otherwise keep every bound view deaf.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // the database, players and Glide of this test's application, not of an earlier test's
        ReflectionHelpers.setStaticField(AppHolder.class, "instance", null);
        ReflectionHelpers.setStaticField(SoundManager.class, "instance", null);
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
        // Every media source reports a length of 1000 ms and no preparation delay, so a music
        // track reaches its end within one second of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        startServer();
    }

    @Override
    protected void after() {
        // Each screen still alive is taken through pause, stop and destroy before the next test;
        // one the test already destroyed is skipped.
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        opened.clear();
        try {
            StandInServer.stop();
        } catch (Exception ignored) {
            // already stopped
        }
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The stand-in server on the port of the app's server_url. */
    public static void startServer() throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
        StandInServer.start(port < 0 ? 80 : port);
    }

    /** From here on server calls and board work run on their own threads, as in play. */
    public static void threaded() {
        // Removes the trampoline handlers set in before(): io work goes back to a background pool
        // and main-thread work is posted to the looper, so tests must then idle or waitFor to see
        // results.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The first run's import of assets/GoodsAttr.xls, as the welcome screen runs it. */
    public static void importGoods() throws Exception {
        // Takes the presenter's first declared constructor and passes a stub view, two nulls and
        // the app component, so a change to that constructor's parameters breaks this helper.
        Constructor<?> welcome = WelcomePresenter.class.getDeclaredConstructors()[0];
        welcome.setAccessible(true);
        ((WelcomePresenter) welcome.newInstance(new WelcomeContract.View2() {
            // The stub's callbacks do nothing; getContext gives the test's application, whose
            // assets the import reads.
            @Override public void onLoadFinished() { }
            @Override public void setPresenter(WelcomePresenter presenter) { }
            @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        }, null, null, AppComponent.getInstance())).loadGoodsData();
    }

    /** Stores a user with this nickname and avatar (1 to 5), as the app keeps it. */
    public static UserBean user(String nickname, String head) {
        // Only nickname and avatar are set; user_id and uhex stay null.
        UserBean user = new UserBean();
        user.setUser_info(new UserBean.UserInfoBean());
        user.getUser_info().setNickname(nickname);
        user.getUser_info().setHead_img(head);
        PreferenceHelper.saveUser(user);
        return user;
    }

    public static ApiService api() {
        return ZhaonimeiApplilcation.getBaseComponent().retrofit().create(ApiService.class);
    }

    /** The app's ApiService, noting each call in {@link #calls}. */
    public ApiService recordingApi() {
        // The real service is wrapped in a JDK dynamic proxy: each interface method is noted, then
        // forwarded, so the caller gets the same Observable the app would.
        ApiService api = api();
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
                (proxy, method, args) -> {
                    // For a call with no arguments args is null, so it is noted as the name
                    // followed by null; syncData("u", "{}", "") is noted as syncData[u, {}, ].
                    calls.add(method.getName() + Arrays.toString(args));
                    return method.invoke(api, args);
                });
    }

    /** Lets the server hold a player's nickname, avatar and game records (game_lvl 0 = endless). */
    public static void player(String uhash, String nickname, String head, SyncDataBody.GameLogBean... log) {
        SyncDataBody body = new SyncDataBody();
        SyncDataBody.User_info info = new SyncDataBody.User_info();
        info.setNickname(nickname);
        info.setHead_img(head);
        body.setUser_info(info);
        body.setGame_log(Arrays.asList(log));
        // blockingFirst waits for the server's first answer even after threaded(), so the player
        // is stored before this returns.
        BaseResponse answer = api().syncData(uhash, new Gson().toJson(body), "").blockingFirst();
        // A non-OK code fails the test here with the server's message, not later at some unrelated
        // assertion.
        if (answer.getCode() != BaseResponse.OK) {
            throw new AssertionError(answer.getMessage());
        }
    }

    /** A screen the rule closes at the end of the test. */
    public static <T extends Activity> T open(ActivityController<T> controller) {
        // Added before setup, so a screen whose creation throws is still closed by after().
        opened.add(controller);
        return controller.setup().get();
    }

    /** Runs what the main thread has due in that time, frames (layout) included. */
    public static void idle(long millis) {
        // The main looper is paused; idleFor advances its clock by millis and runs every task
        // falling due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A frame's worth: enough for a layout and for the click debouncer to let the next tap through. */
    public static void idle() {
        idle(100);
    }

    /** Lets other threads (Glide, the pay worker, the io scheduler) finish and the main thread take their results. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of a 20 ms sleep and 20 ms of looper time, so it gives up after about 5
        // s of each.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertTrue("gave up waiting", done.getAsBoolean());
    }

    /** Taps a view, then lets the tap's debouncing (one tap per frame, app-wide) pass. */
    public static void click(View view) {
        // performClick returns false for a view with no click listener, so a dead button fails the
        // test here.
        assertTrue(view.performClick());
        idle();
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

    /** The drawable resource a drawable was made from, or 0. */
    public static int res(Drawable drawable) {
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    /** The class of the screen the given one started last, or null; the start is taken. */
    public static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A finger's press and release, as the game's cards take them. */
    public static void tap(View view) {
        // Both events carry the same time, so the press lasts no time and is not taken as a long
        // press; (5, 5) is near the view's top-left corner, in its own coordinates.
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
        // -1 means no track chosen; a chosen track whose player is missing or stopped also gives
        // 0.
        int res = ReflectionHelpers.getField(SoundManager.getInstance(), "currentMusicResId");
        IntKeyMap<MediaPlayer> players = ReflectionHelpers.getField(SoundManager.getInstance(), "players");
        MediaPlayer player = res == -1 ? null : players.get(res);
        return player != null && player.isPlaying() ? res : 0;
    }
}
