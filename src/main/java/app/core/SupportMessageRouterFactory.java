/*
 * Dagger factory for SupportMessageRouter. Each get reads the component, the interactor and the
 * composable holders from its providers and passes them to SupportMessageModule.router.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Provides the support message screen's router (SupportMessageModule.router). */
public final class SupportMessageRouterFactory implements Factory<SupportMessageRouter> {
    /**
     * The router is built from the component as well, so the component provider is resolved
     * together with the other two providers inside get.
     */
    public final Provider<SupportMessageApi> componentProvider;
    public final Provider<SupportMessageInteractor> interactorProvider;
    public final Provider<ComposableHolders> composableHoldersProvider;

    public SupportMessageRouterFactory(Provider<SupportMessageApi> componentProvider, Provider<SupportMessageInteractor> interactorProvider,
                                       Provider<ComposableHolders> composableHoldersProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
        this.composableHoldersProvider = composableHoldersProvider;
    }

    public static SupportMessageRouterFactory create(Provider<SupportMessageApi> componentProvider, Provider<SupportMessageInteractor> interactorProvider,
                                                     Provider<ComposableHolders> composableHoldersProvider) {
        return new SupportMessageRouterFactory(componentProvider, interactorProvider, composableHoldersProvider);
    }

    @Override
    public SupportMessageRouter get() {
        // checkNotNullFromProvides rejects a null router with an exception instead of passing it
        // on.
        return Preconditions.checkNotNullFromProvides(SupportMessageModule.router(componentProvider.get(), interactorProvider.get(), composableHoldersProvider.get()));
    }
}
