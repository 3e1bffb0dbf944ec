/*
 * Dagger factory for MainRouter. get() reads the messaging component, the RootPresenter and the
 * ComposableHolders from their providers and passes them to AppProvidersModule.Companion.router
 * through the static router method. The static create builds the factory from the three providers.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RouterFactory9 implements Factory<MainRouter> {
    public final Provider<MessagingComponent> componentProvider;
    public final Provider<RootPresenter> argsProvider;
    public final Provider<ComposableHolders> dependencyProvider;

    public RouterFactory9(
            Provider<MessagingComponent> componentProvider,
            Provider<RootPresenter> argsProvider,
            Provider<ComposableHolders> dependencyProvider
    ) {
        this.componentProvider = componentProvider;

        this.argsProvider = argsProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public MainRouter get() {
        // The providers are read on every call and nothing is cached here, so each get() asks the
        // module for a router again.
        return router(
                componentProvider.get(),
                argsProvider.get(),
                dependencyProvider.get()
        );
    }

    public static RouterFactory9 create(
            Provider<MessagingComponent> componentProvider,
            Provider<RootPresenter> argsProvider,
            Provider<ComposableHolders> dependencyProvider
    ) {
        return new RouterFactory9(componentProvider, argsProvider, dependencyProvider);
    }

    public static MainRouter router(
            MessagingComponent component,
            RootPresenter args,
            ComposableHolders dependency
    ) {
        // Throws if the module's router method returns null, because a provides binding may not
        // yield null.
        return Preconditions.checkNotNullFromProvides(
                AppProvidersModule.Companion.router(component, args, dependency)
        );
    }
}
