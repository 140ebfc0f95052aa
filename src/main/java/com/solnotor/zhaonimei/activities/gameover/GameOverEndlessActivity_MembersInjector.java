/*
 * Copies one object from each provider into the endless screen's fields every time injectMembers
 * runs. With the providers DaggerGameOverComponent passes, a second call gives the screen a new
 * presenter but the same cached sound manager.
 */
package com.solnotor.zhaonimei.activities.gameover;

import com.solnotor.zhaonimei.game.SoundManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns presenter and soundPlayer on the endless screen; that screen has no appConfig field.
 */
public final class GameOverEndlessActivity_MembersInjector
    implements MembersInjector<GameOverEndlessActivity> {
  private final Provider<GameOverLevelSuccessPresenter> presenterProvider;

  private final Provider<SoundManager> trackerProvider;

  public GameOverEndlessActivity_MembersInjector(
      Provider<GameOverLevelSuccessPresenter> presenterProvider,
      Provider<SoundManager> trackerProvider) {
    // The asserts check only when assertions are enabled; otherwise a null provider fails later,
    // at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<GameOverEndlessActivity> create(
      Provider<GameOverLevelSuccessPresenter> presenterProvider,
      Provider<SoundManager> trackerProvider) {
    return new GameOverEndlessActivity_MembersInjector(presenterProvider, trackerProvider);
  }

  @Override
  public void injectMembers(GameOverEndlessActivity instance) {
    // A null screen is rejected before either provider is touched, so no presenter is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.soundPlayer = trackerProvider.get();
  }
}
