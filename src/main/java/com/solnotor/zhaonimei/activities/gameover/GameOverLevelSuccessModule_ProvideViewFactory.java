/*
 * Reads the view from the module on every get rather than caching it, and throws on a null view.
 * create and the constructor are two equivalent ways to build this factory.
 */
package com.solnotor.zhaonimei.activities.gameover;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's stored view as the GameOverContract.View2 dependency of the presenter
 * factory.
 */
public final class GameOverLevelSuccessModule_ProvideViewFactory
    implements Factory<GameOverContract.View2> {
  private final GameOverLevelSuccessModule module;

  public GameOverLevelSuccessModule_ProvideViewFactory(GameOverLevelSuccessModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module is accepted here
    // and fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public GameOverContract.View2 get() {
    // Throws NullPointerException with this message if the module was built with a null view.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<
          GameOverContract.View2>
      create(GameOverLevelSuccessModule module) {
    return new GameOverLevelSuccessModule_ProvideViewFactory(module);
  }
}
