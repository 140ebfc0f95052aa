/*
 * Holds the rank screen's view and lifecycle provider, both kept by BaseModule, and exposes them
 * through two package-private getters that the RankModule_Provide factories read. RankActivity
 * passes itself for both.
 */
package com.solnotor.zhaonimei.activities.rank;

import com.chiyang.baselib.base.BaseModule;

/**
 * <p> 排行榜页面模块
 */
public class RankModule extends BaseModule<RankContract.View2, com.trello.rxlifecycle2.android.ActivityEvent> {

    public RankModule(RankContract.View2 view, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    RankContract.View2 getView(){
        return view;
    }

    com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> getLifecycleProvider(){
        return lifecycleProvider;
    }
}
