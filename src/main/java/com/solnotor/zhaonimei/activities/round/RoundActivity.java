/*
 * Shows a horizontal list of 100 levels for the round screen and starts a chosen level. After
 * injection supplies the presenter, AppComponent and SoundManager, each resume plays background
 * music and loads the stored RoundTimes records. The record count becomes finishedCount, and the
 * list is padded with nulls to 100 rows. The adapter draws each row from its position and record,
 * marking passed, current and locked levels, the best time, and the player's avatar next to the
 * frontier. Tapping a level up to the first unfinished one stores its one-based number in
 * appConfig and opens GameActivity.
 */
package com.solnotor.zhaonimei.activities.round;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chiyang.baselib.util.RxTransformers;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.ZhaonimeiApplilcation;
import com.solnotor.zhaonimei.activities.game.GameActivity;
import com.solnotor.zhaonimei.game.SoundManager;
import com.solnotor.zhaonimei.base.BaseActivity;
import com.solnotor.zhaonimei.customview.StrokeTextView;
import com.solnotor.zhaonimei.dao.entity.RoundTimes;
import com.solnotor.zhaonimei.db.AppHolder;
import com.solnotor.zhaonimei.util2.PreferenceHelper;
import com.solnotor.zhaonimei.util2.UserProfileHelper;

import java.util.ArrayList;
import java.util.List;

public class RoundActivity extends BaseActivity implements RoundContract.View2 {
    /**
     * Stays null when no stored user or user info exists; bindScore then falls back to the default
     * head image.
     */
    private String headImg;
    /**
     * These three package-private fields are set by RoundActivityMembersInjector during initView's
     * inject call.
     */
    RoundPresenter presenter;
    SoundManager soundPlayer;
    AppComponent appConfig;

