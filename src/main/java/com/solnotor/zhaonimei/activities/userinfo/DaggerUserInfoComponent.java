/*
 * Builds the object graph for UserInfoActivity: the Builder collects a UserInfoModule and a
 * BaseComponent, build() checks them, and initialize() wires the providers once. A later
 * inject(activity) pulls a presenter, an ApiService and a SoundManager through those providers
 * into the activity. ApiService, AppComponent and SoundManager are wrapped in DoubleCheck, so each
 * component instance makes one of each and shares it. The presenter provider is not wrapped, so
 * every get() builds and binds a fresh presenter.
 */
package com.solnotor.zhaonimei.activities.userinfo;

import com.chiyang.baselib.di.BaseComponent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.base.ApiServiceFactory;
import com.solnotor.zhaonimei.base.AppManagerFactory;
import com.solnotor.zhaonimei.base.AppModule;
import com.solnotor.zhaonimei.base.SoundManagerFactory;
import com.solnotor.zhaonimei.game.SoundManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Component for UserInfoActivity. Builder requires a UserInfoModule and a BaseComponent, while
 * AppModule is always created inside build().
 */
public final class DaggerUserInfoComponent implements UserInfoComponent {
  private Provider<UserInfoContract.View2> viewProvider;
  private Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
  private Provider<Retrofit> clientProvider;
  private Provider<ApiService> repositoryProvider;
  private Provider<AppComponent> appProvider;

  /**
   * Not cached: each get() constructs a new UserInfoPresenter and runs bindView on it, so calling
   * inject twice produces two presenters.
   */
  private Provider<UserInfoPresenter> presenterProvider;
  private Provider<SoundManager> managerProvider;
  private MembersInjector<UserInfoActivity> activityMembersInjector;
  private MembersInjector<UserInfoPresenter> presenterMembersInjector;

  private DaggerUserInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider references it is given.
   * presenterMembersInjector, repositoryProvider and appProvider must be assigned before
   * presenterProvider, and managerProvider before activityMembersInjector, or a null reference
   * would be captured.
   */
  private void initialize(final Builder builder) {

    this.presenterMembersInjector = UserInfoPresenterMembersInjector.create();

    this.viewProvider = ProvideViewFactory.create(builder.module);

    this.lifecycleProvider = ProvideLifecycleFactory.create(builder.module);

    this.clientProvider =
        new ClientProvider(builder.dependencyComponent);

    // DoubleCheck keeps the first ApiService it produces, so the same instance reaches both
    // UserInfoPresenter's constructor and the activity's apiService field.
    this.repositoryProvider =
        DoubleCheck.provider(ApiServiceFactory.create(builder.appModule, clientProvider));

    this.appProvider = DoubleCheck.provider(AppManagerFactory.create(builder.appModule));

    this.presenterProvider =
        UserInfoPresenterFactory.create(
            presenterMembersInjector,
            viewProvider,
            lifecycleProvider,
            repositoryProvider,
            appProvider);

    this.managerProvider = DoubleCheck.provider(SoundManagerFactory.create(builder.appModule));

    this.activityMembersInjector =
        UserInfoActivityMembersInjector.create(
            presenterProvider, repositoryProvider, managerProvider);
  }

  @Override
  public void inject(UserInfoActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppModule appModule;
    private UserInfoModule module;
    private BaseComponent dependencyComponent;

    private Builder() {}

    /**
     * The checks run in order: module, then appModule, then dependencyComponent. A builder missing
     * both required parts therefore reports the module first.
     */
    public UserInfoComponent build() {
      if (module == null) {
        throw new IllegalStateException(UserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (dependencyComponent == null) {
        throw new IllegalStateException(
            BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserInfoComponent(this);
    }

    /**
     * A null argument is rejected here with NullPointerException, so build()'s
     * IllegalStateException covers only a setter that was never called.
     */
    public Builder setModule(UserInfoModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencyComponent(BaseComponent baseLibComponent) {
      this.dependencyComponent = Preconditions.checkNotNull(baseLibComponent);
      return this;
    }
  }

  /**
   * Calls retrofit() on each get(), not when the component is built. A null client throws
   * NullPointerException.
   */
  private static class ClientProvider implements Provider<Retrofit> {
    private final BaseComponent baseLibComponent;

    ClientProvider(BaseComponent baseLibComponent) {
      this.baseLibComponent = baseLibComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          baseLibComponent.retrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
