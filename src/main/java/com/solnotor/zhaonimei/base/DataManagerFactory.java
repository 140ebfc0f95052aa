package com.solnotor.zhaonimei.base;

import c.a.b_2;
import c.a.d_2;

import com.solnotor.zhaonimei.data.AppHolder;

public final class DataManagerFactory implements b_2 {
    private final AppModule module;

    public DataManagerFactory(AppModule module) {
        // assert only runs when assertions are enabled, so otherwise a null module passes here.
        assert module != null;
        this.module = module;
    }

    @Override
    public Object b() {
        return get();
    }

    public AppHolder get() {
        // The message states the rule: provideDataManager must not return null. b() hands back the
        // same result untyped.
        return d_2.a(module.provideDataManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<AppHolder> create(AppModule module) {
        return new DataManagerFactory(module);
    }
}
