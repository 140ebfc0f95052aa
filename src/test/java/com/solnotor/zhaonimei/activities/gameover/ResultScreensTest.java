/*
 * Drives the endless, level-passed and level-failed result screens under Robolectric and checks
 * what they store and how they share or save the score image. Each screen is built from an intent
 * whose extras are name/value pairs, opened through ScreenRule, and then driven by clicks on its
 * share dialog. Sharing and saving both wait on a download of the image, so the share test
 * switches ScreenRule to threaded mode and polls with waitFor. The other tests read preferences,
 * toasts and the RoundTimes table as soon as the screen opens. StandInServer answers the screens'
 * network calls until a test stops it.
 */
package com.solnotor.zhaonimei.activities.gameover;

import static com.solnotor.zhaonimei.ScreenRule.click;
import static com.solnotor.zhaonimei.ScreenRule.find;
import static com.solnotor.zhaonimei.ScreenRule.open;
import static com.solnotor.zhaonimei.ScreenRule.text;
import static com.solnotor.zhaonimei.ScreenRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import com.chiyang.baselib.config.Constants;
import com.solnotor.standin.StandInServer;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.ScreenRule;
import com.solnotor.zhaonimei.dao.entity.RoundTimes;
import com.solnotor.zhaonimei.db.AppHolder;
import com.solnotor.zhaonimei.util2.PreferenceHelper;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The result screens' records and their sharing of the score image. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class ResultScreensTest {
    /**
     * Shown both when the image download fails and when there is no active network; a denied
     * permission has its own text.
     */
    private static final String NO_NETWORK = "网络连接不可用,请检查网络设置";

    /**
     * Every step below goes through the rule's static helpers: open, click, find, text and
     * waitFor.
     */
    @Rule
    public final ScreenRule screens = new ScreenRule();

    @Before
    public void setUp() {
        // Signs in the guest player before each test; the second argument picks the avatar, as the
        // home screen test shows with head_default_03 for "3".
        ScreenRule.user("游客guest", "1");
    }

    /**
     * Extras are read as alternating String name and Integer value pairs, so ("SCORE", 7) becomes
     * putExtra("SCORE", 7); an odd count throws ArrayIndexOutOfBoundsException and a non-Integer
     * value throws ClassCastException.
     */
    private static <T extends Activity> T screen(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
        }
        return open(Robolectric.buildActivity(screen, intent));
    }

    /** Shares one way from the screen's share dialog; returns the share intent the chooser was given. */
    private static Intent share(Activity screen, int way) throws InterruptedException {
        click(screen, R.id.iv_gameover_share);
        click(ShadowDialog.getLatestDialog(), way);
        // The share intent is only started once the image has downloaded, which in threaded mode
        // happens off the test thread, so the test polls instead of reading at once.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The started activity is the chooser; the share intent itself rides in its EXTRA_INTENT.
        return shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Unlike share, this waits for nothing: callers wait on the toast when the save runs
     * asynchronously, or assert at once when a check fails before any download.
     */
    private static void save(Activity screen) {
        click(screen, R.id.iv_gameover_share);
        click(ShadowDialog.getLatestDialog(), R.id.ll_save);
    }

    /**
     * Read and write storage are always set together; denying them is what produces the
     * missing-permission toast at the end of the share test.
     */
    private static void grantStorage(boolean granted) {
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        }
    }

    @Test
    public void eachResultScreenSharesTheDownloadedScoreImage() throws Exception {
        ScreenRule.threaded(); // the download runs on the io thread, as in play
        grantStorage(true);
        Activity endless = screen(GameOverEndlessActivity.class, "SCORE_ENDLESS", 42, "USETIME", 30);
        Intent send = share(endless, R.id.ll_share_wechat);
        assertEquals(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"), send.getComponent());
        File image = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // The streamed file must sit under Constants.SAVE_DIR and be non-empty, so the download
        // must have written bytes.
        assertTrue(image.getPath().startsWith(Constants.SAVE_DIR) && image.length() > 0);
        Intent scan = null; // the gallery is told of the saved copy
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Keeps the last scan broadcast, so with several scans the newest is checked; with
            // none, scan stays null and the next line throws NullPointerException.
            scan = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction()) ? sent : scan;
        }
        assertEquals(Uri.fromFile(image), scan.getData());

        // The level-passed screen reads its level from AppComponent, not from the intent.
        AppComponent.getInstance().setCurrentLevel(3);
        Activity success = screen(GameOverLevelSuccessActivity.class, "USE_TIME", 20, "SCORE", 7);
        // ll_share_circle aims at the timeline component instead of the image share one.
        send = share(success, R.id.ll_share_circle);
        assertEquals(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"), send.getComponent());

        Activity fail = screen(GameOverLevelFailActivity.class, "SCORE_LEVEL", 4);
        save(fail);
        // The first save of score 4 downloads its image and ends with the saved-to-folder toast.
        waitFor(() -> "已保存到sdcard/znm/image/目录下".equals(ShadowToast.getTextOfLatestToast()));
        Activity uncached = screen(GameOverLevelFailActivity.class, "SCORE_LEVEL", 9); // another score's image
        StandInServer.stop(); // whose download fails
        // Clears earlier toasts so only one raised by this save can match.
        ShadowToast.reset();
        save(uncached);
        waitFor(() -> NO_NETWORK.equals(ShadowToast.getTextOfLatestToast()));
        // Cleared again so the immediate assert below sees a toast from the next save, not from
        // this one.
        ShadowToast.reset();

        // With no active network the save fails at once, before any download, even though this
        // score's image was saved above; so no wait is needed.
        shadowOf((ConnectivityManager) fail.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        save(fail);
        assertEquals(NO_NETWORK, ShadowToast.getTextOfLatestToast());
        // The network is still off here, yet the permission toast appears, so storage permission
        // is checked before the network.
        grantStorage(false);
        save(fail);
        assertEquals("没有获取相关权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passedLevelLeavesTheEndlessBestAlone() throws Exception {
        // A stored endless best of 20 must survive a level score of 111, though that is far
        // higher.
        PreferenceHelper.putInt("SCORE_ENDLESS", 20);
        AppComponent.getInstance().setCurrentLevel(30);
        screen(GameOverLevelSuccessActivity.class, "USE_TIME", 50, "SCORE", 111);
        assertEquals(20, PreferenceHelper.getInt("SCORE_ENDLESS"));

        // Level 0 is the endless mode, as the home screen test shows when the endless button sets
        // it.
        AppComponent.getInstance().setCurrentLevel(0);
        // 25 beats the stored 20, so it becomes the best, the new-score badge shows and its time
        // of 60 is stored too.
        Activity endless = screen(GameOverEndlessActivity.class, "SCORE_ENDLESS", 25, "USETIME", 60);
        assertEquals("最高分 25", text(endless, R.id.tv_endless_score_history));
        assertEquals(View.VISIBLE, find(endless, R.id.iv_gameover_newscore).getVisibility());
        assertEquals(25, PreferenceHelper.getInt("SCORE_ENDLESS"));
        assertEquals(60, PreferenceHelper.getInt("ENDLESS_USETIME"));
        // 24 is below 25, so the best text stays, the badge is INVISIBLE rather than GONE, and
        // ENDLESS_USETIME keeps 60 instead of 70: the time is only written with a new best.
        Activity lower = screen(GameOverEndlessActivity.class, "SCORE_ENDLESS", 24, "USETIME", 70);
        assertEquals("最高分 25", text(lower, R.id.tv_endless_score_history));
        assertEquals(View.INVISIBLE, find(lower, R.id.iv_gameover_newscore).getVisibility());
        assertEquals(60, PreferenceHelper.getInt("ENDLESS_USETIME"));
    }

    @Test
    public void levelTimeIsKeptUnsyncedWhenTheServerIsAway() throws Exception {
        // With the server stopped the level time cannot be uploaded, which raises the no-network
        // toast.
        StandInServer.stop();
        AppComponent.getInstance().setCurrentLevel(2);
        screen(GameOverLevelSuccessActivity.class, "USE_TIME", 12, "SCORE", 5);
        assertEquals(NO_NETWORK, ShadowToast.getTextOfLatestToast());
        // The row is keyed by the level number, 2, and holds the time 12 with its sync flag left
        // false.
        RoundTimes kept = AppHolder.getInstance().getDaoSession().getRoundTimesDbDao().load(2L);
        assertEquals(12, kept.getTime());
        assertFalse(kept.isSynchronization());
    }

    @Test
    public void beginAfterTheLastLevelStaysOnIt() throws Exception {
        // Level 100 is treated as the last: pressing begin on its success screen must not move the
        // current level to 101.
        AppComponent.getInstance().setCurrentLevel(100);
        click(screen(GameOverLevelSuccessActivity.class, "USE_TIME", 200, "SCORE", 671), R.id.iv_merge_begin);
        assertEquals(100, AppComponent.getInstance().getLevel());
    }
}
