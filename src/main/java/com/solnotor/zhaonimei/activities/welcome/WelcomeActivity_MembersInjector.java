/*
 * Sets WelcomeActivity's presenter field from a provider, and WelcomeComponent.inject delegates
 * here. Each call asks the provider anew; in this component that builds a fresh WelcomePresenter
 * whose construction already calls setPresenter on the activity. A null activity is rejected with
 * NullPointerException.
 */
package com.solnotor.zhaonimei.activities.welcome;

public final class WelcomeActivity_MembersInjector implements dagger.MembersInjector<WelcomeActivity> {

	private final javax.inject.Provider<WelcomePresenter> presenterProvider;

	public WelcomeActivity_MembersInjector(javax.inject.Provider<WelcomePresenter> presenterProvider) {
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static dagger.MembersInjector<WelcomeActivity> create(javax.inject.Provider<WelcomePresenter> presenterProvider) {
		return new WelcomeActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(WelcomeActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.presenter = presenterProvider.get();
	}
}
