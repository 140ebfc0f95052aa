/*
 * Members injection for ShopPresenter is a null check followed by attachView; create returns a new
 * injector, which holds no state.
 */
package com.solnotor.zhaonimei.activities.shop;

import dagger.MembersInjector;

public final class ShopPresenter_MembersInjector implements MembersInjector<ShopPresenter> {
  public static MembersInjector<ShopPresenter> create() {
    return new ShopPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ShopPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachView();
  }
}
