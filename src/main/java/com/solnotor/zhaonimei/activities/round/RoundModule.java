package com.solnotor.zhaonimei.activities.round;

import com.chiyang.baselib.base.BaseModule;

/**
 * RoundActivity passes itself as both view and lifecycle provider. The getters expose the
 * inherited fields to the provider factories.
 */
class RoundModule extends BaseModule<RoundContract.View2, com.trello.rxlifecycle2.a.a_2> {


    public RoundModule(RoundContract.View2 view, com.trello.rxlifecycle2.b_2<com.trello.rxlifecycle2.a.a_2> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    RoundContract.View2 getView() {
        return view;
    }

    com.trello.rxlifecycle2.b_2<com.trello.rxlifecycle2.a.a_2> getLifecycleProvider() {
        return lifecycleProvider;
    }

}
