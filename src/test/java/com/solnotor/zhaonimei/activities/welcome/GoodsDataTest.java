/*
 * Checks the first run's import of the goods spreadsheet and the boards BoardGenerator builds from
 * it. Every test starts from `ScreenRule.importGoods()`. The first checks row counts and a few
 * sample images and options, and that a second import adds nothing. The second walks several level
 * tiers, checking board layout, blank counts and option picks, and over 40 taps that each replaced
 * card keeps its place and every option stays present. The third checks that repeated replacements
 * of one card reach all nine candidate images. `tearDown` resets the shared current level that
 * BoardGenerator runs against.
 */
package com.solnotor.zhaonimei.activities.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.ScreenRule;
import com.solnotor.zhaonimei.bean.ImageInfo;
import com.solnotor.zhaonimei.bean.OptionBean;
import com.solnotor.zhaonimei.dao.entity.ImageDb;
import com.solnotor.zhaonimei.dao.gen.DaoSession;
import com.solnotor.zhaonimei.dao.gen.OptionLevelDao;
import com.solnotor.zhaonimei.db.AppHolder;
import com.solnotor.zhaonimei.game.BoardGenerator;
import com.solnotor.zhaonimei.game.GameUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

/** The first run's import of assets/GoodsAttr.xls, and boards built over what it imported. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDataTest {
    @Rule
    public final ScreenRule screens = new ScreenRule();

    @Before
    public void setUp() throws Exception {
        ScreenRule.importGoods();
    }

    @After
    public void tearDown() {
        // AppComponent is a shared instance, so a level set here would otherwise carry into the
        // next test.
        AppComponent.getInstance().setCurrentLevel(0);
    }

    @Test
    public void importStoresBothSheetsOnce() throws Exception {
        // Counts and loads are read through a session of their own, made from the DaoMaster.
        DaoSession fresh = AppHolder.getInstance().getDaoMaster().newSession();
        assertEquals(63, fresh.getImageDbDao().count());
        assertEquals(10, fresh.getOptionLevelDao().count());
        // sizes from the pictures in 40-pixel units; level ORs 1 (easy), 2 (normal), 4 (hard)
        assertImage(fresh.getImageDbDao().load(1L), 1, 3, "红色", "方形");
        assertImage(fresh.getImageDbDao().load(39L), 2, 6, "青色", "圆角");
        // Level 6 is 2|4, normal and hard together, while image 1's level 3 is easy and normal.
        assertImage(fresh.getImageDbDao().load(63L), 3, 6, "紫色", "圆角");
        assertEquals(3, fresh.getOptionLevelDao().queryBuilder()
                .where(OptionLevelDao.Properties.name.eq("橙色")).unique().getLevel());

        // Counts are unchanged after a second import: 63 images, 10 options.
        ScreenRule.importGoods(); // image 1 marks the import done: a second run adds nothing
        assertEquals(63, fresh.getImageDbDao().count());
        assertEquals(10, fresh.getOptionLevelDao().count());
    }

    private static void assertImage(ImageDb image, int size, int level, String... options) {
        assertEquals(size, image.getWidth());
        assertEquals(size, image.getHeight());
        assertEquals(level, image.getLevel());
        assertEquals(Arrays.asList(options), image.getAttributess());
    }

    @Test
    public void boardsPickOptionsAndReplaceTappedCardsAtEveryTier() {
        // A fixed seed makes the 40 tap choices repeat the same way on every run.
        Random random = new Random(7);
        for (int level : new int[]{0, 5, 15, 30, 60, 100}) {
            AppComponent.getInstance().setCurrentLevel(level);
            BoardGenerator generator = new BoardGenerator();
            ArrayList<ImageInfo> board = generator.generateBoard(level);
            int blanks = 0;
            // Cards are laid on a grid at most 350 wide and 10 tall. Marking each covered cell
            // catches any two cards that overlap, and a card beyond those bounds fails with an
            // index error.
            boolean[][] used = new boolean[350][10];
            for (ImageInfo card : board) {
                // Names above 10000 mark blank cards; every other card must be one of the 63
                // imported images.
                if (card.getName() > 10000) {
                    blanks++;
                } else {
                    assertTrue(card.getName() >= 1 && card.getName() <= 63);
                }
                for (int x = card.getLeft(); x < card.getLeft() + card.getWidth(); x++) {
                    for (int y = card.getTop(); y < card.getTop() + card.getHeight(); y++) {
                        assertTrue("cards overlap at level " + level, !used[x][y]);
                        used[x][y] = true;
                    }
                }
            }
            // The blank count must equal the first value that GameUtils gives for the level.
            assertEquals((int) GameUtils.getSlotValues(level).get(0), blanks);
            assertTrue(board.size() > 50);

            // Level 0 and levels above 10 ask for three options, levels 1 to 10 for two.
            OptionBean[] options = new OptionBean[level == 0 || level > 10 ? 3 : 2];
            for (int slot = 1; slot <= options.length; slot++) {
                options[slot - 1] = generator.pickOption(GameUtils.getDifficultyTier(level, slot, 0), 0);
                assertOnBoard(board, options[slot - 1]);
            }
            for (int step = 1; step <= 40; step++) {
                int slot = 1 + random.nextInt(options.length);
                // Every fifth step taps a blank card, and every other step taps a card carrying a
                // random slot's option.
                ImageInfo tapped = step % 5 == 0 ? firstBlank(board) : generator.findImageWithAttribute(options[slot - 1]);
                int location = board.indexOf(tapped);
                // The replacement takes the tapped card's place in the list, with the same left,
                // top and width.
                ImageInfo next = generator.replaceImage(location, level, step);
                assertNotSame(tapped, next);
                assertTrue(next == board.get(location) && next.getName() != null);
                assertEquals(Arrays.asList(tapped.getLeft(), tapped.getTop(), tapped.getWidth()),
                        Arrays.asList(next.getLeft(), next.getTop(), next.getWidth()));
                // Steps 15 and 30 must produce a blank. Other steps produce an image with two
                // attributes, even after a blank was tapped on steps 5 and 10.
                if (step % 15 == 0) {
                    assertTrue(next.getName() > 10000);
                } else {
                    assertTrue(next.getName() <= 63 && next.getAttributes().size() == 2);
                }
                for (int i = 1; i <= options.length; i++) {
                    // Each option is re-resolved after the tap and must still match at least as
                    // many cards as it asks for.
                    options[i - 1] = generator.resolveOption(i, options[i - 1], step);
                    assertOnBoard(board, options[i - 1]);
                }
            }
        }
    }

    @Test
    public void replacementsDrawFromEveryCandidate() {
        AppComponent.getInstance().setCurrentLevel(0);
        // Builds up to 51 boards. After the 50th retry the loop takes whatever board comes, so it
        // always ends.
        for (int tries = 0; ; tries++) {
            BoardGenerator generator = new BoardGenerator();
            ArrayList<ImageInfo> board = generator.generateBoard(0);
            int location = 4;
            // Finds the first card of width 3, searching from index 4.
            while (board.get(location).getWidth() != 3) {
                location++;
            }
            // a name other cards already use twice is passed over by rule: take a board without one
            Map<Long, Integer> uses = new HashMap<>();
            for (ImageInfo card : board) {
                if (card != board.get(location)) {
                    // The card being replaced is left out, so only other cards count towards a
                    // name used twice.
                    uses.merge(card.getName(), 1, Integer::sum);
                }
            }
            boolean usedTwice = false;
            for (long id = 55; id <= 63; id++) {
                usedTwice |= uses.getOrDefault(id, 0) >= 2;
            }
            // If any of images 55 to 63 already appears twice elsewhere, a new board is drawn.
            if (usedTwice && tries < 50) {
                continue;
            }
            // endless mode, a card past the third: tier 3, the nine hard-colour 3x3 images 55..63
            Set<Long> drawn = new TreeSet<>();
            // Assuming the nine images are equally likely, 300 draws miss one of them with odds of
            // about 9 × (8/9)^300, roughly 4e-15.
            for (int i = 0; i < 300; i++) {
                drawn.add(generator.replaceImage(location, 0, 1).getName());
            }
            assertEquals(new TreeSet<>(Arrays.asList(55L, 56L, 57L, 58L, 59L, 60L, 61L, 62L, 63L)), drawn);
            return;
        }
    }

    /**
     * Returns the first blank card, or the first card when the board has no blank.
     */
    private static ImageInfo firstBlank(ArrayList<ImageInfo> board) {
        for (ImageInfo card : board) {
            if (card.getName() > 10000) {
                return card;
            }
        }
        return board.get(0);
    }

    private static void assertOnBoard(ArrayList<ImageInfo> board, OptionBean option) {
        assertNotNull(option.getName());
        int onBoard = 0;
        for (ImageInfo card : board) {
            if (card.getAttributes() != null && card.getAttributes().contains(option.getName())) {
                onBoard++;
            }
        }
        // An option must ask for at least one card and no more than the board holds with its
        // attribute; the message reports both numbers.
        assertTrue(option.getName() + " asks " + option.getCount() + " of " + onBoard,
                option.getCount() >= 1 && option.getCount() <= onBoard);
    }
}
