package com.solnotor.zhaonimei.activities.round;

import com.solnotor.zhaonimei.base.ApiServiceFactory;
import com.solnotor.zhaonimei.base.AppManagerFactory;
import com.solnotor.zhaonimei.base.AppModule;
import com.solnotor.zhaonimei.base.SessionManagerFactory;

import g.l;

/**
 * Builds the round screen's object graph and injects RoundActivity's presenter, dataManager and
 * router.
 */
public final class DaggerRoundComponent implements RoundComponent {
  private javax.a.a_2<l> contextProvider;

  private javax.a.a_2<com.solnotor.zhaonimei.api.ApiService> dataManagerProvider;

  private javax.a.a_2<com.solnotor.zhaonimei.AppComponent> userProvider;

  private c.a_2<RoundPresenter> membersInjector;

  private javax.a.a_2<RoundPresenter> presenterProvider;

  private javax.a.a_2<com.solnotor.zhaonimei.game.SoundManager> routerProvider;

  private c.a_2<RoundActivity> activityInjector;

  private DaggerRoundComponent(Builder builder) {
    // This assert checks only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: each provider field is set before the factories that take it, since they
    // receive the field values at this point. Moving a line below its user would pass null.
    this.membersInjector = RoundPresenter_MembersInjector.create();
    this.viewProvider = RoundModule_ProvideViewFactory.create(builder.roundModule);
    this.lifecycleProvider =
        RoundModule_ProvideLifecycleProviderFactory.create(builder.roundModule);
    // Supplies the base component's getRetrofit() result as the input of ApiServiceFactory.
    this.contextProvider = new ActivityModuleProvider(builder.baseModule);
    this.dataManagerProvider =
        c.a.a_2.a(ApiServiceFactory.create(builder.appModule, contextProvider));
    this.userProvider = c.a.a_2.a(AppManagerFactory.create(builder.appModule));
    this.presenterProvider =
        RoundPresenter_Factory.create(
            membersInjector,
            viewProvider,
            lifecycleProvider,
            dataManagerProvider,
            userProvider);
    this.routerProvider = c.a.a_2.a(SessionManagerFactory.create(builder.appModule));
    // userProvider feeds both the presenter and the activity's dataManager field.
    this.activityInjector =
        RoundActivityMembersInjector.create(presenterProvider, userProvider, routerProvider);
  }

  @Override
  public void inject(RoundActivity activity) {
    activityInjector.a(activity);
  }

  private javax.a.a_2<RoundContract.View2> viewProvider;

  private javax.a.a_2<com.trello.rxlifecycle2.b_2<com.trello.rxlifecycle2.a.a_2>>
      lifecycleProvider;

  public static final class Builder {
    private com.chiyang.baselib.di.BaseComponent baseModule;

    private AppModule appModule;

    private RoundModule roundModule;

    private Builder() {}

    public RoundComponent build() {
      // roundModule and baseModule are required; appModule defaults to a new AppModule.
      if (roundModule == null) {
        throw new IllegalStateException(RoundModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (baseModule == null) {
        throw new IllegalStateException(
            com.chiyang.baselib.di.BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRoundComponent(this);
    }

    public Builder setRoundModule(RoundModule roundModule) {
      this.roundModule = c.a.d_2.a(roundModule);
      return this;
    }

    public Builder setBaseModule(com.chiyang.baselib.di.BaseComponent baseModule) {
      this.baseModule = c.a.d_2.a(baseModule);
      return this;
    }
  }

  /**
   * Reads getRetrofit() from the base component on each call.
   */
  private static class ActivityModuleProvider implements javax.a.a_2 {
    private final com.chiyang.baselib.di.BaseComponent module;

    ActivityModuleProvider(com.chiyang.baselib.di.BaseComponent module) {
      this.module = module;
    }

    @Override
    public Object b() {
      return provide();
    }

    public l provide() {
      return c.a.d_2.a(
          module.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
