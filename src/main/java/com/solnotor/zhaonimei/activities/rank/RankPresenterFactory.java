package com.solnotor.zhaonimei.activities.rank;

/**
 * Builds RankPresenter instances from four providers and hands each new one, with membersInjector,
 * to c.a.c_2.a.
 */
public final class RankPresenterFactory implements c.a.b_2 {
  private final c.a_2<RankPresenter> membersInjector;

  private final javax.a.a_2<RankContract.View2> viewProvider;

  private final javax.a.a_2<com.trello.rxlifecycle2.b_2<com.trello.rxlifecycle2.a.a_2>> lifecycleProvider;

  private final javax.a.a_2<com.solnotor.zhaonimei.api.ApiService> serviceProvider;

  private final javax.a.a_2<com.solnotor.zhaonimei.AppComponent> dataManagerProvider;

  public RankPresenterFactory(
      c.a_2<RankPresenter> membersInjector,
      javax.a.a_2<RankContract.View2> viewProvider,
      javax.a.a_2<com.trello.rxlifecycle2.b_2<com.trello.rxlifecycle2.a.a_2>> lifecycleProvider,
      javax.a.a_2<com.solnotor.zhaonimei.api.ApiService> serviceProvider,
      javax.a.a_2<com.solnotor.zhaonimei.AppComponent> dataManagerProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored and fails only when createPresenter calls it.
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
  public Object b() {
    return createPresenter();
  }

  public RankPresenter createPresenter() {
    // A new RankPresenter is built on every call, with one value taken from each provider in
    // constructor order: view, lifecycle, service, dataManager.
    return c.a.c_2.a(
        membersInjector,
        new RankPresenter(
            viewProvider.b(),
            lifecycleProvider.b(),
            serviceProvider.b(),
            dataManagerProvider.b()));
  }

  public static c.a.b_2<RankPresenter> create(
      c.a_2<RankPresenter> membersInjector,
      javax.a.a_2<RankContract.View2> viewProvider,
      javax.a.a_2<com.trello.rxlifecycle2.b_2<com.trello.rxlifecycle2.a.a_2>> lifecycleProvider,
      javax.a.a_2<com.solnotor.zhaonimei.api.ApiService> serviceProvider,
      javax.a.a_2<com.solnotor.zhaonimei.AppComponent> dataManagerProvider) {
    return new RankPresenterFactory(
        membersInjector, viewProvider, lifecycleProvider, serviceProvider, dataManagerProvider);
  }
}
