/*
 * Assembles ShopPresenter from four providers. Each get pulls the view, lifecycle provider,
 * ApiService and AppComponent, passes them to the constructor, then runs members injection on the
 * new object, which for ShopPresenter calls attachView. Nothing is cached, so every get yields a
 * distinct presenter.
 */
package com.solnotor.zhaonimei.activities.shop;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds a new ShopPresenter on every get(); members injection binds it to the view.
 */
public final class ShopPresenter_Factory implements Factory<ShopPresenter> {
  /**
   * Applied to each new presenter after it is constructed.
   */
  private final MembersInjector<ShopPresenter> membersInjector;
  private final Provider<ShopContract.View2> viewProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
  private final Provider<ApiService> dataManagerProvider;
  private final Provider<AppComponent> appProvider;

  public ShopPresenter_Factory(
      MembersInjector<ShopPresenter> membersInjector,
      Provider<ShopContract.View2> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<ApiService> dataManagerProvider,
      Provider<AppComponent> appProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.appProvider = appProvider;
  }

  @Override
  public ShopPresenter get() {
    // Members injection runs only after the constructor returns, so attachView always runs on a
    // fully constructed presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ShopPresenter(
            viewProvider.get(), lifecycleProvider.get(), dataManagerProvider.get(), appProvider.get()));
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static Factory<ShopPresenter> create(
      MembersInjector<ShopPresenter> membersInjector,
      Provider<ShopContract.View2> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<ApiService> dataManagerProvider,
      Provider<AppComponent> appProvider) {
    return new ShopPresenter_Factory(
        membersInjector, viewProvider, lifecycleProvider, dataManagerProvider, appProvider);
  }
}
