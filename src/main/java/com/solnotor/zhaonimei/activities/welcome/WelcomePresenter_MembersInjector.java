/*
 * Completes a newly built WelcomePresenter by calling attachView, which hands the presenter to its
 * view. WelcomePresenter_Factory applies this in every get, and a null presenter is rejected with
 * NullPointerException.
 */
package com.solnotor.zhaonimei.activities.welcome;

public final class WelcomePresenter_MembersInjector implements dagger.MembersInjector<WelcomePresenter> {

	public WelcomePresenter_MembersInjector() {
	}

	public static dagger.MembersInjector<WelcomePresenter> create() {
		return new WelcomePresenter_MembersInjector();
	}

	@Override
	public void injectMembers(WelcomePresenter instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.attachView();
	}
}
