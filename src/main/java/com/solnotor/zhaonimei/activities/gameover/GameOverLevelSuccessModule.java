/*
 * Holds the game-over success screen's view and lifecycle provider and exposes both to dependency
 * lookups, such as the one in GameOverLevelSuccessModule_ProvideLifecycleProviderFactory.
 */
package com.solnotor.zhaonimei.activities.gameover;

import com.chiyang.baselib.base.BaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

class GameOverLevelSuccessModule extends BaseModule<GameOverContract.View2, ActivityEvent> {

    GameOverLevelSuccessModule(GameOverContract.View2 view, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    /**
     * Returns the view that BaseModule kept from the constructor.
     */
    GameOverContract.View2 getView() {
        return view;
    }

    LifecycleProvider<ActivityEvent> getLifecycleProvider() {
        return lifecycleProvider;
    }

}
