/*
 * Builds a GameOverLevelSuccessPresenter on each get(): the five providers supply the constructor
 * arguments, and the members injector then completes the new instance. Nothing is cached here, so
 * repeated get() calls return separate presenters.
 */
package com.solnotor.zhaonimei.activities.gameover;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.db.AppHolder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GameOverLevelSuccessPresenter_Factory implements Factory<GameOverLevelSuccessPresenter> {
  private final MembersInjector<GameOverLevelSuccessPresenter> membersInjector;

  private final Provider<GameOverContract.View2> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  /**
   * Typed Provider<ApiService>; its value becomes the presenter's apiService argument.
   */
  private final Provider<ApiService> soundProvider;

  private final Provider<AppComponent> appProvider;

  /**
   * Supplies the AppHolder from which the presenter takes its RoundTimes DAO.
   */
  private final Provider<AppHolder> dataProvider;

  public GameOverLevelSuccessPresenter_Factory(
      MembersInjector<GameOverLevelSuccessPresenter> membersInjector,
      Provider<GameOverContract.View2> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<ApiService> soundProvider,
      Provider<AppComponent> appProvider,
      Provider<AppHolder> dataProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert soundProvider != null;
    this.soundProvider = soundProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public GameOverLevelSuccessPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new presenter and returns that same
    // instance. With GameOverLevelSuccessPresenter_MembersInjector this calls bindView, so the
    // view already holds the presenter when get() returns.
    return MembersInjectors.injectMembers(
            membersInjector,
            new GameOverLevelSuccessPresenter(
                viewProvider.get(),
                lifecycleProvider.get(),
                soundProvider.get(),
                appProvider.get(),
                dataProvider.get()));
  }

  /**
   * Static entry point that forwards to the constructor with the arguments in the same order.
   */
  public static Factory<GameOverLevelSuccessPresenter> create(
      MembersInjector<GameOverLevelSuccessPresenter> membersInjector,
      Provider<GameOverContract.View2> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<ApiService> soundProvider,
      Provider<AppComponent> appProvider,
      Provider<AppHolder> dataProvider) {
    return new GameOverLevelSuccessPresenter_Factory(
        membersInjector, viewProvider, lifecycleProvider, soundProvider, appProvider, dataProvider);
  }
}
