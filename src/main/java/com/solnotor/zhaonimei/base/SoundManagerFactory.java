/*
 * Calls AppModule.provideSoundManager on every get, so whether callers share one SoundManager
 * depends on that method. A null result throws NullPointerException with the given message.
 */
package com.solnotor.zhaonimei.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.solnotor.zhaonimei.game.SoundManager;

public final class SoundManagerFactory implements Factory<SoundManager> {
    private final AppModule module;

    public SoundManagerFactory(AppModule module) {
        // assert only runs when assertions are enabled, so otherwise a null module passes here.
        assert module != null;
        this.module = module;
    }

    public SoundManager get() {
        // The message states the rule: provideSoundManager must not return null.
        return Preconditions.checkNotNull(module.provideSoundManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shorthand for the constructor.
     */
    public static Factory<SoundManager> create(AppModule module) {
        return new SoundManagerFactory(module);
    }
}
