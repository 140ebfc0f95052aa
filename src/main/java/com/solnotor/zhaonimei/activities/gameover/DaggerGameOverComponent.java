/*
 * Builds the object graph for the three result screens and fills their fields. initialize wires
 * every provider once: the view and lifecycle come from the screen's GameOverLevelSuccessModule,
 * Retrofit comes from the app-wide BaseComponent, and the api service, AppComponent, AppHolder and
 * SoundManager come from AppModule wrapped in DoubleCheck. The presenter factory draws on those
 * providers, and each screen's members injector draws on the presenter, AppComponent and
 * SoundManager providers. Each screen builds its own component in initView, so the cached objects
 * are shared only within that one component.
 */
package com.solnotor.zhaonimei.activities.gameover;

import com.chiyang.baselib.di.BaseComponent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.base.ApiServiceFactory;
import com.solnotor.zhaonimei.base.AppManagerFactory;
import com.solnotor.zhaonimei.base.AppModule;
import com.solnotor.zhaonimei.base.DataManagerFactory;
import com.solnotor.zhaonimei.base.SoundManagerFactory;
import com.solnotor.zhaonimei.db.AppHolder;
import com.solnotor.zhaonimei.game.SoundManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the result screens. The api service, settings, database and sound manager are each held
 * once per component instance; the presenter is not cached, so each injection gets its own
 * presenter.
 */
public final class DaggerGameOverComponent implements GameOverComponent {
  /**
   * Hands the presenter the screen that was passed to GameOverLevelSuccessModule as its view.
   */
  private Provider<GameOverContract.View2> viewProvider;

  /**
   * Supplies the screen's activity lifecycle to the presenter, read from the same module as the
   * view.
   */
  private Provider<LifecycleProvider<ActivityEvent>>
      lifecycleProvider;

  private Provider<retrofit2.Retrofit> serviceProvider;

  private Provider<ApiService> dataSourceProvider;

  /**
   * Holds the AppComponent that the success and fail screens read for the current round.
   */
  private Provider<AppComponent> gameProvider;

  private Provider<AppHolder> databaseProvider;

  private Provider<GameOverLevelSuccessPresenter> presenterProvider;

  private Provider<SoundManager> trackerProvider;

  private MembersInjector<GameOverEndlessActivity> gameOverEndlessActivityMembersInjector;

  private MembersInjector<GameOverLevelSuccessActivity> gameOverLevelSuccessActivityMembersInjector;

  private MembersInjector<GameOverLevelFailActivity> gameOverLevelFailActivityMembersInjector;

  private MembersInjector<GameOverLevelSuccessPresenter> gameOverLevelSuccessPresenterMembersInjector;

  private DaggerGameOverComponent(Builder builder) {
    // The assert runs only when assertions are enabled; build() is the only caller and always
    // passes its own builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create() call captures the current value of the provider fields it is
   * given, so a provider must be assigned before any later factory uses it. For example,
   * serviceProvider must be set before dataSourceProvider, and presenterProvider and
   * trackerProvider before the three members injectors.
   */
  private void initialize(final Builder builder) {
    this.gameOverLevelSuccessPresenterMembersInjector =
        GameOverLevelSuccessPresenter_MembersInjector.create();
    this.viewProvider =
        GameOverLevelSuccessModule_ProvideViewFactory.create(builder.activityModule);
    this.lifecycleProvider =
        GameOverLevelSuccessModule_ProvideLifecycleProviderFactory.create(builder.activityModule);
    // Not cached itself: each get() calls retrofit() again. The cached api service below reads it
    // once.
    this.serviceProvider = new ServiceModuleProvider(builder.appModule);
    // With DoubleCheck the first get() builds the ApiService, and every later get() on this
    // component returns that same instance.
    this.dataSourceProvider =
        DoubleCheck.provider(ApiServiceFactory.create(builder.baseModule, serviceProvider));
    this.gameProvider = DoubleCheck.provider(AppManagerFactory.create(builder.baseModule));
    this.databaseProvider = DoubleCheck.provider(DataManagerFactory.create(builder.baseModule));
    // Passing the members injector lets the factory also fill the presenter's injected fields
    // after it builds one.
    this.presenterProvider =
        GameOverLevelSuccessPresenter_Factory.create(
            gameOverLevelSuccessPresenterMembersInjector,
            viewProvider,
            lifecycleProvider,
            dataSourceProvider,
            gameProvider,
            databaseProvider);
    // The sound manager is cached like the AppComponent, so all screens injected by one component
    // share a single SoundManager.
    this.trackerProvider = DoubleCheck.provider(SoundManagerFactory.create(builder.baseModule));
    // Endless has no appConfig field, so only presenter and soundPlayer are passed.
    this.gameOverEndlessActivityMembersInjector =
        GameOverEndlessActivity_MembersInjector.create(presenterProvider, trackerProvider);
    this.gameOverLevelSuccessActivityMembersInjector =
        GameOverLevelSuccessActivity_MembersInjector.create(
            gameProvider, presenterProvider, trackerProvider);
    this.gameOverLevelFailActivityMembersInjector =
        GameOverLevelFailActivity_MembersInjector.create(
            gameProvider, presenterProvider, trackerProvider);
  }

  @Override
  public void injectEndless(GameOverEndlessActivity activity) {
    gameOverEndlessActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectLevelSuccess(GameOverLevelSuccessActivity activity) {
    gameOverLevelSuccessActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectLevelFail(GameOverLevelFailActivity activity) {
    gameOverLevelFailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Adapts BaseComponent.retrofit() into a Provider; a null from retrofit() becomes a
   * NullPointerException carrying the message below.
   */
  private static class ServiceModuleProvider implements Provider<retrofit2.Retrofit> {
    private final BaseComponent module;

    ServiceModuleProvider(BaseComponent module) {
      this.module = module;
    }

    @Override
    public retrofit2.Retrofit get() {
      return Preconditions.checkNotNull(module.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Requires activityModule and appModule. There is no setter for baseModule, so build() always
   * creates a fresh AppModule.
   */
  public static final class Builder {
    private GameOverLevelSuccessModule activityModule;

    private AppModule baseModule;

    private BaseComponent appModule;

    private Builder() {}

    /**
     * The checks run in field order, so when both modules are missing the error names
     * GameOverLevelSuccessModule first.
     */
    public GameOverComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            GameOverLevelSuccessModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new AppModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameOverComponent(this);
    }

    /**
     * A null argument fails here with a NullPointerException, before build() is reached.
     */
    public Builder activityModule(GameOverLevelSuccessModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appModule(BaseComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
