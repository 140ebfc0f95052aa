/*
 * Finishes a newly built UserInfoPresenter by calling bindView, so the view receives its
 * presenter. UserInfoPresenterFactory runs it right after construction, and null input throws
 * NullPointerException.
 */
package com.solnotor.zhaonimei.activities.userinfo;

import dagger.MembersInjector;

public final class UserInfoPresenterMembersInjector implements MembersInjector<UserInfoPresenter> {
  public UserInfoPresenterMembersInjector() {}

  public static MembersInjector<UserInfoPresenter> create() {
    return new UserInfoPresenterMembersInjector();
  }

  @Override
  public void injectMembers(UserInfoPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bindView();
  }
}
