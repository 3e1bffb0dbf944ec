/*
 * Dagger factory that builds a ChuckerEventLogger from a ChuckerCollector, taking the collector
 * from its provider on each get.
 */
package app.core;

import com.chuckerteam.chucker.api.ChuckerCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChuckerFactory implements Factory<ChuckerEventLogger> {
    public final Provider<ChuckerCollector> apiProvider;

    public ChuckerFactory(Provider<ChuckerCollector> provider) {
        this.apiProvider = provider;
    }

    public static ChuckerFactory create(Provider<ChuckerCollector> provider) {
        return new ChuckerFactory(provider);
    }

    public static ChuckerEventLogger newInstance(ChuckerCollector chuckerApi) {
        return new ChuckerEventLogger(chuckerApi);
    }

    @Override
    public ChuckerEventLogger get() {
        // A new logger is built on every call, because newInstance always calls the constructor.
        return newInstance(this.apiProvider.get());
    }
}
