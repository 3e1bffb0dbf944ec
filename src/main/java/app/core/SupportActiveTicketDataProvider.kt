/*
 * Requests support tickets from the injected ticket API, filtered by an active flag sent as "1"
 * for true or "0" for false. The call runs inside withDispatcherAndErrorHandler from
 * DataSourceHolder, and the returned tickets are cached in activeTicketItems.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketResponse
import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService
import javax.inject.Inject

class SupportActiveTicketDataProvider @Inject constructor() : DataSourceHolder() {

    companion object {
        const val ACTIVE_KEY = "active"
        const val ACTIVE_VALUE = "1"
        const val INACTIVE_VALUE = "0"
    }

    var activeTicketItems: List<SupportTicketItem>? = null

    @Inject
    lateinit var ticketApiService: BalyNetworkTicketApiService

    suspend fun fetchTickets(
        active: Boolean = true,
    ): SupportTicketResponse {
        val parameters = HashMap<String, String>()
        parameters[ACTIVE_KEY] = if (active) ACTIVE_VALUE else INACTIVE_VALUE
        return withDispatcherAndErrorHandler {
            ticketApiService.getTicket(
                parameters,
            ).also {
                // Overwritten after every request that returns, including ones with active set to
                // false, so it holds the tickets of the most recent response.
                activeTicketItems = it.tickets
            }
        }
    }
}
