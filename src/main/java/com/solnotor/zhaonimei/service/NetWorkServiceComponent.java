/*
 * Builds the dependency graph for NetWorkService. The builder collects a BaseComponent and an
 * AppModule, initialize wires providers from them, and inject copies their values into the service
 * through the members injector. The ApiService, AppHolder and SoundManager providers are wrapped
 * in DoubleCheck, so each object is created once per component and then reused; the Retrofit
 * provider does no caching of its own.
 */
package com.solnotor.zhaonimei.service;

import com.chiyang.baselib.di.BaseComponent;
import com.solnotor.zhaonimei.db.AppHolder;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.base.ApiServiceFactory;
import com.solnotor.zhaonimei.base.AppModule;
import com.solnotor.zhaonimei.base.DataManagerFactory;
import com.solnotor.zhaonimei.base.SoundManagerFactory;
import com.solnotor.zhaonimei.game.SoundManager;

import retrofit2.Retrofit;

public final class NetWorkServiceComponent implements ServiceInjector {
    private javax.inject.Provider<Retrofit> clientProvider;
    private javax.inject.Provider<ApiService> apiProvider;
    private javax.inject.Provider<AppHolder> daoSessionProvider;
    /**
     * Provides the SoundManager that ends up in the service's soundManager field.
     */
    private javax.inject.Provider<SoundManager> prefsProvider;
    private dagger.MembersInjector<NetWorkService> membersInjector;

    private NetWorkServiceComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.clientProvider = new ClientProvider(builder.networkModule);
        // ApiService is built from the Retrofit supplied by clientProvider; because DoubleCheck
        // builds it on the first get() and reuses it afterwards, Retrofit is requested only once
        // along this path.
        this.apiProvider = dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(builder.baseModule, clientProvider));
        this.daoSessionProvider = dagger.internal.DoubleCheck.provider(DataManagerFactory.create(builder.baseModule));
        this.prefsProvider = dagger.internal.DoubleCheck.provider(SoundManagerFactory.create(builder.baseModule));
        // Created last because it needs the three wrapped providers above.
        this.membersInjector =
                NetWorkServiceMembersInjector.create(apiProvider, daoSessionProvider, prefsProvider);
    }

    @Override
    public void inject(NetWorkService target) {
        membersInjector.injectMembers(target);
    }

    public static final class Builder {
        private AppModule baseModule;
        private BaseComponent networkModule;

        private Builder() {}

        /**
         * For example, setting only the BaseComponent yields a fresh AppModule here, while
         * omitting the BaseComponent throws IllegalStateException.
         */
        public ServiceInjector build() {
            if (baseModule == null) {
                this.baseModule = new AppModule();
            }
            if (networkModule == null) {
                throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
            }
            return new NetWorkServiceComponent(this);
        }

        public Builder setBaseModule(AppModule baseModule) {
            // checkNotNull throws on null, so a module can never be set to null explicitly.
            this.baseModule = dagger.internal.Preconditions.checkNotNull(baseModule);
            return this;
        }

        public Builder setNetworkModule(BaseComponent networkModule) {
            this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
            return this;
        }
    }

    /**
     * Adapts the BaseComponent's retrofit() method to a Provider.
     */
    private static class ClientProvider implements javax.inject.Provider<Retrofit> {
        private final BaseComponent module;

        ClientProvider(BaseComponent module) {
            this.module = module;
        }

        @Override
        public Retrofit get() {
            return provideClient();
        }

        /**
         * module.retrofit() is called on every get(); nothing is cached in this class.
         */
        public Retrofit provideClient() {
            // A null from retrofit() throws with this message instead of being passed on.
            return dagger.internal.Preconditions.checkNotNull(
                    module.retrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
