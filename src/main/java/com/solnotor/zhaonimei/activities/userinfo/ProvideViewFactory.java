/*
 * Hands the UserInfoModule's View2 to the component on each get(), throwing NullPointerException
 * if the module holds null. UserInfoPresenterFactory passes that view into every new presenter.
 */
package com.solnotor.zhaonimei.activities.userinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<UserInfoContract.View2> {
  private final UserInfoModule module;

  public ProvideViewFactory(UserInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserInfoContract.View2 get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoContract.View2> create(UserInfoModule module) {
    return new ProvideViewFactory(module);
  }
}
