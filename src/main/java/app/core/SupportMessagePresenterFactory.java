/*
 * Dagger factory for the support message view. Each get reads the composable holders and the
 * interactor from its providers and passes them to SupportMessageModule.presenterContract.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Provides the support message screen's view (SupportMessageModule.presenterContract). */
public final class SupportMessagePresenterFactory implements Factory<SupportMessageInteractor.SupportMessageView> {
    /**
     * The providers are resolved only inside get, so nothing is created until the view is
     * requested.
     */
    public final Provider<ComposableHolders> composableHoldersProvider;
    public final Provider<SupportMessageInteractor> interactorProvider;

    public SupportMessagePresenterFactory(Provider<ComposableHolders> composableHoldersProvider, Provider<SupportMessageInteractor> interactorProvider) {
        this.composableHoldersProvider = composableHoldersProvider;
        this.interactorProvider = interactorProvider;
    }

    public static SupportMessagePresenterFactory create(Provider<ComposableHolders> composableHoldersProvider, Provider<SupportMessageInteractor> interactorProvider) {
        return new SupportMessagePresenterFactory(composableHoldersProvider, interactorProvider);
    }

    @Override
    public SupportMessageInteractor.SupportMessageView get() {
        // Throws if presenterContract returns null rather than handing a null view to the graph.
        return Preconditions.checkNotNullFromProvides(SupportMessageModule.presenterContract(composableHoldersProvider.get(), interactorProvider.get()));
    }
}
