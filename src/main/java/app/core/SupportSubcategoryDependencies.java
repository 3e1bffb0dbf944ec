/*
 * Lists what the support subcategory screen needs from its parent. These are the subcategory and
 * ticket API services, the ticket repository and a DehkhodaProvider. They also include shared
 * flows for subcategory actions, ride history info, and the selected category and subcategory.
 */
package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo;
import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory;
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory;
import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService;
import cab.snapp.driver.support.units.supportSubcategory.api.SupportSubcategoryActions;
import cab.snapp.driver.support.units.supportSubcategory.network.BalyNetworkSupportSubcategoryApiService;
import kotlinx.coroutines.flow.MutableSharedFlow;

public interface SupportSubcategoryDependencies {
    BalyNetworkSupportSubcategoryApiService supportSubcategoryApi();
    BalyNetworkTicketApiService ticketApiService();
    TicketRepository ticketRepository();
    DehkhodaProvider supportDehkhodaProvider();
    /**
     * As MutableSharedFlow, each of these streams can be both emitted to and collected from by the
     * screen and its parent.
     */
    MutableSharedFlow<SupportSubcategoryActions> supportSubcategoryActions();
    MutableSharedFlow<RideHistoryInfo> rideHistoryInfo();
    MutableSharedFlow<SupportCategory> selectedCategory();
    MutableSharedFlow<SupportSubcategory> selectedSubcategory();
}
