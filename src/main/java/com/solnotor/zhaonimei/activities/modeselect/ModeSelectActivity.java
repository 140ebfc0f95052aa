/*
 * Home screen where the player picks endless or level mode and opens the profile, ranking, shop,
 * rules, settings and sound options. It also shows rank progress and an update prompt. initView
 * injects the presenter, settings and sound players. onCreate loads the click sound, starts music
 * and the network service, and asks for an update check. onResume refreshes the rank, sound icon
 * and profile each time the screen comes back. The presenter answers through showRank and
 * showUpdate.
 */
package com.solnotor.zhaonimei.activities.modeselect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chiyang.baselib.customview.CircleImageView;
import com.chiyang.baselib.util.DeviceInfo;
import com.chiyang.baselib.util.ScreenUtil;
import com.chiyang.baselib.util.ToastUtil;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.ZhaonimeiApplilcation;
import com.solnotor.zhaonimei.activities.game.GameActivity;
import com.solnotor.zhaonimei.activities.rank.RankActivity;
import com.solnotor.zhaonimei.activities.round.RoundActivity;
import com.solnotor.zhaonimei.activities.shop.ShopActivity;
import com.solnotor.zhaonimei.activities.userinfo.UserInfoActivity;
import com.solnotor.zhaonimei.base.BaseActivity;
import com.solnotor.zhaonimei.base.BaseWebViewActivity;
import com.solnotor.zhaonimei.bean.RankBean;
import com.solnotor.zhaonimei.bean.UpdateBean;
import com.solnotor.zhaonimei.bean.UserBean;
import com.solnotor.zhaonimei.config.AppConstants;
import com.solnotor.zhaonimei.dialogs.PlayTipsDialog;
import com.solnotor.zhaonimei.dialogs.SoundTipDialog;
import com.solnotor.zhaonimei.dialogs.UpdateDialog;
import com.solnotor.zhaonimei.service.NetWorkService;
import com.solnotor.zhaonimei.util2.ApkDownloader;
import com.solnotor.zhaonimei.util2.PreferenceHelper;
import com.solnotor.zhaonimei.util2.SoundManager;
import com.solnotor.zhaonimei.util2.UserProfileHelper;

public class ModeSelectActivity extends BaseActivity implements ModeSelectContract.View2
{
	ModeSelectPresenter presenter;

	AppComponent	appSettings;
	SoundManager	soundEffectPlayer;
	com.solnotor.zhaonimei.game.SoundManager	musicPlayer;
	
	@BindView(R.id.iv_home_sound)
	ImageView		iv_sound;
	@BindView(R.id.pg_mode_select)
	ProgressBar mProgressBar;
	@BindView(R.id.tv_rank_home)
	TextView tv_rank;
	@BindView(R.id.tv_name_home)
	TextView tvNameHome;
	@BindView(R.id.iv_head)
	CircleImageView ivHead;
	
	private PlayTipsDialog	playTipsDialog;
	private UpdateDialog updateDialog;
	private ApkDownloader apkDownloader;

	private SoundTipDialog soundTipDialog;
	/**
	 * Last sound state this screen has seen; the dialog listener compares its bit 0 with the new
	 * state to decide whether to start or stop music.
	 */
	private int soundState;
	private UserBean.UserInfoBean userInfo;

