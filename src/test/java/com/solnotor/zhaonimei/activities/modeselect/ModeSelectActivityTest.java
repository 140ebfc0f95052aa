/*
 * Exercises the home screen: the player's name, avatar, eye-shape rank and progress, the buttons
 * that open the other screens, the shared sound dialog, and the update offer raised from the
 * version StandInServer reports. setUp signs in a player, stores an endless best of 120 and
 * inserts a level record of 170, so the rank comes from the higher of the two. Music calls are
 * recorded by swapping the screen's musicPlayer for a SoundManager subclass. The version and
 * forced flags reach StandInServer through system properties, and tearDown clears them so they do
 * not carry between tests.
 */
package com.solnotor.zhaonimei.activities.modeselect;

import static com.solnotor.zhaonimei.ScreenRule.click;
import static com.solnotor.zhaonimei.ScreenRule.res;
import static com.solnotor.zhaonimei.ScreenRule.started;
import static com.solnotor.zhaonimei.ScreenRule.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.ScreenRule;
import com.solnotor.zhaonimei.activities.game.GameActivity;
import com.solnotor.zhaonimei.activities.rank.RankActivity;
import com.solnotor.zhaonimei.activities.round.RoundActivity;
import com.solnotor.zhaonimei.activities.shop.ShopActivity;
import com.solnotor.zhaonimei.activities.userinfo.UserInfoActivity;
import com.solnotor.zhaonimei.base.BaseWebViewActivity;
import com.solnotor.zhaonimei.dao.entity.RoundTimes;
import com.solnotor.zhaonimei.db.AppHolder;
import com.solnotor.zhaonimei.dialogs.PlayTipsDialog;
import com.solnotor.zhaonimei.dialogs.SoundTipDialog;
import com.solnotor.zhaonimei.dialogs.UpdateDialog;
import com.solnotor.zhaonimei.game.SoundManager;
import com.solnotor.zhaonimei.service.NetWorkService;
import com.solnotor.zhaonimei.util2.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** The home screen (job 2) and the update it offers (job 4). */
@RunWith(RobolectricTestRunner.class)
public class ModeSelectActivityTest {
    @Rule
    public final ScreenRule server = new ScreenRule();
    /**
     * The order of music calls made through the swapped-in player, compared as a list string.
     */
    private final List<String> music = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        user("小明", "3");
        PreferenceHelper.putInt("SCORE_ENDLESS", 120);
        // A synced level record whose best of 170 outranks the endless 120.
        AppHolder.getInstance().getDaoSession().getRoundTimesDbDao().insert(new RoundTimes(null, 30, 170, true, "2024-01-01"));
    }

    @After
    public void tearDown() {
        System.clearProperty("standin.version");
        System.clearProperty("standin.forced");
    }

    private void recordMusic(ModeSelectActivity home) {
        // Only stopMusic and playGameMusic are overridden, so the list holds exactly those calls,
        // such as "play 3" for track 3.
        home.musicPlayer = new SoundManager() {
            @Override public void stopMusic() { music.add("stop"); }
            @Override public void playGameMusic(Context context, int track) { music.add("play " + track); }
        };
    }

    /**
     * Returns the latest dialog only while it is showing, so a dismissed one reads as null.
     */
    private static Dialog shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void homeShowsPlayerAndOpensEveryScreen() {
        // 3 turns both music and effects on.
        AppComponent.getInstance().setSoundState(3);
        ActivityController<ModeSelectActivity> controller = Robolectric.buildActivity(ModeSelectActivity.class).setup();
        ModeSelectActivity home = controller.get();
        assertEquals("小明", home.tvNameHome.getText().toString());
        assertEquals(R.drawable.head_default_03, res(home.ivHead.getDrawable()));
        assertEquals("桃花眼", home.tv_rank.getText().toString()); // best 170 (a level) over 120 (endless): 150..200
        // The bar spans the 50 points of the 150..200 band and sits at 170 - 150 = 20.
        assertEquals(50, home.mProgressBar.getMax());
        assertEquals(20, home.mProgressBar.getProgress());
        assertEquals(R.drawable.home_sound_on, res(home.iv_sound.getDrawable()));
        // Opening home starts NetWorkService.
        assertEquals(NetWorkService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        assertNull(shown()); // same version: no update

        // Endless play starts GameActivity with the level set to 0.
        click(home, R.id.iv_btn_endless);
        assertEquals(GameActivity.class.getName(), started(home));
        assertEquals(0, AppComponent.getInstance().getLevel());
        // Buttons and the screens they open are matched by index; both the avatar and the user
        // info row lead to UserInfoActivity.
        int[] buttons = {R.id.iv_btn_level, R.id.lin_rank, R.id.lin_mall, R.id.iv_head, R.id.rl_userinfo};
        Class<?>[] screens = {RoundActivity.class, RankActivity.class, ShopActivity.class, UserInfoActivity.class, UserInfoActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(home, buttons[i]);
            assertEquals(screens[i].getName(), started(home));
        }
        click(home, R.id.iv_home_setting);
        Intent about = shadowOf(home).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), about.getComponent().getClassName());
        // The about page is a web view whose url extra carries the client version as JSON.
        assertEquals("http://host.example/about/about?client={\"version\":\"1.0.0\"}", about.getStringExtra("url"));
        click(home, R.id.iv_home_rule);
        // The rules button starts no screen; it only shows the rules dialog.
        assertNull(started(home));
        assertTrue(shown() instanceof PlayTipsDialog);
        shown().dismiss();

        // the sound dialog: music off stops the home music, on starts it again
        recordMusic(home);
        click(home, R.id.iv_home_sound);
        Dialog sound = shown();
        assertTrue(sound instanceof SoundTipDialog);
        click(sound, R.id.iv_music);
        // Music off leaves the effects bit set, so the home icon stays on.
        assertEquals(R.drawable.home_sound_on, res(home.iv_sound.getDrawable())); // effects still on
        click(sound, R.id.iv_sound);
        assertEquals(R.drawable.home_sound_off, res(home.iv_sound.getDrawable()));
        click(sound, R.id.iv_music);
        // Turning effects off makes no music call; turning music back on plays track 3.
        assertEquals("[stop, play 3]", music.toString());
        assertEquals(1, AppComponent.getInstance().getSoundState());

        // back from another screen: a new name, avatar and endless best show
        user("小红", "5");
        PreferenceHelper.putInt("SCORE_ENDLESS", 270);
        // Takes the screen through leaving and coming back, so it must reload the new values on
        // return, not only when created.
        controller.pause().stop().restart().start().resume();
        assertEquals("小红", home.tvNameHome.getText().toString());
        assertEquals(R.drawable.head_default_05, res(home.ivHead.getDrawable()));
        // 270 beats the level best of 170 and lands in a higher rank, with the bar 10 into its
        // band.
        assertEquals("双凤眼", home.tv_rank.getText().toString());
        assertEquals(10, home.mProgressBar.getProgress());
    }

    @Test
    public void musicTurnedOffElsewhereTurnsOnAgainFromHome() {
        AppComponent.getInstance().setSoundState(3);
        ActivityController<ModeSelectActivity> controller = Robolectric.buildActivity(ModeSelectActivity.class).setup();
        ModeSelectActivity home = controller.get();
        recordMusic(home);
        // Shows the dialog once with music on, so the later check covers a dialog opened a second
        // time after the state changed.
        click(home, R.id.iv_home_sound);
        shown().dismiss();
        controller.pause().stop();
        // Changed while home is stopped, as another screen would change it.
        AppComponent.getInstance().setSoundState(2); // music off in the game's pause screen
        controller.restart().start().resume();
        click(home, R.id.iv_home_sound);
        // Reopened, the dialog reads the current state and shows music off.
        assertEquals(R.drawable.music_off, res(((ImageView) shown().findViewById(R.id.iv_music)).getDrawable()));
        click(shown(), R.id.iv_music);
        assertEquals(3, AppComponent.getInstance().getSoundState());
        // Only a play is recorded: turning music on from 2 gives 3 and starts track 3 with no stop
        // first.
        assertEquals("[play 3]", music.toString());
    }

    @Test
    public void differentVersionOffersUpdateAndConfirmDownloadsIt() {
        // Any reported version other than 1.0.0 counts as an update, as the lower 0.9.0 in the
        // forced test also shows.
        System.setProperty("standin.version", "1.1.0");
        ModeSelectActivity home = Robolectric.buildActivity(ModeSelectActivity.class).setup().get();
        Dialog dialog = shown();
        assertTrue(dialog instanceof UpdateDialog);
        assertEquals("新版本 V1.1.0", ((TextView) dialog.findViewById(R.id.tv_tip_update)).getText().toString());
        // Not forced, so the close button is visible.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_close_update).getVisibility());
        click(dialog, R.id.tv_sure_update);
        assertFalse(dialog.isShowing());
        // Confirming closes the dialog and queues exactly one download with DownloadManager.
        assertEquals("正在下载", ShadowToast.getTextOfLatestToast());
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor queued = downloads.query(new DownloadManager.Query());
        assertEquals(1, queued.getCount());
        assertTrue(queued.moveToFirst());
        // The queued row's id leads back to its request, so its source and destination can be
        // checked.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID))));
        assertEquals("http://127.0.0.1/download/znm_1.1.0.apk", request.getUri().toString());
        // The file name is built from the version: znm_1.1.0.apk.
        assertTrue(request.getDestination().toString().endsWith("/znm_1.1.0.apk"));
    }

    @Test
    public void forcedUpdateHasNoCloseButton() {
        System.setProperty("standin.version", "0.9.0");
        // A forced flag of 1 hides the close button and keeps the dialog up when back is pressed.
        System.setProperty("standin.forced", "1");
        Robolectric.buildActivity(ModeSelectActivity.class).setup();
        Dialog dialog = shown();
        assertTrue(dialog instanceof UpdateDialog);
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close_update).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
