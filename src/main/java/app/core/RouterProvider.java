/*
 * Dagger factory for LivenessRouter. get pulls a LivenessComponent, a LivenessInteractor and
 * ComposableHolders from their providers and passes them to FacialBiometricsModule2.router,
 * throwing if it returns null. Nothing is memoized here, so each get goes through the module
 * again.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RouterProvider implements Factory<LivenessRouter> {
    public final Provider<LivenessComponent> componentProvider;
    public final Provider<LivenessInteractor> interactorProvider;
    public final Provider<ComposableHolders> composableHoldersProvider;

    public RouterProvider(Provider<LivenessComponent> provider, Provider<LivenessInteractor> provider2, Provider<ComposableHolders> provider3) {
        this.componentProvider = provider;
        this.interactorProvider = provider2;
        this.composableHoldersProvider = provider3;
    }

    public static RouterProvider create(Provider<LivenessComponent> provider, Provider<LivenessInteractor> provider2, Provider<ComposableHolders> provider3) {
        return new RouterProvider(provider, provider2, provider3);
    }

    /**
     * Takes already-resolved values in the same order get uses, letting callers that hold
     * instances skip the providers.
     */
    public static LivenessRouter router(LivenessComponent component, LivenessInteractor livenessInteractor, ComposableHolders composableHolders) {
        return Preconditions.checkNotNullFromProvides(FacialBiometricsModule2.router(component, livenessInteractor, composableHolders));
    }

    @Override
    public LivenessRouter get() {
        return router(this.componentProvider.get(), this.interactorProvider.get(), this.composableHoldersProvider.get());
    }
}
