/*
 * Supplies the sound-effect player from ModeSelectModule on every get call, without caching. The
 * module returns SoundManager.getInstance, so any sharing comes from that call. A null result
 * throws a NullPointerException.
 */
package com.solnotor.zhaonimei.activities.modeselect;

import com.solnotor.zhaonimei.util2.SoundManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SoundEffectPlayerFactory implements Factory<SoundManager> {
	private final ModeSelectModule module;

	public SoundEffectPlayerFactory(ModeSelectModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public SoundManager get() {
		return Preconditions.checkNotNull(module.provideSoundEffectPlayer(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<SoundManager> create(ModeSelectModule module) {
		return new SoundEffectPlayerFactory(module);
	}
}
