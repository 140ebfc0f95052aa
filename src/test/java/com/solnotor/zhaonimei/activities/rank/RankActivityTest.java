/*
 * Checks the rank list screen end to end against the test server, first through the real API and
 * then through the recording API that ScreenRule supplies. The first test seeds four players with
 * `player`, opens RankActivity and checks each row through `assertRow`. It then swaps in a
 * presenter whose calls land in `screens.calls`, clicks the mode and period buttons, and compares
 * the exact sequence of `getRankList` requests. The second test removes the active network before
 * the activity starts and expects the no-network view instead of the list.
 */
package com.solnotor.zhaonimei.activities.rank;

import static com.solnotor.zhaonimei.ScreenRule.click;
import static com.solnotor.zhaonimei.ScreenRule.idle;
import static com.solnotor.zhaonimei.ScreenRule.player;
import static com.solnotor.zhaonimei.ScreenRule.res;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chiyang.baselib.util.DateUtil;
import com.chiyang.baselib.util.DeviceInfo;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.ScreenRule;
import com.solnotor.zhaonimei.bean.body.SyncDataBody.GameLogBean;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rank list: each new mode or period asks the stand-in server; the one already chosen asks nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class RankActivityTest {
    @Rule
    public final ScreenRule screens = new ScreenRule();

    /**
     * Returns "(hidden)" for any view that is not VISIBLE, so a single list comparison also covers
     * absent fields, such as the time column, which the endless list hides.
     */
    private static String text(View row, int id) {
        View view = row.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "(hidden)";
    }

    /** Row {@code position}: place, its badge, avatar, nickname, eye type, stage or score, time. */
    private static void assertRow(RankActivity a, int position, int badge, int avatar, String... texts) {
        RecyclerView recy = a.findViewById(R.id.recy_rank);
        // `findViewHolderForAdapterPosition` only finds rows the RecyclerView has laid out, so a
        // row outside the laid-out area gives null and this line throws a NullPointerException.
        View row = recy.findViewHolderForAdapterPosition(position).itemView;
        // Badge and avatar are compared by drawable resource id through `res`, not by pixels.
        assertEquals(badge, res(row.findViewById(R.id.tv_rank).getBackground()));
        assertEquals(avatar, res(((ImageView) row.findViewById(R.id.iv_user)).getDrawable()));
        assertEquals(Arrays.asList(texts), Arrays.asList(text(row, R.id.tv_rank), text(row, R.id.tv_user),
                text(row, R.id.tv_level), text(row, R.id.tv_round), text(row, R.id.tv_time)));
    }

    @Test
    public void eachNewChoiceAsksTheServerAndAChosenOneAsksNothing() {
        String now = DateUtil.formatNow("yyyy-MM-dd HH:mm:ss");
        // The avatar argument maps to the drawable by number: "3" gives head_default_03, "2" gives
        // head_default_02 and the empty string gives head_default. 小明's log with 0 as its first
        // value is the only one that shows up in the endless list.
        player("dev1", "小明", "3", new GameLogBean(5, 40, 120, now), new GameLogBean(0, 90, 240, now));
        player("dev2", "小红", "", new GameLogBean(7, 80, 60, now));
        player("dev3", "小刚", "2", new GameLogBean(7, 70, 0, now));
        player("dev4", "小丽", "5", new GameLogBean(1, 20, 0, now));
        RankActivity a = Robolectric.buildActivity(RankActivity.class).setup().get();
        // Lets the first load's answer reach the adapter before any row is read.
        idle();
        // The stage order traced from the seed: 小刚 and 小红 both reach stage 7, and 70s ranks above
        // 80s. Then come 小明 at 5 and 小丽 at 1, so the higher stage wins and the shorter time breaks
        // a tie.
        assertRow(a, 0, R.drawable.rank1, R.drawable.head_default_02, "1", "小刚", "近视眼", "第7关", "70s");
        assertRow(a, 1, R.drawable.rank2, R.drawable.head_default, "2", "小红", "近视眼", "第7关", "80s");
        assertRow(a, 2, R.drawable.rank3, R.drawable.head_default_03, "3", "小明", "明眸眼", "第5关", "40s");
        assertRow(a, 3, R.drawable.rank4, R.drawable.head_default_05, "4", "小丽", "近视眼", "第1关", "20s");

        // From here on, requests go through the recording API. The list still refills after each
        // click, so the recorded calls still deliver the server's answers.
        a.presenter = new RankPresenter(a, a, screens.recordingApi(), AppComponent.getInstance());
        // The arguments after the board code, as the clicks below trace them, are the mode (2
        // endless, 1 stage) and then the period (1 day, 2 week).
        String asks = "getRankList[" + DeviceInfo.getBoardCode() + ", ";
        click(a.findViewById(R.id.iv_endless_mode));
        assertEquals(Collections.singletonList(asks + "2, 1, ]"), screens.calls);
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recy_rank)).getAdapter().getItemCount());
        // Only 小明 has a log with 0 as its first value, so the endless list has one row. It shows
        // the 240 score as "240分" and hides the time.
        assertRow(a, 0, R.drawable.rank1, R.drawable.head_default_03, "1", "小明", "明眸眼", "240分", "(hidden)");
        assertEquals(View.GONE, a.findViewById(R.id.sttv_time).getVisibility());
        assertEquals("分数", ((TextView) a.findViewById(R.id.sstv_round_score)).getText().toString());
        assertEquals(R.drawable.line_wujin, res(a.findViewById(R.id.iv_line_mode).getBackground()));

        click(a.findViewById(R.id.iv_endless_mode)); // already chosen: nothing asked
        click(a.findViewById(R.id.iv_week_rank));
        click(a.findViewById(R.id.iv_week_rank));
        click(a.findViewById(R.id.sstv_day_rank));
        click(a.findViewById(R.id.iv_day_rank));
        click(a.findViewById(R.id.iv_stage_mode));
        // Trace of the six clicks: endless again adds nothing, the first week click adds "2, 2",
        // the second adds nothing, and sstv_day_rank adds "2, 1". iv_day_rank then adds nothing
        // because day is already chosen, and stage mode adds "1, 1", giving four calls.
        assertEquals(Arrays.asList(asks + "2, 1, ]", asks + "2, 2, ]", asks + "2, 1, ]", asks + "1, 1, ]"), screens.calls);
        assertEquals(R.drawable.xuanzhong, res(a.findViewById(R.id.iv_day_rank).getBackground()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.sttv_time).getVisibility());
        // Back in stage mode with the day period, the first row matches the opening stage ordering
        // again.
        assertRow(a, 0, R.drawable.rank1, R.drawable.head_default_02, "1", "小刚", "近视眼", "第7关", "70s");

        click(a.findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutNetworkTheNoNetworkViewShows() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active NetworkInfo makes the device look offline before `setup()` runs the
        // activity's first load.
        shadowOf(cm).setActiveNetworkInfo(null);
        RankActivity a = Robolectric.buildActivity(RankActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_nonet).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.recy_rank).getVisibility());
    }
}
