/*
 * Holds the mode-select view and lifecycle provider given to the constructor and returns them
 * unchanged to their factories. It also provides the sound-effect player.
 */
package com.solnotor.zhaonimei.activities.modeselect;

import com.chiyang.baselib.base.BaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.solnotor.zhaonimei.util2.SoundManager;

class ModeSelectModule extends BaseModule<ModeSelectContract.View2, ActivityEvent> {

	ModeSelectModule(ModeSelectContract.View2 view, LifecycleProvider<ActivityEvent> lifecycle) {
		super(view, lifecycle);
	}

	ModeSelectContract.View2 provideView() {
		return view;
	}

	LifecycleProvider<ActivityEvent> provideLifecycle() {
		return lifecycleProvider;
	}

	/**
	 * Returns whatever SoundManager.getInstance gives rather than constructing a player here, even
	 * though this provider is not cached by the component.
	 */
	SoundManager provideSoundEffectPlayer() {
		return com.solnotor.zhaonimei.util2.SoundManager.getInstance();
	}
}
