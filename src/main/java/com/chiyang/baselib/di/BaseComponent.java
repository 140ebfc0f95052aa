/*
 * Dependency interface through which each screen's component obtains the shared Retrofit instance.
 */
package com.chiyang.baselib.di;

import retrofit2.Retrofit;

/**
 * Hands the application's one Retrofit client to the screens' components.
 */
public interface BaseComponent {
    Retrofit retrofit();
}
