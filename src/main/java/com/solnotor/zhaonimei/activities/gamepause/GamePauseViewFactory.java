/*
 * Supplies the game-pause view by asking GamePauseModule for it on every get call. It throws a
 * NullPointerException if the module holds no view, so the presenter never receives a null one.
 */
package com.solnotor.zhaonimei.activities.gamepause;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GamePauseViewFactory implements Factory<GamePauseContract.View2> {
	private final GamePauseModule module;

	public GamePauseViewFactory(GamePauseModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public GamePauseContract.View2 get() {
		return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<GamePauseContract.View2> create(GamePauseModule module) {
		return new GamePauseViewFactory(module);
	}
}
