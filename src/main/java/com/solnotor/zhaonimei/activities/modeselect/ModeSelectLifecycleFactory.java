/*
 * Supplies the mode-select screen's lifecycle provider by reading it from ModeSelectModule on
 * every get call. A null value fails with a NullPointerException instead of reaching the presenter
 * built from it.
 */
package com.solnotor.zhaonimei.activities.modeselect;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModeSelectLifecycleFactory
		implements Factory<LifecycleProvider<ActivityEvent>> {
	private final ModeSelectModule module;

	public ModeSelectLifecycleFactory(ModeSelectModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public LifecycleProvider<ActivityEvent> get() {
		return Preconditions.checkNotNull(module.provideLifecycle(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<LifecycleProvider<ActivityEvent>> create(
			ModeSelectModule module) {
		return new ModeSelectLifecycleFactory(module);
	}
}
