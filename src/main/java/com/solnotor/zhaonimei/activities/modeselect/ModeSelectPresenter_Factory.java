/*
 * Builds ModeSelectPresenter objects for dependency injection. Four value providers feed the
 * constructor, and the members injector then runs on the new object, which is where the presenter
 * and view get linked. Each get() pulls afresh from every provider and builds a new presenter. Any
 * caching has to come from the providers passed in.
 */
package com.solnotor.zhaonimei.activities.modeselect;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModeSelectPresenter_Factory implements Factory<ModeSelectPresenter> {
    /**
     * Applied to every presenter right after get() constructs it.
     */
    private final MembersInjector<ModeSelectPresenter> presenterMembersInjector;
    private final Provider<ModeSelectContract.View2> viewProvider;
    private final Provider<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> lifecycleProvider;
    /**
     * Supplies the ApiService constructor argument, and appManagerProvider supplies the
     * AppComponent.
     */
    private final Provider<com.solnotor.zhaonimei.api.ApiService> navigatorProvider;
    private final Provider<com.solnotor.zhaonimei.AppComponent> appManagerProvider;

    public ModeSelectPresenter_Factory(MembersInjector<ModeSelectPresenter> presenterMembersInjector,
                                       Provider<ModeSelectContract.View2> viewProvider,
                                       Provider<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> lifecycleProvider,
                                       Provider<com.solnotor.zhaonimei.api.ApiService> navigatorProvider,
                                       Provider<com.solnotor.zhaonimei.AppComponent> appManagerProvider) {
        // These asserts run only when Java assertions are enabled. With them off, a null provider
        // is stored here and fails later, at get().
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert lifecycleProvider != null;
        this.lifecycleProvider = lifecycleProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert appManagerProvider != null;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public ModeSelectPresenter get() {
        // Construction comes before injection, so the members injector always sees a fully
        // constructed presenter. MembersInjectors.injectMembers returns that same instance.
        return MembersInjectors.injectMembers(presenterMembersInjector,
                new ModeSelectPresenter(viewProvider.get(), lifecycleProvider.get(), navigatorProvider.get(), appManagerProvider.get()));
    }

    /**
     * Static entry point that mirrors the constructor and adds no checks of its own.
     */
    public static Factory<ModeSelectPresenter> create(MembersInjector<ModeSelectPresenter> membersInjector,
                                                      Provider<ModeSelectContract.View2> viewProvider,
                                                      Provider<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> lifecycleProvider,
                                                      Provider<com.solnotor.zhaonimei.api.ApiService> navigatorProvider,
                                                      Provider<com.solnotor.zhaonimei.AppComponent> appManagerProvider) {
        return new ModeSelectPresenter_Factory(membersInjector, viewProvider, lifecycleProvider, navigatorProvider, appManagerProvider);
    }
}
