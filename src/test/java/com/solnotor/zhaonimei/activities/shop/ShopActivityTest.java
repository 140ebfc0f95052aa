/*
 * Checks the shop screen against the test server. After the catalogue loads, the prop counts
 * stored in PreferenceHelper and the server's prices must fill twelve text views. Each of the four
 * buy buttons must then open BuypropDialog and PayDialog in turn, ending in one
 * `createWeChatPayOrder` call that the recording API puts into `screens.calls`. A failed payment
 * must leave the stored counts unchanged. The second test stops the server before the first load,
 * checks the retry view, then restarts the server and refreshes.
 */
package com.solnotor.zhaonimei.activities.shop;

import static com.solnotor.zhaonimei.ScreenRule.click;
import static com.solnotor.zhaonimei.ScreenRule.idle;
import static com.solnotor.zhaonimei.ScreenRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.chiyang.baselib.util.DeviceInfo;
import com.solnotor.standin.StandInServer;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.ScreenRule;
import com.solnotor.zhaonimei.dialogs.BuypropDialog;
import com.solnotor.zhaonimei.dialogs.PayDialog;
import com.solnotor.zhaonimei.util2.PreferenceHelper;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop: the catalogue from the stand-in server, buying through both dialogs, the retry view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class ShopActivityTest {
    @Rule
    public final ScreenRule screens = new ScreenRule();

    @Test
    public void catalogueShowsAndEachBuyOpensTheDialogsForItsItem() {
        // These stored counts become the first two texts checked below, "2" and "5".
        PreferenceHelper.putInt("FIND_PROP", 2);
        PreferenceHelper.putInt("TIMER_PROP", 5);
        ShopActivity a = Robolectric.buildActivity(ShopActivity.class).setup().get();
        idle();
        int[] ids = {R.id.tv_find_num, R.id.tv_time_num, R.id.tv_prop_find_buy, R.id.tv_find_num1, R.id.tv_buy_time, R.id.tv_addtime_num1,
                R.id.tv_buy_small_gift, R.id.tv_find_num2, R.id.tv_addtime_num2, R.id.tv_buy_big_gift, R.id.tv_find_num3, R.id.tv_addtime_num3};
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = text(a, ids[i]);
        }
        // Prices and pack sizes from the server's catalogue, in the order of `ids`: the two single
        // props cost ￥1 for x3, the small gift ￥6 for x10 each, the big gift ￥30 for x60 each.
        assertEquals(Arrays.asList("2", "5", "￥1", "x3", "￥1", "x3", "￥6", "x10", "x10", "￥30", "x60", "x60"), Arrays.asList(texts));

        // Only the buying calls are recorded; the catalogue was already loaded through the real
        // service.
        a.apiService = screens.recordingApi();
        int[] buttons = {R.id.tv_prop_find_buy, R.id.tv_buy_time, R.id.tv_buy_small_gift, R.id.tv_buy_big_gift};
        // Each entry is the item code followed by the price, matching the ￥1, ￥1, ￥6 and ￥30
        // buttons in order.
        String[] items = {"1000, 1", "1001, 1", "2000, 6", "2001, 30"};
        String[] details = {"放大镜 x 3", "加时器 x 3", "小礼包", "大礼包"};
        for (int i = 0; i < buttons.length; i++) {
            // Cleared on each pass so every button's order is checked as the only call.
            screens.calls.clear();
            click(a.findViewById(buttons[i]));
            Dialog buy = ShadowDialog.getLatestDialog();
            assertTrue(buy instanceof BuypropDialog && buy.isShowing());
            assertTrue(text(buy, R.id.tv_detail_buyprop).contains(details[i]));
            click(buy.findViewById(R.id.tv_sure_buyprop));
            Dialog pay = ShadowDialog.getLatestDialog();
            assertTrue(pay instanceof PayDialog && pay.isShowing());
            click(pay.findViewById(R.id.tv_wechat_pay));
            assertEquals(Collections.singletonList("createWeChatPayOrder[" + DeviceInfo.getBoardCode() + ", " + items[i] + ", ]"), screens.calls);
            assertEquals("支付失败", ShadowToast.getTextOfLatestToast()); // the stand-in has no WeChat
            pay.dismiss();
        }
        // Every payment failed, so neither stored prop count moved.
        assertEquals(2, PreferenceHelper.getInt("FIND_PROP"));
        assertEquals(5, PreferenceHelper.getInt("TIMER_PROP"));

        // iv_bug shows the cover view, and a tap on the cover hides it again.
        click(a.findViewById(R.id.iv_bug));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_cover_view).getVisibility());
        click(a.findViewById(R.id.rl_cover_view));
        assertEquals(View.GONE, a.findViewById(R.id.rl_cover_view).getVisibility());
    }

    @Test
    public void failedLoadShowsTheRetryViewAndRetryAsksAgain() throws Exception {
        // With the server down, the first load fails during `setup()`.
        StandInServer.stop();
        ShopActivity a = Robolectric.buildActivity(ShopActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_net_tips).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_content).getVisibility());
        ScreenRule.startServer();
        // The refresh request completes without `idle()`, and the content view replaces the retry
        // view.
        click(a.findViewById(R.id.tv_refresh));
        assertEquals(View.GONE, a.findViewById(R.id.ll_net_tips).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_content).getVisibility());
        assertEquals("￥30", text(a, R.id.tv_buy_big_gift));
    }
}
