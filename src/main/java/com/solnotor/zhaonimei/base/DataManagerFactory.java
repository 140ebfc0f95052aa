/*
 * Provides the AppHolder from AppModule.provideDataManager on each get, and rejects a null result
 * with a NullPointerException.
 */
package com.solnotor.zhaonimei.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.solnotor.zhaonimei.db.AppHolder;

public final class DataManagerFactory implements Factory<AppHolder> {
    private final AppModule module;

    public DataManagerFactory(AppModule module) {
        // Checked only when assertions are enabled; otherwise a null module fails at the first
        // get.
        assert module != null;
        this.module = module;
    }

    public AppHolder get() {
        // The message states the rule: provideDataManager must not return null.
        return Preconditions.checkNotNull(module.provideDataManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppHolder> create(AppModule module) {
        return new DataManagerFactory(module);
    }
}