    @Override
    public void setPresenter(RoundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Number of stored RoundTimes records, set in loadLevels. Rows below it are finished levels,
     * and the row at it is the next playable one.
     */
    private int finishedCount = 0;

    /**
     * Replaced by the list from loadLevels and padded in setupAdapter, so index i holds level
     * i+1's record or null.
     */
    private List<RoundTimes> levels = new ArrayList<>();
    /**
     * Indexed by a decimal digit 0 to 9 to pick the image for one digit of a level number.
     */
    private int[] levelDrawables = new int[]{R.drawable.level_0, R.drawable.level_1, R.drawable.level_2, R.drawable.level_3,
            R.drawable.level_4, R.drawable.level_5, R.drawable.level_6, R.drawable.level_7, R.drawable.level_8,
            R.drawable.level_9};

    @BindView(R.id.recy_round)
    RecyclerView recy;
    private com.zhy.adapter.recyclerview.CommonAdapter<RoundTimes> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_round);
    }

    @Override
    protected void initView() {
        // Both the base and round modules must be set, or build() throws IllegalStateException.
        // inject fills presenter, appConfig and soundPlayer, which onResume and the click handlers
        // use.
        DaggerRoundComponent.builder()
                .setBaseModule(ZhaonimeiApplilcation.getBaseComponent())
                .setRoundModule(new RoundModule(this, this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // A horizontal layout makes the level rows scroll sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy.setLayoutManager(linearLayoutManager);
        // Both user and user info are checked because either can be missing.
        if (PreferenceHelper.getUser() != null && PreferenceHelper.getUser().getUser_info() != null) {
            headImg = PreferenceHelper.getUser().getUser_info().getHead_img();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Plays music track 3, then loads again on every resume, not only at creation, so the list
        // is rebuilt from the database whenever the screen returns to the front.
        soundPlayer.playGameMusic(this, 3);
        loadLevels();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // The click sound plays before the switch, so it plays for every bound view.
        soundPlayer.playSoundEffect(this, 0);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    private void setupAdapter() {
        // 补足 100 关，未通关的位置为 null
        for (int i = 0; i < 100; i++) {
            if (i >= finishedCount)
                levels.add(null);
        }

        // A new adapter is built on each load, which is why loadLevels can replace levels
        // wholesale.
        adapter = new com.zhy.adapter.recyclerview.CommonAdapter<RoundTimes>(this, R.layout.item_round, levels) {

            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, RoundTimes item, final int position) {
                // A null item means an unfinished level, so time stays null and bindScore takes
                // its avatar branch.
                final String time = item != null ? item.getTime() + "" : null;
                // The row design repeats every five levels: position % 5 picks background bg_01 to
                // bg_05 and which of the five level groups is visible. For example, position 7
                // gives 2, so bg_03 and rl_level3. Each case sets its views explicitly because
                // rows are recycled and may carry state from another position.
                switch (position % 5) {
                    case 0:
                        // Position 0 is the first level and gets the start background.
                        if (position == 0) {
                            holder.setBackgroundRes(R.id.iv_round_item, R.drawable.bg_01_begin);
                        } else {
                            holder.setBackgroundRes(R.id.iv_round_item, R.drawable.bg_01);
                        }
                        holder.setVisible(R.id.iv_end_round_award, false);
                        holder.setVisible(R.id.rl_level1, true);
                        holder.setVisible(R.id.rl_level2, false);
                        holder.setVisible(R.id.rl_level3, false);
                        holder.setVisible(R.id.rl_level4, false);
                        holder.setVisible(R.id.rl_level5, false);
                        bindRankImages(holder.getView(R.id.iv_rank1), holder.getView(R.id.iv_level1_num1), holder.getView(R.id.iv_level1_num2), position);
                        bindScore(holder.getView(R.id.tv_level1), holder.getView(R.id.iv_star1), time, position);
                        break;
                    case 1:
                        holder.setVisible(R.id.iv_end_round_award, false);
                        holder.setBackgroundRes(R.id.iv_round_item, R.drawable.bg_02);
                        holder.setVisible(R.id.rl_level1, false);
                        holder.setVisible(R.id.rl_level2, true);
                        holder.setVisible(R.id.rl_level3, false);
                        holder.setVisible(R.id.rl_level4, false);
                        holder.setVisible(R.id.rl_level5, false);
                        bindRankImages(holder.getView(R.id.iv_rank2), holder.getView(R.id.iv_level2_num1), holder.getView(R.id.iv_level2_num2), position);
                        bindScore(holder.getView(R.id.tv_level2), holder.getView(R.id.iv_star2), time, position);
                        break;
                    case 2:
                        holder.setVisible(R.id.iv_end_round_award, false);
                        holder.setBackgroundRes(R.id.iv_round_item, R.drawable.bg_03);
                        holder.setVisible(R.id.rl_level1, false);
                        holder.setVisible(R.id.rl_level2, false);
                        holder.setVisible(R.id.rl_level3, true);
                        holder.setVisible(R.id.rl_level4, false);
                        holder.setVisible(R.id.rl_level5, false);
                        bindRankImages(holder.getView(R.id.iv_rank3), holder.getView(R.id.iv_level3_num1), holder.getView(R.id.iv_level3_num2), position);
                        bindScore(holder.getView(R.id.tv_level3), holder.getView(R.id.iv_star3), time, position);
                        break;
                    case 3:
                        holder.setVisible(R.id.iv_end_round_award, false);
                        holder.setBackgroundRes(R.id.iv_round_item, R.drawable.bg_04);
                        holder.setVisible(R.id.rl_level1, false);
                        holder.setVisible(R.id.rl_level2, false);
                        holder.setVisible(R.id.rl_level3, false);
                        holder.setVisible(R.id.rl_level4, true);
                        holder.setVisible(R.id.rl_level5, false);
                        bindRankImages(holder.getView(R.id.iv_rank4), holder.getView(R.id.iv_level4_num1), holder.getView(R.id.iv_level4_num2), position);
                        bindScore(holder.getView(R.id.tv_level4), holder.getView(R.id.iv_star4), time, position);
                        break;
                    case 4:
                        // Position 99, the last level, uses the end background. If it has a record
                        // the unfinish image shows; otherwise, if level 99 has one, the award
                        // image shows.
                        if (position == 99) {
                            holder.setBackgroundRes(R.id.iv_round_item, R.drawable.bg_05_end);
                            if (levels.get(position) != null) {
                                holder.setVisible(R.id.iv_end_round_award, false);
                                holder.setVisible(R.id.iv_unfinish, true);
                            } else if (levels.get(position - 1) != null) {
                                holder.setVisible(R.id.iv_unfinish, false);
                                holder.setVisible(R.id.iv_end_round_award, true);
                            }
                            // Only this row turns on the third digit view.
                            holder.setVisible(R.id.iv_level5_num3, true);
                        } else {
                            holder.setVisible(R.id.iv_level5_num3, false);
                            holder.setVisible(R.id.iv_end_round_award, false);
                            holder.setVisible(R.id.iv_unfinish, false);
                            holder.setBackgroundRes(R.id.iv_round_item, R.drawable.bg_05);
                        }
                        holder.setVisible(R.id.rl_level1, false);
                        holder.setVisible(R.id.rl_level2, false);
                        holder.setVisible(R.id.rl_level3, false);
                        holder.setVisible(R.id.rl_level4, false);
                        holder.setVisible(R.id.rl_level5, true);
                        bindRankImages(holder.getView(R.id.iv_rank5), holder.getView(R.id.iv_level5_num1), holder.getView(R.id.iv_level5_num2), position);
                        bindScore(holder.getView(R.id.tv_level5), holder.getView(R.id.iv_star5), time, position);
                        break;
                }

            }
        };
        recy.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Scrolls so the row two before finishedCount leads. For example, 10 records scroll to
        // position 8 (level 9), keeping the current level near the start; with 2 or fewer records
        // no scroll happens.
        if (finishedCount > 2) {
            recy.scrollToPosition(finishedCount - 2);
        }

    }

    private void bindRankImages(ImageView iv_rank, ImageView iv_level_num1, ImageView iv_level_num2, final int position) {
        // Example with finishedCount 3: positions 0 and 1 get level_passed, position 2 (the latest
        // finished) gets level_on, and position 3 onward gets level_grey.
        if (position == finishedCount - 1)
            iv_rank.setBackgroundResource(R.drawable.level_on);
        else if (position < finishedCount - 1)
            iv_rank.setBackgroundResource(R.drawable.level_passed);
        else
            iv_rank.setBackgroundResource(R.drawable.level_grey);
        // Levels 1 to 9 need one digit image; for example, position 4 shows levelDrawables[5].
        if (position < 9) {
            iv_level_num1.setBackgroundResource(levelDrawables[position + 1]);
            iv_level_num2.setVisibility(View.GONE);
        } else {
            iv_level_num2.setVisibility(View.VISIBLE);
            // Splits the one-based number into digits: position 36 gives "37", so digits 3 and 7.
            // For position 99 the text is "100", and only its first two characters are used here.
            String number = (position + 1) + "";
            String firstDigit = number.substring(0, 1);
            String secondDigit = number.substring(1, 2);
            iv_level_num1.setBackgroundResource(levelDrawables[Integer.parseInt(firstDigit)]);
            iv_level_num2.setBackgroundResource(levelDrawables[Integer.parseInt(secondDigit)]);
        }
        iv_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlayer.playSoundEffect(RoundActivity.this, 0);
                // Allows every finished level and exactly one more. With finishedCount 3,
                // positions 0 to 3 (levels 1 to 4) start a game, while later ones only play the
                // sound.
                if (position <= finishedCount) {
                    // setCurrentLevel receives the one-based level number before GameActivity is
                    // opened.
                    appConfig.setCurrentLevel(position + 1);
                    navigateTo(GameActivity.class);
                }
            }
        });
    }

    /**
     * Shows a finished level's time and star, or, for an unfinished level, decides whether to show
     * the player's avatar on iv_star.
     */
    private void bindScore(StrokeTextView time, ImageView iv_star, String time1, int position) {
        int drawableId = R.drawable.head_default;// 默认头像
        if (levels.get(position) != null) {
            iv_star.setVisibility(View.VISIBLE);
            time.setText(time1 + " s");
            // time1 must be numeric text since it is parsed. Times over 59 seconds, such as 75,
            // get the orange mark; 59 or less gets yellow.
            if (Integer.parseInt(time1) > 59)
                iv_star.setBackgroundResource(R.drawable.level_score_orange);//橙色:1分0秒以上
            else
                iv_star.setBackgroundResource(R.drawable.level_score_yellow);//黄色
        } else {
            // For unfinished rows the avatar marks the frontier. Position 0 always shows it,
            // position 99 shows it when level 99 is finished, and other rows show it when either
            // neighbour has a record. With 3 records, position 3 shows it (position 2 is finished)
            // while position 4 hides it. Reading position + 1 stays in range because levels holds
            // at least 100 rows and position is below 99 here.
            if (position > 0) {
                if (position == 99) {
                    if (levels.get(position - 1) == null)
                        iv_star.setVisibility(View.GONE);
                    else {//显示头像
                        iv_star.setVisibility(View.VISIBLE);
                        // headImg is parsed as an int avatar index for UserProfileHelper; an empty
                        // or null value uses head_default.
                        iv_star.setBackgroundResource(TextUtils.isEmpty(headImg) ? drawableId : UserProfileHelper.getAvatarResId(Integer.parseInt(headImg)));
                    }

                } else {
                    if (levels.get(position - 1) == null && levels.get(position + 1) == null) {
                        iv_star.setVisibility(View.GONE);

                    } else {//显示头像
                        iv_star.setVisibility(View.VISIBLE);
                        iv_star.setBackgroundResource(TextUtils.isEmpty(headImg) ? drawableId : UserProfileHelper.getAvatarResId(Integer.parseInt(headImg)));
                    }

                }
            } else {
                //显示头像
                iv_star.setVisibility(View.VISIBLE);
                iv_star.setBackgroundResource(TextUtils.isEmpty(headImg) ? drawableId : UserProfileHelper.getAvatarResId(Integer.parseInt(headImg)));
            }
            // Clears text that a recycled row may still show from a finished level.
            time.setText("");
        }
    }

    private void loadLevels() {
        // The activity is emitted only as a starting value; the map ignores it and reads the
        // database.
        io.reactivex.Observable.just(RoundActivity.this)
                .compose(bindToLifecycle())
                .map(new io.reactivex.functions.Function<Context, List<RoundTimes>>() {
                    @Override
                    public List<RoundTimes> apply(Context context) throws Exception {
                        // Opens a new DAO session per load. loadAll returns every stored
                        // RoundTimes row, and its order decides which list row shows which record.
                        return AppHolder.getInstance().getDaoMaster().newSession().getRoundTimesDbDao().loadAll();

                    }
                })
                .compose(RxTransformers.applySchedulers())
                .subscribe(new io.reactivex.functions.Consumer<List<RoundTimes>>() {
                    @Override
                    public void accept(List<RoundTimes> roundTimes) throws Exception {
                        // finishedCount is just the record count, so the records are taken to be
                        // the first finishedCount levels in order.
                        levels = roundTimes;
                        finishedCount = roundTimes.size();
                        setupAdapter();
                    }
                });


    }
}
