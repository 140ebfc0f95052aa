/*
 * Result screen for a cleared round. It shows the round and the time used, then looks up the
 * stored time for that round in the database. With no row it grants the round's reward props into
 * the FIND_PROP and TIMER_PROP preference counters; with a slower stored time it marks a new
 * record. It then asks the presenter for the rank and to sync the record, and showRank fills the
 * rank bar.
 */
package com.solnotor.zhaonimei.activities.gameover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.ZhaonimeiApplilcation;
import com.solnotor.zhaonimei.activities.game.GameActivity;
import com.solnotor.zhaonimei.base.BaseActivity;
import com.solnotor.zhaonimei.bean.RankBean;
import com.solnotor.zhaonimei.bean.RewardProp;
import com.solnotor.zhaonimei.db.AppHolder;
import com.solnotor.zhaonimei.dao.entity.RoundTimes;
import com.solnotor.zhaonimei.dao.gen.RoundTimesDbDao;
import com.solnotor.zhaonimei.dialogs.RewardDialog;
import com.solnotor.zhaonimei.dialogs.ShareDialog;
import com.solnotor.zhaonimei.game.GameUtils;
import com.solnotor.zhaonimei.game.SoundManager;
import com.solnotor.zhaonimei.util2.PreferenceHelper;

public class GameOverLevelSuccessActivity extends BaseActivity implements GameOverContract.View2 {

    @BindView(R.id.tv_levelsuccess_round)
    TextView tvLevelsuccessRound;
    @BindView(R.id.tv_levelsuccess_score)
    TextView tvLevelsuccessScore;
    @BindView(R.id.tv_levelsuccess_rank)
    TextView tvLevelsuccessRank;
    @BindView(R.id.pg_gameover)
    ProgressBar pgGameover;
    @BindView(R.id.iv_gameover_newscore)
    ImageView ivNewscore;

    /**
     * Created on the first share tap and then reused with the score of that moment.
     */
    private ShareDialog shareDialog;
    private int score;
    AppComponent appConfig;
    GameOverLevelSuccessPresenter presenter;
    SoundManager soundPlayer;
    /**
     * Stored from the Intent, shown as the time text and passed to syncGameRecord.
     */
    int useTime;

    @Override
    protected void initView() {
        DaggerGameOverComponent.builder()
                .appModule(ZhaonimeiApplilcation.getBaseComponent())
                .activityModule(new GameOverLevelSuccessModule(this,this))
                .build()
                .injectLevelSuccess(this);
    }

    @Override
    protected void initData() {

        restoreOnRestart = false;

        // These keys differ from the other two screens and must match start(); missing extras read
        // as 0.
        score = getIntent().getIntExtra("SCORE", 0);
        useTime = getIntent().getIntExtra("USE_TIME", 0);
        tvLevelsuccessRound.setText(getString(R.string.the_round, appConfig.getLevel()));
        tvLevelsuccessScore.setText(getString(R.string.use_time, useTime));

        // unique() gives null when no row has this round's id, and that null selects the reward
        // branch below.
        RoundTimes first = AppHolder.getInstance().getDaoSession().getRoundTimesDbDao().queryBuilder()
                .where(RoundTimesDbDao.Properties.id.eq(appConfig.getLevel())).unique();
        if (first == null) {
            // no stored time for this round yet: hand out its reward props
            RewardProp rewardProp = GameUtils.getRewardProp(appConfig.getLevel());
            // A null reward means no dialog, no prop change and no analytics event.
            if (rewardProp != null) {
                RewardDialog rewardDialog = new RewardDialog(this);
                rewardDialog.showRewards(rewardProp);
                rewardDialog.show();
                // Each counter is read and written back only when its amount is non-zero. For
                // example, a stored 2 plus a reward of 1 saves 3.
                if (rewardProp.getFindProp() != 0) {
                    int findPro = PreferenceHelper.getInt("FIND_PROP", 0);
                    PreferenceHelper.putInt("FIND_PROP", findPro + rewardProp.getFindProp());
                }
                if (rewardProp.getAddtimeProp() != 0) {
                    int changeTime = PreferenceHelper.getInt("TIMER_PROP", 0);
                    PreferenceHelper.putInt("TIMER_PROP", changeTime + rewardProp.getAddtimeProp());
                }
                // The analytics event is recorded only on the branch where a reward was granted.
                com.umeng.analytics.MobclickAgent.onEvent(context, "fafang_a");
            }
        } else if (first.getTime() > useTime)
        {
            // faster than the stored time
            ivNewscore.setVisibility(View.VISIBLE);
            ivNewscore.setImageResource(R.drawable.tip_newrecord);
        }

        // The rank request runs after the record check, so a true flag in showRank can replace the
        // tip_newrecord image with tip_upgrade.
        presenter.loadRank(score);
        presenter.syncGameRecord(score,useTime);
        soundPlayer.playSoundEffect(this, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over_level_success);
    }

    /**
     * The parameter order is useTime then score; a caller that swaps them would show the score as
     * the time.
     */
    public static void start(Context context, int useTime, int score) {
        Intent intent = new Intent(context, GameOverLevelSuccessActivity.class);
        intent.putExtra("USE_TIME", useTime);
        intent.putExtra("SCORE", score);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_merge_back, R.id.iv_merge_begin, R.id.iv_gameover_share})
    public void onViewClicked(View view) {
        soundPlayer.playSoundEffect(context, 0);
        switch (view.getId()) {
            case R.id.iv_merge_back:
                finish();
                break;
            case R.id.iv_merge_begin:
                // Only begin advances the round, and it does so before GameActivity starts so the
                // next game plays round+1. Back leaves the round unchanged.
                // There are 100 levels: after the last one, begin plays it again.
                appConfig.setCurrentLevel(Math.min(appConfig.getLevel() + 1, 100));
                navigateTo(GameActivity.class);
                finish();
                break;
            case R.id.iv_gameover_share:
                if (shareDialog==null){
                shareDialog = new ShareDialog(this, soundPlayer,score);}
                shareDialog.show();
                break;
        }
    }

    @Override
    public void setPresenter(GameOverLevelSuccessPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void showRank(RankBean rankBean, boolean isNewRecord) {
        // Max is set before progress because ProgressBar clamps progress against the current max.
        pgGameover.setMax(rankBean.getProgressTotal());
        pgGameover.setProgress(rankBean.getPrrogressNow());
        tvLevelsuccessRank.setText(rankBean.getRankName());
        if (isNewRecord){
            ivNewscore.setVisibility(View.VISIBLE);
            ivNewscore.setImageResource(R.drawable.tip_upgrade);
        }

    }

}
