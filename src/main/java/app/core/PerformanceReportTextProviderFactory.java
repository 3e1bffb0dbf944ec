/*
 * Dagger factory for the performance report text resolver. On each call, get takes an interactor
 * from its provider and passes it with the module to provideTextProvider. That method asks the
 * module for the resolver and rejects a null result.
 */
package app.core;

import cab.snapp.driver.performancereport.dehkhoda.PerformanceReportKeyResource;
import cab.snapp.driver.performancereport.units.performancereport.textResource.PerformanceReportTextResource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PerformanceReportTextProviderFactory implements Factory<DehkhodaTextResolver<PerformanceReportTextResource, PerformanceReportKeyResource>> {
    public final PerformanceReportModule2 module;
    public final Provider<PerformanceReportInteractor> interactorProvider;

    public PerformanceReportTextProviderFactory(PerformanceReportModule2 performanceReportModule, Provider<PerformanceReportInteractor> provider) {
        this.module = performanceReportModule;
        this.interactorProvider = provider;
    }

    /**
     * Static entry point that only calls the constructor.
     */
    public static PerformanceReportTextProviderFactory create(PerformanceReportModule2 performanceReportModule, Provider<PerformanceReportInteractor> provider) {
        return new PerformanceReportTextProviderFactory(performanceReportModule, provider);
    }

    public static DehkhodaTextResolver<PerformanceReportTextResource, PerformanceReportKeyResource> provideTextProvider(PerformanceReportModule2 performanceReportModule, PerformanceReportInteractor performanceReportInteractor) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null resolver.
        return Preconditions.checkNotNullFromProvides(performanceReportModule.provideTextProvider(performanceReportInteractor));
    }

    @Override // javax.inject.Provider
    public DehkhodaTextResolver<PerformanceReportTextResource, PerformanceReportKeyResource> get() {
        // A new interactor is requested from the provider on every get, so reuse depends on how
        // that provider is scoped.
        return provideTextProvider(this.module, this.interactorProvider.get());
    }
}
