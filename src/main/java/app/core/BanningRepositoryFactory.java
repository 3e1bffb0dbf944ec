/*
 * Dagger provider that builds a BanningRepository from a ConfigManagerApi by delegating to
 * AppProvidersModule. get() pulls a fresh config from its provider on every call.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BanningRepositoryFactory implements Factory<BanningRepository> {

    public final Provider<ConfigManagerApi> configManagerApi;

    public BanningRepositoryFactory(Provider<ConfigManagerApi> configManagerApi) {
        this.configManagerApi = configManagerApi;
    }

    public static BanningRepositoryFactory create(Provider<ConfigManagerApi> configManagerApi) {
        return new BanningRepositoryFactory(configManagerApi);
    }

    /**
     * Static form for callers that already hold the config. It throws NullPointerException if the
     * module method returns null.
     */
    public static BanningRepository getBanningRepository(ConfigManagerApi configManagerApi) {
        return Preconditions.checkNotNullFromProvides(AppProvidersModule.Companion.getBanningRepository(configManagerApi));
    }

    @Override
    public BanningRepository get() {
        return getBanningRepository(this.configManagerApi.get());
    }
}
