/*
 * Creates NetWorkService with Robolectric, then swaps its API for the rule's recording one and its
 * sound manager for one that only counts stopMusic calls. Tests send system broadcasts to the
 * application, either a connectivity change or screen off, and idle the main looper so the
 * service's receivers run. The sync tests seed RoundTimes rows and preferences, parse the single
 * recorded syncData call's JSON body, and check which records end up marked as sent.
 */
package com.solnotor.zhaonimei.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solnotor.zhaonimei.ScreenRule;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.dao.entity.RoundTimes;
import com.solnotor.zhaonimei.dao.gen.RoundTimesDbDao;
import com.solnotor.zhaonimei.game.SoundManager;
import com.solnotor.zhaonimei.util2.PreferenceHelper;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

/** The background sync on a connected network, and the music stopping when the screen turns off. */
@RunWith(RobolectricTestRunner.class)
public class NetWorkServiceTest {
    @Rule
    public final ScreenRule server = new ScreenRule();
    private NetWorkService service;
    private RoundTimesDbDao rounds;
    private final List<String> stopped = new ArrayList<>();

    @Before
    public void setUp() {
        // Stores a user; its nickname is what the sync body's user_info is expected to carry.
        ScreenRule.user("小明", "2");
        service = Robolectric.buildService(NetWorkService.class).create().get();
        service.apiService = server.recordingApi();
        service.soundManager = new SoundManager() {
            @Override public void stopMusic() { stopped.add("stop"); }
        };
        // Uses the service's own DAO session, so rows inserted here are the ones it reads when
        // syncing.
        rounds = service.appHolder.getDaoSession().getRoundTimesDbDao();
    }

    private static void connected(boolean connected) {
        // Each call moves the clock forward one second, so successive broadcasts carry different
        // clock times.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Builds a Wi-Fi NetworkInfo in the chosen state and sends it as the EXTRA_NETWORK_INFO
        // extra of CONNECTIVITY_ACTION; idling afterwards runs the receiver and anything it posts
        // to the main looper.
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
        ScreenRule.idle();
    }

    @Test
    public void connectedSendsPendingRecordsAndPropsThenMarksThemSynced() {
        rounds.insert(new RoundTimes(7L, 45, 300, false, "2024-05-01 10:00:00")); // level 7, not yet sent
        // This row is already marked synced, and the expected game_log holds only level 7 and the
        // endless entry, so synced rows must be left out.
        rounds.insert(new RoundTimes(6L, 50, 200, true, "2024-04-01 10:00:00"));
        // With ENDLESS_SYNC false, the endless score and use time form a pending record, expected
        // in game_log as game_lvl 0, time 60, score 88.
        PreferenceHelper.putBoolean("ENDLESS_SYNC", false);
        PreferenceHelper.putInt("SCORE_ENDLESS", 88);
        PreferenceHelper.putInt("ENDLESS_USETIME", 60);
        PreferenceHelper.putInt("FIND_PROP", 3);
        PreferenceHelper.putInt("TIMER_PROP", 1);

        // The disconnected broadcast must send nothing; only the connected one triggers the sync.
        connected(false);
        assertTrue(server.calls.isEmpty());
        connected(true);
        assertEquals(1, server.calls.size());
        String json = server.calls.get(0);
        // Cuts the request JSON out of the recorded call string, from the first '{' to the last
        // '}'.
        JsonObject body = new Gson().fromJson(json.substring(json.indexOf('{'), json.lastIndexOf('}') + 1), JsonObject.class);
        String log = body.get("game_log").toString();
        // The endless entry is compared only up to its score, so whatever follows it is not pinned
        // by this test.
        assertTrue(log, log.startsWith("[{\"game_lvl\":7,\"time\":45,\"score\":300,\"date\":\"2024-05-01 10:00:00\"},{\"game_lvl\":0,\"time\":60,\"score\":88,"));
        assertEquals(2, body.getAsJsonArray("game_log").size());
        // item_log carries the prop counts in order: FIND_PROP's 3 first, then TIMER_PROP's 1.
        assertEquals(3, body.getAsJsonArray("item_log").get(0).getAsJsonObject().get("left_num").getAsInt());
        assertEquals(1, body.getAsJsonArray("item_log").get(1).getAsJsonObject().get("left_num").getAsInt());
        assertEquals("小明", body.getAsJsonObject("user_info").get("nickname").getAsString());
        assertTrue(rounds.load(7L).isSynchronization());
        assertTrue(PreferenceHelper.getBoolean("ENDLESS_SYNC", false));

        connected(true); // nothing pending: nothing sent
        assertEquals(1, server.calls.size());
    }

    @Test
    public void refusedSyncKeepsRecordsPending() {
        rounds.insert(new RoundTimes(7L, 45, 300, false, "2024-05-01 10:00:00"));
        PreferenceHelper.putBoolean("ENDLESS_SYNC", false);
        ApiService api = server.recordingApi(); // the server refuses a call without uhash
        // For syncData the proxy blanks the first argument and passes the other two unchanged, so
        // the call is still recorded but refused; every other method is forwarded as is.
        service.apiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
                (proxy, method, args) -> method.invoke(api, "syncData".equals(method.getName()) ? new Object[]{"", args[1], args[2]} : args));
        connected(true);
        assertEquals(1, server.calls.size());
        assertTrue(server.calls.get(0).startsWith("syncData[, {"));
        // After the refusal the row and the endless record both stay unsent, so they remain
        // pending for the next connected broadcast.
        assertFalse(rounds.load(7L).isSynchronization());
        // The default is true here, so the assert proves false is actually stored, not merely
        // absent.
        assertFalse(PreferenceHelper.getBoolean("ENDLESS_SYNC", true));
    }

    @Test
    public void screenOffStopsMusic() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ScreenRule.idle();
        // One recorded stop shows the screen-off receiver called stopMusic exactly once.
        assertEquals(1, stopped.size());
    }
}
