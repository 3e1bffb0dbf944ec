package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketResponse
import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService

/** Data of the closed tickets: the driver's tickets that are no longer open. */
class SupportDataProvider2 : DataSourceHolder() {

    lateinit var ticketApiService: BalyNetworkTicketApiService

    suspend fun fetchTickets(): SupportTicketResponse =
        withDispatcherAndErrorHandler { ticketApiService.getTicket(mapOf(SupportActiveTicketDataProvider.ACTIVE_KEY to SupportActiveTicketDataProvider.INACTIVE_VALUE)) }
}
