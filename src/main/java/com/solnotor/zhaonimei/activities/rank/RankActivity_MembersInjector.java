/*
 * Fills RankActivity's presenter and soundHelper fields from two providers, writing the
 * package-private fields directly. Each call takes new values from the providers, so any caching
 * depends on what they return. A null activity is rejected with NullPointerException before any
 * field is touched, and the constructor asserts run only when Java assertions are enabled.
 */
package com.solnotor.zhaonimei.activities.rank;

import com.solnotor.zhaonimei.game.SoundManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankActivity_MembersInjector implements MembersInjector<RankActivity> {
  private final Provider<RankPresenter> presenterProvider;
  private final Provider<SoundManager> soundPlayerProvider;

  public RankActivity_MembersInjector(
      Provider<RankPresenter> presenterProvider,
      Provider<SoundManager> soundPlayerProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert soundPlayerProvider != null;
    this.soundPlayerProvider = soundPlayerProvider;
  }

  public static MembersInjector<RankActivity> create(
      Provider<RankPresenter> presenterProvider,
      Provider<SoundManager> soundPlayerProvider) {
    return new RankActivity_MembersInjector(presenterProvider, soundPlayerProvider);
  }

  @Override
  public void injectMembers(RankActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.soundHelper = soundPlayerProvider.get();
  }
}
