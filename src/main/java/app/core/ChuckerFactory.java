package app.core;

import javax.inject.Provider;

/**
 * Creates a new ChuckerEventLogger around the provided Chucker API on every get call.
 */
public final class ChuckerFactory implements Factory<ChuckerEventLogger> {
    public final Provider<com.chuckerteam.chucker.api.a> apiProvider;

    public ChuckerFactory(Provider<com.chuckerteam.chucker.api.a> provider) {
        this.apiProvider = provider;
    }

    public static ChuckerFactory create(Provider<com.chuckerteam.chucker.api.a> provider) {
        return new ChuckerFactory(provider);
    }

    public static ChuckerEventLogger newInstance(com.chuckerteam.chucker.api.a chuckerApi) {
        return new ChuckerEventLogger(chuckerApi);
    }

    @Override
    public ChuckerEventLogger get() {
        return newInstance(this.apiProvider.get());
    }
}
