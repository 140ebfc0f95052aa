/*
 * Keeps the three providers the component passes in. On each injectMembers call it reads one value
 * from each and writes it straight into ShopActivity's fields. Because of these direct writes,
 * those fields must be visible within this package.
 */
package com.solnotor.zhaonimei.activities.shop;

import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.game.SoundManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the activity's presenter, apiService and soundManager fields; the activity must not use
 * them before injectMembers returns.
 */
public final class ShopActivity_MembersInjector implements MembersInjector<ShopActivity> {
  private final Provider<ShopPresenter> presenterProvider;

  private final Provider<ApiService> dataManagerProvider;

  private final Provider<SoundManager> helperProvider;

  public ShopActivity_MembersInjector(
      Provider<ShopPresenter> presenterProvider,
      Provider<ApiService> dataManagerProvider,
      Provider<SoundManager> helperProvider) {
    // These null checks run only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<ShopActivity> create(
      Provider<ShopPresenter> presenterProvider,
      Provider<ApiService> dataManagerProvider,
      Provider<SoundManager> helperProvider) {
    return new ShopActivity_MembersInjector(presenterProvider, dataManagerProvider, helperProvider);
  }

  @Override
  public void injectMembers(ShopActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // In DaggerShopComponent this provider builds a new ShopPresenter on every call, while
    // apiService and soundManager come from cached providers.
    instance.presenter = presenterProvider.get();
    instance.apiService = dataManagerProvider.get();
    instance.soundManager = helperProvider.get();
  }
}
