/*
 * Checks the user page, UserInfoActivity, with both its presenter and its API service swapped for
 * the recording API, so every request lands in `screens.calls`. The first test seeds a user, one
 * finished level and an endless score, then checks the name and avatar dialogs. Refused edits must
 * send nothing, and accepted ones must reach the server, the screen and the user stored in
 * PreferenceHelper. The second test starts with no stored user: WeChat sign-in reports that the
 * app is missing, a delivered ThirdLoginBean signs in through `oauthLogin`, and a token request to
 * WeChat's server fails with the network toast.
 */
package com.solnotor.zhaonimei.activities.userinfo;

import static com.solnotor.zhaonimei.ScreenRule.click;
import static com.solnotor.zhaonimei.ScreenRule.idle;
import static com.solnotor.zhaonimei.ScreenRule.res;
import static com.solnotor.zhaonimei.ScreenRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chiyang.baselib.util.DeviceInfo;
import com.google.gson.Gson;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.ScreenRule;
import com.solnotor.zhaonimei.bean.ThirdLoginBean;
import com.solnotor.zhaonimei.bean.UserBean;
import com.solnotor.zhaonimei.dao.entity.RoundTimes;
import com.solnotor.zhaonimei.db.AppHolder;
import com.solnotor.zhaonimei.dialogs.AlterHeadImgDialog;
import com.solnotor.zhaonimei.dialogs.AlterNameDialog;
import com.solnotor.zhaonimei.dialogs.LoginTipsDialog;
import com.solnotor.zhaonimei.game.GameUtils;
import com.solnotor.zhaonimei.util2.PreferenceHelper;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user's page: the stored user and rank, changing name and avatar, WeChat sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class UserInfoActivityTest {
    @Rule
    public final ScreenRule screens = new ScreenRule();

    /**
     * Both the presenter and the activity's own `apiService` are replaced because requests go
     * through both; only calls made after `setup()` are recorded.
     */
    private UserInfoActivity open() {
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        a.presenter = new UserInfoPresenter(a, a, screens.recordingApi(), AppComponent.getInstance());
        a.apiService = screens.recordingApi();
        return a;
    }

    /**
     * Fills the name field of the most recently shown dialog and presses its confirm button.
     */
    private static void sendName(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_name)).setText(name);
        click(dialog.findViewById(R.id.tv_sure));
    }

    @Test
    public void pageShowsTheUserAndSendsOnlyANewNameOrAChosenAvatar() {
        ScreenRule.user("小明", "3");
        AppHolder.getInstance().getDaoSession().getRoundTimesDbDao().insert(new RoundTimes(1L, 30, 150, false, ""));
        PreferenceHelper.putInt("SCORE_ENDLESS", 120);
        UserInfoActivity a = open();
        assertEquals(R.drawable.head_default_03, res(((ImageView) a.findViewById(R.id.iv_head)).getDrawable()));
        assertEquals("小明", text(a, R.id.tv_name));
        assertEquals(GameUtils.getRankInfo(a, 150).getRankName(), text(a, R.id.tv_rank));

        click(a.findViewById(R.id.tv_name));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlterNameDialog);
        // Resending the current name is refused with a toast, and the dialog stays open.
        sendName("小明");
        assertEquals("新名字不能与原名字一样", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        sendName("");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // Neither refused name sent a request.
        assertEquals(Collections.emptyList(), screens.calls);
        click(a.findViewById(R.id.tv_name));
        sendName("小刚");
        // An accepted name is sent once, then shown and written into the stored user.
        assertEquals(Collections.singletonList("updateNickname[" + DeviceInfo.getBoardCode() + ", 小刚, ]"), screens.calls);
        assertEquals("小刚", text(a, R.id.tv_name));
        assertEquals("小刚", PreferenceHelper.getUser().getUser_info().getNickname());

        screens.calls.clear();
        click(a.findViewById(R.id.iv_head));
        Dialog heads = ShadowDialog.getLatestDialog();
        assertTrue(heads instanceof AlterHeadImgDialog);
        idle();
        RecyclerView list = heads.findViewById(R.id.recy_head_img);
        // The current avatar "3" is preselected at position 2, one less than its number.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_select_img).getVisibility());
        click(heads.findViewById(R.id.tv_sure));
        // Confirming with only the preselected avatar counts as no choice, so nothing is sent.
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), screens.calls);
        // Position 4 selects avatar "5", which the request below sends and the page then shows as
        // head_default_05.
        click(list.findViewHolderForAdapterPosition(4).itemView);
        click(heads.findViewById(R.id.tv_sure));
        assertEquals(Collections.singletonList("updateHeadImg[" + DeviceInfo.getBoardCode() + ", 5, ]"), screens.calls);
        assertFalse(heads.isShowing());
        assertEquals(R.drawable.head_default_05, res(((ImageView) a.findViewById(R.id.iv_head)).getDrawable()));
        assertEquals("5", PreferenceHelper.getUser().getUser_info().getHead_img());
    }

    @Test
    public void weChatSignInReportsNotInstalledAndItsAnswerSignsIn() {
        // No user is stored in this test, so the sign-in button shows.
        UserInfoActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_login).getVisibility());
        click(a.findViewById(R.id.tv_login));
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof LoginTipsDialog);
        assertEquals("登录", text(tips, R.id.tv_title_tips));
        // The dialog's confirm view reuses the buy dialog's id, tv_sure_buyprop.
        click(tips.findViewById(R.id.tv_sure_buyprop));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        // Delivers a sign-in answer directly, as a WeChat callback would, carrying openid o1 and
        // access token t1.
        a.showThirdLogin(new Gson().fromJson("{\"openid\":\"o1\",\"access_token\":\"t1\"}", ThirdLoginBean.class));
        assertEquals(Collections.singletonList("oauthLogin[" + DeviceInfo.getBoardCode() + ", wechat, o1, t1]"), screens.calls);
        UserBean user = PreferenceHelper.getUser();
        // A stored user with a non-empty uhex, a name on the page and a hidden sign-in button show
        // the sign-in took effect.
        assertFalse(user.getUhex().isEmpty());
        assertEquals(user.getUser_info().getNickname(), text(a, R.id.tv_name));
        assertEquals(View.GONE, a.findViewById(R.id.tv_login).getVisibility());

        a.presenter.loginThirdParty("app", "secret", "code"); // WeChat's server is not in the test's hosts
        assertEquals("网络连接不可用,请检查网络设置", ShadowToast.getTextOfLatestToast());
    }
}
