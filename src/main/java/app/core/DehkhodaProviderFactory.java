/*
 * A Dagger factory whose get reads the three providers at call time and passes their values to
 * AppProvidersModule.provideAppDehkhoda. Nothing is cached here, so each get yields whatever the
 * module returns for those values.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the root's DehkhodaProvider from the container, the feature tag and the root presenter,
 * whose scope the provider lives in.
 */
public final class DehkhodaProviderFactory implements Factory<DehkhodaProvider> {
    public final Provider<DehkhodaContainer> containerProvider;
    public final Provider<String> featureTagProvider;
    public final Provider<RootPresenter> interactorProvider;

    public DehkhodaProviderFactory(Provider<DehkhodaContainer> containerProvider, Provider<String> featureTagProvider,
                                   Provider<RootPresenter> interactorProvider) {
        this.containerProvider = containerProvider;
        this.featureTagProvider = featureTagProvider;
        this.interactorProvider = interactorProvider;
    }

    /**
     * create only forwards to the constructor.
     */
    public static DehkhodaProviderFactory create(Provider<DehkhodaContainer> containerProvider, Provider<String> featureTagProvider,
                                                 Provider<RootPresenter> interactorProvider) {
        return new DehkhodaProviderFactory(containerProvider, featureTagProvider, interactorProvider);
    }

    public static DehkhodaProvider provideAppDehkhoda(DehkhodaContainer container, String featureTag, RootPresenter interactor) {
        // checkNotNullFromProvides throws if the module returns null, so null is never handed into
        // the graph.
        return Preconditions.checkNotNullFromProvides(AppProvidersModule.Companion.provideAppDehkhoda(container, featureTag, interactor));
    }

    @Override
    public DehkhodaProvider get() {
        // The providers are read in order on every call: container, feature tag, then presenter.
        return provideAppDehkhoda(this.containerProvider.get(), this.featureTagProvider.get(), this.interactorProvider.get());
    }
}
