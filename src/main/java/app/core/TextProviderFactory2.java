/*
 * Provides the facial biometrics text resolver for FacialText and FacialKey. Each get call takes
 * one FacialBiometricsInteractor from the provider and passes it to
 * FacialBiometricsModule.provideTextProvider. The result goes through
 * Preconditions.checkNotNullFromProvides, so a null resolver throws instead of being injected; the
 * static method does the same for an interactor already in hand.
 */
package app.core;

import cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda.FacialKey;
import cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda.FacialText;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TextProviderFactory2 implements Factory<DehkhodaTextResolver<FacialText, FacialKey>> {
    public final Provider<FacialBiometricsInteractor> provider;

    public TextProviderFactory2(Provider<FacialBiometricsInteractor> provider) {
        this.provider = provider;
    }

    public static TextProviderFactory2 create(Provider<FacialBiometricsInteractor> provider) {
        return new TextProviderFactory2(provider);
    }

    public static DehkhodaTextResolver<FacialText, FacialKey> provideTextProvider(FacialBiometricsInteractor facialBiometricsInteractor) {
        return Preconditions.checkNotNullFromProvides(FacialBiometricsModule.provideTextProvider(facialBiometricsInteractor));
    }

    @Override
    public DehkhodaTextResolver<FacialText, FacialKey> get() {
        return provideTextProvider(this.provider.get());
    }
}
