package com.solnotor.zhaonimei.activities.round;

import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.game.SoundManager;

/**
 * Sets RoundActivity's presenter, dataManager and router fields from their providers.
 */
public final class RoundActivityMembersInjector implements dagger.MembersInjector<RoundActivity> {
  private final javax.inject.Provider<RoundPresenter> presenterProvider;

  private final javax.inject.Provider<AppComponent> dataManagerProvider;

  private final javax.inject.Provider<SoundManager> routerProvider;

  public RoundActivityMembersInjector(
      javax.inject.Provider<RoundPresenter> presenterProvider,
      javax.inject.Provider<AppComponent> dataManagerProvider,
      javax.inject.Provider<SoundManager> routerProvider) {
    // These asserts check only with assertions enabled, so a null provider can otherwise reach
    // a().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static dagger.MembersInjector<RoundActivity> create(
      javax.inject.Provider<RoundPresenter> presenterProvider,
      javax.inject.Provider<AppComponent> dataManagerProvider,
      javax.inject.Provider<SoundManager> routerProvider) {
    return new RoundActivityMembersInjector(presenterProvider, dataManagerProvider, routerProvider);
  }

  @Override
  public void injectMembers(RoundActivity instance) {
    // A null activity is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.router = routerProvider.get();
  }
}
