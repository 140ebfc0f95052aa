/*
 * Fetches the leaderboard from the API for one device, mode, period and user token, and hands the
 * list to the view. Requests are bound to the lifecycle given at construction, and injectView
 * gives the view this presenter.
 */
package com.solnotor.zhaonimei.activities.rank;

import com.chiyang.baselib.base.BaseResponse;
import com.chiyang.baselib.rx.BaseObserver;
import com.chiyang.baselib.util.RxTransformers;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.base.BaseActivity;
import com.solnotor.zhaonimei.base.BasePresenter;
import com.solnotor.zhaonimei.bean.RankListBean;

import java.util.List;

/**
 * <p> 排行榜业务类
 */
public class RankPresenter extends BasePresenter<RankContract.View2, com.trello.rxlifecycle2.android.ActivityEvent> {
    public RankPresenter(RankContract.View2 view, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycle,
                         ApiService apiService, AppComponent appComponent) {
        super(view, lifecycle, apiService, appComponent);
    }

    void injectView() {
        view.setPresenter(this);
    }
/**
 * 加载排行数据
 */
    public void loadRankList(String deviceSerial, String mode, String date, String token) {
        // The arguments go to getRankList in the same order, and RankActivity passes mode and date
        // as "1" or "2". Every outcome ends the loading state: success through showRankList, and
        // error or failure below after the BaseObserver handling.
        apiService.getRankList(deviceSerial,mode,date,token)
                .compose(lifecycle.bindToLifecycle())
                .compose(RxTransformers.<BaseResponse<List<RankListBean>>>applySchedulers())
                .subscribe(new BaseObserver<BaseResponse<List<RankListBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // The cast that follows needs the view to be a BaseActivity, as
                        // RankActivity is. Any other View2 would throw ClassCastException here.
                        super.onError(e);
                        ((BaseActivity)view).hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<RankListBean>> listBaseResponse) {
                    view.showRankList(listBaseResponse.getData());

                    }

                    @Override
                    public void onFailure(BaseResponse<List<RankListBean>> listBaseResponse) {
                        super.onFailure(listBaseResponse);
                        ((BaseActivity)view).hideLoading();
                    }
                });

    }
}
