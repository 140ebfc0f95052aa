/*
 * Supplies the rank view stored in a RankModule to the presenter factory. get() returns the
 * module's current view and turns a null into a NullPointerException carrying the message below,
 * so a missing view fails during injection.
 */
package com.solnotor.zhaonimei.activities.rank;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RankModule_ProvideViewFactory implements Factory<RankContract.View2> {
  private final RankModule module;

  public RankModule_ProvideViewFactory(RankModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RankContract.View2 get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RankContract.View2> create(RankModule module) {
    return new RankModule_ProvideViewFactory(module);
  }
}
