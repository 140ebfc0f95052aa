/*
 * Checks the 100-slot level map, which is built from the RoundTimes rows stored through the DAO.
 * `finished` seeds those rows, `slot` finds a slot's views inside its five-slot block by a
 * computed id name, and `assertSlot` reads a slot's time text, marker and state drawable. The test
 * opens the map, checks background music, colours, markers and which slots start GameActivity,
 * then stores one more level. Replaying the lifecycle back to resume must then redraw the map and
 * scroll it from the new rows.
 */
package com.solnotor.zhaonimei.activities.round;

import static com.solnotor.zhaonimei.ScreenRule.idle;
import static com.solnotor.zhaonimei.ScreenRule.res;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.ScreenRule;
import com.solnotor.zhaonimei.activities.game.GameActivity;
import com.solnotor.zhaonimei.dao.entity.RoundTimes;
import com.solnotor.zhaonimei.db.AppHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** The level map: 100 slots, the stored levels' times, and which slots open the game. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class RoundActivityTest {
    @Rule
    public final ScreenRule screens = new ScreenRule();

    /** Stores finished levels from {@code first} on, with these times in seconds. */
    private static void finished(int first, int... times) {
        for (int i = 0; i < times.length; i++) {
            AppHolder.getInstance().getDaoSession().getRoundTimesDbDao().insert(new RoundTimes((long) first + i, times[i], 100, false, ""));
        }
    }

    /** One of slot {@code position}'s views: iv_rank, tv_level or iv_star of the slot's own block. */
    private static View slot(RoundActivity activity, int position, String view) {
        RecyclerView recy = activity.findViewById(R.id.recy_round);
        View item = recy.findViewHolderForAdapterPosition(position).itemView;
        // The view id is looked up by name, with a suffix that cycles 1 to 5. For example,
        // position 4 with "iv_rank" resolves to iv_rank5, and position 7 resolves to iv_rank3.
        return item.findViewById(activity.getResources().getIdentifier(view + (position % 5 + 1), "id", activity.getPackageName()));
    }

    private static void assertSlot(RoundActivity a, int position, String time, int star, int rank) {
        assertEquals(time, ((TextView) slot(a, position, "tv_level")).getText().toString());
        View starView = slot(a, position, "iv_star");
        // A hidden marker counts as 0, so an expected 0 means "no marker shown".
        assertEquals(star, starView.getVisibility() == View.VISIBLE ? res(starView.getBackground()) : 0);
        assertEquals(rank, res(slot(a, position, "iv_rank").getBackground()));
    }

    @Test
    public void mapShowsTimesOrangeAbove59sAndOpensOnlyFinishedOrNextLevel() throws Exception {
        // Avatar "2" is what later appears as head_default_02 on the next level to play.
        ScreenRule.user(null, "2");
        finished(1, 30, 75, 59);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Gives every MediaPlayer a 60000 ms duration so it can prepare and play, and collects
        // each shadow so the music can be inspected.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ActivityController<RoundActivity> controller = Robolectric.buildActivity(RoundActivity.class).setup();
        RoundActivity a = controller.get();
        idle();
        assertEquals(R.raw.other, players.get(0).getSourceResId()); // music is on
        assertTrue(players.get(0).isReallyPlaying());
        RecyclerView recy = a.findViewById(R.id.recy_round);
        assertEquals(100, recy.getAdapter().getItemCount());
        // The last finished level, 3, sits at position 2, and the map opens with position 1 first.
        assertEquals(1, ((LinearLayoutManager) recy.getLayoutManager()).findFirstVisibleItemPosition());
        // Position p shows level p+1. Level 2 took 75 s, above 59, so its marker is orange, while
        // level 3's 59 s stays yellow.
        assertSlot(a, 1, "75 s", R.drawable.level_score_orange, R.drawable.level_passed);
        assertSlot(a, 2, "59 s", R.drawable.level_score_yellow, R.drawable.level_on);
        // Level 4 is the next unplayed level: grey state with the user's avatar in place of a
        // time.
        assertSlot(a, 3, "", R.drawable.head_default_02, R.drawable.level_grey);
        assertSlot(a, 4, "", 0, R.drawable.level_grey);

        // Level 5 is neither finished nor next, so clicking it starts nothing.
        slot(a, 4, "iv_rank").performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        slot(a, 3, "iv_rank").performClick();
        // Clicking the next level sets the app's current level to 4 before GameActivity starts.
        assertEquals(4, AppComponent.getInstance().getLevel());
        assertEquals(GameActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        slot(a, 1, "iv_rank").performClick();
        assertEquals(2, AppComponent.getInstance().getLevel());
        assertEquals(GameActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        finished(4, 60); // back from the game with level 4 done
        // Replays a return from another screen. Resume rereads the stored times, so level 4 (60 s,
        // orange) becomes the last finished one.
        controller.pause().stop().restart().start().resume();
        idle();
        assertSlot(a, 2, "59 s", R.drawable.level_score_yellow, R.drawable.level_passed);
        assertSlot(a, 3, "60 s", R.drawable.level_score_orange, R.drawable.level_on);
        assertSlot(a, 4, "", R.drawable.head_default_02, R.drawable.level_grey);
        // The last finished level is now at position 3, and the first visible slot moves from 1 to
        // 2.
        assertEquals(2, ((LinearLayoutManager) recy.getLayoutManager()).findFirstVisibleItemPosition());

        ScreenRule.click(a.findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
    }
}
