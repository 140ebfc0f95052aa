/*
 * Supplies the welcome view held by WelcomeModule as a Dagger Factory. Each get() rereads the
 * module and throws NullPointerException on a null view, and WelcomeComponent feeds it to
 * WelcomePresenter_Factory.
 */
package com.solnotor.zhaonimei.activities.welcome;

public final class ProvideViewFactory implements dagger.internal.Factory<WelcomeContract.View2> {

	private final WelcomeModule module;

	public ProvideViewFactory(WelcomeModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public WelcomeContract.View2 get() {
		return dagger.internal.Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static dagger.internal.Factory<WelcomeContract.View2> create(WelcomeModule module) {
		return new ProvideViewFactory(module);
	}
}
