/*
 * Builds the shop screen's object graph once per component. initialize turns the builder's modules
 * into providers and chains them: ShopPresenter gets its view and lifecycle from ShopModule and
 * its API service and app object from the AppModule. The API service itself is made from the
 * Retrofit exposed by the BaseComponent. injectInto then passes the presenter, API service and
 * sound manager providers to ShopActivity_MembersInjector, which writes them into the activity.
 */
package com.solnotor.zhaonimei.activities.shop;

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
 * Wires ShopActivity's dependencies from the ShopModule and BaseComponent supplied to the
 * builder.
 */
public final class DaggerShopComponent implements ShopComponent {
  private Provider<ShopContract.View2> viewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private Provider<Retrofit> serviceProvider;

  private Provider<ApiService> dataManagerProvider;

  private Provider<AppComponent> appProvider;

  private Provider<ShopPresenter> presenterProvider;

  private Provider<SoundManager> helperProvider;

  private MembersInjector<ShopPresenter> membersInjector;

  private MembersInjector<ShopActivity> activityInjector;

  /**
   * The constructor is private, so instances come only through Builder.build, which has already
   * checked the required modules.
   */
  private DaggerShopComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before any provider that takes it as an argument, for example
   * serviceProvider before dataManagerProvider and presenterProvider before activityInjector. No
   * get is called here, so no object is built until injectInto runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.membersInjector = ShopPresenter_MembersInjector.create();
    this.viewProvider =
        ShopModule_ProvideViewFactory.create(builder.shopModule);
    this.lifecycleProvider =
        ShopModule_ProvideLifecycleProviderFactory.create(builder.shopModule);
    // Retrofit comes from the BaseComponent stored in the builder's appModule field, not from the
    // AppModule in baseModule.
    this.serviceProvider =
        new ServiceProvider(builder.appModule);
    // DoubleCheck caches one instance per component, so dataManager, app and helper are shared.
    // presenterProvider is not wrapped, so each get builds a new ShopPresenter.
    this.dataManagerProvider =
        DoubleCheck.provider(ApiServiceFactory.create(builder.baseModule, serviceProvider));
    this.appProvider =
        DoubleCheck.provider(AppManagerFactory.create(builder.baseModule));
    this.presenterProvider =
        ShopPresenter_Factory.create(
            membersInjector,
            viewProvider,
            lifecycleProvider,
            dataManagerProvider,
            appProvider);
    this.helperProvider = DoubleCheck.provider(SoundManagerFactory.create(builder.baseModule));
    // The activity and the presenter draw their ApiService from the same dataManagerProvider
    // instance.
    this.activityInjector = ShopActivity_MembersInjector.create(presenterProvider, dataManagerProvider, helperProvider);
  }

  /**
   * Calling this twice on one activity gives it a second, new ShopPresenter, while apiService and
   * soundManager stay the same objects.
   */
  @Override
  public void injectInto(ShopActivity activity) {
    activityInjector.injectMembers(activity);
  }

  /**
   * Setters reject null at once through Preconditions.checkNotNull; a module that was never set is
   * reported only when build runs.
   */
  public static final class Builder {
    private ShopModule shopModule;

    private AppModule baseModule;

    private BaseComponent appModule;

    private Builder() {}

    /**
     * shopModule and appModule are required. baseModule has no setter, so build always creates a
     * new AppModule.
     */
    public ShopComponent build() {
      // The checks run in this order, so when both required modules are missing, the ShopModule
      // error is the one thrown.
      if (shopModule == null) {
        throw new IllegalStateException(ShopModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new AppModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(
            BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopComponent(this);
    }

    public Builder shopModule(ShopModule shopModule) {
      this.shopModule = Preconditions.checkNotNull(shopModule);
      return this;
    }

    public Builder appModule(BaseComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Adapts BaseComponent.retrofit() to a Provider so that ApiServiceFactory can take it; it calls
   * retrofit() again on every get and stores no result.
   */
  private static class ServiceProvider implements Provider {
    private final BaseComponent appModule;

    @Override
    public Retrofit get() {
      return provide();
    }

    ServiceProvider(BaseComponent appModule) {
      this.appModule = appModule;
    }

    /**
     * A null from appModule.retrofit() fails here with an exception.
     */
    public Retrofit provide() {
      return Preconditions.checkNotNull(appModule.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
