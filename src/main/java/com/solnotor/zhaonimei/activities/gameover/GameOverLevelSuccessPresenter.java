/*
 * Finishes a won round in two independent steps. syncGameRecord posts the round, the two prop
 * counts and the user profile as one JSON body. It then has saveLocalRecord store the round with a
 * flag that says whether the server accepted it: level 0 goes into preference keys, and other
 * levels go into RoundTimes rows keyed by level. loadRank computes the best score seen so far, may
 * raise SCORE_ENDLESS, and tells the view which rank to show.
 */
package com.solnotor.zhaonimei.activities.gameover;

import com.chiyang.baselib.base.BaseResponse;
import com.chiyang.baselib.rx.BaseObserver;
import com.chiyang.baselib.util.DateUtil;
import com.chiyang.baselib.util.DeviceInfo;
import com.chiyang.baselib.util.RxTransformers;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.base.BasePresenter;
import com.solnotor.zhaonimei.bean.RankBean;
import com.solnotor.zhaonimei.bean.UserBean;
import com.solnotor.zhaonimei.bean.body.SyncDataBody;
import com.solnotor.zhaonimei.dao.entity.RoundTimes;
import com.solnotor.zhaonimei.dao.gen.RoundTimesDbDao;
import com.solnotor.zhaonimei.db.AppHolder;
import com.solnotor.zhaonimei.game.GameUtils;
import com.solnotor.zhaonimei.util2.PreferenceHelper;
import com.solnotor.zhaonimei.util2.UserProfileHelper;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class GameOverLevelSuccessPresenter extends BasePresenter<GameOverContract.View2, ActivityEvent> {

    /**
     * Taken once from the AppHolder session in the constructor; only saveLocalRecord uses it.
     */
    private RoundTimesDbDao roundTimesDao;

    GameOverLevelSuccessPresenter(GameOverContract.View2 view, LifecycleProvider<ActivityEvent> lifecycleProvider,
            ApiService apiService, AppComponent appComponent, AppHolder dataManager) {
        super
                (view, lifecycleProvider, apiService, appComponent);
        roundTimesDao = dataManager.getDaoSession().getRoundTimesDbDao();
    }

    /**
     * GameOverLevelSuccessPresenter_MembersInjector calls this right after construction.
     */
    void bindView() {
        view.setPresenter(this);
    }

    public void syncGameRecord(int score, int useTime) {
        SyncDataBody body = new SyncDataBody();
        // A zero useTime sends no game_log entry, and saveLocalRecord then stores nothing; the
        // prop entries and the profile are still sent.
        if (useTime != 0) {
            List<SyncDataBody.GameLogBean> game_log = new ArrayList<>();
            game_log.add(new SyncDataBody.GameLogBean(AppComponent.getInstance().getLevel(), useTime, score, DateUtil
                    .formatNow("yyyy-MM-dd HH:mm:ss")));
            body.setGame_log(game_log);
        }

        List<SyncDataBody.ItemLogBean> item_log = new ArrayList<>();

        SyncDataBody.ItemLogBean findBean = new SyncDataBody.ItemLogBean();
        findBean.setLog_id("find");
        // left_num comes from FIND_PROP and orig_num from FIND_PROP_HISTORY; the addtime entry
        // below reads the TIMER_PROP pair the same way.
        findBean.setLeft_num(PreferenceHelper.getInt("FIND_PROP"));
        findBean.setOrig_num(PreferenceHelper.getInt("FIND_PROP_HISTORY"));
        findBean.setItem_id("1000");
        item_log.add(findBean);

        SyncDataBody.ItemLogBean timerBean = new SyncDataBody.ItemLogBean();
        timerBean.setLog_id("addtime");
        timerBean.setLeft_num(PreferenceHelper.getInt("TIMER_PROP"));
        timerBean.setOrig_num(PreferenceHelper.getInt("TIMER_PROP_HISTORY"));
        timerBean.setItem_id("1001");
        item_log.add(timerBean);
        body.setItem_log(item_log);

        UserBean.UserInfoBean user_info = PreferenceHelper.getUser().getUser_info();
        // Only the head image and nickname are copied, and only when the stored user has
        // user_info.
        if (user_info != null) {
            SyncDataBody.User_info userInfo = new SyncDataBody.User_info();
            userInfo.setHead_img(user_info.getHead_img());
            userInfo.setNickname(user_info.getNickname());
            body.setUser_info(userInfo);
        }

        apiService.syncData(DeviceInfo.getBoardCode(), new Gson().toJson(body), UserProfileHelper.getUserHex())
                .compose(lifecycle.bindToLifecycle())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse body) {
                        // sync=true is stored only on this path; errors and failed responses below
                        // store the same record with sync=false.
                        saveLocalRecord(true, useTime, score);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        saveLocalRecord(false, useTime, score);
                    }

                    @Override
                    public void onFailure(BaseResponse body) {
                        super.onFailure(body);
                        saveLocalRecord(false, useTime, score);
                    }
                });
    }

    /**
     * Nothing is stored when useTime is 0. For level 0, only a score at or above SCORE_ENDLESS
     * (default 1) writes ENDLESS_USETIME. Other levels keep one row per level that holds the
     * fastest time.
     */
    private void saveLocalRecord(boolean sync, int useTime, int score) {
        if (useTime != 0) {
            // Level 0 is the endless mode, kept in preferences; other levels keep their best time in the database
            if (AppComponent.getInstance().getLevel() == 0) {
                // Example: with SCORE_ENDLESS at 120, a score of 150 stores useTime and the real
                // sync flag, while a score of 100 only sets ENDLESS_SYNC to true. If loadRank has
                // already raised SCORE_ENDLESS to this score, equality keeps the first branch.
                if (score >= PreferenceHelper.getInt("SCORE_ENDLESS", 1)) {
                    PreferenceHelper.putInt("ENDLESS_USETIME", useTime);
                    PreferenceHelper.putBoolean("ENDLESS_SYNC", sync);
                } else {
                    PreferenceHelper.putBoolean("ENDLESS_SYNC", true);
                }
            } else {
                RoundTimes roundTimes = roundTimesDao.queryBuilder()
                        .where(RoundTimesDbDao.Properties.id.eq(AppComponent.getInstance().getLevel()))
                        .unique();
                if (roundTimes == null) {
                    roundTimesDao.insert(new RoundTimes(Long.valueOf(AppComponent.getInstance().getLevel()), useTime, score,
                            sync, DateUtil.formatNow("yyyy-MM-dd HH:mm:ss")));
                } else if (roundTimes.getTime() > useTime) {
                    // Only a strictly faster time replaces the row, and the replacement also
                    // carries this round's score and sync flag. Example: with a stored time of 40,
                    // useTime 35 updates the row, while useTime 40 or 45 leaves it unchanged.
                    roundTimesDao.update(new RoundTimes(Long.valueOf(AppComponent.getInstance().getLevel()), useTime, score,
                            sync, DateUtil.formatNow("yyyy-MM-dd HH:mm:ss")));
                }
            }
        }
    }

    /**
     * 获取当前的排名，并取显示最好的排名
     */
    public void loadRank(final int score) {

        io.reactivex.Observable.just(score).compose(lifecycle.bindToLifecycle())
                .map(new Function<Integer, Integer>() {
                    @Override
                    public Integer apply(Integer score) throws Exception {
                        RoundTimes roundTimes = AppHolder.getInstance().getDaoSession()
                                .getRoundTimesDbDao()
                                .queryBuilder()
                                .orderDesc(RoundTimesDbDao.Properties.score)
                                .limit(1)
                                .build().unique();
                        // Read before the update below, so the value compared and returned is the
                        // previous SCORE_ENDLESS, which defaults to 1.
                        int scoreValue = PreferenceHelper.getInt("SCORE_ENDLESS", 1);
                        // Only an endless round's score is an endless best (a passed level's is not).
                        if (score > scoreValue && appManager.getLevel() == 0) {
                            PreferenceHelper.putInt("SCORE_ENDLESS", score);
                        }

                        // Returns the top row's score if it is strictly higher, otherwise the old
                        // SCORE_ENDLESS. Example: with a top row of 80 and SCORE_ENDLESS at 60, a
                        // level 0 round scoring 90 stores 90 but returns 80.
                        if (roundTimes != null && roundTimes.getScore() > scoreValue) {
                            return roundTimes.getScore();
                        } else {
                            return scoreValue;
                        }
                    }
                })
                .compose(RxTransformers.applySchedulers())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer bestScore) throws Exception {
                        RankBean rankBest = GameUtils.getRankInfo(view.getContext(), bestScore);
                        RankBean rankNow = GameUtils.getRankInfo(view.getContext(), score);
                        // If this round's loc is higher than the best's, rankNow is shown with
                        // true. Otherwise the best rank is shown only when its score is higher,
                        // and rankNow is shown in every other case, both with false. With
                        // bestScore 80, score 90 and equal locs, rankNow is shown with false.
                        if (rankNow.getLoc() > rankBest.getLoc()) {
                            view.showRank(rankNow, true);
                        } else if (bestScore > score) {
                            view.showRank(rankBest, false);
                        } else {
                            view.showRank(rankNow, false);
                        }
                    }
                });

    }


}
