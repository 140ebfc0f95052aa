/*
 * Creates a RankPresenter on each request. It pulls a view, an activity lifecycle provider, an
 * ApiService and an AppComponent from four providers and passes them to the presenter's
 * constructor. It then runs membersInjector on the result before returning it. Nothing is cached,
 * so each get or createPresenter call asks each provider once and yields a distinct presenter.
 */
package com.solnotor.zhaonimei.activities.rank;

/**
 * Builds RankPresenter instances from four providers and hands each new one, with membersInjector,
 * to MembersInjectors.injectMembers.
 */
public final class RankPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<RankPresenter> membersInjector;

  private final javax.inject.Provider<RankContract.View2> viewProvider;

  private final javax.inject.Provider<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> lifecycleProvider;

  private final javax.inject.Provider<com.solnotor.zhaonimei.api.ApiService> serviceProvider;

  private final javax.inject.Provider<com.solnotor.zhaonimei.AppComponent> dataManagerProvider;

  public RankPresenterFactory(
      dagger.MembersInjector<RankPresenter> membersInjector,
      javax.inject.Provider<RankContract.View2> viewProvider,
      javax.inject.Provider<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> lifecycleProvider,
      javax.inject.Provider<com.solnotor.zhaonimei.api.ApiService> serviceProvider,
      javax.inject.Provider<com.solnotor.zhaonimei.AppComponent> dataManagerProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and surfaces later as a NullPointerException in createPresenter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public RankPresenter createPresenter() {
    // Constructor arguments are evaluated left to right, so the providers are asked in the order
    // view, lifecycle, service, dataManager. MembersInjectors.injectMembers then runs
    // membersInjector on the new object and returns that same object.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new RankPresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            serviceProvider.get(),
            dataManagerProvider.get()));
  }

  /**
   * Only forwards to the constructor, so each call yields a separate factory around the same
   * providers.
   */
  public static dagger.internal.Factory<RankPresenter> create(
      dagger.MembersInjector<RankPresenter> membersInjector,
      javax.inject.Provider<RankContract.View2> viewProvider,
      javax.inject.Provider<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> lifecycleProvider,
      javax.inject.Provider<com.solnotor.zhaonimei.api.ApiService> serviceProvider,
      javax.inject.Provider<com.solnotor.zhaonimei.AppComponent> dataManagerProvider) {
    return new RankPresenterFactory(
        membersInjector, viewProvider, lifecycleProvider, serviceProvider, dataManagerProvider);
  }
}
