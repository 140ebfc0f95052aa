/*
 * Robolectric tests driving the game screen in a 640 by 360 dp landscape setup, each with the
 * rule's server, freshly imported pictures and a stored guest user. Helpers open a round at a
 * level, 0 being endless, play its countdown, then cancel the real timer so the test moves the
 * clock itself through the tick task. play() chooses cards by reading the board model, so the
 * checks hold whatever pictures were dealt.
 */
package com.solnotor.zhaonimei.activities.game;

import static com.solnotor.zhaonimei.ScreenRule.click;
import static com.solnotor.zhaonimei.ScreenRule.find;
import static com.solnotor.zhaonimei.ScreenRule.idle;
import static com.solnotor.zhaonimei.ScreenRule.open;
import static com.solnotor.zhaonimei.ScreenRule.playingTrack;
import static com.solnotor.zhaonimei.ScreenRule.res;
import static com.solnotor.zhaonimei.ScreenRule.sounds;
import static com.solnotor.zhaonimei.ScreenRule.started;
import static com.solnotor.zhaonimei.ScreenRule.tap;
import static com.solnotor.zhaonimei.ScreenRule.text;
import static com.solnotor.zhaonimei.ScreenRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chiyang.baselib.util.DeviceInfo;
import com.chiyang.baselib.util.ScreenUtil;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.ScreenRule;
import com.solnotor.zhaonimei.activities.gameover.GameOverEndlessActivity;
import com.solnotor.zhaonimei.activities.gameover.GameOverLevelFailActivity;
import com.solnotor.zhaonimei.activities.gameover.GameOverLevelSuccessActivity;
import com.solnotor.zhaonimei.activities.gamepause.GamePauseActivity;
import com.solnotor.zhaonimei.bean.ImageInfo;
import com.solnotor.zhaonimei.bean.OptionBean;
import com.solnotor.zhaonimei.bean.RankBean;
import com.solnotor.zhaonimei.bean.RankListBean;
import com.solnotor.zhaonimei.config.AppConstants;
import com.solnotor.zhaonimei.customview.OptionView;
import com.solnotor.zhaonimei.dao.entity.RoundTimes;
import com.solnotor.zhaonimei.db.AppHolder;
import com.solnotor.zhaonimei.dialogs.RewardDialog;
import com.solnotor.zhaonimei.game.BoardGenerator;
import com.solnotor.zhaonimei.game.GameUtils;
import com.solnotor.zhaonimei.util2.PreferenceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Rounds on the game screen, endless and level, with their props, pauses, sounds and result screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class GameRoundTest {

    @Rule
    public final ScreenRule screens = new ScreenRule();

    @Before
    public void setUp() throws Exception {
        // The database is new for every test, so pictures are imported each time before a board
        // can be dealt.
        ScreenRule.importGoods();
        ScreenRule.user("游客guest", "1");
    }

    private static ActivityController<GameActivity> round(int level) {
        // Set on the shared component before the screen is built, so the new round starts at that
        // level.
        AppComponent.getInstance().setCurrentLevel(level);
        ActivityController<GameActivity> c = Robolectric.buildActivity(GameActivity.class);
        open(c);
        return c;
    }

    /** Taps the start overlay and plays 3-2-1-go; from then on the test ticks the round's clock. */
    private static GameActivity begin(ActivityController<GameActivity> c) {
        click(c.get().rel_beginView);
        // 3, 2, 1 and go fit in 4000 ms of looper time; the real Timer is then cancelled, so only
        // the test's tick calls move the clock and timings stay exact.
        idle(4000);
        ((Timer) ReflectionHelpers.getField(c.get(), "timer")).cancel();
        return c.get();
    }

    /**
     * Runs one tick on the test thread; idle(0) then runs what it posted to the main thread, such
     * as the time label's update.
     */
    private static void tick(GameActivity a) {
        ((TimerTask) ReflectionHelpers.getField(a, "tickTask")).run();
        idle(0);
    }

    private static int seconds(GameActivity a) {
        // Parses the mm:ss label: 01:05 gives 1 × 60 + 5 = 65 seconds.
        String[] t = a.tv_time.getText().toString().split(":");
        return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
    }

    private static List<String> options(GameActivity a) {
        return Arrays.asList(a.option_1.getOption(), a.option_2.getOption(), a.option_3.getOption());
    }

    /** Taps a picture card that only option slot (1-3) asks for, or (0) one that no option asks for. */
    private static void play(GameActivity a, int slot) {
        List<String> asked = options(a);
        for (int i = 0; i < a.rel_scroll.getChildCount(); i++) {
            View card = a.rel_scroll.getChildAt(i);
            // The card's index tag leads back to its ImageInfo in the game logic.
            ImageInfo info = a.gameLogic.getImage((Integer) card.getTag(R.id.indexTag));
            Set<Integer> slots = new HashSet<>();
            // Names above 10000 mark blank cards; they are given no attributes here and are
            // skipped by the check below.
            for (String attribute : info.getName() > 10000 ? Collections.<String>emptyList() : info.getAttributes()) {
                if (asked.contains(attribute)) {
                    // Slots are numbered from 1: the attribute at index 0 of the options is slot
                    // 1.
                    slots.add(asked.indexOf(attribute) + 1);
                }
            }
            // A card is taken only if the slots it answers are exactly the wanted set, so
            // attributes matching options 1 and 3 give {1, 3}, which fits neither slot 1 nor slot
            // 0.
            if (info.getName() <= 10000 && slots.equals(slot == 0 ? Collections.emptySet() : Collections.singleton(slot))) {
                tap(card);
                return;
            }
        }
        // With no such card on the board the test fails rather than tapping a wrong one.
        fail("no card for option " + slot);
    }

    private static Intent result(GameActivity a, Class<?> screen) {
        // Takes the started intent off the screen's list; the round must also be finishing, since
        // its result screen replaces it.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        return next;
    }

    private static List<RankListBean> ranked(String mode) {
        // Page 1 of the rank list for this device's board code; these tests read mode "1" as the
        // level list and "2" as the endless one.
        return ScreenRule.api().getRankList(DeviceInfo.getBoardCode(), mode, "1", "").blockingFirst().getData();
    }

    @Test
    public void endlessRoundRunsDownToItsResultScreen() throws Exception {
        ActivityController<GameActivity> c = round(0);
        GameActivity a = c.get();
        assertEquals("无尽模式", a.tv_showround_mode.getText().toString());
        assertFalse(options(a).contains(""));
        ImageView card = (ImageView) a.rel_scroll.getChildAt(0);
        // its picture from assets/images, through Glide (whose asset reading needs the test JVM's
        // --add-opens java.base/java.io=ALL-UNNAMED under Java 17)
        waitFor(() -> card.getDrawable() != null);

        assertEquals(View.INVISIBLE, a.rel_gameView.getVisibility());
        click(a.rel_beginView);
        idle(4000);
        assertEquals(R.drawable.go, res(((ImageView) find(a, R.id.iv_begin_anim)).getDrawable()));
        assertEquals(3, sounds().getResourcePlaybacks(R.raw.reciprocal).size()); // 3, 2, 1
        assertEquals(1, sounds().getResourcePlaybacks(R.raw.go).size());
        assertEquals(View.VISIBLE, a.rel_gameView.getVisibility());
        assertEquals(View.GONE, a.rel_beginView.getVisibility());
        // Real time here, since the real Timer still runs: two ticks from a 60-second start leave
        // 58, give or take one for thread timing.
        Thread.sleep(2000); // ticks after 0.5 s and 1.5 s
        idle(0);
        int running = seconds(a);
        assertTrue(Math.abs(58 - running) <= 1);
        c.pause();
        Thread.sleep(1000);
        idle(0);
        assertEquals(running, seconds(a)); // not while the screen is covered
        // After resume the timer field is cancelled again, so from here the steps below set the
        // time exactly.
        c.resume();
        ((Timer) ReflectionHelpers.getField(a, "timer")).cancel();
        idle(0);
        assertTrue(a.rel_scroll.getWidth() > a.scroll_game.getWidth()); // the board scrolls sideways

        int before = seconds(a);
        int left = a.option_1.getCount();
        // A right card adds a point and a second, and takes one off the option's remaining count.
        play(a, 1);
        assertEquals("得分 1", a.tv_score.getText().toString());
        assertEquals(before + 1, seconds(a));
        assertEquals(left - 1, a.option_1.getCount());
        // A card no option asks for costs 6 seconds, so the clock reads before + 1 - 6.
        play(a, 0);
        assertEquals(before + 1 - 6, seconds(a));
        before = seconds(a);
        for (int i = 0; i < a.rel_scroll.getChildCount(); i++) { // a blank card: five seconds, no point
            View blank = a.rel_scroll.getChildAt(i);
            if (a.gameLogic.getImage((Integer) blank.getTag(R.id.indexTag)).getName() > 10000) {
                tap(blank);
                break;
            }
        }
        assertEquals(before + 5, seconds(a));
        assertEquals("得分 1", a.tv_score.getText().toString());
        OptionBean second = a.option_2.getOptionBean();
        while (a.option_2.getCount() > 1) {
            play(a, 2);
        }
        before = seconds(a);
        play(a, 2);
        // The card that finishes an option adds 5 seconds on top of its own 1, so from 40 the
        // clock reads 46; a new option with a fresh count takes the slot, with the change sound.
        assertEquals(before + 1 + 5, seconds(a));
        assertNotSame(second, a.option_2.getOptionBean());
        assertTrue(a.option_2.getCount() > 0);
        assertTrue(sounds().wasResourcePlayed(R.raw.changetopic));

        int score = Integer.parseInt(a.tv_score.getText().toString().replace("得分 ", ""));
        // Each wrong card takes 6 seconds until the round ends; peek leaves the started intent for
        // result() to take.
        while (shadowOf(a).peekNextStartedActivity() == null) {
            play(a, 0);
        }
        Intent over = result(a, GameOverEndlessActivity.class);
        assertEquals(score, over.getIntExtra("SCORE_ENDLESS", -1));

        GameOverEndlessActivity screen = open(Robolectric.buildActivity(GameOverEndlessActivity.class, over));
        assertEquals(String.valueOf(score), text(screen, R.id.tv_endless_score));
        // The first game on a fresh store, so this score is also the best.
        assertEquals("最高分 " + score, text(screen, R.id.tv_endless_score_history));
        RankBean rank = GameUtils.getRankInfo(screen, score);
        assertEquals(rank.getRankName(), text(screen, R.id.tv_gameover_endless_rank));
        ProgressBar progress = (ProgressBar) find(screen, R.id.pg_gameover);
        // Max and progress are compared as one number: a total of 5 and progress of 3 give 5003 on
        // both sides.
        assertEquals(rank.getProgressTotal() * 1000 + rank.getPrrogressNow(), progress.getMax() * 1000 + progress.getProgress());
        // A new best is marked, kept locally under SCORE_ENDLESS and sent to the server, where it
        // heads the endless list.
        assertEquals(View.VISIBLE, find(screen, R.id.iv_gameover_newscore).getVisibility());
        assertEquals(score, PreferenceHelper.getInt("SCORE_ENDLESS"));
        assertEquals(score, ranked("2").get(0).getScore());
        // Playing again starts a new round and closes this screen; back only closes it.
        click(screen, R.id.iv_merge_begin);
        assertEquals(GameActivity.class.getName(), started(screen));
        assertTrue(screen.isFinishing());
        GameOverEndlessActivity again = open(Robolectric.buildActivity(GameOverEndlessActivity.class, over));
        click(again, R.id.iv_merge_back);
        assertTrue(again.isFinishing());
        assertNull(started(again));
    }

    @Test
    public void levelRoundPassesAtItsTargetAndFailsWhenTheClockRunsOut() throws Exception {
        // Two add-time props beforehand, so the level reward can be seen raising them to 3.
        PreferenceHelper.putInt("TIMER_PROP", 2);
        ActivityController<GameActivity> c = round(5);
        GameActivity a = begin(c);
        assertEquals("第5关", a.tv_showround_mode.getText().toString());
        // Level 5 asks for two options; the third slot is hidden.
        assertEquals(View.GONE, a.option_3.getVisibility());
        assertEquals("得分 0/11", a.tv_score.getText().toString());
        tick(a);
        tick(a);
        for (int i = 0; i < 11; i++) {
            // Alternates the two options: i = 0 plays slot 1, i = 1 slot 2, i = 2 slot 1 again.
            play(a, 1 + i % 2);
        }
        Intent passed = result(a, GameOverLevelSuccessActivity.class);
        assertEquals(2, passed.getIntExtra("USE_TIME", -1));
        assertEquals(11, passed.getIntExtra("SCORE", -1));

        GameOverLevelSuccessActivity success = open(Robolectric.buildActivity(GameOverLevelSuccessActivity.class, passed));
        assertEquals("第5关", text(success, R.id.tv_levelsuccess_round));
        assertEquals("用时 2秒", text(success, R.id.tv_levelsuccess_score));
        // Passing a level the first time shows a reward dialog: one add-time prop and no find
        // prop, which raises TIMER_PROP from 2 to 3.
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof RewardDialog && reward.isShowing());
        assertEquals("x 1", text(reward, R.id.tv_addtime_reward));
        assertEquals(View.GONE, find(reward, R.id.tv_findprop_reward).getVisibility());
        assertEquals(3, PreferenceHelper.getInt("TIMER_PROP"));
        // The level's time is kept with the level number as key and marked synchronized once the
        // server has it.
        RoundTimes kept = AppHolder.getInstance().getDaoSession().getRoundTimesDbDao().load(5L);
        assertEquals(2, kept.getTime());
        assertTrue(kept.isSynchronization());
        // The server's level list now shows this player at level 5.
        assertEquals(5, ranked("1").get(0).getGame_lvl());

        passed.putExtra("USE_TIME", 1); // the level again, faster: marked, and no second reward
        GameOverLevelSuccessActivity faster = open(Robolectric.buildActivity(GameOverLevelSuccessActivity.class, passed));
        // Still the same dialog object, so no second one was shown.
        assertTrue(reward == ShadowDialog.getLatestDialog());
        assertEquals(3, PreferenceHelper.getInt("TIMER_PROP"));
        assertEquals(View.VISIBLE, find(faster, R.id.iv_gameover_newscore).getVisibility());
        assertEquals(R.drawable.tip_newrecord, res(((ImageView) find(faster, R.id.iv_gameover_newscore)).getDrawable()));
        assertEquals(1, AppHolder.getInstance().getDaoSession().getRoundTimesDbDao().load(5L).getTime());
        click(faster, R.id.iv_merge_begin);
        assertEquals(GameActivity.class.getName(), started(faster));
        // Playing again after a pass moves the current level on to 6.
        assertEquals(6, AppComponent.getInstance().getLevel());

        GameActivity next = begin(round(6));
        // Ticks until the clock reads 0, which ends the round as failed.
        while (seconds(next) > 0) {
            tick(next);
        }
        Intent failed = result(next, GameOverLevelFailActivity.class);
        GameOverLevelFailActivity fail = open(Robolectric.buildActivity(GameOverLevelFailActivity.class, failed));
        assertEquals("第6关", text(fail, R.id.tv_gameover_round));
        // No cards played: 0 of level 6's 15.
        assertEquals("得分 0/15", text(fail, R.id.tv_gameover_score));
        click(fail, R.id.iv_merge_begin);
        assertEquals(GameActivity.class.getName(), started(fail));
        // Retrying a failed level keeps the level at 6.
        assertEquals(6, AppComponent.getInstance().getLevel());
    }

    @Test
    public void propsAddTimeAndFindACardUntilNoneAreLeft() throws Exception {
        PreferenceHelper.putInt("TIMER_PROP", 1);
        PreferenceHelper.putInt("FIND_PROP", 1);
        GameActivity a = begin(round(0));
        assertEquals("1", a.tv_addtime.getText().toString());
        assertEquals("1", a.tv_find.getText().toString());
        int before = seconds(a);
        // Add time gives 8 seconds and uses up the prop, as the button's count shows.
        click(a, R.id.iv_game_addtime);
        assertEquals(before + 8, seconds(a));
        assertEquals(0, PreferenceHelper.getInt("TIMER_PROP"));
        assertEquals("0", a.tv_addtime.getText().toString());
        Thread.sleep(1000); // a prop button takes one press a second (of real time)
        click(a, R.id.iv_game_addtime);
        // With none left, the press opens GamePauseActivity instead.
        assertEquals(GamePauseActivity.class.getName(), started(a));

        List<Integer> scrolls = new ArrayList<>();
        int counts = 0;
        // For each option, where find would scroll to: the card's left grid column times gridUnit,
        // less half the screen, clamped to the board's scroll range; with a 40-pixel unit, column
        // 20 on a 1280-pixel screen gives 800 - 640 = 160.
        for (OptionView option : new OptionView[]{a.option_1, a.option_2, a.option_3}) {
            ImageInfo card = a.gameLogic.model.findImageWithAttribute(option.getOptionBean());
            int range = a.rel_scroll.getWidth() - a.scroll_game.getWidth();
            scrolls.add(Math.max(0, Math.min(range, card.getLeft() * AppConstants.gridUnit - ScreenUtil.screenWidth / 2)));
            // The total left over all options, to see find use exactly one card.
            counts += option.getCount();
        }
        click(a, R.id.iv_game_find);
        // Find scrolls to one option's card and plays it: a point, and one fewer left in all.
        assertTrue(scrolls.contains(a.scroll_game.getScrollX()));
        assertEquals("得分 1", a.tv_score.getText().toString());
        assertEquals(counts - 1, a.option_1.getCount() + a.option_2.getCount() + a.option_3.getCount());
        assertEquals(0, PreferenceHelper.getInt("FIND_PROP"));
        assertEquals("0", a.tv_find.getText().toString());
        Thread.sleep(1000);
        // Again with none left, the press opens the pause screen.
        click(a, R.id.iv_game_find);
        assertEquals(GamePauseActivity.class.getName(), started(a));
    }

    @Test
    public void pauseOpensOnTheButtonBackKeyLeavingAndScreenOff() {
        ActivityController<GameActivity> c = round(0);
        GameActivity a = begin(c);
        int before = seconds(a);
        click(a.iv_pause);
        assertEquals(GamePauseActivity.class.getName(), started(a));
        // A tick while paused leaves the clock alone.
        tick(a);
        assertEquals(before, seconds(a));
        c.pause().stop(); // covered by the pause screen: the app stays in front
        assertNull(started(a));
        c.restart().start().resume(); // back from the pause screen
        tick(a);
        // Back from the pause screen, the next tick counts down again.
        assertEquals(before - 1, seconds(a));

        // The back key is consumed and opens the pause screen as well.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(GamePauseActivity.class.getName(), started(a));
        // Turning the screen off does the same, through a broadcast.
        a.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(0);
        assertEquals(GamePauseActivity.class.getName(), started(a));
        // Now the process reports itself cached, as when the user has left the app; a stop then
        // opens the pause screen, unlike the stop behind the pause screen above.
        ActivityManager.RunningAppProcessInfo away = new ActivityManager.RunningAppProcessInfo(a.getPackageName(), 1, null);
        away.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(away));
        c.pause().stop();
        assertEquals(GamePauseActivity.class.getName(), started(a));
    }

    @Test
    public void aResetGeneratorLaysItsNextBoardFromTheFirstColumn() {
        // Deals one board, resets, and checks that the next board starts at column 0 rather than
        // where the first left off.
        BoardGenerator board = new BoardGenerator();
        board.generateBoard(0);
        board.reset(); // as the game screen leaves
        int first = Integer.MAX_VALUE;
        for (ImageInfo card : board.generateBoard(0)) {
            first = Math.min(first, card.getLeft());
        }
        assertEquals(0, first);
    }

    @Test
    public void effectsAndMusicPlayOnlyWhileSwitchedOn() {
        AppComponent.getInstance().setSoundState(2); // effects only
        GameActivity a = begin(round(0));
        assertEquals(3, sounds().getResourcePlaybacks(R.raw.reciprocal).size());
        assertTrue(sounds().wasResourcePlayed(R.raw.go));
        assertEquals(0, playingTrack());

        AppComponent.getInstance().setSoundState(1); // music only
        // Earlier playbacks are cleared, so the checks below see only this round.
        sounds().clearPlayed();
        a = begin(round(0));
        play(a, 1);
        // Effects are off: neither the countdown nor a right card makes a sound.
        assertFalse(sounds().wasResourcePlayed(R.raw.reciprocal) || sounds().wasResourcePlayed(R.raw.clicktrue));
        int track = playingTrack();
        assertTrue(Arrays.asList(R.raw.gaming1, R.raw.gaming2, R.raw.gaming3).contains(track));
        idle(1000); // the track ends: the round starts another
        // 1000 ms is the length the rule gives every track, so the second of looper time above
        // ends the first one.
        assertNotEquals(0, playingTrack());
    }
}
