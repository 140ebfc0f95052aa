package com.solnotor.zhaonimei.activities.round;

/**
 * Supplies RoundModule's lifecycle provider to the presenter factory in DaggerRoundComponent.
 */
public final class RoundModule_ProvideLifecycleProviderFactory implements c.a.b_2 {
  private final RoundModule module;

  public RoundModule_ProvideLifecycleProviderFactory(RoundModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return provideLifecycleProvider();
  }

  /**
   * Reads module.getLifecycleProvider() on every call; the message states a null result is not
   * allowed here.
   */
  public com.trello.rxlifecycle2.b_2<com.trello.rxlifecycle2.a.a_2> provideLifecycleProvider() {
    return c.a.d_2.a(
        module.getLifecycleProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<com.trello.rxlifecycle2.b_2<com.trello.rxlifecycle2.a.a_2>>
      create(RoundModule module) {
    return new RoundModule_ProvideLifecycleProviderFactory(module);
  }
}
