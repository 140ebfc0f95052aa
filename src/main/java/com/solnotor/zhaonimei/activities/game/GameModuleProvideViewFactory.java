/*
 * Exposes the GameModule's view as a provider; each get re-reads it from the module and throws a
 * NullPointerException rather than returning null. create wraps the constructor.
 */
package com.solnotor.zhaonimei.activities.game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameModuleProvideViewFactory implements Factory<GameContract.View2> {
  private final GameModule module;

  public GameModuleProvideViewFactory(GameModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GameContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameContract.View2> create(GameModule module) {
    return new GameModuleProvideViewFactory(module);
  }
}
