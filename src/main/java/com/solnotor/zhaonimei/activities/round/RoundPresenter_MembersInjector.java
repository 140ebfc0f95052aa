/*
 * Handles post-construction injection for RoundPresenter, which here means only calling
 * attachView; a null instance throws NullPointerException before that call.
 */
package com.solnotor.zhaonimei.activities.round;

import dagger.MembersInjector;

public final class RoundPresenter_MembersInjector implements MembersInjector<RoundPresenter> {
  public static MembersInjector<RoundPresenter> create() {
    return new RoundPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(RoundPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachView();
  }

}
