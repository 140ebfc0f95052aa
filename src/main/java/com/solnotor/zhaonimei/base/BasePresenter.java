/*
 * Holds what every presenter shares, all set once in the constructor: the view it drives, a
 * LifecycleProvider whose events Rx streams can be bound to, the ApiService for requests and the
 * AppComponent.
 */
package com.solnotor.zhaonimei.base;

import com.chiyang.baselib.base.BaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;

public class BasePresenter<T extends BaseView, E> {
    protected T view;
    protected LifecycleProvider<E> lifecycle;
    protected ApiService apiService;
    protected AppComponent appManager;

    //构造函数
    public BasePresenter(T view, LifecycleProvider<E> lifecycle, ApiService apiService, AppComponent appManager) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.apiService = apiService;
        this.appManager = appManager;
    }
}
