package com.solnotor.zhaonimei.activities.round;

public final class RoundModule_ProvideViewFactory implements c.a.b_2 {
  private final RoundModule module;

  public RoundModule_ProvideViewFactory(RoundModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return provideView();
  }

  /**
   * Reads module.getView() on every call; the message states a null view is not allowed.
   */
  public RoundContract.View2 provideView() {
    return c.a.d_2.a(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<RoundContract.View2> create(RoundModule module) {
    return new RoundModule_ProvideViewFactory(module);
  }
}
