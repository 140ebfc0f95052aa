/*
 * Result screen for a failed round. It shows the current round from the injected AppComponent and
 * the score passed in the Intent, along with GameUtils.getExpForLevel for that round. It then
 * syncs the record with zero use time and plays a sound. Its buttons close the screen, start
 * GameActivity again or open a share dialog.
 */
package com.solnotor.zhaonimei.activities.gameover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.ZhaonimeiApplilcation;
import com.solnotor.zhaonimei.activities.game.GameActivity;
import com.solnotor.zhaonimei.base.BaseActivity;
import com.solnotor.zhaonimei.bean.RankBean;
import com.solnotor.zhaonimei.dialogs.ShareDialog;
import com.solnotor.zhaonimei.game.GameUtils;
import com.solnotor.zhaonimei.game.SoundManager;

public class GameOverLevelFailActivity extends BaseActivity implements GameOverContract.View2{

    @BindView(R.id.tv_gameover_round)
    TextView tvGameoverRound;
    @BindView(R.id.tv_gameover_score)
    TextView tvGameoverScore;
    /**
     * Created on the first share tap and reused, keeping the score from that moment.
     */
    private ShareDialog shareDialog;
    private int score;
    /**
     * Injected here and read in initData for the round number.
     */
    AppComponent appConfig;
    GameOverLevelSuccessPresenter presenter;
    SoundManager soundPlayer;

    @Override
    protected void initView() {
        DaggerGameOverComponent.builder()
                .appModule(ZhaonimeiApplilcation.getBaseComponent())
                .activityModule(new GameOverLevelSuccessModule(this,this))
                .build()
                .injectLevelFail(this);
    }

    @Override
    protected void initData() {
        restoreOnRestart = false;
        // The key matches the one start() writes; a missing extra shows 0.
        score = getIntent().getIntExtra("SCORE_LEVEL", 0);
        // The round is read from appConfig as it stands. Begin on this screen does not advance it, so
        // retry replays the same round.
        tvGameoverRound.setText(getString(R.string.the_round, appConfig.getLevel()));
        // game_score2 takes two arguments: the score and the expected value for the current round.
        tvGameoverScore.setText(getString(R.string.game_score2, score, GameUtils.getExpForLevel(appConfig.getLevel())));
        // The use time is passed as 0 because this screen receives none in its Intent.
        presenter.syncGameRecord(score,0);
        soundPlayer.playSoundEffect(this, 4);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over_level_fail);
    }

    /**
     * Carries only the score; the round comes from appConfig instead.
     */
    public static void start(Context context, int score) {
        Intent intent = new Intent(context, GameOverLevelFailActivity.class);
        intent.putExtra("SCORE_LEVEL",score);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_merge_back, R.id.iv_merge_begin, R.id.iv_gameover_share})
    public void onViewClicked(View view) {
        // Every tap plays the sound before its action.
        soundPlayer.playSoundEffect(context, 0);
        switch (view.getId()) {
            case R.id.iv_merge_back:
                finish();
                break;
            case R.id.iv_merge_begin:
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
        this.presenter= presenter;
    }

    @Override
    public void showRank(RankBean rankBean, boolean isNewRecord) {

    }
}
