/*
 * Wraps WelcomeModule's lifecycle provider as a Dagger Factory. Each get() asks the module again
 * and throws NullPointerException if the module returns null. WelcomeComponent passes the instance
 * from create on to WelcomePresenter_Factory.
 */
package com.solnotor.zhaonimei.activities.welcome;

public final class ProvideLifecycleProviderFactory
		implements dagger.internal.Factory<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> {

	private final WelcomeModule module;

	public ProvideLifecycleProviderFactory(WelcomeModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> get() {
		return dagger.internal.Preconditions.checkNotNull(module.provideLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static dagger.internal.Factory<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> create(WelcomeModule module) {
		return new ProvideLifecycleProviderFactory(module);
	}
}
