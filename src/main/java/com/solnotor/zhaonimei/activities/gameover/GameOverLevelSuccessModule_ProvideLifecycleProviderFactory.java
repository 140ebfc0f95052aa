/*
 * Supplies the lifecycle provider held by a GameOverLevelSuccessModule and rejects a null result.
 */
package com.solnotor.zhaonimei.activities.gameover;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameOverLevelSuccessModule_ProvideLifecycleProviderFactory implements Factory<LifecycleProvider<ActivityEvent>> {
  private final GameOverLevelSuccessModule module;

  public GameOverLevelSuccessModule_ProvideLifecycleProviderFactory(GameOverLevelSuccessModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LifecycleProvider<ActivityEvent> get() {
    // The module is asked again on every get() with no caching here, and a null result makes
    // Preconditions.checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(
        module.getLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that forwards to the constructor.
   */
  public static Factory<LifecycleProvider<ActivityEvent>> create(GameOverLevelSuccessModule module) {
    return new GameOverLevelSuccessModule_ProvideLifecycleProviderFactory(module);
  }
}
