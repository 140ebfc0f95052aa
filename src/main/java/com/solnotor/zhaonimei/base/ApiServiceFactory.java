package com.solnotor.zhaonimei.base;

import c.a.b_2;
import c.a.d_2;

import com.solnotor.zhaonimei.api.ApiService;

import g.l;

import javax.a.a_2;

public final class ApiServiceFactory implements b_2 {
    private final AppModule module;

    private final a_2<l> retrofitProvider;

    public ApiServiceFactory(AppModule module, a_2<l> retrofitProvider) {
        // Both asserts only run when assertions are enabled, so otherwise null arguments pass
        // here.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object b() {
        return get();
    }

    public ApiService get() {
        // retrofitProvider is asked again on every get(), and nothing in this class caches the
        // result.
        return d_2.a(module.provideApiService(retrofitProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<ApiService> create(AppModule module, a_2<l> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }
}
