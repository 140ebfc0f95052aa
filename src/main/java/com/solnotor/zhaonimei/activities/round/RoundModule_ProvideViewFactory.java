/*
 * Supplies the round view by reading getView from the module on each get. A null view fails with
 * NullPointerException in provideView.
 */
package com.solnotor.zhaonimei.activities.round;

public final class RoundModule_ProvideViewFactory implements dagger.internal.Factory {
  private final RoundModule module;

  public RoundModule_ProvideViewFactory(RoundModule module) {
    // The assert guards against a null module only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provideView();
  }

  public RoundContract.View2 provideView() {
    return dagger.internal.Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<RoundContract.View2> create(RoundModule module) {
    return new RoundModule_ProvideViewFactory(module);
  }
}
