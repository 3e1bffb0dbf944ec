/*
 * Dagger factory for ImageApiService. On each call, get() pulls a BalyNetworkImageApi from its
 * provider and passes it to FacialBiometricsModule.provideImageApiService, and it fails with an
 * exception if the module returns null. The static methods serve generated code that has no
 * factory instance.
 */
package app.core;

import cab.snapp.facialbiometrics.units.snapShot.network.BalyNetworkImageApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageApiServiceFactory implements Factory<ImageApiService> {
    public final Provider<BalyNetworkImageApi> balyNetworkImageApiProvider;

    public ImageApiServiceFactory(Provider<BalyNetworkImageApi> balyNetworkImageApiProvider) {
        this.balyNetworkImageApiProvider = balyNetworkImageApiProvider;
    }

    public static ImageApiServiceFactory create(Provider<BalyNetworkImageApi> balyNetworkImageApiProvider) {
        return new ImageApiServiceFactory(balyNetworkImageApiProvider);
    }

    public static ImageApiService provideImageApiService(BalyNetworkImageApi balyNetworkImageApi) {
        return Preconditions.checkNotNullFromProvides(FacialBiometricsModule.provideImageApiService(balyNetworkImageApi));
    }

    @Override // javax.inject.Provider
    public ImageApiService get() {
        return provideImageApiService(this.balyNetworkImageApiProvider.get());
    }
}
