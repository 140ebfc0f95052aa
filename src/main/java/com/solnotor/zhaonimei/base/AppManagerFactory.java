/*
 * Provides the AppComponent returned by AppModule.provideAppManager, and checks on every get that
 * it is not null.
 */
package com.solnotor.zhaonimei.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.solnotor.zhaonimei.AppComponent;

public final class AppManagerFactory implements Factory<AppComponent> {
    private final AppModule module;

    public AppManagerFactory(AppModule module) {
        // Checked only when assertions are enabled; otherwise a null module surfaces as a
        // NullPointerException in get.
        assert module != null;
        this.module = module;
    }

    public AppComponent get() {
        // The message states the rule: provideAppManager must not return null.
        return Preconditions.checkNotNull(module.provideAppManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppComponent> create(AppModule module) {
        return new AppManagerFactory(module);
    }
}
