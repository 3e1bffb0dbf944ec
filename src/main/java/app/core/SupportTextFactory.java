/*
 * A Dagger factory for the subcategory detail's text resolver. It builds the resolver from
 * whatever interactor its provider yields.
 */
package app.core;

import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey;
import cab.snapp.driver.support.units.supportSubcategoryDetail.textResource.SupportSubcategoryDetailTextResource;

import dagger.internal.Factory;

import javax.inject.Provider;


/** The subcategory detail's texts, read with the interactor's resources. */
public final class SupportTextFactory implements Factory<DehkhodaTextResolver<SupportSubcategoryDetailTextResource, SupportDehkhodaKey>> {
    private final Provider<SupportSubcategoryDetailInteractor> interactorProvider;

    public SupportTextFactory(Provider<SupportSubcategoryDetailInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    /**
     * Takes an untyped provider and casts it without a check. A provider of another type fails
     * with ClassCastException only when get() reads its value.
     */
    @SuppressWarnings("unchecked")
    public static SupportTextFactory create(Provider<?> interactorProvider) {
        return new SupportTextFactory((Provider<SupportSubcategoryDetailInteractor>) interactorProvider);
    }

    /**
     * Each call fetches the interactor again and builds a new resolver. Nothing here caches it.
     */
    @Override
    public DehkhodaTextResolver<SupportSubcategoryDetailTextResource, SupportDehkhodaKey> get() {
        return SupportSubcategoryDetailModule.provideTextProvider(interactorProvider.get());
    }
}
