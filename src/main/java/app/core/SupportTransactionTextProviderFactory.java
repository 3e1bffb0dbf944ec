/*
 * Provides the text resolver for the support transaction history list screen. get asks the
 * provider for the interactor, passes it to SupportTransactionTextModule.provideTextProvider, and
 * returns the result after a not-null check. The static create and provideTextProvider let the
 * same steps run without an instance.
 */
package app.core;

import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey;
import cab.snapp.driver.support.units.supportTransactionHistoryList.textResource.SupportTransactionListTextResource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportTransactionTextProviderFactory implements Factory<DehkhodaTextResolver<SupportTransactionListTextResource, SupportDehkhodaKey>> {
    public final Provider<SupportTransactionHistoryListInteractor> dependencyProvider;

    public SupportTransactionTextProviderFactory(final Provider<SupportTransactionHistoryListInteractor> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static SupportTransactionTextProviderFactory create(
            final Provider<SupportTransactionHistoryListInteractor> dependencyProvider
    ) {
        return new SupportTransactionTextProviderFactory(dependencyProvider);
    }

    public static DehkhodaTextResolver<SupportTransactionListTextResource, SupportDehkhodaKey> provideTextProvider(
            final SupportTransactionHistoryListInteractor dependency
    ) {
        // checkNotNullFromProvides throws if the module method returns null, so callers never
        // receive a null resolver.
        return Preconditions.checkNotNullFromProvides(SupportTransactionTextModule.provideTextProvider(dependency));
    }

    @Override
    public DehkhodaTextResolver<SupportTransactionListTextResource, SupportDehkhodaKey> get() {
        // A new interactor lookup and a new module call happen on every get(). No result is cached
        // here.
        return provideTextProvider(this.dependencyProvider.get());
    }
}
