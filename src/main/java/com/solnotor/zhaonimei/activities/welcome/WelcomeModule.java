/*
 * Holds the view and lifecycle provider passed to the base module and returns them unchanged to
 * the two provide factories, which reject a null result. WelcomeActivity passes itself as both.
 */
package com.solnotor.zhaonimei.activities.welcome;

import com.chiyang.baselib.base.BaseModule;

class WelcomeModule extends BaseModule<WelcomeContract.View2, com.trello.rxlifecycle2.android.ActivityEvent> {

	WelcomeModule(WelcomeContract.View2 view,
			com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider) {
		super(view, lifecycleProvider);
	}

	WelcomeContract.View2 provideView() {
		return view;
	}

	com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> provideLifecycleProvider() {
		return lifecycleProvider;
	}
}
