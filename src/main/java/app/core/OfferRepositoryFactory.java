/*
 * Dagger factory for OfferRepository. It holds providers for the config manager API, the crash
 * reporter and the event flow. Each get pulls one value from every provider and passes them to
 * DashboardModule.getOfferRepository. The static create and getOfferRepository methods let
 * generated code build the factory, or a repository, without holding an instance.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import cab.snapp.driver.ride.repositories.OfferRepository;
import cab.snapp.eventmanager.Event;

import javax.inject.Provider;

public final class OfferRepositoryFactory implements Factory<OfferRepository> {
  public final Provider<ConfigManagerApi> configManagerApiProvider;

  public final Provider<CrashReporter> crashReporterProvider;

  public final Provider<Flow<? extends Event>> eventFlowProvider;

  public OfferRepositoryFactory(Provider<ConfigManagerApi> configManagerApiProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<Flow<? extends Event>> eventFlowProvider) {
    this.configManagerApiProvider = configManagerApiProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.eventFlowProvider = eventFlowProvider;
  }

  @Override
  public OfferRepository get() {
    // The providers are read on every call and nothing is cached here, so each get builds a new
    // repository unless a wrapping scope caches it.
    return getOfferRepository(configManagerApiProvider.get(), crashReporterProvider.get(), eventFlowProvider.get());
  }

  public static OfferRepositoryFactory create(
      Provider<ConfigManagerApi> configManagerApiProvider, Provider<CrashReporter> crashReporterProvider,
      Provider<Flow<? extends Event>> eventFlowProvider) {
    return new OfferRepositoryFactory(configManagerApiProvider, crashReporterProvider, eventFlowProvider);
  }

  public static OfferRepository getOfferRepository(ConfigManagerApi configManagerApi,
      CrashReporter crashReporter,
      Flow<? extends Event> eventFlow) {
    // checkNotNullFromProvides throws if the module method returns null, so get never hands out a
    // null repository.
    return Preconditions.checkNotNullFromProvides(DashboardModule.getOfferRepository(configManagerApi, crashReporter, eventFlow));
  }
}
