/*
 * Holds the game-pause view and its lifecycle provider, both passed to BaseModule once at
 * construction. It hands them back unchanged to the view and lifecycle factories, which null-check
 * each result.
 */
package com.solnotor.zhaonimei.activities.gamepause;

import com.chiyang.baselib.base.BaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

class GamePauseModule extends BaseModule<GamePauseContract.View2, ActivityEvent> {

	GamePauseModule(GamePauseContract.View2 view, LifecycleProvider<ActivityEvent> lifecycle) {

		super(view, lifecycle);
	}

	GamePauseContract.View2 provideView() {
		
		return view;
	}

	LifecycleProvider<ActivityEvent> provideLifecycle() {

		return lifecycleProvider;
	}
}
