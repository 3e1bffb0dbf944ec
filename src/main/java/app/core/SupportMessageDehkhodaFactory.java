/*
 * Dagger factory for the support message screen's DehkhodaProvider. Each get reads the container,
 * the feature tag and the interactor from its three providers and passes them to
 * SupportMessageModule.provideDehkhoda.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Provides the support message screen's dictionary (SupportMessageModule.provideDehkhoda). */
public final class SupportMessageDehkhodaFactory implements Factory<DehkhodaProvider> {
    /**
     * The providers are stored unresolved; nothing is read from them until get is called.
     */
    public final Provider<DehkhodaContainer> containerProvider;
    public final Provider<String> featureTagProvider;
    public final Provider<SupportMessageInteractor> interactorProvider;

    public SupportMessageDehkhodaFactory(Provider<DehkhodaContainer> containerProvider, Provider<String> featureTagProvider,
                                         Provider<SupportMessageInteractor> interactorProvider) {
        this.containerProvider = containerProvider;
        this.featureTagProvider = featureTagProvider;
        this.interactorProvider = interactorProvider;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static SupportMessageDehkhodaFactory create(Provider<DehkhodaContainer> containerProvider, Provider<String> featureTagProvider,
                                                       Provider<SupportMessageInteractor> interactorProvider) {
        return new SupportMessageDehkhodaFactory(containerProvider, featureTagProvider, interactorProvider);
    }

    @Override
    public DehkhodaProvider get() {
        // checkNotNullFromProvides throws if the module returns null, so a null provider never
        // reaches anything that depends on it.
        return Preconditions.checkNotNullFromProvides(SupportMessageModule.provideDehkhoda(containerProvider.get(), featureTagProvider.get(), interactorProvider.get()));
    }
}
