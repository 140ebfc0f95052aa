/*
 * Shows the pause screen: a sound toggle, a rules dialog, two prop counters, and buy buttons that
 * lead from BuypropDialog to PayDialog. initView injects the fields through
 * DaggerGamePauseComponent, ButterKnife binds the views, and initData builds the buy flow from the
 * injected fields. While the screen is resumed it listens on EventBus for SoundEvent and restarts
 * the game music.
 */
package com.solnotor.zhaonimei.activities.gamepause;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.ZhaonimeiApplilcation;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.base.BaseActivity;
import com.solnotor.zhaonimei.bean.SoundEvent;
import com.solnotor.zhaonimei.dialogs.BuypropDialog;
import com.solnotor.zhaonimei.dialogs.PayDialog;
import com.solnotor.zhaonimei.dialogs.PlayTipsDialog;
import com.solnotor.zhaonimei.dialogs.SoundTipDialog;
import com.solnotor.zhaonimei.game.SoundManager;
import com.solnotor.zhaonimei.util2.PreferenceHelper;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GamePauseActivity extends BaseActivity implements GamePauseContract.View2 {

    GamePausePresenter presenter;

    @BindView(R.id.iv_pause_sound)
    ImageView iv_sound;
    @BindView(R.id.tv_prop_addtime_count)
    TextView tv_addtime;
    @BindView(R.id.tv_prop_find_count)
    TextView tv_find;

    /**
     * Filled by injection: soundPlayer gets the SoundManager, apiService the ApiService and
     * appConfig the AppComponent.
     */
    SoundManager soundPlayer;
    ApiService apiService;
    AppComponent appConfig;

    private BuypropDialog buyPropDialog;
    private PlayTipsDialog playTipsDialog;
    private SoundTipDialog soundTipDialog;
    /**
     * Created on the first confirmed purchase and reused after that.
     */
    private PayDialog payDialog;

    /**
     * The last sound state the dialog listener saw; each new state is compared with it on bit 0,
     * so music starts or stops only when that bit flips.
     */
    private int soundState;

    @Override
    protected void initView() {
        // Must run before anything reads presenter, soundPlayer, apiService or appConfig.
        DaggerGamePauseComponent
                .builder()
                .baseComponent(ZhaonimeiApplilcation.getBaseComponent())
                .gamePauseModule(new GamePauseModule(this, this))
                .build()
                .injectMembers(this);
    }

    @Override
    protected void initData() {
        // Needs iv_sound to be bound already; a sound state of 0 picks the off icon, and any other
        // value picks the on icon.
        iv_sound.setImageResource(appConfig.getSoundState() == 0 ? R.drawable.home_sound_off : R.drawable.home_sound_on);
        buyPropDialog = new BuypropDialog(context, soundPlayer);
        soundState = appConfig.getSoundState();
        // musicChange draws from this Random, so initData must run before the first SoundEvent
        // arrives.
        random = new Random();
        buyPropDialog.setOnBuypropConfirmListener(new BuypropDialog.OnBuypropConfirmListener() {
            @Override
            public void onBuypropConfirmed(int id) {
                if (payDialog == null) {
                    payDialog = new PayDialog(GamePauseActivity.this, apiService, soundPlayer);
                }

                // The tv_buy_find button passes 10010, which gets (15, 0); the tv_buy_time id
                // 10086 falls to the else branch and gets (0, 10).
                if (id == 10010) {
                    payDialog.setPayInfo("5", "5", 15, 0);
                } else {
                    payDialog.setPayInfo("5", "5", 0, 10);
                }
                payDialog.show();
            }
        });
    }

    private Random random;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_pause);
        // Binds iv_sound, tv_addtime and tv_find and routes the clicks of the five buttons to
        // gamePauseClicke through GamePauseActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause so the calls stay balanced; EventBus throws
        // if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        // The counts are read again on every resume, so they reflect any change made while this
        // screen was hidden.
        tv_addtime.setText(getString(R.string.num_with_mult, PreferenceHelper.getInt("TIMER_PROP")));
        tv_find.setText(getString(R.string.num_with_mult, PreferenceHelper.getInt("FIND_PROP")));
    }

    @OnClick({R.id.iv_pause_back, R.id.iv_pause_sound, R.id.iv_pause_rule, R.id.tv_buy_find, R.id.tv_buy_time})
    void gamePauseClicke(View v) {
        // Every handled click plays effect 0 first, including the back button before finish().
        soundPlayer.playSoundEffect(this, 0);
        switch (v.getId()) {
            case R.id.iv_pause_back:
                finish();
                break;
            case R.id.iv_pause_rule:
                playTipsDialog = new PlayTipsDialog(this, soundPlayer);
                playTipsDialog.show();
                break;
            case R.id.iv_pause_sound:
                // Created only once, so it is seeded with the sound state read on the first click.
                if (soundTipDialog == null) {
                    soundTipDialog = new SoundTipDialog(context, soundPlayer, appConfig.getSoundState());
                    soundTipDialog.setListener(new SoundTipDialog.StateListener() {
                        @Override
                        public void onStateChanged(int state) {
                            // The icon follows appConfig's state, not the state argument. Example:
                            // with soundState 2, a state of 3 flips bit 0 from 0 to 1 and starts
                            // the current track; a following state of 1 keeps bit 0 at 1 and
                            // changes no music.
                            iv_sound.setImageResource(appConfig.getSoundState() == 0 ? R.drawable.home_sound_off : R.drawable.home_sound_on);
                            if ((state & 1) == 1) {
                                if ((soundState & 1) == 0) {
                                    soundPlayer.playCurrentTrack(context);
                                }
                            } else {
                                if ((soundState & 1) == 1) {
                                    soundPlayer.stopMusic();
                                }
                            }
                            soundState = state;
                        }
                    });
                }
                soundTipDialog.show();
                break;
            case R.id.tv_buy_time:
                // Both buy buttons reuse the single BuypropDialog and pass the id that the confirm
                // listener set up in initData reads.
                buyPropDialog.showDetail("5", "加时器 x 10", 10086);
                buyPropDialog.show();
                break;
            case R.id.tv_buy_find:
                buyPropDialog.showDetail("5", "放大镜 x 15", 10010);
                buyPropDialog.show();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void musicChange(SoundEvent event) {
        // Delivered only between onResume and onPause; nextInt(3) picks track index 0, 1 or 2 on
        // the main thread.
        soundPlayer.playGameMusic(context, random.nextInt(3));
    }


    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(GamePausePresenter presenter) {
        this.presenter = presenter;
    }

}
