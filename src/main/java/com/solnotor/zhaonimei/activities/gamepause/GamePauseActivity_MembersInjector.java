/*
 * Copies four provider results onto a GamePauseActivity. DaggerGamePauseComponent creates it with
 * the presenter, app, sound manager and API service providers, in that order.
 */
package com.solnotor.zhaonimei.activities.gamepause;

import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.game.SoundManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns presenter, appConfig, soundPlayer and apiService on GamePauseActivity. The fields are
 * package-private so this class can set them.
 */
public final class GamePauseActivity_MembersInjector implements MembersInjector<GamePauseActivity> {
  /**
   * Its value goes into presenter; DaggerGamePauseComponent passes a provider here that is not
   * wrapped in DoubleCheck.
   */
  private final Provider<GamePausePresenter> presenterProvider;

  private final Provider<AppComponent> appProvider;

  /**
   * The SoundManager provider, which the component caches with DoubleCheck.
   */
  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  public GamePauseActivity_MembersInjector(
      Provider<GamePausePresenter> presenterProvider,
      Provider<AppComponent> appProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<ApiService> apiServiceProvider) {
    // These asserts check only when assertions are enabled; without them, a null provider fails at
    // its first get() in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert soundManagerProvider != null;
    this.soundManagerProvider = soundManagerProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Static entry point used by DaggerGamePauseComponent.initialize.
   */
  public static MembersInjector<GamePauseActivity> create(
      Provider<GamePausePresenter> presenterProvider,
      Provider<AppComponent> appProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<ApiService> apiServiceProvider) {
    return new GamePauseActivity_MembersInjector(
        presenterProvider, appProvider, soundManagerProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(GamePauseActivity instance) {
    // A null activity throws before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's type lands on its field: AppComponent into appConfig, SoundManager into
    // soundPlayer and ApiService into apiService.
    instance.presenter = presenterProvider.get();
    instance.appConfig = appProvider.get();
    instance.soundPlayer = soundManagerProvider.get();
    instance.apiService = apiServiceProvider.get();
  }
}
