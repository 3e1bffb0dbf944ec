/*
 * Builds DehkhodaProvider instances for Dagger injection. Each get call reads one value from each
 * of the three providers and passes them to FinancialModule.provideDehkhoda. The result goes
 * through checkNotNullFromProvides, which throws NullPointerException if the module method returns
 * null. Nothing is cached here, so every get call asks the providers again and calls the module
 * method again.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DehkhodaFactory implements Factory<DehkhodaProvider> {
    public final Provider<DehkhodaContainer> containerProvider;

    public final Provider<String> nameProvider;

    public final Provider<FinancialInteractor> settingsProvider;

    public DehkhodaFactory(Provider<DehkhodaContainer> containerProvider,
                           Provider<String> nameProvider, Provider<FinancialInteractor> settingsProvider) {
        this.containerProvider = containerProvider;
        this.nameProvider = nameProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public DehkhodaProvider get() {
        return provideDehkhoda(containerProvider.get(), nameProvider.get(), settingsProvider.get());
    }

    /**
     * Static entry point that only wraps the three providers; no provider is read until get is
     * called.
     */
    public static DehkhodaFactory create(Provider<DehkhodaContainer> containerProvider,
                                         Provider<String> nameProvider,
                                         Provider<FinancialInteractor> settingsProvider) {
        return new DehkhodaFactory(containerProvider, nameProvider, settingsProvider);
    }

    /**
     * Usable without a factory instance when the three values are already at hand.
     */
    public static DehkhodaProvider provideDehkhoda(DehkhodaContainer container, String name, FinancialInteractor settings) {
        return Preconditions.checkNotNullFromProvides(FinancialModule.provideDehkhoda(container, name, settings));
    }
}
