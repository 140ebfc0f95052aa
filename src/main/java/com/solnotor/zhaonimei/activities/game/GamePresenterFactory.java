/*
 * Creates a game presenter on each get. It reads the view, lifecycle, API service and app manager
 * from their providers, constructs the presenter, then runs the members injector on it before
 * returning it. Because nothing caches the result, every get yields a new presenter, and the
 * injector step gives each one its own board generator and registers it with the view.
 */
package com.solnotor.zhaonimei.activities.game;

import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GamePresenterFactory implements Factory<GamePresenter> {
  private final MembersInjector<GamePresenter> gamePresenterMembersInjector;
  private final Provider<GameContract.View2> view;
  private final Provider<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> lifecycle;
  private final Provider<ApiService> apiService;
  private final Provider<AppComponent> appManager;

  public GamePresenterFactory(
      MembersInjector<GamePresenter> gamePresenterMembersInjector,
      Provider<GameContract.View2> view,
      Provider<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> lifecycle,
      Provider<ApiService> apiService,
      Provider<AppComponent> appManager) {
    // These asserts only run when assertions are enabled; without them a null provider fails at
    // the first get.
    assert gamePresenterMembersInjector != null;
    this.gamePresenterMembersInjector = gamePresenterMembersInjector;
    assert view != null;
    this.view = view;
    assert lifecycle != null;
    this.lifecycle = lifecycle;
    assert apiService != null;
    this.apiService = apiService;
    assert appManager != null;
    this.appManager = appManager;
  }

  @Override
  public GamePresenter get() {
    return newGamePresenter();
  }

  public GamePresenter newGamePresenter() {
    // MembersInjectors.injectMembers returns the same instance after injecting, so callers never
    // receive a presenter whose model is unset.
    return MembersInjectors.injectMembers(gamePresenterMembersInjector,
        new GamePresenter(view.get(),lifecycle.get(), apiService.get(), appManager.get()));
  }

  public static Factory<GamePresenter> create(
      MembersInjector<GamePresenter> gamePresenterMembersInjector,
      Provider<GameContract.View2> view,
      Provider<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> lifecycle,
      Provider<ApiService> apiService,
      Provider<AppComponent> appManager) {
    return new GamePresenterFactory(
            gamePresenterMembersInjector, view,lifecycle, apiService, appManager);
  }
}
