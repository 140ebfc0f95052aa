/*
 * Exposes the view and lifecycleProvider fields it inherits from BaseModule. They are
 * package-private so that ProvideViewFactory and ProvideLifecycleFactory can read them on each
 * get().
 */
package com.solnotor.zhaonimei.activities.userinfo;

import com.chiyang.baselib.base.BaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UserInfoModule extends BaseModule<UserInfoContract.View2, ActivityEvent> {

    public UserInfoModule(UserInfoContract.View2 view, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }


    UserInfoContract.View2 getView() {
        return view;
    }

    LifecycleProvider<ActivityEvent> getLifecycleProvider() {
        return lifecycleProvider;
    }
}
