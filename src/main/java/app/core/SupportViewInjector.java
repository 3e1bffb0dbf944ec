/*
 * Static setters that place each dependency of a SupportSubcategoryDetailInteractor into it. The
 * shared action flows it uses with the submit-ticket, transaction-history, ride-history and
 * ticketing-chat units and its own, the selected-subcategory flow, the ticket repository and the
 * state producer go straight into its fields. The dehkhoda provider and the text resolver go
 * through its setters instead. Each call only assigns, so the calls may come in any order, a
 * repeated call replaces the earlier value, and nothing checks for null.
 */
package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory;
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey;
import cab.snapp.driver.support.units.supportRideHistoryList.api.SupportRideHistoryListActions;
import cab.snapp.driver.support.units.supportSubcategoryDetail.api.SupportSubcategoryDetailActions;
import cab.snapp.driver.support.units.supportSubcategoryDetail.textResource.SupportSubcategoryDetailTextResource;
import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions;
import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions;
import cab.snapp.driver.support.units.supportTransactionHistoryList.api.SupportTransactionHistoryListActions;

import dagger.Lazy;

import kotlinx.coroutines.flow.MutableSharedFlow;

/** Fills the subcategory detail interactor's fields. */
public final class SupportViewInjector {
    /**
     * No instances; only the static setters are used.
     */
    private SupportViewInjector() {
    }

    /**
     * The flow object itself is stored, so the interactor and every other holder of it emit into
     * and collect from one stream.
     */
    public static void injectSupportSubcategoryActions(SupportSubcategoryDetailInteractor instance, MutableSharedFlow<SupportSubcategoryDetailActions> value) {
        instance.supportSubcategoryActions = value;
    }

    public static void injectSupportSubmitTicketActions(SupportSubcategoryDetailInteractor instance, MutableSharedFlow<SupportSubmitTicketActions> value) {
        instance.supportSubmitTicketActions = value;
    }

    public static void injectSupportTransactionHistoryListActions(SupportSubcategoryDetailInteractor instance, MutableSharedFlow<SupportTransactionHistoryListActions> value) {
        instance.supportTransactionHistoryListActions = value;
    }

    public static void injectSupportRideHistoryListActions(SupportSubcategoryDetailInteractor instance, MutableSharedFlow<SupportRideHistoryListActions> value) {
        instance.supportRideHistoryListActions = value;
    }

    public static void injectSelectedSubcategory(SupportSubcategoryDetailInteractor instance, MutableSharedFlow<SupportSubcategory> value) {
        instance.selectedSubcategory = value;
    }

    public static void injectSupportTicketingChatActions(SupportSubcategoryDetailInteractor instance, MutableSharedFlow<SupportTicketingChatActions> value) {
        instance.supportTicketingChatActions = value;
    }

    public static void injectTicketRepository(SupportSubcategoryDetailInteractor instance, TicketRepository value) {
        instance.ticketRepository = value;
    }

    public static void injectState(SupportSubcategoryDetailInteractor instance, StateProducer<SupportSubcategoryDetailUiState, SupportTicketStateData> value) {
        instance.state = value;
    }

    public static void injectDehkhoda(SupportSubcategoryDetailInteractor instance, DehkhodaProvider value) {
        instance.setDehkhoda(value);
    }

    /**
     * Dagger's Lazy builds the resolver on the first get() and returns that same one after, so
     * nothing is resolved at injection time.
     */
    public static void injectTextProvider(SupportSubcategoryDetailInteractor instance,
            Lazy<DehkhodaTextResolver<SupportSubcategoryDetailTextResource, SupportDehkhodaKey>> value) {
        instance.setTextProvider(value);
    }
}
