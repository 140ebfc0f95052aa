/*
 * Runs one round of a timed card-finding game. initView injects the sound player, presenter and
 * app config, and initData asks the presenter to load images. A tap on the begin view plays a
 * countdown animation, and startGame then applies a random theme and starts a once-per-second
 * Timer. Each tick lowers remainingTime on the main thread and reports the counts to the
 * presenter. A card press is shared by cardTouchListener and scrollTouchListener through
 * pressedView and isTap, and ends in revealCard, which matches the card to one of the option slots
 * and adjusts remainingTime, moveCount, the option counts and the presenter. The View2 callbacks
 * showBoard, showOption, showCardImage and showOptionImage draw what the presenter hands back.
 */
package com.solnotor.zhaonimei.activities.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chiyang.baselib.util.RxTransformers;
import com.chiyang.baselib.util.ScreenUtil;
import com.umeng.analytics.MobclickAgent;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.ZhaonimeiApplilcation;
import com.solnotor.zhaonimei.activities.gameover.GameOverLevelSuccessActivity;
import com.solnotor.zhaonimei.activities.gamepause.GamePauseActivity;
import com.solnotor.zhaonimei.base.BaseActivity;
import com.solnotor.zhaonimei.bean.ImageInfo;
import com.solnotor.zhaonimei.bean.OptionBean;
import com.solnotor.zhaonimei.bean.SoundEvent;
import com.solnotor.zhaonimei.config.AppConstants;
import com.solnotor.zhaonimei.customview.OptionView;
import com.solnotor.zhaonimei.game.EffectAnimator;
import com.solnotor.zhaonimei.game.GameUtils;
import com.solnotor.zhaonimei.game.SoundManager;
import com.solnotor.zhaonimei.theme.ThemeResources;
import com.solnotor.zhaonimei.util2.PreferenceHelper;
import com.solnotor.zhaonimei.util2.TimeFormatter;
import com.solnotor.zhaonimei.util2.WeakHandler;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameActivity extends BaseActivity implements GameContract.View2 {


    @Inject
    SoundManager soundPlayer;
    @Inject
    GamePresenter gameLogic;
    @Inject
    AppComponent appConfig;
    @BindView(R.id.iv_bottom)
    ImageView iv_bottom;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.rel_game)
    RelativeLayout rel_game;
    @BindView(R.id.rel_gameView)
    RelativeLayout rel_gameView;
    @BindView(R.id.rel_beginview)
    RelativeLayout rel_beginView;
    @BindView(R.id.scroll_game)
    HorizontalScrollView scroll_game;
    @BindView(R.id.rel_scroll)
    RelativeLayout rel_scroll;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_game_addtime)
    TextView tv_addtime;
    @BindView(R.id.iv_game_find)
    TextView tv_find;
    @BindView(R.id.iv_begin_anim)
    ImageView iv_begin_anim;
    @BindView(R.id.tv_showround_mode)
    TextView tv_showround_mode;
    @BindView(R.id.iv_game_pause)
    ImageView iv_pause;

    /**
     * Seconds left in the round, starting at 60. Each tick subtracts 1, a normal hit adds 1,
     * finishing an option or hitting a special card adds 5, an add-time prop adds 8, and a miss
     * subtracts 6 or drops it to 0.
     */
    private int remainingTime = 60;
    /**
     * Counts ticks that ran while timerRunning was set, and is passed to the presenter and to the
     * level-success screen.
     */
    private int elapsedTime = 0;
    /**
     * Number of normal hits. It is the score shown by updateScore and the value passed to the
     * presenter on each refresh.
     */
    private int moveCount;

    /**
     * Set on a card's ACTION_DOWN, and cleared by scrollTouchListener once the finger moves past
     * touchSlop. It decides at ACTION_UP whether the press reveals the card or only shrinks it
     * back.
     */
    private boolean isTap;
    private float touchDownX;
    private float touchDownY;
    /**
     * The card currently held down. While it is non-null, any ACTION_DOWN on another card is
     * ignored, so only one card can be pressed at a time.
     */
    private View pressedView;
    /**
     * Time of the last accepted add-time click, used for a one-second debounce. lastFindTime does
     * the same for the find prop.
     */
    private long lastAddTimeClick;
    private long lastFindTime;

    /**
     * Stays null until startGame runs, which is why onRestart and onDestroy check it.
     */
    private Timer timer;
    private WeakHandler timerHandler;


    /**
     * Gates every tick. It is cleared in onPause, by the pause button and when time reaches zero,
     * and set again in onResume.
     */
    private boolean timerRunning;

    @BindView(R.id.option_1)
    OptionView option_1;
    @BindView(R.id.option_2)
    OptionView option_2;
    @BindView(R.id.option_3)
    OptionView option_3;
    /**
     * Counts repeats of the begin animation to choose the next countdown image. rel_beginView is
     * made unclickable on the first tap, so it counts through only once.
     */
    private int animRepeatCount = 0;

    /**
     * One view per card, in board order, so cardViews.get(card.getLocation()) is the view for that
     * card.
     */
    private ArrayList<ImageView> cardViews;
    private ScreenOffReceiver screenReceiver;

    @BindView(R.id.v_count_down)
    View v_count_down;
    /**
     * Maps a card location to the time of its last non-miss reveal. cardTouchListener ignores
     * presses on that card for 500 ms after it.
     */
    private SparseArray<Long> clickTimes;
    private EffectAnimator cardEffects;
    private Animation countDownAnim;
    private Random random;
    /**
     * Movement limit for a tap, 50 dp converted to pixels.
     */
    private int touchSlop;

    @Override
    protected void initView() {
        // Passes this activity as both arguments of GameModule and injects the @Inject fields.
        // soundPlayer, gameLogic and appConfig stay null until this runs.
        GameComponentImpl.builder().baseComponent(ZhaonimeiApplilcation.getBaseComponent()).
                gameModule(new GameModule(this, this)).build().injectMembers(this);
    }

    @Override
    protected void initData() {
        // Set to true only in startGame, so it is true once a game has begun.
        this.restoreOnRestart = false;
        soundPlayer.preloadSounds(this);
        soundPlayer.stopMusic();
        random = new Random();
        clickTimes = new SparseArray<>();

        touchSlop = ScreenUtil.dpToPx(context, 50);

        // Level 0 is endless mode. Any other level shows the round label with the level number.
        tv_showround_mode.setText(appConfig.getLevel() == 0 ? getString(R.string.endless_mode) : getString(R.string.show_round, appConfig.getLevel()));

        cardViews = new ArrayList<>();
        countDownAnim = AnimationUtils.loadAnimation(this, R.anim.count_down_alpha);
        cardEffects = new EffectAnimator(this, rel_game);

        // Cards reach the screen only through showBoard, and options only through showOption.
        gameLogic.loadImages();


        // Levels 1 to 10 use two options, so the third is hidden. The same bound picks the random
        // slot in the find prop and limits refreshing option 3 in showCardImage.
        if (appConfig.getLevel() > 0 && appConfig.getLevel() < 11) {
            option_3.setVisibility(View.GONE);
        }
    }

    /**
     * Called only from the end of the begin animation, and only once because the begin view turns
     * unclickable.
     */
    private void startGame() {


        IntentFilter filter = new IntentFilter();

        // Screen-off broadcasts send the player to the pause screen. The receiver exists only
        // after this point, so onDestroy unregisters it only when it is non-null.
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        screenReceiver = new ScreenOffReceiver();

        registerReceiver(screenReceiver, filter);

        restoreOnRestart = true;

        // Picks one of three game tracks, index 0 to 2.
        soundPlayer.playGameMusic(context, random.nextInt(3));

        rel_gameView.setVisibility(View.VISIBLE);
        iv_pause.setVisibility(View.VISIBLE);

        rel_beginView.setVisibility(View.GONE);
        // Reads the stored prop counts and saves them under the HISTORY keys as they were when the
        // round began.
        int findCount = PreferenceHelper.getInt("FIND_PROP", 0);
        int addTimeCount = PreferenceHelper.getInt("TIMER_PROP", 0);
        PreferenceHelper.putInt("FIND_PROP_HISTORY", findCount);
        PreferenceHelper.putInt("TIMER_PROP_HISTORY", addTimeCount);
        tv_find.setText(String.valueOf(findCount));
        tv_addtime.setText(String.valueOf(addTimeCount));

        // One of six themes is chosen at random and applied to the background, the top and bottom
        // images, the option views and the text colours.
        ThemeResources theme = new ThemeResources(new Random().nextInt(6));
        rel_game.setBackgroundResource(theme.getBackgroundResId());
        iv_top.setImageResource(theme.getTopResId());
        iv_bottom.setImageResource(theme.getBottomResId());
        option_1.setImageResource(theme.getNumResId());
        option_1.setOptionColor(theme.getBackgroundColor(context));
        option_2.setImageResource(theme.getNumResId());
        option_2.setOptionColor(theme.getBackgroundColor(context));
        option_3.setImageResource(theme.getNumResId());
        option_3.setOptionColor(theme.getBackgroundColor(context));
        tv_time.setTextColor(theme.getForegroundColor(context));
        tv_score.setTextColor(theme.getForegroundColor(context));

        // Handles move and up events that reach the scroll view during a card press.
        scroll_game.setOnTouchListener(scrollTouchListener);
        updateScore(0);
        timer = new Timer();
        // The first tick fires after 500 ms, then every 1000 ms on the Timer thread. timerHandler
        // is assigned just below, which works because each tick posts to the main thread, and that
        // thread is still running startGame.
        timer.schedule(tickTask, 500, 1000);

        // Each tick sends message 1 to this handler, which updates the on-screen time.
        timerHandler = new WeakHandler(this, new WeakHandler.MessageListener() {
            @Override
            public void onMessage(Message message) {
                switch (message.what) {
                    case 1:
                        tv_time.setText(TimeFormatter.formatDuration(remainingTime));

                        // The presenter gets the moves, remaining and elapsed time on every tick,
                        // not only when time runs out.
                        gameLogic.navigateToGameOver(moveCount, remainingTime, elapsedTime);

                        // Covers the last five seconds, 5 down to 1: it plays sound effect 5 and
                        // blinks the countdown view. At 0 or above 5 the view is hidden again. For
                        // example, a tick at 3 blinks, then an add-time prop lifts the time to 11
                        // and the next tick at 10 hides it.
                        if (remainingTime < 6 && remainingTime > 0) {

                            soundPlayer.playSoundEffect(context, 5);

                            if (v_count_down.getVisibility() == View.INVISIBLE) {
                                v_count_down.setVisibility(View.VISIBLE);
                            }
                            v_count_down.startAnimation(countDownAnim);
                        } else {
                            if (v_count_down.getVisibility() == View.VISIBLE) {
                                v_count_down.setVisibility(View.INVISIBLE);
                            }
                        }

                        break;
                }
            }
        });

    }

    /**
     * Stops itself at zero by clearing timerRunning, and onResume will not set it again while
     * remainingTime is 0. The count runs on the main thread, where hits, misses and props change
     * remainingTime too, so no change is lost.
     */
    private TimerTask tickTask = new TimerTask() {
        @Override
        public void run() {
            // TimerTask.run runs on the Timer's own thread, so the counter work is posted to the
            // UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // While paused the Timer keeps firing, but those ticks change nothing.
                    if (!timerRunning) {
                        return;
                    }

                    remainingTime--;
                    elapsedTime++;

                    timerHandler.sendEmptyMessage(1);

                    if (remainingTime <= 0) {
                        timerRunning = false;
                    }
                }
            });
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        // Registers musicChange and screenChange with the bus. They stay registered until
        // onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes music only if a game was started, since timer is created in startGame.
        if (timer != null) {
            soundPlayer.playCurrentTrack(context);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The countdown resumes only while time remains, so a round that reached 0 stays stopped.
        if (remainingTime > 0) {
            this.timerRunning = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.timerRunning = false;
    }

    /**
     * Handles the two prop buttons, pause, back and the begin view.
     */
    @OnClick({R.id.iv_game_addtime, R.id.iv_game_find, R.id.iv_game_pause, R.id.iv_merge_back, R.id.rel_beginview})
    void gameClick(View v) {

        switch (v.getId()) {
            case R.id.iv_game_addtime:

                // Clicks less than 1000 ms after the last accepted one are ignored.
                if (System.currentTimeMillis() - lastAddTimeClick >= 1000) {

                    soundPlayer.playSoundEffect(this, 7);

                    lastAddTimeClick = System.currentTimeMillis();

                    // With props left, one is spent for 8 seconds: a stored count of 2 and 10
                    // seconds left become 1 and 18. With none left, the pause screen opens
                    // instead.
                    int timerPropCount = PreferenceHelper.getInt("TIMER_PROP", 0);
                    if (timerPropCount > 0) {
                        MobclickAgent.onEvent(context, "shiyong_a");
                        remainingTime += 8;
                        tv_time.setText(TimeFormatter.formatDuration(remainingTime));
                        timerPropCount--;
                        updateAddTimeProp(timerPropCount);
                    } else
                        navigateTo(GamePauseActivity.class);
                }

                break;
            case R.id.iv_game_find:

                if (System.currentTimeMillis() - lastFindTime >= 1000) {

                    soundPlayer.playSoundEffect(this, 8);

                    lastFindTime = System.currentTimeMillis();

                    // This prop is not decremented here, only in showOptionImage.
                    int findPropCount = PreferenceHelper.getInt("FIND_PROP", 0);

                    if (findPropCount > 0) {

                        MobclickAgent.onEvent(context, "shiyong_a");

                        // Picks a random slot index. Levels 1 to 10 choose from 0 and 1, and other
                        // levels from 0 to 2, matching the visible options.
                        int option = random.nextInt(appConfig.getLevel() != 0 && appConfig.getLevel() <= 10 ? 2 : 3);

                        switch (option) {
                            case 0:
                                // Passes the chosen option and its slot number, 1 to 3, to the
                                // presenter.
                                this.gameLogic.showOptionImage(option_1.getOptionBean(), 1);
                                break;
                            case 1:
                                this.gameLogic.showOptionImage(option_2.getOptionBean(), 2);
                                break;
                            case 2:
                                this.gameLogic.showOptionImage(option_3.getOptionBean(), 3);
                                break;
                        }

                        cardEffects.showEffect(0,
                                ScreenUtil.dpToPx(context, -50),
                                ScreenUtil.screenHeight - ScreenUtil.dpToPx(context, 120));
                    } else {

                        navigateTo(GamePauseActivity.class);
                    }
                }

                break;
            case R.id.iv_game_pause:

                soundPlayer.playSoundEffect(this, 0);

                // Stops the ticks before leaving, and onResume restarts them when the player
                // returns.
                this.timerRunning = false;
                MobclickAgent.onEvent(context, "zanting_a");
                navigateTo(GamePauseActivity.class);
                break;
            case R.id.iv_merge_back:
                soundPlayer.playSoundEffect(this, 0);

                // Leaves the round directly, without reporting game over to the presenter.
                finish();
                break;
            case R.id.rel_beginview:

                // Blocks a second tap, which would start the countdown and startGame again.
                rel_beginView.setClickable(false);

                Animation enterAnim = AnimationUtils.loadAnimation(context, R.anim.game_begin_scale);
                enterAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Shows three at the start. Each repeat then shows two, one and go, and
                        // startGame runs at the end. How many repeats happen is set by the
                        // animation resource.
                        iv_begin_anim.setImageResource(R.drawable.three);
                        soundPlayer.playSoundEffect(context, 5);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        startGame();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        animRepeatCount++;
                        switch (animRepeatCount) {
                            case 1:
                                soundPlayer.playSoundEffect(context, 5);
                                iv_begin_anim.setImageResource(R.drawable.two);
                                break;
                            case 2:
                                soundPlayer.playSoundEffect(context, 5);
                                iv_begin_anim.setImageResource(R.drawable.one);
                                break;
                            case 3:
                                soundPlayer.playSoundEffect(context, 6);
                                iv_begin_anim.setImageResource(R.drawable.go);
                                break;
                        }
                    }
                });
                iv_begin_anim.startAnimation(enterAnim);
                break;
        }
    }

    /**
     * Saves the new add-time count, shows it and plays the time effects.
     */
    private void updateAddTimeProp(int count) {
        PreferenceHelper.putInt("TIMER_PROP", count);
        tv_addtime.setText(String.valueOf(count));
        cardEffects.showTimeEffect();
        cardEffects.showEffect(0,
                ScreenUtil.dpToPx(context, 30),
                ScreenUtil.screenHeight - ScreenUtil.dpToPx(context, 120));
    }

    /**
     * Saves the new find count and shows it. It is called from showOptionImage.
     */
    private void updateFindProp(int count) {
        PreferenceHelper.putInt("FIND_PROP", count);
        tv_find.setText(String.valueOf(count));
    }

    /**
     * Endless mode only shows the score. A level round ends once the score reaches that level's
     * required experience: with 20 required, reaching 20 opens the success screen with elapsedTime
     * and the score, then finishes this activity.
     */
    private void updateScore(int count) {
        if (appConfig.getLevel() == 0) {
            tv_score.setText(getString(R.string.game_score_endless, count));
        } else {
            if (count >= GameUtils.getExpForLevel(appConfig.getLevel())) {
                GameOverLevelSuccessActivity.start(context, elapsedTime, count);
                finish();
            } else {
                tv_score.setText(getString(R.string.game_score, count, GameUtils.getExpForLevel(appConfig.getLevel())));
            }
        }
    }

    /**
     * 对点击的图片进行处理
     */
    private void revealCard(final ImageInfo image) {

        // The map returns a slot code. Cards named 10000 or less are checked attribute by
        // attribute, in order, against options 1, 2 and 3, and the first match wins. Names above
        // 10000 give 4, and no match gives 0, a miss. For example, with attributes [c, b],
        // option_1 a and option_2 b, index 0 matches nothing and index 1 matches option_2, giving
        // 2. bindToLifecycle ties the subscription to the activity lifecycle.
        io.reactivex.Observable.just(image).compose(this.<ImageInfo>bindToLifecycle()).map(new io.reactivex.functions.Function<ImageInfo, Integer>() {
            @Override
            public Integer apply(ImageInfo imageInfo) throws Exception {

                int index;
                if (imageInfo.getName() <= 10000) {

                    for (index = 0; index < imageInfo.getAttributes().size(); index++) {

                        if (option_1.getOption().equals(imageInfo.getAttributes().get(index))) {
                            return 1;
                        }
                        if (option_2.getOption().equals(imageInfo.getAttributes().get(index))) {
                            return 2;
                        }
                        if (option_3.getOption().equals(imageInfo.getAttributes().get(index))) {
                            return 3;
                        }
                    }
                } else {
                    return 4;
                }
                return 0;
            }
        }).compose(RxTransformers.<Integer>applySchedulers())
                .subscribe(new io.reactivex.functions.Consumer<Integer>() {
                    @Override
                    public void accept(Integer index) throws Exception {

                        // Effect x is the card's centre in grid units times AppConstants.gridUnit,
                        // minus the scroll offset. For example, left 3, width 2, a grid unit of 100
                        // and scrollX 150 give (3 + 1) * 100 - 150 = 250.
                        if (index != 4) {
                            // Effect 3 marks a miss and effect 2 a hit. Special cards skip this
                            // effect and get effect 4 in their own case.
                            cardEffects.showEffect(index == 0 ? 3 : 2,
                                    (image.getLeft() + image.getWidth() / 2) * AppConstants.gridUnit - scroll_game.getScrollX(),
                                    image.getTop() * AppConstants.gridUnit + ScreenUtil.dpToPx(context, 40));
                        }

                        // Only non-misses are time-stamped, so a missed card can be pressed again
                        // at once.
                        if (index != 0) {
                            clickTimes.put(image.getLocation(), System.currentTimeMillis());
                        }

                        switch (index) {
                            case 0:
                                // showCardImage treats a name of -1 as a miss.
                                image.setName(-1l);
                                // A miss goes through the same path as a presenter-reported miss,
                                // costing 6 seconds or ending the round.
                                showCardImage(image, false);
                                break;
                            case 1:

                                // Each hit lowers the option's remaining count. When it drops
                                // below 1, for example from 1 to 0, the player gains 5 seconds,
                                // the presenter loads a new option for slot 1 and both effects
                                // play.
                                option_1.setCount(option_1.getCount() - 1);

                                if (option_1.getCount() < 1) {
                                    soundPlayer.playSoundEffect(context, 9);
                                    remainingTime = remainingTime + 5;
                                    gameLogic.loadOption(1, moveCount);

                                    cardEffects.playOptionChange(context, option_1.getOptionTextView());

                                    // The second effect's x offset differs per slot, -40, 110 and
                                    // 240 dp for slots 1 to 3, and it sits 50 dp above the origin.
                                    cardEffects.showEffect(0,
                                            -ScreenUtil.dpToPx(context, 40),
                                            -ScreenUtil.dpToPx(context, 50));

                                    cardEffects.showEffect(4,
                                            (image.getLeft() + image.getWidth() / 2) * AppConstants.gridUnit - scroll_game.getScrollX(),
                                            image.getTop() * AppConstants.gridUnit + ScreenUtil.dpToPx(context, 40));

                                }

                                // The presenter is told about the hit in all cases, with isSpecial
                                // false, whether or not the option was replaced.
                                gameLogic.showImage(image.getLocation(), moveCount, false);
                                break;
                            case 2:

                                option_2.setCount(option_2.getCount() - 1);
                                if (option_2.getCount() < 1) {
                                    soundPlayer.playSoundEffect(context, 9);
                                    remainingTime = remainingTime + 5;
                                    gameLogic.loadOption(2, moveCount);

                                    cardEffects.playOptionChange(context, option_2.getOptionTextView());

                                    cardEffects.showEffect(4,
                                            (image.getLeft() + image.getWidth() / 2) * AppConstants.gridUnit - scroll_game.getScrollX(),
                                            image.getTop() * AppConstants.gridUnit + ScreenUtil.dpToPx(context, 40));

                                    cardEffects.showEffect(0,
                                            ScreenUtil.dpToPx(context, 110),
                                            -ScreenUtil.dpToPx(context, 50));

                                }

                                gameLogic.showImage(image.getLocation(), moveCount, false);
                                break;
                            case 3:

                                option_3.setCount(option_3.getCount() - 1);

                                if (option_3.getCount() < 1) {

                                    soundPlayer.playSoundEffect(context, 9);
                                    remainingTime = remainingTime + 5;

                                    gameLogic.loadOption(3, moveCount);

                                    cardEffects.playOptionChange(context, option_3.getOptionTextView());

                                    cardEffects.showEffect(4,
                                            (image.getLeft() + image.getWidth() / 2) * AppConstants.gridUnit - scroll_game.getScrollX(),
                                            image.getTop() * AppConstants.gridUnit + ScreenUtil.dpToPx(context, 40));

                                    cardEffects.showEffect(0,
                                            ScreenUtil.dpToPx(context, 240),
                                            -ScreenUtil.dpToPx(context, 50));
                                }

                                gameLogic.showImage(image.getLocation(), moveCount, false);
                                break;
                            case 4:

                                // A special card gives 5 seconds without touching any option
                                // count, and reaches the presenter with isSpecial true.
                                remainingTime = remainingTime + 5;

                                cardEffects.showEffect(4,
                                        (image.getLeft() + image.getWidth() / 2) * AppConstants.gridUnit - scroll_game.getScrollX(),
                                        image.getTop() * AppConstants.gridUnit + ScreenUtil.dpToPx(context, 40));

                                gameLogic.showImage(image.getLocation(), moveCount, true);
                                break;
                        }
                    }
                });


    }


    @Override
    public void setPresenter(GamePresenter pre) {
        // Replaces the presenter injected in initView.
        this.gameLogic = pre;
    }

    /**
     * 数据
     */
    @Override
    public void showBoard(final ArrayList<ImageInfo> list, int line) {

        // The scroll content is line grid units wide, at AppConstants.gridUnit pixels per unit, and
        // 60 dp shorter than the screen.
        rel_scroll.setLayoutParams(new FrameLayout.LayoutParams(AppConstants.gridUnit * line, ScreenUtil.getScreenHeight(context) - ScreenUtil.dpToPx(context, 60)));

        Random r = new Random();

        // padding is the inner spacing of each card image, and py shifts every card down by 12 dp.
        int padding = ScreenUtil.dpToPx(context, 5);
        int py = ScreenUtil.dpToPx(context, 12);

        for (int i = 0; i < list.size(); i++) {
            // The location is set to the list index, and the same index goes into the view tag.
            // Touch handlers use the tag with gameLogic.getImage, and showCardImage uses the
            // location with cardViews.
            list.get(i).setLocation(i);

            ImageView item = new ImageView(context);
            item.setTag(R.id.indexTag, i);

            com.bumptech.glide.Glide.with(this.context)
                    .load(GameUtils.getAssetImageUrl(list.get(i).getName()))
                    .into(item);

            // Both sides come from the card's width, so each card view is square. With a grid unit
            // of 100 and width 2 the card is 200 by 200, and left 3 gives a left margin of 310 px.
            int size = AppConstants.gridUnit * list.get(i).getWidth();
            int end = AppConstants.gridUnit * list.get(i).getWidth();

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, end);
            params.setMargins(list.get(i).getLeft() * AppConstants.gridUnit + 10, list.get(i).getTop() * AppConstants.gridUnit + py, 0, 0);

            item.setLayoutParams(params);

            item.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            item.setPadding(padding, padding, padding, padding);

            // Each card gets a random rotation between 0 and 360 degrees.
            item.setRotation(r.nextFloat() * 360);
            item.setClickable(true);
            item.setOnTouchListener(cardTouchListener);

            cardViews.add(item);

            this.rel_scroll.addView(item);
        }
    }

    @Override
    public void showOption(int position, OptionBean _optionBean) {
        // Positions outside 1 to 3 are ignored.
        switch (position) {
            case 1:
                option_1.setOptionBean(_optionBean);
                break;
            case 2:
                option_2.setOptionBean(_optionBean);
                break;
            case 3:
                option_3.setOptionBean(_optionBean);
                break;
        }
    }


    @Override
    public void showCardImage(final ImageInfo card, boolean isSpecial) {

        // For a miss with more than 6 seconds left, 6 are taken: 10 becomes 4 and the card shrinks
        // back. With 1 to 6 left, time drops to 0 and game over is reported right away, returning
        // before the time text updates. At exactly 0 only the text is refreshed.
        if (card.getName() == null || card.getName() == -1) {

            soundPlayer.playSoundEffect(context, 2);
            if (remainingTime > 6) {
                remainingTime -= 6;
                cardEffects.shrink(cardViews.get(card.getLocation()));
            } else if (remainingTime != 0) {
                remainingTime = 0;
                gameLogic.navigateToGameOver(moveCount, remainingTime, elapsedTime);
                return;
            }
        } else {
            soundPlayer.playSoundEffect(context, 1);


            // Special cards skip the time bonus, the move count and the option refresh. A normal
            // hit with 10 seconds and 4 moves gives 11 and 5, and then updates the score. Option 3
            // is refreshed only in endless mode or above level 10.
            if (!isSpecial) {
                remainingTime++;
                moveCount++;

                updateScore(moveCount);
                gameLogic.refreshOption(option_1.getOptionBean(), 1, moveCount);
                gameLogic.refreshOption(option_2.getOptionBean(), 2, moveCount);
                if (appConfig.getLevel() > 10 || appConfig.getLevel() == 0) {
                    gameLogic.refreshOption(option_3.getOptionBean(), 3, moveCount);
                }
            }
            cardEffects.showClickedImage(cardViews.get(card.getLocation()), card);

        }

        tv_time.setText(TimeFormatter.formatDuration(remainingTime));
    }

    @Override
    public void showOptionImage(ImageInfo card, int slot) {
        // Scrolls so the card's left edge sits mid-screen. With left 12, a grid unit of 100 and a
        // screen width of 1080, that is 1200 - 540 = 660. HorizontalScrollView clamps values
        // outside its range.
        scroll_game.scrollTo(card.getLeft() * (AppConstants.gridUnit) - ScreenUtil.screenWidth / 2, 0);

        tv_time.setText(TimeFormatter.formatDuration(remainingTime));

        // Spends one find prop, reading the stored count and saving it minus 1.
        updateFindProp(PreferenceHelper.getInt("FIND_PROP", 0) - 1);

        // Reveals the card exactly as a tap would.
        revealCard(card);
    }

    @Override
    public void finishActivity() {
        // Stops the music before finishing, for a finish requested by the presenter.
        soundPlayer.stopMusic();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the pause screen instead of leaving. Returning true consumes the key, and
        // onPause stops the ticks once the pause screen covers this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateTo(GamePauseActivity.class);
            MobclickAgent.onEvent(context, "zanting_a");
            return true;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters the bus and the receiver, resets the presenter, releases the effects,
        // cancels the Timer and drops the card views. The receiver and Timer exist only if a game
        // was started.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
        gameLogic.reset();
        timerHandler = null;
        cardEffects.release();
        if (timer != null) {
            timer.cancel();
        }
        cardViews.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void musicChange(SoundEvent event) {

        // Any SoundEvent on the bus switches to another random game track.
        soundPlayer.playGameMusic(context, random.nextInt(3));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void screenChange(Intent intent) {
        // Any Intent posted on the bus also picks a random game track.
        soundPlayer.playGameMusic(context, random.nextInt(3));
    }

    // 触摸卡片的监听器
    private View.OnTouchListener cardTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // ACTION_DOWN returns false so the event still reaches the card view. If the scroll
            // view then takes over a drag, the rest of the gesture goes to scroll_game, which is
            // why scrollTouchListener also finishes presses.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A second finger or card cannot start a press while one card is held.
                    if (pressedView != null) {
                        return false;
                    }

                    Integer index = (Integer) v.getTag(R.id.indexTag);
                    // Presses within 500 ms of this card's last recorded reveal are ignored:
                    // revealed at time t, a press at t+300 is dropped and one at t+600 is
                    // accepted.
                    if (index != null && clickTimes.get(index) != null && (System.currentTimeMillis() - clickTimes.get(index) < 500)) {
                        return false;
                    }

                    isTap = true;

                    touchDownX = event.getX();
                    touchDownY = event.getY();

                    // Draws the enlarged card above its neighbours.
                    v.bringToFront();

                    cardEffects.enlarge(v);
                    pressedView = v;
                    return false;
                case MotionEvent.ACTION_UP:
                    // A press still counted as a tap reveals the card. Otherwise the card only
                    // shrinks back. Either way the shared press state is cleared.
                    if (pressedView != null) {
                        if (isTap) {
                            // 触摸之后显示图片
                            revealCard(gameLogic.getImage((Integer) pressedView.getTag(R.id.indexTag)));
                        } else {
                            cardEffects.shrink(pressedView);
                        }

                        isTap = false;
                        pressedView = null;
                    }

                    return true;
            }

            return false;
        }

    };

    @Override
    protected void onStop() {
        // Leaving the app while in a round opens the pause screen, so the round does not continue
        // unseen.
        if (!isAppInForeground()) {
            navigateTo(GamePauseActivity.class);
        }
        super.onStop();
    }

    /**
     * Registered in startGame and unregistered in onDestroy.
     */
    class ScreenOffReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                navigateTo(GamePauseActivity.class);
            }
        }
    }

    private View.OnTouchListener scrollTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Works with cardTouchListener on the same pressedView and isTap state.
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // Same ending as the card's ACTION_UP, for gestures the scroll view took over.
                    if (pressedView != null) {
                        if (isTap) {
                            int index = (int) pressedView.getTag(R.id.indexTag);
                            revealCard(gameLogic.getImage(index));
                        } else {
                            cardEffects.shrink(pressedView);
                        }

                        isTap = false;
                        pressedView = null;
                    }

                    break;

                case MotionEvent.ACTION_MOVE:
                    if (isTap) {
                        // Once the finger moves more than touchSlop on either axis from the down
                        // position that cardTouchListener recorded, the press stops counting as a
                        // tap and stays that way. For example, with a slop of 100 px, a 120 px
                        // move cancels it. While it is still a tap, returning true stops the
                        // scroll view from scrolling.
                        isTap = !(Math.abs(event.getX() - touchDownX) > touchSlop || Math.abs(event.getY() - touchDownY) > touchSlop);
                        return true;
                    }

                    break;
            }

            return false;
        }

    };
}
