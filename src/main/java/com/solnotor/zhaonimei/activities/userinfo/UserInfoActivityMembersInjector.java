/*
 * Sets the three injected fields of a UserInfoActivity from providers supplied by
 * DaggerUserInfoComponent, which calls injectMembers from inject(activity).
 */
package com.solnotor.zhaonimei.activities.userinfo;

import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.game.SoundManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the activity's presenter, apiService and soundManager fields. Each call takes a new value from
 * every provider, and whether that value is shared depends on how the provider was wrapped.
 */
public final class UserInfoActivityMembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<UserInfoPresenter> presenterProvider;
  private final Provider<ApiService> repositoryProvider;
  private final Provider<SoundManager> managerProvider;

  public UserInfoActivityMembersInjector(
      Provider<UserInfoPresenter> presenterProvider,
      Provider<ApiService> repositoryProvider,
      Provider<SoundManager> managerProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<UserInfoActivity> create(
      Provider<UserInfoPresenter> presenterProvider,
      Provider<ApiService> repositoryProvider,
      Provider<SoundManager> managerProvider) {
    return new UserInfoActivityMembersInjector(
        presenterProvider, repositoryProvider, managerProvider);
  }

  /**
   * The presenter is fetched first, and its factory already runs UserInfoPresenter.bindView, so
   * the view holds its presenter before this field is assigned. With the component's wiring, the
   * apiService set here is the same instance the presenter received, since both come from one
   * DoubleCheck provider.
   */
  @Override
  public void injectMembers(UserInfoActivity instance) {
    // A null activity fails before any provider is asked, so no presenter or service gets created
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.apiService = repositoryProvider.get();
    instance.soundManager = managerProvider.get();
  }
}
