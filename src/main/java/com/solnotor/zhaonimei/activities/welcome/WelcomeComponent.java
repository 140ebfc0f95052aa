/*
 * Wires the welcome screen's object graph. The builder collects the WelcomeModule and the base
 * component. initialize links the providers for view, lifecycle, Retrofit, API service and app
 * component into a presenter factory. inject hands the activity to a members injector that sets
 * its presenter. The API service and app component providers are wrapped in DoubleCheck, so each
 * is created once per component, while the view, lifecycle and presenter providers fetch or build
 * anew on every call.
 */
package com.solnotor.zhaonimei.activities.welcome;

import com.chiyang.baselib.di.BaseComponent;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.base.ApiServiceFactory;
import com.solnotor.zhaonimei.base.AppManagerFactory;
import com.solnotor.zhaonimei.base.AppModule;

import retrofit2.Retrofit;

public final class WelcomeComponent implements WelcomeInjector {
	private dagger.MembersInjector<WelcomePresenter> welcomePresenterMembersInjector;
	private javax.inject.Provider<WelcomeContract.View2> provideViewProvider;
	private javax.inject.Provider<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> provideLifecycleProvider;
	private javax.inject.Provider<Retrofit> retrofitProvider;
	private javax.inject.Provider<ApiService> apiServiceProvider;
	private javax.inject.Provider<AppComponent> appComponentProvider;
	private javax.inject.Provider<WelcomePresenter> welcomePresenterProvider;
	private dagger.MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;

	private WelcomeComponent(WelcomeComponentBuilder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static WelcomeComponentBuilder builder() {
		return new WelcomeComponentBuilder();
	}

	/**
	 * Order matters here: each provider is built from those created above it. The presenter
	 * factory must follow its four inputs, and the activity injector must come last.
	 */
	private void initialize(WelcomeComponentBuilder builder) {
		welcomePresenterMembersInjector = WelcomePresenter_MembersInjector.create();
		provideViewProvider = ProvideViewFactory.create(builder.welcomeModule);
		provideLifecycleProvider = ProvideLifecycleProviderFactory.create(builder.welcomeModule);
		// Reads Retrofit from the base component on each get rather than once at build time.
		retrofitProvider = new RetrofitProvider(builder.appComponent);
		// DoubleCheck caches the first ApiService, so Retrofit is fetched from the base component
		// only when a presenter first needs the service.
		apiServiceProvider = dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(builder.appModule, retrofitProvider));
		appComponentProvider = dagger.internal.DoubleCheck.provider(AppManagerFactory.create(builder.appModule));
		welcomePresenterProvider = WelcomePresenter_Factory.create(welcomePresenterMembersInjector, provideViewProvider,
				provideLifecycleProvider, apiServiceProvider, appComponentProvider);
		welcomeActivityMembersInjector = WelcomeActivity_MembersInjector.create(welcomePresenterProvider);
	}

	@Override
	public void inject(WelcomeActivity activity) {
		welcomeActivityMembersInjector.injectMembers(activity);
	}

	// Supplies the Retrofit instance exposed by the base component
	private static class RetrofitProvider implements javax.inject.Provider<Retrofit> {
		private final BaseComponent appComponent;

		RetrofitProvider(BaseComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public Retrofit get() {
			return dagger.internal.Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
		}
	}

	public static final class WelcomeComponentBuilder {
		private WelcomeModule welcomeModule;
		private AppModule appModule;
		private BaseComponent appComponent;

		private WelcomeComponentBuilder() {}

		/**
		 * Validation happens here rather than in the setters. A component cannot be built without
		 * a WelcomeModule and a base component.
		 */
		public WelcomeInjector build() {
			if (welcomeModule == null) {
				throw new IllegalStateException(WelcomeModule.class.getCanonicalName() + " must be set");
			}
			// This builder has no AppModule setter, so the component always uses this freshly
			// created default.
			if (appModule == null) {
				this.appModule = new AppModule();
			}
			if (appComponent == null) {
				throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
			}
			return new WelcomeComponent(this);
		}

		public WelcomeComponentBuilder welcomeModule(WelcomeModule module) {
			welcomeModule = dagger.internal.Preconditions.checkNotNull(module);
			return (this);
		}

		public WelcomeComponentBuilder appComponent(BaseComponent appComponent) {
			this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
			return (this);
		}
	}
}
