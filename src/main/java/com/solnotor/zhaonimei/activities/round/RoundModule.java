/*
 * Holds the round view and its activity lifecycle provider, passing both to BaseModule. It exposes
 * them to the two provider factories through package-private getters, and RoundActivity builds it
 * with itself as both arguments.
 */
package com.solnotor.zhaonimei.activities.round;

import com.chiyang.baselib.base.BaseModule;

class RoundModule extends BaseModule<RoundContract.View2, com.trello.rxlifecycle2.android.ActivityEvent> {


    public RoundModule(RoundContract.View2 view, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    RoundContract.View2 getView() {
        return view;
    }

    com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> getLifecycleProvider() {
        return lifecycleProvider;
    }

}
