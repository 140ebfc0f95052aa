package com.solnotor.zhaonimei.activities.rank;

public final class RankPresenterMembersInjector implements c.a_2<RankPresenter> {
  public RankPresenterMembersInjector() {}

  public static c.a_2<RankPresenter> create() {
    return new RankPresenterMembersInjector();
  }

  @Override
  public void a(RankPresenter instance) {
    // A null presenter is rejected here, before injectView is called on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.injectView();
  }
}
