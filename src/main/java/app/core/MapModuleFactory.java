/*
 * Dagger factory that builds a MapModule by passing a MapBootstrap from its provider to
 * DashboardModule. get asks the provider for a bootstrap on every call.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapModuleFactory implements Factory<MapModule> {
    public final Provider<MapBootstrap> mapBootstrapProvider;

    public MapModuleFactory(Provider<MapBootstrap> mapBootstrapProvider) {
        this.mapBootstrapProvider = mapBootstrapProvider;
    }

    public static MapModuleFactory create(Provider<MapBootstrap> mapBootstrapProvider) {
        return new MapModuleFactory(mapBootstrapProvider);
    }

    public static MapModule mapModule(MapBootstrap mapBootstrap) {
        // Throws a NullPointerException if DashboardModule returns null.
        return Preconditions.checkNotNullFromProvides(DashboardModule.mapModule(mapBootstrap));
    }

    @Override
    public MapModule get() {
        return mapModule(this.mapBootstrapProvider.get());
    }
}
