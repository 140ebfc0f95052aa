/*
 * Builds RoundPresenter instances on demand. Each get reads one value from each of the four
 * providers, constructs the presenter, and then runs the members injector on it, which calls
 * attachView. The static create method is the entry point for wiring code; the constructor only
 * stores the providers. Nothing is cached here.
 */
package com.solnotor.zhaonimei.activities.round;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RoundPresenter_Factory implements Factory {
  private final MembersInjector<RoundPresenter> membersInjector;

  private final Provider<RoundContract.View2> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<ApiService> dataProvider;

  private final Provider<AppComponent> appProvider;

  public RoundPresenter_Factory(
      MembersInjector<RoundPresenter> membersInjector,
      Provider<RoundContract.View2> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<ApiService> dataProvider,
      Provider<AppComponent> appProvider) {
    // These null checks run only when Java assertions are enabled. Without them, a null provider
    // is stored and fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public RoundPresenter get() {
    return createPresenter();
  }

  /**
   * Provider values are read in argument order, and a new presenter is built on every call, so two
   * calls give two distinct objects. Injection runs only after the constructor returns, so
   * attachView sees a fully built presenter.
   */
  public RoundPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector, new RoundPresenter(viewProvider.get(), lifecycleProvider.get(), dataProvider.get(), appProvider.get()));
  }

  public static Factory<RoundPresenter> create(
      MembersInjector<RoundPresenter> membersInjector, 
      Provider<RoundContract.View2> viewProvider, 
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, 
      Provider<ApiService> dataProvider, 
      Provider<AppComponent> appProvider) {
    return new RoundPresenter_Factory(
        membersInjector, viewProvider, lifecycleProvider, dataProvider, appProvider);
  }
}
