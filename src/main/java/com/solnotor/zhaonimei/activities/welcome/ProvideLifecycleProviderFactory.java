package com.solnotor.zhaonimei.activities.welcome;

/**
 * Hands out the lifecycle provider kept by the module. The same object comes back on every call,
 * taken from the module given at construction.
 */
public final class ProvideLifecycleProviderFactory
		implements c.a.b_2<com.trello.rxlifecycle2.b_2<com.trello.rxlifecycle2.a.a_2>> {

	private final WelcomeModule module;

	public ProvideLifecycleProviderFactory(WelcomeModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public com.trello.rxlifecycle2.b_2<com.trello.rxlifecycle2.a.a_2> b() {
		return c.a.d_2.a(module.provideLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static c.a.b_2<com.trello.rxlifecycle2.b_2<com.trello.rxlifecycle2.a.a_2>> create(WelcomeModule module) {
		return new ProvideLifecycleProviderFactory(module);
	}
}
