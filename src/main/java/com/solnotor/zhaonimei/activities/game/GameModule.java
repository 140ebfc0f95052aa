/*
 * Supplies the game screen's view and lifecycle, both stored by the base module from the
 * constructor, plus a board generator. provideModel returns a new BoardGenerator on every call,
 * never a shared one.
 */
package com.solnotor.zhaonimei.activities.game;

import com.chiyang.baselib.base.BaseModule;

class GameModule extends BaseModule<GameContract.View2,com.trello.rxlifecycle2.android.ActivityEvent> {

  GameModule(GameContract.View2 view, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycle) {
    super(view,lifecycle);
  }

  GameContract.View2 provideView() {
    return view;
  }

  com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> provideLifecycle(){
    return lifecycleProvider;
  }

  com.solnotor.zhaonimei.game.BoardGenerator provideModel(){
    return new com.solnotor.zhaonimei.game.BoardGenerator();
  }

}
