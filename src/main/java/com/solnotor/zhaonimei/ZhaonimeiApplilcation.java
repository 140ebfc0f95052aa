/*
 * After the base startup, builds one Retrofit client with a Gson converter and an RxJava2 call
 * adapter. It wraps that client in an anonymous BaseComponent, which every screen's component
 * depends on.
 */
package com.solnotor.zhaonimei;

import com.chiyang.baselib.base.BaseApplication;
import com.chiyang.baselib.di.BaseComponent;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: builds the Retrofit client for the server named by R.string.server_url once,
 * and hands it to every screen's component.
 */
public class ZhaonimeiApplilcation extends BaseApplication {
    private static BaseComponent baseComponent;

    @Override
    public void onCreate() {
        // super.onCreate runs first so the instance and screen size are set before anything else.
        super.onCreate();
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        baseComponent = new BaseComponent() {
            @Override
            public Retrofit retrofit() {
                return retrofit;
            }
        };
    }

    /**
     * Returns null until onCreate has run.
     */
    public static BaseComponent getBaseComponent() {
        return baseComponent;
    }
}
