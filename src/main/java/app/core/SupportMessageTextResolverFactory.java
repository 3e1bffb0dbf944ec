/*
 * A Dagger factory for the support message screen's DehkhodaTextResolver. Each get call passes the
 * interactor from its provider to SupportMessageModule.provideTextProvider and rejects a null
 * result.
 */
package app.core;

import cab.snapp.driver.support.units.supportMessage.dehkhoda.SupportMessageDehkhodaKeys;
import cab.snapp.driver.support.units.supportMessage.dehkhoda.SupportMessageTexts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Provides the support message screen's text resolver (SupportMessageModule.provideTextProvider). */
public final class SupportMessageTextResolverFactory implements Factory<DehkhodaTextResolver<SupportMessageTexts, SupportMessageDehkhodaKeys>> {
    public final Provider<SupportMessageInteractor> interactorProvider;

    /**
     * Keeps the provider unread; the interactor is fetched again on every get.
     */
    public SupportMessageTextResolverFactory(Provider<SupportMessageInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static SupportMessageTextResolverFactory create(Provider<SupportMessageInteractor> interactorProvider) {
        return new SupportMessageTextResolverFactory(interactorProvider);
    }

    @Override
    public DehkhodaTextResolver<SupportMessageTexts, SupportMessageDehkhodaKeys> get() {
        // checkNotNullFromProvides throws if provideTextProvider returns null, so callers never
        // get a null resolver.
        return Preconditions.checkNotNullFromProvides(SupportMessageModule.provideTextProvider(interactorProvider.get()));
    }
}
