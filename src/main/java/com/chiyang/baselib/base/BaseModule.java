/*
 * Subclasses read these two fields back through getters, and the provider factories that call
 * those getters throw on a null view or lifecycle provider.
 */
package com.chiyang.baselib.base;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Dagger module base holding a screen's view and the lifecycle its requests are bound to.
 */
public class BaseModule<V, E> {
    protected V view;
    protected LifecycleProvider<E> lifecycleProvider;

    public BaseModule(V view, LifecycleProvider<E> lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }
}
