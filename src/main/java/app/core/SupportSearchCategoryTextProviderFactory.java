/*
 * Dagger factory that supplies a DehkhodaTextResolver for support search category text resources,
 * keyed by SupportDehkhodaKey and built by SupportModule3 from the list interactor. get pulls the
 * interactor from its provider and delegates to the static provideTextProvider, which other
 * generated code can also call directly with an interactor it already holds.
 */
package app.core;

import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey;
import cab.snapp.driver.support.units.supportSearchCategory.textResource.SupportSearchCategoryTextResource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportSearchCategoryTextProviderFactory implements Factory<DehkhodaTextResolver<SupportSearchCategoryTextResource, SupportDehkhodaKey>> {
    public final Provider<SupportSearchCategoryListInteractor> sourceProvider;

    public SupportSearchCategoryTextProviderFactory(Provider<SupportSearchCategoryListInteractor> provider) {
        this.sourceProvider = provider;
    }

    public static SupportSearchCategoryTextProviderFactory create(Provider<SupportSearchCategoryListInteractor> provider) {
        return new SupportSearchCategoryTextProviderFactory(provider);
    }

    public static DehkhodaTextResolver<SupportSearchCategoryTextResource, SupportDehkhodaKey> provideTextProvider(SupportSearchCategoryListInteractor supportSearchCategoryListInteractor) {
        // If SupportModule3 returns null, this throws instead of handing a null resolver to the
        // graph.
        return Preconditions.checkNotNullFromProvides(SupportModule3.provideTextProvider(supportSearchCategoryListInteractor));
    }

    @Override // javax.inject.Provider
    public DehkhodaTextResolver<SupportSearchCategoryTextResource, SupportDehkhodaKey> get() {
        // Each call asks the provider for an interactor again and builds the resolver again,
        // because this factory caches nothing.
        return provideTextProvider(this.sourceProvider.get());
    }
}
