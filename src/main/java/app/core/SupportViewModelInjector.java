/*
 * Static setters that assign SupportViewModel its ticket, profile and config-manager dependencies
 * straight into its fields; order is free and a repeated call overwrites.
 */
package app.core;

/** Fills SupportViewModel's injected fields. */
public final class SupportViewModelInjector {
    /**
     * Holds only static members.
     */
    private SupportViewModelInjector() {
    }

    public static void injectTicketRepository(SupportViewModel instance, TicketRepository ticketRepository) {
        instance.ticketRepository = ticketRepository;
    }

    public static void injectProfileRepository(SupportViewModel instance, ProfileRepository profileRepository) {
        instance.profileRepository = profileRepository;
    }

    public static void injectConfigManagerApi(SupportViewModel instance, ConfigManagerApi configManagerApi) {
        instance.configManagerApi = configManagerApi;
    }
}
