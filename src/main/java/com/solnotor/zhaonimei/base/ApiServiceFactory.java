/*
 * Supplies ApiService on demand by taking a Retrofit from the provider and passing it to
 * AppModule.provideApiService. Each get calls retrofit.create again, so each call returns a new
 * service proxy.
 */
package com.solnotor.zhaonimei.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.solnotor.zhaonimei.api.ApiService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<ApiService> {
    private final AppModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null slips through
        // and fails later in get.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public ApiService get() {
        // Retrofit is fetched here rather than in the constructor. A null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiService> create(AppModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }
}
