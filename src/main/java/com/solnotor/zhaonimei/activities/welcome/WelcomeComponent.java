package com.solnotor.zhaonimei.activities.welcome;

import com.chiyang.baselib.di.BaseComponent;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.base.ApiServiceFactory;
import com.solnotor.zhaonimei.base.AppManagerFactory;
import com.solnotor.zhaonimei.base.AppModule;

import g.l;

/**
 * Builds the welcome presenter from its dependencies and injects it into WelcomeActivity. The
 * welcome module and the base component must be supplied; an AppModule is created when none is
 * set.
 */
public final class WelcomeComponent implements WelcomeInjector {
	private c.a_2<WelcomePresenter> welcomePresenterMembersInjector;
	private javax.a.a_2<WelcomeContract.View2> provideViewProvider;
	private javax.a.a_2<com.trello.rxlifecycle2.b_2<com.trello.rxlifecycle2.a.a_2>> provideLifecycleProvider;
	private javax.a.a_2<l> retrofitProvider;
	private javax.a.a_2<ApiService> apiServiceProvider;
	private javax.a.a_2<AppComponent> appComponentProvider;
	private javax.a.a_2<WelcomePresenter> welcomePresenterProvider;
	private c.a_2<WelcomeActivity> welcomeActivityMembersInjector;

	private WelcomeComponent(WelcomeComponentBuilder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static WelcomeComponentBuilder builder() {
		return new WelcomeComponentBuilder();
	}

	/**
	 * Order matters. Each provider is built from ones created above it, and the chain ends with
	 * the activity injector that uses the presenter provider.
	 */
	private void initialize(WelcomeComponentBuilder builder) {
		welcomePresenterMembersInjector = WelcomePresenter_MembersInjector.create();
		provideViewProvider = ProvideViewFactory.create(builder.welcomeModule);
		provideLifecycleProvider = ProvideLifecycleProviderFactory.create(builder.welcomeModule);
		retrofitProvider = new RetrofitProvider(builder.appComponent);
		apiServiceProvider = c.a.a_2.a(ApiServiceFactory.create(builder.appModule, retrofitProvider));
		appComponentProvider = c.a.a_2.a(AppManagerFactory.create(builder.appModule));
		// This provider is the bare factory, so every injection constructs a new presenter.
		welcomePresenterProvider = WelcomePresenter_Factory.create(welcomePresenterMembersInjector, provideViewProvider,
				provideLifecycleProvider, apiServiceProvider, appComponentProvider);
		welcomeActivityMembersInjector = WelcomeActivity_MembersInjector.create(welcomePresenterProvider);
	}

	@Override
	public void inject(WelcomeActivity activity) {
		welcomeActivityMembersInjector.a(activity);
	}

	// Supplies the Retrofit instance exposed by the base component
	private static class RetrofitProvider implements javax.a.a_2<l> {
		private final BaseComponent appComponent;

		RetrofitProvider(BaseComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public l b() {
			return c.a.d_2.a(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
		}
	}

	public static final class WelcomeComponentBuilder {
		private WelcomeModule welcomeModule;
		private AppModule appModule;
		private BaseComponent appComponent;

		private WelcomeComponentBuilder() {}

		/**
		 * A missing welcome module or base component throws IllegalStateException naming the type.
		 */
		public WelcomeInjector build() {
			if (welcomeModule == null) {
				throw new IllegalStateException(WelcomeModule.class.getCanonicalName() + " must be set");
			}
			if (appModule == null) {
				this.appModule = new AppModule();
			}
			if (appComponent == null) {
				throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
			}
			return new WelcomeComponent(this);
		}

		public WelcomeComponentBuilder welcomeModule(WelcomeModule module) {
			welcomeModule = c.a.d_2.a(module);
			return (this);
		}

		public WelcomeComponentBuilder appComponent(BaseComponent appComponent) {
			this.appComponent = c.a.d_2.a(appComponent);
			return (this);
		}
	}
}
