/*
 * Interface of accessors for the support flow's dependencies: two mutable shared flows, a ticket
 * API service, a text provider, a ticket repository and a network service builder.
 */
package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory;
import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService;
import cab.snapp.driver.support.units.supportSubcategoryDetail.api.SupportSubcategoryDetailActions;
import kotlinx.coroutines.flow.MutableSharedFlow;


public interface SupportSubcomponent {

    /**
     * Returned as MutableSharedFlow, so any holder can both emit the selected subcategory and
     * collect it.
     */
    public MutableSharedFlow<SupportSubcategory> selectedSubcategory();

    public BalyNetworkTicketApiService ticketApiService();

    public MutableSharedFlow<SupportSubcategoryDetailActions> supportSubcategoryDetailActions();

    public DehkhodaProvider supportDehkhodaProvider();

    public TicketRepository ticketRepository();

    public NetworkServiceBuilder networkServiceBuilder();
}
