package com.solnotor.zhaonimei.activities.welcome;

import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;

/**
 * Every b() call constructs a new WelcomePresenter from the four providers. The members injector
 * passed with it is WelcomePresenter_MembersInjector in WelcomeComponent, whose work is
 * attachView. attachView registers the presenter with its view.
 */
public final class WelcomePresenter_Factory implements c.a.b_2<WelcomePresenter> {

	private final c.a_2<WelcomePresenter> presenterMembersInjector;
	private final javax.a.a_2<WelcomeContract.View2> viewProvider;
	private final javax.a.a_2<com.trello.rxlifecycle2.b_2<com.trello.rxlifecycle2.a.a_2>> lifecycleProviderProvider;
	private final javax.a.a_2<ApiService> apiServiceProvider;
	private final javax.a.a_2<AppComponent> appComponentProvider;

	public WelcomePresenter_Factory(c.a_2<WelcomePresenter> presenterMembersInjector, javax.a.a_2<WelcomeContract.View2> viewProvider, javax.a.a_2<com.trello.rxlifecycle2.b_2<com.trello.rxlifecycle2.a.a_2>> lifecycleProviderProvider, javax.a.a_2<ApiService> apiServiceProvider, javax.a.a_2<AppComponent> appComponentProvider) {
		assert presenterMembersInjector != null;
		this.presenterMembersInjector = presenterMembersInjector;
		assert viewProvider != null;
		this.viewProvider = viewProvider;
		assert lifecycleProviderProvider != null;
		this.lifecycleProviderProvider = lifecycleProviderProvider;
		assert apiServiceProvider != null;
		this.apiServiceProvider = apiServiceProvider;
		assert appComponentProvider != null;
		this.appComponentProvider = appComponentProvider;
	}

	@Override
	public WelcomePresenter b() {
		return c.a.c_2.a(
				presenterMembersInjector,
				new WelcomePresenter(viewProvider.b(), lifecycleProviderProvider.b(), apiServiceProvider.b(), appComponentProvider.b()));
	}

	public static c.a.b_2<WelcomePresenter> create(c.a_2<WelcomePresenter> presenterMembersInjector, javax.a.a_2<WelcomeContract.View2> viewProvider, javax.a.a_2<com.trello.rxlifecycle2.b_2<com.trello.rxlifecycle2.a.a_2>> lifecycleProviderProvider, javax.a.a_2<ApiService> apiServiceProvider, javax.a.a_2<AppComponent> appComponentProvider) {
		return new WelcomePresenter_Factory(presenterMembersInjector, viewProvider, lifecycleProviderProvider, apiServiceProvider, appComponentProvider);
	}
}
