/*
 * Calls GameUtils' static rules directly with chosen inputs and checks values on either side of
 * each band edge, so changing any threshold or formula shows up here. getRankInfo needs an
 * application context, which the Robolectric runner supplies.
 */
package com.solnotor.zhaonimei.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solnotor.zhaonimei.bean.RankBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The score, rank and reward rules that rounds, result screens and the home screen rest on. */
@RunWith(RobolectricTestRunner.class)
public class GameUtilsTest {

    @Test
    public void levelTargetsJoinAcrossBands() {
        // Levels 5/6 and 30/31 straddle band edges; the targets step by 4 (11 to 15) and then by 8
        // (111 to 119), so they keep rising across them.
        assertEquals(3, GameUtils.getExpForLevel(1));
        assertEquals(11, GameUtils.getExpForLevel(5));
        assertEquals(15, GameUtils.getExpForLevel(6));
        assertEquals(111, GameUtils.getExpForLevel(30));
        assertEquals(119, GameUtils.getExpForLevel(31));
        assertEquals(671, GameUtils.getExpForLevel(100));
    }

    @Test
    public void rankComesFromTheScoreBands() {
        RankBean first = GameUtils.getRankInfo(RuntimeEnvironment.getApplication(), 0);
        assertEquals("近视眼", first.getRankName());
        assertEquals(0, first.getLoc());
        assertEquals(30, first.getProgressTotal());

        // A score of 45 lies in the second band: 45 minus the first band's total of 30 leaves the
        // 15 progress checked below.
        RankBean inner = GameUtils.getRankInfo(RuntimeEnvironment.getApplication(), 45);
        assertEquals("乌珠眼", inner.getRankName());
        assertEquals(1, inner.getLoc());
        assertEquals(15, inner.getPrrogressNow());

        // At or past the last threshold the last rank is given, whatever the score.
        RankBean top = GameUtils.getRankInfo(RuntimeEnvironment.getApplication(), 1000);
        assertEquals("火眼金睛", top.getRankName());
        assertEquals(100, top.getPrrogressNow());
    }

    @Test
    public void tiersAndStepsFollowTheirBounds() {
        // The first argument crosses tiers at 50 and 120 when the second is 0. A second argument
        // of 14 gives tier 1 even with 500, and 59 versus 60 drops the tier from 3 to 2.
        assertEquals(1, GameUtils.getLevelTier(49, 0));
        assertEquals(2, GameUtils.getLevelTier(50, 0));
        assertEquals(3, GameUtils.getLevelTier(120, 0));
        assertEquals(1, GameUtils.getLevelTier(500, 14));
        assertEquals(3, GameUtils.getLevelTier(0, 59));
        assertEquals(2, GameUtils.getLevelTier(0, 60));

        assertEquals(2, GameUtils.getDifficultyTier(0, 1, 60));
        assertEquals(3, GameUtils.getDifficultyTier(0, 2, 100));
        assertEquals(3, GameUtils.getDifficultyTier(0, 9, 0));
        assertEquals(2, GameUtils.getDifficultyTier(20, 3, 0));
        assertEquals(3, GameUtils.getDifficultyTier(21, 3, 0));

        assertEquals(6, GameUtils.getClampedStep(1, 12));
        // A first argument of 0 still gives 1, not 0.
        assertEquals(1, GameUtils.getClampedStep(0, 2));
        assertEquals(2, GameUtils.getClampedStep(2, 5));
    }

    @Test
    public void rewardsComeOnlyEveryFifthLevel() {
        assertEquals(1, GameUtils.getRewardProp(5).getAddtimeProp());
        assertEquals(0, GameUtils.getRewardProp(5).getFindProp());
        assertEquals(5, GameUtils.getRewardProp(100).getFindProp());
        // Levels off the five-level step, 0 included, give null rather than an empty reward, so
        // callers must check for null.
        assertNull(GameUtils.getRewardProp(7));
        assertNull(GameUtils.getRewardProp(0));
    }
}
