package com.solnotor.zhaonimei.activities.round;

import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.game.SoundManager;

/**
 * Sets RoundActivity's presenter, dataManager and router fields from their providers.
 */
public final class RoundActivityMembersInjector implements c.a_2<RoundActivity> {
  private final javax.a.a_2<RoundPresenter> presenterProvider;

  private final javax.a.a_2<AppComponent> dataManagerProvider;

  private final javax.a.a_2<SoundManager> routerProvider;

  public RoundActivityMembersInjector(
      javax.a.a_2<RoundPresenter> presenterProvider,
      javax.a.a_2<AppComponent> dataManagerProvider,
      javax.a.a_2<SoundManager> routerProvider) {
    // These asserts check only with assertions enabled, so a null provider can otherwise reach
    // a().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static c.a_2<RoundActivity> create(
      javax.a.a_2<RoundPresenter> presenterProvider,
      javax.a.a_2<AppComponent> dataManagerProvider,
      javax.a.a_2<SoundManager> routerProvider) {
    return new RoundActivityMembersInjector(presenterProvider, dataManagerProvider, routerProvider);
  }

  @Override
  public void a(RoundActivity instance) {
    // A null activity is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
    instance.dataManager = dataManagerProvider.b();
    instance.router = routerProvider.b();
  }
}
