/*
 * Wires the mode-select screen. A Builder collects the screen module, the app module and the
 * shared base component, and initialize turns them into a chain of providers. inject then fills a
 * ModeSelectActivity's presenter, app settings and both sound players. All providers are built
 * once per component, so each component instance keeps its own graph.
 */
package com.solnotor.zhaonimei.activities.modeselect;

import com.chiyang.baselib.di.BaseComponent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.base.AppManagerFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class DaggerModeSelectComponent implements ModeSelectComponent {
	private Provider<ModeSelectContract.View2> viewProvider;

	private Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

	private MembersInjector<ModeSelectPresenter> presenterMembersInjector;

	private Provider<Retrofit> clientProvider;

	private Provider<ApiService> dataRepositoryProvider;

	private Provider<AppComponent> appSettingsProvider;

	private Provider<ModeSelectPresenter> presenterProvider;

	private Provider<com.solnotor.zhaonimei.util2.SoundManager> soundEffectPlayerProvider;

	private Provider<com.solnotor.zhaonimei.game.SoundManager> musicPlayerProvider;

	private MembersInjector<ModeSelectActivity> activityMembersInjector;

	private DaggerModeSelectComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Each provider is created after the providers it takes. The presenter provider therefore
	 * comes after the view, lifecycle, API service and app settings providers, and the activity
	 * injector comes last.
	 */
	private void initialize(final Builder builder) {
		this.presenterMembersInjector = ModeSelectPresenter_MembersInjector.create();
		this.viewProvider = ModeSelectViewFactory.create(builder.modeSelectModule);
		this.lifecycleProvider = ModeSelectLifecycleFactory.create(builder.modeSelectModule);
		// The Retrofit client is read from the base component each time ClientProvider.get runs;
		// the API service factory sees it only through this provider.
		this.clientProvider = new ClientProvider(builder.baseLibModule);
		// DoubleCheck caches the first value, so within this component the API service, app
		// settings and music player are each built once. The view, lifecycle, presenter and
		// sound-effect player are asked for again on each get.
		this.dataRepositoryProvider = DoubleCheck
				.provider(com.solnotor.zhaonimei.base.ApiServiceFactory.create(builder.baseModule, clientProvider));
		this.appSettingsProvider = DoubleCheck.provider(AppManagerFactory.create(builder.baseModule));
		this.presenterProvider = ModeSelectPresenter_Factory.create(this.presenterMembersInjector, this.viewProvider,
				this.lifecycleProvider, this.dataRepositoryProvider, this.appSettingsProvider);
		this.soundEffectPlayerProvider = SoundEffectPlayerFactory.create(builder.modeSelectModule);
		this.musicPlayerProvider = DoubleCheck.provider(
				com.solnotor.zhaonimei.base.SoundManagerFactory.create(builder.baseModule));
		this.activityMembersInjector = ModeSelectActivity_MembersInjector.create(this.presenterProvider,
				this.appSettingsProvider, this.soundEffectPlayerProvider, this.musicPlayerProvider);
	}

	@Override
	public void inject(ModeSelectActivity activity) {
		activityMembersInjector.injectMembers(activity);
	}

	public static final class Builder {
		private ModeSelectModule modeSelectModule;

		private com.solnotor.zhaonimei.base.AppModule baseModule;

		private BaseComponent baseLibModule;

		private Builder() {
		}

		/**
		 * The screen module and the base component are required, and a missing one throws
		 * IllegalStateException. The Builder has no setter for baseModule, so build always creates
		 * a default AppModule.
		 */
		public ModeSelectComponent build() {
			if (modeSelectModule == null) {
				throw new IllegalStateException(ModeSelectModule.class.getCanonicalName() + " must be set");
			}
			if (baseModule == null) {
				this.baseModule = new com.solnotor.zhaonimei.base.AppModule();
			}
			if (baseLibModule == null) {
				throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerModeSelectComponent(this);
		}

		public Builder setModeSelectModule(ModeSelectModule modeSelectModule) {
			this.modeSelectModule = Preconditions.checkNotNull(modeSelectModule);
			return this;
		}

		public Builder setBaseLibModule(BaseComponent baseLibModule) {
			this.baseLibModule = Preconditions.checkNotNull(baseLibModule);
			return this;
		}
	}

	/**
	 * Adapts the base component's retrofit method to a Provider and fails with a
	 * NullPointerException if it returns null.
	 */
	private static class ClientProvider implements Provider<Retrofit> {
		private final BaseComponent baseLibModule;

		ClientProvider(BaseComponent baseLibModule) {
			this.baseLibModule = baseLibModule;
		}

		@Override
		public Retrofit get() {
			return Preconditions.checkNotNull(baseLibModule.retrofit(), "Cannot return null from a non-@Nullable component method");
		}
	}
}
