package com.solnotor.zhaonimei.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.chiyang.baselib.base.BaseResponse;
import com.google.gson.Gson;
import com.solnotor.standin.StandInServer;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.ZhaonimeiApplilcation;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.bean.body.SyncDataBody;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * For the screens' tests: the stand-in server on the app's port, Rx run in place (so a server
 * call is answered before the tapping call returns), and the server calls the screens make.
 */
public class ScreenRule extends ExternalResource {
    /** Server calls made through {@link #recordingApi()}: method name, then its arguments. */
    public final List<String> calls = new ArrayList<>();

    @Override
    protected void before() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // ButterKnife lets one tap through per frame, app-wide: a tap at the end of an earlier
        // test, whose frame never came, would otherwise keep every bound view deaf.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        startServer();
    }

    /** The stand-in server on the port of the app's server_url. */
    public static void startServer() throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
        StandInServer.start(port < 0 ? 80 : port);
    }

    @Override
    protected void after() {
        try {
            StandInServer.stop();
        } catch (Exception ignored) {
            // already stopped
        }
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    public static ApiService api() {
        return ZhaonimeiApplilcation.getBaseComponent().retrofit().create(ApiService.class);
    }

    /** The app's ApiService, noting each call in {@link #calls}. */
    public ApiService recordingApi() {
        ApiService api = api();
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
                (proxy, method, args) -> {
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
        BaseResponse answer = api().syncData(uhash, new Gson().toJson(body), "").blockingFirst();
        if (answer.getCode() != BaseResponse.OK) {
            throw new AssertionError(answer.getMessage());
        }
    }

    /** Runs what the main thread has due, frames (layout) included. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps a view, then lets the tap's debouncing (one tap per frame, app-wide) pass. */
    public static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    public static int res(Drawable drawable) {
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }
}
