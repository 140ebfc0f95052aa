/*
 * Supplies the shared objects the factories hand out: the AppHolder, SoundManager and AppComponent
 * instances from their getInstance methods, and an ApiService built from a Retrofit.
 */
package com.solnotor.zhaonimei.base;

import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.db.AppHolder;
import com.solnotor.zhaonimei.game.SoundManager;

import retrofit2.Retrofit;

/**
 * The methods are package-private, so only code in this package, such as the factories, can call
 * them.
 */
public class AppModule {

    AppHolder provideDataManager() {
        return AppHolder.getInstance();
    }

    SoundManager provideSoundManager() {
        return SoundManager.getInstance();
    }

    /**
     * ApiService is built from the given Retrofit by passing it the interface class.
     */
    ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    AppComponent provideAppManager() {
        return AppComponent.getInstance();
    }
}
