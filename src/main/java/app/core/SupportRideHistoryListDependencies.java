package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory;
import cab.snapp.driver.support.units.supportRideHistoryList.api.SupportRideHistoryListActions;
import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * What the ride list of a subcategory takes from the unit that opens it: the subcategory, the
 * stream it reports the picked ride through, and what its ticket form needs.
 */
public interface SupportRideHistoryListDependencies extends SupportSubmitTicketDependencies {
    NetworkServiceBuilder networkServiceBuilder();

    MutableSharedFlow<SupportSubcategory> selectedSubcategory();

    MutableSharedFlow<SupportRideHistoryListActions> rideActions();
}
