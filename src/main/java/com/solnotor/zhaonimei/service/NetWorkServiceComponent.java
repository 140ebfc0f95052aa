package com.solnotor.zhaonimei.service;

import com.chiyang.baselib.di.NetworkModule;
import com.solnotor.zhaonimei.data.AppHolder;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.base.ApiServiceFactory;
import com.solnotor.zhaonimei.base.AppModule;
import com.solnotor.zhaonimei.base.DataManagerFactory;
import com.solnotor.zhaonimei.base.SessionManagerFactory;
import com.solnotor.zhaonimei.game.SoundManager;

import g.l;

/**
 * Builds the providers for NetWorkService and injects its three fields.
 */
public final class NetWorkServiceComponent implements ServiceInjector {
    private javax.a.a_2<l> clientProvider;
    private javax.a.a_2<ApiService> apiProvider;
    private javax.a.a_2<AppHolder> daoSessionProvider;
    private javax.a.a_2<SoundManager> prefsProvider;
    private c.a_2<NetWorkService> membersInjector;

    private NetWorkServiceComponent(Builder builder) {
        // Assertions run only when enabled on the VM; otherwise a null builder fails later in
        // initialize.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The client provider is wrapped by neither call used for the three providers below.
        this.clientProvider = new ClientProvider(builder.networkModule);
        this.apiProvider = c.a.a_2.a(ApiServiceFactory.create(builder.baseModule, clientProvider));
        this.daoSessionProvider = c.a.a_2.a(DataManagerFactory.create(builder.baseModule));
        this.prefsProvider = c.a.a_2.a(SessionManagerFactory.create(builder.baseModule));
        this.membersInjector =
                NetWorkServiceMembersInjector.create(apiProvider, daoSessionProvider, prefsProvider);
    }

    @Override
    public void inject(NetWorkService target) {
        membersInjector.a(target);
    }

    public static final class Builder {
        private AppModule baseModule;
        private NetworkModule networkModule;

        private Builder() {}

        /**
         * baseModule falls back to a new AppModule, but networkModule has no default and must be
         * set first.
         */
        public ServiceInjector build() {
            if (baseModule == null) {
                this.baseModule = new AppModule();
            }
            if (networkModule == null) {
                throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
            }
            return new NetWorkServiceComponent(this);
        }

        public Builder setBaseModule(AppModule baseModule) {
            this.baseModule = c.a.d_2.a(baseModule);
            return this;
        }

        public Builder setNetworkModule(NetworkModule networkModule) {
            this.networkModule = c.a.d_2.a(networkModule);
            return this;
        }
    }

    private static class ClientProvider implements javax.a.a_2<l> {
        private final NetworkModule module;

        ClientProvider(NetworkModule module) {
            this.module = module;
        }

        @Override
        public l b() {
            return provideClient();
        }

        /**
         * module.getClient() is called on every b(); nothing is cached in this class.
         */
        public l provideClient() {
            return c.a.d_2.a(
                    module.getClient(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
