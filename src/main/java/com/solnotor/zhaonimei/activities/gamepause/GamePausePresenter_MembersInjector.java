/*
 * Completes a GamePausePresenter after construction by calling bindToView, and rejects a null
 * instance with a NullPointerException. It holds no state, so create simply returns a new
 * injector.
 */
package com.solnotor.zhaonimei.activities.gamepause;

import dagger.MembersInjector;

public final class GamePausePresenter_MembersInjector
    implements MembersInjector<GamePausePresenter> {
  public static MembersInjector<GamePausePresenter> create() {
    return new GamePausePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(GamePausePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bindToView();
  }
}
