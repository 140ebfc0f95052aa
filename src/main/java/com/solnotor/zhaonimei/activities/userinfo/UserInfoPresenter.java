/*
 * Drives the user info screen. Each public method runs one network request or local query, binds
 * it to the activity lifecycle, applies RxTransformers.applySchedulers, and reports the result
 * through a View2 callback. The view, lifecycle, apiService and app component come in through the
 * constructor, and bindView, called during injection, registers this presenter with the view.
 */
package com.solnotor.zhaonimei.activities.userinfo;

import android.content.Context;

import com.chiyang.baselib.base.BaseResponse;
import com.chiyang.baselib.rx.BaseObserver;
import com.chiyang.baselib.util.RxTransformers;
import com.chiyang.baselib.util.ToastUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.base.BasePresenter;
import com.solnotor.zhaonimei.base.BaseActivity;
import com.solnotor.zhaonimei.bean.RankBean;
import com.solnotor.zhaonimei.bean.ThirdLoginBean;
import com.solnotor.zhaonimei.bean.UserBean;
import com.solnotor.zhaonimei.dao.entity.RoundTimes;
import com.solnotor.zhaonimei.dao.gen.RoundTimesDbDao;
import com.solnotor.zhaonimei.db.AppHolder;
import com.solnotor.zhaonimei.util2.PreferenceHelper;
import com.solnotor.zhaonimei.game.GameUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View2, ActivityEvent> {
    public UserInfoPresenter(UserInfoContract.View2 view, LifecycleProvider<ActivityEvent> lifecycleProvider,
                      ApiService service, AppComponent appComponent) {
        super(view, lifecycleProvider, service, appComponent);
    }

    /**
     * Called from UserInfoPresenterMembersInjector right after UserInfoPresenterFactory constructs
     * this presenter.
     */
    void bindView() {
        view.setPresenter(this);
    }


        /**
         * Sends the OAuth login request and shows the returned user on success. On failure or
         * error, the BaseObserver defaults run first and then the loading indicator is hidden.
         * This requires the view to be a BaseActivity, or the cast throws ClassCastException.
         */
        public void updateUser(String uhash, String platform, String openId, String accessToken) {
            apiService.oauthLogin(uhash, platform, openId, accessToken)
                    .compose(lifecycle.bindToLifecycle())
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(new BaseObserver<BaseResponse<UserBean>>() {
                        @Override
                        public void onSuccess(BaseResponse<UserBean> response) {
                            view.showUser(response.getData());
                        }

                        @Override
                        public void onFailure(BaseResponse<UserBean> response) {
                            super.onFailure(response);
                            ((BaseActivity) view).hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ((BaseActivity) view).hideLoading();
                        }
                    });
        }

    /**
     * The token result goes straight to view.showThirdLogin. A failed request shows the network
     * toast.
     */
    public void loginThirdParty(String appId, String secret, String authCode) {
            apiService.getWeChatAccessToken(appId, secret, authCode)
                    .compose(lifecycle.bindToLifecycle())
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(new Consumer<ThirdLoginBean>() {
                        @Override
                        public void accept(ThirdLoginBean thirdLoginBean) throws Exception {
                            view.showThirdLogin(thirdLoginBean);
                    }
                }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Every error, whatever its cause, ends in this same toast, and
                            // view.showThirdLogin is not called.
                            ToastUtil.showAppToast("网络连接不可用,请检查网络设置");
                    }
                });
    }

    /**
     * An empty nickname shows a prompt toast and sends no request. A null nickname throws
     * NullPointerException at isEmpty.
     */
    public void updateNickname(String uhash, String nickname, String uhex) {
        if (nickname.isEmpty()) {
            ToastUtil.showAppToast("请输入昵称");
            return;
        }
        apiService.updateNickname(uhash, nickname, uhex)
                .compose(lifecycle.bindToLifecycle())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>() {
                    // Only onSuccess is overridden, so failures and errors go to BaseObserver's
                    // own handling.
                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.showUpdateSuccess();

                    }
                });
    }

    /**
     * Takes the best score from two stores and turns it into rank info for the view. The context
     * emitted is read when loadRank is called, but the map reads view.getContext() again for
     * GameUtils.
     */
    public void loadRank() {
        Observable.just(view.getContext())
                .compose(lifecycle.bindToLifecycle())
                .map(new Function<Context, RankBean>() {
                    @Override
                    public RankBean apply(Context context) throws Exception {
                        // Sorting by score descending with limit 1 fetches the single
                        // highest-scoring RoundTimes row. unique() yields null when the table is
                        // empty.
                        RoundTimes roundTimes = AppHolder.getInstance()
                                .getDaoSession()
                                .getRoundTimesDbDao()
                                .queryBuilder()
                                .orderDesc(RoundTimesDbDao.Properties.score).limit(1).build().unique();
                        // Defaults to 1 when no endless score has been saved. Example: a saved 120
                        // and a best round of 80 give 120; a best round of 150 gives 150; no rows
                        // gives 120, or 1 if nothing was saved.
                        int topScore = PreferenceHelper.getInt("SCORE_ENDLESS", 1);
                        // the higher of the stored round score and the saved endless score
                        topScore = roundTimes==null||roundTimes.getScore() <= topScore ? topScore : roundTimes.getScore();
                        return GameUtils.getRankInfo(view.getContext(), topScore);
                    }
                })
                .compose(RxTransformers.applySchedulers())
                .subscribe(new Consumer<RankBean>() {
                    @Override
                    public void accept(RankBean rankBean) throws Exception {
                        view.showRank(rankBean);
                    }
                });
    }
}
