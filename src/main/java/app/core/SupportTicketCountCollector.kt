/*
 * Updates the footer support badge visibility from each ticket count response. A null count leaves
 * the badge untouched.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportDriverTicketCountResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SupportTicketCountCollector(private val presenter: DashboardInteractor) :
    FlowCollector<SupportDriverTicketCountResponse> {
    override suspend fun emit(value: SupportDriverTicketCountResponse) {
        value.count?.let { presenter.setSupportUnseenBadgeInFooterVisibility(it) }
    }
}
