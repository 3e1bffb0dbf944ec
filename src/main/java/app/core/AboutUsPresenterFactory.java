/*
 * Dagger factory for the view contract. Each get takes the router from its provider and hands it
 * to the module's presenterContract, which reads the router's holders and state.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Builds the about-us view (its presenter contract) for the router's interactor and containers. */
public final class AboutUsPresenterFactory implements Factory<AboutUsPresenterContract> {
    private final AboutUsModule module;
    private final Provider<TermsRouter> routerProvider;

    private AboutUsPresenterFactory(AboutUsModule module, Provider<TermsRouter> routerProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
    }

    public static AboutUsPresenterFactory create(AboutUsModule module, Provider<TermsRouter> routerProvider) {
        return new AboutUsPresenterFactory(module, routerProvider);
    }

    @Override
    public AboutUsPresenterContract get() {
        // The router is fetched again on each call, and a null contract from the module throws
        // here.
        return Preconditions.checkNotNullFromProvides(module.presenterContract(routerProvider.get()));
    }
}
