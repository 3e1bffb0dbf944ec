/*
 * A Dagger factory whose get takes a NetworkServiceBuilder from its provider and passes it to
 * SupportSubcategoryDetailModule.subcategoryApiService, returning what that builds.
 */
package app.core;

import cab.snapp.driver.support.units.supportSubcategoryDetail.network.BalyNetworkSupportSubcategoryDetailApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Builds the subcategory detail's API service with the app's network service builder. */
public final class SubcategoryDetailApiFactory implements Factory<BalyNetworkSupportSubcategoryDetailApiService> {
    private final Provider<NetworkServiceBuilder> networkServiceBuilderProvider;

    public SubcategoryDetailApiFactory(Provider<NetworkServiceBuilder> networkServiceBuilderProvider) {
        this.networkServiceBuilderProvider = networkServiceBuilderProvider;
    }

    /**
     * Does the same as calling the constructor.
     */
    public static SubcategoryDetailApiFactory create(Provider<NetworkServiceBuilder> networkServiceBuilderProvider) {
        return new SubcategoryDetailApiFactory(networkServiceBuilderProvider);
    }

    @Override
    public BalyNetworkSupportSubcategoryDetailApiService get() {
        // This class keeps no instance, so each get reads the provider and calls the module method
        // again.
        return SupportSubcategoryDetailModule.subcategoryApiService(networkServiceBuilderProvider.get());
    }
}
