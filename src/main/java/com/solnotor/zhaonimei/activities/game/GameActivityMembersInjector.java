/*
 * Fills a GameActivity's sound, presenter and app-level fields from three providers handed in at
 * construction. The component creates it once through create and calls injectMembers for each
 * activity. Every call asks each provider anew, so whether activities share an instance depends on
 * how that provider was wrapped.
 */
package com.solnotor.zhaonimei.activities.game;

import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.game.SoundManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GameActivityMembersInjector implements MembersInjector<GameActivity> {
  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<GamePresenter> gamePresenterProvider;

  private final Provider<AppComponent> appManagerProvider;

  public GameActivityMembersInjector(
      Provider<SoundManager> soundManagerProvider,
      Provider<GamePresenter> gamePresenterProvider,
      Provider<AppComponent> appManagerProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider
    // surfaces later as a NullPointerException inside injectMembers.
    assert soundManagerProvider != null;
    this.soundManagerProvider = soundManagerProvider;
    assert gamePresenterProvider != null;
    this.gamePresenterProvider = gamePresenterProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<GameActivity> create(
      Provider<SoundManager> soundManagerProvider,
      Provider<GamePresenter> gamePresenterProvider,
      Provider<AppComponent> appManagerProvider) {
    return new GameActivityMembersInjector(
        soundManagerProvider, gamePresenterProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(GameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.soundPlayer = soundManagerProvider.get();
    instance.gameLogic = gamePresenterProvider.get();
    instance.appConfig = appManagerProvider.get();
  }
}
