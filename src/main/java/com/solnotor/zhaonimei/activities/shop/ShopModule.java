/*
 * Passes its constructor arguments straight to BaseModule. Because the getters are
 * package-private, only classes in this package, such as the two ShopModule provider factories,
 * can read the values back.
 */
package com.solnotor.zhaonimei.activities.shop;

import com.chiyang.baselib.base.BaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Carries the view and lifecycle provider into DaggerShopComponent's builder; the getters expose
 * them within this package.
 */
class ShopModule extends BaseModule<ShopContract.View2, ActivityEvent> {

    public ShopModule(ShopContract.View2 view, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    ShopContract.View2 getView() {
        return view;
    }

    LifecycleProvider<ActivityEvent> getLifecycleProvider() {
        return lifecycleProvider;
    }
}
