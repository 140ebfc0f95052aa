/*
 * Turns the GameModule's board generator method into a provider. Because provideModel constructs a
 * new BoardGenerator, each get yields a distinct instance, and a null result throws a
 * NullPointerException instead of being returned.
 */
package com.solnotor.zhaonimei.activities.game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameModuleProvideModelFactory implements Factory<com.solnotor.zhaonimei.game.BoardGenerator> {
  private final GameModule module;

  public GameModuleProvideModelFactory(GameModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public com.solnotor.zhaonimei.game.BoardGenerator get() {
    return Preconditions.checkNotNull(
        module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.solnotor.zhaonimei.game.BoardGenerator> create(GameModule module) {
    return new GameModuleProvideModelFactory(module);
  }
}
