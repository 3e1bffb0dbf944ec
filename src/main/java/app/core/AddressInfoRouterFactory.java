/*
 * Dagger factory for the address-info router. get() resolves a component, an interactor and
 * composable holders from their providers and hands them to AddressInfoRouterModule.router. A null
 * result from the module is rejected by checkNotNullFromProvides. The static create and router
 * methods let generated graph code build either the factory or the router directly.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddressInfoRouterFactory implements Factory<AddressInfoRouter> {

    public final Provider<AddressInfoComponent> componentProvider;

    public final Provider<AddressInfoInteractor> interactorProvider;

    public final Provider<ComposableHolders> composableHoldersProvider;

    public AddressInfoRouterFactory(Provider<AddressInfoComponent> provider,
                                    Provider<AddressInfoInteractor> provider2,
                                    Provider<ComposableHolders> provider3) {
        this.componentProvider = provider;
        this.interactorProvider = provider2;
        this.composableHoldersProvider = provider3;
    }

    public static AddressInfoRouterFactory create(Provider<AddressInfoComponent> provider,
                                                  Provider<AddressInfoInteractor> provider2,
                                                  Provider<ComposableHolders> provider3) {
        return new AddressInfoRouterFactory(provider,
                provider2,
                provider3);
    }

    /**
     * Builds a router from already-resolved arguments and throws if the module method returns
     * null.
     */
    public static AddressInfoRouter router(AddressInfoComponent component,
                                           AddressInfoInteractor addressInfoInteractor,
                                           ComposableHolders composableHolders) {
        return Preconditions.checkNotNullFromProvides(AddressInfoRouterModule.router(component,
                addressInfoInteractor,
                composableHolders));
    }

    /**
     * Calls all three providers on every invocation, so whether repeated calls share instances
     * depends on how those providers are scoped.
     */
    @Override
    public AddressInfoRouter get() {
        return router(this.componentProvider.get(),
                this.interactorProvider.get(),
                this.composableHoldersProvider.get());
    }
}
