/*
 * Fetches the shop catalogue for ShopActivity and passes the outcome to the view through showShop.
 * loadShop binds the request to the activity lifecycle and to the schedulers from RxTransformers.
 * It then turns each outcome reported by BaseObserver into one view call.
 */
package com.solnotor.zhaonimei.activities.shop;

import com.chiyang.baselib.base.BaseResponse;
import com.chiyang.baselib.rx.BaseObserver;
import com.chiyang.baselib.util.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.base.BasePresenter;
import com.solnotor.zhaonimei.bean.ShopBean;

/**
 * 商店业务类: loads the catalogue; a failed load reaches the view as null, which shows the retry view.
 */
public class ShopPresenter extends BasePresenter<ShopContract.View2, ActivityEvent> {

    public ShopPresenter(ShopContract.View2 view, LifecycleProvider<ActivityEvent> lifecycle,
                          ApiService apiService, AppComponent appComponent) {
        super(view, lifecycle, apiService, appComponent);
    }

    /**
     * Called by ShopPresenter_MembersInjector right after construction.
     */
    void attachView() {
        view.setPresenter(this);
    }

    /**
     * uhash and uhex are passed unchanged to ApiService.getShop. bindToLifecycle disposes the
     * stream at the event opposite to the one in effect at subscription, so a call made after
     * onResume ends at onPause. Each call starts a separate request.
     */
    public void loadShop(String uhash, String uhex) {
        apiService.getShop(uhash, uhex)
                .compose(lifecycle.bindToLifecycle())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse<ShopBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ShopBean> response) {
                        // getData may be null, and then the view shows the network tips exactly as
                        // for a failure.
                        view.showShop(response.getData());
                    }

                    @Override
                    public void onFailure(BaseResponse<ShopBean> response) {
                        // super runs first so that BaseObserver's own handling happens before the
                        // view switches to its error state.
                        super.onFailure(response);
                        view.showShop(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showShop(null);
                    }
                });
    }
}
