/*
 * Presenter for the round screen: it keeps its view, lifecycle, API service and app component in
 * BasePresenter and only adds registration with its view.
 */
package com.solnotor.zhaonimei.activities.round;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.base.BasePresenter;

public class RoundPresenter extends BasePresenter<RoundContract.View2, ActivityEvent> {

    RoundPresenter(RoundContract.View2 view, LifecycleProvider<ActivityEvent> lifecycleProvider, ApiService dataManager, AppComponent appComponent) {
        super(view, lifecycleProvider, dataManager, appComponent);
    }

    /**
     * RoundPresenter_MembersInjector calls this right after the factory has constructed the
     * instance.
     */
    void attachView() {
        view.setPresenter(this);
    }
}
