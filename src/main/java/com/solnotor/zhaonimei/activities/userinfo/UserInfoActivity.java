/*
 * Shows the user stored in preferences and lets them change avatar or nickname. A new avatar is
 * saved locally at once, while a new nickname goes to the presenter first and is saved only when
 * showUpdateSuccess reports that the server accepted it. initData relies on initView having run,
 * since it uses the injected presenter and the looked-up views. Every server reply comes back
 * through a View2 callback that writes preferences and redraws through saveAndShow.
 */
package com.solnotor.zhaonimei.activities.userinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chiyang.baselib.util.DeviceInfo;
import com.chiyang.baselib.util.ToastUtil;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.ZhaonimeiApplilcation;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.base.BaseActivity;
import com.solnotor.zhaonimei.bean.RankBean;
import com.solnotor.zhaonimei.bean.ThirdLoginBean;
import com.solnotor.zhaonimei.bean.UserBean;
import com.solnotor.zhaonimei.dialogs.AlterHeadImgDialog;
import com.solnotor.zhaonimei.dialogs.AlterNameDialog;
import com.solnotor.zhaonimei.dialogs.BuypropDialog;
import com.solnotor.zhaonimei.dialogs.LoginTipsDialog;
import com.solnotor.zhaonimei.game.SoundManager;
import com.solnotor.zhaonimei.util2.PreferenceHelper;
import com.solnotor.zhaonimei.util2.UserProfileHelper;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 用户信息页面: the stored avatar and nickname (tap either to change it), the rank of the best
 * score, and WeChat sign-in while no account is stored.
 */
public class UserInfoActivity extends BaseActivity implements UserInfoContract.View2, View.OnClickListener {
    /**
     * initData and onClick use these three fields without null checks, so they must be set by the
     * time initData runs.
     */
    UserInfoPresenter presenter;
    ApiService apiService;
    SoundManager soundManager;

    private ImageView ivHead;
    private TextView tvName;
    private TextView tvRank;
    private TextView tvLogin;
    /**
     * The user last read from or written to preferences; it stays null while none is stored, until
     * an edit creates one through editInfo.
     */
    private UserBean user;
    /** The nickname sent last; stored once the server accepts it. */
    private String pendingName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
    }

    @Override
    protected void initView() {
        // Built with this activity as both view and lifecycle provider, plus the application's
        // BaseComponent for Retrofit, so ZhaonimeiApplilcation.onCreate must already have run.
        DaggerUserInfoComponent.builder()
                .setModule(new UserInfoModule(this, this))
                .setDependencyComponent(ZhaonimeiApplilcation.getBaseComponent())
                .build().inject(this);
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        tvRank = findViewById(R.id.tv_rank);
        tvLogin = findViewById(R.id.tv_login);
        // One listener serves all four views; onClick tells them apart by id.
        for (View v : new View[]{findViewById(R.id.iv_back), ivHead, tvName, tvLogin}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        showStoredUser();
        // The rank arrives later through showRank.
        presenter.loadRank();
    }

    private void showStoredUser() {
        user = PreferenceHelper.getUser();
        UserBean.UserInfoBean info = user == null ? null : user.getUser_info();
        String head = info == null ? null : info.getHead_img();
        // Stored head_img values are 1-based avatar numbers; a missing or empty value falls back
        // to avatar 1.
        ivHead.setImageResource(UserProfileHelper.getAvatarResId(TextUtils.isEmpty(head) ? 1 : Integer.parseInt(head)));
        tvName.setText(info == null ? null : info.getNickname());
        // The sign-in entry is hidden once a user hex is stored.
        tvLogin.setVisibility(UserProfileHelper.hasUserHex() ? View.GONE : View.VISIBLE);
    }

    /** Changes the stored user's info (made when none is stored yet) and shows the result. */
    private UserBean.UserInfoBean editInfo() {
        // Creating any missing level means callers can always set a field, even on the very first
        // edit.
        if (user == null) {
            user = new UserBean();
        }
        if (user.getUser_info() == null) {
            user.setUser_info(new UserBean.UserInfoBean());
        }
        return user.getUser_info();
    }

    /**
     * showStoredUser reloads user from preferences, so after a save the field holds what was read
     * back.
     */
    private void saveAndShow() {
        PreferenceHelper.saveUser(user);
        showStoredUser();
    }

    @Override
    public void onClick(View v) {
        // Every tap, including back, first plays effect 0.
        soundManager.playSoundEffect(this, 0);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_name:
                AlterNameDialog nameDialog = new AlterNameDialog(this, tvName.getText().toString(), soundManager);
                nameDialog.setOnNameAlteredListener(new AlterNameDialog.OnNameAlteredListener() {
                    @Override
                    public void onNameAltered(String newName) {
                        pendingName = newName;
                        // Only sends the request; the name is stored later by showUpdateSuccess.
                        presenter.updateNickname(DeviceInfo.getBoardCode(), newName, UserProfileHelper.getUserHex());
                    }
                });
                nameDialog.show();
                break;
            case R.id.iv_head:
                String head = user == null || user.getUser_info() == null ? null : user.getUser_info().getHead_img();
                // The dialog works with 0-based indexes, so a stored "3" opens it at index 2 and
                // an empty value at index 0.
                AlterHeadImgDialog headDialog = new AlterHeadImgDialog(this, TextUtils.isEmpty(head) ? 0 : Integer.parseInt(head) - 1, apiService, soundManager);
                headDialog.setOnHeadImgSelectedListener(new AlterHeadImgDialog.OnHeadImgSelectedListener() {
                    @Override
                    public void onHeadImgSelected(int id, int index) {
                        // Converts back to 1-based: index 2 is stored as "3".
                        editInfo().setHead_img(String.valueOf(index + 1));
                        saveAndShow();
                    }
                });
                headDialog.show();
                break;
            case R.id.tv_login:
                LoginTipsDialog loginDialog = new LoginTipsDialog(this, soundManager, getString(R.string.login_title), getString(R.string.login_detail));
                loginDialog.setOnBuypropConfirmListener(new BuypropDialog.OnBuypropConfirmListener() {
                    @Override
                    public void onBuypropConfirmed(int propIndex) {
                        if (!WXAPIFactory.createWXAPI(UserInfoActivity.this, null).isWXAppInstalled()) {
                            ToastUtil.showAppToast(getString(R.string.wechat_missing));
                        }
                    }
                });
                loginDialog.show();
                break;
        }
    }

    @Override
    public void setPresenter(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showUser(UserBean userBean) {
        hideLoading();
        user = userBean;
        saveAndShow();
    }

    @Override
    public void showThirdLogin(ThirdLoginBean thirdLoginBean) {
        // The loading dialog stays up until showUser hides it when the update's answer arrives.
        showLoading(false);
        // Links this board code to the WeChat account using the openid and access token from the
        // sign-in.
        presenter.updateUser(DeviceInfo.getBoardCode(), "wechat", thirdLoginBean.getOpenid(), thirdLoginBean.getAccess_token());
    }

    @Override
    public void showUpdateSuccess() {
        // editInfo creates the user if none is stored, so an accepted name is kept even without an
        // account.
        editInfo().setNickname(pendingName);
        saveAndShow();
    }

    @Override
    public void showRank(RankBean rankBean) {
        tvRank.setText(rankBean.getRankName());
    }
}
