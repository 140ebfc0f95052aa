/*
 * Shows a splash screen whose progress bar fills while the presenter imports the goods data, then
 * opens ModeSelectActivity and finishes. Injection in initView creates the presenter, which
 * registers itself through setPresenter. initData starts the load and, when no user is logged in,
 * saves a guest profile and runs a timer that feeds progress values to WelcomeHandler. The
 * presenter's call to onLoadFinished ends the wait.
 */
package com.solnotor.zhaonimei.activities.welcome;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chiyang.baselib.util.DeviceInfo;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.ZhaonimeiApplilcation;
import com.solnotor.zhaonimei.activities.modeselect.ModeSelectActivity;
import com.solnotor.zhaonimei.base.BaseActivity;
import com.solnotor.zhaonimei.bean.UserBean;
import com.solnotor.zhaonimei.util2.PreferenceHelper;
import com.solnotor.zhaonimei.util2.UserProfileHelper;

import java.lang.ref.WeakReference;

public class WelcomeActivity extends BaseActivity implements WelcomeContract.View2 {

	@BindView(R.id.tv_version) TextView tvVersion;
	@BindView(R.id.pb_welcome) ProgressBar pbWelcome;

	WelcomePresenter presenter;

	/**
	 * Set by onLoadFinished. The tick threads and WelcomeHandler both check it, so the bar stays
	 * at 100 afterwards.
	 */
	private boolean isLoadFinished;
	/**
	 * True only when initData created the guest profile during this launch.
	 */
	private boolean isNewUser;
	private WelcomeHandler welcomeHandler = new WelcomeHandler(this);

	@Override
	protected void initView() {
		// initData calls presenter, so this injection must have run first. The activity is passed
		// as both the view and the lifecycle provider.
		WelcomeComponent.builder()
			.appComponent(ZhaonimeiApplilcation.getBaseComponent())
			.welcomeModule(new WelcomeModule(this, this))
			.build().inject(this);
	}

	@Override
	protected void initData() {
		PreferenceHelper.putBoolean("FIRST_ENTER", true);
		presenter.loadGoodsData();
		if (!UserProfileHelper.isLoggedIn()) {
			com.umeng.analytics.MobclickAgent.onEvent(this, "user_start");
			countDownTimer.start();
			createDefaultUser();
			isNewUser = true;
		} else {
			pbWelcome.setProgress(100);
		}
		tvVersion.setText("版本号V" + DeviceInfo.getVersionName(this));
	}

	private void createDefaultUser() {
		UserBean user = new UserBean();
		user.setUser_id(DeviceInfo.getBoardCode());

		UserBean.UserInfoBean userInfo = new UserBean.UserInfoBean();
		userInfo.setHead_img("1");
		// substring requires a board code of at least eight characters; for example, a code
		// beginning ab12cd34 gives the fixed prefix followed by ab12cd34.
		userInfo.setNickname("游客" + DeviceInfo.getBoardCode().substring(0, 8));
		user.setUser_info(userInfo);
		PreferenceHelper.saveUser(user);

		PreferenceHelper.putInt("FIND_PROP", 2);
		PreferenceHelper.putInt("TIMER_PROP", 2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An instance that is not the root of its task finishes at once, without inflating the
		// layout or binding views.
		if (!isTaskRoot()) {
			finish();
		} else {
			setContentView(R.layout.activity_welcome);
			ButterKnife.bind(this);
		}
	}

	/**
	 * Runs for four seconds with a tick each second. Each tick starts a thread that sends 30
	 * progress values i*rate, where rate is 1 above 3000 ms left, 2 above 2000 ms and 3 otherwise.
	 * A tick's values therefore top out at 30, 60 or 90, and only onLoadFinished sets 100.
	 */
	private CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
		public void onTick(final long millisUntilFinished) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					int rate = 1;
					if (millisUntilFinished > 3000) {
						rate = 1;
					} else if (millisUntilFinished > 2000) {
						rate = 2;
					} else {
						rate = 3;
					}
					for (int i = 1; i <= 30; i++) {
						if (isLoadFinished) return;
						Message msg = new Message();
						msg.what = 10001;
						msg.arg1 = i * rate;
						welcomeHandler.sendMessage(msg);
					}
				}
			}).start();
		}

		public void onFinish() {

		}
	};

	@Override
	public void setPresenter(WelcomePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onLoadFinished() {
		isLoadFinished = true;
		pbWelcome.setProgress(100);
		// A returning user on a first entry waits 2000 ms with the bar full. A new user, or a
		// repeat call after the flag was cleared, navigates at once.
		if (PreferenceHelper.getBoolean("FIRST_ENTER", false)) {
			if (!isNewUser) {
				// Posted to welcomeHandler, whose messages onDestroy drops, so a splash left
				// early opens nothing.
				welcomeHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						navigateTo(ModeSelectActivity.class);
						finish();
					}
				}, 2000);
			} else {
				navigateTo(ModeSelectActivity.class);
				finish();
			}
		} else {
			navigateTo(ModeSelectActivity.class);
			finish();
		}
		PreferenceHelper.putBoolean("FIRST_ENTER", false);
	}

	class WelcomeHandler extends Handler {
		private final WeakReference<WelcomeActivity> activityRef;

		public WelcomeHandler(WelcomeActivity activity) {
			this.activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 10001:
					if (!isLoadFinished) pbWelcome.setProgress(msg.arg1); // ticks queued before the load finished must not pull the bar back
					break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stop the timer and drop queued progress messages and the delayed opening of the home
		// screen, so nothing reaches the views after destroy.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		if (welcomeHandler != null) {
			welcomeHandler.removeCallbacksAndMessages(null);
		}
	}
}
