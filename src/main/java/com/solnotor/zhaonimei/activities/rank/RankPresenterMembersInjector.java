/*
 * Injects a RankPresenter by calling its injectView method, rejecting a null presenter with a
 * NullPointerException. create returns a new stateless injector each time.
 */
package com.solnotor.zhaonimei.activities.rank;

public final class RankPresenterMembersInjector implements dagger.MembersInjector<RankPresenter> {
  public RankPresenterMembersInjector() {}

  public static dagger.MembersInjector<RankPresenter> create() {
    return new RankPresenterMembersInjector();
  }

  @Override
  public void injectMembers(RankPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.injectView();
  }
}
