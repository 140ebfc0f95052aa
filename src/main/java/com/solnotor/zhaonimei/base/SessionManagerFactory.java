package com.solnotor.zhaonimei.base;

import c.a.b_2;
import c.a.d_2;

import com.solnotor.zhaonimei.game.SoundManager;

public final class SessionManagerFactory implements b_2 {
    private final AppModule module;

    public SessionManagerFactory(AppModule module) {
        // assert only runs when assertions are enabled, so otherwise a null module passes here.
        assert module != null;
        this.module = module;
    }

    @Override
    public Object b() {
        return get();
    }

    public SoundManager get() {
        // The message states the rule: provideSessionManager must not return null. b() hands back
        // the same result untyped.
        return d_2.a(module.provideSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<SoundManager> create(AppModule module) {
        return new SessionManagerFactory(module);
    }
}
