/*
 * Builds SupportViewModel instances for Dagger. Each get creates a new view model with the
 * no-argument constructor, then sets its ticket repository, config manager API and profile
 * repository from the matching providers. Each provider is asked once per get, so the injected
 * objects are whatever the providers supply at that moment.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TicketRepositoryInjectFactory implements Factory<SupportViewModel> {
    public final Provider<TicketRepository> ticketRepositoryProvider;

    public final Provider<ConfigManagerApi> configManagerApiProvider;

    public final Provider<ProfileRepository> profileRepositoryProvider;

    public TicketRepositoryInjectFactory(Provider<TicketRepository> ticketRepositoryProvider, Provider<ConfigManagerApi> configManagerApiProvider, Provider<ProfileRepository> profileRepositoryProvider) {
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.configManagerApiProvider = configManagerApiProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    @Override
    public SupportViewModel get() {
        // Construction must come first, because the dependencies are set on the instance as
        // members rather than passed to the constructor.
        SupportViewModel instance = newInstance();
        SupportViewModelInjector.injectTicketRepository(instance, ticketRepositoryProvider.get());
        SupportViewModelInjector.injectConfigManagerApi(instance, configManagerApiProvider.get());
        SupportViewModelInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
        return instance;
    }

    /**
     * A static entry point that only wraps the constructor; no provider is called until get runs.
     */
    public static TicketRepositoryInjectFactory create(Provider<TicketRepository> ticketRepositoryProvider, Provider<ConfigManagerApi> configManagerApiProvider, Provider<ProfileRepository> profileRepositoryProvider) {
        return new TicketRepositoryInjectFactory(ticketRepositoryProvider, configManagerApiProvider, profileRepositoryProvider);
    }

    public static SupportViewModel newInstance() {
        return new SupportViewModel();
    }
}
