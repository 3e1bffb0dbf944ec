/*
 * Dagger factory for the about-us TermsRouter. Each get pulls the component, presenter, composable
 * holders and locale provider from their providers and passes them to the module's router. The
 * module builds the router with a new InAppWebViewBuilder over that component.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Builds the about-us router through {@link AboutUsModule}. */
public final class AboutUsRouterFactory implements Factory<TermsRouter> {
    private final AboutUsModule module;
    private final Provider<AboutUsComponent> componentProvider;
    private final Provider<AboutUsPresenter> presenterProvider;
    private final Provider<ComposableHolders> composableHoldersProvider;
    private final Provider<NetworkLocaleProvider> localeProvider;

    private AboutUsRouterFactory(AboutUsModule module, Provider<AboutUsComponent> componentProvider, Provider<AboutUsPresenter> presenterProvider,
                                 Provider<ComposableHolders> composableHoldersProvider, Provider<NetworkLocaleProvider> localeProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
        this.presenterProvider = presenterProvider;
        this.composableHoldersProvider = composableHoldersProvider;
        this.localeProvider = localeProvider;
    }

    public static AboutUsRouterFactory create(AboutUsModule module, Provider<AboutUsComponent> componentProvider, Provider<AboutUsPresenter> presenterProvider,
                                              Provider<ComposableHolders> composableHoldersProvider, Provider<NetworkLocaleProvider> localeProvider) {
        return new AboutUsRouterFactory(module, componentProvider, presenterProvider, composableHoldersProvider, localeProvider);
    }

    @Override
    public TermsRouter get() {
        // All four providers are asked on every call, in argument order, so nothing is reused
        // between calls unless a provider returns the same instance. A null router from the module
        // throws here instead of reaching the component's router().
        return Preconditions.checkNotNullFromProvides(module.router(componentProvider.get(), presenterProvider.get(),
                composableHoldersProvider.get(), localeProvider.get()));
    }
}
