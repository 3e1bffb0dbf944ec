/*
 * Dagger factory for the text resolver of IbanTexts keyed by FinancialDehkhodaKeys. Each get call
 * takes an IbanInteractor from the injected provider and passes it to
 * IbanModule.provideTextProvider. The static methods build the factory or the resolver without an
 * instance. A null result from the module fails in checkNotNullFromProvides.
 */
package app.core;

import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialDehkhodaKeys;
import cab.snapp.driver.financial.units.iban.dehkhoda.IbanTexts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the IBAN text resolver.
 */
public final class IbanTextProviderFactory implements Factory<DehkhodaTextResolver<IbanTexts, FinancialDehkhodaKeys>> {
    public final Provider<IbanInteractor> provider;

    public IbanTextProviderFactory(Provider<IbanInteractor> provider) {
        this.provider = provider;
    }

    public static IbanTextProviderFactory create(Provider<IbanInteractor> provider) {
        return new IbanTextProviderFactory(provider);
    }

    public static DehkhodaTextResolver<IbanTexts, FinancialDehkhodaKeys> provideTextProvider(IbanInteractor interactor) {
        return Preconditions.checkNotNullFromProvides(IbanModule.provideTextProvider(interactor));
    }

    @Override
    public DehkhodaTextResolver<IbanTexts, FinancialDehkhodaKeys> get() {
        return provideTextProvider(provider.get());
    }
}
