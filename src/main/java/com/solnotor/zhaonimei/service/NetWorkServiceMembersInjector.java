package com.solnotor.zhaonimei.service;

import com.solnotor.zhaonimei.data.AppHolder;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.game.SoundManager;

/**
 * Copies one value from each provider into the service; prefsProvider supplies the SoundManager
 * stored in screenController.
 */
public final class NetWorkServiceMembersInjector implements c.a_2<NetWorkService> {
  private final javax.a.a_2<ApiService> apiProvider;
  private final javax.a.a_2<AppHolder> daoSessionProvider;
  private final javax.a.a_2<SoundManager> prefsProvider;

  public NetWorkServiceMembersInjector(
      javax.a.a_2<ApiService> apiProvider,
      javax.a.a_2<AppHolder> daoSessionProvider,
      javax.a.a_2<SoundManager> prefsProvider) {
    // These checks run only with assertions enabled, so null providers can get past this
    // constructor and fail only at injection.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static c.a_2<NetWorkService> create(
      javax.a.a_2<ApiService> apiProvider,
      javax.a.a_2<AppHolder> daoSessionProvider,
      javax.a.a_2<SoundManager> prefsProvider) {
    return new NetWorkServiceMembersInjector(apiProvider, daoSessionProvider, prefsProvider);
  }

  @Override
  public void a(NetWorkService instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiProvider.b();
    instance.appHolder = daoSessionProvider.b();
    instance.screenController = prefsProvider.b();
  }
}
