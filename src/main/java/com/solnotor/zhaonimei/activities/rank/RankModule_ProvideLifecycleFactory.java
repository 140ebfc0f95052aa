/*
 * Supplies the lifecycle provider stored in a RankModule. Each get() returns whatever the module
 * holds at that moment, and RankPresenter binds its requests to it.
 */
package com.solnotor.zhaonimei.activities.rank;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RankModule_ProvideLifecycleFactory
    implements Factory<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> {
  private final RankModule module;

  public RankModule_ProvideLifecycleFactory(RankModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> get() {
    // A null from the module becomes a NullPointerException here, at injection time, rather than
    // later in the presenter.
    return Preconditions.checkNotNull(
        module.getLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> create(RankModule module) {
    return new RankModule_ProvideLifecycleFactory(module);
  }
}
