/*
 * Creates the welcome presenter for WelcomeComponent, which passes this factory to
 * WelcomeActivity_MembersInjector, so each activity injection draws one presenter from it. The
 * five inputs are fixed at construction and read only inside get.
 */
package com.solnotor.zhaonimei.activities.welcome;

import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;

/**
 * Every get() call constructs a new WelcomePresenter from the four providers. The members injector
 * passed with it is WelcomePresenter_MembersInjector in WelcomeComponent, whose work is
 * attachView. attachView registers the presenter with its view.
 */
public final class WelcomePresenter_Factory implements dagger.internal.Factory<WelcomePresenter> {

	/**
	 * Applied in get after the constructor returns, so attachView runs on a fully built presenter.
	 */
	private final dagger.MembersInjector<WelcomePresenter> presenterMembersInjector;
	private final javax.inject.Provider<WelcomeContract.View2> viewProvider;
	/**
	 * In WelcomeComponent this provider rereads WelcomeModule on each call.
	 */
	private final javax.inject.Provider<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> lifecycleProviderProvider;
	/**
	 * In WelcomeComponent, this and the app component provider are wrapped in DoubleCheck.
	 * Presenters built here therefore share one ApiService and one AppComponent, whereas the view
	 * and lifecycle are fetched anew.
	 */
	private final javax.inject.Provider<ApiService> apiServiceProvider;
	private final javax.inject.Provider<AppComponent> appComponentProvider;

	public WelcomePresenter_Factory(dagger.MembersInjector<WelcomePresenter> presenterMembersInjector, javax.inject.Provider<WelcomeContract.View2> viewProvider, javax.inject.Provider<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> lifecycleProviderProvider, javax.inject.Provider<ApiService> apiServiceProvider, javax.inject.Provider<AppComponent> appComponentProvider) {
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
	public WelcomePresenter get() {
		// The four providers are called in argument order to build the presenter. injectMembers
		// then runs the members injector on it and returns that same instance.
		return dagger.internal.MembersInjectors.injectMembers(
				presenterMembersInjector,
				new WelcomePresenter(viewProvider.get(), lifecycleProviderProvider.get(), apiServiceProvider.get(), appComponentProvider.get()));
	}

	/**
	 * Static entry used by WelcomeComponent.initialize; it has the same effect as calling the
	 * constructor.
	 */
	public static dagger.internal.Factory<WelcomePresenter> create(dagger.MembersInjector<WelcomePresenter> presenterMembersInjector, javax.inject.Provider<WelcomeContract.View2> viewProvider, javax.inject.Provider<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> lifecycleProviderProvider, javax.inject.Provider<ApiService> apiServiceProvider, javax.inject.Provider<AppComponent> appComponentProvider) {
		return new WelcomePresenter_Factory(presenterMembersInjector, viewProvider, lifecycleProviderProvider, apiServiceProvider, appComponentProvider);
	}
}
