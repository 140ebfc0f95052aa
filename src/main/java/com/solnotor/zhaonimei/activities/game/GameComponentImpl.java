/*
 * Assembles the game screen's object graph and injects a GameActivity with it. The builder
 * collects a GameModule and a BaseComponent, then initialize turns them into providers in
 * dependency order: view, lifecycle and Retrofit first, then the API service, app manager and
 * board generator, then the presenter built from those, and finally the activity injector built
 * from the sound manager, presenter and app manager. injectMembers just forwards to that injector.
 */
package com.solnotor.zhaonimei.activities.game;

import com.chiyang.baselib.di.BaseComponent;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.base.ApiServiceFactory;
import com.solnotor.zhaonimei.base.AppManagerFactory;
import com.solnotor.zhaonimei.base.AppModule;
import com.solnotor.zhaonimei.base.SoundManagerFactory;
import com.solnotor.zhaonimei.game.BoardGenerator;
import com.solnotor.zhaonimei.game.SoundManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class GameComponentImpl implements GameInjector {
  private Provider<GameContract.View2> viewProvider;

  private Provider<Retrofit> externalDepProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<AppComponent> appManagerProvider;

  private Provider<BoardGenerator> boardGeneratorProvider;

  private MembersInjector<GamePresenter> gamePresenterMembersInjector;

  private Provider<GamePresenter> gamePresenterProvider;

  private Provider<SoundManager> soundManagerProvider;

  private MembersInjector<GameActivity> gameActivityMembersInjector;

  private Provider<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> lifecycleProvider;

  private GameComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.viewProvider = GameModuleProvideViewFactory.create(builder.gameModule);

    this.lifecycleProvider = GameModuleProvideLifecycleFactory.create(builder.gameModule);

    this.externalDepProvider = new ExternalDepProvider(builder.baseComponent);

    // DoubleCheck caches the first result, so the API service, app manager and sound manager are
    // each created once per component and shared by every later get.
    this.apiServiceProvider =
            DoubleCheck.provider(ApiServiceFactory.create(builder.appModule,externalDepProvider));

    this.appManagerProvider =
            DoubleCheck.provider(AppManagerFactory.create(builder.appModule));

    // Left uncached: the module builds a new BoardGenerator on each get, and the presenter
    // provider below is uncached too, so each injected activity gets its own presenter with its
    // own board.
    this.boardGeneratorProvider = GameModuleProvideModelFactory.create(builder.gameModule);

    this.gamePresenterMembersInjector =
            GamePresenterMembersInjector.create(boardGeneratorProvider);

    this.soundManagerProvider = DoubleCheck.provider(SoundManagerFactory.create(builder.appModule));

    // Must come after every provider it takes; a field still null at this point would be captured
    // as null and fail only when a presenter is requested.
    this.gamePresenterProvider =
            GamePresenterFactory.create(
                    gamePresenterMembersInjector, viewProvider,lifecycleProvider, apiServiceProvider, appManagerProvider);

    this.gameActivityMembersInjector = GameActivityMembersInjector.create(soundManagerProvider, gamePresenterProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(GameActivity activity) {
    gameActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppModule appModule;

    private GameModule gameModule;

    private BaseComponent baseComponent;

    private Builder() {}

    public GameInjector build() {
      // No setter accepts an AppModule, so build always supplies a fresh one; the other two inputs
      // are required and a missing one is reported by its class name.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (gameModule == null) {
        throw new IllegalStateException(GameModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName()
                + " must be set");
      }
      return new GameComponentImpl(this);
    }

    public Builder gameModule(GameModule gameModule) {
      // checkNotNull rejects a null module here with a NullPointerException, so the null check in
      // build only catches a setter that was never called.
      this.gameModule = Preconditions.checkNotNull(gameModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }

  /**
   * Adapts BaseComponent.retrofit() to a Provider. It is called on every get(), and a null
   * result throws NullPointerException.
   */
  private static class ExternalDepProvider implements Provider<Retrofit> {
    private final BaseComponent module;

    ExternalDepProvider(BaseComponent module) {
      this.module = module;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
              module.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
