/*
 * Dagger factory for a BalyResponseConverterFactory. On every call, get() resolves a
 * BalyGsonConverterFactory from its provider and passes it with the ApiModule to the module's
 * provideBalyGsonConverterFactoryAdapter. The static create and provide methods let generated
 * component code build the factory or call the module without an instance.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BalyGsonConverterFactoryAdapterFactory implements Factory<BalyResponseConverterFactory> {
    public final ApiModule dependencyModule;
    public final Provider<BalyGsonConverterFactory> gsonFactoryProvider;

    public BalyGsonConverterFactoryAdapterFactory(final ApiModule dependencyModule, final Provider<BalyGsonConverterFactory> gsonFactoryProvider) {
        this.dependencyModule = dependencyModule;
        this.gsonFactoryProvider = gsonFactoryProvider;
    }

    public static BalyGsonConverterFactoryAdapterFactory create(final ApiModule dependencyModule, final Provider<BalyGsonConverterFactory> gsonFactoryProvider) {
        return new BalyGsonConverterFactoryAdapterFactory(dependencyModule, gsonFactoryProvider);
    }

    public static BalyResponseConverterFactory provideBalyGsonConverterFactoryAdapter(final ApiModule first, final BalyGsonConverterFactory second) {
        // A null from the module fails here with an exception instead of being injected.
        return Preconditions.checkNotNullFromProvides(first.provideBalyGsonConverterFactoryAdapter(second));
    }

    @Override
    public BalyResponseConverterFactory get() {
        return provideBalyGsonConverterFactoryAdapter(dependencyModule, gsonFactoryProvider.get());
    }
}
