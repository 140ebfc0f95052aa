/*
 * Fills the presenter, appConfig and soundPlayer fields of a RoundActivity from three providers,
 * which DaggerRoundComponent passes in as its presenter, AppComponent and SoundManager providers.
 * Each injectMembers call asks every provider once, in that field order. How far the values are
 * shared depends on the providers: in DaggerRoundComponent the AppComponent and SoundManager
 * providers are DoubleCheck-wrapped.
 */
package com.solnotor.zhaonimei.activities.round;

import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.game.SoundManager;

/**
 * Sets RoundActivity's presenter, appConfig and soundPlayer fields from their providers.
 */
public final class RoundActivityMembersInjector implements dagger.MembersInjector<RoundActivity> {
  private final javax.inject.Provider<RoundPresenter> presenterProvider;

  private final javax.inject.Provider<AppComponent> appManagerProvider;

  private final javax.inject.Provider<SoundManager> soundManagerProvider;

  public RoundActivityMembersInjector(
      javax.inject.Provider<RoundPresenter> presenterProvider,
      javax.inject.Provider<AppComponent> appManagerProvider,
      javax.inject.Provider<SoundManager> soundManagerProvider) {
    // These asserts check only with assertions enabled, so a null provider can otherwise reach
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
    assert soundManagerProvider != null;
    this.soundManagerProvider = soundManagerProvider;
  }

  public static dagger.MembersInjector<RoundActivity> create(
      javax.inject.Provider<RoundPresenter> presenterProvider,
      javax.inject.Provider<AppComponent> appManagerProvider,
      javax.inject.Provider<SoundManager> soundManagerProvider) {
    return new RoundActivityMembersInjector(presenterProvider, appManagerProvider, soundManagerProvider);
  }

  @Override
  public void injectMembers(RoundActivity instance) {
    // A null activity is rejected before any provider is asked, so no presenter is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private in RoundActivity, which lets this same-package class assign
    // them directly without setters.
    instance.presenter = presenterProvider.get();
    instance.appConfig = appManagerProvider.get();
    instance.soundPlayer = soundManagerProvider.get();
  }
}
