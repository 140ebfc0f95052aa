package com.solnotor.zhaonimei.activities.gameover;

import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.game.SoundManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns appConfig, presenter and soundPlayer on the fail screen. initData reads appConfig.getLevel(), so
 * injection must have happened before it runs.
 */
public final class GameOverLevelFailActivity_MembersInjector
    implements MembersInjector<GameOverLevelFailActivity> {
  private final Provider<AppComponent> gameProvider;

  private final Provider<GameOverLevelSuccessPresenter> presenterProvider;

  private final Provider<SoundManager> trackerProvider;

  public GameOverLevelFailActivity_MembersInjector(
      Provider<AppComponent> gameProvider,
      Provider<GameOverLevelSuccessPresenter> presenterProvider,
      Provider<SoundManager> trackerProvider) {
    assert gameProvider != null;
    this.gameProvider = gameProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<GameOverLevelFailActivity> create(
      Provider<AppComponent> gameProvider,
      Provider<GameOverLevelSuccessPresenter> presenterProvider,
      Provider<SoundManager> trackerProvider) {
    return new GameOverLevelFailActivity_MembersInjector(
        gameProvider, presenterProvider, trackerProvider);
  }

  @Override
  public void injectMembers(GameOverLevelFailActivity instance) {
    // Injecting into null fails immediately with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment relies on these fields staying package-private in the same package. Each
    // call gets a new presenter, while appConfig and soundPlayer come from cached providers.
    instance.appConfig = gameProvider.get();
    instance.presenter = presenterProvider.get();
    instance.soundPlayer = trackerProvider.get();
  }
}
