/*
 * Checks the in-game pause screen: the prop counts it reads from preferences, the sound dialog
 * that flips the music and effects bits of AppComponent's sound state, the paged rules dialog, and
 * buying props. setUp seeds 3 time props and 2 find props so every count can be traced. tearDown
 * clears PayTask's scripted result so a paid status set by one test does not carry into the next.
 * A purchase runs through the buy dialog, then the pay dialog, then the server's order, then the
 * payment SDK, and only a success adds props.
 */
package com.solnotor.zhaonimei.activities.gamepause;

import static com.solnotor.zhaonimei.ScreenRule.click;
import static com.solnotor.zhaonimei.ScreenRule.find;
import static com.solnotor.zhaonimei.ScreenRule.open;
import static com.solnotor.zhaonimei.ScreenRule.playingTrack;
import static com.solnotor.zhaonimei.ScreenRule.res;
import static com.solnotor.zhaonimei.ScreenRule.sounds;
import static com.solnotor.zhaonimei.ScreenRule.text;
import static com.solnotor.zhaonimei.ScreenRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.ScreenRule;
import com.solnotor.zhaonimei.dialogs.PayDialog;
import com.solnotor.zhaonimei.dialogs.PlayTipsDialog;
import com.solnotor.zhaonimei.dialogs.SoundTipDialog;
import com.solnotor.zhaonimei.game.SoundManager;
import com.solnotor.zhaonimei.util2.PreferenceHelper;

import org.junit.After;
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

/** The pause screen: prop counts, the sound switches, the rules, and buying props. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class PauseScreenTest {

    @Rule
    public final ScreenRule screens = new ScreenRule();

    @Before
    public void setUp() {
        // Seeded counts, shown as "x 3" and "x 2", that the purchase test adds to.
        PreferenceHelper.putInt("TIMER_PROP", 3);
        PreferenceHelper.putInt("FIND_PROP", 2);
    }

    @After
    public void tearDown() throws Exception {
        // With a null status the Alipay payment comes back cancelled, which the first payment
        // attempt below relies on.
        PayTask.setResultStatus(null);
    }

    @Test
    public void pauseShowsThePropsSwitchesSoundAndPagesTheRules() {
        // Music is started first so that turning it off can be seen to stop it, and turning it on
        // to play again.
        SoundManager.getInstance().playGameMusic(RuntimeEnvironment.getApplication(), 0); // the round's music
        GamePauseActivity pause = open(Robolectric.buildActivity(GamePauseActivity.class));
        assertEquals("x 3", text(pause, R.id.tv_prop_addtime_count));
        assertEquals("x 2", text(pause, R.id.tv_prop_find_count));
        assertEquals(R.drawable.home_sound_on, res(((ImageView) find(pause, R.id.iv_pause_sound)).getDrawable()));

        // The sound state holds music as 1 and effects as 2: the presses below move it from 3
        // (both on) to 2, then 0, then 1.
        click(pause, R.id.iv_pause_sound);
        Dialog sound = ShadowDialog.getLatestDialog();
        assertTrue(sound instanceof SoundTipDialog && sound.isShowing());
        assertEquals(R.drawable.music_on, res(((ImageView) find(sound, R.id.iv_music)).getDrawable()));
        click(sound, R.id.iv_music);
        assertEquals(2, AppComponent.getInstance().getSoundState());
        // With music off, playingTrack reports 0 instead of the round's track.
        assertEquals(0, playingTrack());
        assertEquals(R.drawable.music_off, res(((ImageView) find(sound, R.id.iv_music)).getDrawable()));
        click(sound, R.id.iv_sound);
        assertEquals(0, AppComponent.getInstance().getSoundState());
        assertEquals(R.drawable.sound_off, res(((ImageView) find(sound, R.id.iv_sound)).getDrawable()));
        // The pause icon follows the effects bit, so it turns off only once effects do.
        assertEquals(R.drawable.home_sound_off, res(((ImageView) find(pause, R.id.iv_pause_sound)).getDrawable()));
        sounds().clearPlayed();
        click(sound, R.id.iv_music);
        // With effects off, the press makes no click sound.
        assertFalse(sounds().wasResourcePlayed(R.raw.click)); // effects are off
        assertEquals(1, AppComponent.getInstance().getSoundState());
        assertEquals(R.raw.gaming1, playingTrack());
        // Tapping the cover around the dialog closes it.
        click(sound, R.id.rl_cover_view);
        assertFalse(sound.isShowing());

        click(pause, R.id.iv_pause_rule);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules instanceof PlayTipsDialog && rules.isShowing());
        // The rules have three pages; on the first, the left arrow is GONE.
        assertEquals(View.GONE, find(rules, R.id.iv_left_rule).getVisibility());
        click(rules, R.id.iv_right_rule);
        click(rules, R.id.iv_right_rule);
        assertEquals(R.drawable.rule_03, res(find(rules, R.id.iv_rule_img).getBackground()));
        // On the last page the right arrow shows the ok image, and pressing it there closes the
        // dialog, as the last two presses show after stepping back to page 2.
        assertEquals(R.drawable.rule_ok, res(find(rules, R.id.iv_right_rule).getBackground()));
        click(rules, R.id.iv_left_rule);
        assertEquals(R.drawable.rule_02, res(find(rules, R.id.iv_rule_img).getBackground()));
        click(rules, R.id.iv_right_rule);
        click(rules, R.id.iv_right_rule);
        assertFalse(rules.isShowing());

        click(pause, R.id.iv_pause_back);
        assertTrue(pause.isFinishing());
    }

    @Test
    public void boughtPropsAreAddedOnlyWhenPaid() throws Exception {
        GamePauseActivity pause = open(Robolectric.buildActivity(GamePauseActivity.class));
        // Each buy dialog names its price and bundle: 10 time props here, 15 find props below.
        click(pause, R.id.tv_buy_time);
        Dialog buy = ShadowDialog.getLatestDialog();
        assertEquals("花费5元购买加时器 x 10?", text(buy, R.id.tv_detail_buyprop));
        click(buy, R.id.tv_sure_buyprop);
        assertFalse(buy.isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayDialog && pay.isShowing());

        // Neither the failed nor the cancelled payment changes the counts, as checked just after.
        click(pay, R.id.tv_wechat_pay); // the server's order, then WeChat, which is not installed
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.tv_zfb_pay); // the server's order, then Alipay, left unpaid
        waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, PreferenceHelper.getInt("TIMER_PROP"));
        assertEquals(2, PreferenceHelper.getInt("FIND_PROP"));

        // With status 9000 the payment reports success, and the bundle of 10 takes the time props
        // from 3 to 13.
        PayTask.setResultStatus("9000");
        click(pay, R.id.tv_zfb_pay);
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(13, PreferenceHelper.getInt("TIMER_PROP"));
        assertEquals(2, PreferenceHelper.getInt("FIND_PROP"));
        click(pause, R.id.tv_buy_find);
        // The same dialog object now shows the find offer, so the screen reuses one buy dialog,
        // and likewise one pay dialog below.
        assertEquals("花费5元购买放大镜 x 15?", text(buy, R.id.tv_detail_buyprop));
        click(buy, R.id.tv_sure_buyprop);
        // The latest toast already reads success, so without a reset the wait would pass before
        // this payment finishes.
        ShadowToast.reset();
        click(pay, R.id.tv_zfb_pay);
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // 2 plus the bundle of 15 gives 17, and the time props stay untouched.
        assertEquals(17, PreferenceHelper.getInt("FIND_PROP"));
        assertEquals(13, PreferenceHelper.getInt("TIMER_PROP"));
    }
}
