/*
 * Entry point that WelcomeComponent's builder returns for injecting WelcomeActivity.
 */
package com.solnotor.zhaonimei.activities.welcome;

interface WelcomeInjector {
	void inject(WelcomeActivity activity);
}
