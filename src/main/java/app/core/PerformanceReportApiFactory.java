/*
 * Dagger factory for the performance report API service. Each get call takes a
 * NetworkServiceBuilder from the provider and passes it to the module's performanceReportApi. If
 * the module returns null, the call fails in checkNotNullFromProvides. The static create and
 * performanceReportApi methods let callers build the factory or the service without holding an
 * instance.
 */
package app.core;

import cab.snapp.driver.performancereport.units.performancereport.network.BalyNetworkPerformanceReportApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PerformanceReportApiFactory implements Factory<BalyNetworkPerformanceReportApiService> {
    public final PerformanceReportModule2 module;
    public final Provider<NetworkServiceBuilder> retrofitProvider;

    public PerformanceReportApiFactory(PerformanceReportModule2 module, Provider<NetworkServiceBuilder> provider) {
        this.module = module;
        this.retrofitProvider = provider;
    }

    public static PerformanceReportApiFactory create(PerformanceReportModule2 module, Provider<NetworkServiceBuilder> provider) {
        return new PerformanceReportApiFactory(module, provider);
    }

    public static BalyNetworkPerformanceReportApiService performanceReportApi(PerformanceReportModule2 module, NetworkServiceBuilder retrofit) {
        return Preconditions.checkNotNullFromProvides(module.performanceReportApi(retrofit));
    }

    @Override
    public BalyNetworkPerformanceReportApiService get() {
        return performanceReportApi(this.module, this.retrofitProvider.get());
    }
}
