package com.solnotor.zhaonimei.activities.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by the shop module (ShopPresenter).
 */
public final class ShopModule_ProvideViewFactory implements Factory<ShopContract.View2> {
  private final ShopPresenter module;

  public ShopModule_ProvideViewFactory(ShopPresenter module) {
    this.module = module;
  }

  @Override
  public ShopContract.View2 get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopContract.View2> create(ShopPresenter module) {
    return new ShopModule_ProvideViewFactory(module);
  }
}
