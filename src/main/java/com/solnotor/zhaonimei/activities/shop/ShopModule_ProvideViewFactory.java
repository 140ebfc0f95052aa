/*
 * Reads the module's view on every get and throws NullPointerException with the given message if
 * it is null; create is a static shorthand for the constructor.
 */
package com.solnotor.zhaonimei.activities.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by ShopModule.
 */
public final class ShopModule_ProvideViewFactory implements Factory<ShopContract.View2> {
  private final ShopModule module;

  public ShopModule_ProvideViewFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public ShopContract.View2 get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopContract.View2> create(ShopModule module) {
    return new ShopModule_ProvideViewFactory(module);
  }
}
