/*
 * Builds a new UserInfoPresenter on every get(). It pulls the view, lifecycle provider, ApiService
 * and AppComponent from their providers, constructs the presenter, then runs the members injector
 * on it, which calls bindView. DaggerUserInfoComponent uses this factory without caching, so each
 * injection gets its own presenter while the cached ApiService and AppComponent are shared.
 */
package com.solnotor.zhaonimei.activities.userinfo;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> presenterMembersInjector;
  private final Provider<UserInfoContract.View2> viewProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
  private final Provider<ApiService> repositoryProvider;
  private final Provider<AppComponent> appProvider;

  public UserInfoPresenterFactory(
      MembersInjector<UserInfoPresenter> presenterMembersInjector,
      Provider<UserInfoContract.View2> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<ApiService> repositoryProvider,
      Provider<AppComponent> appProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  /**
   * Constructor arguments are fetched in declaration order. A provider that throws, such as
   * ProvideViewFactory on a null view, aborts before any presenter exists. The injector runs only
   * after construction, so bindView sees a fully built presenter, and
   * MembersInjectors.injectMembers returns that same instance.
   */
  @Override
  public UserInfoPresenter get() {
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new UserInfoPresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            repositoryProvider.get(),
            appProvider.get()));
  }

  public static Factory<UserInfoPresenter> create(
      MembersInjector<UserInfoPresenter> presenterMembersInjector,
      Provider<UserInfoContract.View2> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<ApiService> repositoryProvider,
      Provider<AppComponent> appProvider) {
    return new UserInfoPresenterFactory(
        presenterMembersInjector, viewProvider, lifecycleProvider, repositoryProvider, appProvider);
  }
}
