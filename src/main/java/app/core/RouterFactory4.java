/*
 * Dagger factory that builds the message-detail Router3 from a fixed RouterModule. It pulls a
 * dependency, a view, composable holders and a locale provider from their providers and hands them
 * to the module's router method. The static create and router helpers build the factory or the
 * router without going through get.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RouterFactory4 implements Factory<Router3> {
    /**
     * The module is held directly, not through a Provider, so every get uses the same module
     * instance.
     */
    public final RouterModule module;
    public final Provider<RouterDependency> routerDependencyProvider;
    public final Provider<MessageDetailView> messageDetailViewProvider;
    public final Provider<ComposableHolders> composableHoldersProvider;
    public final Provider<NetworkLocaleProvider> localeProvider;

    public RouterFactory4(RouterModule routerModule, Provider<RouterDependency> provider,
                          Provider<MessageDetailView> provider2, Provider<ComposableHolders> provider3, Provider<NetworkLocaleProvider> provider4) {
        this.module = routerModule;
        this.routerDependencyProvider = provider;
        this.messageDetailViewProvider = provider2;
        this.composableHoldersProvider = provider3;
        this.localeProvider = provider4;
    }

    public static RouterFactory4 create(RouterModule routerModule, Provider<RouterDependency> provider, Provider<MessageDetailView> provider2, Provider<ComposableHolders> provider3, Provider<NetworkLocaleProvider> provider4) {
        return new RouterFactory4(routerModule, provider, provider2, provider3, provider4);
    }

    public static Router3 router(RouterModule routerModule, RouterDependency routerDependency, MessageDetailView messageDetailView, ComposableHolders composableHolders, NetworkLocaleProvider networkLocaleProvider) {
        // A null router from the module throws here instead of being passed on.
        return Preconditions.checkNotNullFromProvides(routerModule.router(routerDependency, messageDetailView, composableHolders, networkLocaleProvider));
    }

    @Override
    public Router3 get() {
        // Every provider is asked again on each get, so each call builds a new router from
        // whatever the providers return at that moment.
        return router(this.module, this.routerDependencyProvider.get(), this.messageDetailViewProvider.get(), this.composableHoldersProvider.get(), this.localeProvider.get());
    }
}
