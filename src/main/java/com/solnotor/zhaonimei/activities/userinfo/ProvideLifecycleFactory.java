/*
 * Supplies the lifecycle provider held by a UserInfoModule to the component. It reads the value
 * from the module on each get() and rejects null with a NullPointerException.
 */
package com.solnotor.zhaonimei.activities.userinfo;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLifecycleFactory implements Factory<LifecycleProvider<ActivityEvent>> {
  private final UserInfoModule module;

  public ProvideLifecycleFactory(UserInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LifecycleProvider<ActivityEvent> get() {
    return Preconditions.checkNotNull(
        module.getLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerUserInfoComponent uses this to build lifecycleProvider, which in turn feeds
   * UserInfoPresenterFactory.
   */
  public static Factory<LifecycleProvider<ActivityEvent>> create(UserInfoModule module) {
    return new ProvideLifecycleFactory(module);
  }
}
