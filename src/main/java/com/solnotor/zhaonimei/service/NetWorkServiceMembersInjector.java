/*
 * Fills NetWorkService's three package-private dependency fields from three providers, taking one
 * value from each on every injectMembers call.
 */
package com.solnotor.zhaonimei.service;

import com.solnotor.zhaonimei.db.AppHolder;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.game.SoundManager;

/**
 * Copies one value from each provider into the service; prefsProvider supplies the SoundManager
 * stored in soundManager.
 */
public final class NetWorkServiceMembersInjector implements dagger.MembersInjector<NetWorkService> {
  private final javax.inject.Provider<ApiService> apiProvider;
  private final javax.inject.Provider<AppHolder> daoSessionProvider;
  private final javax.inject.Provider<SoundManager> prefsProvider;

  public NetWorkServiceMembersInjector(
      javax.inject.Provider<ApiService> apiProvider,
      javax.inject.Provider<AppHolder> daoSessionProvider,
      javax.inject.Provider<SoundManager> prefsProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static dagger.MembersInjector<NetWorkService> create(
      javax.inject.Provider<ApiService> apiProvider,
      javax.inject.Provider<AppHolder> daoSessionProvider,
      javax.inject.Provider<SoundManager> prefsProvider) {
    return new NetWorkServiceMembersInjector(apiProvider, daoSessionProvider, prefsProvider);
  }

  @Override
  public void injectMembers(NetWorkService instance) {
    // A null target fails fast with an explicit message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // When given the component's DoubleCheck providers, repeated injections receive the same
    // instances.
    instance.apiService = apiProvider.get();
    instance.appHolder = daoSessionProvider.get();
    instance.soundManager = prefsProvider.get();
  }
}
