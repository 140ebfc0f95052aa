/*
 * Assigns three dependencies to a GameOverLevelSuccessActivity: an AppComponent into appConfig, a
 * GameOverLevelSuccessPresenter into presenter and a SoundManager into soundPlayer. Each one is
 * taken from its provider at the moment of injection.
 */
package com.solnotor.zhaonimei.activities.gameover;

import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.game.SoundManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the appConfig, presenter and soundPlayer fields of GameOverLevelSuccessActivity after the activity
 * exists. Those fields must stay non-private for this assignment to compile.
 */
public final class GameOverLevelSuccessActivity_MembersInjector implements MembersInjector<GameOverLevelSuccessActivity> {
  private final Provider<AppComponent> appProvider;

  private final Provider<GameOverLevelSuccessPresenter> presenterProvider;

  /**
   * Supplies the SoundManager that injectMembers stores in soundPlayer.
   */
  private final Provider<SoundManager> dataManagerProvider;

  public GameOverLevelSuccessActivity_MembersInjector(
      Provider<AppComponent> appProvider,
      Provider<GameOverLevelSuccessPresenter> presenterProvider,
      Provider<SoundManager> dataManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored here
    // and fails at its first get() in injectMembers.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<GameOverLevelSuccessActivity> create(
      Provider<AppComponent> appProvider,
      Provider<GameOverLevelSuccessPresenter> presenterProvider,
      Provider<SoundManager> dataManagerProvider) {
    return new GameOverLevelSuccessActivity_MembersInjector(
        appProvider, presenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(GameOverLevelSuccessActivity instance) {
    // A null activity is rejected before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is called once per injection, and whether it returns a shared or a fresh object
    // depends on the provider that was passed in.
    instance.appConfig = appProvider.get();
    instance.presenter = presenterProvider.get();
    instance.soundPlayer = dataManagerProvider.get();
  }
}
