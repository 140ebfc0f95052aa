/*
 * Exposes the GameModule's lifecycle as a provider. Each get asks the module again and throws a
 * NullPointerException with the quoted message if it returns null; create is a static shortcut for
 * the constructor, whose assert only runs when assertions are enabled.
 */
package com.solnotor.zhaonimei.activities.game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameModuleProvideLifecycleFactory implements Factory<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> {
  private final GameModule module;

  public GameModuleProvideLifecycleFactory(GameModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> get() {
    return Preconditions.checkNotNull(
        module.provideLifecycle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> create(GameModule module) {
    return new GameModuleProvideLifecycleFactory(module);
  }
}
