/*
 * Wires the round screen's dependencies and injects a RoundActivity. The Builder requires a
 * RoundModule and a base component, and it defaults the AppModule. initialize then chains
 * providers: the base component's Retrofit feeds the ApiService, which, together with the view,
 * lifecycle and AppComponent providers, feeds the RoundPresenter factory. ApiService, AppComponent
 * and SoundManager are wrapped in DoubleCheck, so each is created once per component;
 * presenterProvider has no such wrapper. inject hands the activity to
 * RoundActivityMembersInjector, which reads the presenter, AppComponent and SoundManager
 * providers.
 */
package com.solnotor.zhaonimei.activities.round;

import com.solnotor.zhaonimei.base.ApiServiceFactory;
import com.solnotor.zhaonimei.base.AppManagerFactory;
import com.solnotor.zhaonimei.base.AppModule;
import com.solnotor.zhaonimei.base.SoundManagerFactory;

import retrofit2.Retrofit;

/**
 * Builds the round screen's object graph and injects RoundActivity's presenter, appConfig and
 * soundPlayer.
 */
public final class DaggerRoundComponent implements RoundComponent {
  private javax.inject.Provider<Retrofit> contextProvider;

  private javax.inject.Provider<com.solnotor.zhaonimei.api.ApiService> dataManagerProvider;

  private javax.inject.Provider<com.solnotor.zhaonimei.AppComponent> userProvider;

  private dagger.MembersInjector<RoundPresenter> membersInjector;

  private javax.inject.Provider<RoundPresenter> presenterProvider;

  private javax.inject.Provider<com.solnotor.zhaonimei.game.SoundManager> routerProvider;

  private dagger.MembersInjector<RoundActivity> activityInjector;

  /**
   * Only reached through Builder.build, which has already checked the modules, so initialize can
   * read them directly.
   */
  private DaggerRoundComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.membersInjector = RoundPresenter_MembersInjector.create();
    this.viewProvider = RoundModule_ProvideViewFactory.create(builder.roundModule);
    this.lifecycleProvider =
        RoundModule_ProvideLifecycleProviderFactory.create(builder.roundModule);
    // Supplies the base component's retrofit() result as the input of ApiServiceFactory.
    this.contextProvider = new ActivityModuleProvider(builder.baseModule);
    // DoubleCheck makes the ApiService a lazily created single instance for this component, so
    // every presenter built here shares it.
    this.dataManagerProvider =
        dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(builder.appModule, contextProvider));
    this.userProvider = dagger.internal.DoubleCheck.provider(AppManagerFactory.create(builder.appModule));
    this.presenterProvider =
        RoundPresenter_Factory.create(
            membersInjector,
            viewProvider,
            lifecycleProvider,
            dataManagerProvider,
            userProvider);
    // Wrapped like the ApiService, so the activity keeps one SoundManager per component.
    this.routerProvider = dagger.internal.DoubleCheck.provider(SoundManagerFactory.create(builder.appModule));
    // userProvider feeds both the presenter and the activity's appConfig field.
    this.activityInjector =
        RoundActivityMembersInjector.create(presenterProvider, userProvider, routerProvider);
  }

  @Override
  public void inject(RoundActivity activity) {
    activityInjector.injectMembers(activity);
  }

  private javax.inject.Provider<RoundContract.View2> viewProvider;

  private javax.inject.Provider<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>>
      lifecycleProvider;

  public static final class Builder {
    private com.chiyang.baselib.di.BaseComponent baseModule;

    private AppModule appModule;

    private RoundModule roundModule;

    private Builder() {}

    /**
     * Checks roundModule, fills in appModule, then checks baseModule. Builder has no setter for
     * appModule, so each build uses a new AppModule.
     */
    public RoundComponent build() {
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
      // Preconditions.checkNotNull throws on a null argument, so a missing module is reported here
      // instead of at build.
      this.roundModule = dagger.internal.Preconditions.checkNotNull(roundModule);
      return this;
    }

    public Builder setBaseModule(com.chiyang.baselib.di.BaseComponent baseModule) {
      this.baseModule = dagger.internal.Preconditions.checkNotNull(baseModule);
      return this;
    }
  }

  /**
   * Reads retrofit() from the base component on each call.
   */
  private static class ActivityModuleProvider implements javax.inject.Provider {
    private final com.chiyang.baselib.di.BaseComponent module;

    ActivityModuleProvider(com.chiyang.baselib.di.BaseComponent module) {
      this.module = module;
    }

    @Override
    public Object get() {
      return provide();
    }

    /**
     * Asks the base component on every call. A null retrofit() result fails here with
     * NullPointerException.
     */
    public Retrofit provide() {
      return dagger.internal.Preconditions.checkNotNull(
          module.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
