/*
 * Completes a GameOverLevelSuccessPresenter by calling bindView on it; no fields are assigned.
 */
package com.solnotor.zhaonimei.activities.gameover;

import dagger.MembersInjector;

public final class GameOverLevelSuccessPresenter_MembersInjector implements MembersInjector<GameOverLevelSuccessPresenter> {
  public GameOverLevelSuccessPresenter_MembersInjector() {
  }

  public static MembersInjector<GameOverLevelSuccessPresenter> create() {
    return new GameOverLevelSuccessPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(GameOverLevelSuccessPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This call hands the presenter to its view, so skipping the injector leaves the view without
    // a presenter.
    instance.bindView();
  }
}
