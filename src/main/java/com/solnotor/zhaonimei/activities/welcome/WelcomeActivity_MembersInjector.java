package com.solnotor.zhaonimei.activities.welcome;

/**
 * Fills the activity's presenter field from the provider. A null activity throws
 * NullPointerException.
 */
public final class WelcomeActivity_MembersInjector implements c.a_2<WelcomeActivity> {

	private final javax.a.a_2<WelcomePresenter> presenterProvider;

	public WelcomeActivity_MembersInjector(javax.a.a_2<WelcomePresenter> presenterProvider) {
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static c.a_2<WelcomeActivity> create(javax.a.a_2<WelcomePresenter> presenterProvider) {
		return new WelcomeActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void a(WelcomeActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Each call asks the provider again, so a fresh presenter is built every time.
		instance.presenter = presenterProvider.b();
	}
}