	@Override
	protected void initView() {
		// Builds a new component on each call. The activity serves as both the view and the
		// lifecycle provider of the module, which the constructor's parameter types require.
		DaggerModeSelectComponent.builder()
				.setBaseLibModule(ZhaonimeiApplilcation.getBaseComponent())
				.setModeSelectModule(new ModeSelectModule(this,this))
				.build()
				.inject(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
		// Usable height is the display height minus 100 dp in pixels, split into ten grid units by
		// integer division. For example, a 1920 px display where 100 dp is 300 px gives 1620 / 10
		// = 162.
		int height = manager.getDefaultDisplay().getHeight() - ScreenUtil.dpToPx(this, 100.0F);
		AppConstants.gridUnit = height / 10;
		
		ScreenUtil.updateScreenSize(this);
		
		// The sound players and settings used here are filled only by initView's injection, so
		// they must already be set when this body runs.
		soundEffectPlayer.loadSound(this,R.raw.click);
		soundState = appSettings.getSoundState();
		// Starts the same track number that onRestart switches back to.
		musicPlayer.playGameMusic(this,3);
		startService(new Intent(this, NetWorkService.class));
		presenter.checkUpdate();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Done on every resume, not once, so the rank, sound icon and profile reflect changes made
		// on other screens.
		presenter.loadScoreRank();
		iv_sound.setImageResource(appSettings.getSoundState() == 0 ? R.drawable.home_sound_off : R.drawable.home_sound_on);
		soundState = appSettings.getSoundState(); // another screen may have changed it
		// getUser is called twice. With no stored user or no user info, the old name and avatar
		// stay. head_img must parse as an int, or parseInt throws NumberFormatException.
		if (PreferenceHelper.getUser()!=null) 
		{
			userInfo = PreferenceHelper.getUser().getUser_info();
			if (userInfo!=null)
			{
				tvNameHome.setText(userInfo.getNickname());
				ivHead.setImageResource(UserProfileHelper.getAvatarResId(Integer.parseInt(userInfo.getHead_img())));
			}
		}
	}

	
	@Override
	protected void onRestart() 
	{
		musicPlayer.setCurrentTrack(3);//背景音乐切回主页音乐
		super.onRestart();
	}
	
	
	@OnClick({R.id.iv_home_sound, R.id.iv_head, R.id.iv_btn_endless, R.id.iv_btn_level, R.id.iv_home_setting,
			R.id.iv_home_rule, R.id.lin_rank, R.id.lin_mall, R.id.rl_userinfo})
	void clickEvent(View v)
	{
		// A click sound plays before the action, for every bound view.
		musicPlayer.playSoundEffect(this,0);
		switch (v.getId())
		{
			case R.id.iv_head:
			case R.id.rl_userinfo:
				navigateTo(UserInfoActivity.class);
				break;
			case R.id.iv_btn_endless://无尽模式
				// The current level is written to app settings before navigating, so the next
				// screen can read it from there.
				appSettings.setCurrentLevel(0);
				navigateTo(GameActivity.class);
				break;
			case R.id.iv_btn_level://关卡模式
				appSettings.setCurrentLevel(3);
				navigateTo(RoundActivity.class);
				break;
			case R.id.iv_home_setting://设置
				Intent intent = new Intent(this, BaseWebViewActivity.class);
				// The settings page opens in a web view, with the app version passed as a small
				// JSON object in the client query parameter.
				intent.putExtra("url", "http://host.example/about/about?client={\"version\":\"" + DeviceInfo.getVersionName(this) + "\"}");
				startActivity(intent);
				break;
			case R.id.iv_home_rule://说明
				// A new rules dialog is built on every click.
				playTipsDialog = new PlayTipsDialog(this,musicPlayer);
				playTipsDialog.show();
				break;
			case R.id.lin_rank://排行
				navigateTo(RankActivity.class);
				break;
			case R.id.lin_mall://商品
				navigateTo(ShopActivity.class);
				break;
			case R.id.iv_home_sound://音乐
					// The sound dialog is created once and reused. Its listener shows the off icon
					// only when state is exactly 0, and starts or stops the music only when bit 0
					// changes. For example, soundState 0 with new state 1 starts music, soundState
					// 1 with new state 0 stops it, and 1 to 1 does nothing.
					if (soundTipDialog==null) {
						soundTipDialog = new SoundTipDialog(this,musicPlayer,appSettings.getSoundState());
						soundTipDialog.setListener(new SoundTipDialog.StateListener() {
							
							@Override
							public void onStateChanged(int state) 
							{
								iv_sound.setImageResource(state == 0 ? R.drawable.home_sound_off : R.drawable.home_sound_on);
								//最低位为背景音乐开关
								if ((state & 1) == 1)
								{
									if ((soundState & 1) == 0)
									{
										musicPlayer.playGameMusic(context,3);
									}
								}else if ((soundState & 1) == 1)
								{
									musicPlayer.stopMusic();
								}
								soundState = state;
							}
						});
					}
					soundTipDialog.updateState(appSettings.getSoundState()); // the dialog is kept: show the state as it is now
					soundTipDialog.show();
					break;
					
		}
	}

	@Override
	public void setPresenter(ModeSelectPresenter presenter) {
		this.presenter=presenter;
	}
	
	@Override
	public void showRank(RankBean bean)
	{
		// Max is set before progress, so ProgressBar clamps the progress against the new maximum
		// rather than the old one.
		tv_rank.setText(bean.getRankName());
		mProgressBar.setMax(bean.getProgressTotal());
		mProgressBar.setProgress(bean.getPrrogressNow());
	}
	
	@Override
	public void showUpdate(final UpdateBean update) 
	{
		// The dialog and the downloader are created on the first update notice and reused on later
		// calls. When forced is 1, the close button is hidden.
		if (update.getNotice()!=0) 
		{//有更新
			if (updateDialog == null) {
				updateDialog = new UpdateDialog(this);
				apkDownloader = new ApkDownloader(context);
			}
			if(update.getForced()==1)
			{
				updateDialog.hideCloseButton();
			}
			updateDialog.setTipText(update.getDescription());
			// The listener is replaced on each call so that it captures the latest update.
			// Confirming dismisses the dialog and downloads only when the download address is
			// non-empty, naming the file znm_ plus the version plus .apk; version 2.1 gives
			// znm_2.1.apk.
			updateDialog.setListener(new UpdateDialog.SureListener() {
				@Override
				public void onSure() {
					updateDialog.dismiss();
					if (!update.getDownload().isEmpty()) {//下载apk
						ToastUtil.showAppToast("正在下载");
						apkDownloader.download(update.getDownload(), "znm_" + update.getVersion() + ".apk");
					}
				}
			});
			
			updateDialog.show();
		}
	}
	
	@Override
	public void finish() {
		// After the normal finish, System.exit(0) ends the whole process, not just this screen.
		super.finish();
		System.exit(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pauses first, then releases the sound pool and the music held by the effect player.
		soundEffectPlayer.pauseMusic();
		soundEffectPlayer.releaseSoundPool();
		soundEffectPlayer.releaseMusic();
	}
}
