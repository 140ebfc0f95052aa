/*
 * Completes a constructed game presenter by giving it a board generator and then registering it
 * with its view.
 */
package com.solnotor.zhaonimei.activities.game;

import com.solnotor.zhaonimei.game.BoardGenerator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GamePresenterMembersInjector implements MembersInjector<GamePresenter> {
  private final Provider<BoardGenerator> boardGeneratorProvider;

  public GamePresenterMembersInjector(Provider<BoardGenerator> boardGeneratorProvider) {
    assert boardGeneratorProvider != null;
    this.boardGeneratorProvider = boardGeneratorProvider;
  }

  public static MembersInjector<GamePresenter> create(
      Provider<BoardGenerator> boardGeneratorProvider) {
    return new GamePresenterMembersInjector(boardGeneratorProvider);
  }

  @Override
  public void injectMembers(GamePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The model is assigned before attachView, so once the view holds the presenter its generator
    // is already set; swapping these would expose a presenter without a model.
    instance.model = boardGeneratorProvider.get();
    instance.attachView();
  }
}
