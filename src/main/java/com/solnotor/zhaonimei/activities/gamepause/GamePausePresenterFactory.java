/*
 * Builds a fresh GamePausePresenter on every get call. It reads the view, lifecycle provider, API
 * service and app component from their providers, passes them to the constructor, then runs the
 * members injector on the new object. The injector is what calls bindToView, so the presenter is
 * attached to its view only after this second step. Nothing is cached here, so a caller that needs
 * a single presenter must keep the one it gets.
 */
package com.solnotor.zhaonimei.activities.gamepause;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GamePausePresenterFactory implements Factory<GamePausePresenter> {
  /**
   * Applied after construction; for this presenter it binds the presenter to its view.
   */
  private final MembersInjector<GamePausePresenter> presenterMembersInjector;

  private final Provider<GamePauseContract.View2> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<ApiService> dataRepositoryProvider;

  private final Provider<AppComponent> appSettingsProvider;

  public GamePausePresenterFactory(
      MembersInjector<GamePausePresenter> presenterMembersInjector,
      Provider<GamePauseContract.View2> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<ApiService> dataRepositoryProvider,
      Provider<AppComponent> appSettingsProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public GamePausePresenter get() {
    // Each provider's get runs in argument order on every call, so any provider that builds a new
    // value does so each time; the injected instance is the one returned.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new GamePausePresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            dataRepositoryProvider.get(),
            appSettingsProvider.get()));
  }

  public static Factory<GamePausePresenter> create(
      MembersInjector<GamePausePresenter> presenterMembersInjector,
      Provider<GamePauseContract.View2> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<ApiService> dataRepositoryProvider,
      Provider<AppComponent> appSettingsProvider) {
    return new GamePausePresenterFactory(
        presenterMembersInjector,
        viewProvider,
        lifecycleProvider,
        dataRepositoryProvider,
        appSettingsProvider);
  }
}
