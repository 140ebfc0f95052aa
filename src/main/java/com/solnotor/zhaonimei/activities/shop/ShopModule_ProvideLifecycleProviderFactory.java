/*
 * Each get reads the module's lifecycle provider anew and throws NullPointerException with the
 * given message if it is null, so ShopPresenter never receives a null provider.
 */
package com.solnotor.zhaonimei.activities.shop;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the lifecycle provider held by ShopModule.
 */
public final class ShopModule_ProvideLifecycleProviderFactory
    implements Factory<LifecycleProvider<ActivityEvent>> {
  private final ShopModule module;

  /**
   * The module is not checked here, so a null module fails only when get is called.
   */
  public ShopModule_ProvideLifecycleProviderFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<ActivityEvent> get() {
    return Preconditions.checkNotNull(
        module.getLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<ActivityEvent>> create(ShopModule module) {
    return new ShopModule_ProvideLifecycleProviderFactory(module);
  }
}
