/*
 * Assembles the rank screen's object graph: initialize builds every provider, and inject then
 * fills RankActivity's fields from them. The Builder must receive a RankModule and a
 * BaseComponent. The AppModule is always a fresh default, because the Builder has no setter for
 * it. ApiService, AppComponent and SoundManager are each cached by DoubleCheck for the life of the
 * component, while RankPresenter is not cached.
 */
package com.solnotor.zhaonimei.activities.rank;

import retrofit2.Retrofit;

import com.chiyang.baselib.di.BaseComponent;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.base.ApiServiceFactory;
import com.solnotor.zhaonimei.base.AppManagerFactory;
import com.solnotor.zhaonimei.base.AppModule;
import com.solnotor.zhaonimei.base.SoundManagerFactory;
import com.solnotor.zhaonimei.game.SoundManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires RankPresenter and SoundManager into RankActivity from a RankModule, a BaseComponent and
 * an AppModule.
 */
public final class DaggerRankComponent implements RankComponent {
    private MembersInjector<RankActivity> activityInjector;
    private MembersInjector<RankPresenter> presenterInjector;
    private Provider<RankPresenter> presenterProvider;
    private Provider<AppComponent> dataManagerProvider;
    private Provider<ApiService> modelProvider;
    private Provider<RankContract.View2> viewProvider;
    private Provider<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> lifecycleProvider;
    private Provider<SoundManager> soundPlayerProvider;
    private Provider<Retrofit> apiServiceProvider;

    private DaggerRankComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is created before any provider that wraps it, because the factories capture
     * the objects passed to them at creation.
     */
    private void initialize(final Builder builder) {
        presenterInjector = RankPresenterMembersInjector.create();

        viewProvider = RankModule_ProvideViewFactory.create(builder.rankModule);

        lifecycleProvider = RankModule_ProvideLifecycleFactory.create(builder.rankModule);

        // Every get() calls retrofit() on the BaseComponent again.
        apiServiceProvider = new ServiceProvider(builder.baseLibModule);

        // DoubleCheck caches the first ApiService, so apiServiceProvider is consulted only while
        // that first instance is being built.
        modelProvider = DoubleCheck.provider(ApiServiceFactory.create(builder.appModule, apiServiceProvider));

        dataManagerProvider = DoubleCheck.provider(AppManagerFactory.create(builder.appModule));

        // Not wrapped in DoubleCheck, so each get() goes straight to RankPresenterFactory with no
        // caching here.
        presenterProvider = RankPresenterFactory.create(
                presenterInjector, viewProvider, lifecycleProvider, modelProvider, dataManagerProvider);

        soundPlayerProvider = DoubleCheck.provider(SoundManagerFactory.create(builder.appModule));

        activityInjector =
                RankActivity_MembersInjector.create(presenterProvider, soundPlayerProvider);
    }

    /**
     * Sets the activity's presenter and sound fields. RankActivity.initView calls this.
     */
    @Override
    public void inject(RankActivity activity) {
        activityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private RankModule rankModule;
        private BaseComponent baseLibModule;
        private AppModule appModule;

        private Builder() {
        }

        /**
         * The checks run in this order: a missing RankModule fails first, then the AppModule is
         * defaulted, then a missing BaseComponent fails. Both failures throw IllegalStateException
         * naming the module class.
         */
        public RankComponent build() {
            if (rankModule == null) {
                throw new IllegalStateException(RankModule.class.getCanonicalName() + " must be set");
            }
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (baseLibModule == null) {
                throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRankComponent(this);
        }

        public Builder rankModule(RankModule rankModule) {
            // Preconditions.checkNotNull throws NullPointerException at once, so a null is
            // rejected here rather than at build().
            this.rankModule = Preconditions.checkNotNull(rankModule);
            return this;
        }

        public Builder baseLibModule(BaseComponent baseLibModule) {
            this.baseLibModule = Preconditions.checkNotNull(baseLibModule);
            return this;
        }
    }

    /**
     * Adapts the BaseComponent's retrofit() to a Provider. A null result becomes a
     * NullPointerException carrying the message below.
     */
    private static class ServiceProvider implements Provider<Retrofit> {
        private final BaseComponent baseLibModule;

        ServiceProvider(BaseComponent baseLibModule) {
            this.baseLibModule = baseLibModule;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNull(
                    baseLibModule.retrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
