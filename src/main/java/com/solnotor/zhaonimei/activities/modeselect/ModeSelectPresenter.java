/*
 * Gives the mode-select screen two results: the player's rank, worked out locally from the best
 * stored score, and an update prompt when the server reports a different app version. A factory
 * builds the presenter, and its members injector then calls injectView, which hands the presenter
 * to the view. Both public methods depend on that view for the context and for showing results.
 * Both request chains are bound to the activity through RxLifecycle, so they end at the matching
 * lifecycle event.
 */
package com.solnotor.zhaonimei.activities.modeselect;

import android.content.Context;
import android.util.Log;

import com.chiyang.baselib.base.BaseResponse;
import com.chiyang.baselib.rx.BaseObserver;
import com.chiyang.baselib.util.DeviceInfo;
import com.chiyang.baselib.util.RxTransformers;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.base.BasePresenter;
import com.solnotor.zhaonimei.bean.RankBean;
import com.solnotor.zhaonimei.bean.UpdateBean;
import com.solnotor.zhaonimei.dao.entity.RoundTimes;
import com.solnotor.zhaonimei.dao.gen.RoundTimesDbDao;
import com.solnotor.zhaonimei.db.AppHolder;
import com.solnotor.zhaonimei.game.GameUtils;
import com.solnotor.zhaonimei.util2.PreferenceHelper;
import com.solnotor.zhaonimei.util2.UserProfileHelper;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * 模式选择类
 */

public class ModeSelectPresenter extends BasePresenter<ModeSelectContract.View2, com.trello.rxlifecycle2.android.ActivityEvent> {

    ModeSelectPresenter(ModeSelectContract.View2 view, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycle,
                        ApiService apiService, AppComponent appComponent) {
        super(view, lifecycle, apiService, appComponent);
    }

    /**
     * ModeSelectPresenter_MembersInjector calls this right after construction, so the view
     * receives its presenter as part of injection.
     */
    void injectView() {
        view.setPresenter(this);
    }

    /**
     * 加载分数排行
     */
    public void loadScoreRank() {
        // Wraps the view's context in a one-item stream so that the database read in map runs
        // under the schedulers that applySchedulers applies.
        io.reactivex.Observable.just(view.getContext()).compose(lifecycle.<Context>bindToLifecycle()).map
                (new Function<Context, RankBean>() {
                    @Override
                    public RankBean apply(Context context) throws Exception {
                        // Picks the highest-score RoundTimes row: rows are sorted by score
                        // descending and cut to one, and unique() gives that row, or null when the
                        // table is empty.
                        RoundTimes roundTimes = AppHolder.getInstance().getDaoSession().getRoundTimesDbDao().queryBuilder()
                                .orderDesc(RoundTimesDbDao.Properties.score).limit(1).build().unique();
                        // Starts from the saved endless score, or 1 if none is saved, and keeps
                        // the larger of it and the table's best. For example, saved 120 and best
                        // row 95 give 120, a best row of 300 gives 300, and an empty table leaves
                        // 120.
                        int score = PreferenceHelper.getInt("SCORE_ENDLESS", 1);
                        if (roundTimes != null) {
                            if (roundTimes.getScore() > score) {
                                score = roundTimes.getScore();
                            }
                        }
                        Log.i("aaa", "score:" + score);
                        return GameUtils.getRankInfo(view.getContext(), score);
                    }
                }).compose(RxTransformers.<RankBean>applySchedulers())
                .subscribe(new Consumer<RankBean>() {
                    @Override
                    public void accept(RankBean rankBean) throws Exception {
                        view.showRank(rankBean);
                    }
                });
    }

    /**
     * 检测更新
     */
    public void checkUpdate() {
        // Sends the board code and the user hex to the version endpoint. The call is bound to the
        // lifecycle before the schedulers are applied.
        apiService.getVersion(DeviceInfo.getBoardCode(), UserProfileHelper.getUserHex())
                .compose(lifecycle.<BaseResponse<UpdateBean>>bindToLifecycle())
                .compose(RxTransformers.<BaseResponse<UpdateBean>>applySchedulers())
                .subscribe(new BaseObserver<BaseResponse<UpdateBean>>() {
                    // Network errors, and failed responses in onFailure below, leave the screen
                    // unchanged. Neither method calls the BaseObserver version, so the base
                    // handling does not run.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<UpdateBean> updateBeanBaseResponse) {
                        // Plain string inequality decides, with no ordering of versions. A local
                        // "1.2.0" against a server "1.3.0" shows the update, and identical strings
                        // show nothing.
                        String compareVersion = DeviceInfo.getVersionName(view.getContext());
                        if (!compareVersion.equals(updateBeanBaseResponse.getData().getVersion())) {
                            view.showUpdate(updateBeanBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse<UpdateBean> updateBeanBaseResponse) {

                    }
                });
    }


}
