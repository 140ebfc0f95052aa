package com.solnotor.zhaonimei.activities.gamepause;

import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.game.SoundManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns presenter, soundManager, dataManager and payManager on GamePauseActivity. The fields are
 * package-private so this class can set them.
 */
public final class GamePauseActivity_MembersInjector implements MembersInjector<GamePauseActivity> {
  private final Provider<GamePausePresenter> presenterProvider;

  private final Provider<AppComponent> appProvider;

  private final Provider<SoundManager> dataManagerProvider;

  private final Provider<ApiService> soundProvider;

  public GamePauseActivity_MembersInjector(
      Provider<GamePausePresenter> presenterProvider,
      Provider<AppComponent> appProvider,
      Provider<SoundManager> dataManagerProvider,
      Provider<ApiService> soundProvider) {
    // Asserts run only with assertions enabled. Otherwise a null provider fails in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert soundProvider != null;
    this.soundProvider = soundProvider;
  }

  public static MembersInjector<GamePauseActivity> create(
      Provider<GamePausePresenter> presenterProvider,
      Provider<AppComponent> appProvider,
      Provider<SoundManager> dataManagerProvider,
      Provider<ApiService> soundProvider) {
    return new GamePauseActivity_MembersInjector(
        presenterProvider, appProvider, dataManagerProvider, soundProvider);
  }

  @Override
  public void injectMembers(GamePauseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's type lands on its field: AppComponent into soundManager, SoundManager into
    // dataManager and ApiService into payManager.
    instance.presenter = presenterProvider.get();
    instance.soundManager = appProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.payManager = soundProvider.get();
  }
}
