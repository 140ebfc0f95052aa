/*
 * Supplies the round module's activity lifecycle provider on each get, by reading
 * getLifecycleProvider from the module it was created with. DaggerRoundComponent passes this
 * factory on to the presenter factory.
 */
package com.solnotor.zhaonimei.activities.round;

public final class RoundModule_ProvideLifecycleProviderFactory implements dagger.internal.Factory {
  private final RoundModule module;

  public RoundModule_ProvideLifecycleProviderFactory(RoundModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provideLifecycleProvider();
  }

  public com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> provideLifecycleProvider() {
    // A null from the module fails here with NullPointerException instead of reaching the
    // presenter.
    return dagger.internal.Preconditions.checkNotNull(
        module.getLifecycleProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>>
      create(RoundModule module) {
    return new RoundModule_ProvideLifecycleProviderFactory(module);
  }
}
