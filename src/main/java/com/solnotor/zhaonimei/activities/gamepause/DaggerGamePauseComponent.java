/*
 * Wires the pause screen. A Builder collects the GamePauseModule and the app's BaseComponent,
 * initialize turns them into providers, and injectMembers fills a GamePauseActivity from those
 * providers. Retrofit comes from the BaseComponent, the ApiService, AppComponent and SoundManager
 * come from AppModule factories, and the view and lifecycle come from the GamePauseModule.
 */
package com.solnotor.zhaonimei.activities.gamepause;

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
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerGamePauseComponent implements GamePauseComponent {
  /**
   * Built last in initialize and used by injectMembers; it draws from the presenter, app, sound
   * and API providers.
   */
  private MembersInjector<GamePauseActivity> injector;

  private MembersInjector<GamePausePresenter> presenterMembersInjector;

  private Provider<GamePauseContract.View2> viewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * Wrapped in DoubleCheck, so the ApiService is created once per component and shared by the
   * presenter and the activity.
   */
  private Provider<ApiService> apiServiceProvider;

  private Provider<AppComponent> appProvider;

  /**
   * Not wrapped in DoubleCheck, so this component caches no presenter itself; each activity
   * injection asks it once.
   */
  private Provider<GamePausePresenter> presenterProvider;

  private Provider<SoundManager> soundManagerProvider;

  private DaggerGamePauseComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each provider is created before the providers that take it: retrofitProvider
   * before apiServiceProvider, and both apiServiceProvider and appProvider before
   * presenterProvider.
   */
  private void initialize(final Builder builder) {
    this.presenterMembersInjector = GamePausePresenter_MembersInjector.create();
    this.viewProvider = GamePauseViewFactory.create(builder.gamePauseModule);
    this.lifecycleProvider = GamePauseLifecycleFactory.create(builder.gamePauseModule);
    this.retrofitProvider = new ComponentProvider(builder.baseComponent);
    this.apiServiceProvider =
        dagger.internal.DoubleCheck.provider(
            ApiServiceFactory.create(builder.baseModule, retrofitProvider));
    // Also cached by DoubleCheck, so the activity and the presenter share one AppComponent for the
    // life of this component.
    this.appProvider = dagger.internal.DoubleCheck.provider(AppManagerFactory.create(builder.baseModule));
    this.presenterProvider =
        GamePausePresenterFactory.create(
            presenterMembersInjector,
            viewProvider,
            lifecycleProvider,
            apiServiceProvider,
            appProvider);
    this.soundManagerProvider =
        dagger.internal.DoubleCheck.provider(SoundManagerFactory.create(builder.baseModule));
    this.injector =
        GamePauseActivity_MembersInjector.create(
            presenterProvider, appProvider, soundManagerProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(GamePauseActivity activity) {
    // Every call draws from the same providers, so a second activity injected by this component
    // shares its cached ApiService, AppComponent and SoundManager.
    injector.injectMembers(activity);
  }

  /**
   * Reads retrofit() from the app's BaseComponent on every get(). A null result throws
   * NullPointerException.
   */
  private static class ComponentProvider implements Provider<Retrofit> {
    private final BaseComponent component;

    ComponentProvider(BaseComponent component) {
      this.component = component;
    }

    @Override
    public Retrofit get() {
      // Calls retrofit() on the component passed to the builder; any caching belongs to that
      // component.
      return Preconditions.checkNotNull(
          component.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private GamePauseModule gamePauseModule;

    private AppModule baseModule;

    private BaseComponent baseComponent;

    private Builder() {}

    /**
     * gamePauseModule and baseComponent are required and throw IllegalStateException when unset.
     * The builder has no setter for baseModule, so it is always a fresh AppModule.
     */
    public GamePauseComponent build() {
      // The checks run in field order, so a builder missing both required parts reports
      // GamePauseModule first.
      if (gamePauseModule == null) {
        throw new IllegalStateException(GamePauseModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new AppModule();
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGamePauseComponent(this);
    }

    public Builder gamePauseModule(GamePauseModule gamePauseModule) {
      // A null argument is rejected here by checkNotNull, not later at build().
      this.gamePauseModule = Preconditions.checkNotNull(gamePauseModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
