/*
 * Result screen for an endless run. It reads the score and use time from the launching Intent and
 * compares the score with the best stored under the SCORE_ENDLESS preference. It then asks the
 * presenter to load the rank and to sync the record, and the presenter answers through showRank.
 * Every button plays a sound and then restarts the game, closes the screen or opens a share
 * dialog.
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

import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.ZhaonimeiApplilcation;
import com.solnotor.zhaonimei.activities.game.GameActivity;
import com.solnotor.zhaonimei.base.BaseActivity;
import com.solnotor.zhaonimei.bean.RankBean;
import com.solnotor.zhaonimei.dialogs.ShareDialog;
import com.solnotor.zhaonimei.game.SoundManager;
import com.solnotor.zhaonimei.util2.PreferenceHelper;

public class GameOverEndlessActivity extends BaseActivity implements GameOverContract.View2 {

    @BindView(R.id.tv_endless_score)
    TextView tv_score;
    @BindView(R.id.tv_endless_score_history)
    TextView tv_score_history;
    @BindView(R.id.tv_gameover_endless_rank)
    TextView tv_rank;
    @BindView(R.id.iv_gameover_newscore)
    ImageView iv_newscore;
    @BindView(R.id.pg_gameover)
    ProgressBar mProgressBar;
    /**
     * Created on the first share tap and reused afterwards, so it keeps the score it had at that
     * time.
     */
    private ShareDialog shareDialog;
    private int score;

    GameOverLevelSuccessPresenter presenter;
    SoundManager soundPlayer;

    @Override
    protected void initView() {
        // Fills presenter and soundPlayer. initData calls both, so it would hit a null field if this
        // has not run first.
        DaggerGameOverComponent.builder()
                .appModule(ZhaonimeiApplilcation.getBaseComponent())
                .activityModule(new GameOverLevelSuccessModule(this,this))
                .build()
                .injectEndless(this);
    }

    @Override
    protected void initData() {
        restoreOnRestart = false;
        // Both extras default to 0 when missing; their keys must match those written in start().
        score = getIntent().getIntExtra("SCORE_ENDLESS", 0);
        int useTime = getIntent().getIntExtra("USETIME", 0);
        tv_score.setText(String.valueOf(score));
        int score_history = PreferenceHelper.getInt("SCORE_ENDLESS", 0);
        // The mark shows only for a strictly higher score. With a best of 100, a score of 120
        // shows the mark and the history line reads 120; a score of 100 or 80 hides it and the
        // line reads 100.
        iv_newscore.setVisibility(score > score_history ? View.VISIBLE : View.INVISIBLE);
        tv_score_history.setText(getString(R.string.game_score_endless_history, score > score_history ? score : score_history));
        presenter.loadRank(score);
        presenter.syncGameRecord(score,useTime);
        soundPlayer.playSoundEffect(this, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over_endless);
    }

    @OnClick({R.id.iv_merge_begin, R.id.iv_merge_back, R.id.iv_gameover_share})
    void gameOverEndlessClick(View v) {
        // The sound plays on every tap, before the button's own action.
        soundPlayer.playSoundEffect(context, 0);
        switch (v.getId()) {
            case R.id.iv_merge_begin:
                // Finishing this screen removes it, so leaving the new game does not return to
                // this result.
                navigateTo(GameActivity.class);
                finish();
                break;
            case R.id.iv_merge_back:
                finish();
                break;
            case R.id.iv_gameover_share:
                if (shareDialog==null){
                shareDialog = new ShareDialog(this, soundPlayer,score);}
                shareDialog.show();
                break;
        }
    }

    /**
     * Writes the extras under the keys initData reads. useTime is not shown on screen; it only
     * reaches syncGameRecord.
     */
    public static void start(final Context context,int score, int useTime) {
        Intent intent = new Intent(context, GameOverEndlessActivity.class);
        intent.putExtra("SCORE_ENDLESS", score);
        intent.putExtra("USETIME", useTime);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(GameOverLevelSuccessPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void showRank(RankBean rankBean, boolean isNewRecord) {
        tv_rank.setText(rankBean.getRankName());
        mProgressBar.setMax(rankBean.getProgressTotal());
        mProgressBar.setProgress(rankBean.getPrrogressNow());
        if (isNewRecord){
            iv_newscore.setVisibility(View.VISIBLE);
            iv_newscore.setImageResource(R.drawable.tip_upgrade);
        }
    }


}
