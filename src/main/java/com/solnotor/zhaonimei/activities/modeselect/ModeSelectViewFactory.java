/*
 * Supplies the mode-select view by asking ModeSelectModule for it on every get call. It throws a
 * NullPointerException if the module holds none, so the presenter never gets a null view.
 */
package com.solnotor.zhaonimei.activities.modeselect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModeSelectViewFactory implements Factory<ModeSelectContract.View2> {
	private final ModeSelectModule module;

	public ModeSelectViewFactory(ModeSelectModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public ModeSelectContract.View2 get() {
		return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ModeSelectContract.View2> create(ModeSelectModule module) {
		return new ModeSelectViewFactory(module);
	}
}
