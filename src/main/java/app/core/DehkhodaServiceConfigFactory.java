/*
 * Adapts AppProvidersModule.dehkhodaConfig to Dagger's Factory, taking the network locale provider
 * as its one input.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get builds a new config from the module; the component caches it.
 */
public final class DehkhodaServiceConfigFactory implements Factory<DehkhodaConfig> {
    public final Provider<NetworkLocaleProvider> localeProvider;

    public DehkhodaServiceConfigFactory(Provider<NetworkLocaleProvider> localeProvider) {
        this.localeProvider = localeProvider;
    }

    public static DehkhodaServiceConfigFactory create(Provider<NetworkLocaleProvider> localeProvider) {
        return new DehkhodaServiceConfigFactory(localeProvider);
    }

    public static DehkhodaConfig dehkhodaConfig(NetworkLocaleProvider networkLocaleProvider) {
        // A null from the module makes checkNotNullFromProvides throw instead of handing null on.
        return Preconditions.checkNotNullFromProvides(AppProvidersModule.Companion.dehkhodaConfig(networkLocaleProvider));
    }

    @Override
    public DehkhodaConfig get() {
        // The locale provider is resolved at each get, so the config receives whatever instance
        // that provider gives at that moment.
        return dehkhodaConfig(this.localeProvider.get());
    }
}
