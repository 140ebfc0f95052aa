package com.solnotor.zhaonimei.activities.welcome;

/**
 * Supplies the view kept by the module, which is the welcome activity passed at build time.
 */
public final class ProvideViewFactory implements c.a.b_2<WelcomeContract.View2> {

	private final WelcomeModule module;

	public ProvideViewFactory(WelcomeModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public WelcomeContract.View2 b() {
		return c.a.d_2.a(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static c.a.b_2<WelcomeContract.View2> create(WelcomeModule module) {
		return new ProvideViewFactory(module);
	}
}
